/*
 * Drives the advice, template and patient-search screens end to end: each test opens screens with
 * helpers such as openOverview, click, type and next, waits with waitFor for the asynchronous
 * server round trips, then checks both the views and the rows held in the server's tables.
 * Template tests reach the picker through openAdvice and templates, and read its expandable list
 * through groups, titles and tick, which build child views straight from the adapter instead of
 * relying on what is laid out on screen. Search tests go through searchFor, rows and footer, and
 * one of them grows and trims the patients table to control how many results each search returns.
 */
package com.dralelin.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.Activity.SearchActivity.SearchActivity;
import com.dralelin.doctor.model.KeyValue;
import com.dralelin.doctor.model.PatientInfo;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Advice, template and patient search jobs through the stand-in server. */
public class AdviceJobsTest extends JobTest {

    @Test
    public void sendAdviceFromAPatientsOverviewStoresItForThatPatient() throws Exception {
        Activity advice = openAdvice("王建国");
        // Submitting an empty form is refused with the empty-title toast first; the content is
        // only checked once a title exists, so the order of these checks matters to the expected
        // toasts.
        click(advice, R.id.toolbar_action);
        assertEquals(advice.getString(R.string.template_add_null_title), lastToast());
        type(advice, R.id.suggest_title, "复查");
        click(advice, R.id.toolbar_action);
        assertEquals(advice.getString(R.string.template_add_null_content), lastToast());

        type(advice, R.id.suggest_content, "下周一来院复查血压");
        click(advice, R.id.toolbar_action);
        // Sending is asynchronous, so the toast and the table are read only after the screen has
        // finished.
        waitFor("the advice screen to close", advice::isFinishing);
        assertEquals(advice.getString(R.string.send_advice_success), lastToast());
        JSONArray sent = server.table("advices");
        assertEquals(1, sent.length());
        JSONObject a = sent.getJSONObject(0);
        // The four fields are joined so that one assertion checks them all; the advice must be
        // stored under owner 2001 and doctor 1001 with the typed title and content.
        assertEquals("2001 1001 复查 下周一来院复查血压", a.getString("ownerId") + " " + a.getString("doctorId")
                + " " + a.getString("title") + " " + a.getString("content"));
    }

    @Test
    public void pickingATemplateFillsTheAdviceAndReturns() {
        Activity advice = openAdvice("王建国");
        // A title is typed first to show that picking a template appends to it rather than
        // replacing it.
        type(advice, R.id.suggest_title, "注意：");
        click(advice, R.id.select_model_layout);
        Activity picker = templates(advice);
        // Group order matters below: index 2 is 血压 and index 3 is 血糖.
        assertEquals("[心电, 体温, 血压, 血糖, 医疗建议]", groups(picker).toString());
        ExpandableListView list = picker.findViewById(R.id.list);
        // getChildView builds the row for group 2, child 1 directly from the adapter, so the group
        // does not need to be expanded first.
        View row = list.getExpandableListAdapter().getChildView(2, 1, false, null, list);
        assertEquals("血压偏高", ((TextView) row.findViewById(R.id.model_type_title)).getText().toString());
        row.findViewById(R.id.model_type_select).performClick();
        assertTrue(picker.isFinishing());
        // Picking appends the template title and a ';' to the existing title (注意： becomes
        // 注意：血压偏高;), appends the template content plus a newline to the content, and closes the
        // picker.
        assertEquals("注意：血压偏高;", text(advice, R.id.suggest_title));
        assertEquals("近期血压偏高，请低盐饮食，按时服用降压药，每天早晚各测量一次血压。\n", text(advice, R.id.suggest_content));
    }

