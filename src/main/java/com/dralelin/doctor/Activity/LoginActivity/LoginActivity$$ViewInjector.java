/*
 * Puts the login screen's views into LoginActivity's fields, matching each field to a resource id,
 * and clears those fields again. inject looks up each view through ButterKnife's Finder, casts it
 * to the field's widget type and assigns it. reset sets the same eight fields to null so the
 * activity no longer holds the views.
 */
package com.dralelin.doctor.Activity.LoginActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class LoginActivity$$ViewInjector {
  /**
   * findRequiredView fails when the layout has no view with the id, and the string names the field
   * in that failure. If the widget's type differs from the field's type, the cast throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder,LoginActivity target,Object source){ 
    target.ed_account = (EditText)finder.findRequiredView(source,R.id.ed_account,"field 'ed_account'");
    target.ed_pass_word = (EditText)finder.findRequiredView(source,R.id.ed_pass_word,"field 'ed_pass_word'");
    target.btn_login = (Button)finder.findRequiredView(source,R.id.btn_login,"field 'btn_login'");
    target.tv_forget_pass = (TextView)finder.findRequiredView(source,R.id.tv_forget_pass,"field 'tv_forget_pass'");
    target.tv_register = (TextView)finder.findRequiredView(source,R.id.tv_register,"field 'tv_register'");
    target.iv_loading = (ImageView)finder.findRequiredView(source,R.id.iv_loading,"field 'iv_loading'");
    target.lay_content = (RelativeLayout)finder.findRequiredView(source,R.id.lay_content,"field 'lay_content'");
        target.loading_bar = (ProgressBar)finder.findRequiredView(source,R.id.loading_bar,"field 'loading_bar'");
  } 
  /**
   * Must clear the same fields that inject sets; any field left out here keeps a reference to the
   * old views.
   */
  public static void reset(LoginActivity target){ 
    target.ed_account = null;
    target.ed_pass_word = null;
    target.btn_login = null;
    target.tv_forget_pass = null;
    target.tv_register = null;
    target.iv_loading = null;
    target.lay_content = null;
        target.loading_bar = null;
  }
}
