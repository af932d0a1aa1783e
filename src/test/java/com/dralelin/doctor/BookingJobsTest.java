/*
 * Drives the doctor app's booking tab and consult settings end to end under Robolectric, with
 * every request answered by the StubServer. The tests read and change the server's tables between
 * steps. Each test logs in, opens a screen, and waits for the looper and the server replies to
 * bring it to a state, then checks both the views and the stored rows. The helpers at the end find
 * an order row in a list whose adapter wraps the orders between one header and one footer, open an
 * order's detail, take a picture through picking, upload and loading, and read rows back from the
 * server tables. Tests that check image loading pause the shared ImageLoader first, because
 * showsPicture reads the pending load before it resumes loading.
 */
package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity.Face2FaceActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.VideoActivity.VideoCallActivity;
import com.dralelin.doctor.Activity.VideoActivity.VoiceCallActivity;
import com.dralelin.doctor.Fragment.BookingFragment.BookingMainFragment;
import com.dralelin.doctor.Fragment.UserFragment.UserMainFragment;
import com.dralelin.doctor.model.Address;
import com.dralelin.doctor.model.Appointment;
import com.dralelin.doctor.model.DaySchedule;
import com.dralelin.doctor.widget.WheelView;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/** Booking tab jobs and the consult settings through the stand-in server. */
public class BookingJobsTest extends JobTest {
    /**
     * The consult place the stored data marks as the default: the order detail shows it after its
     * label, the face-to-face slot screen fills it in, and the places list shows it as its first
     * place.
     */
    private static final String PLACE_1 = "北京协和医院东院 门诊楼3层心内科诊室";

    @Test
    public void orderListsByStatusPageAndReload() throws Exception {
        // Tab index 1 of the main screen holds the booking fragment, whose list starts on the new
        // orders.
        BookingMainFragment tab = tab(loginAsDoctor(), 1);
        ListView list = tab.mListView.getRefreshableView();
        // The adapter count minus 2 leaves out the header and footer rows, so 20 is one full first
        // page of new orders, newest order number first.
        waitFor("the new orders", () -> list.getAdapter().getCount() - 2 == 20);
        assertEquals("OD1022", row(list, 0).getOrderNo());

        // Reaching the end asks for the next page, which holds only 2 more, so the count stops at
        // 22 and the last row, index 21, is the oldest order.
        scrollToEnd(list);
        waitFor("the second page", () -> list.getAdapter().getCount() - 2 == 22);
        assertEquals("OD1001", row(list, 21).getOrderNo());

        // Each status radio swaps the list to its own orders: 2 in progress, then 3 finished.
        check(tab, R.id.booking_radio);
        waitFor("the orders in progress", () -> list.getAdapter().getCount() - 2 == 2);
        assertEquals("王建国", row(list, 1).getName());
        check(tab, R.id.booked_radio);
        waitFor("the finished orders", () -> list.getAdapter().getCount() - 2 == 3);

        // Changing the stored row makes the next request see this order as finished; the list on
        // screen does not change until it is reloaded.
        server.find("orders", "orderNo", "OD1101").put("dealStatus", 2);
        // Dragging down from near the top of the list (y from 10 to 400) is the pull-to-refresh
        // gesture, which fetches the finished orders again and finds 4.
        drag(list, 100, 10, 100, 400);
        waitFor("the reloaded finished orders", () -> list.getAdapter().getCount() - 2 == 4);

        // Now both in-progress orders are finished on the server, yet switching back still shows 2
        // rows, so the tab keeps the list it loaded before and only the pull below fetches again.
        server.find("orders", "orderNo", "OD1102").put("dealStatus", 2);
        check(tab, R.id.booking_radio);
        waitFor("the order still in progress", () -> list.getAdapter().getCount() - 2 == 2);
        drag(list, 100, 10, 100, 400);
        // With nothing in progress, the tab hides the list and shows the empty-result text in its
        // place.
        waitFor("the empty list", () -> tab.mTxtResult.getVisibility() == View.VISIBLE);
        assertEquals("暂无订单信息！", tab.mTxtResult.getText().toString());
        assertEquals(View.GONE, tab.mListView.getVisibility());

        check(tab, R.id.new_radio);
        // The new orders come back with both pages already loaded, 22 rows.
        waitFor("the new orders again", () -> list.getAdapter().getCount() - 2 == 22);
        // A further scroll to the end must add no rows; settle gives any late page reply a second
        // to land before the count is checked.
        scrollToEnd(list);
        settle();
        assertEquals(22, list.getAdapter().getCount() - 2);
    }

