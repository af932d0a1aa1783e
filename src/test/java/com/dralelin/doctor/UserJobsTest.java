/*
 * Covers the user tab and the screens behind it against the local server. It covers the header,
 * certification tips, profile fields and their editors, photo upload, introduction and good-at
 * limits, balance, paged bills grouped by month, withdrawal with an SMS code, user statistics,
 * settings, the floating dial button, password change, logout and a second doctor's login. Tests
 * usually change the server's tables before logging in, reach a screen through the user tab, and
 * start that screen with open so its controller can pause and resume it to reload. Saves are
 * checked both in the server's records and in every screen that shows the value.
 */
package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity.IdentityCheckActivity;
import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.Activity.MainActivity.FragmentAdapter;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.User.UserIncomeActivity.AccountListActivity;
import com.dralelin.doctor.Activity.User.UserIncomeActivity.LockMoneyPopup;
import com.dralelin.doctor.Activity.User.UserQRActivity.UserQRActivity;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetectionMainFragment;
import com.dralelin.doctor.Fragment.UserFragment.UserMainFragment;
import com.dralelin.doctor.View.WheelView;
import com.dralelin.doctor.model.BillGroup;
import com.dralelin.doctor.model.PatientInfo;
import com.dralelin.doctor.util.SettingsPrefs;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;

/** User tab jobs (profile, photo, introduction, good-at, wallet, statistics, settings) through the stand-in server. */
public class UserJobsTest extends JobTest {

