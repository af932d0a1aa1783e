/*
 * Exercises the detection tab and the screens behind it against the local server. It covers
 * patient list paging, filters, pull-down reloads and the failure and empty texts, remarks, the
 * overview's nine sign cells, the three detail modes, reading history with paging and sign
 * switching, the trend chart and the floating dial button. The list helpers convert between data
 * indices, adapter positions, which include header rows, and child views, which start at the first
 * visible position. The ask helper posts to the server directly, so the chart test can compare the
 * screen with the server's own answer.
 */
package com.dralelin.doctor;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.Activity.DetectionActivity.DetectionActivity;
import com.dralelin.doctor.Activity.DetectionActivity.HistoryActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.MedicalSuggestActivity.MedicalSuggestActivity;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.ChartFragment;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode1Frament;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode2Frament;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode3Frament;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.DetectionMainFragment;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.HistoryFragment;
import com.dralelin.doctor.View.TrendView;
import com.dralelin.doctor.model.HealthRecord;
import com.dralelin.doctor.model.PatientInfo;
import com.dralelin.doctor.model.VitalSignRecord;
import com.dralelin.doctor.util.SettingsPrefs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import stubserver.StubServer;

/** Detection tab jobs through the stand-in server. */
public class DetectionJobsTest extends JobTest {

    @Test
    public void patientListPagesFiltersReloadsAndShowsTheEmptyText() throws Exception {
        JSONArray patients = server.table("patients");
        // Each copy goes through toString and back, so the new objects are independent of patient
        // 2002; i = 0 gives ownerId "90", and i = 10 gives "910". With these added, the list grows
        // in pages of ten to 22 rows.
        for (int i = 0; i < 11; i++) patients.put(new JSONObject(patient("2002").toString()).put("ownerId", "9" + i).put("userName", "病人" + i));
        DetectionMainFragment tab = tab(loginAsDoctor(), 0);
        ListView list = firstPage(tab);
        // Rows are found by name because the server, not the test, sets the order.
        View row = rowView(list, names(list).indexOf("王建国"));
        assertEquals("王建国", text(row, R.id.txt_username));
        assertEquals("2026-12-13 21:40", text(row, R.id.txt_time));
        assertEquals("血压166/88偏高", text(row, R.id.txt_signsumary));
        assertEquals(R.drawable.icon_vip2, drawableOf(row, R.id.icon_vip));
        // Scrolling to the end loads the next ten rows, so index 10 is the first row of the second
        // page.
        scrollToEnd(list);
        waitFor("the second page", () -> rows(list) == 20);
        assertEquals("杨丽", row(list, 10).getUserName());

        RadioButton vip = tab.getView().findViewById(R.id.vip_radio);
        // The VIP filter reloads from the first page and must show exactly these five patients, in
        // this order.
        vip.setChecked(true);
        waitFor("the VIP patients", () -> names(list).equals(Arrays.asList("王建国", "张伟", "陈明", "吴静", "赵强")));
        ((RadioButton) tab.getView().findViewById(R.id.all_radio)).setChecked(true);
        // After switching back to all, the list reloads; a third page brings it to 22 rows, and 22
        // distinct names show that no page repeated a row.
        scrollToEnd(list);
        waitFor("the third page", () -> rows(list) > 20);
        assertEquals(22, rows(list));
        assertEquals(22, new HashSet<>(names(list)).size());
        vip.setChecked(true);
        // A plain string in the table makes the server fail on the next query. Dragging from top
        // to bottom is a pull-down reload, which shows server_busy; the bad entry is removed right
        // after.
        patients.put("a row the server fails on");
        drag(list, 100, 5, 100, list.getHeight() - 5);
        waitFor("the failure text", () -> tab.mTxtResult.getVisibility() == View.VISIBLE);
        assertEquals(tab.getString(R.string.server_busy), tab.mTxtResult.getText().toString());
        patients.remove(patients.length() - 1);
        ((RadioButton) tab.getView().findViewById(R.id.remark_radio)).setChecked(true);
        waitFor("the patients with a remark", () -> names(list).equals(Arrays.asList("王建国", "张伟", "黄敏")));

        // Blanking every remark leaves the remark filter with nothing, so the reload shows
        // no_user_msg and hides the list.
        for (int i = 0; i < patients.length(); i++) patients.getJSONObject(i).put("remark", "");
        drag(list, 100, 5, 100, list.getHeight() - 5);
        waitFor("the empty text", () -> tab.mTxtResult.getVisibility() == View.VISIBLE);
        assertEquals(tab.getString(R.string.no_user_msg), tab.mTxtResult.getText().toString());
        assertEquals(View.GONE, tab.mListView.getVisibility());
    }

