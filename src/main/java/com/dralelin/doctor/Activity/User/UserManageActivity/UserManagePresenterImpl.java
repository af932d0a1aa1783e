/*
 * Drives the user-management screen. The constructor asks DoctorApi for the managed-user stats of
 * the saved doctor id, and the result arrives later through onEventMainThread. A successful result
 * with data fills the three counters, groups the records by year into the shared years list and
 * recordsByYear map, and binds or refreshes the adapter. Empty data or a failure shows a message
 * or a toast instead. The list and map are created once and given to the adapter by reference, so
 * they are cleared and refilled rather than replaced.
 */
package com.dralelin.doctor.Activity.User.UserManageActivity;

import android.view.View;
import android.widget.Toast;

import com.dralelin.doctor.R;
import com.dralelin.doctor.event.TransferRecord;
import com.dralelin.doctor.event.UserStatsResult;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.cancertool.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserManagePresenterImpl implements UserManagePresenter {
    private static final String TAG = UserManagePresenterImpl.class.getCanonicalName();
    private UserManageActivity activity;
    private DoctorApi api;
    private UserManageAdapter adapter;
    private List years = new ArrayList();
    private Map recordsByYear = new HashMap();

    public UserManagePresenterImpl(UserManageActivityProvider provider){
        activity = provider.getActivity();
        api = new DoctorApi(activity);
        // The request is sent during construction. The activity registers on the bus before it
        // builds this object, so a subscriber is in place for the reply.
        loadData();
    }

    private void loadData(){
        api.fetchManagedUsers(SettingsPrefs.getDoctorId(activity));
    }

    private void renderStats(UserStatsResult result) {
        // Concatenating with "" turns each count into text. Passing an int directly to setText
        // would be treated as a string resource id.
        activity.total_user_num.setText(""+result.getUserCount());
        activity.vip_user_num.setText(""+result.getVipCount());
        activity.star_user_num.setText(""+result.getStarCount());

        // Cleared in place because the adapter holds these same instances.
        years.clear();
        recordsByYear.clear();
        List records = result.getRecordList();
        // The counters stay filled even when there are no records to list.
        if(records == null || records.size() == 0){
            showEmptyState(result);
            return;
        }
        // The first pass collects distinct years in first-seen order from the first four
        // characters of addTime. If the records arrive newest first, the year groups are also
        // newest first.
        for(Object obj : records){
            String year = ((TransferRecord) obj).getAddTime().substring(0,4);
            if (!years.contains("" + year)) {
                years.add("" + year);
            }
        }
        int size = years.size();
        int recordsLength = records.size();
        // The second pass buckets records by year and keeps their original order. It makes years ×
        // records comparisons, so 3 years and 40 records take 120 checks.
        for (int i = 0; i < size; i++) {
            String year = (String) years.get(i);
            List recordList = new ArrayList();
            for (int j = 0; j < recordsLength; j++) {
                if (year.equals(((TransferRecord)records.get(j)).getAddTime().substring(0,4))) {
                    recordList.add(records.get(j));
                }
            }
            recordsByYear.put(year, recordList);

        }
        // The adapter is built only on the first result with records. Later results reuse it and
        // only signal the change.
        if(adapter == null){
            adapter = new UserManageAdapter(activity, years, recordsByYear);
            activity.listView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

        // Every year group is expanded, and the activity's group-click handler keeps them that
        // way.
        for (int i = 0; i < years.size(); i++) {
            activity.listView.expandGroup(i);
        }
    }

    @Override
    public void onEventMainThread(UserStatsResult result) {
        // The spinner is hidden and the body is shown on every result, including failures, which
        // then only raise a toast.
        activity.listView.setVisibility(View.VISIBLE);
        activity.layout_body.setVisibility(View.VISIBLE);
        activity.loading.setVisibility(View.GONE);
        if (result.isSuccess()) {
            if (result.getErrorCode() == 0) {
                // Three zero counts with a null record list count as empty. A non-null but empty
                // list goes to renderStats instead, which sets the counters to zero and then shows
                // the same empty message.
                if(0 == result.getUserCount() && 0 == result.getVipCount() && 0 == result.getStarCount() && result.getRecordList() == null){
                    showEmptyState(result);
                }else{
                    activity.loading_result.setVisibility(View.GONE);
                    renderStats(result);
                }
            } else {
                Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A failed request is put down to the network if none is available now, and to the
            // server otherwise.
            if (!NetworkUtil.isNetworkAvailable(this.activity)) {
                Toast.makeText(this.activity, R.string.check_net, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showEmptyState(UserStatsResult result){
        // Chooses the message by the availability flag: 1, 2 and 0 each have their own text, and
        // any other value gets a generic one.
        if(result.getIsAvaliable() == 1){
            showMessage(activity.getResources().getString(R.string.no_user_msg));
        }else if(result.getIsAvaliable() == 2){
            showMessage(activity.getResources().getString(R.string.no_data_unchecked));
        }else if(result.getIsAvaliable() == 0){
            showMessage("审核未通过，暂不能登录");
        }else{
            showMessage("界面优化中，请稍后刷新！");
        }
    }
    private void showMessage(String msg){
        // Hides the list and shows the text in its place inside the visible body.
        activity.listView.setVisibility(View.GONE);
        activity.loading_result.setVisibility(View.VISIBLE);
        activity.loading_result.setText(msg);
    }
}