    @Test
    public void headerShowsTheProfileAndBalanceAndUncertifiedRowsOfferTheIdentityCheck() throws Exception {
        // The doctor record is changed before login, so the header loads the new id and a head
        // picture served by the local server.
        JSONObject doctor = doctor("1001");
        doctor.put("proxyId", "D1001").put("headPic", "http://127.0.0.1:8090/files/user-2003.png");
        MainActivity main = loginAsDoctor();
        // swiped to, not tapped: the tab shows the balance it loaded when built
        tab(main, 1);
        // A leftward drag from x 300 to x 20 moves the pager from page 1 to page 2.
        drag(main.mViewpager, 300, 100, 20, 100);
        assertEquals(2, main.mViewpager.getCurrentItem());
        // Reached through swiping, the fragment is taken from the adapter's list.
        UserMainFragment tab = (UserMainFragment) ((FragmentAdapter) main.mViewpager.getAdapter()).fragments.get(2);
        waitFor("the available balance", () -> "1280.50".equals(tab.income_balance.getText().toString()));
        assertEquals("张医生", tab.doctor_name.getText().toString());
        assertEquals("ID:D1001", tab.doctor_id.getText().toString());
        // The header joins hospital, department and title with two spaces.
        assertEquals("北京协和医院  心内科  主任医师", tab.doctor_remark.getText().toString());
        assertShows(tab.image_head, "http://127.0.0.1:8090/files/user-2003.png");
        assertEquals(R.drawable.user_authenticate, shadowOf(tab.certification_pic.getDrawable()).getCreatedFromResId());

        // With certification 0 the second login shows the uncertified badge. Each of the five rows
        // then shows the upload tip instead of starting a screen, and the negative button closes
        // the tip.
        doctor.put("certification", 0);
        MainActivity again = loginAgain();
        UserMainFragment uncertified = tab(again, 2);
        assertEquals(R.drawable.user_unauthenticated, shadowOf(uncertified.certification_pic.getDrawable()).getCreatedFromResId());
        for (int row : new int[]{R.id.my_income_layout, R.id.manage_user, R.id.consult_price, R.id.consult_time, R.id.consult_place}) {
            click(again, row);
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertEquals("请上传认证信息，加快审核！", dialogMessage());
            assertNull(shadowOf(again).getNextStartedActivity());
            tip.findViewById(R.id.confirm_dialog_negative).performClick();
        }
        // Confirming the tip, rather than dismissing it, opens the identity check screen.
        click(again, R.id.consult_place);
        confirm();
        assertEquals(IdentityCheckActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownProfileShowsTheStoredDetailsAndTheIdRowOpensTheDoctorId() throws Exception {
        doctor("1001").put("proxyId", "D1001");
        Activity profile = openProfile(loginAsDoctor()).get();
        assertEquals("张医生", text(profile, R.id.name));
        assertEquals("D1001", text(profile, R.id.gid));
        assertEquals("13800000001", text(profile, R.id.mobile_num));
        assertEquals("北京市", text(profile, R.id.area));
        assertEquals("北京协和医院", text(profile, R.id.hospital));
        assertEquals("心内科", text(profile, R.id.department));
        assertEquals("从事心血管内科临床工作二十年。", text(profile, R.id.resume));
        // The good-at row joins the illness names and then the description with commas.
        assertEquals("高血压,冠心病,高血压、冠心病", text(profile, R.id.beGoodAt));

        click(profile, R.id.gid_layout);
        UserQRActivity id = next(profile);
        // The ID row opens the screen that shows the doctor ID with its label.
        assertEquals("医生ID：D1001", text(id, R.id.doctor_id));
    }

    @Test
    public void nameRowSavesTheNameAndTheProfileAndTheTabShowIt() throws Exception {
        MainActivity main = loginAsDoctor();
        UserMainFragment tab = tab(main, 2);
        ActivityController<Activity> profile = openProfile(main);
        click(profile.get(), R.id.name_layout);
        Activity name = next(profile.get());
        assertEquals("张医生", text(name, R.id.nickname_edit));
        type(name, R.id.nickname_edit, "张明远");
        click(name, R.id.toolbar_action);
        // The name screen closes once the save is done, and the server then holds the new name.
        waitFor("the saved name", name::isFinishing);
        assertEquals("张明远", doctor("1001").getString("doctorName"));
        // Pausing and resuming makes the profile reload; the tab, never reopened, must show the
        // new name as well.
        profile.pause().resume();
        assertEquals("张明远", text(profile.get(), R.id.name));
        assertEquals("张明远", tab.doctor_name.getText().toString());
    }

    @Test
    public void galleryPhotoIsUploadedAndShownOnTheProfileAndTheTab() throws Exception {
        MainActivity main = loginAsDoctor();
        UserMainFragment tab = tab(main, 2);
        Activity profile = openProfile(main).get();
        click(profile, R.id.head_image_layout);
        PopupWindow sheet = latestPopup();
        // Choosing the gallery closes the sheet and starts a GET_CONTENT request for a result.
        sheet.getContentView().findViewById(R.id.btn_pick_photo).performClick();
        assertFalse(sheet.isShowing());
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // A real 640 by 960 JPEG is written to the cache and returned as the picked file, so the
        // upload has an image to send.
        ImageIO.write(new BufferedImage(640, 960, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the saved head photo", () -> "修改头像成功".equals(lastToast()));
        JSONArray uploads = server.table("uploads");
        String url = doctor("1001").getString("headPic");
        // The saved head picture URL must end with the file name of the latest upload, and both
        // the profile and the tab must show it.
        assertTrue(url.endsWith("/files/" + uploads.getJSONObject(uploads.length() - 1).getString("fileName")));
        assertShows((ImageView) profile.findViewById(R.id.head_image), url);
        assertShows(tab.image_head, url);
    }

    @Test
    public void introductionCountsToFiveHundredAndTheSavedTextShowsOnTheProfile() throws Exception {
        ActivityController<Activity> profile = openProfile(loginAsDoctor());
        click(profile.get(), R.id.resume_layout);
        Activity resume = next(profile.get());
        assertEquals("从事心血管内科临床工作二十年。", text(resume, R.id.resume_content));
        // The counter shows the stored text's length out of 500: 15 characters give "15/500".
        assertEquals("15/500", text(resume, R.id.total_num));
        // Typing 520 characters keeps only 500, and the counter stops at "500/500".
        type(resume, R.id.resume_content, repeat("心", 520));
        assertEquals(500, text(resume, R.id.resume_content).length());
        assertEquals("500/500", text(resume, R.id.total_num));

        type(resume, R.id.resume_content, "擅长高血压的长期管理。");
        // The 11-character replacement gives "11/500". It is saved on close, and the profile shows
        // it after a reload.
        assertEquals("11/500", text(resume, R.id.total_num));
        click(resume, R.id.toolbar_action);
        waitFor("the saved introduction", resume::isFinishing);
        assertEquals("擅长高血压的长期管理。", doctor("1001").getString("introduce"));
        profile.pause().resume();
        assertEquals("擅长高血压的长期管理。", text(profile.get(), R.id.resume));
    }

    @Test
    public void goodAtAddsFromTheWheelDeletesAndSavesWithTheDescription() throws Exception {
        ActivityController<Activity> profile = openProfile(loginAsDoctor());
        click(profile.get(), R.id.beGoodAt_layout);
        Activity goodAt = next(profile.get());
        ListView list = (ListView) goodAt.findViewById(R.id.listView);
        assertEquals(List.of("高血压", "冠心病"), rowTexts(list));

        click(goodAt, R.id.add_layout);
        PopupWindow picker = latestPopup();
        WheelView wheel = (WheelView) picker.getContentView().findViewById(R.id.wheelView);
        // Scrolling by twice the first item's height moves the wheel two items down, and
        // confirming appends that item to the list.
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight() * 2);
        picker.getContentView().findViewById(R.id.btn_enter).performClick();
        assertEquals(List.of("高血压", "冠心病", "糖尿病"), rowTexts(list));
        // The short waits let the list lay out its rows before the first row's delete button is
        // pressed and before the result is read.
        pass(100);
        list.getChildAt(0).findViewById(R.id.disease_del).performClick();
        pass(100);
        assertEquals(List.of("冠心病", "糖尿病"), rowTexts(list));

        type(goodAt, R.id.description, repeat("好", 230));
        // 230 characters typed are cut to 200; the five-character description then shows "5/200".
        assertEquals(200, text(goodAt, R.id.description).length());
        type(goodAt, R.id.description, "心血管慢病");
        assertEquals("5/200", text(goodAt, R.id.total_num));
        click(goodAt, R.id.toolbar_action);
        waitFor("the saved good-at", goodAt::isFinishing);
        JSONObject doctor = doctor("1001");
        // The saved illnessId lists the ids of the remaining items in list order.
        assertEquals("2,3", doctor.getString("illnessId"));
        assertEquals("心血管慢病", doctor.getString("goodDescribe"));
        profile.pause().resume();
        assertEquals("冠心病,糖尿病,心血管慢病", text(profile.get(), R.id.beGoodAt));
    }

    @Test
    public void balanceShowsTotalAvailableAndLockedAndExplainsTheLockedMoney() {
        Activity balance = openBalance(loginAsDoctor()).get();
        // Total is available plus locked: 1280.50 + 2490.00 = 3770.50.
        assertEquals("3770.50", text(balance, R.id.total_balance_num));
        assertEquals("1280.50", text(balance, R.id.can_use_num));
        assertEquals("2490.00", text(balance, R.id.lock_money_num));
        click(balance, R.id.lock_money_layout);
        PopupWindow popup = latestPopup();
        // Tapping the locked row opens the popup that explains locked money.
        assertTrue(popup instanceof LockMoneyPopup);
        assertTrue(popup.isShowing());
    }

    @Test
    public void billsGroupByMonthNewestFirstPageByTwentyAskAgainForAFailedPageAndShowTheEmptyView() throws Exception {
        Activity balance = openBalance(loginAsDoctor()).get();
        click(balance, R.id.toolbar_save);
        Activity bills = next(balance);
        ExpandableListView list = (ExpandableListView) bills.findViewById(R.id.bill_list);
        // The bills screen opens from the balance toolbar, and its first page holds 20 bills.
        waitFor("the first page", () -> billCount(list) == 20);
        ConnectivityManager network = (ConnectivityManager) bills.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the list end shows check_net at once, with no wait, so no request
        // is made.
        shadowOf(network).setActiveNetworkInfo(null);
        scrollToEnd(list);
        assertEquals(bills.getString(R.string.check_net), lastToast());
        shadowOf(network).setActiveNetworkInfo(online);
        // Back online with the server down, a drag from bottom to top asks for the page again. It
        // fails with a toast while the 20 bills and the list stay in place.
        server.stop();
        drag(list, 100, list.getHeight() - 5, 100, 5);
        waitFor("the failure", () -> "获取数据失败".equals(lastToast()));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(20, billCount(list));
        server.start();
        drag(list, 100, list.getHeight() - 5, 100, 5);
        // After the restart the same drag loads the second page, for 24 bills in five month
        // groups, newest first.
        waitFor("the second page", () -> billCount(list) == 24);
        List<String> months = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) months.add(((BillGroup) list.getExpandableListAdapter().getGroup(i)).getMonth());
        assertEquals(List.of("2026-12", "2026-11", "2026-10", "2026-09", "2026-08"), months);

        // Removing four bills leaves exactly 20, so the second page comes back empty. The footer's
        // first child is hidden, while the list stays and the empty view stays hidden.
        for (int i = 0; i < 4; i++) server.table("bills").remove(0);
        click(balance, R.id.toolbar_save);
        AccountListActivity twenty = next(balance);
        waitFor("twenty bills", () -> billCount(twenty.mListView) == 20);
        scrollToEnd(twenty.mListView);
        waitFor("the empty last page", () -> twenty.footerView.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, twenty.mListView.getVisibility());
        assertEquals(View.GONE, twenty.findViewById(R.id.no_bill_detail).getVisibility());
        assertEquals(20, billCount(twenty.mListView));

        // With no bills at all the empty view replaces the list.
        server.data.put("bills", new JSONArray());
        click(balance, R.id.toolbar_save);
        Activity none = next(balance);
        waitFor("the empty view", () -> none.findViewById(R.id.no_bill_detail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.bill_list).getVisibility());
    }

    @Test
    public void withdrawalWithTheSmsCodeIsRecordedAndAnEmptyBalanceIsRefused() throws Exception {
        ActivityController<Activity> balance = openBalance(loginAsDoctor());
        click(balance.get(), R.id.transfer_layout);
        Activity transfer = next(balance.get());
        // The transfer form starts with the last account used, and the account number is compared
        // without its spacing.
        waitFor("the last account", () -> "张明远".equals(text(transfer, R.id.name)));
        assertEquals("6222020200112233445", text(transfer, R.id.account).replace(" ", ""));
        assertEquals("中国工商银行", text(transfer, R.id.bank));
        click(transfer, R.id.bank_layout);
        Activity banks = next(transfer);
        ListView bankList = (ListView) banks.findViewById(R.id.listView);
        assertEquals(6, bankList.getAdapter().getCount());
        // Position 3 of the six banks is chosen; the list closes and the transfer form shows that
        // bank.
        bankList.performItemClick(null, 3, 3);
        assertTrue(banks.isFinishing());
        assertEquals("中国建设银行", text(transfer, R.id.bank));

        type(transfer, R.id.transfer_money, "50");
        // Enter on the amount field followed by the confirm dialog requests the SMS code. A label
        // matching "5\d S" means 50 to 59 seconds are left, so the countdown has started.
        transfer.findViewById(R.id.transfer_money).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        confirm();
        waitFor("the SMS code", () -> server.smsCode("13800000001") != null);
        waitFor("the countdown", () -> text(transfer, R.id.timer_or_hint).matches("5\\d S"));
        type(transfer, R.id.check_code, server.smsCode("13800000001"));
        click(transfer, R.id.btn_request_transfer);
        confirm();
        // An amount of 50 is below the 100.00 minimum and is refused by message.
        waitFor("the minimum refused", () -> "提现金额不低于100.00元".equals(lastToast()));

        // Withdrawing the whole available 1280.50 closes the form. The server records the bank
        // code and the amount, and sets availableMoney to 0.00.
        type(transfer, R.id.transfer_money, "1280.50");
        click(transfer, R.id.btn_request_transfer);
        confirm();
        waitFor("the withdrawal", transfer::isFinishing);
        JSONArray withdrawals = server.table("withdrawals");
        JSONObject last = withdrawals.getJSONObject(withdrawals.length() - 1);
        assertEquals("CCB", last.getString("bankCode"));
        assertEquals("1280.50", last.getString("money"));
        assertEquals("0.00", doctor("1001").getString("availableMoney"));

        // After a reload the balance reads 0.00. The transfer row then shows the can_not_transfer
        // dialog and starts nothing.
        balance.pause().resume();
        waitFor("the new balance", () -> "0.00".equals(text(balance.get(), R.id.can_use_num)));
        click(balance.get(), R.id.transfer_layout);
        assertNull(shadowOf(balance.get()).getNextStartedActivity());
        assertEquals(balance.get().getString(R.string.can_not_transfer), dialogMessage());
    }

    @Test
    public void userStatisticsCountUsersAndGroupNewOnesByYearOrShowTheEmptyText() throws Exception {
        // One extra patient added in 2025 makes a second year group.
        server.table("patients").put(new JSONObject().put("ownerId", "2099").put("doctorId", "1001").put("addTime", "2025-12-20"));
        MainActivity main = loginAsDoctor();
        Activity stats = openUserRow(main, R.id.manage_user);
        waitFor("the statistics", () -> stats.findViewById(R.id.layout_body).getVisibility() == View.VISIBLE);
        assertEquals("12", text(stats, R.id.total_user_num));
        assertEquals("5", text(stats, R.id.vip_user_num));
        assertEquals("3", text(stats, R.id.star_user_num));
        ExpandableListAdapter years = ((ExpandableListView) stats.findViewById(R.id.listView)).getExpandableListAdapter();
        assertEquals(List.of("2026", "2025"), List.of(years.getGroup(0), years.getGroup(1)));
        // The 2026 group has seven month rows; the first is November with one new user.
        assertEquals(7, years.getChildrenCount(0));
        View month = years.getChildView(0, 0, false, null, null);
        assertEquals("11月", ((TextView) month.findViewById(R.id.which_month)).getText().toString());
        assertEquals("+1", ((TextView) month.findViewById(R.id.person_number)).getText().toString());

        // With no patients the statistics screen shows no_user_msg.
        server.data.put("patients", new JSONArray());
        click(main, R.id.manage_user);
        Activity none = next(main);
        waitFor("the empty text", () -> none.findViewById(R.id.loading_result).getVisibility() == View.VISIBLE);
        assertEquals(none.getString(R.string.no_user_msg), text(none, R.id.loading_result));
    }

    @Test
    public void settingsKeepTheSwitchesAndStopPush() {
        MainActivity main = loginAsDoctor();
        Activity settings = openUserRow(main, R.id.setting);
        CheckBox dial = (CheckBox) settings.findViewById(R.id.switch_btn);
        CheckBox push = (CheckBox) settings.findViewById(R.id.push_message_switch);
        boolean dialWas = dial.isChecked();
        // Flipping the dial switch is saved; the push switch starts on, and turning it off stops
        // push.
        dial.performClick();
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(settings));

        // Reopened, the settings keep both changes, and switching push on again restarts it.
        click(main, R.id.setting);
        Activity again = next(main);
        assertEquals(!dialWas, ((CheckBox) again.findViewById(R.id.switch_btn)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.push_message_switch)).isChecked());
        ((CheckBox) again.findViewById(R.id.push_message_switch)).performClick();
        assertFalse(JPushInterface.isPushStopped(again));
    }