    @Test
    public void orderDetailShowsRecordScheduleAndComment() {
        // Opens a finished order whose stored record, schedule and patient comment are all filled
        // in.
        Activity detail = openOrder(loginAsDoctor(), R.id.booked_radio, "OD1201");
        assertEquals("咨  询  人：张伟", text(detail, R.id.name));
        assertEquals("反复头痛，晨起明显。", text(detail, R.id.sick_content));
        assertEquals("高脂血症，服用他汀类药物。", text(detail, R.id.sick_history));
        // The record's single picture gives one grid cell.
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridView)).getAdapter().getCount());
        // The schedule fields carry a label in front of the value, so only their ends are
        // compared; the time ends with the date and the half of the day.
        assertTrue(text(detail, R.id.booking_time).endsWith("2026-12-02 上午"));
        assertTrue(text(detail, R.id.booking_style).endsWith("面对面咨询"));
        assertTrue(text(detail, R.id.booking_price).endsWith("200.00"));
        assertEquals("咨询地点：" + PLACE_1, text(detail, R.id.address));
        // The tip block shows for an order opened from the finished list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_bookedordertip).getVisibility());
        assertEquals("张伟", text(detail, R.id.nickname));
        assertEquals("非常满意", text(detail, R.id.comment_level));
        assertEquals("2026-12-02", text(detail, R.id.comment_date));
        assertTrue(text(detail, R.id.comment_content).startsWith("张医生非常耐心"));
    }

    @Test
    public void anOrderWithoutAScheduleShowsItsRecordAndIgnoresTheBookingButton() throws Exception {
        // Replaces the detail reply with an order that has a status and a record but no schedule,
        // price or place fields, so the screen has to cope with the missing keys.
        server.route("api/order_detail_req", r -> StubServer.ok().put("order", new JSONObject()
                .put("orderNo", "OD1022").put("dealStatus", 0).put("userId", "2003")
                .put("medicalRecord", new JSONObject().put("name", "张伟").put("recordPics", new JSONArray().put("record-1.png")))));
        Activity detail = openOrder(loginAsDoctor(), R.id.new_radio, "OD1022");
        // The one picture named in the routed record reaches the grid once the detail reply has
        // been read.
        waitFor("the record's picture", () -> ((GridView) detail.findViewById(R.id.gridView)).getAdapter().getCount() == 1);
        assertEquals("咨  询  人：张伟", text(detail, R.id.name));
        // Pressing the booking button on this order leaves the call row's tag unset, which the
        // test takes as the sign that the button did nothing.
        click(detail, R.id.btn_booking);
        assertTrue(detail.findViewById(R.id.lay_call).getTag() == null);
    }

    @Test
    public void consultationStartsAndEndsAndTheListsFollow() throws Exception {
        MainActivity main = loginAsDoctor();
        Activity detail = openOrder(main, R.id.new_radio, "OD1022");
        // The new order starts with the start-consultation label; after the confirm dialog the
        // server stores status 1 and the label turns to end-consultation.
        assertEquals("开始咨询", text(detail, R.id.btn_booking));
        click(detail, R.id.btn_booking);
        confirm();
        waitFor("the consultation to start", () -> "咨询结束".equals(text(detail, R.id.btn_booking)));
        assertEquals(1, server.find("orders", "orderNo", "OD1022").getInt("dealStatus"));
        click(detail, R.id.btn_booking);
        confirm();
        // Ending the consultation moves the stored status to 2, and the button is then hidden.
        waitFor("the consultation to end", () -> detail.findViewById(R.id.btn_booking).getVisibility() == View.GONE);
        assertEquals(2, server.find("orders", "orderNo", "OD1022").getInt("dealStatus"));

        // Back on the main screen the lists reload: the order leaves the top of the new list and
        // heads the finished list.
        detail.finish();
        BookingMainFragment tab = tab(main, 1);
        ListView list = tab.mListView.getRefreshableView();
        waitFor("the new list without it", () -> !"OD1022".equals(row(list, 0).getOrderNo()));
        check(tab, R.id.booked_radio);
        waitFor("the finished list with it", () -> "OD1022".equals(row(list, 0).getOrderNo()));
    }

    @Test
    public void callsThePatientByVoiceAndByVideo() {
        MainActivity main = loginAsDoctor();
        // OD1101 leads to a voice call and OD1102 below leads to a video call, so the kind of call
        // screen depends on the order.
        Activity detail = openOrder(main, R.id.booking_radio, "OD1101");
        click(detail, R.id.lay_call);
        Activity call = next(detail);
        assertTrue(call instanceof VoiceCallActivity);
        assertEquals("王建国", text(call, R.id.call_name));
        assertEquals("user_2001", EMChatManager.getInstance().getCallPeer());
        // Hanging up closes only the call screen; the order detail stays open underneath it.
        click(call, R.id.btn_hangup);
        assertTrue(call.isFinishing());
        assertFalse(detail.isFinishing());

        detail.finish();
        Activity video = openOrder(main, R.id.booking_radio, "OD1102");
        click(video, R.id.lay_call);
        call = next(video);
        assertTrue(call instanceof VideoCallActivity);
        assertEquals("李秀英", text(call, R.id.call_name));
        assertEquals("user_2002", EMChatManager.getInstance().getCallPeer());
    }

    @Test
    public void pictureOpensFullScreenAndSwipes() {
        Activity detail = openOrder(loginAsDoctor(), R.id.new_radio, "OD1022");
        GridView grid = (GridView) detail.findViewById(R.id.gridView);
        // The order has three record pictures; tapping the second opens the full-screen viewer
        // titled with its 1-based position over the count, 2/3.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity preview = next(detail);
        assertEquals("2/3", text(preview, R.id.toolbar_title));
        ViewPager pager = (ViewPager) preview.findViewById(R.id.viewer);
        // A leftward drag from x 300 to x 20 swipes to the next page, index 2, and the title
        // follows to 3/3.
        drag(pager, 300, 100, 20, 100);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", text(preview, R.id.toolbar_title));
    }

    @Test
    public void tappedPushForAnOrderWithPicturesShowsThemInTheOpenDetail() {
        // The detail starts on an order with no record pictures, so the picture index and body are
        // hidden.
        Activity detail = openOrder(loginAsDoctor(), R.id.booking_radio, "OD1102");
        assertEquals(View.GONE, detail.findViewById(R.id.medical_pic_body).getVisibility());
        // The push body names a different order, OD1101, which has two record pictures.
        String push = "{\"t\":610,\"m\":{\"orderNo\":\"OD1101\"}}";
        // The push arrives both as a custom message and as a notification that is then opened, the
        // path a tap on it takes.
        JPushInterface.deliverMessage(push, "{}");
        JPushInterface.openNotification(JPushInterface.deliverNotification("新预约", "您有新的预约", push));
        // The detail that is already open reloads for the pushed order, and both picture sections
        // turn visible for its two pictures.
        waitFor("the pushed order", () -> text(detail, R.id.name).endsWith("王建国"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.medical_pic_index).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.medical_pic_body).getVisibility());
        assertEquals(2, ((GridView) detail.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void consultPricesShowSaveAndRefuseMoreThanTwoDecimals() throws Exception {
        MainActivity main = loginAsDoctor();
        // The prices screen loads the stored prices of the three consult ways, each shown with two
        // decimals.
        Activity prices = openUserRow(main, R.id.consult_price);
        waitFor("the stored prices", () -> "200.00".equals(text(prices, R.id.edit_face_price)));
        assertEquals("50.00", text(prices, R.id.edit_phone_price));
        assertEquals("80.00", text(prices, R.id.edit_video_price));

        // 0.005 has three decimals and is below the 0.01 minimum, so saving only shows the warning
        // toast and the stored phone price stays 50.00.
        type(prices, R.id.edit_phone_price, "0.005");
        click(prices, R.id.toolbar_save);
        assertEquals("金额不能小于0.01", lastToast());
        assertEquals("50.00", price("1"));

        // 60.5 is stored as 60.50, so the sent price keeps two decimals. Way 1 is the phone price,
        // 2 face to face and 3 video, matching the fields loaded above; the face price was never
        // typed and stays 200.00.
        type(prices, R.id.edit_phone_price, "60.5");
        type(prices, R.id.edit_video_price, "99.99");
        click(prices, R.id.toolbar_save);
        waitFor("the save", prices::isFinishing);
        assertEquals("60.50", price("1"));
        assertEquals("200.00", price("2"));
        assertEquals("99.99", price("3"));
    }

    @Test
    public void consultTimetableEditsASlotSavesBothWeeksAndSwitchesOff() throws Exception {
        MainActivity main = loginAsDoctor();
        // The timetable grid shows one cell per day, 7 for the current week, and the schedule
        // switch starts on.
        Activity table = openUserRow(main, R.id.consult_time);
        GridView grid = (GridView) table.findViewById(R.id.gridView);
        waitFor("this week", () -> grid.getAdapter().getCount() == 7);
        assertTrue(((CheckBox) table.findViewById(R.id.switch_btn)).isChecked());
        click(table, R.id.radio_nextweek);
        // Wednesday of next week is this week's Monday plus one week plus two days; grid index 2
        // is that day because the week starts on Monday.
        String wednesday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1).plusDays(2).toString();
        waitFor("next week", () -> wednesday.equals(((DaySchedule) grid.getAdapter().getItem(2)).getScheduleDate()));
        // Lets the grid lay out its cells so that getChildAt finds the Wednesday cell.
        pass(100);
        Button afternoon = (Button) grid.getChildAt(2).findViewById(R.id.afternoon);
        // A day's afternoon button opens the face-to-face slot screen for a result.
        afternoon.performClick();

        // Robolectric only records the started activity, so the slot screen is built here from the
        // same intent, and its result is handed back through receiveResult later.
        ShadowActivity.IntentForResult asked = shadowOf(table).getNextStartedActivityForResult();
        Activity slot = Robolectric.buildActivity(Face2FaceActivity.class, asked.intent).setup().get();
        // The slot screen fetches the places and fills in the default one.
        waitFor("the default place", () -> PLACE_1.equals(text(slot, R.id.face2face_place)));
        // The people count comes from a wheel popup; wheel item 3 is confirmed as 3 people.
        click(slot, R.id.person_count);
        View wheelPopup = latestPopup().getContentView();
        ((WheelView) wheelPopup.findViewById(R.id.list_people)).setCurrentItem(3);
        wheelPopup.findViewById(R.id.btn_ok).performClick();
        assertEquals("3人", text(slot, R.id.person_count));
        // Back both finishes the slot screen and leaves its result, which is passed to the
        // timetable by hand, as the framework would do on return.
        click(slot, R.id.toolbar_back);
        assertTrue(slot.isFinishing());
        shadowOf(table).receiveResult(asked.intent, shadowOf(slot).getResultCode(), shadowOf(slot).getResultIntent());
        pass(100);
        // The afternoon button now shows the chosen count.
        assertEquals("3人", ((Button) grid.getChildAt(2).findViewById(R.id.afternoon)).getText().toString());

        // Saving stores the edited next-week slot (time range 2, the afternoon button's) with
        // count 3, the default place id 1 and not disabled. It also keeps this week's Monday slot
        // at range 1 with an accept count of 5, so both weeks are sent.
        click(table, R.id.toolbar_save);
        waitFor("the save", table::isFinishing);
        JSONObject saved = savedSlot(wednesday, "2");
        assertEquals(3, saved.getInt("acceptCount"));
        assertEquals("1", saved.getString("addressId"));
        assertEquals("0", saved.getString("disabled"));
        assertEquals(5, savedSlot(LocalDate.now().with(DayOfWeek.MONDAY).toString(), "1").getInt("acceptCount"));

        // Turning the switch off is stored at once on the doctor row as scheduleDisabled 1 and
        // hides the settings below it, with no save needed.
        Activity again = openUserRow(main, R.id.consult_time);
        waitFor("this week", () -> ((GridView) again.findViewById(R.id.gridView)).getAdapter().getCount() == 7);
        click(again, R.id.switch_btn);
        waitFor("the switch stored", () -> doctor("1001").optInt("scheduleDisabled") == 1);
        assertEquals(View.GONE, again.findViewById(R.id.setting_layout).getVisibility());
    }

    @Test
    public void offlineAFaceToFaceSlotWithoutAPlaceStillGoesBack() {
        MainActivity main = loginAsDoctor();
        Activity table = openUserRow(main, R.id.consult_time);
        GridView grid = (GridView) table.findViewById(R.id.gridView);
        waitFor("this week", () -> grid.getAdapter().getCount() == 7);
        click(table, R.id.radio_nextweek);
        String wednesday = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(1).plusDays(2).toString();
        waitFor("next week", () -> wednesday.equals(((DaySchedule) grid.getAdapter().getItem(2)).getScheduleDate()));
        pass(100);
        grid.getChildAt(2).findViewById(R.id.afternoon).performClick();

        ShadowActivity.IntentForResult asked = shadowOf(table).getNextStartedActivityForResult();
        // The network is removed before the slot screen is built, so no place can be fetched and
        // the place field shows the not-yet-set text.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity slot = Robolectric.buildActivity(Face2FaceActivity.class, asked.intent).setup().get();
        assertEquals("尚未设置，立即新建", text(slot, R.id.face2face_place));
        // Back must still close the screen even though no place was chosen.
        click(slot, R.id.toolbar_back);
        assertTrue(slot.isFinishing());
    }

    @Test
    public void placesSetDefaultEditDeleteAndCreate() throws Exception {
        MainActivity main = loginAsDoctor();
        // Three stored places fill the list between its header and footer; adapter item 1, the
        // first place, is PLACE_1.
        Activity places = openUserRow(main, R.id.consult_place);
        ListView list = ((PullToRefreshListView) places.findViewById(R.id.listview)).getRefreshableView();
        waitFor("the places", () -> list.getAdapter().getCount() - 2 == 3);
        assertEquals(PLACE_1, ((Address) list.getAdapter().getItem(1)).getAddress());

        // Making place 2 the default sets its commonUsed to 1 and clears it on place 1, so only
        // one place is the default.
        placeView(list, "2", R.id.btn_checkd).performClick();
        waitFor("the new default", () -> "1".equals(place("2").optString("commonUsed")));
        assertEquals("0", place("1").optString("commonUsed"));

        // Editing opens the text screen filled with the place's address; saving closes it and
        // updates both the stored address and the row in the list.
        placeView(list, "3", R.id.btn_edit).performClick();
        Activity edit = next(places);
        assertEquals("东城区健康管理中心 2楼咨询室", text(edit, R.id.resume_content));
        type(edit, R.id.resume_content, "东城区健康管理中心 3楼咨询室");
        click(edit, R.id.toolbar_action);
        // placeView is null while the list is being rebuilt after the save, so the check waits for
        // the row to appear again.
        waitFor("the edited row", () -> placeView(list, "3", R.id.txt_address) != null
                && "东城区健康管理中心 3楼咨询室".equals(((TextView) placeView(list, "3", R.id.txt_address)).getText().toString()));
        assertTrue(edit.isFinishing());
        assertEquals("东城区健康管理中心 3楼咨询室", place("3").getString("address"));

        // Deleting asks for confirmation; then the list drops to 2 rows and the stored row is
        // gone.
        placeView(list, "3", R.id.btn_delete).performClick();
        confirm();
        waitFor("the deleted row", () -> list.getAdapter().getCount() - 2 == 2);
        assertNull(place("3"));

        // The places screen's toolbar save button opens an empty create screen, and saving it
        // empty is refused with a toast.
        click(places, R.id.toolbar_save);
        Activity create = next(places);
        click(create, R.id.toolbar_action);
        assertEquals("新建地点不能为空", lastToast());
        // The typed text is five runs of ten characters plus one, 51 in all; the field warns and
        // keeps only the first 50.
        type(create, R.id.resume_content, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        assertEquals("50字以内", lastToast());
        assertEquals(50, text(create, R.id.resume_content).length());
        // The new place gets id 4, not the freed id 3, and the list is back to 3 rows.
        type(create, R.id.resume_content, "朝阳区社区卫生服务中心 3诊室");
        click(create, R.id.toolbar_action);
        waitFor("the new place", () -> list.getAdapter().getCount() - 2 == 3);
        assertTrue(create.isFinishing());
        assertEquals("朝阳区社区卫生服务中心 3诊室", place("4").getString("address"));
        assertNull(place("3"));
    }

    @Test
    public void identityCheckUploadsPreviewsDeletesAndSubmits() throws Exception {
        // Fills in the second doctor's hospital, department and job title on the server before
        // that doctor logs in.
        doctor("1002").put("belongHospital", "北京协和医院").put("department_hospital", "心内科").put("jobTitle", "主治医师");
        MainActivity main = login("13800000002", "654321");
        Activity check = openUserRow(main, R.id.credential);
        // Copies a picture from the server's file store into the app cache, so the gallery result
        // can point to a real file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        Files.copy(new File("stubs/server/files/record-1.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);

        // Each row is one picture slot: the row that is tapped, its progress text and its image
        // view, in the order head, identity card, work card.
        int[][] slots = {{R.id.lay_head, R.id.pro_tv_head, R.id.icon_head},
                {R.id.lay_identity, R.id.pro_tv_identity, R.id.icon_identity},
                {R.id.lay_work_card, R.id.pro_tv_wordcard, R.id.icon_work_card}};
        // One pick per slot makes three uploads, in slot order.
        for (int[] slot : slots) pickPicture(check, slot, picture);
        assertEquals(3, server.table("uploads").length());

        // Tapping a slot that already has a picture opens its preview with a save button; after
        // the preview closes, a second pick replaces the work card and makes a fourth upload.
        click(check, R.id.lay_work_card);
        Activity preview = next(check);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.toolbar_save).getVisibility());
        click(preview, R.id.toolbar_save);
        assertTrue(preview.isFinishing());
        pickPicture(check, slots[2], picture);

        // Pauses image loading so that the head picture's pending load on the user tab can be
        // checked below.
        ImageLoader.getInstance().pause();
        click(check, R.id.toolbar_save);
        waitFor("the submit", check::isFinishing);
        JSONObject doctor = doctor("1002");
        String head = server.table("uploads").getJSONObject(0).getString("fileName");
        assertTrue(doctor.getString("headPic").endsWith("/" + head));
        assertTrue(doctor.getString("identity").endsWith("/" + server.table("uploads").getJSONObject(1).getString("fileName")));
        // The work card points to upload 3, the replacement, not to upload 2.
        assertTrue(doctor.getString("workCard").endsWith("/" + server.table("uploads").getJSONObject(3).getString("fileName")));
        // The submit moves the stored certification to 2.
        assertEquals(2, doctor.getInt("certification"));
        // Tab index 2 is the user tab; its head image must load the uploaded head file.
        showsPicture(((UserMainFragment) tab(main, 2)).image_head, head);
    }

    @Test
    public void certifiedDoctorSeesTheStoredIdCardAndItsPreview() {
        // Pausing first lets showsPicture see the pending load of the stored identity picture.
        ImageLoader.getInstance().pause();
        Activity check = openUserRow(loginAsDoctor(), R.id.credential);
        showsPicture((ImageView) check.findViewById(R.id.icon_identity), "identity-1001.png");
        click(check, R.id.lay_identity);
        Activity preview = next(check);
        // For a certified doctor the preview offers no save button.
        assertEquals(View.GONE, preview.findViewById(R.id.toolbar_save).getVisibility());
    }

    /** Taps an empty slot, picks the picture from the gallery and waits for its upload to show. */
    private void pickPicture(Activity check, int[] slot, File picture) throws Exception {
        click(check, slot[0]);
        // The slot opens a popup menu whose pick button asks the gallery for content.
        View menu = latestPopup().getContentView();
        menu.findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // Answers that request with the picture's file URI, which starts the upload.
        shadowOf(check).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Pauses the loader so that the picture's load after the upload stays pending for
        // showsPicture.
        ImageLoader.getInstance().pause();
        TextView progress = (TextView) check.findViewById(slot[1]);
        // The progress text shows a percentage only while the upload runs, so the looper is
        // stepped to catch it; waitFor then sees the text hidden.
        runUntil("the upload's progress", () -> progress.getVisibility() == View.VISIBLE && progress.getText().toString().endsWith("%"));
        waitFor("the upload", () -> progress.getVisibility() == View.GONE);
        JSONArray uploads = server.table("uploads");
        // The newest row of the uploads table is the one just made.
        showsPicture((ImageView) check.findViewById(slot[2]), uploads.getJSONObject(uploads.length() - 1).getString("fileName"));
    }

    /** Runs the main looper one task at a time until the condition holds, to see a passing state. */
    private static void runUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds of wall time. An idle looper means a reply is still on
        // another thread, so the loop sleeps 5 ms; otherwise it runs a single task and checks
        // again, so a state that lasts only between two tasks is not skipped.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            if (looper.isIdle()) Thread.sleep(5);
            else looper.runOneTask();
        }
    }

    /** With the image loader paused before, checks the view loads the served file, then lets it show. */
    private static void showsPicture(ImageView view, String fileName) {
        // The pending load must come from the server's files path for that name, followed by an
        // underscore and more; the assert message is the actual URI.
        String loading = ImageLoader.getInstance().getLoadingUriForView(view);
        assertTrue(loading, loading.startsWith("http://127.0.0.1:" + StubServer.PORT + "/files/" + fileName + "_"));
        // Once loading resumes, the load counts as done when the view has no pending URI and holds
        // a bitmap.
        ImageLoader.getInstance().resume();
        waitFor("the picture " + fileName, () -> ImageLoader.getInstance().getLoadingUriForView(view) == null
                && view.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Reads the stored price text of one consult way from the server's prices table.
     */
    private String price(String way) throws Exception {
        return server.find("consultPrices", "consultWay", way).getString("price");
    }

    /**
     * Scans the schedules table for the row with both that date and that time range; a missing
     * slot fails the test with both values in the message.
     */
    private JSONObject savedSlot(String date, String timeRange) throws Exception {
        JSONArray all = server.table("schedules");
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (date.equals(row.getString("scheduleDate")) && timeRange.equals(row.getString("timeRange"))) return row;
        }
        throw new AssertionError("no saved slot " + date + " " + timeRange);
    }

    /**
     * The stored place with that id, or null once it is deleted, as the delete checks rely on.
     */
    private JSONObject place(String id) {
        return server.find("places", "id", id);
    }

    /** The view of the place's row, or null while no row shows it. */
    private static View placeView(ListView list, String placeId, int id) {
        // Rows are matched by the edit button's tag, which holds the place id; only child views on
        // screen are searched, so a row that is scrolled off or being rebuilt gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.btn_edit);
            if (button != null && placeId.equals(button.getTag())) return list.getChildAt(i).findViewById(id);
        }
        return null;
    }

    /** Shows the list of the radio on the booking tab and opens the order's detail from its row. */
    private static Activity openOrder(MainActivity main, int radio, String orderNo) {
        BookingMainFragment tab = tab(main, 1);
        check(tab, radio);
        ListView list = tab.mListView.getRefreshableView();
        // A one-element array lets the lambda keep the found position.
        int[] at = {-1};
        waitFor("the row of " + orderNo, () -> {
            // Positions run from 1 to count minus 2, skipping the header at 0 and the footer at
            // the end; if the order shows twice, the last match wins.
            for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
                if (orderNo.equals(((Appointment) list.getAdapter().getItem(i)).getOrderNo())) at[0] = i;
            }
            // 0 can never be a row position, so only a found order ends the wait.
            return at[0] > 0;
        });
        // The adapter position minus the first visible position gives the child view, so the row
        // has to be on screen.
        list.performItemClick(list.getChildAt(at[0] - list.getFirstVisiblePosition()), at[0], at[0]);
        Activity detail = next(main);
        // The detail counts as loaded once its body layout is visible.
        waitFor("the detail of " + orderNo, () -> detail.findViewById(R.id.body_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static void check(BookingMainFragment tab, int radio) {
        ((RadioButton) tab.getView().findViewById(radio)).performClick();
    }

    private static Appointment row(ListView list, int i) {
        // Adds 1 to skip the header, so row 0 is the first order.
        return (Appointment) list.getAdapter().getItem(i + 1);
    }


    /** Lets a second of real time pass for any reply still on its way. */
    private static void settle() {
        // waitFor is used only for its waiting here; the condition is the clock alone.
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }
}
