/*
 * Runs the main patient list: paged loading per filter (all, VIP, remark), pull-to-refresh,
 * load-more on scroll, filter switching through a radio group, item clicks that open the detection
 * screen, and updates after a remark edit. Requests go out through DoctorApi and their answers
 * arrive as event callbacks, so the list changes inside onEventMainThread. pageIndex, filterType,
 * isRefreshing and hasMore are shared between the trigger methods and the result handler. The
 * triggers set them before a request, and the handler reads them to decide between appending and
 * replacing. remarkCache keeps the latest merged result for each filter, so switching back to a
 * filter can be answered without a request.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daimajia.swipe.util.Attributes;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.DetectionActivity.DetectionActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.event.SimpleResult;
import com.dralelin.doctor.event.UserListResult;
import com.dralelin.doctor.model.PatientInfo;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;
import com.dralelin.pull_to_refresh_expandablelist.CommonFooterView;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshBase;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 检测内容主页面列表及搜索内容控制模块
 */
public class RecordListPresenter implements AbsListView.OnScrollListener, DetectionDetailListView, PullToRefreshBase.OnRefreshListener {

    private static final String TAG = RecordListPresenter.class.getCanonicalName();
    private MainActivity activity;
    DoctorApi requestHelper;
    private PullToRefreshListView listView;
    private TextView emptyText;
    DetectionHistoryAdapter adapter;
    // 当前页码及一页返回的用户数
    private int pageIndex = 1;
    /**
     * Also the threshold for hasMore: a response with fewer users than this ends paging.
     */
    private int pageSize = 10;
    // 是否有更多记录
    private boolean hasMore;
    /**
     * Set true by a load-more scroll and false by pull-to-refresh or a filter switch; while true,
     * results for the current filter are appended instead of replacing the list.
     */
    private boolean isRefreshing;
    // 过滤条件
    private String doctorId = "";
    // 过滤类型, 默认为全部 0； 1:vip; 2:备注
    private int filterType = 0;
    /**
     * Raw map keyed by the boxed filter type (0, 1, 2), holding the latest UserListResult for that
     * filter with every page loaded so far merged into its user list.
     */
    private HashMap remarkCache = new HashMap();

    public RecordListPresenter(DetectionMainView mainListViews) {
        this.activity = mainListViews.getMainActivity();
        //data request helper
        requestHelper = new DoctorApi(activity);
        this.listView = mainListViews.getListView();
        this.emptyText = mainListViews.getResultView();
        // The doctor id sent with page requests is the current doctor's.
        this.doctorId = UserInfo.getInstance().getDoctorId();
        //默认加载当前医生下的所有客户
        loadRecords(filterType, pageIndex);
        //get records view
        adapter = new DetectionHistoryAdapter(activity);
        listView.setAdapter(adapter);

        //使用手风琴方式展开
        adapter.setMode(Attributes.Mode.Single);
        //监听listview的滑动状态
        listView.setOnScrollListener(this);
        listView.setOnRefreshListener(this);
        // The footer starts hidden, and the result handler hides it again after every handled
        // response.
        listView.setState(CommonFooterView.State.HIDE);
    }

    /**
     * Without a network connection nothing is requested, and the list is replaced by the
     * check-network message.
     */
    private void loadRecords(int filterType, int pageNo) {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            //默认加载当前医生下的所有客户
            requestHelper.fetchPatientPage(doctorId, filterType, pageNo, pageSize);
        } else {
            showMessage(activity.getResources().getString(R.string.check_net));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every filter switch starts again from page 1 in replace mode.
        pageIndex = 1;
        isRefreshing = false;
        switch (checkedId) {
            case com.dralelin.doctor.R.id.all_radio:
                filterType = 0;
                break;
            case com.dralelin.doctor.R.id.vip_radio:
                filterType = 1;
                break;
            case com.dralelin.doctor.R.id.remark_radio:
                filterType = 2;
                break;
        }

        // A cached, non-empty list is re-posted through the event bus and handled like a fresh
        // result, paging on after its last page. A cached empty list triggers a new request instead.
        if (remarkCache.get(filterType) != null && ((UserListResult) remarkCache.get(filterType)).getUserList() != null &&
                ((UserListResult) remarkCache.get(filterType)).getUserList().size() != 0) {
            // Rounds up to the number of full or partial pages already cached, e.g. 23 cached
            // users with pageSize 10 gives (23 + 9) / 10 = 3, so the next load-more asks for page
            // 4.
            pageIndex = (((UserListResult) remarkCache.get(filterType)).getUserList().size() + pageSize - 1) / pageSize;
            // The cached object itself is posted, so the result handler recomputes hasMore from
            // its user count and writes it back into remarkCache.
            EventBus.getDefault().post(remarkCache.get(filterType));
        } else {
            loadRecords(filterType, pageIndex);
        }
        adapter.reset();
        resetListScroll();
    }

    /**
     * Turning stackFromBottom on and then off forces the inner list to lay out again from the top,
     * so the newly selected filter doesn't inherit the old scroll offset.
     */
    private void resetListScroll() {
        ListView list = listView.getRefreshableView();
        if (!list.isStackFromBottom()) {
            list.setStackFromBottom(true);
        }
        list.setStackFromBottom(false);
    }

