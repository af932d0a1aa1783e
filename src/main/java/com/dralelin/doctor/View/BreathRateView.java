/*
 * Shows breathing rate as a TranslateView offset, converting the rate into pixels through five
 * linear segments whose dp lengths go through DensityUtil. Negative rates become 0. There is no
 * upper clamp, so the last segment keeps growing past 100.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralelin.doctor.R;
import com.dralelin.doctor.util.DensityUtil;

public class BreathRateView extends RelativeLayout {

    Context context;
    private LayoutInflater inflater;
    private View rootView;
    TranslateView pointerView;

    public BreathRateView(Context context) {
        this(context, null);
    }

    public BreathRateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreathRateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        rootView = inflater.inflate(R.layout.view_breathrate,null);
        pointerView = (TranslateView)rootView.findViewById(R.id.pointerview);
        addView(rootView);
    }
    public void setBreathRateValue(float value){

        float level1 = DensityUtil.dipToPx(context.getResources(),22f);
        float level2 = DensityUtil.dipToPx(context.getResources(),74.8f);
        float level3 = DensityUtil.dipToPx(context.getResources(),26.8f);
        float level4 = DensityUtil.dipToPx(context.getResources(),67.6f);
        // level4 and level5 share one length, for the 15–26 and 26–35 spans.
        float level5 = DensityUtil.dipToPx(context.getResources(),67.6f);
        float level6 = DensityUtil.dipToPx(context.getResources(),101.2f);

        if(value<0)
            value=0;

        //按区间将呼吸率换算为指针位移
        if(value>=0f&&value<11f){
            // The first segment starts at level1, so rate 0 sits 22 dp in. For example, rate 13
            // gives 22 + 74.8 + 2 × 26.8/4 = 110.2 dp.
            value=value*(level2/11f)+level1;
        }else if(value>=11f&&value<15f){
            value = (level1+level2)+(value-11f)*(level3/4f);
        }else if(value>=15f&&value<26f){
            value=(level1+level2+level3)+(value-15f)*(level4/11f);
        }else if(value>=26&&value<35){
            value =(level1+level2+level3+level4)+(value-26f)*(level5/9f);
        }else if(value>=35){
            // From 35, each further unit adds 101.2/65 dp, reaching this segment's full length at
            // 100.
            value=(level1+level2+level3+level4+level5)+(value-35f)*(level6/65f);
        }

        pointerView.setValue(value);
    }
}
