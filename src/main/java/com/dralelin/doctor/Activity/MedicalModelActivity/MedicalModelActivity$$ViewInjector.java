/*
 * Binds the screen's four views into MedicalModelActivity's public fields and wires the edit and
 * add-model views to its onClick; reset clears those fields again. Each lookup goes through
 * findRequiredView, so a layout lacking any of these ids fails at bind time with the quoted
 * description rather than leaving a null field.
 */
package com.dralelin.doctor.Activity.MedicalModelActivity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class MedicalModelActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.MedicalModelActivity.MedicalModelActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'onClick'");
    target.toolbar_save = (TextView) view;
    // Both click listeners end in the same onClick; the presenter tells the two views apart by id.
    view.setOnClickListener(new ToolbarSaveListener(target));
    view = finder.findRequiredView(source, R.id.add_model, "field 'add_model' and method 'onClick'");
    target.add_model = (TextView) view;
    view.setOnClickListener(new AddModelListener(target));
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (ProgressBar) view;
  }

  public static void reset(com.dralelin.doctor.Activity.MedicalModelActivity.MedicalModelActivity target) {
    target.list = null;
    target.toolbar_save = null;
    target.add_model = null;
    target.loading = null;
  }
}
