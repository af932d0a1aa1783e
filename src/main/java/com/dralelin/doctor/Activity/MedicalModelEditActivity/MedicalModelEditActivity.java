/*
 * Hosts the template edit screen: an expandable list of templates grouped by type, a delete view,
 * and a toolbar view set to the cancel text. The activity owns only the views. Clicks, child taps
 * and bus results go straight to a ModelEditHandler, here a ModelEditPresenter built in onCreate,
 * whose constructor starts the template fetch. While the activity is registered on the default
 * EventBus, TemplateListResult and BasicResult events reach the presenter on the main thread.
 */
package com.dralelin.doctor.Activity.MedicalModelEditActivity;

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

import de.greenrobot.event.EventBus;

/**
 * 病历模板编辑
 */
public class MedicalModelEditActivity extends BaseActivityStart
        implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, ActivityProvider {
    private static final String className = MedicalModelEditActivity.class.getCanonicalName();

    @OnClick({R.id.toolbar_save, R.id.del_model})
    public void onClick(View view) {
        // The cancel and delete views both route here, and the handler tells them apart by view
        // id.
        handler.onViewClick(view);
    }

    @InjectView(R.id.toolbar_save)
    public TextView toolbar_save;

    @InjectView(R.id.list)
    public ExpandableListView list;

    @InjectView(R.id.del_model)
    public TextView del_model;

    @InjectView(R.id.loading)
    public ProgressBar loading;

    private ModelEditHandler handler;

    /**
     * 入口
     */
    public static void start(Context context) {
        Intent pIntent = new Intent(context,MedicalModelEditActivity.class);
        context.startActivity(pIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Creating the presenter requests the template list at once, so the loading state set
        // below shows until the result event arrives.
        handler = new ModelEditPresenter(this);
        toolbar_save.setText(R.string.cancel);
        list.setGroupIndicator(null);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        // The presenter's list-result handler hides the spinner and shows the list again, whatever
        // the outcome.
        loading.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
    }
    @Override
    public int getLayoutId() {
        return R.layout.medical_model_edit_layout;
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
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MedicalModelEditActivity getActivity() {
        return this;
    }

    public void onEventMainThread(final TemplateListResult eventBusResult) {
        handler.onEventMainThread(eventBusResult);
    }


    public void onEventMainThread(BasicResult eventBusResult) {
        handler.onEventMainThread(eventBusResult);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Consuming group taps keeps groups from collapsing, and the presenter expands every group
        // after each refresh.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        return handler.onChildClick(parent,view,groupPosition,childPosition,id);
    }
}
