/*
 * A PickerPopupWindow whose onPicked writes the result into the registration form: the job title
 * as text, or the department or speciality as text with the picked id stored as the view's tag. It
 * reaches the form through presenter.activity, so the presenter's activity must already be set, as
 * DoctorRegisterPresenter does before creating it.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.content.Context;

class FieldPickerPopupCallback extends PickerPopupWindow
{
    final DoctorRegisterPresenter presenter;

    FieldPickerPopupCallback(DoctorRegisterPresenter registerPresenter, Context context, int type)
    {
        super(context, type);
        presenter = registerPresenter;
    }

    @Override
    public void onPicked(int type, String value, String item)
    {
        if (type == PickerPopupWindow.JOB)
        {
            presenter.activity.tv_jobtitle.setText(item);
        } else if (type == PickerPopupWindow.DEPARTMENT)
        {
            presenter.activity.tv_department.setText(item);
            presenter.activity.tv_department.setTag(value);
        } else if (type == PickerPopupWindow.SICK)
        {
            presenter.activity.tv_goodat.setText(item);
            presenter.activity.tv_goodat.setTag(value);
        }
    }
}
