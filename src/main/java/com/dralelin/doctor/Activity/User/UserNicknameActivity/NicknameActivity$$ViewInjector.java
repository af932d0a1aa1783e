/*
 * Binds the nickname screen's five views into NicknameActivity's public fields through
 * ButterKnife's Finder. It also wires the three clickable views to listeners that route back to
 * NicknameActivity.onClick. inject must run before any of those fields is used, and reset drops
 * the references afterwards.
 */
package com.dralelin.doctor.Activity.User.UserNicknameActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class NicknameActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NicknameActivity target, Object source) {
        View view;
        // findRequiredView throws, quoting the given description, when the id is absent from the
        // layout, so a missing view fails here at bind time instead of on first use.
        view = finder.findRequiredView(source, R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClick'");
        target.toolbar_cancel = (TextView) view;
        view.setOnClickListener(new CancelClickListener(target));
        view = finder.findRequiredView(source, R.id.toolbar_action, "field 'toolbar_action' and method 'onClick'");
        target.toolbar_action = (TextView) view;
        view.setOnClickListener(new ActionClickListener(target));
        target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.nickname_edit = (EditText) finder.findRequiredView(source, R.id.nickname_edit, "field 'nickname_edit'");
        view = finder.findRequiredView(source, R.id.nickname_clear, "field 'nickname_clear' and method 'onClick'");
        target.nickname_clear = (ImageView) view;
        view.setOnClickListener(new ClearClickListener(target));
    }

    /**
     * Only the activity's references are cleared; the listeners stay attached to the views
     * themselves.
     */
    public static void reset(NicknameActivity target) {
        target.toolbar_cancel = null;
        target.toolbar_action = null;
        target.toolbar_title = null;
        target.nickname_edit = null;
        target.nickname_clear = null;
    }
}
