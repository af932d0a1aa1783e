/*
 * Declares getters for the owning DetailActivity, eight header text views and a left and a right
 * layout, so code that holds only this interface can fill in a detail header.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;

public interface DetailActivityHeaderViews {
    DetailActivity getDetailActivity();

    TextView getTitleText();

    TextView getDateText();

    TextView getTypeText();

    TextView getValueText();

    TextView getUnitText();

    TextView getNoteText();

    TextView getStatusText();

    TextView getTimeText();

    LinearLayout getLeftLayout();

    LinearLayout getRightLayout();
}
