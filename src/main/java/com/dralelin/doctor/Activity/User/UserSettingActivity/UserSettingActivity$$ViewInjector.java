/*
 * Binds the settings screen's views into UserSettingActivity's public fields via ButterKnife's
 * Finder. It attaches click listeners that all route to UserSettingActivity.onClick. Ten views
 * become fields. Two more, the version-update row and the exit button, only get listeners and keep
 * no field. inject must finish before onCreate touches the fields, and reset nulls exactly those
 * ten fields.
 */
package com.dralelin.doctor.Activity.User.UserSettingActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class UserSettingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UserSettingActivity target, Object source) {
        View view;
        // Each findRequiredView throws, quoting its description, when the id is absent from the
        // layout, so a missing view fails at bind time rather than on first use.
        view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClick'");
        target.toolbar_back = (ImageView) view;
        view.setOnClickListener(new BackClickListener(target));
        target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        view = finder.findRequiredView(source, R.id.modify_password_layout, "field 'modify_password_layout' and method 'onClick'");
        target.modify_password_layout = (RelativeLayout) view;
        view.setOnClickListener(new ModifyPasswordClickListener(target));
        target.switch_btn = (CheckBox) finder.findRequiredView(source, R.id.switch_btn, "field 'switch_btn'");
        target.push_message_switch = (CheckBox) finder.findRequiredView(source, R.id.push_message_switch, "field 'push_message_switch'");
        target.version = (TextView) finder.findRequiredView(source, R.id.version, "field 'version'");
        target.modify_password = (TextView) finder.findRequiredView(source, R.id.modify_password, "field 'modify_password'");
        target.password_arrow = (ImageView) finder.findRequiredView(source, R.id.password_arrow, "field 'password_arrow'");
        target.version_update = (TextView) finder.findRequiredView(source, R.id.version_update, "field 'version_update'");
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");

        // These two views are looked up only to attach listeners; the activity holds no reference
        // to them.
        view = finder.findRequiredView(source, R.id.version_update_layout, "method 'onClick'");
        view.setOnClickListener(new VersionUpdateClickListener(target));
        view = finder.findRequiredView(source, R.id.exit_app_btn, "method 'onClick'");
        view.setOnClickListener(new ExitAppClickListener(target));
    }

    /**
     * The listeners stay attached to the views; only the activity's references are cleared.
     */
    public static void reset(UserSettingActivity target) {
        target.toolbar_back = null;
        target.toolbar_title = null;
        target.modify_password_layout = null;
        target.switch_btn = null;
        target.push_message_switch = null;
        target.version = null;
        target.modify_password = null;
        target.password_arrow = null;
        target.version_update = null;
        target.toolbar_setting = null;
    }
}
