/*
 * Binds and clears the five view fields of DetailMode3Frament. inject finds each view by id in the
 * source through ButterKnife's required lookup, which throws and names the field if the id is
 * missing, then casts it, including the PaintCircleLayout under score_layout. reset sets the same
 * five fields to null.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class DetailMode3Frament$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode3Frament target, Object source) {
    target.mTime = (android.widget.TextView) finder.findRequiredView(source, R.id.detection_date, "field 'mTime'");
    target.mScoreProgressbar = (com.dralelin.doctor.View.PaintCircleLayout) finder.findRequiredView(source, R.id.score_layout, "field 'mScoreProgressbar'");
    target.mListView = (android.widget.ListView) finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mResultMsg = (android.widget.TextView) finder.findRequiredView(source, R.id.res_msg, "field 'mResultMsg'");
    target.mContentdata = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.content_data, "field 'mContentdata'");
  }

  public static void reset(com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode3Frament target) {
    target.mTime = null;
    target.mScoreProgressbar = null;
    target.mListView = null;
    target.mResultMsg = null;
    target.mContentdata = null;
  }
}
