/*
 * Drives the detection grid of vital signs. loadData checks the network and then asks DoctorApi to
 * fetch every sign for the owner id read at construction. The data comes back when onDataLoaded
 * receives a DetailResult. That method switches between the message text and the grid, updates
 * HealthItemManager and rebinds the adapter. A grid click opens DetailActivity for a record whose
 * valid type is 0 and logs one analytics event for its sign type. The presenter writes directly to
 * the activity's mGridView and mMsgTv fields, so those must exist before any load or result.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.analytics.agent.Analytics;
import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.MedicalSuggestActivity.MedicalSuggestActivity;
import com.dralelin.doctor.Activity.User.UserSettingActivity.DialPopupManager;
import com.dralelin.doctor.R;
import com.dralelin.doctor.account2.HealthItemManager;
import com.dralelin.doctor.account2.UserPrefs;
import com.dralelin.doctor.event.DetailResult;
import com.dralelin.doctor.model.VitalSignRecord;
import com.dralelin.doctor.net.DoctorApi;

public class DetectionPresenter implements DetectionContract {
    private DetectionFragmentAdapter adapter;
    private DetectionActivity activity;
    DoctorApi detectionModel;
    private String userId = "";

    /**
     * The activity must be taken from the provider first, because DoctorApi, the adapter and the
     * prefs lookup are all built from it.
     */
    public DetectionPresenter(DetectionActivityProvider provider) {
        this.activity = provider.getActivity();
        detectionModel = new DoctorApi(activity);
        adapter = new DetectionFragmentAdapter(activity);
        // Read once here, so a later owner change in UserPrefs does not reach this presenter.
        userId = UserPrefs.getInstance(activity).getOwnerId();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the adapter's current items, so it must match the list last passed to
        // setData.
        VitalSignRecord record = (VitalSignRecord) adapter.getItems().get(position);
        // Any record with a non-zero valid type is ignored: no analytics event and no navigation.
        if(record.getValidType() != 0) {
            return;
        }
        reportSignEvent(record.getSignType());
        Intent intent = new Intent(activity, DetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen gets the sign type, the name and an empty id inside a nested bundle
        // stored under the key "bundle".
        bundle.putInt("signType", record.getSignType());
        bundle.putString("signName", record.getSignName());
        bundle.putString("id", "");
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    public void loadData() {
        // 如果无网络
        if(!NetworkUtil.isNetworkAvailable(activity)) {
            // The offline branch makes no API call, so no onDataLoaded follows; the grid is hidden
            // and the check_net text is shown instead.
            showResult(false, activity.getResources().getString(R.string.check_net));
        }
        else {
            // Nothing is returned here; the grid fills only when onDataLoaded later receives a
            // DetailResult.
            detectionModel.fetchAllSigns(userId);
        }
    }

    @Override
    public void onDataLoaded(DetailResult result) {
        // showResult runs for both outcomes, so the view switch happens on failure too, with the
        // error text shown.
        showResult(result.isSuccess(), result.getErrorMsg());
        if(result.isSuccess()) {
            // The shared item status is updated before the adapter gets the same details, and the
            // adapter is set on the grid again after each successful load.
            HealthItemManager.getInstance().updateStatus(result.getDetails());
            adapter.setData(result.getDetails());
            activity.mGridView.setAdapter(adapter);
        }
    }

    private void showResult(boolean success, String msg) {
        if(!success) {
            activity.mMsgTv.setVisibility(View.VISIBLE);
            activity.mGridView.setVisibility(View.GONE);
            // An empty message falls back to a fixed failure text; a null message does not equal
            // "" and reaches setText unchanged.
            if("".equals(msg)) {
                msg = "获取数据失败";
            }
            activity.mMsgTv.setText(msg);
        }
        else {
            activity.mGridView.setVisibility(View.VISIBLE);
            activity.mMsgTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.btn_bottom:
                // The popup is hidden before MedicalSuggestActivity starts; other ids fall through
                // and do nothing.
                DialPopupManager.hide();
                MedicalSuggestActivity.start(activity);
                break;
            default:
                break;
        }
    }

    // reports one analytics event per sign type
    private void reportSignEvent(int type) {
        // Types 1 through 9 each map to one event id; any other type logs nothing.
        switch (type) {
            case 1:
                Analytics.onEvent(activity, "QN_XT_9_XD");
                break;
            case 2:
                Analytics.onEvent(activity, "QN_XT_9_ML");
                break;
            case 3:
                Analytics.onEvent(activity, "QN_XT_9_XYang");
                break;
            case 4:
                Analytics.onEvent(activity, "QN_XT_9_HXL");
                break;
            case 5:
                Analytics.onEvent(activity, "QN_XT_9_TW");
                break;
            case 6:
                Analytics.onEvent(activity, "QN_XT_9_XY");
                break;
            case 7:
                Analytics.onEvent(activity, "QN_XT_9_NJ");
                break;
            case 8:
                Analytics.onEvent(activity, "QN_XT_9_XT");
                break;
            case 9:
                Analytics.onEvent(activity, "QN_XT_9_JBQ");
                break;
            default:
                break;
        }
    }
}
