/*
 * Binds SelectHospitalActivity2's toolbar settings icon, hospital ListView and current-position
 * label through ButterKnife's Finder, and clears the three fields in reset.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class SelectHospitalActivity2$$ViewInjector
{
    /**
     * Each lookup is required, so a missing id fails at once with the quoted field name instead of
     * leaving a null field.
     */
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.RegisterCityActivity.SelectHospitalActivity2 target, Object source)
    {
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.hospital_list = (ListView) finder.findRequiredView(source, R.id.hospital_list, "field 'hospital_list'");
        target.current_position = (TextView) finder.findRequiredView(source, R.id.current_position, "field 'current_position'");
    }

    /**
     * Nulls only the fields, since inject attached nothing else.
     */
    public static void reset(com.dralelin.doctor.Activity.RegisterCityActivity.SelectHospitalActivity2 target)
    {
        target.toolbar_setting = null;
        target.hospital_list = null;
        target.current_position = null;
    }
}