    @Test
    public void remarkOfAtMost25CharactersIsSavedAndShown() throws Exception {
        DetectionMainFragment tab = tab(loginAsDoctor(), 0);
        ListView list = firstPage(tab);
        int i = names(list).indexOf("刘芳");
        ((SwipeLayout) rowView(list, i).findViewById(R.id.swipe)).open();
        rowView(list, i).findViewById(R.id.btn_mark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_remark)).setText("体温偏高，三天后复测，注意休息多喝水，按时服药，每天记录两次");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The over-long text is refused with a toast, and the dialog stays open for another try.
        assertEquals("备注不能超过25个字", lastToast());
        assertTrue(dialog.isShowing());

        // This ten-character remark is within the limit: it is saved on the server and shown on
        // the mark button.
        String remark = "体温偏高，三天后复测";
        ((TextView) dialog.findViewById(R.id.edit_remark)).setText(remark);
        dialog.findViewById(R.id.btn_ok).performClick();
        waitFor("the saved remark", () -> "修改备注成功".equals(lastToast()));
        assertEquals(remark, text(rowView(list, i), R.id.btn_mark));
        assertEquals(remark, patient("2004").getString("remark"));
    }

    @Test
    public void tappingAPatientMarksItReadAndShowsTheNineSigns() throws Exception {
        MainActivity main = loginAsDoctor();
        ListView list = firstPage(tab(main, 0));
        int i = names(list).indexOf("陈明");
        // Item clicks take adapter positions, so the header count is added to the data index.
        // After the tap the row is read, its summary turns gray, and the server stores isChecked
        // 1.
        assertFalse(row(list, i).isChecked());
        list.performItemClick(rowView(list, i), i + list.getHeaderViewsCount(), 0);
        DetectionActivity overview = next(main);
        assertTrue(row(list, i).isChecked());
        assertEquals(main.getResources().getColor(R.color.gray_mid1),
                ((TextView) rowView(list, i).findViewById(R.id.txt_signsumary)).getCurrentTextColor());
        assertEquals("陈明", text(overview, R.id.txt_username));
        assertEquals("暂无备注", text(overview, R.id.txt_remark));
        assertEquals(R.drawable.icon_vip3, drawableOf(overview.getWindow().getDecorView(), R.id.icon_vip));
        assertEquals(1, patient("2005").getInt("isChecked"));

        GridView grid = overview.mGridView;
        // The grid fills after the overview opens. Cells are checked by sign type, and tapping
        // cell 7 must start nothing, while the bottom button opens the medical suggestion screen.
        waitFor("the signs", () -> grid.getChildCount() == 9);
        assertCell(grid, 3, "87 %", R.color.red);
        assertCell(grid, 7, "未购买", R.color.gray_mid1);
        assertCell(grid, 8, "开发中", R.color.gray_mid1);
        assertCell(grid, 2, "未测", R.color.green);
        grid.performItemClick(grid.getChildAt(cellIndex(grid, 7)), cellIndex(grid, 7), 0);
        assertNull(shadowOf(overview).getNextStartedActivity());

        click(overview, R.id.btn_bottom);
        assertEquals(MedicalSuggestActivity.class.getName(), shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMeasuredCellOpensTheLatestReadingInItsMode() throws Exception {
        DetectionActivity overview = openOverview("王建国");

        // Sign type 6 opens mode 1 with two values, type 9 opens mode 2, and type 7 opens mode 3
        // with an 11-row table whose row 7 is checked in full.
        DetailActivity bp = openCell(overview, 6);
        assertTrue(bp.mFragment instanceof DetailMode1Frament);
        waitFor("the blood pressure", () -> "166".equals(text(bp, R.id.data_value)));
        assertEquals("2026-12-13 20:27:57", text(bp, R.id.detection_date));
        assertEquals("88", text(bp, R.id.data_value2));
        assertEquals("血压检测", bp.toolbar_title.getText().toString());
        assertEquals(View.VISIBLE, bp.mBtnHistory.getVisibility());

        DetailActivity steps = openCell(overview, 9);
        assertTrue(steps.mFragment instanceof DetailMode2Frament);
        waitFor("the steps", () -> "3685".equals(text(steps, R.id.data_value1)));
        assertEquals("2026-12-13 21:06:00", text(steps, R.id.data_time));
        assertEquals("61.4", text(steps, R.id.finish_rate));

        DetailActivity urine = openCell(overview, 7);
        assertTrue(urine.mFragment instanceof DetailMode3Frament);
        ListView table = urine.findViewById(R.id.listview);
        waitFor("the urinalysis table", () -> table.getAdapter().getCount() == 11);
        assertEquals("2026-12-13 21:40:14", text(urine, R.id.detection_date));
        View sg = table.getAdapter().getView(7, null, table);
        assertEquals("SG 1.020 正常", text(sg, R.id.abbreviation_tv) + " " + text(sg, R.id.test_result_tv) + " " + text(sg, R.id.result_tv));
    }

    @Test
    public void historyListsReadingsNewestFirstPagesSwitchesSignAndOpensOne() throws Exception {
        DetailActivity latest = openCell(openOverview("王建国"), 6);
        waitFor("the latest blood pressure", () -> "166".equals(text(latest, R.id.data_value)));
        HistoryActivity history = openHistory(latest);
        ListView list = ((HistoryFragment) history.currentFragment).mListHistory.getRefreshableView();
        // The compareTo check is strict, so the first 50 readings are in descending time order
        // with no two equal; the end of the list then loads the remaining 6.
        waitFor("the first 50 readings", () -> rows(list) == 50);
        for (int i = 1; i < 50; i++) {
            assertTrue(record(list, i - 1).getLaunchDateTime().compareTo(record(list, i).getLaunchDateTime()) > 0);
        }
        scrollToEnd(list);
        waitFor("the last 6 readings", () -> rows(list) == 56);

        click(history, R.id.btn_type);
        ListView signs = latestPopup().getContentView().findViewById(R.id.sign_listview);
        // Position 8 in the sign menu switches the history to sign type 8, which has 6 readings.
        signs.performItemClick(null, 8, 0);
        waitFor("the glucose readings", () -> rows(list) == 6 && record(list, 0).getType() == 8);
        assertEquals(8, history.getSignType());

        // Position 2 counts the list's header row, and the reading it opens is compared with
        // record 1. A detail screen opened from history hides its own history button.
        list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, 0);
        DetailActivity detail = next(history);
        assertEquals(View.GONE, detail.mBtnHistory.getVisibility());
        assertEquals("血糖检测", detail.toolbar_title.getText().toString());
        waitFor("that reading", () -> record(list, 1).getLaunchDateTime().equals(text(detail, R.id.detection_date)));

        // After backing out, the paused first detail screen is resumed and must still show its own
        // latest reading, not the one chosen in history.
        detail.onBackPressed();
        history.onBackPressed();
        getInstrumentation().callActivityOnResume(latest);
        pass(100);
        assertEquals("166", text(latest, R.id.data_value));
        assertEquals("2026-12-13 20:27:57", text(latest, R.id.detection_date));
    }

    @Test
    public void trendChartShowsWeekAndMonthAndTheChosenDaysScore() throws Exception {
        HistoryActivity history = openHistory(openCell(openOverview("王建国"), 6));
        click(history, R.id.chart_radio);
        pass(100);
        ChartFragment chart = (ChartFragment) history.currentFragment;
        TrendView trend = chart.getView().findViewById(R.id.trend_view);
        // The week's points come straight from the server, so the test needs no fixed numbers of
        // its own.
        JSONArray week = ask("bloodpressure_distolic_trendchart_request", "{\"ownerId\":\"2001\",\"flag\":0}")
                .getJSONObject("jsonData").getJSONArray("data");
        waitFor("the week", () -> trend.getDates() != null && trend.getDates().length == week.length());
        // Dates are shown from the sixth character on, so "2026-12-13" is shown as "12-13"; the
        // green score of a point is its morning value.
        assertEquals(week.getJSONObject(1).getString("date").substring(5), trend.getDates()[1]);
        assertEquals(week.getJSONObject(1).getInt("morning"), (int) trend.getGreenScore()[1]);
        frame(trend);

        // Each arrow moves the selected point by one. The chosen day's score shows after more than
        // two seconds, hence the 2100 ms wait after drawing a frame.
        click(history, R.id.btn_right);
        frame(trend);
        pass(2100);
        assertEquals(1, trend.getSelectTempX());
        assertEquals(week.getJSONObject(1).getString("score"), text(history, R.id.score_tv));
        click(history, R.id.btn_left);
        frame(trend);
        pass(2100);
        assertEquals(0, trend.getSelectTempX());
        assertEquals(week.getJSONObject(0).getString("score"), text(history, R.id.score_tv));

        JSONArray month = ask("bloodpressure_distolic_trendchart_request", "{\"ownerId\":\"2001\",\"flag\":1}")
                .getJSONObject("jsonData").getJSONArray("data");
        assertTrue(month.length() > week.length());
        // The month button reloads the chart with the month's points, which outnumber the week's.
        chart.getView().findViewById(R.id.btn_chart_month).performClick();
        waitFor("the month", () -> trend.getDates().length == month.length());
    }

    @Test
    public void theFloatingDialButtonAsksToCallThePatient() throws Exception {
        SettingsPrefs.setDialButtonOn(RuntimeEnvironment.getApplication(), true);
        openOverview("王建国");
        View dial = dialButton();
        // A down event and an up event at the same point make a tap. After the dialog is
        // confirmed, a call intent with a tel: URI for the patient's number is started.
        touch(dial, MotionEvent.ACTION_DOWN, 10, 10);
        touch(dial, MotionEvent.ACTION_UP, 10, 10);
        assertEquals("确定拨打王建国的电话13900000001吗？", dialogMessage());
        confirm();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    private static ListView firstPage(DetectionMainFragment tab) {
        // The first page holds ten patient rows.
        ListView list = tab.mListView.getRefreshableView();
        waitFor("the first page", () -> rows(list) == 10);
        return list;
    }

    /** Opens the history of the reading's sign; the reading's screen goes to the back, paused. */
    private static HistoryActivity openHistory(DetailActivity detail) {
        click(detail, R.id.btn_history);
        // Pausing by hand puts the reading's screen in the state it has behind the history, which
        // the later resume relies on.
        getInstrumentation().callActivityOnPause(detail);
        return next(detail);
    }

    private static int cellIndex(GridView grid, int signType) {
        // This returns the adapter position of the cell with the sign type, or throws if there is
        // none. Callers also use it as a child index, which holds while the grid shows from its
        // first cell.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((VitalSignRecord) grid.getAdapter().getItem(i)).getSignType() == signType) return i;
        }
        throw new AssertionError("no cell " + signType);
    }

    private static void assertCell(GridView grid, int signType, String value, int color) {
        TextView data = grid.getChildAt(cellIndex(grid, signType)).findViewById(R.id.data_tv);
        assertEquals(value, data.getText().toString());
        assertEquals(grid.getResources().getColor(color), data.getCurrentTextColor());
    }

    private static DetailActivity openCell(DetectionActivity overview, int signType) {
        int i = cellIndex(overview.mGridView, signType);
        // The cell for the sign type is tapped, and the detail screen it starts is returned.
        overview.mGridView.performItemClick(overview.mGridView.getChildAt(i), i, 0);
        return next(overview);
    }

    private JSONObject patient(String ownerId) {
        return server.find("patients", "ownerId", ownerId);
    }

    /** Asks the stand-in server directly, for the values a screen should show. */
    private static JSONObject ask(String endpoint, String json) throws Exception {
        // setDoOutput makes this a POST, and its body is the form field jsonData with the JSON
        // URL-encoded in UTF-8. The whole reply body is parsed as one JSON object.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/api/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("jsonData=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The rows shown (the list's header and footer left out). */
    private static int rows(ListView list) {
        // The adapter count includes header and footer views. For example, 10 patients with one
        // header and one footer give 12, so this returns 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static PatientInfo row(ListView list, int i) {
        // The data index is shifted by the header count to get the adapter position.
        return (PatientInfo) list.getAdapter().getItem(i + list.getHeaderViewsCount());
    }

    private static HealthRecord record(ListView list, int i) {
        return (HealthRecord) list.getAdapter().getItem(i + list.getHeaderViewsCount());
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) names.add(row(list, i).getUserName());
        return names;
    }

    private static View rowView(ListView list, int i) {
        // Child views exist only for visible rows, so the index is also shifted by the first
        // visible position; a row scrolled out of view gives null.
        return list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int drawableOf(View parent, int id) {
        // Robolectric's shadow records the resource id the drawable was created from, so icons can
        // be compared by id.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Draws the view as the screen does after it changed. */
    private static void frame(View v) {
        // The pre-draw pass runs before drawing to a bitmap of the view's size.
        // Bitmap.createBitmap rejects a zero width or height, so the view must already be laid
        // out.
        v.getViewTreeObserver().dispatchOnPreDraw();
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
