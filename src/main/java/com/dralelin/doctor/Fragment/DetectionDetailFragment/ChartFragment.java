/*
 * Shows a chart-based detail screen inside HistoryActivity and hands its logic to a
 * DetectionDetailPresenter through the DetectionDetailViews interface. Views are first injected
 * into the annotated fields. onActivityCreated then reads the sign type from the activity, builds
 * the presenter and selects that item. EventBus events (score results and sign type changes) and
 * radio or button clicks are all forwarded to the presenter, which reaches the views through the
 * getters below. The fragment stays registered on the bus from onActivityCreated until onDestroy.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.doctor.Activity.DetectionActivity.HistoryActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.GraduationView;
import com.dralelin.doctor.View.PaintCircleLayout;
import com.dralelin.doctor.View.TrendView;
import com.dralelin.doctor.event.LaunchScoreResult;
import com.dralelin.doctor.event.WrappedResult;

import de.greenrobot.event.EventBus;

public class ChartFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,DetectionDetailViews
{
    @InjectView(R.id.score_layout)
    PaintCircleLayout mLayScore;
    @InjectView(R.id.layout_Image)
    LinearLayout mImageViewLayout;
    @InjectView(R.id.btn_trend1)
    RadioButton mBtnTrend1;
    @InjectView(R.id.btn_trend2)
    RadioButton mBtnTrend2;
    @InjectView(R.id.btn_left)
    public ImageButton mBtnLeft;
    @InjectView(R.id.btn_right)
    public ImageButton mBtnRight;
    @InjectView(R.id.time_start)
    public TextView mStartTime;
    @InjectView(R.id.time_end)
    public TextView mEndTime;
    @InjectView(R.id.layout_bloodpressure)
    RelativeLayout mLayoutBloodpressure;
    @InjectView(R.id.content_data)
    RelativeLayout mLayoutContentData;
    @InjectView(R.id.res_msg)
    TextView mMsgTv;
    @InjectView(R.id.trend_view)
    TrendView trend_view;
    @InjectView(R.id.gradudation_view)
    GraduationView gradudation_view;
    @InjectView(R.id.score_tip)
    TextView score_tip;
    @InjectView(R.id.trend_tip)
    LinearLayout lay_trendtip;
    @InjectView(R.id.txt_green)
    TextView txt_green;
    @InjectView(R.id.txt_yellow)
    TextView txt_yellow;
    @InjectView(R.id.txt_blue)
    TextView txt_blue;
    @InjectView(R.id.img_blue)
    ImageView img_blue;
    /**
     * Current sign type. It starts at 0, is set from the activity on creation and is replaced by
     * each WrappedResult.
     */
    private int signType = 0;
    /**
     * Created in onActivityCreated; every callback forwards to it, so none of them may run before
     * that point.
     */
    DetectionDetailActions presenter;

    @Override
    public int getLayoutId() {
        return R.layout.chart_activity_layout;
    }

    /**
     * The steps run in this order because the host must already be a HistoryActivity to supply the
     * sign type. The presenter is built from this fragment, whose injected views it reaches
     * through the getters when selectItem runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        signType = getHistoryActivity().getSignType();
        presenter = new DetectionDetailPresenter(this);
        presenter.selectItem(signType);
    }

    /**
     * EventBus picks this method by its name and event type and calls it on the main thread, so
     * the presenter may touch views directly.
     */
    public void onEventMainThread(LaunchScoreResult result)
    {
        presenter.onDataUpdated(result);
    }
    /**
     * Stores the new sign type before reselecting. For example, an event carrying 2 leads to
     * selectItem(2), and signType keeps 2 for later reads.
     */
    public void onEventMainThread(WrappedResult event) {
        signType = event.getValue();
        presenter.selectItem(signType);
    }

    /**
     * Unregistering only at destroy means the fragment keeps receiving events while paused or in
     * the back stack.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        presenter.onCheckedChanged(group,checkedId);
    }

    /**
     * getHistoryActivity casts the host, so both methods throw ClassCastException when the
     * fragment sits in any other activity.
     */
    @Override
    public Context getContext() {
        return getHistoryActivity();
    }

    @Override
    public HistoryActivity getHistoryActivity() {
        return (HistoryActivity)getActivity();
    }
    @Override
    public PaintCircleLayout getPaintCircle() {
        return mLayScore;
    }

    @Override
    public LinearLayout getContainerLayout() {
        return mImageViewLayout;
    }

    @Override
    public ImageButton getPrevButton() {
        return mBtnLeft;
    }

    @Override
    public ImageButton getNextButton() {
        return mBtnRight;
    }

    /**
     * The interface roles map onto this layout as follows: the title and subtitle are the start
     * and end time labels, and the value text is the score tip. The chart layout is the
     * blood-pressure container, and the footer is the content-data layout.
     */
    @Override
    public TextView getTitleText() {
        return mStartTime;
    }

    @Override
    public TextView getSubtitleText() {
        return mEndTime;
    }

    @Override
    public TextView getValueText() {
        return score_tip;
    }

    @Override
    public RadioButton getFirstRadio() {
        return mBtnTrend1;
    }

    @Override
    public RadioButton getSecondRadio() {
        return mBtnTrend2;
    }

    @Override
    public RelativeLayout getChartLayout() {
        return mLayoutBloodpressure;
    }

    @Override
    public TextView getStatusText() {
        return mMsgTv;
    }

    @Override
    public RelativeLayout getFooterLayout() {
        return mLayoutContentData;
    }

    @Override
    public TrendView getTrendView() {
        return  trend_view;
    }

    @Override
    public GraduationView getGraduationView() {
        return gradudation_view;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return lay_trendtip;
    }
    /**
     * One handler serves all six buttons, and the presenter tells them apart by the view passed
     * in.
     */
    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_chart_week, R.id.btn_chart_month, R.id.btn_trend1, R.id.btn_trend2})
    public void onButtonClick(View v)
    {
       presenter.onViewClick(v);
    }

}
