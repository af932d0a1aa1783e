/*
 * Binds the four views of an OtherViewHolder row by id through the finder, and nulls them again in
 * reset. Unlike the custom row it has no date text. A missing id makes findRequiredView fail with
 * the quoted field name, and a view of the wrong type fails at the cast.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class DetectionFragmentAdapter$OtherViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetectionFragmentAdapter.OtherViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.device_tv, "field 'mDeviceTv'");
    target.mDeviceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.data_tv, "field 'mDataTv'");
    target.mDataTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.icon_img, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_root, "field 'mRootLayout'");
    target.mRootLayout = (RelativeLayout) view;
  }

  public static void reset(DetectionFragmentAdapter.OtherViewHolder target) {
    target.mDeviceTv = null;
    target.mDataTv = null;
    target.mIcon = null;
    target.mRootLayout = null;
  }
}
