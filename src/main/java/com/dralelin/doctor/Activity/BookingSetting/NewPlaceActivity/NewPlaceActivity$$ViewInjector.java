/*
 * Binds the new-place screen's toolbar views, text field and character counter into the activity's
 * fields. It also hooks both toolbar buttons to the activity's single onClick through the two
 * forwarding listeners, and reset clears those fields again.
 */
package com.dralelin.doctor.Activity.BookingSetting.NewPlaceActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class NewPlaceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewPlaceActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every bound view must exist there.
    view = finder.findRequiredView(source, R.id.toolbar_action, "field 'toolbar_action' and method 'onClick'");
    target.toolbar_action = (TextView) view;
    view.setOnClickListener(
      new ActionClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClick'");
    target.toolbar_cancel = (TextView) view;
    view.setOnClickListener(
      new CancelClickListener(target)
    );
    target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.resume_content = (EditText) finder.findRequiredView(source, R.id.resume_content, "field 'resume_content'");
    target.total_num = (TextView) finder.findRequiredView(source, R.id.total_num, "field 'total_num'");
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  public static void reset(NewPlaceActivity target) {
    target.toolbar_action = null;
    target.toolbar_cancel = null;
    target.toolbar_title = null;
    target.resume_content = null;
    target.total_num = null;
  }
}
