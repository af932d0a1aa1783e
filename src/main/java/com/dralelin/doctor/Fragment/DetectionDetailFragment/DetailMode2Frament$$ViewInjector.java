/*
 * Binds the DetailMode2Frament view fields to views found in a source by resource id, and clears
 * them again. inject must run once the layout exists and before anything reads the fields; reset
 * sets every field that inject filled back to null, so the fragment holds no views after teardown.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class DetailMode2Frament$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's required-view search, which throws when the id is missing and
   * names the field in its message. The cast throws if the layout puts a different widget type
   * under that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode2Frament target, Object source) {
    target.mTime = (android.widget.TextView) finder.findRequiredView(source, R.id.data_time, "field 'mTime'");
    target.mValue1 = (android.widget.TextView) finder.findRequiredView(source, R.id.data_value1, "field 'mValue1'");
    target.mValue2 = (android.widget.TextView) finder.findRequiredView(source, R.id.data_value2, "field 'mValue2'");
    target.mValue3 = (android.widget.TextView) finder.findRequiredView(source, R.id.data_value3, "field 'mValue3'");
    target.mValue4 = (android.widget.TextView) finder.findRequiredView(source, R.id.data_value4, "field 'mValue4'");
    target.mTargetTv = (android.widget.TextView) finder.findRequiredView(source, R.id.txt_target, "field 'mTargetTv'");
    target.mFinishRateTv = (android.widget.TextView) finder.findRequiredView(source, R.id.finish_rate, "field 'mFinishRateTv'");
    target.mImageViewLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_Image, "field 'mImageViewLayout'");
    target.mResultMsg = (android.widget.TextView) finder.findRequiredView(source, R.id.res_msg, "field 'mResultMsg'");
    target.mContentdata = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.content_data, "field 'mContentdata'");
  }

  /**
   * Nulls exactly the ten fields that inject assigns.
   */
  public static void reset(com.dralelin.doctor.Fragment.DetectionDetailFragment.DetailMode2Frament target) {
    target.mTime = null;
    target.mValue1 = null;
    target.mValue2 = null;
    target.mValue3 = null;
    target.mValue4 = null;
    target.mTargetTv = null;
    target.mFinishRateTv = null;
    target.mImageViewLayout = null;
    target.mResultMsg = null;
    target.mContentdata = null;
  }
}
