/*
 * Runs the jobs that start without a user tap: pushed messages and notification taps, the update
 * check with its download and install, chat acks and sign-in conflicts, and the home-key
 * broadcast. Each test triggers the event through JPushInterface, EMChatManager, a started service
 * or a broadcast, then waits with waitFor until the screens or the server's tables reflect it.
 * tapPush pairs a delivered message with a notification and opens it, and startUpdateService runs
 * the service intent that a screen started, because Robolectric only records started services and
 * does not run them.
 */
package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dralelin.doctor.Activity.BookingActivity.BookingDetailActivity;
import com.dralelin.doctor.Activity.DetectionActivity.DetectionActivity;
import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.User.UserSettingActivity.UserSettingActivity;
import com.dralelin.doctor.Fragment.BookingFragment.BookingMainFragment;
import com.dralelin.doctor.Service.UpdateService;
import com.dralelin.doctor.model.Appointment;
import com.dralelin.doctor.util.SettingsPrefs;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

/** The jobs that run by themselves: push, update download, chat events, home key. */
public class BackgroundJobsTest extends JobTest {

    @Test
    public void pushedBookingMessageRefreshesTheBookingLists() throws Exception {
        MainActivity main = loginAsDoctor();
        BookingMainFragment booking = tab(main, 1);
        // The initial orders must be listed first, so a later change in the list can only come
        // from the push.
        waitFor("the new orders", () -> booking.getListView().getRefreshableView().getAdapter().getCount() > 2);
        // The new order is added only to the server's table; the app can reach it only by
        // reloading after the push.
        server.table("orders").put(new JSONObject("{\"orderNo\":\"OD9001\",\"doctorId\":\"1001\",\"userId\":\"2006\","
                + "\"dealStatus\":0,\"consultWay\":\"1\",\"scheduleDate\":\"2099-01-02\",\"timeRange\":\"1\",\"price\":\"50.00\","
                + "\"address\":\"\",\"time\":\"2099-01-01 08:00\",\"medicalRecord\":{\"name\":\"钱程\"}}"));
        // Delivering the message alone, with no notification tap, must make the booking list
        // reload and show OD9001.
        JPushInterface.deliverMessage("{\"t\":610,\"m\":{\"orderNo\":\"OD9001\"}}", "{}");
        waitFor("the pushed order in the list", () -> listHasOrder(booking, "OD9001"));
    }

