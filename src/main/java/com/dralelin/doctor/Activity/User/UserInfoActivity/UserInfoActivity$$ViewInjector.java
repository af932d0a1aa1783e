/*
 * Binds UserInfoActivity's annotated views and click handlers through ButterKnife's Finder. inject
 * looks up each view by id in source and stores twelve of them in the activity's public fields. It
 * also attaches a forwarding listener to each of five clickable rows, and every one of these ends
 * in target.onClick. reset clears the twelve fields again.
 */
package com.dralelin.doctor.Activity.User.UserInfoActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CircleImageView;

public class UserInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.User.UserInfoActivity.UserInfoActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the string names the binding in
    // that error.
    target.head_image = (CircleImageView) finder.findRequiredView(source, R.id.head_image, "field 'head_image'");
    // head_image_layout is both stored and made clickable, so one lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.head_image_layout, "field 'head_image_layout' and method 'onClick'");
    target.head_image_layout = (RelativeLayout) view;
    view.setOnClickListener(new HeadLayoutClickListener(target));
    target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
    target.personnal_main_layout = (LinearLayout) finder.findRequiredView(source, R.id.personnal_main_layout, "field 'personnal_main_layout'");
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.gid = (TextView) finder.findRequiredView(source, R.id.gid, "field 'gid'");
    target.mobile_num = (TextView) finder.findRequiredView(source, R.id.mobile_num, "field 'mobile_num'");
    target.beGoodAt = (TextView) finder.findRequiredView(source, R.id.beGoodAt, "field 'beGoodAt'");
    target.area = (TextView) finder.findRequiredView(source, R.id.area, "field 'area'");
    target.hospital = (TextView) finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.department = (TextView) finder.findRequiredView(source, R.id.department, "field 'department'");
    target.resume = (TextView) finder.findRequiredView(source, R.id.resume, "field 'resume'");
    // The four row layouts are looked up only to attach listeners and are not kept in fields.
    view = finder.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    view.setOnClickListener(new NameClickListener(target));
    view = finder.findRequiredView(source, R.id.gid_layout, "method 'onClick'");
    view.setOnClickListener(new GidClickListener(target));
    view = finder.findRequiredView(source, R.id.beGoodAt_layout, "method 'onClick'");
    view.setOnClickListener(new BeGoodAtClickListener(target));
    view = finder.findRequiredView(source, R.id.resume_layout, "method 'onClick'");
    view.setOnClickListener(new ResumeClickListener(target));
  }

  /**
   * Clears the field references only; the listeners set by inject stay on their views.
   */
  public static void reset(com.dralelin.doctor.Activity.User.UserInfoActivity.UserInfoActivity target) {
    target.head_image = null;
    target.head_image_layout = null;
    target.toolbar_setting = null;
    target.personnal_main_layout = null;
    target.name = null;
    target.gid = null;
    target.mobile_num = null;
    target.beGoodAt = null;
    target.area = null;
    target.hospital = null;
    target.department = null;
    target.resume = null;
  }
}
