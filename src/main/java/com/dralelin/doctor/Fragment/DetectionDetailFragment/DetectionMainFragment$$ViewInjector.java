/*
 * Binds the radio group, pull-to-refresh list, result text and three radio buttons of
 * DetectionMainFragment, and nulls them all on reset. Each view comes from ButterKnife's required
 * lookup, which throws when its id is absent.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class DetectionMainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Fragment.DetectionDetailFragment.DetectionMainFragment target, Object source) {
    target.mRadioGroup = (android.widget.RadioGroup) finder.findRequiredView(source, R.id.radiogroup, "field 'mRadioGroup'");
    target.mListView = (com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView) finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mTxtResult = (android.widget.TextView) finder.findRequiredView(source, R.id.txt_resutl, "field 'mTxtResult'");
    // listOf keeps argument order, so radioButtons holds the all, vip and remark buttons at
    // indexes 0, 1 and 2.
    target.radioButtons = finder.listOf(
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.all_radio, "mRadioList"), 
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.vip_radio, "mRadioList"), 
        (android.widget.RadioButton) finder.findRequiredView(source, R.id.remark_radio, "mRadioList")
    );
  }

  public static void reset(com.dralelin.doctor.Fragment.DetectionDetailFragment.DetectionMainFragment target) {
    target.mRadioGroup = null;
    target.mListView = null;
    target.mTxtResult = null;
    target.radioButtons = null;
  }
}
