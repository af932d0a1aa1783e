/*
 * Shows one detection result inside DetailActivity and lets a VitalSignsPresenter fill it through
 * the DetailActivityViews getters. onActivityCreated reads the sign type, name and id from the
 * arguments, builds the presenter and calls showError with the type and id. After that, results
 * arrive over EventBus: ECG records and reports, temperature, oxygen, blood pressure, glucose and
 * network errors. Each is forwarded unchanged to the presenter. Bus registration follows onResume
 * and onPause.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.PaintCircleLayout;
import com.dralelin.doctor.event.BloodPressureResult;
import com.dralelin.doctor.event.EcgRecordResult;
import com.dralelin.doctor.event.EcgReport;
import com.dralelin.doctor.event.GluResult;
import com.dralelin.doctor.event.NetworkErrorMessage;
import com.dralelin.doctor.event.OxygenResult;
import com.dralelin.doctor.event.TemperatureResult;

import de.greenrobot.event.EventBus;

public class DetailMode1Frament extends BaseFragment implements DetailActivityViews
{
    @InjectView(R.id.detection_date)
    TextView mDetectionTime;
    @InjectView(R.id.data_name)
    TextView mDetectionName;
    @InjectView(R.id.data_value)
    TextView mDetectionValue;
    @InjectView(R.id.data_value_tip)
    TextView mDetectionValueTip;
    @InjectView(R.id.data_name2)
    TextView mDetectionName2;
    @InjectView(R.id.data_value2)
    TextView mDetectionValue2;
    @InjectView(R.id.data_value_tip2)
    TextView mDetectionValueTip2;
    @InjectView(R.id.score_layout)
    PaintCircleLayout mLayScore;
    @InjectView(R.id.layout_Image)
    LinearLayout mImageViewLayout;
    @InjectView(R.id.layout_value2)
    RelativeLayout mLayoutValue2;
    @InjectView(R.id.res_msg)
    TextView mResultMsg;
    @InjectView(R.id.content_data)
    ScrollView mContentdata;
    /**
     * Defaults stay in place when no arguments bundle is given, so showError then runs with type 0
     * and an empty id.
     */
    private int signType = 0;
    private String signName = "";
    private String id = "";
    /**
     * Built in onActivityCreated, which runs before onResume registers the bus, so every event
     * handler finds it set.
     */
    DetectionDetailEventView presenter;



    /**
     * getDetailActivity casts the host, so this throws ClassCastException when the fragment sits
     * in another activity.
     */
    @Override
    public Context getContext() {
        return getDetailActivity();
    }
    @Override
    public DetailActivity getDetailActivity() {
        return (DetailActivity)getActivity();
    }
    @Override
    public int getLayoutId() {
        return R.layout.detailmode1_fragment_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null)
        {
            // getInt returns 0 for a missing key, matching the default. getString returns null for
            // a missing key, so a bundle without signName or id replaces the empty-string defaults
            // with null.
            signType = getArguments().getInt("signType");
            signName = getArguments().getString("signName");
            id = getArguments().getString("id");
        }
        // showError runs after super.onActivityCreated so the presenter can reach the views already
        // bound by injection.
        presenter = new VitalSignsPresenter(this);
        presenter.showError(signType, id);
    }

    /**
     * EventBus chooses each handler by its parameter type and runs it on the main thread. The
     * presenter decides what each result changes on screen.
     */
    public void onEventMainThread(EcgRecordResult event) {
        presenter.onEventMainThread(event);
    }
    public void onEventMainThread(TemperatureResult event) {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(OxygenResult event) {
        presenter.onEventMainThread(event);
    }
    public void onEventMainThread(EcgReport event) {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(BloodPressureResult event) {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(GluResult event) {
        presenter.onEventMainThread(event);
    }

    public void onEventMainThread(NetworkErrorMessage event) {
        presenter.onEventMainThread(event);
    }
    // Registered only while in front, so a screen in the back stack leaves the results to the one on top.
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * The presenter's roles map onto this layout as follows: the name text is the detection date,
     * the id text is the first data name and the time text is the first value. The result and
     * description texts are the second name and value, and the suggestion and advice texts are the
     * two value tips.
     */
    @Override
    public TextView getNameText() {
        return mDetectionTime;
    }

    @Override
    public TextView getIdText() {
        return mDetectionName;
    }

    @Override
    public TextView getTimeText() {
        return mDetectionValue;
    }

    @Override
    public TextView getResultText() {
        return mDetectionName2;
    }

    @Override
    public TextView getDescriptionText() {
        return mDetectionValue2;
    }

    @Override
    public PaintCircleLayout getPaintCircle() {
        return mLayScore;
    }

    @Override
    public TextView getSuggestionText() {
        return mDetectionValueTip;
    }

    @Override
    public TextView getAdviceText() {
        return mDetectionValueTip2;
    }

    @Override
    public TextView getRemarkText() {
        return mResultMsg;
    }

    /**
     * The scroll view is the content_data container, the content layout is the image row, and the
     * header layout is the layout_value2 row.
     */
    @Override
    public ScrollView getScrollView() {
        return mContentdata;
    }

    @Override
    public LinearLayout getContentLayout() {
        return mImageViewLayout;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return mLayoutValue2;
    }
}
