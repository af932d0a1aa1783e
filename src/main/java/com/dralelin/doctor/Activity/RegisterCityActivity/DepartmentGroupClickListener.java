/*
 * Handles taps on the first-level department list: it replaces the presenter's child list with the
 * tapped group's children, gives them to the child adapter and marks the tapped row as selected.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.model.TreeNode;

class DepartmentGroupClickListener implements AdapterView.OnItemClickListener
{
    final DepartmentPresenter presenter;

    DepartmentGroupClickListener(DepartmentPresenter departmentPresenter)
    {
        presenter = departmentPresenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // childItems is replaced here so that DepartmentChildClickListener indexes the same list
        // the child adapter now shows.
        presenter.childItems = ((TreeNode) presenter.groups.get(position)).getChildren();
        presenter.childAdapter.setData(presenter.childItems);
        //点击一级科室
        presenter.groupAdapter.setSelectedPosition(position);
        presenter.groupAdapter.notifyDataSetChanged();
    }
}