    @Test
    public void tappedNotificationOpensLoginBookingTabOrTheOrder() {
        // With no one logged in, tapping the notification opens the login screen.
        tapPush("{\"t\":610,\"m\":{}}");
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        MainActivity main = loginAsDoctor();
        tapPush("{\"t\":610,\"m\":{}}");
        // While logged in, a tap on a push with an empty body switches the main screen to the
        // booking tab (index 1).
        waitFor("the booking tab", () -> main.getViewPager().getCurrentItem() == 1);

        main.onBackPressed();
        // Two Back presses take the app out of the main screen, so the next tap must start a new
        // MainActivity, also on tab 1.
        main.onBackPressed();
        tapPush("{\"t\":610,\"m\":{}}");
        MainActivity reopened = next(main);
        assertEquals(1, reopened.getViewPager().getCurrentItem());

        tapPush("{\"t\":610,\"m\":{\"orderNo\":\"OD1001\"}}");
        // A push carrying an orderNo opens that order's detail screen.
        BookingDetailActivity detail = next(reopened);
        waitFor("the order's patient", () -> text(detail, R.id.name).endsWith("杨丽"));
        tapPush("{\"t\":610,\"m\":{\"orderNo\":\"OD1002\"}}");
        waitFor("the other order's patient", () -> text(detail, R.id.name).endsWith("赵强"));
        // A second order push refreshes the detail screen that is already open instead of starting
        // another one.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void dailyCheckOffersTheNewVersionAndInstallsTheDownload() throws Exception {
        // Gives external storage a size and free blocks, so StatFs queries on that directory
        // return nonzero values during the download.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        MainActivity main = loginAsDoctor();
        ServiceController<UpdateService> service = startUpdateService(main);
        AlertDialog dialog = waitForUpdateDialog();
        // The dialog title is the new version, and its message is the release notes, one per line.
        assertEquals("1.1", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题\n优化预约列表", shadowOf(dialog).getMessage().toString());

        // Confirming starts the download; once it finishes, an ACTION_VIEW intent with the APK
        // MIME type points at the saved file.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the install request", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("APK 1.1\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("下载成功", lastToast());
        // Success also shows a toast and posts a notification under the id R.string.app_name, and
        // the service then stops itself.
        assertNotNull(shadowOf(notifications).getNotification(R.string.app_name));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void settingsVersionRowOffersTheNewVersionAndLaterCancels() {
        UserSettingActivity settings = openUserRow(loginAsDoctor(), R.id.setting);
        // When a newer version exists, the settings row shows it with a 新 suffix and red text.
        waitFor("the newest version on the row", () -> "1.1   新".equals(text(settings, R.id.version)));
        assertEquals(settings.getResources().getColor(R.color.red), ((TextView) settings.findViewById(R.id.version)).getCurrentTextColor());

        // Tapping the row starts the update service, which is then run by hand here.
        click(settings, R.id.version_update_layout);
        ServiceController<UpdateService> service = startUpdateService(settings);
        AlertDialog dialog = waitForUpdateDialog();
        // The negative button closes the dialog and makes the service stop itself.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor("the update cancelled", () -> shadowOf(service.get()).isStoppedBySelf());
        assertFalse(dialog.isShowing());
        service.destroy();
    }

    @Test
    public void chatAckMarksTheMessageAndSignInElsewhereForcesLogout() {
        MainActivity main = loginAsDoctor();
        EMChatManager chat = EMChatManager.getInstance();
        EMMessage message = chat.simulateIncomingMessage("user_2006", "doctor_1001", EMMessage.ChatType.Chat);
        chat.simulateAck("user_2006", message.getMsgId());
        // An ack from the other side for this message sets its isAcked flag.
        waitFor("the ack", () -> message.isAcked);

        // A conflict, such as a sign-in on another device, raises a dialog; confirming it finishes
        // the main screen, clears the saved password and opens the login screen with the account
        // number still filled in.
        chat.simulateConflict();
        waitFor("the forced-logout dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("您的账号已在其他设备登录，请重新登录", dialogMessage());
        confirm();
        assertTrue(main.isFinishing());
        assertEquals("", SettingsPrefs.getLoginPassword(main));
        LoginActivity login = next(main);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay_content).getVisibility());
        assertEquals("13800000001", text(login, R.id.ed_account));
    }

    @Test
    public void homeKeyHidesTheFloatingDialButton() {
        // The floating dial button shows only while this setting is on, so it is turned on before
        // the overview opens.
        SettingsPrefs.setDialButtonOn(RuntimeEnvironment.getApplication(), true);
        DetectionActivity detection = openOverview("王建国");
        assertNotNull(dialButton());

        // A close-system-dialogs broadcast with reason "homekey" must remove the floating dial
        // button.
        detection.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        waitFor("the dial button hidden", () -> dialButton() == null);
    }

    private static boolean listHasOrder(BookingMainFragment booking, String orderNo) {
        ListAdapter adapter = booking.getListView().getRefreshableView().getAdapter();
        // A null adapter counts as no match, so waitFor can poll before the list is filled.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Appointment && orderNo.equals(((Appointment) item).getOrderNo())) return true;
        }
        return false;
    }

    /** The push server sends the message with its notification, and the user taps the notification. */
    private static void tapPush(String payload) {
        // The message must be delivered before the notification is tapped, and the returned id is
        // what openNotification needs.
        assertNotNull("push delivered", JPushInterface.deliverMessage(payload, "{}"));
        int id = JPushInterface.deliverNotification("新预约", "您有新的预约", payload);
        // Each pass gives the posted work time to run before the next step.
        pass(100);
        JPushInterface.openNotification(id);
        pass(100);
    }

    /** Runs the update service that the screen asked for, as the system would. */
    private static ServiceController<UpdateService> startUpdateService(Activity from) {
        Intent intent = null;
        // Every started-service intent is drained from the queue and only the last one is kept, so
        // older requests don't linger for later tests.
        for (Intent i; (i = shadowOf(from).getNextStartedService()) != null; ) intent = i;
        assertEquals(UpdateService.class.getName(), intent.getComponent().getClassName());
        // Robolectric runs nothing by itself, so the service is built from that intent, created
        // and given one start command.
        return Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
    }

    private static AlertDialog waitForUpdateDialog() {
        // The dialog is shown only after the service's check returns, so the test waits for it
        // before reading it.
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
