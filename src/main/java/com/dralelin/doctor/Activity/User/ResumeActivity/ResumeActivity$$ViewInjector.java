/*
 * Binds ResumeActivity's view fields to the views found by id in source. It also attaches click
 * listeners to the toolbar action and cancel views, and both forward to the activity's onClick.
 * reset clears the same fields.
 */
package com.dralelin.doctor.Activity.User.ResumeActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class ResumeActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the given field and method when an id is absent,
   * so the layout must contain all five ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.User.ResumeActivity.ResumeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_action, "field 'toolbar_action' and method 'onClick'");
    target.toolbar_action = (TextView) view;
    view.setOnClickListener(new ResumeActionClickListener(target));
    view = finder.findRequiredView(source, R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClick'");
    target.toolbar_cancel = (TextView) view;
    view.setOnClickListener(new ResumeCancelClickListener(target));
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.resume_content, "field 'resume_content'");
    target.resume_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.total_num, "field 'total_num'");
    target.total_num = (TextView) view;
  }

  /**
   * After reset the fields are null, so nothing may touch them until inject runs again.
   */
  public static void reset(com.dralelin.doctor.Activity.User.ResumeActivity.ResumeActivity target) {
    target.toolbar_action = null;
    target.toolbar_cancel = null;
    target.toolbar_title = null;
    target.resume_content = null;
    target.total_num = null;
  }
}
