/*
 * Builds one TextView row per item, padded with empty rows, inside a vertical LinearLayout that
 * this ScrollView scrolls. The height is fixed to the number of visible rows. Each scroll maps the
 * scroll position to the middle row, recolours the rows and tells the listener. After a touch
 * ends, a delayed task waits for scrolling to stop and then scrolls the selected row exactly into
 * the middle. setOffset must come before setItems, because setItems uses offset to pad the items
 * and to reset the selection.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. offset empty rows are shown above and below the items, so the
 * wheel shows offset * 2 + 1 rows with the selected one in the middle. Positions passed to the
 * listener count the empty rows above, so the first item is at position offset.
 */
public class WheelView extends ScrollView {

    /**
     * Receives the padded position and the item text each time the middle row changes.
     */
    public static abstract class OnWheelViewListener {
        public abstract void onItemSelected(int position, String item);
    }

    /**
     * Row height in dp. Its pixel value, itemHeight, sizes every row and drives all the
     * scroll-to-row arithmetic.
     */
    private static final int ITEM_HEIGHT_DP = 40;

    private LinearLayout views;
    /**
     * The items with offset empty strings at each end, one entry per row view.
     */
    private List<String> items = new ArrayList<String>();
    private int offset = 1;
    /**
     * Index into items of the highlighted middle row. After setItems it is never below offset.
     */
    private int selectedIndex = 1;
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List list) {
        items.clear();
        // For example, offset 1 with items A and B gives "", A, B, "": four rows, with A at index
        // 1.
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        for (Object o : list) {
            // String.valueOf turns each element into text, so a list of any type can be passed,
            // and a null element shows as "null".
            items.add(String.valueOf(o));
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        // Drops the old rows so that the number of children matches items again.
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // Resets the selection to the first real item, which matches scroll position 0.
        selectedIndex = offset;
        scrollTo(0, 0);
        refreshItemView();
        requestLayout();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        tv.setText(item);
        return tv;
    }

    private void refreshItemView() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView tv = (TextView) views.getChildAt(i);
            // Only the selected row gets the highlight colour; every other row is grey.
            tv.setTextColor(i == selectedIndex ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height. For example, offset 1 with 40 dp rows always gives 120 dp,
        // which is three rows.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The scroll position divided by the row height, rounded, gives the number of rows
        // scrolled past; adding offset gives the item now in the middle. For example, t = 50 with
        // 40 px rows gives offset + 1.
        int index = Math.round((float) t / itemHeight) + offset;
        // The clamp means the empty padding rows can never become the selection.
        index = Math.max(offset, Math.min(index, items.size() - offset - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshItemView();
            // The listener is called without a check, so it must be set before the wheel can
            // scroll.
            onWheelViewListener.onItemSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Starts the snap check 50 ms after the finger lifts, while a fling may still be
            // moving.
            postDelayed(snapTask, 50);
        }
        return handled;
    }

    /**
     * The scroll position seen by the previous snap run. -1 means no check is running, so the
     * first run always waits one more round.
     */
    private int lastScrollY = -1;

    private final Runnable snapTask = new SnapTask();

    /**
     * Waits until a fling has stopped, then moves the nearest row into the middle.
     */
    private class SnapTask implements Runnable {
        @Override
        public void run() {
            int y = getScrollY();
            // Runs again every 50 ms until two runs in a row see the same scroll position, which
            // means scrolling has stopped.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            // Reset so that the check after the next touch starts fresh.
            lastScrollY = -1;
            // The inverse of the mapping in onScrollChanged. For example, index 3 with offset 1
            // and 40 px rows scrolls to 80, which puts that row in the middle.
            smoothScrollTo(0, (selectedIndex - offset) * itemHeight);
        }
    }
}
