/*
 * Contract between MedicalModelActivity and its presenter: the activity forwards clicks, child
 * taps and each event-bus result type here, and the presenter decides what to load, show or
 * return.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

import android.view.View;
import android.widget.ExpandableListView;

import com.dralelin.doctor.event.TemplateListResult;
import com.dralelin.doctor.model.BasicResult;
import com.dralelin.doctor.model.CodeResult;

public interface ModelPresenter {

    // 添加，编辑
    void onViewClick(View view);

    void onEventMainThread(TemplateListResult result);

    void onEventMainThread(BasicResult result);

    void onEventMainThread(GoodAtPresenterImpl result);

    void onEventMainThread(CodeResult result);

    boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id);
}
