/*
 * Binds the twelve views of a single-detection detail layout onto a DetailMode1Frament by R.id,
 * and clears them in reset. inject casts each lookup to its field's type. A missing id makes
 * findRequiredView fail with the quoted field name, and a view of another class fails at the cast.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.PaintCircleLayout;

public class DetailMode1Frament$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode1Frament target, Object source) {
    target.mDetectionTime = (TextView) finder.findRequiredView(source, R.id.detection_date, "field 'mDetectionTime'");
    target.mDetectionName = (TextView) finder.findRequiredView(source, R.id.data_name, "field 'mDetectionName'");
    target.mDetectionValue = (TextView) finder.findRequiredView(source, R.id.data_value, "field 'mDetectionValue'");
    target.mDetectionValueTip = (TextView) finder.findRequiredView(source, R.id.data_value_tip, "field 'mDetectionValueTip'");
    target.mDetectionName2 = (TextView) finder.findRequiredView(source, R.id.data_name2, "field 'mDetectionName2'");
    target.mDetectionValue2 = (TextView) finder.findRequiredView(source, R.id.data_value2, "field 'mDetectionValue2'");
    target.mDetectionValueTip2 = (TextView) finder.findRequiredView(source, R.id.data_value_tip2, "field 'mDetectionValueTip2'");
    target.mLayScore = (PaintCircleLayout) finder.findRequiredView(source, R.id.score_layout, "field 'mLayScore'");
    target.mImageViewLayout = (LinearLayout) finder.findRequiredView(source, R.id.layout_Image, "field 'mImageViewLayout'");
    target.mLayoutValue2 = (RelativeLayout) finder.findRequiredView(source, R.id.layout_value2, "field 'mLayoutValue2'");
    target.mResultMsg = (TextView) finder.findRequiredView(source, R.id.res_msg, "field 'mResultMsg'");
    // content_data is cast to ScrollView here, while the chart screen binds the same id as a
    // RelativeLayout. Each layout must therefore hold the matching class under that id.
    target.mContentdata = (ScrollView) finder.findRequiredView(source, R.id.content_data, "field 'mContentdata'");
  }

  /**
   * Nulls all twelve fields so the fragment stops holding its views.
   */
  public static void reset(com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode1Frament target) {
    target.mDetectionTime = null;
    target.mDetectionName = null;
    target.mDetectionValue = null;
    target.mDetectionValueTip = null;
    target.mDetectionName2 = null;
    target.mDetectionValue2 = null;
    target.mDetectionValueTip2 = null;
    target.mLayScore = null;
    target.mImageViewLayout = null;
    target.mLayoutValue2 = null;
    target.mResultMsg = null;
    target.mContentdata = null;
  }
}
