/*
 * Drives a detection-trend screen: it requests trend data from DoctorApi and renders each
 * LaunchScoreResult into the views handed over by the fragment. selectItem sends the request,
 * using the owner id from UserPrefs, the current chartMode and a detection type. onDataUpdated
 * takes a result and either shows its error text, or replaces scores, resets currentIndex, fills
 * the progress circle and header texts, rebuilds the chart and relabels the trend radios. Clicks,
 * radio changes and TrendIndexListener callbacks all share the fields scores, currentIndex,
 * chartMode and detectionType. The constructor needs an object that is both a DetectionDetailViews
 * and a ChartFragment.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.DetectionActivity.HistoryActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.GraduationView;
import com.dralelin.doctor.View.PaintCircleLayout;
import com.dralelin.doctor.View.TrendView;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.event.LaunchScoreResult;
import com.dralelin.doctor.model.StatItem;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DetectionDetailPresenter implements DetectionDetailActions {

    /**
     * Built in the constructor from the host activity; selectItem is its only user here.
     */
    private DoctorApi dataLoader;
    private HistoryActivity activity;
    /**
     * The same views object cast to ChartFragment; updateTrendLabels writes straight into its
     * legend fields, and the cast throws ClassCastException if views is any other implementation.
     */
    ChartFragment chartFragment;
    PaintCircleLayout progressCircle;

    LinearLayout scoreLayout;

    ImageButton leftButton, rightButton;
    TextView scoreText1, scoreText2;
    RadioButton  trend1Button, trend2Button;
    RelativeLayout headerLayout;
    TextView messageText;
    RelativeLayout contentLayout;
    TrendView trendView;
    GraduationView graduationView;
    TextView scoreLabel;
    LinearLayout scoreContainer;


    /**
     * Raw list whose elements are cast to StatItem by bindChart and showScoreAt; each successful
     * update replaces it, with a fresh empty list when no daily scores came back.
     */
    List scores = new ArrayList();
    /**
     * Index into scores for the score shown in the progress circle; it is reset to 0 when new data
     * arrives, and showScoreAt ignores it when out of range.
     */
    int currentIndex = 0;

    /**
     * 0 after the btn_chart_week id and 1 after btn_chart_month; passed as the second argument of
     * fetchTrendChart.
     */
    private int chartMode = 0;
    /**
     * Starts as the activity's sign type, is overwritten by selectItem and by the trend radios,
     * and picks the axis case in updateChartAxes.
     */
    int detectionType = 0;

    /**
     * Every view reference is fetched once here and kept, so later methods never call back into
     * the views interface.
     */
    public DetectionDetailPresenter(DetectionDetailViews views) {
        this.activity = views.getHistoryActivity();
        this.dataLoader=new DoctorApi(activity);
        this.chartFragment = (ChartFragment) views;
        detectionType = activity.getSignType();

        this.progressCircle = views.getPaintCircle();

        this.scoreLayout = views.getContainerLayout();

        this.leftButton = views.getPrevButton();
        this.rightButton = views.getNextButton();
        this.scoreText1 = views.getTitleText();
        this.scoreText2 = views.getSubtitleText();
        this.trend1Button = views.getFirstRadio();
        this.trend2Button = views.getSecondRadio();
        this.headerLayout = views.getChartLayout();
        this.messageText = views.getStatusText();
        this.contentLayout = views.getFooterLayout();
        this.trendView = views.getTrendView();
        this.graduationView = views.getGraduationView();

        this.scoreLabel = views.getValueText();
        this.scoreContainer = views.getBottomLayout();


    }

    @Override
    public void selectItem(int type) {
        detectionType = type;
        if(!NetworkUtil.isNetworkAvailable(activity)){
            ToastUtils.showNetError();
        }else {
            dataLoader.fetchTrendChart(UserPrefs.getInstance(activity).getOwnerId(), chartMode, type);
        }
    }


    @Override
    public void onDataUpdated(LaunchScoreResult result) {

        if(!result.isSuccess()){
            messageText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            messageText.setText(result.getErrorMsg());

        }else {
            messageText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            updateLabels();
            updateTrendLabels();

            // Arrow buttons and the chart are hidden when there are no daily scores; the trend
            // buttons keep their previous state.
            if (result.getDailyScores() == null || result.getDailyScores().size() <= 0) {

                scores = new ArrayList();
                headerLayout.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);

            }else{

                scores = result.getDailyScores();
                currentIndex = 0;
                headerLayout.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setVisibility(View.VISIBLE);

                // With one score there is no neighbour to move to, so both arrows hide; with two,
                // both show and showScoreAt(0) then disables the left one.
                if (scores.size() <= 1) {
                    rightButton.setVisibility(View.GONE);
                    leftButton.setVisibility(View.GONE);
                }

                // Runs after scores is replaced and currentIndex reset, so the circle shows the
                // first entry of the new data.
                showScoreAt(currentIndex);
                // The begin time goes into the title text and the end time into the subtitle text.
                setScoreTexts(result.getLaunchBeginTime(), result.getLaunchEndTime());

                bindChart();

                // Uses the activity's sign type, not detectionType, so the radio set stays tied to
                // the screen's type after a radio switch.
                setupTrendButtons(activity.getSignType());

            }
        }

    }

    /**
     * Sign type 9 hides the bottom container and takes the first label; every other type shows it
     * with the second label; keyed on the activity, not on detectionType.
     */
    private void updateLabels() {

        if(activity.getSignType()==9){

            scoreContainer.setVisibility(View.GONE);
            scoreLabel.setText("完成度");
        }else {

            scoreContainer.setVisibility(View.VISIBLE);
            scoreLabel.setText("检测评分");
        }


    }

    /**
     * For sign type 8 the blue legend entry is hidden and only green and yellow are relabelled;
     * any other type shows all three entries with three labels.
     */
    private void updateTrendLabels() {

        if(activity.getSignType()== 8){

            chartFragment.img_blue.setVisibility(View.GONE);
            chartFragment.txt_blue.setVisibility(View.GONE);
            chartFragment.txt_green.setText("空腹");
            chartFragment.txt_yellow.setText("非空腹");
        }else {

            chartFragment.img_blue.setVisibility(View.VISIBLE);
            chartFragment.txt_blue.setVisibility(View.VISIBLE);
            chartFragment.txt_green.setText("早上");
            chartFragment.txt_yellow.setText("下午");
            chartFragment.txt_blue.setText("晚上");
        }

    }

    /**
     * Sets the axes first so the range and column count are in place before the series arrive.
     * Builds four arrays aligned with scores by index: count feeds green, total feeds yellow, rank
     * feeds red and the trimmed name feeds the dates. With two StatItems every array has length 2.
     * A new TrendIndexListener is registered on each call.
     */
    private void bindChart() {
        updateChartAxes();

        float[] scoreToday = new float[scores.size()];
        float[] scoreYesterday = new float[scores.size()];

        float[] scoreThirdDay = new float[scores.size()];
        String[] dates = new String[scores.size()];
        for (int i = 0; i < scores.size(); ++i) {
            scoreToday[i] = ((StatItem) scores.get(i)).getCount();
            scoreYesterday[i] = ((StatItem) scores.get(i)).getTotal();
            scoreThirdDay[i] = ((StatItem) scores.get(i)).getRank();
            dates[i] = trimDate(((StatItem) scores.get(i)).getName());
        }

        trendView.setRedScore(scoreThirdDay);
        trendView.setYellowScore(scoreYesterday);
        trendView.setGreenScore(scoreToday);
        trendView.setDates(dates);
        trendView.setIndexCallBack(new TrendIndexListener(this));

    }

    /**
     * Each known type sets a value range, a column count equal to its label count, and
     * top-to-bottom labels; for case 4, max 40 and min 5 with eight labels stepping by 5. Any
     * unlisted type falls to default, gets max 200, min 0 and xNum 4, and leaves the graduation
     * labels as they were.
     */
    private void updateChartAxes() {
        String[] yValues;
        float max = 200;
        float min = 0;
        int xNum = 4;
        switch (detectionType) {
            case 1:
                max = 120;
                min = 30;
                xNum = 4;
                yValues = new String[]{
                        "120",
                        "90",
                        "60",
                        "30"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            case 2:
                max = 120;
                min = 30;
                xNum = 4;
                yValues = new String[]{
                        "120",
                        "90",
                        "60",
                        "30"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            case 4:
                max = 40;
                min = 5;
                xNum = 8;
                yValues = new String[]{
                        "40",
                        "35",
                        "30",
                        "25",
                        "20",
                        "15",
                        "10",
                        "5"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            case 6:
                max = 120;
                min = 30;
                xNum = 4;
                yValues = new String[]{
                        "120",
                        "90",
                        "60",
                        "30"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            case 3:
                max = 120;
                min = 70;
                xNum = 6;
                yValues = new String[]{
                        "120%",
                        "110%",
                        "100%",
                        "90%",
                        "80%",
                        "70%"
                };
                // Case 3 is the only one that also sets a label text size, 14.
                graduationView.setLabels(yValues).setLabelTextSize(14.0F).invalidate();
                break;
            // The range is 35..42, matching the labels from 42 down to 35.
            case 5:
                max = 42;
                min = 35;
                xNum = 8;
                yValues = new String[]{
                        "42",
                        "41",
                        "40",
                        "39",
                        "38",
                        "37",
                        "36",
                        "35"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            case 7:
                max = 100;
                min = 0;
                xNum = 6;
                yValues = new String[]{
                        "100",
                        "80",
                        "60",
                        "40",
                        "20",
                        "0"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            case 1000:
                max = 200;
                min = 60;
                xNum = 8;
                yValues = new String[]{
                        "200",
                        "180",
                        "160",
                        "140",
                        "120",
                        "100",
                        "80",
                        "60"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            case 8:
                max = 35;
                min = 0;
                xNum = 8;
                yValues = new String[]{
                        "35",
                        "30",
                        "25",
                        "20",
                        "15",
                        "10",
                        "5",
                        "0"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            case 9:
                max = 7000;
                min = 0;
                xNum = 8;
                yValues = new String[]{
                        "7000",
                        "6000",
                        "5000",
                        "4000",
                        "3000",
                        "2000",
                        "1000",
                        "0"
                };
                graduationView.setLabels(yValues).invalidate();
                break;
            default:
                break;
        }
        // Applied after the switch, so the default case reaches the chart as well.
        trendView.setMaxScore(max);
        trendView.setMinScore(min);
        trendView.setxNum(xNum);
    }

    /**
     * Types 1, 3, 6 and 1000 show both radios, make the first clickable and tag each with the
     * detection type it requests; for type 1 the tags are 1 and 4, so picking the second radio
     * asks for type 4. Types 2, 4, 5, 7, 8 and 9 hide the second radio and lock the first as
     * checked. Types 6 and 1000 give identical buttons tagged 6 and 1000. Any other value leaves
     * the radios unchanged.
     */
    private void setupTrendButtons(int signType) {
        switch (signType) {
            case 1:
                trend2Button.setVisibility(View.VISIBLE);
                trend1Button.setText("心率");
                trend1Button.setClickable(true);
                trend1Button.setTag(1);
                trend2Button.setText("呼吸率");
                trend2Button.setTag(4);
                break;
            case 3:
                trend2Button.setVisibility(View.VISIBLE);
                trend1Button.setText("饱和度");
                trend1Button.setClickable(true);
                trend1Button.setTag(3);
                trend2Button.setText("脉率");
                trend2Button.setTag(2);
                break;
            case 4:
                trend2Button.setVisibility(View.GONE);
                trend1Button.setClickable(false);
                trend1Button.setText("呼吸率");
                trend1Button.setChecked(true);
                trend1Button.setTag(4);
                break;
            case 2:
                trend2Button.setVisibility(View.GONE);
                trend1Button.setClickable(false);
                trend1Button.setText("脉率");
                trend1Button.setChecked(true);
                trend1Button.setTag(2);
                break;
            case 5:
                trend2Button.setVisibility(View.GONE);
                trend1Button.setClickable(false);
                trend1Button.setText("体温");
                trend1Button.setChecked(true);
                trend1Button.setTag(5);
                break;
            case 6:
                trend2Button.setVisibility(View.VISIBLE);
                trend1Button.setText("舒张压");
                trend1Button.setClickable(true);
                trend1Button.setTag(6);
                trend2Button.setText("收缩压");
                trend2Button.setTag(1000);
                break;
            case 7:
                trend2Button.setVisibility(View.GONE);
                trend1Button.setClickable(false);
                trend1Button.setChecked(true);
                trend1Button.setText("尿检评分");
                // Type 7 stores tag 7, so choosing it requests type 7 data.
                trend1Button.setTag(7);
                break;
            case 1000:
                trend2Button.setVisibility(View.VISIBLE);
                trend1Button.setText("舒张压");
                trend1Button.setClickable(true);
                trend1Button.setTag(6);
                trend2Button.setText("收缩压");
                trend2Button.setTag(1000);
                break;
            case 8:
                trend2Button.setVisibility(View.GONE);
                trend1Button.setClickable(false);
                trend1Button.setText("血糖");
                trend1Button.setChecked(true);
                trend1Button.setTag(8);
                break;
            case 9:
                trend2Button.setVisibility(View.GONE);
                trend1Button.setClickable(false);
                trend1Button.setText("运动步数");
                trend1Button.setChecked(true);
                trend1Button.setTag(9);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both chart ids change only chartMode and refetch the current type. The trend ids read
        // the button's tag as an Integer, so setupTrendButtons must have tagged that button before
        // it can be chosen.
        switch (checkedId) {
            case R.id.btn_chart_week:
                chartMode = 0;
                selectItem(detectionType);
                break;
            case R.id.btn_chart_month:
                chartMode = 1;
                selectItem(detectionType);
                break;
            case R.id.btn_trend1:
                detectionType = ((Integer) trend1Button.getTag()).intValue();
                selectItem(detectionType);
                break;
            case R.id.btn_trend2:
                detectionType = ((Integer) trend2Button.getTag()).intValue();
                selectItem(detectionType);
                break;
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chart_week:
                chartMode = 0;
                selectItem(detectionType);
                break;
            case R.id.btn_chart_month:
                chartMode = 1;
                selectItem(detectionType);
                break;
            case R.id.btn_left:
                if (scores.size() > 1) {
                    if (currentIndex > 0) {
                        currentIndex--;
                        showScoreAt(currentIndex);
                    }
                    trendView.scrollLeft();
                }
                break;
            case R.id.btn_right:
                if (scores.size() > 1) {
                    if (currentIndex < scores.size() - 1) {
                        currentIndex++;
                        showScoreAt(currentIndex);
                    }
                    trendView.scrollRight();
                }
                break;
            // selectItem stores the tag as detectionType, so the result matches the
            // onCheckedChanged path.
            case R.id.btn_trend1:
                selectItem(((Integer) trend1Button.getTag()).intValue());
                break;
            case R.id.btn_trend2:
                selectItem(((Integer) trend2Button.getTag()).intValue());
                break;
            default:
                break;
        }
    }

    /**
     * Returns early on a null or empty list or an index outside 0 to size-1. The circle takes the
     * item's status value, and each arrow is enabled only when a neighbour exists on its side. The
     * images are chosen after the enabled flags are set because they are read from isEnabled. With
     * three scores at index 0: left disabled with btn_left_d, right enabled with btn_right_s.
     */
    final void showScoreAt(int currentIndex) {
        if (scores == null || scores.size() == 0 || currentIndex >= scores.size() || currentIndex < 0)
            return;
        StatItem stat = ((StatItem) scores.get(currentIndex));

        int score = stat.getStatus();

        progressCircle.setProgress(score);

        if (currentIndex <= 0) {
            leftButton.setEnabled(false);
        } else {
            leftButton.setEnabled(true);
        }
        if (currentIndex >= scores.size() - 1) {
            rightButton.setEnabled(false);
        } else {
            rightButton.setEnabled(true);
        }


        if(!leftButton.isEnabled()){

            leftButton.setImageResource(R.drawable.btn_left_d);
        }else {

            leftButton.setImageResource(R.drawable.btn_left_s);
        }


        if(!rightButton.isEnabled()){
            rightButton.setImageResource(R.drawable.btn_right_d);
        }else {

            rightButton.setImageResource(R.drawable.btn_right_s);
        }


    }

    /**
     * onDataUpdated passes the begin time as name and the end time as score.
     */
    private void setScoreTexts(String name, String score) {
        scoreText1.setText(name);
        scoreText2.setText(score);
    }


    /**
     * Drops the first five characters of a longer string, so a 10-character name keeps its last
     * five; null and strings of five or fewer characters come back unchanged.
     */
    private String trimDate(String date) {
        if (date != null && date.length() > 5) {
            return date.substring(5);
        }
        return date;
    }


}
