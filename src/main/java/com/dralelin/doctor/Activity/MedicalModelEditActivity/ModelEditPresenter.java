/*
 * Drives the template edit screen. The constructor asks DoctorApi for the doctor's templates. The
 * TemplateListResult event then groups them by type into groupNames and groupChildren, and child
 * taps toggle flags in ModelEditAdapter.checkedStates. The delete view collects the template ids
 * of flagged children and asks DoctorApi to delete them. A BasicResult event reports the outcome,
 * and a successful one closes the screen. The cancel view clears every flag. The adapter is
 * created once and shares the presenter's collections, so later binds only refill them and notify.
 */
package com.dralelin.doctor.Activity.MedicalModelEditActivity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.dralelin.cancertool.util.NetworkUtil;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.TemplateListResult;
import com.dralelin.doctor.model.BasicResult;
import com.dralelin.doctor.model.DoctorNote;
import com.dralelin.doctor.net.DoctorApi;
import com.dralelin.doctor.util.LogUtil;
import com.dralelin.doctor.util.SettingsPrefs;
import com.dralelin.doctor.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件处理类
 */
public class ModelEditPresenter implements ModelEditHandler {
    private static final String className = ModelEditPresenter.class.getCanonicalName();
    private MedicalModelEditActivity activity;
    private DoctorApi requester;
    private ModelEditAdapter adapter;
    /**
     * Keeps type names in first-seen order, and group positions in the list index into it.
     */
    private List groupNames = new ArrayList();
    private Map groupChildren = new HashMap();

    public ModelEditPresenter(ActivityProvider activityProvider) {
        this.activity = activityProvider.getActivity();
        this.requester = new DoctorApi(activity);
        loadModels(); //获取模板列表
    }

    private void loadModels() {
        // The result comes back as a TemplateListResult event, handled in onEventMainThread below.
        requester.fetchByType(SettingsPrefs.getDoctorId(activity), null);
    }

    /**
     * click event handle
     *
     * @param view v
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            /**
             * 删除模板
             */
            case R.id.del_model:
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
                    return;
                }

                List ids = getCheckedItems();
                // With nothing checked, the tap only logs and sends no request.
                if (ids.isEmpty()) {
                    LogUtil.log(className, "没有要删除的数据");
                    break;
                }

                requester.deleteTemplates(ids);


                break;
            /**
             * 取消
             */
            case R.id.toolbar_save:
                // Clears flags in place rather than replacing the lists, so the adapter keeps
                // reading current values. The redraw is skipped if no list has been bound yet.
                resetCheckedStates();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 重置所有选中的模板状态
     */
    private void resetCheckedStates() {
        for (Object object : ModelEditAdapter.checkedStates.entrySet()) {
            String key = (String) ((Map.Entry) object).getKey();
            int size = ((List) ((Map.Entry) object).getValue()).size();
            // Only list values change, never keys or sizes, so writing inside the entry loop is
            // allowed.
            for (int j = 0; j < size; j++) {
                ((List) ModelEditAdapter.checkedStates.get(key)).set(j, false);
            }
        }
    }

    /**
     * 获取选中的的模板id
     *
     * @return list of ids
     */
    private List getCheckedItems() {
        List idList = new ArrayList<>();
        for (Object object : ModelEditAdapter.checkedStates.entrySet()) {
            String key = (String) ((Map.Entry) object).getKey();
            int size = ((List) ((Map.Entry) object).getValue()).size();
            // Index j in a group's flag list matches index j in its children list, so a true flag
            // maps to that template's id. For example, {A:[true,false]} with A→[t0,t2] yields [id
            // of t0].
            for (int j = 0; j < size; j++) {
                if ((Boolean) ((List) ModelEditAdapter.checkedStates.get(key)).get(j)) {
                    idList.add(((DoctorNote) ((List) groupChildren.get(key)).get(j)).getTemplateId());
                }
            }
        }
        return idList;
    }

    /**
     * 模板展示到界面
     */
    private void bindModels(TemplateListResult result) {
        List<DoctorNote> list = result.getTemplates();
        groupNames.clear();
        groupChildren.clear();
        // All three collections are cleared first, so a rebind replaces the previous data instead
        // of appending to it.
        ModelEditAdapter.checkedStates.clear();
        int i;
        /**
         * 按照模板名称分组存入groupName
         */
        for (DoctorNote doctorNote : list) {
            String templateName = doctorNote.getType();
            if (!groupNames.contains(templateName))
                groupNames.add(templateName);
        }

        if (groupNames.size() > 0) {
            int length = groupNames.size();
            int count = list.size();
            for (i = 0; i < length; i++) {
                String group = (String) groupNames.get(i);
                List<DoctorNote> child = new ArrayList<>();
                List<Boolean> checkedState = new ArrayList<>();
                for (int j = 0; j < count; j++) {
                    if (group.equals(list.get(j).getType())) {
                        child.add(list.get(j));
                        checkedState.add(false);
                    }
                }
                groupChildren.put(group, child);
                ModelEditAdapter.checkedStates.put(group, checkedState); //默认
            }

            refreshList();
        } else {
            LogUtil.log(className, "没有数据。。。");
            // Still called with no data, so the adapter is attached and the list shows empty.
            refreshList();//设置adapter
        }
    }

    /**
     * 绑定adapter refresh
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new ModelEditAdapter(activity, groupNames, groupChildren);
            activity.list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Every group is expanded on each refresh, and onGroupClick in the activity consumes group
        // taps so they stay open.
        for (int i = 0; i < groupNames.size(); i++) {
            activity.list.expandGroup(i);
        }
    }

    @Override
    public void onEventMainThread(TemplateListResult result) {
        // The spinner is hidden before the outcome is checked, so failures also leave the list
        // visible.
        activity.loading.setVisibility(View.GONE);
        activity.list.setVisibility(View.VISIBLE);
        // isSuccess false means the request itself failed, and the network check then picks
        // between a connectivity message and a busy message. A nonzero error code means the server
        // answered with an error.
        if (result.isSuccess()) {
            if (result.getErrorCode() == 0) {
                bindModels(result);
            } else {
                Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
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
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String group = (String) groupNames.get(groupPosition);
        // Flips the tapped child's flag and redraws so its icon changes. Returning true marks the
        // tap handled.
        if ((Boolean) ((List) ModelEditAdapter.checkedStates.get(group)).get(childPosition)) {
            ((List) ModelEditAdapter.checkedStates.get(group)).set(childPosition, false);
        } else {
            ((List) ModelEditAdapter.checkedStates.get(group)).set(childPosition, true);
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onEventMainThread(BasicResult result) {
        if (result.isSuccess()) {
            if (result.getErrorCode() == 0) {
                ToastUtils.showToastResource(R.string.del_template_success);
                // After a successful delete the screen closes through back navigation instead of
                // reloading the list.
                activity.onBackPressed();
            } else {
                Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtils.showNetError();
            } else {
                ToastUtils.showServerBusy();
            }
        }
    }
}
