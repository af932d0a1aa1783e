/*
 * Gauge for a blood glucose reading. It inflates a layout with a dial background, a label and two
 * pointer images, one for fasting and one for non-fasting. A state flag of 0 or 1 picks the
 * background and label. setValue with the same flag shows one pointer and rotates it to the value.
 * Any other flag changes nothing.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralelin.doctor.R;

public class BloodGlucoseView extends LinearLayout {

    Context context;
    private LayoutInflater inflater;
    private View rootView;
    TextView typeText;
    private ImageView unstaPointer;
    private ImageView staPointer;
    RelativeLayout backgroundLayout;

    public BloodGlucoseView(Context context) {
        this(context, null);
    }

    public BloodGlucoseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodGlucoseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        rootView = inflater.inflate(R.layout.view_bloodglucose,null);
        typeText = (TextView)rootView.findViewById(R.id.type_txt);
        backgroundLayout =(RelativeLayout)rootView.findViewById(R.id.lay_img);
        unstaPointer = (ImageView)rootView.findViewById(R.id.pointer_unsta);
        staPointer= (ImageView)rootView.findViewById(R.id.pointer_sta);
        addView(rootView);
    }

    public void setBackground(int state){
        if(state==1){//非空腹
            backgroundLayout.setBackgroundResource(R.drawable.bg_bloodglucose);
            typeText.setText("非空腹");
        }else if(state==0){//空腹
            backgroundLayout.setBackgroundResource(R.drawable.bg_unbloodglucose);
            typeText.setText("空腹");
        }
    }

    public void setValue(float value,int flag){
        if(flag==1){//非空腹
            setNonFastingValue(value);
        }else if(flag==0){//空腹
            setFastingValue(value);
        }
    }
    public void setNonFastingValue(float value){
        // Hides the other pointer so only one is visible at a time.
        staPointer.setVisibility(View.GONE);
        unstaPointer.setVisibility(VISIBLE);
        // A full turn covers 33, so 16.5 rotates 180 degrees. Values are not clamped, so larger
        // ones turn past 360. The pivot is 88% of the pointer width and half its height.
        Animation anim = new RotateAnimation(0, 360.0f*value/33f, Animation.RELATIVE_TO_SELF, 0.88f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(2000);
        anim.setFillAfter(true);//防止运行完回到起点
        unstaPointer.startAnimation(anim);
    }
    public void setFastingValue(float value){
        staPointer.setVisibility(View.VISIBLE);
        unstaPointer.setVisibility(GONE);
        // Same scale as the non-fasting pointer, but pivoting at 93% of the width.
        Animation anim = new RotateAnimation(0, 360.0f*value/33f, Animation.RELATIVE_TO_SELF, 0.93f, Animation.RELATIVE_TO_SELF, 0.5f);

        anim.setDuration(2000);
        anim.setFillAfter(true);//防止运行完回到起点
        staPointer.startAnimation(anim);
    }
}
