/*
 * Draws a column of text rows centred on currentItem, with every row shifted by dragOffset while a
 * finger drags. Move events add to dragOffset; each time it passes half a row, the index steps by
 * one and the offset is pulled back by a full row, so the drawing stays continuous. All index
 * changes go through setCurrentItem, which clamps the index and notifies listeners; lifting the
 * finger snaps the offset back to zero.
 */
package com.dralelin.doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dralelin.doctor.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: shows the adapter's items around the current one, which sits between
 * two lines in the middle; dragging moves the current item one row at a time and tells the
 * changing listeners.
 */
public class WheelView extends View {
    private ArrayWheelAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * The measured height fits this many rows; onDraw also paints one extra row above and below so
     * partly scrolled rows stay visible.
     */
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private Paint itemPaint;
    private Paint currentPaint;
    private Paint linePaint;
    /**
     * Row pitch in pixels, set in init to 2.5 times the 16sp text size.
     */
    private float itemHeight;
    /**
     * Pixels by which all rows are shifted down during a drag. onTouchEvent keeps it within about
     * half a row, and it resets to 0 on release or when a new adapter is set.
     */
    private float dragOffset = 0;
    /**
     * Y of the previous touch event, so that each move adds only its own delta.
     */
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        // With a scaled density of 2.0, 16sp is 32 px and each row is 80 px tall.
        itemHeight = textSize * 2.5f;
        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        // The copy keeps the size and centre alignment, so the current row differs only in colour.
        currentPaint = new Paint(itemPaint);
        currentPaint.setColor(Color.BLACK);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(ArrayWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // A leftover drag shift would draw the new items out of place.
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // Layout is requested because onMeasure derives the height from this count.
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no adapter or no items there is nothing to select, so currentItem stays as it was.
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped; for example, 9 with 5 items becomes 4, and -2 becomes
        // 0.
        if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        // Listeners hear only real changes, so setting the same index twice notifies once.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterating over a copy lets a listener add listeners during notification without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // resolveSize respects EXACTLY and AT_MOST specs. For example, 5 rows of 80 px with no
        // padding asks for 400 px.
        int height = resolveSize((int) (itemHeight * visibleItems) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the middle row, one row height apart.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        // For example, visibleItems 5 gives half 3, so offsets -3 to 3 around the current item are
        // tried; indexes outside the adapter are skipped.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            // Row i sits i row heights from the centre, and every row is shifted by the drag.
            float rowCenter = centerY + i * itemHeight + dragOffset;
            Paint paint = (i == 0) ? currentPaint : itemPaint;
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the glyphs are centred on rowCenter.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled or empty wheel leaves the gesture to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down moves toward earlier items. With itemHeight 80 and offset 130, the
                // first pass leaves 50 at index minus one, and the second leaves -30 at index
                // minus two. At index 0 the loop stops, so the offset can grow past half a row at
                // the ends.
                while (dragOffset > itemHeight / 2 && currentItem > 0) {
                    dragOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // The mirror case for dragging up toward later items, bounded by the last index.
                while (dragOffset < -itemHeight / 2 && currentItem < getItemsCount() - 1) {
                    dragOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The rows jump straight back to rest, and the current item is whatever the drag
                // reached.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                // Other actions are consumed so that the gesture stays with the wheel.
                return true;
        }
    }
}
