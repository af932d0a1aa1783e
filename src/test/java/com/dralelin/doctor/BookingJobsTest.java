package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dralelin.doctor.Activity.MainActivity.FragmentAdapter;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.VideoActivity.VideoCallActivity;
import com.dralelin.doctor.Activity.VideoActivity.VoiceCallActivity;
import com.dralelin.doctor.Fragment.BookingFragment.BookingMainFragment;
import com.dralelin.doctor.model.Appointment;

import com.easemob.chat.EMChatManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Booking tab jobs and the consult settings through the stand-in server. */
public class BookingJobsTest extends JobTest {

    @Test
    public void orderListsByStatusPageAndReload() throws Exception {
        BookingMainFragment tab = openBookingTab(loginAsDoctor());
        ListView list = tab.mListView.getRefreshableView();
        waitFor("the new orders", () -> list.getAdapter().getCount() - 2 == 20);
        assertEquals("OD1022", row(list, 0).getOrderNo());

        scrollToEnd(list);
        waitFor("the second page", () -> list.getAdapter().getCount() - 2 == 22);
        assertEquals("OD1001", row(list, 21).getOrderNo());

        check(tab, R.id.booking_radio);
        waitFor("the orders in progress", () -> list.getAdapter().getCount() - 2 == 2);
        assertEquals("王建国", row(list, 1).getName());
        check(tab, R.id.booked_radio);
        waitFor("the finished orders", () -> list.getAdapter().getCount() - 2 == 3);

        order("OD1101").put("dealStatus", 2);
        pullDown(list);
        waitFor("the reloaded finished orders", () -> list.getAdapter().getCount() - 2 == 4);
    }

    @Test
    public void orderDetailShowsRecordScheduleAndComment() {
        Activity detail = openOrder(loginAsDoctor(), R.id.booked_radio, "OD1201");
        assertEquals("咨  询  人：张伟", text(detail, R.id.name));
        assertEquals("反复头痛，晨起明显。", text(detail, R.id.sick_content));
        assertEquals("高脂血症，服用他汀类药物。", text(detail, R.id.sick_history));
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridView)).getAdapter().getCount());
        assertTrue(text(detail, R.id.booking_time).endsWith("2026-12-02 上午"));
        assertTrue(text(detail, R.id.booking_style).endsWith("面对面咨询"));
        assertTrue(text(detail, R.id.booking_price).endsWith("200.00"));
        assertEquals("咨询地点：北京协和医院东院 门诊楼3层心内科诊室", text(detail, R.id.address));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_bookedordertip).getVisibility());
        assertEquals("张伟", text(detail, R.id.nickname));
        assertEquals("非常满意", text(detail, R.id.comment_level));
        assertEquals("2026-12-02", text(detail, R.id.comment_date));
        assertTrue(text(detail, R.id.comment_content).startsWith("张医生非常耐心"));
    }

    @Test
    public void consultationStartsAndEndsAndTheListsFollow() throws Exception {
        MainActivity main = loginAsDoctor();
        Activity detail = openOrder(main, R.id.new_radio, "OD1022");
        assertEquals("开始咨询", text(detail, R.id.btn_booking));
        click(detail, R.id.btn_booking);
        confirm();
        waitFor("the consultation to start", () -> "咨询结束".equals(text(detail, R.id.btn_booking)));
        assertEquals(1, order("OD1022").getInt("dealStatus"));
        click(detail, R.id.btn_booking);
        confirm();
        waitFor("the consultation to end", () -> detail.findViewById(R.id.btn_booking).getVisibility() == View.GONE);
        assertEquals(2, order("OD1022").getInt("dealStatus"));

        detail.finish();
        BookingMainFragment tab = openBookingTab(main);
        ListView list = tab.mListView.getRefreshableView();
        waitFor("the new list without it", () -> !"OD1022".equals(row(list, 0).getOrderNo()));
        check(tab, R.id.booked_radio);
        waitFor("the finished list with it", () -> "OD1022".equals(row(list, 0).getOrderNo()));
    }

    @Test
    public void callsThePatientByVoiceAndByVideo() {
        MainActivity main = loginAsDoctor();
        Activity detail = openOrder(main, R.id.booking_radio, "OD1101");
        click(detail, R.id.lay_call);
        Activity call = next(detail);
        assertTrue(call instanceof VoiceCallActivity);
        assertEquals("王建国", text(call, R.id.call_name));
        assertEquals("user_2001", EMChatManager.getInstance().getCallPeer());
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
        click(call, R.id.btn_hangup);
        assertTrue(call.isFinishing());
    }

    @Test
    public void pictureOpensFullScreenAndSwipes() {
        Activity detail = openOrder(loginAsDoctor(), R.id.new_radio, "OD1022");
        GridView grid = (GridView) detail.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity preview = next(detail);
        assertEquals("2/3", text(preview, R.id.toolbar_title));
        ViewPager pager = (ViewPager) preview.findViewById(R.id.viewer);
        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", text(preview, R.id.toolbar_title));
    }

    private JSONObject order(String orderNo) throws Exception {
        JSONArray orders = server.data.getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            if (orderNo.equals(orders.getJSONObject(i).getString("orderNo"))) return orders.getJSONObject(i);
        }
        throw new AssertionError("no order " + orderNo);
    }

    /** Shows the list of the radio on the booking tab and opens the order's detail from its row. */
    private static Activity openOrder(MainActivity main, int radio, String orderNo) {
        BookingMainFragment tab = openBookingTab(main);
        check(tab, radio);
        ListView list = tab.mListView.getRefreshableView();
        int[] at = {-1};
        waitFor("the row of " + orderNo, () -> {
            for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
                if (orderNo.equals(((Appointment) list.getAdapter().getItem(i)).getOrderNo())) at[0] = i;
            }
            return at[0] > 0;
        });
        list.performItemClick(list.getChildAt(at[0] - list.getFirstVisiblePosition()), at[0], at[0]);
        Activity detail = next(main);
        waitFor("the detail of " + orderNo, () -> detail.findViewById(R.id.body_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static void check(BookingMainFragment tab, int radio) {
        ((RadioButton) tab.getView().findViewById(radio)).performClick();
    }

    /** Presses the confirm dialog's positive button. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_positive).performClick();
    }

    /** Drags the pager from right to left and lets go. */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, 300 - i * 28, 100, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        pass(1000);
    }

    private static Appointment row(ListView list, int i) {
        return (Appointment) list.getAdapter().getItem(i + 1);
    }

    private static BookingMainFragment openBookingTab(MainActivity main) {
        ((View) main.radioButtons.get(1)).performClick();
        return (BookingMainFragment) ((FragmentAdapter) main.mViewpager.getAdapter()).fragments.get(1);
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        pass(20);
    }

    /** Drags the list down from its top and lets go, as a pull to refresh. */
    private static void pullDown(ListView list) {
        touch(list, MotionEvent.ACTION_DOWN, 10);
        for (int y = 40; y <= 400; y += 30) touch(list, MotionEvent.ACTION_MOVE, y);
        touch(list, MotionEvent.ACTION_UP, 400);
    }

    /** Flicks the list up until its last row shows and it comes to rest. */
    private static void scrollToEnd(ListView list) {
        for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.fling(8000);
            pass(3000);
        }
    }
}
