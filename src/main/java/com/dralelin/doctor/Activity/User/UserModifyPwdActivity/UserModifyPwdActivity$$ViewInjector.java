/*
 * Binds the toolbar icon, the three password inputs and the submit button into the activity's
 * fields, and reset nulls all five. The submit button also gets its click listener here.
 */
package com.dralelin.doctor.Activity.User.UserModifyPwdActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class UserModifyPwdActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UserModifyPwdActivity target, Object source) {
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.old_password = (EditText) finder.findRequiredView(source, R.id.old_password, "field 'old_password'");
        target.new_password = (EditText) finder.findRequiredView(source, R.id.new_password, "field 'new_password'");
        target.confirm_password = (EditText) finder.findRequiredView(source, R.id.confirm_password, "field 'confirm_password'");
        View view;
        // The submit button is looked up as a plain View so that one reference can fill the field
        // and also receive the SubmitClickListener that routes taps to the activity's onClick.
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onClick'");
        target.submit_btn = (Button) view;
        view.setOnClickListener(new SubmitClickListener(target));
    }

    /**
     * Clears only the fields; the listener set on the button stays on that view.
     */
    public static void reset(UserModifyPwdActivity target) {
        target.toolbar_setting = null;
        target.old_password = null;
        target.new_password = null;
        target.confirm_password = null;
        target.submit_btn = null;
    }
}
