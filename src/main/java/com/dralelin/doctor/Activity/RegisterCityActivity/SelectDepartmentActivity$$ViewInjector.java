/*
 * Binds SelectDepartmentActivity's toolbar settings icon, current-position label and two
 * department ListViews through ButterKnife's Finder; reset nulls the same four fields.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class SelectDepartmentActivity$$ViewInjector
{
    /**
     * All four lookups are required, so the layout passed as source must contain every id, or
     * binding fails with the quoted field name.
     */
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.RegisterCityActivity.SelectDepartmentActivity target, Object source)
    {
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.current_position = (TextView) finder.findRequiredView(source, R.id.current_position, "field 'current_position'");
        target.department_1_list = (ListView) finder.findRequiredView(source, R.id.department_1_list, "field 'department_1_list'");
        target.department_2_list = (ListView) finder.findRequiredView(source, R.id.department_2_list, "field 'department_2_list'");
    }

    /**
     * Clears fields in the same order they were bound and covers every field set by inject.
     */
    public static void reset(com.dralelin.doctor.Activity.RegisterCityActivity.SelectDepartmentActivity target)
    {
        target.toolbar_setting = null;
        target.current_position = null;
        target.department_1_list = null;
        target.department_2_list = null;
    }
}
