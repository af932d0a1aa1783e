/*
 * Draws a full track circle and, over it, a round-capped arc, both on the largest centred square
 * that fits the view. setScore stores the value and requests a redraw, and onDraw turns it into
 * the arc's sweep.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dralelin.doctor.R;

/**
 * Score ring: a grey track with an arc filled to score out of 100, starting at the top. The
 * "score" property is animated by PaintCircleLayout.
 */
public class PaintCircle extends View {
    /**
     * The raw score as given; values outside 0 to 100 are clamped only when drawn.
     */
    private float score;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PaintCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(getResources().getColor(R.color.gray_light1));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.blue));
    }

    public void setScore(float score) {
        this.score = score;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke, so the stroke's outer edge meets the square's edge
        // instead of being clipped.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centres a square whose side is the shorter dimension. For example, in a 200 x 300 view
        // the oval runs from y 50 + half to y 250 - half.
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // For example, a score of 75 sweeps 270 degrees, 150 sweeps 360 and a negative score
        // sweeps 0.
        float sweep = 360f * Math.max(0, Math.min(score, 100)) / 100f;
        // -90 degrees is the top, and the sweep runs clockwise from there.
        canvas.drawArc(oval, -90, sweep, false, arcPaint);
    }
}
