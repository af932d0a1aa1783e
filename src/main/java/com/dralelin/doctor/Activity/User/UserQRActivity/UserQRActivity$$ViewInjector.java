/*
 * Binds the QR screen's settings icon and doctor id label into UserQRActivity's fields via
 * ButterKnife's Finder, throwing if either view is absent. reset drops both references.
 */
package com.dralelin.doctor.Activity.User.UserQRActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class UserQRActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final UserQRActivity target, Object source) {
        target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
        target.doctor_id = (TextView) finder.findRequiredView(source, R.id.doctor_id, "field 'doctor_id'");
    }

    public static void reset(UserQRActivity target) {
        target.toolbar_setting = null;
        target.doctor_id = null;
    }
}
