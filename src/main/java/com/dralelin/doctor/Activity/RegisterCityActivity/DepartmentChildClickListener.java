/*
 * Handles taps on the second-level department list by posting a SelectDepartmentEvent with the
 * tapped item's name and id on the default EventBus, for a subscriber such as
 * DoctorRegisterPresenter. The position indexes presenter.childItems, which is the list the child
 * adapter currently shows.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.view.View;
import android.widget.AdapterView;

import com.dralelin.doctor.event.SelectDepartmentEvent;
import com.dralelin.doctor.model.NamedItem;

import de.greenrobot.event.EventBus;

class DepartmentChildClickListener implements AdapterView.OnItemClickListener
{
    final DepartmentPresenter presenter;

    DepartmentChildClickListener(DepartmentPresenter departmentPresenter)
    {
        presenter = departmentPresenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        //点击二级科室
        EventBus.getDefault().post(new SelectDepartmentEvent(
                ((NamedItem) presenter.childItems.get(position)).getName(),
                ((NamedItem) presenter.childItems.get(position)).getId()));
    }
}
