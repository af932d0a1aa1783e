/*
 * Binds SearchActivity's views by id and wires the clear icon and the cancel button to its click
 * method through two listener classes.
 */
package com.dralelin.doctor.Activity.SearchActivity;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.pull_to_refresh_expandablelist.PullToRefreshListView;

public class SearchActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a description naming the field or method it serves, which
   * ButterKnife reports when the id is not found in source.
   */
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source) {
    target.mEditText = (EditText) finder.findRequiredView(source, R.id.edit_search, "field 'mEditText'");
    target.mGridLabel = (GridView) finder.findRequiredView(source, R.id.grid_label, "field 'mGridLabel'");
    target.mListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.listview_result, "field 'mListView'");
    target.mLayLabel = (LinearLayout) finder.findRequiredView(source, R.id.lay_label, "field 'mLayLabel'");
    target.txt_resutl = (TextView) finder.findRequiredView(source, R.id.txt_resutl, "field 'txt_resutl'");
    finder.findRequiredView(source, R.id.icon_clear, "method 'click'")
        .setOnClickListener(new ClearClickListener(target));
    finder.findRequiredView(source, R.id.btn_cancel, "method 'click'")
        .setOnClickListener(new CancelClickListener(target));
  }

  /**
   * Drops the view references so the activity no longer holds them; the click listeners set in
   * inject stay on their views.
   */
  public static void reset(SearchActivity target) {
    target.mEditText = null;
    target.mGridLabel = null;
    target.mListView = null;
    target.mLayLabel = null;
    target.txt_resutl = null;
  }
}
