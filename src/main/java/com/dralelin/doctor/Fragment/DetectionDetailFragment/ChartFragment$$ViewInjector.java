/*
 * Binds the chart screen's views onto the fields of a ChartFragment and attaches click listeners,
 * then clears those fields again. inject looks up each view by its R.id through the ButterKnife
 * Finder and casts it to the field's type. reset nulls the same nineteen fields. inject has to run
 * once the fragment's layout exists and before any bound field is read.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.GraduationView;
import com.dralelin.doctor.View.PaintCircleLayout;
import com.dralelin.doctor.View.TrendView;

public class ChartFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted description names the
   * field or method in that failure message. A view of the wrong class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Fragment.DetectionDetailFragment.ChartFragment target, Object source) {
    // One local is reused for every button, so a single lookup can both fill the field and receive
    // a listener.
    View view;
    target.mLayScore = (PaintCircleLayout) finder.findRequiredView(source, R.id.score_layout, "field 'mLayScore'");
    target.mImageViewLayout = (LinearLayout) finder.findRequiredView(source, R.id.layout_Image, "field 'mImageViewLayout'");
    view = finder.findRequiredView(source, R.id.btn_trend1, "field 'mBtnTrend1' and method 'onClick'");
    target.mBtnTrend1 = (RadioButton) view;
    // Each listener object is built with the target, so clicks are tied to the fragment bound
    // here. Four buttons get both a field and a listener this way.
    view.setOnClickListener(new ChartClickListenerA(target));
    view = finder.findRequiredView(source, R.id.btn_trend2, "field 'mBtnTrend2' and method 'onClick'");
    target.mBtnTrend2 = (RadioButton) view;
    view.setOnClickListener(new ChartClickListenerB(target));
    view = finder.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = (ImageButton) view;
    view.setOnClickListener(new ChartClickListenerC(target));
    view = finder.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = (ImageButton) view;
    view.setOnClickListener(new ChartClickListenerD(target));
    target.mStartTime = (TextView) finder.findRequiredView(source, R.id.time_start, "field 'mStartTime'");
    target.mEndTime = (TextView) finder.findRequiredView(source, R.id.time_end, "field 'mEndTime'");
    target.mLayoutBloodpressure = (RelativeLayout) finder.findRequiredView(source, R.id.layout_bloodpressure, "field 'mLayoutBloodpressure'");
    target.mLayoutContentData = (RelativeLayout) finder.findRequiredView(source, R.id.content_data, "field 'mLayoutContentData'");
    target.mMsgTv = (TextView) finder.findRequiredView(source, R.id.res_msg, "field 'mMsgTv'");
    target.trend_view = (TrendView) finder.findRequiredView(source, R.id.trend_view, "field 'trend_view'");
    target.gradudation_view = (GraduationView) finder.findRequiredView(source, R.id.gradudation_view, "field 'gradudation_view'");
    target.score_tip = (TextView) finder.findRequiredView(source, R.id.score_tip, "field 'score_tip'");
    target.lay_trendtip = (LinearLayout) finder.findRequiredView(source, R.id.trend_tip, "field 'lay_trendtip'");
    target.txt_green = (TextView) finder.findRequiredView(source, R.id.txt_green, "field 'txt_green'");
    target.txt_yellow = (TextView) finder.findRequiredView(source, R.id.txt_yellow, "field 'txt_yellow'");
    target.txt_blue = (TextView) finder.findRequiredView(source, R.id.txt_blue, "field 'txt_blue'");
    target.img_blue = (ImageView) finder.findRequiredView(source, R.id.img_blue, "field 'img_blue'");
    // The week and month buttons have no field; they are looked up only to attach a listener,
    // which is why reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btn_chart_week, "method 'onClick'");
    view.setOnClickListener(new ChartClickListenerE(target));
    view = finder.findRequiredView(source, R.id.btn_chart_month, "method 'onClick'");
    view.setOnClickListener(new ChartClickListenerF(target));
  }

  /**
   * Nulls every injected field so the fragment stops holding its views. Listeners already set on
   * those views are left in place.
   */
  public static void reset(com.dralelin.doctor.Fragment.DetectionDetailFragment.ChartFragment target) {
    target.mLayScore = null;
    target.mImageViewLayout = null;
    target.mBtnTrend1 = null;
    target.mBtnTrend2 = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mLayoutBloodpressure = null;
    target.mLayoutContentData = null;
    target.mMsgTv = null;
    target.trend_view = null;
    target.gradudation_view = null;
    target.score_tip = null;
    target.lay_trendtip = null;
    target.txt_green = null;
    target.txt_yellow = null;
    target.txt_blue = null;
    target.img_blue = null;
  }
}
