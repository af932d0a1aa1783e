/*
 * Drives the account screens under Robolectric against a local HTTP server. It covers automatic
 * and manual login, login form errors, the back-press exit rule, registration with an SMS code,
 * password reset, completing the profile through the hospital, department, job-title and good-at
 * pickers, the located city, and the overview's back arrow. Each test starts at the login activity
 * and steps to each screen that follows with next or waitForNext. It acts on views by id and
 * checks both what the screen shows and what the server stores, read back with server.find and
 * server.smsCode. Tests also reroute, stop and restart the inherited server to force failures.
 */
package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.dralelin.doctor.Activity.DetectionActivity.DetectionActivity;
import com.dralelin.doctor.Activity.ForgetActivity.ForgetActivity;
import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.RegisterActivity.RegisterActivity;
import com.dralelin.doctor.Activity.RegisterActivity.UserProtocolActivity;
import com.dralelin.doctor.Activity.RegisterCityActivity.GoodAtActivity;
import com.dralelin.doctor.Activity.RegisterCityActivity.JobActivity;
import com.dralelin.doctor.Activity.RegisterCityActivity.RegisterCityActivity;
import com.dralelin.doctor.Activity.RegisterCityActivity.SelectDepartmentActivity;
import com.dralelin.doctor.Activity.RegisterCityActivity.SelectHospitalActivity;
import com.dralelin.doctor.Activity.RegisterCityActivity.SelectHospitalActivity2;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.util.SettingsPrefs;
import com.easemob.chat.EMChatManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.robolectric.Shadows.shadowOf;

/** Account jobs through the stand-in server. */
public class AccountJobsTest extends JobTest {

