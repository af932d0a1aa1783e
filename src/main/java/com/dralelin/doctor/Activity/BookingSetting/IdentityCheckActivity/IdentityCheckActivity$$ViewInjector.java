/*
 * Binds the verification screen's views for ButterKnife. inject looks up fourteen views by id in
 * source and casts them into the activity's package-private fields. It then attaches one listener
 * per clickable id, and all five listeners call the activity's click method, which hands the view
 * to the presenter. reset nulls the same fourteen fields.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class IdentityCheckActivity$$ViewInjector {
    /**
     * Each findRequiredView fails with its quoted description when the id is absent, so the layout
     * must define all eighteen ids used here.
     */
    public static void inject(ButterKnife.Finder finder, final IdentityCheckActivity target, Object source) {
        target.icon_identity = (ImageView) finder.findRequiredView(source, R.id.icon_identity, "field 'icon_identity'");
        target.icon_work_card = (ImageView) finder.findRequiredView(source, R.id.icon_work_card, "field 'icon_work_card'");
        target.icon_head = (ImageView) finder.findRequiredView(source, R.id.icon_head, "field 'icon_head'");
        target.txt_checkstatus = (TextView) finder.findRequiredView(source, R.id.txt_checkstatus, "field 'txt_checkstatus'");
        View view;
        // toolbar_save is the only view that is both stored in a field and given a listener.
        view = finder.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'click'");
        target.toolbar_save = (TextView) view;
        view.setOnClickListener(new IdentityCheckSaveListener(target));
        target.tv_work_card = (TextView) finder.findRequiredView(source, R.id.tv_work_card, "field 'tv_work_card'");
        target.tv_head = (TextView) finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
        target.tv_identity = (TextView) finder.findRequiredView(source, R.id.tv_identity, "field 'tv_identity'");
        // Next come three pairs of progress bar and text view, one pair per image slot named in
        // the ids.
        target.pro_wordcard = (ProgressBar) finder.findRequiredView(source, R.id.pro_wordcard, "field 'pro_wordcard'");
        target.pro_tv_wordcard = (TextView) finder.findRequiredView(source, R.id.pro_tv_wordcard, "field 'pro_tv_wordcard'");
        target.pro_head = (ProgressBar) finder.findRequiredView(source, R.id.pro_head, "field 'pro_head'");
        target.pro_tv_head = (TextView) finder.findRequiredView(source, R.id.pro_tv_head, "field 'pro_tv_head'");
        target.pro_identity = (ProgressBar) finder.findRequiredView(source, R.id.pro_identity, "field 'pro_identity'");
        target.pro_tv_identity = (TextView) finder.findRequiredView(source, R.id.pro_tv_identity, "field 'pro_tv_identity'");
        // These four ids get no field; only their clicks are wired, each through its own listener
        // class that calls click.
        finder.findRequiredView(source, R.id.toolbar_back, "method 'click'").setOnClickListener(new IdentityCheckBackListener(target));
        finder.findRequiredView(source, R.id.lay_head, "method 'click'").setOnClickListener(new IdentityCheckHeadListener(target));
        finder.findRequiredView(source, R.id.lay_identity, "method 'click'").setOnClickListener(new IdentityCheckIdentityListener(target));
        finder.findRequiredView(source, R.id.lay_work_card, "method 'click'").setOnClickListener(new IdentityCheckWorkCardListener(target));
    }

    /**
     * Listeners set in inject stay attached; only the field references are dropped.
     */
    public static void reset(IdentityCheckActivity target) {
        target.icon_identity = null;
        target.icon_work_card = null;
        target.icon_head = null;
        target.txt_checkstatus = null;
        target.toolbar_save = null;
        target.tv_work_card = null;
        target.tv_head = null;
        target.tv_identity = null;
        target.pro_wordcard = null;
        target.pro_tv_wordcard = null;
        target.pro_head = null;
        target.pro_tv_head = null;
        target.pro_identity = null;
        target.pro_tv_identity = null;
    }
}
