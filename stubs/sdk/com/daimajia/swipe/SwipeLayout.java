/*
 * Unlike the library, which drags through a ViewDragHelper on any of four edges with several show
 * modes, this row drags only to the left with the menu pinned at the right, and open() and close()
 * jump straight into place without animating.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the swipe-layout library's SwipeLayout (the library can't be had here): a small
 * working swiping row. The first child is the bottom view (the menu; it is placed at the right
 * edge), the last child the surface. Dragging the surface to the left reveals the bottom view; on
 * release it opens fully when dragged past half the bottom view's width, else it closes. A tap on
 * an open row closes it; a tap on a closed row inside a list counts as a click on that list item.
 * Listeners are added with the short name a(listener).
 */
public class SwipeLayout extends FrameLayout {
    private final List<SimpleSwipeListener> listeners = new CopyOnWriteArrayList<>();
    private final int touchSlop;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downOffset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void a(SimpleSwipeListener listener) {
        listeners.add(listener);
    }

    public void open() {
        setOffset(-getBottomView().getWidth());
        if (!open) {
            open = true;
            for (SimpleSwipeListener listener : listeners) {
                listener.b(this);
            }
        }
    }

    public void close() {
        setOffset(0);
        if (open) {
            open = false;
            for (SimpleSwipeListener listener : listeners) {
                listener.d(this);
            }
        }
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private void setOffset(float offset) {
        getSurfaceView().setTranslationX(offset);
        getBottomView().setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getBottomView();
        int end = getWidth() - getPaddingRight();
        menu.layout(end - menu.getMeasuredWidth(), menu.getTop(), end, menu.getBottom());
        if (open) {
            setOffset(-menu.getWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(event);
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && checkDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(event)) {
                    float offset = downOffset + event.getX() - downX;
                    setOffset(Math.max(-getBottomView().getWidth(), Math.min(0, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settle();
                } else if (open) {
                    close();
                } else {
                    clickRow();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        downOffset = getSurfaceView().getTranslationX();
        dragging = false;
    }

    private boolean checkDrag(MotionEvent event) {
        if (!dragging) {
            float dx = Math.abs(event.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return dragging;
    }

    /**
     * The library also opens or closes on a fast fling whatever the distance; here only the
     * distance counts, so with a 200-pixel menu the row opens only when the surface sits beyond
     * -100.
     */
    private void settle() {
        if (-getSurfaceView().getTranslationX() > getBottomView().getWidth() / 2f) {
            open();
        } else {
            close();
        }
    }

    private void clickRow() {
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        } else {
            performClick();
        }
    }
}
