package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dralelin.doctor.Activity.MainActivity.FragmentAdapter;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Fragment.BookingFragment.BookingMainFragment;
import com.dralelin.doctor.model.Appointment;

import org.junit.Test;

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

        ((RadioButton) tab.getView().findViewById(R.id.booking_radio)).setChecked(true);
        waitFor("the orders in progress", () -> list.getAdapter().getCount() - 2 == 2);
        assertEquals("王建国", row(list, 1).getName());
        ((RadioButton) tab.getView().findViewById(R.id.booked_radio)).setChecked(true);
        waitFor("the finished orders", () -> list.getAdapter().getCount() - 2 == 3);

        server.data.getJSONArray("orders").getJSONObject(0).put("dealStatus", 2);
        pullDown(list);
        waitFor("the reloaded finished orders", () -> list.getAdapter().getCount() - 2 == 4);
    }

    private static Appointment row(ListView list, int i) {
        return (Appointment) list.getAdapter().getItem(i + 1);
    }

    private static BookingMainFragment openBookingTab(MainActivity main) {
        ((View) main.radioButtons.get(1)).performClick();
        ((RadioButton) main.radioButtons.get(1)).setChecked(true);
        pass(100);
        BookingMainFragment tab = (BookingMainFragment) ((FragmentAdapter) main.mViewpager.getAdapter()).fragments.get(1);
        return tab;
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
        touch(list, MotionEvent.ACTION_MOVE, 30);
        touch(list, MotionEvent.ACTION_MOVE, 400);
        touch(list, MotionEvent.ACTION_UP, 400);
    }

    /** Flicks the list up until its last row shows and it comes to rest. */
    private static void scrollToEnd(ListView list) {
        for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.fling(8000);
            pass(3000);
            System.out.println("DBG h=" + list.getHeight() + " children=" + list.getChildCount() + " last=" + list.getLastVisiblePosition() + " count=" + list.getCount()+" shown="+list.isShown());
        }
    }
}
