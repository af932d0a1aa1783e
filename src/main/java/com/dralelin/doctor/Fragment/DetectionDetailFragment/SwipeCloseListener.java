/*
 * Listens to a row's swipe layout and clears the adapter's swipedPosition to -1 in d, after the
 * superclass handling; b does nothing.
 */
package com.dralelin.doctor.Fragment.DetectionDetailFragment;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

class SwipeCloseListener extends SimpleSwipeListener {
    final DetectionHistoryAdapter adapter;
    SwipeCloseListener(DetectionHistoryAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void b(SwipeLayout layout) {
    }

    @Override
    public void d(SwipeLayout layout) {
        super.d(layout);
        adapter.swipedPosition = -1;
    }


}
