/*
 * Runs the search screen's logic for SearchActivity, changing its public views directly. Labels
 * come from a local cache and then from DoctorApi; tapping one runs a paged label query, while the
 * keyboard's search action runs a one-page name search. The shared fields page, appending,
 * hasMore, mode and keyword decide what loadData requests and whether onSearchEvent replaces or
 * extends the list. onRefresh starts over at page 1, and stopping a scroll on the last row fetches
 * the next page.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dralelin.cancertool.util.LocalCache;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.DetectionActivity.DetectionActivity;
import com.dralelin.doctor.Fragment.DetectionDetailFragment.ControllAdapter;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.UserInfo;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.event.ExceptionListResult;
import com.dralelin.doctor.event.UserListResult;
import com.dralelin.doctor.model.KeyValue;
import com.dralelin.doctor.model.PatientInfo;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;
import com.dralelin.pull_to_refresh_expandablelist.CommonFooterView;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshBase;
import de.greenrobot.event.EventBus;

public class SearchPresenterImpl implements AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener, SearchPresenter {


    /**
     * Set once from the holder; each view the presenter touches is reached through it.
     */
    SearchActivity activity;

    LabelAdapter labelAdapter;
    ControllAdapter resultAdapter;
    DoctorApi searchModel;


    /**
     * True after a full page, so reaching the end may load another; false after a short page, a
     * name search or an empty appended page.
     */
    private boolean hasMore;
    /**
     * Current page number, starting at 1; raised before an append and lowered again if that append
     * is dropped for lack of network.
     */
    private int page = 1;
    private int pageSize = 50;
    /**
     * True while the pending request is for a further page, so its rows are added rather than
     * replacing the list.
     */
    private boolean appending;
    String doctorId = "";


    public SearchPresenterImpl(SearchActivityHolder holder) {
        this.activity = holder.getActivity();
        searchModel = new DoctorApi(activity);
        labelAdapter = new LabelAdapter(activity);
        activity.mGridLabel.setAdapter(labelAdapter);

        // The doctor id sent with every request comes from UserInfo.
        doctorId = UserInfo.getInstance().getDoctorId();


        // Called before resultAdapter exists; the cached label result handed over synchronously
        // only touches the label adapter, so this order holds.
        loadInitialData();
        resultAdapter = new ControllAdapter(activity);
        activity.mListView.setAdapter(resultAdapter);
        // The presenter handles both scroll-to-end paging and pull-to-refresh for the result list.
        activity.mListView.setOnScrollListener(this);
        activity.mListView.setOnRefreshListener(this);
        // The footer stays hidden until a load starts.
        activity.mListView.setState(CommonFooterView.State.HIDE);

        activity.mEditText.setOnEditorActionListener(new EditorActionListener(this));
    }

    /**
     * 加载初始化数据：标签-如果有网
     */
    private void loadInitialData() {
        // A cached label result is shown at once, then replaced when fresh labels arrive from the
        // network.
        ExceptionListResult exl = (ExceptionListResult) LocalCache.read(activity, "searchlabel");
        if (null != exl) {
            onLabelEvent(exl);
        }
        if (NetworkUtil.isNetworkAvailable(activity)) {
            searchModel.fetchLabels();
        } else {
            // The network error toast appears only when there is neither network nor a cached
            // label result.
            if (exl == null) {
                ToastUtils.showNetError();
            }
        }
    }


    /**
     * Key of the last tapped label; sent with each label-mode page request.
     */
    private String keyword = "";

    /**
     * Chooses the request loadData sends: a paged label query or a name search.
     */
    int mode = MODE_LABEL;
    private static int MODE_LABEL = 0;
    static int MODE_SEARCH = 1;


    final void loadData() {
        // Without network the refresh is ended and, for an append, page is stepped back, so page 3
        // becomes 2 again and the next scroll to the end asks for 3 once more.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showNetError();
            activity.mListView.onRefreshComplete();
            activity.mListView.setState(CommonFooterView.State.RESET);
            if (appending) {
                page--;
            }
            return;
        }
        activity.mListView.setState(CommonFooterView.State.LOADING);
        if (mode == MODE_LABEL) {
            searchModel.fetchExceptionPage(doctorId, keyword, page, pageSize);
        } else if (mode == MODE_SEARCH) {
            // A null text from the search box is treated as empty.
            String input = activity.mEditText.getText() == null ? "" : activity.mEditText.getText().toString();
            // An empty search box sends no request, so the footer and refresh are reset here.
            if (!input.equals("")){
                searchModel.queryUserByName(doctorId, input);
            } else {
                activity.mListView.setState(CommonFooterView.State.HIDE);
                activity.mListView.onRefreshComplete();
            }
        }
    }


    @Override
    public void onLabelEvent(ExceptionListResult event) {
        // The result list is hidden whenever labels arrive; on failure the label area is hidden as
        // well.
        activity.mListView.setVisibility(View.GONE);
        if (event.isSuccess()) {
            activity.mLayLabel.setVisibility(View.VISIBLE);
            // Only successful results are cached, so a later offline visit can still show them.
            LocalCache.save(activity, "searchlabel", event);
            labelAdapter.setData(event.getExceptions());
        } else {
            activity.mLayLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchEvent(UserListResult event) {
        // Results of type MODE_PATIENT_LIST are ignored entirely, including their refresh-complete
        // handling.
        if (event.getType() != UserListResult.MODE_PATIENT_LIST) {
            // These view changes and the footer reset happen for success and failure alike, ending
            // any refresh in progress.
            activity.mListView.setVisibility(View.VISIBLE);
            activity.mLayLabel.setVisibility(View.GONE);
            activity.txt_resutl.setVisibility(View.GONE);
            activity.mListView.setState(CommonFooterView.State.HIDE);
            activity.mListView.onRefreshComplete();
            if (event.isSuccess() && event.getUserList() != null && event.getUserList().size() != 0) {
                // A count below pageSize means the last page: with pageSize 50, 30 users stop
                // paging and 50 allow another page. A name search has one page only.
                if (mode == MODE_SEARCH || event.getUserCount() < pageSize) {
                    hasMore = false;
                    activity.mListView.setState(CommonFooterView.State.HIDE);
                } else {
                    hasMore = true;
                    activity.mListView.setState(CommonFooterView.State.RESET);
                }
                // A first page replaces the adapter rows; later pages are added after them.
                if (!appending) {
                    resultAdapter.setData(event.getUserList());
                } else {
                    resultAdapter.addData(event.getUserList());
                }
            } else if (appending && event.isSuccess()) {
                hasMore = false;
            } else {
                // A failed result, or an empty first page, swaps the list for the no-result text.
                showNoResult();
            }
        }
    }


    @Override
    public void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and the rest are shifted by one, so tapping position 3 opens data
        // item 2.
        if (position > 0) {
            PatientInfo patientInfo = (PatientInfo) resultAdapter.getDataList().get(position - 1);
            //完成user  保存.
            UserPrefs.getInstance(activity).saveUser(patientInfo);
            // The patient is saved to UserPrefs first, and also travels as a Serializable under
            // "model" inside a bundle extra named "bundle".
            Intent i = new Intent(activity, DetectionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", patientInfo);
            i.putExtra("bundle", bundle);
            activity.startActivity(i);
        }

    }

    @Override
    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped label's key becomes the query keyword and its value the search box text;
        // paging then restarts at page 1 in label mode.
        KeyValue model = (KeyValue) labelAdapter.getItem(position);
        keyword = model.getKey();
        mode = MODE_LABEL;
        activity.mEditText.setText(model.getValue());
        onRefresh(null);
    }


    /**
     * The message quotes the search box contents, which after a label tap is the label's text.
     */
    private void showNoResult() {
        activity.mListView.setVisibility(View.GONE);
        activity.txt_resutl.setVisibility(View.VISIBLE);
        activity.txt_resutl.setText("没有查找到“ " + activity.mEditText.getText() + "”相关结果");
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.icon_clear:
                // Clearing returns to the labels only when the result list is hidden; a visible
                // result list stays as it is.
                activity.mEditText.setText("");
                if (activity.mListView.getVisibility() == View.GONE) {
                    activity.mLayLabel.setVisibility(View.VISIBLE);
                    activity.txt_resutl.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_cancel:
                activity.finish();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Each refresh, whether by pull, keyboard search or label tap, leaves append mode and
        // starts again at page 1.
        appending = false;
        page = 1;
        loadData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Reaching the last row with no further pages just hides the footer, and this branch wins
        // even while still scrolling.
        if (view.getLastVisiblePosition()
                == view.getCount() - 1
                && !hasMore) {
            activity.mListView.setState(CommonFooterView.State.HIDE);
        } else if (view.getLastVisiblePosition() == view.getCount() - 1
                && scrollState == SCROLL_STATE_IDLE) {
            // Paging waits until scrolling rests on the last row; appending is set, page goes from
            // 1 to 2, and loadData fetches it.
            if (hasMore) {
                appending = true;
                activity.mListView.setState(CommonFooterView.State.LOADING);
                page++;
                loadData();

            } else {
                activity.mListView.setState(CommonFooterView.State.HIDE);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
