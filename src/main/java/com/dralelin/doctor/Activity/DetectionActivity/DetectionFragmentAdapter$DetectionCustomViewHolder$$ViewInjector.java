/*
 * Binds the five views of a detection list row into a DetectionCustomViewHolder by resource id,
 * and clears them again. inject looks up each id in source through the finder, which fails with
 * the quoted field name if the id is missing, then casts the view to the field's type. reset nulls
 * the same five fields so the holder no longer keeps those views.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class DetectionFragmentAdapter$DetectionCustomViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetectionFragmentAdapter.DetectionCustomViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_tv, "field 'mDeviceTv'");
    target.mDeviceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.date_tv, "field 'mTimeTv'");
    target.mTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.data_tv, "field 'mDataTv'");
    target.mDataTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_root, "field 'mRootLayout'");
    target.mRootLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.icon_img, "field 'mIcon'");
    target.mIcon = (ImageView) view;
  }

  public static void reset(DetectionFragmentAdapter.DetectionCustomViewHolder target) {
    target.mDeviceTv = null;
    target.mTimeTv = null;
    target.mDataTv = null;
    target.mRootLayout = null;
    target.mIcon = null;
  }
}
