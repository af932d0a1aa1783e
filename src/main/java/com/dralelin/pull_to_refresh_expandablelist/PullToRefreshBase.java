/*
 * Stores the refresh listener for subclasses and leaves gesture handling and the onRefreshComplete
 * reset to them; a subclass calls onRefreshListener itself when a pull completes.
 */
package com.dralelin.pull_to_refresh_expandablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view holding a refreshable view; pulling it down past a threshold calls the
 * {@link OnRefreshListener} until {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase refreshView);
    }

    /**
     * Protected so that subclasses can call it; it stays null until a listener is set, so callers
     * must check it.
     */
    protected OnRefreshListener onRefreshListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /** Ends the refresh that a pull started. */
    public abstract void onRefreshComplete();
}
