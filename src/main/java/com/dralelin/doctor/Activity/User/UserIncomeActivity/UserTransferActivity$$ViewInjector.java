/*
 * Binds UserTransferActivity's toolbar views, form fields and buttons to views by id through
 * ButterKnife's Finder, which throws when an id is missing and names the field in its error. Seven
 * views get a click listener, and each listener is a different delegate class built on the
 * activity. Two of those views, bank_layout and name_clear, have no field and are looked up only
 * to attach their listener. reset nulls the twelve fields and leaves every listener in place.
 * inject must run after the activity's layout is in place and before any field is used.
 */
package com.dralelin.doctor.Activity.User.UserIncomeActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.BlankEditText;

public class UserTransferActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.User.UserIncomeActivity.UserTransferActivity target, Object source) {
        // view is reused for each clickable lookup, so one found view can be both cast into its
        // field and given a listener.
        View view;

        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");

        view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClick'");
        target.toolbar_back = (ImageView) view;
        view.setOnClickListener(new TransferClickDelegate(target));


        target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");


        view = finder.findRequiredView(source, R.id.timer_or_hint, "field 'timer_or_hint' and method 'onClick'");
        target.timer_or_hint = (TextView) view;
        view.setOnClickListener(new TransferActionDelegate(target));


        view = finder.findRequiredView(source, R.id.btn_request_transfer, "field 'btn_request_transfer' and method 'onClick'");
        target.btn_request_transfer = (TextView) view;
        view.setOnClickListener(new TransferViewDelegate(target));


        target.transfer_hint = (TextView) finder.findRequiredView(source, R.id.transfer_hint, "field 'transfer_hint'");


        target.name = (EditText) finder.findRequiredView(source, R.id.name, "field 'name'");

        // account is the app's own BlankEditText, so the view with this id must be of that class
        // or the cast fails.
        target.account = (BlankEditText) finder.findRequiredView(source, R.id.account, "field 'account'");

        target.bank = (TextView) finder.findRequiredView(source, R.id.bank, "field 'bank'");

        target.transfer_money = (EditText) finder.findRequiredView(source, R.id.transfer_money, "field 'transfer_money'");


        // mobile_num and check_code are input fields that also react to clicks through their own
        // delegates.
        view = finder.findRequiredView(source, R.id.mobile_num, "field 'mobile_num' and method 'onClick'");
        target.mobile_num = (EditText) view;
        view.setOnClickListener(new TransferButtonDelegate(target));


        view = finder.findRequiredView(source, R.id.check_code, "field 'check_code' and method 'onClick'");
        target.check_code = (EditText) view;
        view.setOnClickListener(new TransferLayoutDelegate(target));



        // These two views are found only to attach listeners. With no field holding them, reset
        // has nothing to clear for them.
        view = finder.findRequiredView(source,R.id.bank_layout,"method 'onClick'");
        view.setOnClickListener(new TransferCancelDelegate(target));


        view = finder.findRequiredView(source,R.id.name_clear,"method 'onClick'");
        view.setOnClickListener(new TransferConfirmDelegate(target));
    }

    /**
     * Nulls the twelve view fields set in inject. The listeners on the views are not removed.
     */
    public static void reset(com.dralelin.doctor.Activity.User.UserIncomeActivity.UserTransferActivity target) {
        target.toolbar_setting = null;
        target.toolbar_back = null;
        target.toolbar_title = null;
        target.timer_or_hint = null;
        target.btn_request_transfer = null;
        target.transfer_hint = null;
        target.name = null;
        target.account = null;
        target.bank = null;
        target.transfer_money = null;
        target.mobile_num = null;
        target.check_code = null;
    }
}