    @Test
    public void addingATemplateOfAChosenTypeShowsItInTheList() {
        Activity advice = openAdvice("王建国");
        click(advice, R.id.select_model_layout);
        Activity picker = templates(advice);
        click(picker, R.id.add_model);
        Activity add = next(picker);
        type(add, R.id.suggest_title, "控制饮食");
        type(add, R.id.suggest_content, "少吃甜食，饭后散步。");
        click(add, R.id.toolbar_action);
        // With title and content filled but no type chosen, saving is refused with the
        // missing-type toast, so the type is checked before the other two fields.
        assertEquals(add.getString(R.string.template_add_null_type), lastToast());

        click(add, R.id.model_belong_layout);
        PopupWindow popup = latestPopup();
        ListView types = popup.getContentView().findViewById(R.id.sign_listview);
        assertEquals(9, types.getCount());
        // Tapping position 7 closes the popup and shows 血糖; this same template is later stored
        // with type "8".
        types.performItemClick(null, 7, 7);
        assertFalse(popup.isShowing());
        assertEquals("血糖", text(add, R.id.which_type));
        // Once a type is set, clearing the title and then the content shows that both fields are
        // still checked, in that order.
        type(add, R.id.suggest_title, "");
        click(add, R.id.toolbar_action);
        assertEquals(add.getString(R.string.template_add_null_title), lastToast());
        type(add, R.id.suggest_title, "控制饮食");
        type(add, R.id.suggest_content, "");
        click(add, R.id.toolbar_action);
        assertEquals(add.getString(R.string.template_add_null_content), lastToast());

        type(add, R.id.suggest_content, "少吃甜食，饭后散步。");
        click(add, R.id.toolbar_action);
        waitFor("the add screen to close", add::isFinishing);
        assertEquals(add.getString(R.string.save_template_success), lastToast());
        // The picker reloads after the add; group 3 is 血糖, so the new title must appear under it.
        waitFor("the new template in the list", () -> titles(picker, 3).contains("控制饮食"));
        assertEquals("8", server.find("templates", "title", "控制饮食").optString("type"));
    }

    @Test
    public void deletingTickedTemplatesRemovesThemFromTheListAndTheServer() {
        Activity advice = openAdvice("王建国");
        click(advice, R.id.select_model_layout);
        Activity picker = templates(advice);
        // The toolbar_save button of the picker opens the edit screen, which loads its own copy of
        // the templates.
        click(picker, R.id.toolbar_save);
        Activity edit = next(picker);
        waitFor("the templates to edit", () -> groups(edit).size() == 5);
        // Ticking toggles a row: (4,0) is tapped twice and ends up unticked, so only (2,0) and
        // (4,1) are deleted.
        tick(edit, 2, 0);
        tick(edit, 4, 1);
        tick(edit, 4, 0);
        tick(edit, 4, 0);
        click(edit, R.id.del_model);
        waitFor("the edit screen to close", edit::isFinishing);
        assertEquals(edit.getString(R.string.del_template_success), lastToast());
        // Groups 2 and 4 each lose one row, leaving one row in each.
        waitFor("the list without them", () -> titles(picker, 2).size() == 1 && titles(picker, 4).size() == 1);
        assertEquals("[血压偏高]", titles(picker, 2).toString());
        assertEquals("[生活方式]", titles(picker, 4).toString());
        assertNull(server.find("templates", "title", "血压控制良好"));
        assertNull(server.find("templates", "title", "定期复诊"));
        // Only the two ticked templates leave the server's table; every other template remains.
        assertEquals(7, server.table("templates").length());

        click(picker, R.id.toolbar_save);
        Activity again = next(picker);
        waitFor("the templates to edit", () -> groups(again).size() == 5);
        tick(again, 0, 0);
        // From here on the delete endpoint throws, so the next delete request fails on the server
        // side.
        server.route("api/del_template", r -> {
            throw new IllegalStateException("server down");
        });
        click(again, R.id.del_model);
        // A failed delete shows the server_busy toast, keeps the edit screen open and leaves the
        // table unchanged.
        waitFor("the failure", () -> again.getString(R.string.server_busy).equals(lastToast()));
        assertFalse(again.isFinishing());
        assertEquals(7, server.table("templates").length());
    }

