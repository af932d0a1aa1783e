/*
 * Binds the detection-detail screen's history button, toolbar settings icon and title into
 * DetailActivity. It also attaches click listeners to the history button and the back arrow; reset
 * nulls the three bound fields.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class DetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_history, "field 'mBtnHistory' and method 'click'");
    target.mBtnHistory = (Button) view;
    view.setOnClickListener(
      new DetailViewClickListener(target)
    );
    target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
    target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    // The back arrow gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    view.setOnClickListener(
      new DetailButtonClickListener(target)
    );
  }

  public static void reset(DetailActivity target) {
    target.mBtnHistory = null;
    target.toolbar_setting = null;
    target.toolbar_title = null;
  }
}
