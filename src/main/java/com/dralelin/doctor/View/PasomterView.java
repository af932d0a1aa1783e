/*
 * Draws a step-progress ring: a gray full circle with a gradient arc that starts at the left-most
 * point and sweeps clockwise in proportion to current over total steps, plus the step count and
 * fixed percentage labels. setSteps sets the target sweep and restarts the animation. Each onDraw
 * then advances the sweep by one degree and schedules another draw 10 ms later. Once the sweep
 * passes the target, it is set to the target and the loop stops.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.dralelin.doctor.R;

public class PasomterView extends View {
    LinearGradient gradient;
    int redColor = Color.RED;
    int yellowColor = Color.YELLOW;
    int greenColor = Color.GREEN;
    float centerX = 250;
    float centerY = 230;
    float radius = 140;
    float currentAngle = -1;
    float targetAngle = 0;
    boolean animating = true;
    Paint arcPaint;
    Paint backgroundPaint;
    Paint textPaint;
    String stepText = "";

    public PasomterView(Context context) {
        this(context, null);
    }

    public PasomterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasomterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        redColor = context.getResources().getColor(R.color.red);
        yellowColor = context.getResources().getColor(R.color.yellow);
        greenColor = context.getResources().getColor(R.color.green);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The horizontal centre is half the display width in pixels, not the view's own width;
        // centerY and radius keep their fixed pixel values.
        centerX = width / 2;
        arcPaint = new Paint();
        // The gradient runs diagonally across the ring's bounding square, so the colour changes
        // along the arc as it grows.
        gradient = new LinearGradient(centerX - radius, centerY - radius, centerX + radius, centerY + radius, new int[]{redColor, yellowColor, context.getResources().getColor(R.color.orange), greenColor}, null, Shader.TileMode.REPEAT);
        arcPaint.setShader(gradient);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(30);
        arcPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(30);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(context.getResources().getColor(R.color.gray_light1));
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(28);
        textPaint.setColor(context.getResources().getColor(R.color.blue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A value of -1 comes from a zero target: frame one sets it to 0, frame two steps it to 1,
        // and frame three finds 1 above 0, resets it and stops the loop.
        if (currentAngle < 0) {
            currentAngle = 0;
        } else if (currentAngle > targetAngle) {
            currentAngle = targetAngle;
            animating = false;
        } else {
            currentAngle = currentAngle + 1;
        }
        canvas.drawArc(oval, 180, currentAngle, false, arcPaint);
        canvas.drawText(stepText, centerX - 40, centerY, textPaint);
        canvas.drawText("0%", centerX - radius - 70, centerY, textPaint);
        canvas.drawText("50%", centerX + radius + 40, centerY, textPaint);
        if (animating) {
            postInvalidateDelayed(10);
        }
    }

    public void setSteps(int totalSteps, int currentSteps) {
        // A zero total with any steps counts as a full ring and zero of zero as empty, which keeps
        // the division below away from a zero divisor.
        if (totalSteps == 0 && currentSteps > 0) {
            targetAngle = 360;

        } else if (totalSteps == 0 && currentSteps == 0) {
            targetAngle = 0;

        } else {
            // For example, 2000 of 8000 steps gives 0.25 * 360 = 90 degrees; the float cast keeps
            // the fraction.
            targetAngle = currentSteps / (float) totalSteps * 360;
        }
        if (targetAngle == 0) {
            currentAngle = -1;
        } else {
            currentAngle = 0;
        }

        stepText = currentSteps + "步";
        animating = true;
        invalidate();
    }
}
