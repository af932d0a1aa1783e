/*
 * Binds BookingMainFragment's view fields to the views with matching ids found in source, and
 * clears them again in reset.
 */
package com.dralelin.doctor.Fragment.BookingFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class BookingMainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Fragment.BookingFragment.BookingMainFragment target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, and the quoted text names the field in that
    // error, so a layout missing any of these views stops the binding.
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'mRadioGroup'");
    target.mRadioGroup = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.txt_resutl, "field 'mTxtResult'");
    target.mTxtResult = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (android.widget.ProgressBar) view;
    // The three radio buttons are also collected into radioButtons in the order new, booking,
    // booked.
    target.radioButtons = ButterKnife.Finder.listOf(
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.new_radio, "mRadioList"), 
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.booking_radio, "mRadioList"), 
      (android.widget.RadioButton) finder.findRequiredView(source, R.id.booked_radio, "mRadioList")
    );
  }

  /**
   * Nulls every field that inject assigns.
   */
  public static void reset(com.dralelin.doctor.Fragment.BookingFragment.BookingMainFragment target) {
    target.mRadioGroup = null;
    target.mListView = null;
    target.mTxtResult = null;
    target.loading = null;
    target.radioButtons = null;
  }
}
