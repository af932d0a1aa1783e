/*
 * Binds GoodAtActivity's list and toolbar settings icon from a view source through ButterKnife's
 * Finder, and clears both fields again in reset.
 */
package com.dralelin.doctor.Activity.RegisterCityActivity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class GoodAtActivity$$ViewInjector
{
    /**
     * Both lookups are required: if either id is absent from source, binding fails with the quoted
     * field name, so the layout must contain both views.
     */
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.RegisterCityActivity.GoodAtActivity target, Object source)
    {
        target.good_at_list = (ListView) finder.findRequiredView(source, R.id.good_at_list, "field 'good_at_list'");
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
    }

    public static void reset(com.dralelin.doctor.Activity.RegisterCityActivity.GoodAtActivity target)
    {
        target.good_at_list = null;
        target.toolbar_setting = null;
    }
}
