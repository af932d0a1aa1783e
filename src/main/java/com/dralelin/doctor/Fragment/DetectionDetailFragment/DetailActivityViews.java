/*
 * Declares getters for the owning DetailActivity and the widgets of a detail page: eight text
 * views, a PaintCircleLayout, and a ScrollView with its content and header layouts.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralelin.doctor.Activity.DetectionActivity.DetailActivity;
import com.dralelin.doctor.View.PaintCircleLayout;

public interface DetailActivityViews {
    DetailActivity getDetailActivity();

    TextView getNameText();

    TextView getIdText();

    TextView getTimeText();

    TextView getResultText();

    TextView getDescriptionText();

    PaintCircleLayout getPaintCircle();

    TextView getSuggestionText();

    TextView getAdviceText();

    TextView getRemarkText();

    /**
     * The scroll view, content layout and header layout come from the same page, so callers can
     * reach the scrolling container as well as the text inside it.
     */
    ScrollView getScrollView();

    LinearLayout getContentLayout();

    RelativeLayout getHeaderLayout();
}
