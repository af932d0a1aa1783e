/*
 * Drives a paged, pull-to-refresh history list: it asks DoctorApi for pages of 50 records, turns
 * each PageListResult into list rows or an error message, and opens DetailActivity for a tapped
 * row. loadHistory only sends the request, and the reply is expected to arrive later as a
 * PageListResult passed to handleHistoryEvent. pageNo, loadingMore, hasMoreData and refresh are
 * shared by the scroll, refresh and result handlers. An idle scroll to the bottom raises pageNo
 * and sets loadingMore, and a failure or an offline request takes the page number back.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.Activity.DetectionActivity.HistoryActivity;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.event.PageListResult;
import com.dralelin.doctor.model.HealthRecord;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;
import com.dralelin.pull_to_refresh_expandablelist.CommonFooterView;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshBase;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public class DetectionDetailListPresenter implements
        AbsListView.OnScrollListener,
        HistoryPresenter,
        PullToRefreshBase.OnRefreshListener {
    /**
     * One-based page index sent with each request: reset to 1 on refresh, raised before a
     * load-more and lowered again when that load-more fails.
     */
    private int pageNo = 1;
    /**
     * A reply shorter than this many records ends paging.
     */
    private int pageSize = 50;
    PullToRefreshListView listView;
    TextView emptyView;
    HistoryItemAdapter adapter;
    HistoryActivity activity;
    /**
     * Set by a bottom scroll so the next reply is appended rather than replacing the rows. Failure
     * and pull-to-refresh clear it, but a successful append leaves it set.
     */
    private boolean loadingMore;
    /**
     * Starts false, so scrolling to the bottom only hides the footer until a full page has
     * arrived.
     */
    private boolean hasMoreData;
    DoctorApi dataLoader;
    /**
     * Last value passed to loadHistory. When it is true, a reply replaces the rows and a failure
     * shows the error text even during a load-more.
     */
    private boolean refresh = true;

    public DetectionDetailListPresenter(HistoryView view) {
        this.activity = view.getHistoryActivity();
        this.dataLoader = new DoctorApi(activity);
        listView = view.getHistoryList();
        emptyView = view.getMsgView();
        adapter = new HistoryItemAdapter(activity);
        // The presenter registers itself as both the scroll listener and the refresh listener, so
        // all paging decisions run through this one object.
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnRefreshListener(this);
        //set footer
        listView.setState(CommonFooterView.State.RESET);
    }

    @Override
    public void loadHistory(int signType, boolean refresh) {
        this.refresh = refresh;
        // A false value keeps pageNo wherever the caller left it. This is how both onRefresh
        // (already reset to 1) and a load-more (already raised) pick their page.
        if (refresh) pageNo = 1;
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The owner id and GId come from UserPrefs on every call, together with signType,
            // pageNo and pageSize.
            dataLoader.fetchHistoryPage(UserPrefs.getInstance(activity).getOwnerId(), UserPrefs.getInstance(activity).getGId(), signType, pageNo, pageSize);
        } else {
            // Offline during a load-more: undo the earlier pageNo++ so the same page is asked for
            // again. For example, page 3 requested offline goes back to 2.
            if (loadingMore && !refresh) {
                pageNo--;
                loadingMore = false;
            }
            // Stop the pull spinner and reset the footer, so the list is not left in a loading
            // state when no request was sent.
            listView.onRefreshComplete();
            listView.setState(CommonFooterView.State.RESET);
            ToastUtils.showNetError();
        }
    }

    @Override
    public void handleHistoryEvent(PageListResult obj) {
        // The footer is hidden first, and it is only set back to RESET further down when a full
        // page arrives.
        listView.setState(CommonFooterView.State.HIDE);
        listView.onRefreshComplete();

        if (!obj.isSuccess()) {
            // A failed load-more keeps the rows already shown: it rolls pageNo back, clears
            // loadingMore and only shows the error as a toast.
            if (loadingMore && !refresh) {
                pageNo--;
                loadingMore = false;
                ToastUtils.showToast(obj.getErrorMsg());
                return;
            }
            // Any other failure swaps the list for the error text.
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyView.setText(obj.getErrorMsg());
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            int count = obj.getCount();

            // For example, 37 of 50 records sets hasMoreData to false, so the next bottom scroll
            // only hides the footer. Exactly 50 keeps paging on, even if the following page turns
            // out empty.
            if (count < pageSize) {
                hasMoreData = false;
                listView.setState(CommonFooterView.State.HIDE);
            } else {
                hasMoreData = true;
                //set footer
                listView.setState(CommonFooterView.State.RESET);
            }
            // Append for a load-more, replace otherwise. Because onRefresh clears loadingMore
            // before it reloads, a pull-to-refresh replaces the rows.
            if (loadingMore && !refresh) {
                adapter.addData(obj.getDataList());
            } else {
                adapter.setData(obj.getDataList());
            }
        }

    }

    @Override
    public void handleItemClick(AdapterView parent, View view, int position, long id) {
        // List positions run one ahead of the adapter: position 0 opens nothing, and position 3
        // maps to adapter item 2.
        if (position > 0) {
            HealthRecord record = (HealthRecord) adapter.getItem(position - 1);
            Intent intent = new Intent(activity, DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("signType", record.getType());
            bundle.putString("signName", activity.getSignName());
            // Records of type 9 send their launch date-time under the "id" key instead of their
            // id.
            if (record.getType() == 9) {
                bundle.putString("id", record.getLaunchDateTime());
            } else {
                bundle.putString("id", record.getId());
            }
            // Everything is packed into one Bundle stored under the "bundle" extra, so the
            // receiving activity must read it from there.
            bundle.putBoolean("hideBtnHistory", true);
            intent.putExtra("bundle", bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Restarts at page 1 with loadingMore cleared but passes refresh=false. The reply replaces the
     * rows because loadingMore is false, not because of the refresh flag.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        this.loadingMore = false;
        this.pageNo = 1;
        loadHistory(activity.getSignType(), false);
    }

    /**
     * 滚动状态改变时调用
     *
     * @param view
     * @param scrollState
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // AbsListView自身所带的滚动常量
        // SCROLL_STATE_IDLE: listview 处于停滞状态
        // SCROLL_STATE_TOUCH_SCROLL: 滚动但是并没有fling操作
        // SCROLL_STATE_FLING:  猛的滑动后抬起手指，屏幕出于滚动状态
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && !hasMoreData) {
            //已经没有数据了，hide footerView
            listView.setState(CommonFooterView.State.HIDE);
        } else if (view.getLastVisiblePosition() == (view.getCount() - 1) && scrollState == SCROLL_STATE_IDLE) {
            //last one and state is idle
            if (hasMoreData) {
                //还有下一页
                this.loadingMore = true;
                //set footer
                listView.setState(CommonFooterView.State.LOADING);
                // The page number goes up before the request; a failed or offline request
                // takes it back.
                pageNo++;
                //load more data
                loadHistory(activity.getSignType(), false);
            } else {
                listView.setState(CommonFooterView.State.HIDE);
            }
        }
    }

    /**
     * ListView滚动时一直调用
     *
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
