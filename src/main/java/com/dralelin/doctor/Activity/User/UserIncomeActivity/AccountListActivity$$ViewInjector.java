/*
 * Binds AccountListActivity's four view fields to views in its layout by id through ButterKnife's
 * Finder, and reset clears them again. findRequiredView throws when a view with that id is absent,
 * and the quoted text names the field in that error. inject has to run before the activity touches
 * these fields.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class AccountListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder,final com.dralelin.doctor.Activity.User.UserIncomeActivity.AccountListActivity target, Object source) {
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.mListView = (ExpandableListView) finder.findRequiredView(source, R.id.bill_list, "field 'mListView'");
        target.no_bill_detail = (TextView) finder.findRequiredView(source, R.id.no_bill_detail, "field 'no_bill_detail'");
        target.loading = (ProgressBar) finder.findRequiredView(source, R.id.loading, "field 'loading'");

    }

    /**
     * Nulls the same four fields that inject set. The activity must not use them afterwards unless
     * inject runs again.
     */
    public static void reset(com.dralelin.doctor.Activity.User.UserIncomeActivity.AccountListActivity target) {

        target.toolbar_setting = null;
        target.mListView = null;
        target.no_bill_detail = null;
        target.loading = null;
    }
}
