/*
 * Shows one pedometer reading: launch time, steps, distance, duration, calories, target,
 * completion percentage and a step gauge view. The constructor takes its views from a
 * DetailActivityHeaderViews holder. Network error events and health data events both switch
 * between an error text and the content layout. A successful health data result then fills every
 * field and rebuilds the gauge, while showError(int, String) requests the reading detail again
 * when the network is up and otherwise shows a network error toast.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.View.PasomterView;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.event.HealthDataResult;
import com.dralelin.doctor.event.NetworkErrorMessage;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

/**
 * 运动计步数据展示控制模块
 */
public class ScoreResultPresenter implements DetectionDetailResultView {

    private DoctorApi requestHelper;
    private DetailActivity activity;

    public ScoreResultPresenter(DetailActivityHeaderViews headerViews) {
        this.activity = headerViews.getDetailActivity();
        requestHelper = new DoctorApi(activity);

        // Each view's role is set only by this assignment, not by the holder's getter names, so
        // swapping two lines here swaps which header view shows which value.
        launchDateText = headerViews.getTitleText();
        pedometerText = headerViews.getDateText();
        distanceText = headerViews.getTypeText();
        durationText = headerViews.getValueText();
        calorieText = headerViews.getUnitText();
        targetText = headerViews.getNoteText();
        percentText = headerViews.getStatusText();
        pasometerContainer = headerViews.getRightLayout();
        errorText = headerViews.getTimeText();
        contentLayout = headerViews.getLeftLayout();
    }

    TextView launchDateText;//launchDateTime
    TextView pedometerText;//steps
    TextView distanceText;//distance
    TextView durationText;//duration
    TextView calorieText;//calorie
    TextView targetText;//target
    TextView percentText;//percentage
    LinearLayout pasometerContainer;
    TextView errorText;
    LinearLayout contentLayout;

    @Override
    public void showError(int requestCode, String where) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            //网络不可用
            ToastUtils.showNetError();
        } else {
            // Requests the reading detail for the stored owner id; nothing is shown here, since
            // any change to the screen comes from a later result event.
            requestHelper.fetchReadingDetail(UserPrefs.getInstance(activity).getOwnerId(), where, requestCode);
        }
    }

    @Override
    public void onEventMainThread(NetworkErrorMessage networkErrorMessage) {
        // 网络请求结果
        showError(networkErrorMessage.isSuccess(), networkErrorMessage.getMessage());
    }

    /**
     * On failure the error text replaces the content, and an empty message falls back to a fixed
     * failure text; on success the content is shown and the error text is hidden.
     */
    private void showError(boolean success, String message) {
        if (!success) {
            //当前获取数据失败
            errorText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            errorText.setText("".equals(message) ? "获取数据失败" : message);
        } else {
            //显示运动查询的内容数据
            contentLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(HealthDataResult healthDataResult) {
        //healthData result
        showError(healthDataResult.isSuccess(), healthDataResult.getErrorMsg());
        if (healthDataResult.isSuccess()) {
            launchDateText.setText(healthDataResult.getLaunchDateTime());
            pedometerText.setText(healthDataResult.getPedometer() + "");
            distanceText.setText(healthDataResult.getDistance() + "");
            durationText.setText(healthDataResult.getDuration() + "");
            calorieText.setText(healthDataResult.getCalorie() + "");
            targetText.setText(healthDataResult.getTarget() + "");
            float percent;
            //目标步数为0 且 实际步数 > 0 ， 则完成率 = 100%
            if (healthDataResult.getTarget() == 0 && healthDataResult.getPedometer() > 0) {
                // A zero target is handled before dividing: any steps count as 100 and no steps as
                // 0, both shown without a decimal place.
                percentText.setText("100");
                //目标步数为0 且 实际为0.完成率为0
            } else if (healthDataResult.getTarget() == 0 && healthDataResult.getPedometer() == 0) {
                percentText.setText("0");
            } else {
                //正常为 实际步数 / 目标步数 * 100, 保留一位小数且不超过100
                percent = Math.round(1f * healthDataResult.getPedometer() / healthDataResult.getTarget() * 100 * 10) / 10f;
                percent = percent > 100 ? 100 : percent;
                percentText.setText(percent + "");
            }
            // A new gauge is built for each result and the container is emptied first, so it never
            // holds more than one gauge.
            PasomterView pasomterView = new PasomterView(activity);
            pasometerContainer.removeAllViews();
            pasometerContainer.addView(pasomterView);
            // Target is passed first and actual steps second, after the view is already in the
            // container.
            pasomterView.setSteps(healthDataResult.getTarget(),healthDataResult.getPedometer());
        }
    }
}
