/*
 * Drives the urinalysis detail screen: a score circle, a title showing the launch time, and a list
 * of biochemical items fed to a UrinalysisAdapter. The constructor takes all its views from the
 * DetailActivityListViews holder and attaches the adapter, so the list is ready before any result
 * arrives. Results come in as event callbacks, and each one first switches between the empty-text
 * message and the footer. A successful urine test result then fills the title, score and list,
 * while showError(int, String) sends the detail request again when the network is up.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.View.PaintCircleLayout;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.event.NetworkErrorMessage;
import com.dralelin.doctor.event.UrineTestResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

/**
 * 尿检生化列表及分数控制模块
 */
public class ProgressResultPresenter implements DetectionDetailStatusView {

    /**
     * Must complete before any event handler runs, since the handlers use the views and adapter
     * assigned here.
     */
    public ProgressResultPresenter(DetailActivityListViews listViews) {
        this.activity = listViews.getDetailActivity();
        //data request helper
        requestHelper = new DoctorApi(activity);
        titleText = listViews.getTitleText();
        progressCircle = listViews.getPaintCircle();

        listView = listViews.getListView();
        adapter = new UrinalysisAdapter(activity);
        listView.setAdapter(adapter);
        emptyText = listViews.getEmptyText();
        footerLayout = listViews.getFooterLayout();
    }

    private DoctorApi requestHelper;
    private DetailActivity activity;
    TextView titleText;
    PaintCircleLayout progressCircle;
    ListView listView;
    UrinalysisAdapter adapter;
    TextView emptyText;
    LinearLayout footerLayout;

    @Override
    public void showError(int requestCode, String where) {
        //网络不可用
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showNetError();
        } else {
            // Requests the reading detail again for the stored owner id; the reply is not returned
            // here, so the screen changes only when a result event arrives.
            requestHelper.fetchReadingDetail(UserPrefs.getInstance(activity).getOwnerId(), where, requestCode);
        }
    }

    @Override
    public void onEventMainThread(NetworkErrorMessage networkErrorMessage) {
        //网络请求结果
        showError(networkErrorMessage.isSuccess(), networkErrorMessage.getMessage());
    }

    /**
     * true shows the footer and hides the empty text; false does the opposite and shows the
     * message, falling back to a fixed failure text when the message is empty.
     */
    private void showError(boolean success, String message) {
        if (!success) {
            emptyText.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.GONE);
            emptyText.setText("".equals(message) ? "获取数据失败" : message);
        } else {
            footerLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }


    @Override
    public void onEventMainThread(UrineTestResult urineTestResult) {
       //urineTest result
        showError(urineTestResult.isSuccess(), urineTestResult.getErrorMsg());
        // Only a successful result touches the title, score and list, so after a failure they keep
        // whatever they showed before.
        if (urineTestResult.isSuccess()) {
            titleText.setText(urineTestResult.getLaunchDateTime());
            setProgress(urineTestResult.getUrineScore());
            adapter.setData(urineTestResult.getItems());
        }
    }

    private void setProgress(int score) {
        progressCircle.setProgress(score);
    }

}
