/*
 * Binds SelectPlaceActivity's views and toolbar handlers. inject finds each required view by id,
 * casts it and stores it on the target. It routes both toolbar buttons through listeners that call
 * the target's click method. reset clears the four stored view fields again. Row clicks are not
 * bound here; the activity sets them itself in onCreate.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public class SelectPlaceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity.SelectPlaceActivity target, Object source) {
        View view;
        // The description string names the field and method, so a missing view reports what it was
        // bound to.
        view = finder.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'click'");
        target.toolbar_save = (TextView) view;
        view.setOnClickListener(new SelectSaveClickListener(target));

        target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.res_msg = (TextView) finder.findRequiredView(source, R.id.res_msg, "field 'res_msg'");
        target.listView = (PullToRefreshListView) finder.findRequiredView(source, R.id.listview, "field 'listView'");

        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'click'");
        view.setOnClickListener(new SelectBackClickListener(target));
    }

    public static void reset(com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity.SelectPlaceActivity target) {
        target.toolbar_save = null;
        target.toolbar_title = null;
        target.res_msg = null;
        target.listView = null;
    }
}
