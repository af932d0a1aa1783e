/*
 * Blood pressure dial with separate systolic and diastolic pointers. Each pointer animates by
 * rotation to an angle proportional to the reading. The diastolic image is turned 180 degrees once
 * at setup, so at rest it points opposite to its drawable.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralelin.doctor.R;

public class BloodPressureView extends LinearLayout {

    Context context;
    private LayoutInflater inflater;
    private View rootView;

    ImageView systolicPointer;
    ImageView diastolicPointer;

    public BloodPressureView(Context context) {
        this(context, null);
    }

    public BloodPressureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodPressureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        rootView = inflater.inflate(R.layout.view_bloodpressure,null);
        systolicPointer = (ImageView)rootView.findViewById(R.id.pointer_gao_view);
        diastolicPointer = (ImageView)rootView.findViewById(R.id.pointer_di_view);

        //对底指针旋转
        Matrix matrix = new Matrix();
        Bitmap bmp = ((BitmapDrawable)getResources().getDrawable(R.drawable.pointer_di)).getBitmap();
        matrix.setRotate(180);
        // Makes a filtered, rotated copy of the bitmap that replaces whatever image the layout
        // gave this pointer.
        Bitmap resultBmp=Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        diastolicPointer.setImageBitmap(resultBmp);

        addView(rootView);
    }

    public void setSystolicValue(float value){
        // Half a turn covers 198, so 99 rotates 90 degrees. The pivot sits at 95.2% of the width
        // and mid-height.
        Animation anim = new RotateAnimation(0, 180.0f*value/198f, Animation.RELATIVE_TO_SELF, 0.952f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(2000);
        anim.setFillAfter(true);//防止运行完回到起点
        systolicPointer.startAnimation(anim);
    }

    public void setDiastolicValue(float value){
        Animation anim;

        // The scale changes at 80. A reading of 80 uses 230 per half turn, about 62.6 degrees,
        // while 79 uses 240, giving 59.25 degrees.
        if(value>=80f){
            anim = new RotateAnimation(0, 180.0f*value/230f, Animation.RELATIVE_TO_SELF, 0.915f, Animation.RELATIVE_TO_SELF, 0.5f);
        }else{
            anim = new RotateAnimation(0, 180.0f*value/240f, Animation.RELATIVE_TO_SELF, 0.915f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        anim.setDuration(2000);
        anim.setFillAfter(true);//防止运行完回到起点
        diastolicPointer.startAnimation(anim);
    }

}
