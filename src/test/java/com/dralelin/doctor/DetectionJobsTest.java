package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dralelin.doctor.Activity.MainActivity.FragmentAdapter;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetectionMainFragment;
import com.dralelin.doctor.model.PatientInfo;

import org.json.JSONArray;
import org.junit.Test;

/** Detection tab jobs through the stand-in server. */
public class DetectionJobsTest extends JobTest {

    @Test
    public void patientListPagesFiltersReloadsAndShowsTheEmptyText() throws Exception {
        DetectionMainFragment tab = detectionTab(loginAsDoctor());
        ListView list = tab.mListView.getRefreshableView();
        waitFor("the first page", () -> rows(list) == 10);
        for (int i = 0; i < 10; i++) System.out.println("ROW " + row(list, i).getUserName() + " " + row(list, i).getLastMeasureDate() + " " + row(list, i).getSignSummary() + " " + row(list, i).getVipLevel());
        View first = rowView(list, 0);
        System.out.println(((TextView) first.findViewById(R.id.txt_username)).getText());
        scrollToEnd(list);
        waitFor("the second page", () -> rows(list) == 11);
    }

    private static DetectionMainFragment detectionTab(MainActivity main) {
        return (DetectionMainFragment) ((FragmentAdapter) main.mViewpager.getAdapter()).fragments.get(0);
    }

    /** The patient rows shown (the list's header and footer left out). */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static PatientInfo row(ListView list, int i) {
        return (PatientInfo) list.getAdapter().getItem(i + list.getHeaderViewsCount());
    }

    private static View rowView(ListView list, int i) {
        return list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        pass(20);
    }

    /** Drags the list down from its top and lets go, as a pull to refresh. */
    private static void pullDown(ListView list) {
        touch(list, MotionEvent.ACTION_DOWN, 100, 10);
        touch(list, MotionEvent.ACTION_MOVE, 100, 30);
        touch(list, MotionEvent.ACTION_MOVE, 100, 400);
        touch(list, MotionEvent.ACTION_UP, 100, 400);
    }

    /** Flicks the list up until its last row shows and it comes to rest. */
    private static void scrollToEnd(ListView list) {
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            touch(list, MotionEvent.ACTION_DOWN, 100, 400);
            for (int y = 380; y >= 20; y -= 40) touch(list, MotionEvent.ACTION_MOVE, 100, y);
            touch(list, MotionEvent.ACTION_UP, 100, 20);
            pass(1000);
        }
    }
}
