/*
 * Callback contract for a paged bill list: pull-to-refresh, the two AbsListView.OnScrollListener
 * callbacks, and receipt of a loaded BillListResult page or an EmptyPayload.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.widget.AbsListView;

import com.dralelin.doctor.model.BillListResult;
import com.dralelin.doctor.model.EmptyPayload;

public interface ListScrollListener {
    public void onRefresh();

    public void onScrollStateChanged(AbsListView view, int scrollState);

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    public void onPageLoaded(BillListResult items);

    public void onDataLoaded(EmptyPayload e);


}
