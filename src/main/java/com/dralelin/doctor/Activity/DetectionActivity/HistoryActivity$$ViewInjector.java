/*
 * Binds HistoryActivity's radio group and type button by id, and attaches click listeners to four
 * views. The type button is both stored in mBtnType and given a listener, while the history radio,
 * chart radio and back button get listeners only. Each listener is a separate object built around
 * the same activity. reset nulls the two fields but leaves the listeners on the views.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class HistoryActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final HistoryActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.radiogroup, "field 'mRadioGroup'");
        target.mRadioGroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.btn_type, "field 'mBtnType' and method 'onClick'");
        target.mBtnType = (ImageView) view;
        view.setOnClickListener(new HistoryViewClickListener(target));
        view = finder.findRequiredView(source, R.id.history_radio, "method 'onClick'");
        view.setOnClickListener(new HistoryButtonClickListener(target));
        view = finder.findRequiredView(source, R.id.chart_radio, "method 'onClick'");
        view.setOnClickListener(new HistoryItemClickListener(target));
        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        view.setOnClickListener(new HistoryTabClickListener(target));
    }

    public static void reset(HistoryActivity target) {
        target.mRadioGroup = null;
        target.mBtnType = null;
    }
}
