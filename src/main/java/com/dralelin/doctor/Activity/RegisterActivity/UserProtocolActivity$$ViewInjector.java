/*
 * Binds the agreement screen's settings icon and content view by resource id, failing at binding
 * if either is missing. reset nulls both so the activity keeps no view references afterwards.
 */
package com.dralelin.doctor.Activity.RegisterActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class UserProtocolActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder paramFinder, UserProtocolActivity paramUserProtocolActivity, Object paramObject)
    {
        paramUserProtocolActivity.toolbar_setting = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.toolbar_setting, "field 'toolbar_setting'"));
        paramUserProtocolActivity.content = ((TextView)paramFinder.findRequiredView(paramObject, R.id.content, "field 'content'"));
    }

    public static void reset(UserProtocolActivity paramUserProtocolActivity)
    {
        paramUserProtocolActivity.toolbar_setting = null;
        paramUserProtocolActivity.content = null;
    }
}
