/*
 * Fragment that shows a urine test result on a DetailActivity screen through a
 * ProgressResultPresenter. After reading the sign type and detection id from its arguments, it
 * builds the presenter with itself as the DetailActivityListViews view and calls showError with
 * those two values. Urine test and network error events from EventBus go straight to the presenter
 * while the fragment is resumed.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dralelin.cancertool.Base.BaseFragment;
import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.View.PaintCircleLayout;
import com.dralelin.doctor.event.NetworkErrorMessage;
import com.dralelin.doctor.event.UrineTestResult;
import de.greenrobot.event.EventBus;

public class DetailMode3Frament extends BaseFragment implements DetailActivityListViews{


    @InjectView(R.id.detection_date)
    TextView mTime;

    @InjectView(R.id.score_layout)
    PaintCircleLayout mScoreProgressbar;

    @InjectView(R.id.listview)
    ListView mListView;

    @InjectView(R.id.res_msg)
    TextView mResultMsg;

    @InjectView(R.id.content_data)
    LinearLayout mContentdata;

    /**
     * Assigned in onActivityCreated, before onResume registers this fragment on the bus, so both
     * event handlers find it set.
     */
    DetectionDetailStatusView presenter;


    private int signType=0;
    private String signName="";
    private String detectionId="";



    @Override
    public int getLayoutId() {
        return R.layout.detailmode3_fragment_layout;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the field defaults stay; a missing key yields 0 for signType and null
        // for the strings.
        if(getArguments()!=null){
            signType=getArguments().getInt("signType");
            signName=getArguments().getString("signName");
            detectionId=getArguments().getString("id");
        }
        presenter=new ProgressResultPresenter(this);
        presenter.showError(signType,detectionId);
    }

    public void onEventMainThread(UrineTestResult result){
        presenter.onEventMainThread(result);
    }



    @Override
    public Context getContext() {
        return this.getDetailActivity();
    }

    @Override
    public DetailActivity getDetailActivity() {
        return (DetailActivity)getActivity();
    }

    /**
     * The title is the detection_date view, the empty-state text is res_msg and the footer is
     * content_data.
     */
    @Override
    public TextView getTitleText() {
        return mTime;
    }


    @Override
    public PaintCircleLayout getPaintCircle() {
        return mScoreProgressbar;
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    public void onEventMainThread(NetworkErrorMessage result){
        presenter.onEventMainThread(result);
    }

    @Override
    public TextView getEmptyText() {
        return mResultMsg;
    }


    @Override
    public LinearLayout getFooterLayout() {
        return mContentdata;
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
        // Unregistering here matches the registration in onResume, so a paused fragment stops
        // receiving bus events.
        EventBus.getDefault().unregister(this);
    }
}
