/*
 * Binds DetectionActivity's function grid, patient header views, toolbar views and message text
 * into its fields. It also attaches listeners to grid item clicks, the toolbar back arrow and the
 * bottom button. reset nulls only the bound fields and leaves the listeners on their views.
 */
package com.dralelin.doctor.Activity.DetectionActivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.CircleImageView;

public class DetectionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetectionActivity target, Object source) {
    View view;
    // The grid is cast to AdapterView so it takes an item click listener rather than a plain click
    // listener.
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = (GridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new DetectionItemClickListener(target)
    );
    // Each findRequiredView call fails with its description if the id is absent, so the source
    // must contain every one of these views.
    target.mUserHeader = (CircleImageView) finder.findRequiredView(source, R.id.img_userheader, "field 'mUserHeader'");
    target.mVip = (ImageView) finder.findRequiredView(source, R.id.icon_vip, "field 'mVip'");
    target.mRemark = (ImageView) finder.findRequiredView(source, R.id.icon_mark, "field 'mRemark'");
    target.mUserName = (TextView) finder.findRequiredView(source, R.id.txt_username, "field 'mUserName'");
    target.mRemarkTxt = (TextView) finder.findRequiredView(source, R.id.txt_remark, "field 'mRemarkTxt'");
    target.toolbar_setting = (ImageView) finder.findRequiredView(source, R.id.toolbar_setting, "field 'toolbar_setting'");
    target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.mMsgTv = (TextView) finder.findRequiredView(source, R.id.res_msg, "field 'mMsgTv'");
    // The back arrow and bottom button are bound only for their listeners, so they have no field
    // and reset skips them.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DetectionClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.btn_bottom, "method 'click'");
    view.setOnClickListener(
      new DetectionBackClickListener(target)
    );
  }

  public static void reset(DetectionActivity target) {
    target.mGridView = null;
    target.mUserHeader = null;
    target.mVip = null;
    target.mRemark = null;
    target.mUserName = null;
    target.mRemarkTxt = null;
    target.toolbar_setting = null;
    target.toolbar_title = null;
    target.mMsgTv = null;
  }
}
