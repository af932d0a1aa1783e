/*
 * Builds a ListView in code and wraps it, adding a header whose text height follows the pull and a
 * footer for load-more states. A touch listener on the list watches each gesture. Once the finger
 * moves down while the list is at its top, it cancels the list's own touch handling and grows the
 * header by half the finger's travel. A release at or past the threshold sets refreshing, holds
 * the header at threshold height and calls the listener, and onRefreshComplete collapses the
 * header again.
 */
package com.dralelin.pull_to_refresh_expandablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh. The list has one header row (the pull indicator), so item
 * positions given to click listeners are one more than the adapter positions, and a
 * {@link CommonFooterView} footer set by {@link #setState(CommonFooterView.State)}.
 */
public class PullToRefreshListView extends PullToRefreshBase {

    private final ListView listView;
    private final LinearLayout header;
    private final TextView headerText;
    private final CommonFooterView footer;
    /**
     * The header height in pixels (60 dip) at which a release starts a refresh; for example, 120
     * px at density 2.0.
     */
    private final int threshold;
    /**
     * True from startRefresh until onRefreshComplete; while it is set, moves are ignored, so a
     * second pull cannot start.
     */
    private boolean refreshing;
    /**
     * True once the current gesture has turned into a pull; every down event resets it.
     */
    private boolean pulling;
    /**
     * The Y the pull is measured from: first the down point, then the point where the pull began.
     */
    private float startY;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        listView = new ListView(context);
        header = new LinearLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        // The text starts at height 0, so the header takes no space until a pull.
        header.addView(headerText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0));
        footer = new CommonFooterView(context);
        // false marks the header and footer rows as not selectable.
        listView.addHeaderView(header, null, false);
        listView.addFooterView(footer, null, false);
        // An OnTouchListener runs before the list's own onTouchEvent, and returning true from it
        // skips that handling.
        listView.setOnTouchListener(new PullTouchListener());
        addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        listView.setOnScrollListener(listener);
    }

    /** Shows the footer's "more" hint, its loading spinner, or hides it. */
    public void setState(CommonFooterView.State state) {
        footer.setState(state);
    }

    @Override
    public void onRefreshComplete() {
        // refreshing is cleared first so that setHeaderHeight shows the idle text for the
        // collapsed header.
        refreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        headerText.getLayoutParams().height = height;
        // refreshing takes priority for the text; otherwise a height at or past threshold shows
        // the release hint. For example, 100 px against a 120 px threshold still shows the pull
        // hint.
        headerText.setText(refreshing ? "正在刷新…" : height >= threshold ? "松开立即刷新" : "下拉刷新");
        headerText.requestLayout();
    }

    private boolean atTop() {
        // At the top means that position 0, the header, is first and its top edge is not scrolled
        // above the list; an empty list also counts as at the top.
        return listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= 0);
    }

    private void startRefresh() {
        refreshing = true;
        // Holds the header open at exactly threshold height while the refresh runs.
        setHeaderHeight(threshold);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /** Ends the list's own handling of the gesture, so the pull neither clicks nor scrolls it. */
    private void cancelListTouch(MotionEvent event) {
        // A copy of the current event, so that the original keeps its own action.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        listView.onTouchEvent(cancel);
        cancel.recycle();
    }

    private class PullTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startY = event.getY();
                    pulling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (refreshing) {
                        break;
                    }
                    // A pull starts only with a downward move while the list is at its top. startY
                    // is moved to that point so the header grows from zero.
                    if (!pulling && event.getY() > startY && atTop()) {
                        pulling = true;
                        startY = event.getY();
                        cancelListTouch(event);
                    }
                    if (pulling) {
                        // Halving gives resistance: 240 px of finger travel opens a 120 px header.
                        int distance = (int) ((event.getY() - startY) / 2);
                        setHeaderHeight(Math.max(distance, 0));
                        // A positive distance consumes the move so the list does not scroll; at
                        // zero or above the start point the event goes back to the list.
                        return distance > 0;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pulling) {
                        pulling = false;
                        // The height from the last move decides; with threshold 120, a header of
                        // 130 starts a refresh and a header of 100 collapses.
                        if (headerText.getLayoutParams().height >= threshold) {
                            startRefresh();
                        } else {
                            setHeaderHeight(0);
                        }
                        // The release is consumed so that the list does not treat it as a click.
                        return true;
                    }
                    break;
            }
            // Events not consumed above go on to the list's normal scrolling and clicks.
            return false;
        }
    }
}
