/*
 * Binds the suggestion screen's views into MedicalSuggestActivity's public fields and clears them
 * again. inject looks up each view by resource id in the source object through the ButterKnife
 * finder and casts it to the field's widget type. For the three clickable views it also installs a
 * listener that routes back to the activity's onClick. inject must run before the activity or
 * SuggestPresenterImpl touches any of these fields, because both read them without null checks.
 */
package com.dralelin.doctor.Activity.MedicalSuggestActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dralelin.doctor.R;

public class MedicalSuggestActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder paramFinder, final MedicalSuggestActivity target, Object paramObject)
    {
        // findRequiredView throws with this description if the id is missing from the layout, so
        // binding stops here rather than leaving a null field.
        View localView = paramFinder.findRequiredView(paramObject, R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClick'");
        target.toolbar_cancel = ((TextView)localView);
        localView.setOnClickListener(new CancelClickListener(target));
        View toolbarActionView = paramFinder.findRequiredView(paramObject, R.id.toolbar_action,
                                                              "field 'toolbar_action' and method 'onClick'");
        target.toolbar_action = ((TextView)toolbarActionView);
        toolbarActionView.setOnClickListener(new ActionClickListener(target));
        target.toolbar_title = ((TextView)paramFinder.findRequiredView(paramObject, R.id.toolbar_title, "field 'toolbar_title'"));
        View selectModelLayoutView = paramFinder.findRequiredView(paramObject, R.id.select_model_layout,
                                                                  "field 'select_model_layout' and method 'onClick'");
        target.select_model_layout = ((RelativeLayout)selectModelLayoutView);
        selectModelLayoutView.setOnClickListener(new ModelClickListener(target));
        target.suggest_title = ((EditText)paramFinder.findRequiredView(paramObject, R.id.suggest_title, "field 'suggest_title'"));
        target.suggest_content = ((EditText)paramFinder.findRequiredView(paramObject, R.id.suggest_content, "field 'suggest_content'"));
    }

    /**
     * After reset every bound field is null, so a later click handler or presenter call that reads
     * them would get null views.
     */
    public static void reset(MedicalSuggestActivity paramMedicalSuggestActivity)
    {
        paramMedicalSuggestActivity.toolbar_cancel = null;
        paramMedicalSuggestActivity.toolbar_action = null;
        paramMedicalSuggestActivity.toolbar_title = null;
        paramMedicalSuggestActivity.select_model_layout = null;
        paramMedicalSuggestActivity.suggest_title = null;
        paramMedicalSuggestActivity.suggest_content = null;
    }
}
