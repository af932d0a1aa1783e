/*
 * Declares getters for the owning HistoryActivity and the widgets of a detection screen: a
 * PaintCircleLayout, previous and next image buttons, title, subtitle, value and status text, two
 * radio buttons, a TrendView and a GraduationView, plus container, chart, footer and bottom
 * layouts.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralelin.doctor.Activity.DetectionActivity.HistoryActivity;
import com.dralelin.doctor.View.GraduationView;
import com.dralelin.doctor.View.PaintCircleLayout;
import com.dralelin.doctor.View.TrendView;

public interface DetectionDetailViews {
    HistoryActivity getHistoryActivity();

    PaintCircleLayout getPaintCircle();

    LinearLayout getContainerLayout();

    /**
     * The previous and next buttons are ImageButtons, so callers can set their click listeners and
     * enabled state directly.
     */
    ImageButton getPrevButton();

    ImageButton getNextButton();

    TextView getTitleText();

    TextView getSubtitleText();

    TextView getValueText();

    RadioButton getFirstRadio();

    RadioButton getSecondRadio();

    RelativeLayout getChartLayout();

    TextView getStatusText();

    RelativeLayout getFooterLayout();

    TrendView getTrendView();

    GraduationView getGraduationView();

    LinearLayout getBottomLayout();
}
