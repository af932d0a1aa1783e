/*
 * Shared steps the job tests use to drive the app under Robolectric. Before each test the event
 * bus and the dial-button flag are reset and a new StubServer is started. Helpers then type, tap,
 * drag, follow started activities and run the main looper until a condition holds. Work posted to
 * the main looper reaches the screen only when that looper runs, so every helper that expects a
 * change either calls waitFor or moves looper time with pass(). Higher steps chain the lower ones:
 * login() opens the form, types, taps and follows to the next screen, and tab(), openUserRow() and
 * openOverview() start from a logged-in MainActivity.
 */
package com.dralelin.doctor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralelin.doctor.Activity.DetectionActivity.DetectionActivity;
import com.dralelin.doctor.Activity.LoginActivity.LoginActivity;
import com.dralelin.doctor.Activity.MainActivity.FragmentAdapter;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.User.UserSettingActivity.DialPopupManager;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetectionMainFragment;
import com.dralelin.doctor.model.PatientInfo;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Base of the job tests: a fresh stand-in server for each test, and the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Created in startServer and stopped in stopServer, so each test works against its own
     * instance; subclasses read and edit its rows through doctor(), table() and data.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // App classes keep their statics from one test to the next: start each test on a bus without the
        // subscribers of the screens that earlier tests left open, and without their floating dial button.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DialPopupManager.class, "popupShown", false);
        // The server starts only after the statics are reset, so no subscriber left over from an
        // earlier test can react to its first replies.
        server = new StubServer().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, as time passes for a user, until the condition holds (at most 10 s). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time. Each round runs the tasks already due,
        // checks the condition, moves the looper clock 50 ms so delayed posts fire, then sleeps 20
        // ms of real time so work on other threads can post back. A 10 s wait can therefore cover
        // far more than 10 s of looper time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed, so a wait can never end
                // silently early.
                throw new AssertionError(e);
            }
        }
        // Reached only when the condition never held before the deadline; the message names what
        // was awaited.
        fail("timed out waiting for " + what);
    }

    /** Lets the given time pass on the main looper. */
    protected static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once; callers that must not consume it use peekNextStartedActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        try {
            // The class comes from the intent's component, and the cast to T is unchecked: a
            // caller expecting the wrong type gets a ClassCastException at its own assignment.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent keeps its extras on getIntent(); setup() runs create, start,
            // resume and makes the window visible, as the system would.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity asks for another one, then starts it. */
    protected static <T extends Activity> T waitForNext(Activity from) {
        // Peeks rather than gets, so the intent stays queued for next() to consume.
        waitFor("a screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /**
     * Sets the text in one step, with no key events; the field's text watchers and input filters
     * still run, which is what the length limits in the user tests rely on.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Fails with the view id when the view is missing, instead of a bare NullPointerException;
     * performClick runs the listener at once, on the calling thread.
     */
    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the launcher and waits for the login form. */
    protected static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The form is hidden behind the splash at first, so typing before it shows would act on a
        // hidden layout.
        waitFor("the login form", () -> login.findViewById(R.id.lay_content).getVisibility() == View.VISIBLE);
        return login;
    }

    /** Logs in by hand and returns the screen that follows. */
    protected static <T extends Activity> T login(String account, String password) {
        LoginActivity login = openLogin();
        type(login, R.id.ed_account, account);
        type(login, R.id.ed_pass_word, password);
        click(login, R.id.btn_login);
        // The screen returned is whatever login started; with a wrong password nothing starts and
        // waitForNext fails after 10 s.
        return waitForNext(login);
    }

    /** Logs in by hand as the seeded doctor 1001 and returns the main screen. */
    protected static MainActivity loginAsDoctor() {
        return login("13800000001", "123456");
    }

    /** Taps the main screen's tab (0 detection, 1 booking, 2 user) and returns its fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity main, int index) {
        ((View) main.radioButtons.get(index)).performClick();
        // Lets the page change and any posted tab work run before the fragment is read.
        pass(100);
        // The fragment comes from the adapter's own list by the same index, not from the fragment
        // manager.
        return (T) ((FragmentAdapter) main.mViewpager.getAdapter()).fragments.get(index);
    }

    /** Taps a row of the user tab and starts the screen it asks for. */
    protected static <T extends Activity> T openUserRow(MainActivity main, int row) {
        // Switches to the user tab first so the row belongs to the page on screen; the click goes
        // through the activity because the fragment's views sit in its hierarchy.
        tab(main, 2);
        click(main, row);
        return next(main);
    }

    /** Logs in, taps the patient's row on the detection tab and waits for the overview's signs. */
    protected static DetectionActivity openOverview(String name) {
        MainActivity main = loginAsDoctor();
        ListView list = ((DetectionMainFragment) tab(main, 0)).mListView.getRefreshableView();
        // A one-element array because the lambda below cannot assign a local; -1 means not found
        // yet.
        int[] at = {-1};
        waitFor("the row of " + name, () -> {
            // The adapter positions include the list's header rows, so only PatientInfo items
            // count; when names repeat, the last match wins.
            for (int i = 0; i < list.getCount(); i++) {
                Object o = list.getItemAtPosition(i);
                if (o instanceof PatientInfo && name.equals(((PatientInfo) o).getUserName())) at[0] = i;
            }
            return at[0] >= 0;
        });
        // getChildAt takes an index among visible children, so the adapter position is shifted by
        // the first visible one: with first visible position 1 and the row at 3, child 2 is
        // clicked. A row scrolled out of view gives a null child.
        list.performItemClick(list.getChildAt(at[0] - list.getFirstVisiblePosition()), at[0], at[0]);
        DetectionActivity overview = next(main);
        // The overview counts as loaded once its grid holds exactly nine cells.
        waitFor("the signs", () -> overview.mGridView.getChildCount() == 9);
        return overview;
    }

    protected JSONObject doctor(String id) {
        return server.find("doctors", "doctorId", id);
    }

    /** The message of the confirm dialog on screen. */
    protected static String dialogMessage() {
        // Reads the newest dialog Robolectric recorded; with no dialog shown yet this throws a
        // NullPointerException.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_message)).getText().toString();
    }

    /** Taps the positive button of the confirm dialog on screen. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Guards against tapping a dialog that was already dismissed, which would otherwise pass
        // without effect.
        assertTrue(d.isShowing());
        d.findViewById(R.id.confirm_dialog_positive).performClick();
    }

    protected static PopupWindow latestPopup() {
        // Popups are shown through a post, so 100 ms of looper time runs first; the popup returned
        // is the latest one the application recorded.
        pass(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The floating dial button, or null while it is not on screen. */
    protected static View dialButton() {
        // The dial button is added straight to the window manager rather than to an activity, so
        // it is found among the views the shadow window manager holds.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // Returns the dial_system view inside the first window that has one, not the window
            // root; tests reach the root through getRootView().
            if (v.findViewById(R.id.dial_system) != null) return v.findViewById(R.id.dial_system);
        }
        return null;
    }

    protected static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same clock reading, and meta state is 0: a bare
        // single-pointer event.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event is handed back to the pool only after dispatch; the view must not keep it.
        e.recycle();
        // 20 ms of looper time between events lets handlers that compare event times or post work
        // see the gap.
        pass(20);
    }

    /** Touches the view at one point, moves the finger in steps of 20 px to another and lets go. */
    protected static void drag(View v, float x0, float y0, float x1, float y1) {
        // The step count truncates distance over 20 px and is never below 1. A horizontal drag
        // from x 300 to 20 covers 280 px: 14 steps, moves at i 1 to 13, 20 px apart, then the up
        // at the end. A drag under 40 px has at most one step, so no moves at all.
        int steps = (int) Math.max(1, Math.hypot(x1 - x0, y1 - y0) / 20);
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i < steps; i++) touch(v, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Drags the list up until its last row shows and it comes to rest. */
    protected static void scrollToEnd(ListView list) {
        // At most 40 drags, so a list that never reaches its end stops trying instead of looping
        // forever; the check runs before each drag.
        for (int i = 0; i < 40 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            // Drags from 5 px above the bottom to 5 px below the top, the longest upward drag that
            // stays inside the list.
            drag(list, 100, list.getHeight() - 5, 100, 5);
            // A full second of looper time lets the fling settle and any page load triggered at
            // the end arrive before the next check.
            pass(1000);
        }
    }
}
