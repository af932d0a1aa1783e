/*
 * Binds OpenAccountBankActivity's toolbar_setting and listView fields to views by id through
 * ButterKnife's Finder, which throws if either view is absent. reset nulls both fields.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class OpenAccountBankActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.User.UserIncomeActivity.OpenAccountBankActivity target, Object source) {
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    }

    public static void reset(com.dralelin.doctor.Activity.User.UserIncomeActivity.OpenAccountBankActivity target) {
        target.toolbar_setting = null;
        target.listView = null;
    }
}
