/*
 * Binds HistoryFragment's history list and message text by id through ButterKnife's required
 * lookup, which throws if either id is missing; reset nulls both fields again.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class HistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Fragment.DetectionDetailFragment.HistoryFragment target, Object source) {
    target.mListHistory = (com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView) finder.findRequiredView(source, R.id.list_history, "field 'mListHistory'");
    target.mMsgTv = (android.widget.TextView) finder.findRequiredView(source, R.id.res_msg, "field 'mMsgTv'");
  }

  public static void reset(com.dralelin.doctor.Fragment.DetectionDetailFragment.HistoryFragment target) {
    target.mListHistory = null;
    target.mMsgTv = null;
  }
}
