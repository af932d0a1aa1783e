/*
 * Fragment that shows one detection result on a DetailActivity screen and leaves the work to a
 * ScoreResultPresenter. It reads the sign type and detection id from its arguments, builds the
 * presenter with itself as the view, and exposes its injected widgets through the
 * DetailActivityHeaderViews getters. Health data and network error events from EventBus go to the
 * presenter, and they only arrive between onResume and onPause.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.HealthDataResult;
import com.dralelin.doctor.event.NetworkErrorMessage;
import de.greenrobot.event.EventBus;

public class DetailMode2Frament extends BaseFragment implements DetailActivityHeaderViews{


    @InjectView(R.id.data_time)
    TextView mTime;

    @InjectView(R.id.data_value1)
    TextView mValue1;

    @InjectView(R.id.data_value2)
    TextView mValue2;

    @InjectView(R.id.data_value3)
    TextView mValue3;

    @InjectView(R.id.data_value4)
    TextView mValue4;

    @InjectView(R.id.txt_target)
    TextView mTargetTv;

    @InjectView(R.id.finish_rate)
    TextView mFinishRateTv;

    @InjectView(R.id.layout_Image)
    LinearLayout mImageViewLayout;

    @InjectView(R.id.res_msg)
    TextView mResultMsg;

    @InjectView(R.id.content_data)
    LinearLayout mContentdata;

    /**
     * Created in onActivityCreated, which runs before onResume registers with the bus, so the
     * event handlers never see it null.
     */
    DetectionDetailResultView presenter;


    /**
     * These defaults stay when the fragment has no arguments; if arguments exist but lack a key,
     * getInt gives 0 and getString gives null.
     */
    private int signType=0;
    private String signName="";
    private String detectionId="";

    @Override
    public int getLayoutId() {
        return R.layout.detailmode2_fragment_layout;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getArguments()!=null){
            signType=getArguments().getInt("signType");
            signName=getArguments().getString("signName");
            detectionId=getArguments().getString("id");
        }
        // showError receives the sign type and detection id read above, or the field defaults when
        // there were no arguments.
        presenter=new ScoreResultPresenter(this);
        presenter.showError(signType,detectionId);
    }

    /**
     * EventBus picks this handler by its onEventMainThread name and parameter type and runs it on
     * the UI thread.
     */
    public void onEventMainThread(HealthDataResult result) {
        presenter.onEventMainThread(result);
    }

    /**
     * Both the context and the activity are the host cast to DetailActivity, so hosting this
     * fragment in another activity throws ClassCastException.
     */
    @Override
    public Context getContext() {
        return this.getDetailActivity();
    }

    @Override
    public DetailActivity getDetailActivity() {
        return (DetailActivity)getActivity();
    }

    public void onEventMainThread(NetworkErrorMessage result){
        presenter.onEventMainThread(result);
    }

    /**
     * The getters map the interface roles onto differently named views. The title is data_time,
     * date through unit are data_value1 to data_value4, note is txt_target, status is finish_rate
     * and time is res_msg.
     */
    @Override
    public TextView getTitleText() {
        return mTime;
    }

    @Override
    public TextView getDateText() {
        return mValue1;
    }

    @Override
    public TextView getTypeText() {
        return mValue2;
    }

    @Override
    public TextView getValueText() {
        return mValue3;
    }

    @Override
    public TextView getUnitText() {
        return mValue4;
    }

    @Override
    public TextView getNoteText() {
        return mTargetTv;
    }

    @Override
    public TextView getStatusText() {
        return mFinishRateTv;
    }

    @Override
    public TextView getTimeText() {
        return mResultMsg;
    }


    /**
     * The left layout is content_data and the right one is layout_Image.
     */
    @Override
    public LinearLayout getLeftLayout() {
        return mContentdata;
    }

    @Override
    public LinearLayout getRightLayout(){
        return mImageViewLayout;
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
        // Must pair with the register call, or the bus keeps delivering events to this hidden fragment.
        EventBus.getDefault().unregister(this);
    }
}
