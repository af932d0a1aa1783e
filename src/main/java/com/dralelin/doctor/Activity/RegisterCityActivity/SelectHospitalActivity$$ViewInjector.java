/*
 * Binds SelectHospitalActivity's toolbar settings icon, province and city ListViews and
 * current-position label through ButterKnife's Finder; reset nulls all four.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class SelectHospitalActivity$$ViewInjector
{
    /**
     * Every lookup is required; a layout missing any of these ids makes binding fail with a
     * message naming the field.
     */
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.RegisterCityActivity.SelectHospitalActivity target, Object source)
    {
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.province_list = (ListView) finder.findRequiredView(source, R.id.province_list, "field 'province_list'");
        target.city_list = (ListView) finder.findRequiredView(source, R.id.city_list, "field 'city_list'");
        target.current_position = (TextView) finder.findRequiredView(source, R.id.current_position, "field 'current_position'");
    }

    /**
     * After reset the four fields are null, so the activity must not touch them unless it binds
     * again.
     */
    public static void reset(com.dralelin.doctor.Activity.RegisterCityActivity.SelectHospitalActivity target)
    {
        target.toolbar_setting = null;
        target.province_list = null;
        target.city_list = null;
        target.current_position = null;
    }
}
