/*
 * Declares getters for the owning DetailActivity and the widgets of a list screen: a title, a
 * PaintCircleLayout, a ListView, an empty-state text and a footer layout.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.View.PaintCircleLayout;

public interface DetailActivityListViews {
    DetailActivity getDetailActivity();

    TextView getTitleText();

    PaintCircleLayout getPaintCircle();

    ListView getListView();

    TextView getEmptyText();

    LinearLayout getFooterLayout();
}
