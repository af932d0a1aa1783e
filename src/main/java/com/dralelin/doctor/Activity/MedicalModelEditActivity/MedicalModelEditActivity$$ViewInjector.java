/*
 * Binds the edit screen's four views to the activity's public fields and attaches click listeners,
 * so taps on both the save and delete views end in MedicalModelEditActivity.onClick. reset clears
 * the same four fields.
 */
package com.dralelin.doctor.Activity.MedicalModelEditActivity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class MedicalModelEditActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final com.dralelin.doctor.Activity.MedicalModelEditActivity.MedicalModelEditActivity target, Object source)
    {
        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so each
        // of the four ids must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.toolbar_save, "field 'toolbar_save' and method 'onClick'");
        target.toolbar_save = (TextView) ((TextView) view);
        view.setOnClickListener(new ToolbarSaveClickListener(target));

        target.list = (ExpandableListView)finder.findRequiredView(source, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.del_model, "field 'del_model' and method 'onClick'");
        target.del_model = (TextView)((TextView)view);
        view.setOnClickListener(new DeleteClickListener(target));
        target.loading = (ProgressBar)finder.findRequiredView(source, R.id.loading, "field 'loading'");
    }

    /**
     * Nulls all four bound view fields, so any later use of them in the activity meets null.
     */
    public static void reset(com.dralelin.doctor.Activity.MedicalModelEditActivity.MedicalModelEditActivity target)
    {
        target.toolbar_save = null;
        target.list = null;
        target.del_model = null;
        target.loading = null;
    }
}
