/*
 * Loads the doctor's note templates through DoctorApi when constructed and, once the result
 * arrives through the activity, groups the notes by type for the list. The groups list and
 * type-to-notes map are created once and shared with the adapter, so each reload clears and
 * refills them in place. A CodeResult or BasicResult with error code 0 triggers another fetch, and
 * choosing a row posts its DoctorNote on the event bus and closes the screen.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.Activity.MedicalAddModelActivity.MedicalAddModelActivity;
import com.dralelin.doctor.Activity.MedicalModelEditActivity.MedicalModelEditActivity;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.TemplateListResult;
import com.dralelin.doctor.model.BasicResult;
import com.dralelin.doctor.model.CodeResult;
import com.dralelin.doctor.model.DoctorNote;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.SettingsPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelPresenterImpl implements ModelPresenter {
    private static final String TAG = ModelPresenterImpl.class.getCanonicalName();
    private List groups = new ArrayList();//用于定义组
    private Map childMap = new HashMap();
    private ModelAdapter adapter;//适配器
    private MedicalModelActivity activity;
    private DoctorApi loader;

    public ModelPresenterImpl(ActivityProvider provider) {
        activity = provider.getActivity();
        loader = new DoctorApi(activity);
        loadModels();
    }

    private void loadModels() {
        loader.fetchByType(SettingsPrefs.getDoctorId(activity), null);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_save:
                MedicalModelEditActivity.start(activity);
                break;
            case R.id.add_model:
                MedicalAddModelActivity.start(activity);
                break;
        }
    }

    private void handleModelList(TemplateListResult result) {
        List<DoctorNote> doctorNotes = result.getTemplates();
        // Cleared rather than replaced because the adapter keeps references to these same objects.
        groups.clear();
        childMap.clear();

        for (DoctorNote model : doctorNotes) {
            String type = model.getType();
            // Types are kept in first-seen order with no duplicates; e.g. notes typed a, b, a give
            // groups [a, b].
            if (!groups.contains(type)) {
                groups.add(type);
            }
        }

        // With no notes the list is still refreshed so entries from an earlier load disappear.
        if (groups.size() <= 0) {
            refreshList();
            return;
        }

        int groupLength = groups.size();
        int dataLength = doctorNotes.size();

        for (int i = 0; i < groupLength; i++) {
            String type = (String) groups.get(i);
            List<DoctorNote> groupList = new ArrayList<DoctorNote>();
            for (int j = 0; j < dataLength; j++) {
                // Null-safe match so notes with a null type form their own group; for a, b, a this
                // yields a:[first, third], b:[second].
                if (type == null ? doctorNotes.get(j).getType() == null : type.equals(doctorNotes.get(j).getType())) {
                    groupList.add(doctorNotes.get(j));
                }
            }
            childMap.put(type, groupList);
        }

        refreshList();
    }

    private void refreshList() {
        // The adapter is built on first use; later calls only notify it, since it already shares
        // groups and childMap.
        if (adapter == null) {
            adapter = new ModelAdapter(activity, groups, childMap);
            activity.list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        for (int i = 0; i < groups.size(); i++) {
            activity.list.expandGroup(i);
        }
    }

    @Override
    public void onEventMainThread(TemplateListResult result) {
        // The spinner is hidden on any outcome, including failure, so the screen never stays
        // loading.
        activity.loading.setVisibility(View.GONE);
        activity.list.setVisibility(View.VISIBLE);

        // A successful call with error code 0 fills the list; any other code shows a server error,
        // and a failed call shows a network or busy message depending on connectivity.
        if (result.isSuccess()) {
            switch (result.getErrorCode()) {
                case 0://成功
                    handleModelList(result);
                    break;
                default:
                    Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onEventMainThread(CodeResult result) {
        // Error code 0 on this result triggers a full reload of the templates.
        if (result.getErrorCode() == 0) {
            loadModels();
        }
    }

    @Override
    public void onEventMainThread(BasicResult result) {
        if (result.getErrorCode() == 0) {
            loadModels();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
        String type = (String) groups.get(groupPosition);
        // Posts the tapped DoctorNote itself on the default bus, then leaves this screen via back.
        EventBus.getDefault().post(((List) childMap.get(type)).get(childPosition));
        activity.onBackPressed();
        return true;
    }

    @Override
    public void onEventMainThread(GoodAtPresenterImpl result) {
        // Same selection as a row tap, but the positions come from the event built by
        // ChildSelectListener.
        String type = (String) groups.get(result.getGroupPosition());
        EventBus.getDefault().post(((List) childMap.get(type)).get(result.getChildPosition()));
        activity.onBackPressed();
    }

}
