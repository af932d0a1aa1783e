/*
 * Holds one ImageView whose drawable, size and top margin come from the TranslatePointer
 * styleable. setValue slides the image horizontally with a 3-second TranslateAnimation that keeps
 * its end position.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralelin.doctor.R;

public class TranslateView extends LinearLayout {
    private int imageWidth = 0;
    private int imageHeight = 0;
    private int marginTop = 0;
    private Integer imageResId = R.drawable.pointer_bloodoxygen;
    private ImageView imageView;
    private final Context context;

    public TranslateView(Context context) {
        super(context);
        this.context = context;
    }

    public TranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only this constructor reads attributes and creates the image, and setValue needs that
        // image to exist.
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.TranslatePointer));// 读取自定义属性值
        initImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setValue(float distance) {
        // Subtracting half the image width centres the image on the given offset: with a 40 px
        // image, a distance of 100 becomes 80.
        distance = distance - imageWidth / 2.0f;
        TranslateAnimation trans = new TranslateAnimation(0f, distance, 0f, 0f);
        trans.setDuration(3000);
        trans.setFillAfter(true);
        imageView.setAnimation(trans);
        trans.startNow();
    }

    private void readAttributes(TypedArray attributteSet) {
        // Indices follow the styleable's attribute order: 0 is the drawable, 1 the top margin, 2
        // the width and 3 the height. Absent entries keep the field defaults, and a width or
        // height of 0 gives an empty image.
        imageWidth = (int) attributteSet.getDimension(2, imageWidth);
        imageHeight = (int) attributteSet.getDimension(3, imageHeight);
        marginTop = (int) attributteSet.getDimension(1, marginTop);
        imageResId = attributteSet.getResourceId(0, imageResId);
    }

    private void initImage() {
        imageView = new ImageView(context);
        imageView.setImageResource(imageResId);
        this.addView(imageView);
        LinearLayout.LayoutParams imageParams = new LayoutParams(imageWidth, imageHeight);
        imageParams.setMargins(0, marginTop, 0, 0);
        imageView.setLayoutParams(imageParams);

    }

}
