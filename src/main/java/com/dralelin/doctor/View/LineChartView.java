/*
 * Wraps a custom View, LineChart, inside a LinearLayout at a fixed 200 dp height. Callers build
 * series with createDataSet and pass them, with the x labels, to setChartData, which copies them
 * into the chart and requests a redraw. initChart turns on dragging and zooming. Touch input
 * changes the chart's zoom and horizontal offset. onDraw then recomputes the value range, clamps
 * the offset and paints the border, grid lines, labels, segments and dots from those fields on
 * every draw.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

import com.dralelin.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of one or more integer series over shared x labels. The chart itself is the public
 * field chart, which takes the drag, zoom, border and x axis settings.
 */
public class LineChartView extends LinearLayout {
    public final LineChart chart;

    public LineChartView(Context context) {
        super(context);
        chart = new LineChart(context);
        // The chart fills the width at 200 dp high, converted to pixels and truncated to int.
        addView(chart, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics())));
    }

    /**
     * Builds one series for setChartData: the line is drawn in color, its points in color2.
     */
    public Object createDataSet(List<Integer> values, String label, int color, int color2) {
        // Returns Object so callers hold the series as an opaque value. setChartData casts it back
        // to DataSet, so only objects made here may be passed there.
        return new DataSet(values, color, color2);
    }

    public void setChartData(List<String> xValues, ArrayList dataSets) {
        // The label list is copied, so later changes to the caller's list do not reach the chart.
        // The value lists inside each DataSet are kept by reference.
        chart.xValues = new ArrayList<String>(xValues);
        chart.dataSets.clear();
        // Each element is cast one by one. Anything not made by createDataSet throws
        // ClassCastException here, after the old sets have already been cleared.
        for (Object set : dataSets) {
            chart.dataSets.add((DataSet) set);
        }
        // invalidate schedules onDraw, which reads xValues and dataSets afresh.
        chart.invalidate();
    }

    /**
     * Sets the chart up for touch: drag and zoom on, grid lines and labels drawn, no border.
     */
    public void initChart() {
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setBorderWidth(0);
        chart.getXAxis().setDrawGridLines(true);
        chart.getXAxis().setDrawLabels(true);
    }

    /**
     * One series, plotted at index positions along x. color paints the segments and pointColor
     * paints the dots.
     */
    static class DataSet {
        final List<Integer> values;
        final int color;
        final int pointColor;

        DataSet(List<Integer> values, int color, int pointColor) {
            this.values = values;
            this.color = color;
            this.pointColor = pointColor;
        }
    }

    /**
     * Holds all the state that onDraw reads: the data, the axis flags, the border, and the zoom
     * and offset that touch input changes.
     */
    public static class LineChart extends View {
        List<String> xValues = new ArrayList<String>();
        final List<DataSet> dataSets = new ArrayList<DataSet>();
        private boolean dragEnabled;
        private boolean scaleEnabled;
        private float borderWidth;
        private final XAxis xAxis = new XAxis();
        /**
         * Horizontal magnification of the plot, kept between 1 and 10 by onScale.
         */
        private float zoom = 1;
        /**
         * Horizontal shift in pixels, zero or negative. onDraw clamps it so that the zoomed plot
         * never leaves a gap at either side.
         */
        private float offset = 0;
        /**
         * The x of the previous touch event, used as the base for the next drag delta.
         */
        private float lastX;
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ScaleGestureDetector scaleDetector;

        public LineChart(Context context) {
            super(context);
            linePaint.setStrokeWidth(toPx(1.5f));
            gridPaint.setColor(Color.parseColor("#c5c5c5"));
            gridPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Multiplies the zoom by the gesture's scale factor and clamps the result. For
                    // example, zoom 8 with factor 1.5 gives 12, which is stored as 10.
                    zoom = Math.max(1, Math.min(zoom * detector.getScaleFactor(), 10));
                    invalidate();
                    return true;
                }
            });
        }

        public void setDragEnabled(boolean enabled) {
            dragEnabled = enabled;
        }

        public void setScaleEnabled(boolean enabled) {
            scaleEnabled = enabled;
        }

        /**
         * Width of the frame around the plot in dp; 0 draws no frame.
         */
        public void setBorderWidth(float width) {
            borderWidth = width;
            invalidate();
        }

        public XAxis getXAxis() {
            return xAxis;
        }

        private float toPx(float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With both drag and zoom off, returns false so that touches go on to the parent.
            if (!dragEnabled && !scaleEnabled)
                return false;
            // Every event goes to the detector so it can follow pointers as they go down and up.
            if (scaleEnabled)
                scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Drags only with one finger, so a pinch does not also pan. A move of +30 px
                    // raises offset by 30 and shifts the plot right.
                    if (dragEnabled && event.getPointerCount() == 1) {
                        offset += event.getX() - lastX;
                        invalidate();
                    }
                    // lastX is updated even when not dragging. Without this, the first one-finger
                    // move after a pinch would jump by the whole pinch distance.
                    lastX = event.getX();
                    break;
                default:
                    break;
            }
            // Consuming the event keeps the rest of the gesture coming to this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float left = toPx(8);
            float top = toPx(8);
            float right = getWidth() - toPx(8);
            // The larger bottom margin (20 dp instead of 8 dp) leaves room for the x labels below
            // the plot.
            float bottom = getHeight() - (xAxis.drawLabels ? toPx(20) : toPx(8));
            if (borderWidth > 0) {
                // borderWidth is in dp and is converted here. gridPaint's width is set again
                // further down for the grid lines.
                gridPaint.setStrokeWidth(toPx(borderWidth));
                canvas.drawRect(left, top, right, bottom, gridPaint);
            }
            // The number of x slots is the longest of the label list and all series, so no point
            // falls outside the grid.
            int count = xValues.size();
            for (DataSet set : dataSets) {
                count = Math.max(count, set.values.size());
            }
            // With no series or no slots, only the no-data text is drawn, centred in the view.
            if (dataSets.isEmpty() || count == 0) {
                canvas.drawText(getResources().getString(R.string.chart_no_data), getWidth() / 2f, getHeight() / 2f, textPaint);
                return;
            }
            // The range covers all series, so every line shares one y scale.
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (DataSet set : dataSets) {
                for (Integer value : set.values) {
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                }
            }
            // A flat range would make the y mapping divide by zero. Widening it by 1 on each side
            // puts equal values at mid height; for example, all 5s give the range 4 to 6.
            if (min == max) {
                min -= 1;
                max += 1;
            }
            // The plot is zoom times the visible width; for example, 300 px visible at zoom 2
            // gives a 600 px plot.
            float plotWidth = (right - left) * zoom;
            // Keeps offset between visible minus plotWidth and 0, which is -300 to 0 in that
            // example, so dragging stops at either end. At zoom 1 it is forced to 0.
            offset = Math.max(Math.min(offset, 0), (right - left) - plotWidth);
            // Spreads the slots over the whole zoomed width. With a single slot the step is 0, so
            // its point sits at left plus offset.
            float stepX = count > 1 ? plotWidth / (count - 1) : 0;
            canvas.save();
            // The clip is horizontal only. Points and labels scrolled past the side margins are
            // cut off, while the full height stays drawable for the labels.
            canvas.clipRect(left, 0, right, getHeight());
            gridPaint.setStrokeWidth(toPx(0.5f));
            for (int i = 0; i < count; i++) {
                float x = left + offset + i * stepX;
                if (xAxis.drawGridLines)
                    canvas.drawLine(x, top, x, bottom, gridPaint);
                // Draws labels only for slots that have one, since count may exceed
                // xValues.size().
                if (xAxis.drawLabels && i < xValues.size())
                    canvas.drawText(xValues.get(i), x, getHeight() - toPx(6), textPaint);
            }
            for (DataSet set : dataSets) {
                // Holds the previous point for the next segment. It is not read when i is 0,
                // because a segment starts at the second point.
                float lastPx = 0;
                float lastPy = 0;
                for (int i = 0; i < set.values.size(); i++) {
                    float x = left + offset + i * stepX;
                    // Maps max to top and min to bottom. For example, the value 6 in the range 4
                    // to 8 over a 100 px plot lands 50 px above bottom.
                    float y = bottom - (bottom - top) * (set.values.get(i) - min) / (max - min);
                    if (i > 0) {
                        // The colour is set before every segment and every dot, because both use
                        // linePaint.
                        linePaint.setColor(set.color);
                        canvas.drawLine(lastPx, lastPy, x, y, linePaint);
                    }
                    linePaint.setColor(set.pointColor);
                    canvas.drawCircle(x, y, toPx(2), linePaint);
                    lastPx = x;
                    lastPy = y;
                }
            }
            // Undoes the clip that was saved before drawing the grid.
            canvas.restore();
        }

        /**
         * An inner class, so its setters can invalidate the enclosing chart. Both flags start
         * true.
         */
        public class XAxis {
            boolean drawGridLines = true;
            boolean drawLabels = true;

            public void setDrawGridLines(boolean enabled) {
                drawGridLines = enabled;
                invalidate();
            }

            public void setDrawLabels(boolean enabled) {
                drawLabels = enabled;
                invalidate();
            }
        }
    }
}
