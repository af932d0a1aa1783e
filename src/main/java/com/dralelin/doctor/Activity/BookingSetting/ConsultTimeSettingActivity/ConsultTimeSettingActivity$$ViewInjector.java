/*
 * Binds ConsultTimeSettingActivity's views through ButterKnife's Finder and wires five click
 * listeners, each of which calls the activity's click method. findRequiredView receives a
 * description of the field or method to use in its error message. reset clears the four view
 * fields but leaves the listeners on the views.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultTimeSettingActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class ConsultTimeSettingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ConsultTimeSettingActivity target, Object source) {
        target.gridView = (GridView) finder.findRequiredView(
                source, R.id.gridView, "field 'gridView'");
        View view;
        // The switch is both a stored field and a click target, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.switch_btn, "field 'switch_btn' and method 'click'");
        target.switch_btn = (CheckBox) view;
        view.setOnClickListener(
                new SwitchClickListener(target));
        target.setting_layout = (LinearLayout) finder.findRequiredView(
                source, R.id.setting_layout, "field 'setting_layout'");
        view = finder.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'click'");
        target.toolbar_save = (TextView) view;
        view.setOnClickListener(
                new SaveClickListener(target));
        // The radio and back views are only click targets and are not stored on the activity.
        view = finder.findRequiredView(source, R.id.radio_currentweek, "method 'click'");
        view.setOnClickListener(
                new CurrentWeekClickListener(target));
        view = finder.findRequiredView(source, R.id.radio_nextweek, "method 'click'");
        view.setOnClickListener(
                new NextWeekClickListener(target));
        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'click'");
        view.setOnClickListener(
                new BackClickListener(target));
    }

    public static void reset(ConsultTimeSettingActivity target) {
        target.gridView = null;
        target.switch_btn = null;
        target.setting_layout = null;
        target.toolbar_save = null;
    }
}