    @Test
    public void theFloatingDialButtonFollowsTheFingerFromWhereItStands() {
        SettingsPrefs.setDialButtonOn(RuntimeEnvironment.getApplication(), true);
        openOverview("王建国");
        View dial = dialButton();
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) dial.getRootView().getLayoutParams();
        int x = at.x, y = at.y;
        // The finger moves 60 to the left and 30 up, from (100, 100) to (40, 70); the window's x
        // and y must each grow by those amounts.
        touch(dial, MotionEvent.ACTION_DOWN, 100, 100);
        touch(dial, MotionEvent.ACTION_MOVE, 40, 70);
        touch(dial, MotionEvent.ACTION_UP, 40, 70);
        at = (WindowManager.LayoutParams) dial.getRootView().getLayoutParams();
        assertEquals(x + 60, at.x);
        assertEquals(y + 30, at.y);
    }

    @Test
    public void changePasswordChecksTheFieldsSavesAndLogsOut() throws Exception {
        Activity settings = openUserRow(loginAsDoctor(), R.id.setting);
        click(settings, R.id.modify_password_layout);
        Activity change = next(settings);
        // A three-character password and then mismatched passwords are refused at once with local
        // messages. A wrong old password is refused by the server's message.
        fillPasswords(change, "123456", "abc", "abc");
        assertEquals(change.getString(R.string.password_length_forbid), lastToast());
        fillPasswords(change, "123456", "abcdef", "abcdeg");
        assertEquals(change.getString(R.string.password_no_same_forbid), lastToast());
        fillPasswords(change, "000000", "abcdef", "abcdef");
        waitFor("the server's message", () -> "原密码错误".equals(lastToast()));

        // The valid change is stored on the server. Confirming the restart dialog closes the
        // screen and opens the login form with the saved password cleared.
        fillPasswords(change, "123456", "abcdef", "abcdef");
        waitFor("the done dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("abcdef", doctor("1001").getString("password"));
        assertEquals(change.getString(R.string.pwd_restart), dialogMessage());
        confirm();
        assertTrue(change.isFinishing());
        LoginActivity login = next(settings);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_content).getVisibility());
        assertEquals("", SettingsPrefs.getLoginPassword(login));
    }

    @Test
    public void logoutClearsThePasswordChatAndPushAliasClosesTheScreensAndTheNextStartShowsTheLoginForm() {
        // Clearing the alias first means "1001" can only come from this login.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), null, null);
        MainActivity main = loginAsDoctor();
        Activity settings = openUserRow(main, R.id.setting);
        waitFor("the chat login", () -> EMChatManager.getInstance().getCurrentUser() != null);
        assertEquals("1001", JPushInterface.getAlias());
        // Confirming the exit finishes both settings and the main screen, and clears the saved
        // password, the chat user and the push alias.
        click(settings, R.id.exit_app_btn);
        confirm();
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", SettingsPrefs.getLoginPassword(settings));
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertNull(JPushInterface.getAlias());
        LoginActivity login = next(settings);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_content).getVisibility());

        // A fresh launcher with no saved password stays on the form, even after five seconds, and
        // starts nothing.
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        pass(5000);
        assertEquals(View.VISIBLE, start.findViewById(R.id.lay_content).getVisibility());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void aDoctorLoggingInAfterALogoutSeesOnlyTheirOwnPatients() throws Exception {
        // Doctor 1002 is given a hospital, department and title, and one patient of their own,
        // before doctor 1001 logs out.
        doctor("1002").put("belongHospital", "北京协和医院").put("department_hospital", "心内科").put("jobTitle", "主治医师");
        server.table("patients").put(new JSONObject().put("ownerId", "2101").put("doctorId", "1002").put("userName", "孙悦").put("addTime", "2026-10-01"));
        Activity settings = openUserRow(loginAsDoctor(), R.id.setting);
        click(settings, R.id.exit_app_btn);
        confirm();
        LoginActivity login = next(settings);
        type(login, R.id.ed_account, "13800000002");
        type(login, R.id.ed_pass_word, "654321");
        click(login, R.id.btn_login);
        MainActivity main = waitForNext(login);
        ListView list = ((DetectionMainFragment) tab(main, 0)).mListView.getRefreshableView();
        List<String> names = new ArrayList<>();
        // Only PatientInfo items are collected, which skips header and footer rows. The wait
        // passes once any patient appears, and the list must then hold only doctor 1002's patient.
        waitFor("the patients of doctor 1002", () -> {
            names.clear();
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof PatientInfo) names.add(((PatientInfo) list.getItemAtPosition(i)).getUserName());
            }
            return !names.isEmpty();
        });
        assertEquals(Arrays.asList("孙悦"), names);
    }

    /** Starts the launcher again; the saved account logs in by itself. */
    private static MainActivity loginAgain() {
        MainActivity main = waitForNext(Robolectric.buildActivity(LoginActivity.class).setup().get());
        pass(500);
        // the first login screen, still open, answers the same login reply: drop its start
        while (shadowOf(main).getNextStartedActivity() != null) continue;
        return main;
    }

    /** Starts the activity that the given one asked for last, keeping its controller to pause and resume it. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Activity from) {
        // Taking the next started intent removes it from the queue. If nothing was started, the
        // intent is null and the call fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The activity is built from the intent's class name with the same intent, then set
            // up, and its controller is returned.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static ActivityController<Activity> openProfile(MainActivity main) {
        // Selecting the user tab first makes user_info_layout the tab's row.
        tab(main, 2);
        click(main, R.id.user_info_layout);
        return open(main);
    }

    private static ActivityController<Activity> openBalance(MainActivity main) {
        UserMainFragment tab = tab(main, 2);
        // Waiting for the tab's balance ensures the balance screen opens after the tab has its
        // data.
        waitFor("the available balance", () -> "1280.50".equals(tab.income_balance.getText().toString()));
        click(main, R.id.my_income_layout);
        return open(main);
    }

    /**
     * Each call overwrites all three fields, then submits the form.
     */
    private static void fillPasswords(Activity a, String old, String password, String again) {
        type(a, R.id.old_password, old);
        type(a, R.id.new_password, password);
        type(a, R.id.confirm_password, again);
        click(a, R.id.submit_btn);
    }

    /** Waits until the image view shows the picture loaded from the URL. */
    private static void assertShows(ImageView view, String url) {
        waitFor("the picture of " + url, () -> {
            Drawable d = view.getDrawable();
            // This passes only when the shown bitmap is one that the image loader's memory cache
            // holds for this URL, which ties the picture to the URL rather than to any bitmap.
            return d instanceof BitmapDrawable && MemoryCacheUtils.findCachedBitmapsForImageUri(url,
                    ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) d).getBitmap());
        });
    }

    private static List<String> rowTexts(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, and its disease_tv text is read.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.disease_tv)).getText().toString());
        }
        return names;
    }

    private static int billCount(ExpandableListView list) {
        int n = 0;
        // Adds up the children of every group; before the first load the adapter is null, which
        // counts as 0.
        for (int i = 0; list.getExpandableListAdapter() != null && i < list.getExpandableListAdapter().getGroupCount(); i++) {
            n += list.getExpandableListAdapter().getChildrenCount(i);
        }
        return n;
    }

    private static String repeat(String s, int n) {
        // Builds n NUL characters and replaces each with s. For example, ("心", 3) gives "心心心", and
        // n = 0 gives "".
        return new String(new char[n]).replace("\0", s);
    }

}