    @Test
    public void searchByLabelPagesFiftyAtATimeAndByNameOpensThePatient() throws Exception {
        JSONObject p = server.find("patients", "ownerId", "2001");
        JSONArray patients = server.table("patients");
        JSONArray readings = server.table("readings");
        // n is read once before the loop, so the readings appended for each copy are never scanned
        // again; each of the 60 copies gets ownerId "9"+i, the name 病人i, and copies of every
        // reading of owner 2001.
        for (int i = 0, n = readings.length(); i < 60; i++) {
            patients.put(new JSONObject(p.toString()).put("ownerId", "9" + i).put("userName", "病人" + i));
            for (int j = 0; j < n; j++) {
                JSONObject r = readings.getJSONObject(j);
                if (r.getString("ownerId").equals("2001")) readings.put(new JSONObject(r.toString()).put("ownerId", "9" + i));
            }
        }
        MainActivity main = loginAsDoctor();
        click(main, R.id.toolbar_setting);
        SearchActivity search = next(main);
        AdapterView<?> grid = search.findViewById(R.id.grid_label);
        // The search screen loads its labels asynchronously; eleven must be present before one is
        // looked up by its value.
        waitFor("the labels", () -> grid.getCount() == 11);
        int label = -1;
        for (int i = 0; i < grid.getCount(); i++) if ("高血压".equals(((KeyValue) grid.getItemAtPosition(i)).getValue())) label = i;
        grid.performItemClick(null, label, label);
        ListView results = ((PullToRefreshListView) search.findViewById(R.id.listview_result)).getRefreshableView();
        // A label search shows its first 50 matches and hides the label grid, putting the label
        // text in the search box.
        waitFor("the first page", () -> rows(results).size() == 50);
        assertEquals(View.GONE, search.findViewById(R.id.lay_label).getVisibility());
        assertEquals("高血压", text(search, R.id.edit_search));
        scrollToEnd(results);
        waitFor("the second page", () -> rows(results).size() > 50);
        // Scrolling to the end loads the rest: 50 + 12 = 62 patients carry this label, and the
        // last row is 杨丽.
        assertEquals(62, rows(results).size());
        assertEquals("杨丽", rows(results).get(61));

        // Back returns from the results to the label grid and hides the result list.
        search.onBackPressed();
        assertEquals(View.VISIBLE, search.findViewById(R.id.lay_label).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.listview_result).getVisibility());

        searchFor(search, "病人");
        // The name search matches all 60 copies, and scrolling to the end adds no more rows.
        waitFor("the 60 patients of that name", () -> rows(results).size() == 60);
        scrollToEnd(results);
        waitFor("the end of the list", () -> !"正在加载…".equals(footer(results)));
        assertEquals(60, rows(results).size());

