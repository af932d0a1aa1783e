/*
 * Binds the preview activity's views and clicks for ButterKnife. inject looks up each id in
 * source, casts the view into the matching public field and attaches listeners that route back to
 * onClick. reset clears the fields again.
 */
package com.dralelin.doctor.Activity.BookingSetting.IdentityCheckActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;
import com.dralelin.doctor.View.HackyViewPager;

public class GridPicPreviewActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted description if an id is missing, so the layout must
     * contain all four ids used here.
     */
    public static void inject(ButterKnife.Finder finder, final GridPicPreviewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'onClick'");
        target.toolbar_save = (TextView) view;
        view.setOnClickListener(new GridPicSaveListener(target));
        target.toolbar_title = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
        target.mViewPager = (HackyViewPager) finder.findRequiredView(source, R.id.viewer, "field 'mViewPager'");
        finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'").setOnClickListener(new GridPicBackListener(target));
    }

    /**
     * Only the field references are cleared; the listeners stay on the views.
     */
    public static void reset(GridPicPreviewActivity target) {
        target.toolbar_save = null;
        target.toolbar_title = null;
        target.mViewPager = null;
    }
}
