/*
 * Binds the eight ForgetActivity views by id through ButterKnife's finder, and clears them again.
 * inject looks up each required view in the source and casts it to its field's type. The
 * description string names the field in the error raised when a view is missing. reset sets the
 * same eight fields to null so the views can be released.
 */
package com.dralelin.doctor.Activity.ForgetActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class ForgetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.ForgetActivity.ForgetActivity target, Object source) {
    target.ed_phone = (EditText) finder.findRequiredView(source, R.id.ed_phone, "field 'ed_phone'");
    target.ed_identify_code = (EditText) finder.findRequiredView(source, R.id.ed_identify_code, "field 'ed_identify_code'");
    target.ed_new_pass_word = (EditText) finder.findRequiredView(source, R.id.ed_new_pass_word, "field 'ed_new_pass_word'");
    target.btn_get_identify = (Button) finder.findRequiredView(source, R.id.btn_get_identify, "field 'btn_get_identify'");
    target.btn_commit = (Button) finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
    target.toolbar_back = (ImageView) finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
  }

  public static void reset(com.dralelin.doctor.Activity.ForgetActivity.ForgetActivity target) {
    target.ed_phone = null;
    target.ed_identify_code = null;
    target.ed_new_pass_word = null;
    target.btn_get_identify = null;
    target.btn_commit = null;
    target.toolbar_setting = null;
    target.toolbar_back = null;
    target.toolbar_title = null;
  }
}
