/*
 * Binds the settings activity's views and click handlers in ButterKnife style. inject looks up
 * each required view in the source by id, casts it, stores it on the target, and attaches
 * listeners that forward to the target's click method. Both toolbar buttons route to click, where
 * the presenter branches on the view id. reset clears the stored view fields.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public class ConsultPlaceSettingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity.ConsultPlaceSettingActivity target, Object source) {
        View view;
        // The description string names the field and method, so a missing view reports what it was
        // bound to.
        view = finder.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'click'");
        target.toolbar_save = (TextView) view;
        view.setOnClickListener(new SaveClickListener(target));

        target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.res_msg = (TextView) finder.findRequiredView(source, R.id.res_msg, "field 'res_msg'");
        target.listView = (PullToRefreshListView) finder.findRequiredView(source, R.id.listview, "field 'listView'");

        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'click'");
        view.setOnClickListener(new BackClickListener(target));
    }

    public static void reset(com.dralelin.doctor.Activity.BookingSetting.ConsultPlaceSettingActivity.ConsultPlaceSettingActivity target) {
        target.toolbar_save = null;
        target.toolbar_title = null;
        target.res_msg = null;
        target.listView = null;
    }
}
