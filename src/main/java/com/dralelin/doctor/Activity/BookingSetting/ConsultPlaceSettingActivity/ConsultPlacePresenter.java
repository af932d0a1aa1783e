/*
 * Drives the consult-place list screen. It takes the activity's list and empty-message views,
 * attaches a PlaceAdapter, and requests pages of addresses through DoctorApi. The activity
 * forwards result events to onEventMainThread, which either replaces the rows or appends them,
 * depending on loadingMore. The scroll listener, the refresh listener and the result handler share
 * page, loadingMore and hasMore. A load more sets the flag and increments page before fetching,
 * and a failure steps page back.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity.NewPlaceActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AddressListResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;
import com.dralelin.pull_to_refresh_expandablelist.CommonFooterView;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshBase;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public class ConsultPlacePresenter implements PullToRefreshBase.OnRefreshListener, AbsListView.OnScrollListener,ConsultPlaceView {

    DoctorApi dataManager;

    PullToRefreshListView listView;

    TextView emptyView;

    // 当前页
    private int page = 1;
    // 每页保存条数
    private int pageSize = 50;

    // 是否正在加载更多中
    private boolean loadingMore;
    // 是否有更多可以加载
    private boolean hasMore;

    PlaceAdapter adapter;

    private ConsultPlaceSettingActivity activity;

    /**
     * Reads listView and res_msg from the activity, so the activity's views must already be
     * injected. It also sends the first page request before returning.
     */
    public ConsultPlacePresenter(ConsultPlaceHost host) {

        activity = host.getActivity();
        dataManager = new DoctorApi(activity);

        listView = activity.listView;
        emptyView = activity.res_msg;
        adapter = new PlaceAdapter(activity);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(ConsultPlacePresenter.this);
        listView.setOnRefreshListener(ConsultPlacePresenter.this);
        listView.setState(CommonFooterView.State.RESET);

        loadData();
    }

    /**
     * 加载地址列表
     */
    private void loadData() {
        // Without a network, only a toast is shown and no result event follows, so the refresh
        // indicator and footer are reset here.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showNetError();
            listView.onRefreshComplete();
            listView.setState(CommonFooterView.State.RESET);
            if (loadingMore) {
                // Undoes the increment made in onScrollStateChanged, so the next scroll asks for
                // the same page again.
                page--;
            }
        } else {
            dataManager.fetchConsultPage(page, pageSize);
        }
    }


    @Override
    public void onClick(View view) {
        // toolbar_back closes the screen; toolbar_save, which the activity labels as the create
        // button, opens the new-place screen.
        switch (view.getId()) {
            case R.id.toolbar_back:
                activity.finish();
                break;
            case R.id.toolbar_save:
                NewPlaceActivity.start(activity);
                break;
        }
    }

    @Override
    public void onEventMainThread(AddressListResult result) {
        // The footer is hidden and the pull indicator stopped for every result; the footer comes
        // back below only when a full page suggests more rows.
        listView.setState(CommonFooterView.State.HIDE);
        listView.onRefreshComplete();
        // An empty successful page is treated like an error and shows the empty message, except
        // during load more, where the loaded rows stay visible.
        if (result.isSuccess() && result.getAddresses() != null && result.getAddresses().size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // A page shorter than pageSize is the last one. With pageSize 50, a count of 12 sets
            // hasMore false, while a count of 50 keeps the footer for another page.
            if (result.getCount() < pageSize) {
                hasMore = false;
                listView.setState(CommonFooterView.State.HIDE);
            } else {
                hasMore = true;
                listView.setState(CommonFooterView.State.RESET);
            }

            // A first load or refresh replaces the rows; a scroll-triggered load appends them
            // after the existing ones.
            if (!loadingMore) {
                adapter.setData(result.getAddresses());
            } else {
                adapter.addData(result.getAddresses());
            }
        } else if (loadingMore) {
            // On success the empty next page ends paging. On failure, page goes back by one so
            // that scrolling again retries that page.
            if (result.isSuccess()) {
                hasMore = false;
            } else {
                page--;
                if (!TextUtils.isEmpty(result.getErrorMsg())) {
                    ToastUtils.showToast(result.getErrorMsg());
                }
            }
        } else {
            // Reached only on a first load or a refresh. The whole list is swapped for the
            // message, and the server's error text takes precedence over the default prompt.
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(result.getErrorMsg())){
                emptyView.setText(result.getErrorMsg());
            } else {
                emptyView.setText("未设置预约地点，请新建地点");
            }
        }
    }

    @Override
    public void onEventMainThread(StringDataResult result) {
        // The index tells which request the event answers. 6 only shows a toast, while 7 and 5
        // reset paging and reload from page 1, as a refresh would.
        if (result.getIndex() == 6) {
            if (result.isSuccess()) {
                ToastUtils.showToast("设置成功");
            } else {
                ToastUtils.showToast("设置失败");
            }
        } else if(result.getIndex() == 7){
            loadingMore = false;
            page = 1;
            loadData();
        } else if(result.getIndex() == 5){
            loadingMore = false;
            page = 1;
            loadData();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A pull-to-refresh always restarts at page 1 in replace mode and drops any load-more
        // state.
        loadingMore = false;
        page = 1;
        loadData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // When the last row is visible and hasMore is false, the footer is simply hidden. If more
        // exists and scrolling has stopped at the last row, it switches to load-more mode, shows
        // the loading footer and requests the next page, e.g. page 1 becomes 2.
        if ((view.getLastVisiblePosition() == (view.getCount() - 1)) && !hasMore) {
            listView.setState(CommonFooterView.State.HIDE);
        } else if ((view.getLastVisiblePosition() == (view.getCount() - 1)) && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {
            if (hasMore) {
                loadingMore = true;
                listView.setState(CommonFooterView.State.LOADING);
                page++;
                loadData();
            } else {
                listView.setState(CommonFooterView.State.HIDE);
            }
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
