/*
 * Builds its row in code: a centred horizontal inner layout holding a small spinner and a text,
 * padded by 12 dip. setState shows or hides the inner layout and the spinner and sets the hint
 * text; show, showLoading and hide are shortcuts for the three states.
 */
package com.dralelin.pull_to_refresh_expandablelist;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row of a list: a "more" hint ({@link State#RESET}), a loading spinner
 * ({@link State#LOADING}) or nothing ({@link State#HIDE}).
 */
public class CommonFooterView extends LinearLayout {

    public enum State {
        RESET, LOADING, HIDE
    }

    private final LinearLayout content;
    private final ProgressBar progress;
    private final TextView text;

    public CommonFooterView(Context context) {
        super(context);
        // 12 dip in pixels for the current display, for example 24 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        content.addView(progress);
        content.addView(text);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts in HIDE, so nothing shows until a caller picks another state.
        setState(State.HIDE);
    }

    /**
     * state must not be null, because a switch on a null enum throws NullPointerException.
     */
    public void setState(State state) {
        switch (state) {
            case RESET:
                content.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                text.setText("上拉加载更多");
                break;
            case LOADING:
                content.setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                text.setText("正在加载…");
                break;
            // HIDE hides only the inner layout, so the footer row collapses to no height but stays
            // attached to the list.
            default:
                content.setVisibility(View.GONE);
                break;
        }
    }

    public void show() {
        setState(State.RESET);
    }

    public void showLoading() {
        setState(State.LOADING);
    }

    public void hide() {
        setState(State.HIDE);
    }
}