    //fillRemark result
    @Override
    public void onEventMainThread(SimpleResult simpleResult) {
        // The remark dialog's progress indicator is closed first, for both success and failure.
        adapter.remarkDialog.progressDialog.dismiss();
        if (!simpleResult.isSuccess()) {
            com.dralelin.doctor.util.ToastUtils.showToast(simpleResult.getErrorMsg());
        } else {
            // After a remark change, the other two filters' cached lists may hold the old remark,
            // so they are dropped and fetched again when next selected; the current filter's cache
            // is kept.
            ToastUtils.showToast("修改备注成功");
            //只更新当前模块的缓存
            if (filterType == 0) {
                remarkCache.remove(1);
                remarkCache.remove(2);
            } else if (filterType == 1) {
                remarkCache.remove(0);
                remarkCache.remove(2);
            } else if (filterType == 2) {
                remarkCache.remove(1);
                remarkCache.remove(0);
            }

            // The edited patient is located by the adapter's swiped position; the bounds check
            // skips the update when no row is swiped (-1) or the list is now shorter. The new
            // remark text comes from the result's tag.
            if (adapter.getItems() != null && adapter.getSwipedPosition() != -1 && adapter.getItems().size() > adapter.getSwipedPosition()) {
                ((PatientInfo) adapter.getItems().get(adapter.getSwipedPosition())).setRemark(simpleResult.getTag());
                adapter.notifyDataSetChanged();
            }
        }
    }

    //userList result
    @Override
    public void onEventMainThread(UserListResult result) {
        //忽略该类型的结果及非当前过滤条件的结果
        if (result.getType() == UserListResult.MODE_SEARCH) {
            // Search-mode results are not handled here; only page results update this list.
            return;
        }
        // getPageNo carries the filter type here, so results for a filter that is no longer
        // selected are dropped; a failure carries no filter type and is always shown.
        if (result.isSuccess() && filterType != result.getPageNo()) {
            return;
        }
        // Both the footer and the pull-to-refresh indicator are stopped for every result that gets
        // past the checks above, including failures.
        listView.setState(CommonFooterView.State.HIDE);
        listView.onRefreshComplete();
        if (!result.isSuccess()) {
            // On failure the user name field carries the error text, which is shown in place of
            // the list.
            showMessage(result.getUserName());
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // 每次请求返回的用户数小于pageSize, 即没有更多用户了
            if (result.getUserCount() < pageSize) {
                // E.g. with pageSize 10, a response of 7 users sets hasMore false, while 10 users
                // keeps it true so reaching the end loads the next page.
                hasMore = false;
            } else {
                hasMore = true;
            }
            // 加载更多时, 为防止旧的请求影响新选中item的结果, 仅在选中项未切换时追加数据
            if (isRefreshing && adapter.getSelectedPosition() == result.getPageNo()) {
                // The adapter's selected position holds the filter type of its current content, so
                // a late load-more page for another filter replaces the list instead of being
                // mixed in.
                adapter.addItems(result.getUserList());
                if (remarkCache.containsKey(result.getPageNo())) {
                    // The cached list is extended with the new page and set on the incoming
                    // result, so the put below stores all pages loaded so far, not just this one.
                    List userList = ((UserListResult) remarkCache.get(result.getPageNo())).getUserList();
                    userList.addAll(result.getUserList());
                    result.setUserList(userList);
                }
            } else {
                adapter.replaceItems(result.getUserList());
            }
            // Records which filter the adapter's content now belongs to, for the append check
            // above.
            adapter.setSelectedPosition(result.getPageNo());
            // 更新缓存
            remarkCache.put(result.getPageNo(), result);
            // 判断搜索结果数量
            if (adapter.getItems() == null || adapter.getItems().size() == 0) {
                // The reason is shown only when the adapter is empty after the update.
                showEmptyReason(result);
            }
        }
    }

    /**
     * Picks the empty-list message from the result's available code: 1, 2 and 0 each have their
     * own text, and any other value gets a generic refresh-later text.
     */
    private void showEmptyReason(UserListResult result) {
        if (result.getAvailable() == 1) {
            showMessage(activity.getResources().getString(R.string.no_user_msg));
        } else if (result.getAvailable() == 2) {
            showMessage(activity.getResources().getString(R.string.no_data_unchecked));
        } else if (result.getAvailable() == 0) {
            showMessage("审核未通过，暂不能登录");
        } else {
            showMessage("界面优化中，请稍后刷新！");
        }
    }

    private void showMessage(String message) {
        // Hides the list and shows the message in its place; the next successful result reverses
        // this.
        listView.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position 0 is treated as a non-item row, so adapter item n sits at list position n + 1.
        if (position > 0) {
            PatientInfo user = (PatientInfo) adapter.getItems().get(position - 1);
            // The patient is marked checked the first time it is opened, and the row is redrawn to
            // show that.
            if (!user.isChecked()) {
                ((PatientInfo) adapter.getItems().get(position - 1)).setChecked(true);
                adapter.notifyDataSetChanged();
            }
            // The patient is saved in UserPrefs and also passed serialized under "model" inside a
            // bundle stored as "bundle".
            UserPrefs.getInstance(activity).saveUser(user);
            Intent intent = new Intent(activity, DetectionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", user);
            intent.putExtra("bundle", bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Pull-to-refresh reloads page 1 of the current filter and replaces the list.
        isRefreshing = false;
        pageIndex = 1;
        loadRecords(filterType, pageIndex);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑动到底部且还有更多记录时加载下一页
        if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == 0 && hasMore) {
            // Runs only when scrolling stops (state 0 is SCROLL_STATE_IDLE) with the last row
            // visible and the previous response reporting more users.
            isRefreshing = true;
            // pageIndex advances before the request, so it always names the page most recently
            // requested.
            pageIndex++;
            loadRecords(filterType, pageIndex);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        return;
    }
}
