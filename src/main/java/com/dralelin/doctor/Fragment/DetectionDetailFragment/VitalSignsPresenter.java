/*
 * Fills the detail screen for several vital-sign readings: ECG record, temperature, blood oxygen,
 * ECG report, blood pressure and blood glucose. Each result type has its own event handler, and
 * all follow the same path. A handler toggles the error text against the scroll view and writes
 * the launch time and score. It then fills one or two label/value/unit rows and replaces the
 * single view in chartContainer with one built for that reading. All handlers share the views
 * taken from the DetailActivityViews holder, so whichever result arrives last decides what is
 * shown, while showError(int, String) requests the reading detail again when the network is up.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.BloodGlucoseView;
import com.dralelin.doctor.View.BloodOxygenView;
import com.dralelin.doctor.View.BloodPressureView;
import com.dralelin.doctor.View.BreathRateView;
import com.dralelin.doctor.View.LineChartView;
import com.dralelin.doctor.View.PaintCircleLayout;
import com.dralelin.doctor.View.TempratureLayout;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.event.BloodPressureResult;
import com.dralelin.doctor.event.EcgRecordResult;
import com.dralelin.doctor.event.EcgReport;
import com.dralelin.doctor.event.GluResult;
import com.dralelin.doctor.event.NetworkErrorMessage;
import com.dralelin.doctor.event.OxygenResult;
import com.dralelin.doctor.event.TemperatureResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 体征检测详情展示控制模块
 */
public class VitalSignsPresenter implements  DetectionDetailEventView{

    private DoctorApi requestHelper;
    private DetailActivityViews views;

    public VitalSignsPresenter(DetailActivityViews views){
        this.views = views;
        this.activity = views.getDetailActivity();
        this.requestHelper = new DoctorApi(activity);

        // Roles come from this assignment, not from the getter names: the name text shows the
        // launch time, the id and time texts form the first reading row, and the remark text
        // carries the error message.
        this.mainValue = views.getNameText();
        label1 = views.getIdText();
        value1 = views.getTimeText();
        chartContainer = views.getContentLayout();
        row2 = views.getHeaderLayout();
        progressCircle = views.getPaintCircle();
        label2 = views.getResultText();
        value2 = views.getDescriptionText();
        // tipText is the first row's unit and label2Tip the second row's unit.
        tipText = views.getSuggestionText();
        label2Tip = views.getAdviceText();
        errorText = views.getRemarkText();

        this.scrollView = views.getScrollView();
    }

    private DetailActivity activity;
    TextView mainValue;
    TextView label1;
    TextView value1;
    LinearLayout chartContainer;
    RelativeLayout row2;
    PaintCircleLayout progressCircle;
    TextView label2;
    TextView value2;
    TextView tipText;
    TextView label2Tip;
    TextView errorText;
    ScrollView scrollView;

