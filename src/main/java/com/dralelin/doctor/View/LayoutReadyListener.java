/*
 * Copies the trend view's current width and height into its viewWidth and viewHeight fields on
 * every pre-draw pass.
 */
package com.dralelin.doctor.View;

import android.view.ViewTreeObserver;

/**
 * Hands the trend view its measured size before each draw, since its drawing is laid out from
 * viewWidth and viewHeight.
 */
class LayoutReadyListener implements ViewTreeObserver.OnPreDrawListener {
    final TrendView trendView;

    LayoutReadyListener(TrendView trendView) {
        this.trendView = trendView;
    }

    @Override
    public boolean onPreDraw() {
        trendView.viewWidth = trendView.getWidth();
        trendView.viewHeight = trendView.getHeight();
        // Returning true lets the pending draw go ahead; false would cancel this frame.
        return true;
    }
}