        // Dropping the last 12 patients leaves 62 − 12 = 50 under the label, exactly one full
        // first page.
        for (int i = 0; i < 12; i++) patients.remove(patients.length() - 1);
        search.onBackPressed();
        grid.performItemClick(null, label, label);
        // After the grid tap the first page is full again, so reaching the end asks for a second
        // page that comes back empty.
        waitFor("the 50 patients under the label", () -> rows(results).size() == 50);
        drag(results, 100, results.getHeight() - 5, 100, 5);
        scrollToEnd(results);
        waitFor("the end of the list", () -> !"正在加载…".equals(footer(results)));
        // The empty second page adds nothing, and the list stays visible without the no-result
        // text.
        assertEquals(50, rows(results).size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.listview_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.txt_resutl).getVisibility());

        searchFor(search, "王建国");
        waitFor("the patient of that name", () -> rows(results).equals(List.of("王建国")));
        // The single match sits at position 1, because position 0 holds a row that is not a
        // patient (rows skips it).
        results.performItemClick(null, 1, 1);
        assertEquals("王建国", text(next(search), R.id.txt_username));
    }

    @Test
    public void aNameSearchThatFindsNothingOrFailsSaysSoUntilBackOrClear() {
        MainActivity main = loginAsDoctor();
        click(main, R.id.toolbar_setting);
        SearchActivity search = next(main);
        waitFor("the labels", () -> ((AdapterView<?>) search.findViewById(R.id.grid_label)).getCount() == 11);
        TextView message = search.findViewById(R.id.txt_resutl);
        searchFor(search, "李四");
        waitFor("the no-result text", () -> message.getVisibility() == View.VISIBLE);
        // The no-result text quotes the searched name after a space inside the quotation marks.
        assertEquals("没有查找到“ 李四”相关结果", message.getText().toString());
        search.onBackPressed();
        assertEquals(View.VISIBLE, search.findViewById(R.id.lay_label).getVisibility());
        assertEquals(View.GONE, message.getVisibility());

        // The search endpoint now throws, and the failure shows the same no-result text as an
        // empty search.
        server.route("api/search_users_request", r -> {
            throw new IllegalStateException("server down");
        });
        searchFor(search, "王建国");
        waitFor("the failure text", () -> message.getVisibility() == View.VISIBLE);
        assertEquals("没有查找到“ 王建国”相关结果", message.getText().toString());
        // Tapping the clear icon, like Back, shows the label grid again and hides the message.
        click(search, R.id.icon_clear);
        assertEquals(View.VISIBLE, search.findViewById(R.id.lay_label).getVisibility());
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void offlineTheSearchScreenShowsTheCachedLabels() {
        MainActivity main = loginAsDoctor();
        click(main, R.id.toolbar_setting);
        SearchActivity online = next(main);
        waitFor("the labels", () -> ((AdapterView<?>) online.findViewById(R.id.grid_label)).getCount() == 11);
        // The first, online visit loads the eleven labels; the cancel button then closes that
        // screen.
        click(online, R.id.btn_cancel);
        assertTrue(online.isFinishing());
        // Clearing the active network makes the second visit run with no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(main, R.id.toolbar_setting);
        SearchActivity offline = next(main);
        AdapterView<?> grid = offline.findViewById(R.id.grid_label);
        // With no connection the grid still shows all eleven labels, in the same order, from the
        // first visit.
        assertEquals(11, grid.getCount());
        assertEquals("心电异常", ((KeyValue) grid.getItemAtPosition(0)).getValue());
        grid.performItemClick(null, 0, 0);
        // Tapping a label while offline only shows the check_net toast.
        assertEquals(offline.getString(R.string.check_net), lastToast());
    }

    /** Opens the overview of the patient from the detection tab, then its advice screen. */
    private static Activity openAdvice(String name) {
        Activity overview = openOverview(name);
        // The bottom button of the patient overview opens the advice screen, which next returns.
        click(overview, R.id.btn_bottom);
        return next(overview);
    }

    /** Types the name into the search box and presses the keyboard's search key. */
    private static void searchFor(SearchActivity search, String name) {
        type(search, R.id.edit_search, name);
        ((EditText) search.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The text of the list's footer while it shows, or "". */
    private static String footer(ListView list) {
        // The footer is the adapter's last item; its first child is the layout that holds the
        // status text as its second child, and that layout is hidden when nothing is loading.
        ViewGroup content = (ViewGroup) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
        return content.getVisibility() == View.VISIBLE ? ((TextView) content.getChildAt(1)).getText().toString() : "";
    }

    private static Activity templates(Activity advice) {
        Activity picker = next(advice);
        // The list becomes visible only once the templates have loaded, so callers can read groups
        // and rows right away.
        waitFor("the templates", () -> picker.findViewById(R.id.list).getVisibility() == View.VISIBLE);
        return picker;
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object o = list.getItemAtPosition(i);
            // Only PatientInfo items count, so header and footer rows of the pull-to-refresh list
            // are skipped.
            if (o instanceof PatientInfo) names.add(((PatientInfo) o).getUserName());
        }
        return names;
    }

    private static List<String> groups(Activity a) {
        ExpandableListAdapter adapter = ((ExpandableListView) a.findViewById(R.id.list)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        // A null adapter gives an empty list rather than an error, so waitFor can poll before the
        // screen has loaded.
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) names.add(String.valueOf(adapter.getGroup(g)));
        return names;
    }

    private static List<String> titles(Activity a, int group) {
        ExpandableListView list = a.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(group); c++) {
            // Each child row is built from the adapter, so the titles of collapsed groups can be
            // read as well.
            View row = list.getExpandableListAdapter().getChildView(group, c, false, null, list);
            titles.add(((TextView) row.findViewById(R.id.model_type_title)).getText().toString());
        }
        return titles;
    }

    /** Taps a template row of the edit screen. */
    private static void tick(Activity edit, int group, int child) {
        ExpandableListView list = edit.findViewById(R.id.list);
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        // performItemClick needs the flat list position, so the group and child are packed and
        // then converted to it.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // performItemClick returns false when no item-click listener handled the tap, which fails
        // the test.
        if (!list.performItemClick(row, flat, flat)) fail("row not tapped");
    }
}