    @Override
    public void showError(int requestCode, String where) {
        //网络不可用
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showNetError();
        } else {
            requestHelper.fetchReadingDetail(UserPrefs.getInstance(activity).getOwnerId(), where, requestCode);
        }
    }

    @Override
    public void onEventMainThread(NetworkErrorMessage networkErrorMessage) {
        //网络请求结果
        showError(networkErrorMessage.isSuccess(), networkErrorMessage.getMessage());
    }

    /**
     * Only visibility changes here; each handler calls this first and then writes its values
     * without checking success.
     */
    private void showError(boolean success, String message) {
        if (!success) {
            errorText.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            errorText.setText("".equals(message) ? "获取数据失败" : message);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(EcgRecordResult ecgRecordResult) {
        //ecg record
        showError(ecgRecordResult.isSuccess(), ecgRecordResult.getErrorMsg());
        // showOneReading hides the second row, so this layout uses only the first label/value pair.
        showOneReading("脉率", ecgRecordResult.getHeartRate() + "", "次/分");
        mainValue.setText(ecgRecordResult.getLaunchDateTime());
        setProgress(ecgRecordResult.getEcgScore());

        // Each ECG record result builds a new line chart that replaces the previous chart view.
        LineChartView lineChart = new LineChartView(activity);
        List<String> xValues = new ArrayList<>();
        // Adds one x label per detail point, as the index strings "0", "1", and so on, so the x
        // positions match the number of data points.
        for (int i = 0; i < ecgRecordResult.getDetail().size(); i++) {
            xValues.add(i + "");
        }
        ArrayList sets = new ArrayList<>();
        // Creates a single data set with an empty label, passing the blue color for both color
        // arguments.
        sets.add(lineChart.createDataSet(ecgRecordResult.getDetail(), "", activity.getResources().getColor(R.color.blue),activity.getResources().getColor(R.color.blue)));
        lineChart.setChartData(xValues, sets);
        chartContainer.removeAllViews();
        chartContainer.addView(lineChart);
        // These settings run after the chart is placed in the container: dragging, scaling, x grid
        // lines and x labels are turned off, and the border width is set to 1.
        lineChart.chart.setDragEnabled(false);
        lineChart.chart.getXAxis().setDrawGridLines(false);
        lineChart.chart.setScaleEnabled(false);
        lineChart.chart.getXAxis().setDrawLabels(false);
        lineChart.chart.setBorderWidth(1);
    }


    @Override
    public void onEventMainThread(TemperatureResult temperatureResult) {
        //temperature
        showError(temperatureResult.isSuccess(), temperatureResult.getErrorMsg());

        // The temperature feeds both the text row and the TempratureLayout gauge added below.
        showOneReading("体温", temperatureResult.getTemp() + "", "℃");
        mainValue.setText(temperatureResult.getLaunchDateTime());
        setProgress(temperatureResult.getTempScore());

        TempratureLayout tempratureLayout = new TempratureLayout(activity);
        chartContainer.removeAllViews();
        chartContainer.addView(tempratureLayout);
        tempratureLayout.setTemperature(temperatureResult.getTemp());

    }

    @Override
    public void onEventMainThread(OxygenResult oxygenResult) {
        showError(oxygenResult.isSuccess(), oxygenResult.getErrorMsg());

        // Saturation fills the first row and pulse rate the second; both values also go to the
        // BloodOxygenView.
        showTwoReadings("血氧饱和度", oxygenResult.getSaturation() + "", "%", "脉率", oxygenResult.getPulseRate() + "", "次/分");
        mainValue.setText(oxygenResult.getLaunchDateTime());
        setProgress(oxygenResult.getSpoScore());

        BloodOxygenView oxygenLayout = new BloodOxygenView(activity);
        chartContainer.removeAllViews();
        chartContainer.addView(oxygenLayout);
        oxygenLayout.setOxygenValue(oxygenResult.getSaturation());
        oxygenLayout.setHeartRateValue(oxygenResult.getPulseRate());

    }

    @Override
    public void onEventMainThread(EcgReport ecgReport) {
        showError(ecgReport.isSuccess(), ecgReport.getErrorMsg());
        mainValue.setText(ecgReport.getLaunchDateTime());
        setProgress(ecgReport.getEcgScore());
        // Index 4 shows only the breath rate with a BreathRateView; index 1 shows heart and breath
        // rate over an empty initialized line chart. Any other index changes only the time and
        // score, leaving the rows and chart from the previous result.
        if(ecgReport.getIndex() == 4){
            showOneReading("呼吸率",ecgReport.getBreathRate()+"","次/分");
            BreathRateView breathRateView = new BreathRateView(activity);
            chartContainer.removeAllViews();
            chartContainer.addView(breathRateView);
            breathRateView.setBreathRateValue(ecgReport.getBreathRate());
        }else if(ecgReport.getIndex() == 1){
            showTwoReadings("心率",ecgReport.getHeartRate()+"","次/分","呼吸率",ecgReport.getBreathRate()+"","次/分");
            LineChartView lineChartView = new LineChartView(activity);
            // initChart is called before the chart is added, and no data set is passed to it here.
            lineChartView.initChart();
            chartContainer.removeAllViews();
            chartContainer.addView(lineChartView);
        }
    }

    @Override
    public void onEventMainThread(BloodPressureResult bloodPressureResult) {
        showError(bloodPressureResult.isSuccess(), bloodPressureResult.getErrorMsg());
        mainValue.setText(bloodPressureResult.getLaunchDateTime());
        // Systolic pressure fills the first row and diastolic the second; the same two values go
        // to the BloodPressureView.
        showTwoReadings("收缩压",bloodPressureResult.getShrinkVal()+"","mmHg","舒张压",bloodPressureResult.getDiastolicVal()+"","mmHg");
        setProgress(bloodPressureResult.getNibpScore());

        BloodPressureView bloodPressureView = new BloodPressureView(activity);
        chartContainer.removeAllViews();
        chartContainer.addView(bloodPressureView);
        bloodPressureView.setSystolicValue(bloodPressureResult.getShrinkVal());
        bloodPressureView.setDiastolicValue(bloodPressureResult.getDiastolicVal());
    }

    @Override
    public void onEventMainThread(GluResult gluResult) {
        showError(gluResult.isSuccess(), gluResult.getErrorMsg());
        mainValue.setText(gluResult.getLaunchDateTime());
        setProgress(gluResult.getGluScore());

        // gluType 1 puts the value in the non-fasting slot and "--" in the fasting slot, and any
        // other type does the reverse. The slot holding the value is drawn black and the empty
        // slot grey.
        if(gluResult.getGluType() == 1){
            showTwoReadings("空腹","--","mmol/L","非空腹",gluResult.getGluValue()+"","mmol/L");
            label1.setTextColor(activity.getResources().getColor(R.color.gray_mid1));
            value1.setTextColor(activity.getResources().getColor(R.color.gray_mid1));
            label2.setTextColor(activity.getResources().getColor(R.color.black));
            value2.setTextColor(activity.getResources().getColor(R.color.black));
        }else{
            showTwoReadings("空腹",gluResult.getGluValue()+"","mmol/L","非空腹","--","mmol/L");
            label1.setTextColor(activity.getResources().getColor(R.color.black));
            value1.setTextColor(activity.getResources().getColor(R.color.black));
            label2.setTextColor(activity.getResources().getColor(R.color.gray_mid1));
            value2.setTextColor(activity.getResources().getColor(R.color.gray_mid1));
        }

        BloodGlucoseView bloodGlucoseView = new BloodGlucoseView(activity);
        chartContainer.removeAllViews();
        chartContainer.addView(bloodGlucoseView);

        // The glucose type goes to the view as well, for both the value and the background.
        bloodGlucoseView.setValue(gluResult.getGluValue(),gluResult.getGluType());
        bloodGlucoseView.setBackground(gluResult.getGluType());
    }

    private void setProgress(int score) {
        progressCircle.setProgress(score);
    }

    /**
     * Hides the second row and fills only the first, with the unit written to tipText.
     */
    private void showOneReading(String label, String value, String unit) {
        row2.setVisibility(View.GONE);
        label1.setText(label);
        value1.setText(value);
        tipText.setText(unit);
    }

    /**
     * Row2 is hidden only when secondLabel is null. Every caller in this class passes a label, so row2 is
     * shown.
     */
    private void showTwoReadings(String label, String value, String unit, String secondLabel, String secondValue, String secondUnit) {
        label1.setText(label);
        value1.setText(value);
        tipText.setText(unit);
        if (secondLabel == null) {
            row2.setVisibility(View.GONE);
        } else {
            row2.setVisibility(View.VISIBLE);
            label2.setText(secondLabel);
            value2.setText(secondValue);
            label2Tip.setText(secondUnit);
        }
    }
}