    @Test
    public void autoLoginWithTheSavedAccountOpensTheMainScreen() {
        // With both the account and the password saved, building the login activity is expected to
        // log in with no typing, so waitForNext ends on the main screen.
        SettingsPrefs.setLoginAccount(RuntimeEnvironment.getApplication(), "13800000001");
        SettingsPrefs.setLoginPassword(RuntimeEnvironment.getApplication(), "123456");
        MainActivity main = waitForNext(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // Three pages in the main pager show that the login finished and the main layout was
        // built.
        assertEquals(3, main.mViewpager.getAdapter().getCount());
    }

    @Test
    public void loginByHandOpensTheMainScreenAndLogsIntoChat() {
        // Logging chat out first means the later wait can only pass if this login started the chat
        // session.
        EMChatManager.getInstance().logout(false, null);
        MainActivity main = loginAsDoctor();
        assertEquals(3, main.mViewpager.getAdapter().getCount());
        // Page 0 is the detection page: its radio button is checked and the toolbar carries its
        // title.
        assertEquals(0, main.mViewpager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.detection_radio)).isChecked());
        assertEquals(main.getString(R.string.main_detection), text(main, R.id.toolbar_title));
        // The chat login completes later than the screen change, so the test polls for the user;
        // the chat password and nickname checked next are taken from the server's doctor record.
        waitFor("the chat login", () -> "doctor_1001".equals(EMChatManager.getInstance().getCurrentUser()));
        assertEquals("hx1001", UserInfo.getInstance().getChatPassword());
        assertEquals("张医生", EMChatManager.getInstance().getCurrentUserNick());
    }

    @Test
    public void loginFormShowsTipsForEmptyFieldsTheServersMessageAndANetworkFailure() {
        LoginActivity login = openLogin();
        // An empty account with a password shows the account tip, and an empty password shows the
        // password tip; neither case sends a request, so the loading bar stays gone.
        type(login, R.id.ed_account, "");
        type(login, R.id.ed_pass_word, "123456");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.groupId_empty_tips), lastToast());
        type(login, R.id.ed_account, "13800000001");
        type(login, R.id.ed_pass_word, "");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.pwd_empty_tips), lastToast());
        assertEquals(View.GONE, login.findViewById(R.id.loading_bar).getVisibility());

        // A wrong password reaches the server, and its own message is shown word for word while
        // the form stays visible.
        type(login, R.id.ed_pass_word, "bad");
        click(login, R.id.btn_login);
        waitFor("the server's message", () -> "账号或密码错误".equals(lastToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_content).getVisibility());

        // With the server stopped the request fails at the network level, and the app shows
        // check_net instead; across all three failures no screen was started.
        server.stop();
        type(login, R.id.ed_pass_word, "123456");
        click(login, R.id.btn_login);
        waitFor("the network message", () -> login.getString(R.string.check_net).equals(lastToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_content).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void backOnTheMainScreenExitsOnlyOnASecondPressWithinTwoSeconds() {
        MainActivity main = loginAsDoctor();
        // The first press only shows the tip; 2100 ms later the second press is more than two
        // seconds after it and counts as a new first press; the third, 1500 ms after the second,
        // falls inside the window and finishes the activity.
        pressBack(main);
        assertEquals(main.getString(R.string.double_click_to_exit), lastToast());
        assertFalse(main.isFinishing());
        pass(2100);
        pressBack(main);
        assertFalse(main.isFinishing());
        pass(1500);
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheAccountAndOpensTheProfile() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = next(login);
        // The protocol screen opens from the register screen and must show some text.
        click(register, R.id.protocol_user);
        UserProtocolActivity protocol = next(register);
        assertTrue(text(protocol, R.id.content).length() > 0);

        type(register, R.id.ed_doctor_name, "王医生");
        type(register, R.id.ed_phone, "13800000009");
        type(register, R.id.ed_new_pass_word, "abc123");
        // The button label is the seconds left plus "S". For example, "59S" parses to 59 and must
        // read "58S" one second later; the button stays unclickable until the countdown runs out,
        // then it resets.
        click(register, R.id.btn_get_identify);
        waitFor("the SMS code", () -> server.smsCode("13800000009") != null);
        int left = Integer.parseInt(text(register, R.id.btn_get_identify).replace("S", ""));
        pass(1000);
        assertEquals((left - 1) + "S", text(register, R.id.btn_get_identify));
        assertFalse(register.findViewById(R.id.btn_get_identify).isClickable());
        pass(60000);
        assertEquals("重新获取", text(register, R.id.btn_get_identify));
        assertTrue(register.findViewById(R.id.btn_get_identify).isClickable());

        // Next is disabled until the user agreement box is checked.
        assertFalse(register.findViewById(R.id.btn_next).isEnabled());
        click(register, R.id.check_user);
        assertTrue(register.findViewById(R.id.btn_next).isEnabled());
        String code = server.smsCode("13800000009");
        // This chooses a code that can't match the real one: "111111" if the real code is
        // "000000", otherwise "000000". The server's rejection then shows in tv_code_error and the
        // field turns red.
        type(register, R.id.ed_identify_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.btn_next);
        waitFor("the server's message", () -> "验证码错误".equals(text(register, R.id.tv_code_error)));
        assertEquals(register.getResources().getColor(R.color.red),
                ((TextView) register.findViewById(R.id.ed_identify_code)).getCurrentTextColor());

        // With the real code the server creates the doctor, and the profile screen receives the
        // new doctorId along with the stored name and password.
        type(register, R.id.ed_identify_code, code);
        click(register, R.id.btn_next);
        RegisterCityActivity profile = waitForNext(register);
        JSONObject doctor = server.find("doctors", "phone", "13800000009");
        assertEquals(doctor.optString("doctorId"), profile.doctorId);
        assertEquals("王医生", doctor.optString("doctorName"));
        assertEquals("abc123", doctor.optString("password"));
    }

    @Test
    public void aRegistrationThatFailsOnTheWaySaysSo() {
        // Rerouting the register endpoint to a handler that throws makes the request fail on the
        // server side, whatever code is typed; the app reports it with the network error text.
        server.route("api/doctor_register", r -> {
            throw new IllegalStateException("server down");
        });
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        RegisterActivity register = next(login);
        type(register, R.id.ed_doctor_name, "王医生");
        type(register, R.id.ed_phone, "13800000009");
        type(register, R.id.ed_new_pass_word, "abc123");
        type(register, R.id.ed_identify_code, "123456");
        click(register, R.id.check_user);
        click(register, R.id.btn_next);
        waitFor("the network error", () -> "网络异常，请检测网络设置!".equals(text(register, R.id.tv_code_error)));
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_code_error).getVisibility());
    }

    @Test
    public void resetPasswordReturnsToTheLoginFormAndTheNewPasswordLogsIn() {
        LoginActivity login = openLogin();
        // The reset flow uses the code the server recorded for the phone, returns to the login
        // form with the phone filled in, and the new password then logs in.
        click(login, R.id.tv_forget_pass);
        ForgetActivity forget = next(login);
        type(forget, R.id.ed_phone, "13800000001");
        click(forget, R.id.btn_get_identify);
        waitFor("the SMS code", () -> server.smsCode("13800000001") != null);
        type(forget, R.id.ed_identify_code, server.smsCode("13800000001"));
        type(forget, R.id.ed_new_pass_word, "new789");
        click(forget, R.id.btn_commit);

        LoginActivity again = waitForNext(forget);
        assertEquals(View.VISIBLE, again.findViewById(R.id.lay_content).getVisibility());
        assertEquals("13800000001", text(again, R.id.ed_account));
        type(again, R.id.ed_pass_word, "new789");
        click(again, R.id.btn_login);
        MainActivity main = waitForNext(again);
        assertEquals(3, main.mViewpager.getAdapter().getCount());
    }

    @Test
    public void completingTheProfileSavesItSetsThePushAliasAndOpensTheMainScreen() throws Exception {
        // Clearing the push alias first means the later "1002" check proves that this flow set it.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), null, null);
        // This account's profile is incomplete, so its login lands on the profile screen rather
        // than the main one.
        RegisterCityActivity profile = login("13800000002", "654321");

        // Province and city are picked on one screen; the hospital list for that city loads
        // afterwards and must hold two rows before a pick, which then shows on the profile.
        click(profile, R.id.lay_hospital);
        SelectHospitalActivity cities = next(profile);
        pick(cities, R.id.province_list, "北京市");
        pick(cities, R.id.city_list, "北京");
        SelectHospitalActivity2 hospitals = next(cities);
        waitFor("the hospitals", () -> ((ListView) hospitals.findViewById(R.id.hospital_list)).getCount() == 2);
        pick(hospitals, R.id.hospital_list, "北京大学第一医院");
        assertEquals("北京大学第一医院", text(profile, R.id.tv_hospital));

        click(profile, R.id.lay_department);
        SelectDepartmentActivity departments = next(profile);
        pick(departments, R.id.department_1_list, "内科");
        pick(departments, R.id.department_2_list, "呼吸内科");
        click(profile, R.id.lay_jobtitle);
        JobActivity jobs = next(profile);
        pick(jobs, R.id.job_list, "副主任医师");
        assertEquals("副主任医师", text(profile, R.id.tv_jobtitle));
        click(profile, R.id.lay_goodat);
        GoodAtActivity goodAt = next(profile);
        pick(goodAt, R.id.good_at_list, "糖尿病");
        // The department and good-at choices are checked only after all the pickers are closed, so
        // each pick survives the later ones.
        assertEquals("呼吸内科", text(profile, R.id.tv_department));
        assertEquals("糖尿病", text(profile, R.id.tv_goodat));

        // The first commit with the server down shows the network toast and stays put. After a
        // restart the commit opens the main screen, the push alias becomes the doctor id, and the
        // record holds the chosen hospital, department, title and the server's illness id for the
        // chosen good-at item.
        server.stop();
        click(profile, R.id.btn_commit);
        waitFor("the network message", () -> "网络异常，请检测网络设置!".equals(lastToast()));
        server.start();
        click(profile, R.id.btn_commit);
        MainActivity main = waitForNext(profile);
        assertEquals(3, main.mViewpager.getAdapter().getCount());
        assertEquals("1002", JPushInterface.getAlias());
        JSONObject doctor = server.find("doctors", "phone", "13800000002");
        assertEquals("北京大学第一医院", doctor.optString("belongHospital"));
        assertEquals("呼吸内科", doctor.optString("department_hospital"));
        assertEquals("副主任医师", doctor.optString("jobTitle"));
        assertEquals("3", doctor.optString("illnessId"));
    }

    @Test
    public void theCityPickerSelectsTheLocatedCityAndOpensItsHospitals() {
        // These set the position the location client reports and the address the geocoder gives
        // for it; from that fix the city picker goes straight to the located city's hospitals,
        // with no province or city tapped.
        GeoCoder.setAddress(new LatLng(31.23, 121.47), "上海市", "上海市");
        LocationClient.setFix(new BDLocation(31.23, 121.47));
        RegisterCityActivity profile = login("13800000002", "654321");
        click(profile, R.id.lay_hospital);
        SelectHospitalActivity cities = next(profile);
        SelectHospitalActivity2 hospitals = waitForNext(cities);
        LocationClient.setFix(null);
        // The current-position line is formatted from the located address, and the one hospital
        // for that city is then picked.
        assertEquals(cities.getString(R.string.current_location, "上海市上海"), text(cities, R.id.current_position));
        waitFor("the hospitals", () -> ((ListView) hospitals.findViewById(R.id.hospital_list)).getCount() == 1);
        pick(hospitals, R.id.hospital_list, "复旦大学附属中山医院");
        assertEquals("复旦大学附属中山医院", text(profile, R.id.tv_hospital));
    }

    @Test
    public void theOverviewsBackArrowHidesTheFloatingDialButton() {
        // With the dial button setting on, the overview shows the floating button; the back arrow
        // must both finish the screen and remove the button.
        SettingsPrefs.setDialButtonOn(RuntimeEnvironment.getApplication(), true);
        DetectionActivity overview = openOverview("王建国");
        assertNotNull(dialButton());
        click(overview, R.id.toolbar_back);
        assertTrue(overview.isFinishing());
        assertNull(dialButton());
    }

    private static void pressBack(Activity a) {
        // A down event followed by an up event makes one complete key press, which is what the
        // activities' back handling reacts to.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the row of the list that shows the text. */
    private static void pick(Activity a, int listId, String text) {
        ListView list = a.findViewById(listId);
        // Each row is built with getView and no recycled view, so rows outside the visible area
        // are matched too. The click passes the row, its position and the adapter's id; if no
        // row's joined text equals the given text, the test fails.
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(rowText(row))) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        fail("no row " + text);
    }

    private static String rowText(View v) {
        // A TextView gives its own text, a ViewGroup joins its children's text depth first with no
        // separator, and any other view gives "". For example, a row holding "A" and "B" yields
        // "AB", so pick needs the joined text.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(rowText(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
