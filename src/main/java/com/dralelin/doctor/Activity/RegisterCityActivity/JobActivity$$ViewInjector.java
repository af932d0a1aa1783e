/*
 * Binds JobActivity's job list and toolbar settings icon through ButterKnife's Finder, and nulls
 * both in reset so the activity keeps no view references afterwards.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class JobActivity$$ViewInjector
{
    /**
     * Each lookup is required: a missing id fails with the quoted field name.
     */
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.RegisterCityActivity.JobActivity target, Object source)
    {
        target.job_list = (ListView) finder.findRequiredView(source, R.id.job_list, "field 'job_list'");
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
    }

    public static void reset(com.dralelin.doctor.Activity.RegisterCityActivity.JobActivity target)
    {
        target.job_list = null;
        target.toolbar_setting = null;
    }
}
