/*
 * Binds UserGoodAtActivity's view fields to views found by id in source. The toolbar action,
 * toolbar cancel and add_layout views each get their own listener class, and all of them forward
 * to the activity's onClick. reset nulls the bound fields.
 */
package com.dralelin.doctor.Activity.User.UserGoodAtActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.MyListView;

public class UserGoodAtActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dralelin.doctor.Activity.User.UserGoodAtActivity.UserGoodAtActivity target, Object source) {
    View view;
    // findRequiredView raises an error naming the field and method if an id is missing, so the
    // layout must hold all eight ids.
    view = finder.findRequiredView(source, R.id.toolbar_action, "field 'toolbar_action' and method 'onClick'");
    target.toolbar_action = (TextView) view;
    view.setOnClickListener(new UserGoodAtActionClickListener(target));
    view = finder.findRequiredView(source, R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClick'");
    target.toolbar_cancel = (TextView) view;
    view.setOnClickListener(new UserGoodAtCancelClickListener(target));
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (EditText) view;
    view = finder.findRequiredView(source, R.id.more_description_layout, "field 'more_description_layout'");
    target.more_description_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.total_num, "field 'total_num'");
    target.total_num = (TextView) view;
    // add_layout is looked up only to attach a listener; it has no field, which is why reset
    // leaves it alone.
    view = finder.findRequiredView(source, R.id.add_layout, "method 'onClick'");
    view.setOnClickListener(new UserGoodAtAddClickListener(target));
  }

  /**
   * Fields are null afterwards, so any access before the next inject fails.
   */
  public static void reset(com.dralelin.doctor.Activity.User.UserGoodAtActivity.UserGoodAtActivity target) {
    target.toolbar_action = null;
    target.toolbar_cancel = null;
    target.toolbar_title = null;
    target.listView = null;
    target.description = null;
    target.more_description_layout = null;
    target.total_num = null;
  }
}
