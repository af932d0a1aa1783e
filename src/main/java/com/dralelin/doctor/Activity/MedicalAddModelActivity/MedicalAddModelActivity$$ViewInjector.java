/*
 * Binds the add-template activity's views to its public fields by resource id. The three clickable
 * views, the type row and the two toolbar buttons, each also get a small listener object that
 * forwards the click to target.onClick. The other five views are only stored. reset sets all eight
 * fields back to null.
 */
package com.dralelin.doctor.Activity.MedicalAddModelActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class MedicalAddModelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.MedicalAddModelActivity.MedicalAddModelActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the text names the field and
    // method for that error message.
    view = finder.findRequiredView(source, R.id.model_belong_layout, "field 'model_belong_layout' and method 'onClick'");
      target.model_belong_layout = (RelativeLayout) view;
      view.setOnClickListener(
        new ModelBelongClickListener(target)
      );
    view = finder.findRequiredView(source, R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClick'");
      target.toolbar_cancel = (TextView) view;
      view.setOnClickListener(
        new CancelClickListener(target)
      );
    view = finder.findRequiredView(source, R.id.toolbar_action, "field 'toolbar_action' and method 'onClick'");
      target.toolbar_action = (TextView) view;
      view.setOnClickListener(
        new ActionClickListener(target)
      );
      // Read-only views get no listener; the presenter reads suggest_title, suggest_content and
      // which_type when saving.
      target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
      target.which_type = (TextView) finder.findRequiredView(source, R.id.which_type, "field 'which_type'");
      target.suggest_title = (TextView) finder.findRequiredView(source, R.id.suggest_title, "field 'suggest_title'");
      target.suggest_content = (TextView) finder.findRequiredView(source, R.id.suggest_content, "field 'suggest_content'");
      target.arrow_pos = (ImageView) finder.findRequiredView(source, R.id.arrow_pos, "field 'arrow_pos'");
  }

  /**
   * Clears every field inject sets, so the activity keeps no view references. The click listeners
   * stay attached to the views themselves.
   */
  public static void reset(com.dralelin.doctor.Activity.MedicalAddModelActivity.MedicalAddModelActivity target) {
    target.model_belong_layout = null;
    target.toolbar_cancel = null;
    target.toolbar_action = null;
    target.toolbar_title = null;
    target.which_type = null;
    target.suggest_title = null;
    target.suggest_content = null;
    target.arrow_pos = null;
  }
}
