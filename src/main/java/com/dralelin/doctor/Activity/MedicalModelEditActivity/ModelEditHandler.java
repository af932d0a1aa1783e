/*
 * Defines what the edit screen delegates: view clicks, list child taps, and the template-list and
 * delete results received on the main thread.
 */
package com.dralelin.doctor.Activity.MedicalModelEditActivity;

import android.view.View;
import android.widget.ExpandableListView;

import com.dralelin.doctor.event.TemplateListResult;
import com.dralelin.doctor.model.BasicResult;

/**
 * 事件处理接口
 */
public interface ModelEditHandler {

    void onViewClick(View view);

    void onEventMainThread(TemplateListResult templateListResult);

    boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);

    void onEventMainThread(BasicResult basicResult);
}
