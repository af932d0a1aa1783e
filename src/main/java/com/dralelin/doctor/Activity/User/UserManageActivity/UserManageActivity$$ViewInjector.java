/*
 * Binds the user-management screen's eight views into the activity's public fields, and clears
 * them again. inject looks up each view by resource id through the finder and casts it to the
 * field's type. reset sets the same eight fields back to null, so both methods must stay in step
 * with the fields annotated in the activity.
 */
package com.dralelin.doctor.Activity.User.UserManageActivity;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class UserManageActivity$$ViewInjector {
    /**
     * The string passed with each id describes the field, and ButterKnife uses it to name the
     * binding when a required view is missing from the source. A view of a different class fails
     * at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final UserManageActivity target, Object source) {
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.total_user_num = (TextView) finder.findRequiredView(source, R.id.total_user_num, "field 'total_user_num'");
        target.vip_user_num = (TextView) finder.findRequiredView(source, R.id.vip_user_num, "field 'vip_user_num'");
        target.star_user_num = (TextView) finder.findRequiredView(source, R.id.star_user_num, "field 'star_user_num'");
        target.listView = (ExpandableListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.loading = (ProgressBar) finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading_result = (TextView) finder.findRequiredView(source, R.id.loading_result, "field 'loading_result'");
        target.layout_body = (LinearLayout) finder.findRequiredView(source, R.id.layout_body, "field 'layout_body'");
    }

    /**
     * Any field added to inject should be nulled here as well, so the activity keeps no stale view
     * references.
     */
    public static void reset(UserManageActivity target) {
        target.toolbar_setting = null;
        target.total_user_num = null;
        target.vip_user_num = null;
        target.star_user_num = null;
        target.listView = null;
        target.loading = null;
        target.loading_result = null;
        target.layout_body = null;
    }
}
