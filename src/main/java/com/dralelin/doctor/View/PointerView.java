/*
 * Draws a pointer image at a position derived from the view height given in its XML layout
 * attributes. The constructor scans the raw attribute set for layout sizes and margins. onDraw
 * then copies a height-scaled block from the bitmap's top-left corner into place.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dralelin.doctor.R;
import com.dralelin.doctor.util.DensityUtil;

public class PointerView extends View {

    Bitmap pointerBitmap;

    /**
     * xml中设计的宽度
     */
    float width = 0;
    /**
     * xml中设计的高度
     */
    float height = 0;

    float marginLeft = 0;
    float marginRight = 0;
    int pointerTop = 0;
    int pointerLeft = 0;

    public PointerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pointer_bloodoxygen);

        // Values are read as text: the "dip" suffix is stripped and the rest is parsed, so a value
        // in any other form makes parseFloat throw. Width and height are converted to pixels,
        // while the margins stay in dip.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {

            System.out.println("dev--" + attrs.getAttributeName(i) + attrs.getAttributeValue(i));
            if ("layout_width".equals(attrs.getAttributeName(i))) {
                width = DensityUtil.dipToPx(getContext(), Float.parseFloat(attrs.getAttributeValue(i).replace("dip", "")));
            }
            if ("layout_height".equals(attrs.getAttributeName(i))) {
                height = DensityUtil.dipToPx(getContext(), Float.parseFloat(attrs.getAttributeValue(i).replace("dip", "")));
                System.out.println("dev--h:" + height);
            }
            if ("layout_marginLeft".equals(attrs.getAttributeName(i))) {
                marginLeft = Float.parseFloat(attrs.getAttributeValue(i).replace("dip", ""));
            }
            if ("layout_marginRight".equals(attrs.getAttributeName(i))) {
                marginRight = Float.parseFloat(attrs.getAttributeValue(i).replace("dip", ""));
            }
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All sizes are proportional to height: for a height of 120 px the block is 48 by 24 px,
        // drawn at y 92 and x pointerLeft.
        drawBitmapRegion(canvas, pointerBitmap, pointerLeft, (int) (92 * height / 120), (int) (12 * 2 * height / 60), (int) (12.0 * height / 60), 0, 0);
    }

    /**
     * 部分绘制Bitmap
     */
    public static void drawBitmapRegion(Canvas canvas, Bitmap bmp, int x, int y, int afterWidth, int afterHeight, int beforeWidth, int beforeHeight) {
        // Source and destination rectangles have the same size, so pixels are copied unscaled; the
        // source starts at (beforeWidth, beforeHeight) inside the bitmap.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect src = new Rect();
        Rect dst = new Rect();
        src.left = beforeWidth;
        src.top = beforeHeight;
        src.right = beforeWidth + afterWidth;
        src.bottom = beforeHeight + afterHeight;
        dst.left = x;
        dst.top = y;
        dst.right = x + afterWidth;
        dst.bottom = y + afterHeight;
        canvas.drawBitmap(bmp, src, dst, paint);
    }
}
