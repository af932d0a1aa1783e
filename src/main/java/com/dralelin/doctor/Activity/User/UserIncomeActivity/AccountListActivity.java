/*
 * Shows the user's bills, grouped by month, in an expandable list. The activity owns the views and
 * passes scroll state changes and EventBus results to an AccountListPresenter, which requests
 * pages and fills the list. onCreate registers on the bus, builds the presenter, sets up the list,
 * footer and empty view, and then asks for the first page. Each BillListResult posted afterwards
 * reaches the presenter through onEventMainThread. Group clicks are swallowed, so month groups
 * cannot be collapsed.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.pull_to_refresh_expandablelist.CommonFooterView;
import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.model.BillListResult;
import com.dralelin.doctor.model.EmptyPayload;

import de.greenrobot.event.EventBus;

public class AccountListActivity extends BaseActivityStart implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener, AccountListProvider {

    /**
     * Typed as the ListScrollListener interface and created in onCreate as an
     * AccountListPresenter, which reaches this activity through getAccountListActivity.
     */
    private ListScrollListener presenter;
    /**
     * List footer that the presenter shows, hides or switches to its loading state while paging.
     */
    public CommonFooterView footerView;
    /**
     * Empty-state view added beside the list in initViews, where it starts GONE.
     */
    public View emptyView;

    @InjectView(R.id.bill_list)
    public ExpandableListView mListView;
    @InjectView(R.id.no_bill_detail)
    public TextView no_bill_detail;
    @InjectView(R.id.loading)
    public ProgressBar loading;
    @InjectView(R.id.toolbar_setting)
    public ImageView toolbar_setting;


    @Override
    public int getLayoutId() {
        return R.layout.bill_list_layout_ahead;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. It runs before onRefresh below sends the
        // first page request.
        EventBus.getDefault().register(this);
        presenter = new AccountListPresenter(this);
        initViews();
        presenter.onRefresh();
    }

    /**
     * setGroupIndicator(null) removes the default expand arrow. The footer is added and then left
     * hidden until the presenter receives a full page.
     */
    private void initViews() {
        mListView.setGroupIndicator(null);
        mListView.setOnScrollListener(this);
        mListView.setOnGroupClickListener(this);
        footerView = new CommonFooterView(this);
        mListView.addFooterView(footerView);
        footerView.show();
        emptyView = View.inflate(this, R.layout.common_empty_layout, null);
        // The RelativeLayout params assume the list's parent is a RelativeLayout, so the empty
        // view fills it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setVisibility(View.GONE);
        // mListView must already be attached to a parent here, because the cast and addView rely
        // on it.
        ViewGroup parent = (ViewGroup) mListView.getParent();
        parent.addView(emptyView);
        toolbar_setting.setVisibility(View.GONE);
        footerView.hide();
    }

    /**
     * EventBus calls this on the main thread for every BillListResult posted while the activity is
     * registered.
     */
    public void onEventMainThread(BillListResult result) {
        presenter.onPageLoaded(result);
    }

    /**
     * presenter.onDataLoaded has an empty body in AccountListPresenter, so these events have no
     * effect.
     */
    public void onEventMainThread(EmptyPayload payload) {
        presenter.onDataLoaded(payload);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public AccountListActivity getAccountListActivity() {
        return this;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Paging depends on this call: the presenter requests the next page when the list comes to
        // rest at its last row.
        presenter.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        presenter.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * Returning true consumes the click, so a group never collapses. The presenter expands every
     * group after each load.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return true;
    }
}
