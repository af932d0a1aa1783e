/*
 * Binds UserBalanceActivity's three amount TextViews and three clickable views by id through
 * ButterKnife's Finder, which throws if any id is missing from the layout. Each clickable view is
 * stored in its field and also gets a listener from its own delegate class, built on the activity.
 * reset nulls all six fields.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class UserBalanceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.User.UserIncomeActivity.UserBalanceActivity target, Object source) {
        // view is reused for each clickable lookup, so the same found view can be cast into its
        // field and given a listener.
        View view;

        view = finder.findRequiredView(source,R.id.toolbar_save,"field 'toolbar_save' and method 'onClick'");
        target.toolbar_save = (TextView) view;
        // Each of the three clickable views gets a different delegate class, and each delegate is
        // built on target.
        view.setOnClickListener(new BalanceClickDelegate(target));

        view = finder.findRequiredView(source,R.id.transfer_layout,"field 'transferLayout' and method 'onClick'");
        target.transferLayout = (RelativeLayout) view;
        view.setOnClickListener(new BalanceActionDelegate(target));

        view = finder.findRequiredView(source,R.id.lock_money_layout,"field 'lockMoneyLayout' and method 'onClick'");
        target.lockMoneyLayout = (RelativeLayout) view;
        view.setOnClickListener(new BalanceViewDelegate(target));


        // These three views only display amounts, so they get no listener.
        target.total_balance_num = (TextView) finder.findRequiredView(source,R.id.total_balance_num,"field 'total_balance_num'");
        target.can_use_num = (TextView) finder.findRequiredView(source,R.id.can_use_num,"field 'can_use_num'");
        target.lock_money_num = (TextView) finder.findRequiredView(source,R.id.lock_money_num,"field 'lock_money_num'");
    }

    /**
     * Only the fields are nulled. The listeners set in inject stay attached to their views.
     */
    public static void reset(com.dralelin.doctor.Activity.User.UserIncomeActivity.UserBalanceActivity target) {
        target.toolbar_save = null;
        target.transferLayout = null;
        target.lockMoneyLayout = null;
        target.total_balance_num = null;
        target.can_use_num = null;
        target.lock_money_num = null;
    }
}
