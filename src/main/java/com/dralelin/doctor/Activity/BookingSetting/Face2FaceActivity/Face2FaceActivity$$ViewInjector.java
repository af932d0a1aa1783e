/*
 * Binds the activity's toolbar, person-count and place views by resource id into its fields. It
 * attaches click listeners to the back button, the person count and the place view, and each
 * listener forwards to the activity's onClick, which hands the view to the presenter. The
 * description string passed to findRequiredView names the field in the error raised when an id is
 * missing from the layout. reset clears the five fields again.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

// Generated code from Butter Knife. Do not modify!
public class Face2FaceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Face2FaceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
    target.toolbar_setting = (ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClick'");
    target.toolbar_back = (ImageView) view;
    view.setOnClickListener(
      new ToolbarBackClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.person_count, "field 'person_count' and method 'onClick'");
    target.person_count = (TextView) view;
    view.setOnClickListener(
      new PersonCountClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.face2face_place, "field 'face2face_place' and method 'onClick'");
    target.face2face_place = (TextView) view;
    view.setOnClickListener(
      new PlaceClickListener(target)
    );
  }

  /**
   * Nulls each field that inject assigned, leaving the views unreferenced by the activity.
   */
  public static void reset(Face2FaceActivity target) {
    target.toolbar_setting = null;
    target.toolbar_title = null;
    target.toolbar_back = null;
    target.person_count = null;
    target.face2face_place = null;
  }
}
