/*
 * Binds the price screen's views to the activity's fields and wires five click targets to the
 * activity's click method, one listener per view; reset clears the field references.
 */
package com.dralelin.doctor.Activity.BookingSetting.ConsultPriceSettingActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class ConsultPriceSettingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ConsultPriceSettingActivity target, Object source) {
        View view;
        // findRequiredView takes a description that ButterKnife uses in its error when the layout
        // lacks that id.
        target.edit_phone_price = (EditText) finder.findRequiredView(source, R.id.edit_phone_price, "field 'edit_phone_price'");
        target.edit_face_price = (EditText) finder.findRequiredView(source, R.id.edit_face_price, "field 'edit_face_price'");
        target.edit_video_price = (EditText) finder.findRequiredView(source, R.id.edit_video_price, "field 'edit_video_price'");
        target.txt_setting_tip = (TextView) finder.findRequiredView(source, R.id.txt_setting_tip, "field 'txt_setting_tip'");
        // toolbar_save is both a bound field and a click target, so its view is kept in view for
        // the listener.
        view = finder.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'click'");
        target.toolbar_save = (TextView) view;
        // Each listener holds the activity and only calls its click(View), so dispatch by id
        // happens in the presenter.
        view.setOnClickListener(new ToolbarSaveClickListener(target));
        view = finder.findRequiredView(source, R.id.phone_clear, "method 'click'");
        view.setOnClickListener(new PhoneClearClickListener(target));
        view = finder.findRequiredView(source, R.id.face_clear, "method 'click'");
        view.setOnClickListener(new FaceClearClickListener(target));
        view = finder.findRequiredView(source, R.id.video_clear, "method 'click'");
        view.setOnClickListener(new VideoClearClickListener(target));
        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'click'");
        view.setOnClickListener(new ToolbarBackClickListener(target));
    }

    /**
     * Only the five fields are nulled; the click listeners stay attached to their views.
     */
    public static void reset(ConsultPriceSettingActivity target) {
        target.edit_phone_price = null;
        target.edit_face_price = null;
        target.edit_video_price = null;
        target.txt_setting_tip = null;
        target.toolbar_save = null;
    }
}
