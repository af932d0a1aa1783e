/*
 * Drives the booking order list for three order types (0, 1, 2) picked by radio buttons: it
 * requests pages through DoctorApi, caches each type's loaded orders in dataByType, and shows the
 * checked type in the adapter. loadPage returns nothing; the list changes only in
 * onEventMainThread(OrderListResult), which the hosting view forwards from EventBus. The scroll,
 * pull-to-refresh and radio handlers share pageIndex, isLoadingMore, isRefreshing and hasMore with
 * the result handler, so each trigger sets them before it calls loadPage.
 */
package com.dralelin.doctor.Fragment.BookingFragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.BookingActivity.BookingDetailActivity;
import com.dralelin.doctor.Activity.MainActivity.MainActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.event.IntHolder;
import com.dralelin.doctor.event.OrderListResult;
import com.dralelin.doctor.model.Appointment;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.pull_to_refresh_expandablelist.CommonFooterView;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshBase;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class BookingListPresenter implements AbsListView.OnScrollListener,PullToRefreshBase.OnRefreshListener{


    private static final String TAG = BookingListPresenter.class.getCanonicalName();

    private MainActivity activity; //与V交互

    private PullToRefreshListView listView;
    private ProgressBar loadingView;

    private TextView emptyView;


    /**
     * 1-based page of the checked type that was last requested; it moves up before a load-more
     * request and moves back if that request fails.
     */
    private int pageIndex = 1;//设置默认页码
    private boolean isLoadingMore;
    private boolean hasMore;
    private int pageSize = 20;
    private String doctorId = "";

    OrderListAdapter adapter;

    DoctorApi api;

    private int currentType = 0;

    boolean isRefreshing = false;


    /**
     * Keyed by type 0, 1 or 2; each value is the first non-empty OrderListResult received for that
     * type, whose order list is later replaced or appended to in place.
     */
    private HashMap dataByType = new HashMap(); //存放已经加载的数据，每个type的数据

    private HashMap pagesByType = new HashMap();

    public BookingListPresenter(BookingView view){
        this.activity = view.getMainActivity();
        api = new DoctorApi(activity);
        listView = view.getListView();
        emptyView = view.getResultText();
        loadingView = view.getLoadingView();

        this.doctorId = UserInfo.getInstance().getDoctorId();

        // The first fetch is type 0, page 1, which matches the starting values of currentType and
        // pageIndex.
        loadPage(currentType, pageIndex);

        adapter = new OrderListAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnRefreshListener(this);
        listView.setState(CommonFooterView.State.HIDE);
    }

    /**
     * When offline, no request is made and the list is replaced by the check_net message.
     */
    private void loadPage(int type, int page)
    {
        if (NetworkUtil.isNetworkAvailable(this.activity))
        {
            api.fetchOrdersByStatus(type, page, pageSize);
        }else{
            showMessage(activity.getResources().getString(R.string.check_net));
        }
    }


    /**
     * An unknown checkedId leaves currentType unchanged but still resets the paging flags.
     */
    public void onRadioChanged(RadioGroup group, int checkedId) {
        //每次点击选择后重置pageIndex
        pageIndex = 1;
        isLoadingMore = false;
        isRefreshing = false;
        switch (checkedId) {
            case R.id.new_radio:
                currentType = 0;
                break;
            case R.id.booking_radio:
                currentType = 1;
                break;
            case R.id.booked_radio:
                currentType = 2;
                break;
        }

        // Only a missing or empty cache for the type goes to the network; otherwise the cached
        // orders are shown without a request.
        if ((dataByType.get(currentType) == null) || (((OrderListResult) dataByType.get(currentType)).getOrders() == null) || (((OrderListResult) dataByType.get(currentType)).getOrders().size() == 0)) {
            loadPage(currentType, pageIndex);
        } else {
            // pageIndex becomes the number of pages the cache holds, rounded up: 45 cached orders
            // with pageSize 20 give (45 + 19) / 20 = 3, so the next load-more asks for page 4.
            pageIndex = (((OrderListResult) dataByType.get(currentType)).getOrders().size() + pageSize - 1) / pageSize;
            // Re-posting the cached result sends it through onEventMainThread, so hasMore and the
            // adapter are set the same way as for a fetched page.
            EventBus.getDefault().post(dataByType.get(currentType));

        }
    }





    /**
     * Results are kept per type even when that type is not checked. An empty successful page never
     * creates a cache entry, and a failed result only ends the loading state of the checked type.
     */
    public void onEventMainThread(OrderListResult result) {
        if (result.isSuccess()) {
            // 保存加载的数据
            if (dataByType.containsKey(result.getType())) {
                // A refresh replaces the cached orders and count, even when the new list is empty.
                if (isRefreshing && !isLoadingMore) { //刷新
                    ((OrderListResult) dataByType.get(result.getType())).setOrders(result.getOrders());
                    ((OrderListResult) dataByType.get(result.getType())).setCount(result.getCount());
                } else if (result.getOrders() != null && result.getOrders().size() > 0) {
                    // Load-more appends the new page to the cached list; a plain reload of a
                    // cached type replaces the orders but keeps the old count.
                    if (isLoadingMore) { //加载更多
                        List appointmentList = ((OrderListResult) dataByType.get(result.getType())).getOrders();
                        appointmentList.addAll(result.getOrders());
                        ((OrderListResult) dataByType.get(result.getType())).setOrders(appointmentList);
                        ((OrderListResult) dataByType.get(result.getType())).setCount(result.getCount());
                    } else {
                        ((OrderListResult) dataByType.get(result.getType())).setOrders(result.getOrders());
                    }
                }
            } else {
                // An empty first result is not cached, so choosing this type again fetches it
                // again.
                if (result.getOrders() != null && result.getOrders().size() > 0) {
                    dataByType.put(result.getType(), result);
                }
            }

            // 刷新列表 当前选择等于加载的type 保持显示的列表和选择的项对应
            if (currentType == result.getType()) {
                loadingView.setVisibility(View.GONE);
                listView.setState(CommonFooterView.State.HIDE);
                listView.onRefreshComplete();
                adapter.setSelectedPosition(result.getType());
                if (dataByType.containsKey(result.getType()) && ((OrderListResult) dataByType.get(result.getType())).getOrders() != null && ((OrderListResult) dataByType.get(result.getType())).getOrders().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // With count 45 and pageSize 20, page 2 covers 40, so hasMore is true; page 3
                    // covers 60, so hasMore becomes false.
                    if (result.getCount() <= (pageIndex) * pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    adapter.setData(((OrderListResult) dataByType.get(result.getType())).getOrders());
                } else {
                    showMessage("暂无订单信息！");
                }
            }
        } else if (currentType == result.getType()) {
            loadingView.setVisibility(View.GONE);
            listView.setState(CommonFooterView.State.HIDE);
            listView.onRefreshComplete();
            // A failed load-more takes back the page it moved to, so the same page is asked for
            // next time; page 1 is never lowered.
            if (isLoadingMore && pageIndex > 1) {
                pageIndex -= 1;
            }
            isLoadingMore = false;
        }
    }

    private void showMessage(String message) {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(message);

    }


    /**
     * List position 0 opens nothing; position n maps to adapter item n - 1.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position > 0) {
            Appointment appointment = (Appointment) adapter.getItem(position - 1);
            BookingDetailActivity.start(activity, appointment.getOrderNo());
        }
    }


    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        isRefreshing = true;
        isLoadingMore = false;
        pageIndex = 1;
        loadPage(currentType, pageIndex);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Paging fires only when the last row is visible and scrolling has stopped; while hasMore
        // is false nothing is requested.
        if (view.getLastVisiblePosition() == view.getCount() - 1) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (hasMore) {
                    isLoadingMore = true;
                    // pageIndex moves forward before the request, so the hasMore check in the
                    // result handler uses the new page.
                    pageIndex += 1;
                    loadPage(currentType, pageIndex);
                }
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }



    /**
     * Reloads page 1 of all three types, not only the checked one; isRefreshing makes each result
     * replace that type's cached orders instead of appending to them.
     */
    public void refresh() {
        isRefreshing = true;
        isLoadingMore = false;
        pageIndex = 1;
        loadPage(0, pageIndex);
        loadPage(1, pageIndex);
        loadPage(2, pageIndex);
    }

    /**
     * eventbus
     * @param intHolder
     */
    public void onEventMainThread(IntHolder intHolder)
    {
        switch (intHolder.getValue()){
            case 610: // 重新加载全部列表
                refresh();
                break;
        }
    }
}
