/*
 * Drives the pull-to-refresh list of consult places to pick from. The constructor binds the
 * adapter and listeners and requests page 1; each page comes back as an AddressListResult event,
 * which replaces the list or, during a load-more, appends to it. Pull-to-refresh and the index-5
 * StringDataResult restart from page 1, while an idle scroll at the bottom asks for the next page.
 * The flags hasMore and requesting are shared by the event handler and the scroll listener and
 * decide whether another page may be requested. Picking a row or going back finishes the activity
 * with result code 1.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity.NewPlaceActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.AddressListResult;
import com.dralelin.doctor.event.StringDataResult;
import com.dralelin.doctor.model.Address;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;
import com.dralelin.pull_to_refresh_expandablelist.CommonFooterView;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshBase;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public class SelectPlacePresenter implements AbsListView.OnScrollListener, SelectPlaceView, PullToRefreshBase.OnRefreshListener {
    private SelectPlaceActivity activity;
    DoctorApi api;
    PullToRefreshListView listView;
    TextView emptyView;
    SelectPlaceAdapter adapter;
    /**
     * Starts false, so scrolling loads nothing until a full page arrives; the result handler sets
     * it from the page size and clears it on an empty load-more page.
     */
    private boolean hasMore;// 是否还有更多数据
    /**
     * Cleared by onRefresh and by the reload event; while it stays true, every arriving page is
     * appended instead of replacing the list.
     */
    private boolean loadingMore;// 正在加载更多数据
    /**
     * True from the moment a request is sent until its AddressListResult arrives; loadPage leaves
     * it false when offline, and the scroll listener relies on that to undo its page step.
     */
    private boolean requesting;// 请求进行中

    /**
     * page is the last page requested; pageSize is sent with each request and also compared with
     * the returned count to decide hasMore.
     */
    private int page = 1, pageSize = 20;

    public SelectPlacePresenter(SelectPlaceHost host) {
        activity = host.getActivity();
        api = new DoctorApi(activity);
        listView = activity.listView;
        emptyView = activity.res_msg;
        // The adapter gets the activity's current addressId so that entry is drawn as selected.
        adapter = new SelectPlaceAdapter(activity, activity.addressId);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnRefreshListener(this);
        listView.setState(CommonFooterView.State.RESET);
        loadPage(page);
    }

    /**
     * Without a network only a toast is shown and no request is sent, so no AddressListResult
     * follows; the refresh indicator is reset here, and the footer by the scroll listener.
     */
    private void loadPage(int page) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showNetError();
            listView.onRefreshComplete();
        } else {
            requesting = true;
            api.fetchConsultPage(page, pageSize);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.toolbar_save://添加地址
                NewPlaceActivity.start(activity);
                break;
        }
    }

    @Override
    public void onEventMainThread(AddressListResult result) {
        // Footer and refresh indicator are cleared for every response, success or not; a full page
        // turns the footer back to RESET below.
        listView.setState(CommonFooterView.State.HIDE);
        listView.onRefreshComplete();//结束刷新
        requesting = false;
        if (result.isSuccess()) {
            // An empty page during load-more only ends paging and keeps the rows already shown; an
            // empty first page swaps the list for the empty view, with the server's message or the
            // default text.
            if (loadingMore && (null == result.getAddresses() || result.getAddresses().size() <= 0)) {
                hasMore = false;// 没有更多数据
            } else if (null == result.getAddresses() || result.getAddresses().size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(result.getErrorMsg()))
                    emptyView.setText(result.getErrorMsg());
                else
                    emptyView.setText("未设置预约地点，请新建地点");
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // Example with pageSize 20: a count of 20 keeps hasMore true and the footer RESET,
                // while a count of 7 marks this as the last page.
                if (result.getCount() < pageSize) {
                    hasMore = false;// 没有更多数据
                    listView.setState(CommonFooterView.State.HIDE);
                } else {
                    hasMore = true;// 还有更多数据
                    listView.setState(CommonFooterView.State.RESET);
                }
                if (!loadingMore) {//刷新功能
                    adapter.setData(result.getAddresses());
                } else {
                    adapter.addData(result.getAddresses());
                }

            }
        } else {
            // A failed response shows the empty view and hides the list, whether it came from a
            // fresh load or a load-more.
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(result.getErrorMsg()))
                emptyView.setText(result.getErrorMsg());
            else
                emptyView.setText("未设置预约地点，请新建地点");
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions count one leading row before the adapter's items, so position 0 is ignored and
        // position 1 maps to adapter item 0.
        if (position >= 1) {
            Address address = (Address) adapter.getItem(position - 1);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("address", address.getAddress());
            bundle.putString("addressId", address.getId());
            intent.putExtras(bundle);
            // Result code 1 with the chosen address text and id; onBackPressed sends the same code
            // with empty strings, so only the empty addressId marks a cancel.
            activity.setResult(1, intent);
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("address", "");
        bundle.putString("addressId", "");
        intent.putExtras(bundle);
        activity.setResult(1, intent);
        activity.finish();
    }

    @Override
    public void onEventMainThread(StringDataResult result) {
        // Reloads from page 1; other indexes are ignored.
        if (result.getIndex() == 5) { //重新拉取列表
            loadingMore = false;
            page = 1;
            loadPage(page);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadingMore = false;
        page = 1;
        loadPage(page);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 当ListView处于底部的时候，如果还有更多数据，就拉取更多数据来填充
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && !hasMore) {//当最后一条可见，且没有更多数据，设置加载结束
            listView.setState(CommonFooterView.State.HIDE);
        } else if (view.getLastVisiblePosition() == (view.getCount() - 1) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 判断是否应该自动载入更多条目
            if (hasMore && !requesting) { // 如果还有更多数据条目
                loadingMore = true;
                listView.setState(CommonFooterView.State.LOADING);
                // Example: on page 1 this asks for page 2; if loadPage found no network,
                // requesting is still false, so page returns to 1 and the footer resets, letting
                // the next idle scroll retry.
                page += 1;
                loadPage(page);
                if (!requesting) { // 未发出请求
                    page -= 1;
                    listView.setState(CommonFooterView.State.RESET);
                }
            } else if (!hasMore) {

                listView.setState(CommonFooterView.State.HIDE);
            }

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
