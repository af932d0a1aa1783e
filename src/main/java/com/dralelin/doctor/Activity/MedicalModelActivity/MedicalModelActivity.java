/*
 * Shows the doctor's note templates as an always-expanded grouped list, and returns a chosen
 * template by posting it on the event bus before closing. The activity only holds views and routes
 * input: clicks, child taps and bus results all pass straight to a ModelPresenter built in
 * onCreate, which fetches data, fills the list and reacts. It stays registered on the default
 * EventBus from onCreate to onDestroy, so results are received only in that window.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dralelin.doctor.Activity.MainActivity.BaseActivityStart;
import com.dralelin.doctor.R;
import com.dralelin.doctor.event.TemplateListResult;
import com.dralelin.doctor.model.BasicResult;
import com.dralelin.doctor.model.CodeResult;
import com.dralelin.doctor.util.LogUtil;

import de.greenrobot.event.EventBus;

public class MedicalModelActivity extends BaseActivityStart implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,ActivityProvider {
    private static final String TAG = MedicalModelActivity.class.getCanonicalName();

    @InjectView(R.id.list)
    public ExpandableListView list;
    @InjectView(R.id.toolbar_save)
    public TextView toolbar_save;
    @InjectView(R.id.add_model)
    public TextView add_model;
    @InjectView(R.id.loading)
    public ProgressBar loading;

    private ModelPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the presenter is built, because the presenter's constructor starts the
        // first fetch and its answer must be able to reach this activity.
        EventBus.getDefault().register(this);

        presenter = new ModelPresenterImpl(this);
        // The injected views are used right after super.onCreate, so they must be bound by then;
        // the save view is labelled as edit because the presenter opens the edit screen from it.
        toolbar_save.setText(R.string.edit);
        list.setGroupIndicator(null);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        // The spinner shows until a TemplateListResult arrives; the presenter then hides it and
        // reveals the list.
        loading.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.medical_model_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MedicalModelActivity getActivity() {
        return this;
    }

    @OnClick({R.id.toolbar_save, R.id.add_model})
    public void onClick(View view) {
        presenter.onViewClick(view);
    }

    /**
     * 医嘱模板列表
     */
    public void onEventMainThread(TemplateListResult result) {
        presenter.onEventMainThread(result);
    }

    public void onEventMainThread(BasicResult result) {
        presenter.onEventMainThread(result);
    }

    public void onEventMainThread(GoodAtPresenterImpl result) {
        presenter.onEventMainThread(result);
    }

    public void onEventMainThread(CodeResult result) {
        presenter.onEventMainThread(result);
    }


    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {
        LogUtil.debug(TAG, "groupPosition1:" + groupPosition);
        // Returning true consumes the group tap, so groups, which the presenter expands, can never
        // be collapsed by the user.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
        return presenter.onChildClick(listView, view, groupPosition, childPosition, id);
    }

    /**
     * 页面跳转
     */
    static public void start(Context context) {
        Intent intent = new Intent(context, MedicalModelActivity.class);
        context.startActivity(intent);
    }
}
