/*
 * Draws a thermometer column: a 4 dp bulb and a rounded bar whose top rises from a baseline 175.2
 * dp down the view, up to a height set by setValue. Each onDraw moves the top up by 1 dp and
 * schedules another draw after 10 ms. Once the top passes the target, it is set to the target and
 * the loop stops.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dralelin.doctor.R;
import com.dralelin.doctor.util.DensityUtil;

public class TempratureView extends View {
    Paint paint;
    Context context;
    float fillLength = 0;
    float currentY = 0.0f;
    boolean animating = true;

    float originX = 0;
    float originY = 0.0f;

    public TempratureView(Context context) {
        this(context, null);
    }

    public TempratureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TempratureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.blue));
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //外框
        RectF out_box = new RectF(originX, originY, originX + 108, originY + 460);
        //底部
        canvas.drawCircle(originX + DensityUtil.dipToPx(context.getResources(), 32.4f), originY + DensityUtil.dipToPx(context.getResources(), 175.2f), DensityUtil.dipToPx(context.getResources(), 4), paint);
        //里柱子
        float targetLenght = DensityUtil.dipToPx(context.getResources(), 175.2f) - fillLength;
        float unitDis = DensityUtil.dipToPx(context.getResources(), 1);
        // Before any setValue, currentY starts at 0, which is above the baseline target, so the
        // first frame snaps to zero height and stops.
        if (currentY < targetLenght) {
            currentY = DensityUtil.dipToPx(context.getResources(), 175.2f) - fillLength;
            animating = false;
        } else if (currentY > DensityUtil.dipToPx(context.getResources(), 175.2f)) {
            currentY = DensityUtil.dipToPx(context.getResources(), 175.2f);
        } else {
            currentY = currentY - unitDis;
        }
        RectF in_box = new RectF(originX + DensityUtil.dipToPx(context.getResources(), 29.3f), originY + currentY, originX + DensityUtil.dipToPx(context.getResources(), 34.8f), DensityUtil.dipToPx(context.getResources(), 175.2f) + originY);
        float radius = DensityUtil.dipToPx(context.getResources(), 1.4f);
        canvas.drawRoundRect(in_box, radius, radius, paint);
        if (animating) {
            postInvalidateDelayed(10);
        }

    }

    public void setValue(float temperature) {
        // The mapping is linear in two pieces: 0 to 35 maps to 0 to 40 dp, and each 7.5 degrees
        // above 35 adds 111.2 dp. For example, 37 gives 40 + 2 * 111.2 / 7.5 ≈ 69.7 dp, about 70
        // frames of rise.
        if (temperature >= 35) {
            fillLength = DensityUtil.dipToPx(context.getResources(), 40) + (temperature - 35) * DensityUtil.dipToPx(context.getResources(), 111.2f) / 7.5f;
        } else if (temperature < 35 && temperature > 0) {
            fillLength = DensityUtil.dipToPx(context.getResources(), 40) * temperature / 35;
        }
        // Restarts the rise from the bottom line and resumes the frame loop.
        currentY = DensityUtil.dipToPx(context.getResources(), 175.2f);
        animating = true;
        invalidate();
    }

}
