/*
 * Draws a column of grey text labels, right-aligned and spaced evenly down the view. setLabels and
 * setLabelTextSize return the view, so their calls can be chained.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Vertical scale beside the trend chart: the labels are spread from top to bottom on the same
 * rows as the chart's horizontal lines (10 dp from the top, 35 dp from the bottom).
 */
public class GraduationView extends View {
    private String[] labels = {};
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraduationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        setLabelTextSize(12);
    }

    public GraduationView setLabels(String[] labels) {
        this.labels = labels;
        return this;
    }

    /**
     * The size is in sp.
     */
    public GraduationView setLabelTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        return this;
    }

    private float toPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = toPx(10);
        // The rows span the height minus 45 dp (10 dp at the top plus 35 dp at the bottom) in
        // labels.length - 1 gaps. For example, 5 labels in a 245 dp view give a 50 dp step. With
        // one label or none the step is 0, which also avoids a division by zero.
        float step = labels.length > 1 ? (getHeight() - toPx(45)) / (labels.length - 1) : 0;
        // ascent is negative, so this value moves the baseline down by half the text height. That
        // centres each label on its row instead of seating it on the row.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < labels.length; i++) {
            // With right alignment, every label ends at the same x, 4 dp inside the right edge.
            canvas.drawText(labels[i], getWidth() - toPx(4), top + i * step + baseline, textPaint);
        }
    }
}
