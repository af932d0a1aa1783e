/*
 * Hosts the search screen: a label grid shown first, a pull-to-refresh result list and a no-result
 * text. It registers on the EventBus, builds the presenter that drives all loading, and routes
 * clicks and the two kinds of result event to that presenter. Back first returns from results to
 * the labels, and only then leaves the screen.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.ExceptionListResult;
import com.dralelin.doctor.event.UserListResult;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;
import de.greenrobot.event.EventBus;

public class SearchActivity extends BaseActivityStart implements SearchActivityHolder {


    /**
     * The presenter reads and changes these public views directly, so they must be bound before
     * the presenter is built.
     */
    @InjectView(R.id.edit_search)
    public EditText mEditText;
    @InjectView(R.id.grid_label)
    public GridView mGridLabel;
    @InjectView(R.id.listview_result)
    public PullToRefreshListView mListView;
    @InjectView(R.id.lay_label)
    public LinearLayout mLayLabel;
    @InjectView(R.id.txt_resutl)
    public TextView txt_resutl;


    @Override
    public int getLayoutId() {
        return R.layout.search_acitivty_layout;
    }

    /**
     * Package-private so the item click listeners in this package can reach it.
     */
    SearchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built, because the presenter constructor starts the
        // label request.
        EventBus.getDefault().register(this);
        presenter = new SearchPresenterImpl(this);
        // The item listeners are attached after the presenter exists, since every tap calls into
        // it.
        mGridLabel.setOnItemClickListener(new GridItemClickListener(this));
        mListView.setOnItemClickListener(new ListItemClickListener(this));
    }

    @OnClick({R.id.icon_clear, R.id.btn_cancel})
    public void click(View v) {
        presenter.onViewClick(v);
    }

    @Override
    public SearchActivity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Hidden labels mean the result list or the no-result text is showing, so back restores
        // the label view instead of closing.
        if (mLayLabel.getVisibility() == View.GONE) {
            mLayLabel.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            txt_resutl.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * EventBus picks the onEventMainThread method by event type and runs it on the main thread:
     * label results here, search results below.
     */
    public void onEventMainThread(ExceptionListResult event) {
        presenter.onLabelEvent(event);
    }

    public void onEventMainThread(UserListResult event) {
        presenter.onSearchEvent(event);
    }


    /**
     * Starts the screen with no extras; what it shows comes from the label cache or the network.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops result events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
