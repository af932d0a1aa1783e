/*
 * Binds the six views of one patient row onto a ControllAdapter.ViewHolder by R.id, and clears
 * them again in reset. Each lookup fails if the id is missing from the row layout, with the quoted
 * field name in the message. No listeners are attached.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class ControllAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Fragment.DetectionDetailFragment.ControllAdapter.ViewHolder target, Object source) {
    target.mUserName = (TextView) finder.findRequiredView(source, R.id.txt_username, "field 'mUserName'");
    target.mTime = (TextView) finder.findRequiredView(source, R.id.txt_time, "field 'mTime'");
    target.mSumary = (TextView) finder.findRequiredView(source, R.id.txt_signsumary, "field 'mSumary'");
    target.mUserHeader = (ImageView) finder.findRequiredView(source, R.id.icon_userheader, "field 'mUserHeader'");
    target.mVip = (ImageView) finder.findRequiredView(source, R.id.icon_vip, "field 'mVip'");
    target.mReMark = (ImageView) finder.findRequiredView(source, R.id.icon_mark, "field 'mReMark'");
  }

  /**
   * Nulls all six fields so the holder no longer references the row's views.
   */
  public static void reset(com.dralelin.doctor.Fragment.DetectionDetailFragment.ControllAdapter.ViewHolder target) {
    target.mUserName = null;
    target.mTime = null;
    target.mSumary = null;
    target.mUserHeader = null;
    target.mVip = null;
    target.mReMark = null;
  }
}
