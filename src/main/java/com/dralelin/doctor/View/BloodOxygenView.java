/*
 * Shows blood oxygen and heart rate on two TranslateView scales. Each reading becomes a pixel
 * distance through piecewise linear segments whose dp lengths are converted with DensityUtil.
 * Readings are clamped first: oxygen to 0–100 and heart rate to 0–300.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dralelin.doctor.R;
import com.dralelin.doctor.util.DensityUtil;

public class BloodOxygenView extends LinearLayout {

    Context context;
    private LayoutInflater inflater;
    private View rootView;
    TranslateView oxygenView;
    TranslateView heartRateView;

    public BloodOxygenView(Context context) {
        this(context, null);
    }

    public BloodOxygenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodOxygenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        rootView = inflater.inflate(R.layout.view_bloodoxygen,null);
        oxygenView = (TranslateView)rootView.findViewById(R.id.trans_bloodoxygen);
        heartRateView = (TranslateView)rootView.findViewById(R.id.trans_heartrate);
        addView(rootView);
    }

    public void setOxygenValue(float value){
        if(value<0)
            value=0;
        if(value>100)
            value=100;
        //0~90对应172dp，90~95对应58.8dp，95~100对应38.8dp

        float level1 = DensityUtil.dipToPx(context.getResources(),172f );
        float level2 = DensityUtil.dipToPx(context.getResources(),58.8f);
        float level3 = DensityUtil.dipToPx(context.getResources(),38.8f);

        System.out.println(level1+"level2:"+level2+","+level3);

        // Segments add up. For example, oxygen 92 gives 172 + 2 × 58.8/5 = 195.52 dp in pixels,
        // and 100 reaches the end at 269.6 dp.
        if(value>=0&&value<90){
            value=value*(level1/90f);
        }else if(value>=90&&value<95){
            value =level1+(value-90)*(level2/5f);
        }else if(value>=95&&value<=100){
            value =(level1+level2)+(value-95)*(level3/5f);
        }
        System.out.println("value:"+value);
        oxygenView.setValue(value);
    }

    public void setHeartRateValue(float value){
        if(value<0)
            value=0;
        if(value>300)
            value=300;
        //满值0~15则为变化24dp，满值15~60为变化30.4dp,满值60~100为变化38dp，满值100~300为177.6dp
        float level1 = DensityUtil.dipToPx(context.getResources(),24f);
        float level2 = DensityUtil.dipToPx(context.getResources(),30.4f);
        float level3 = DensityUtil.dipToPx(context.getResources(),38f);
        float level4 = DensityUtil.dipToPx(context.getResources(),177.6f);


        // For example, heart rate 80 falls in the third segment: 24 + 30.4 + 20 × 38/40 = 73.4 dp.
        // A rate of 300 reaches the full 270 dp.
        if(value>=0&&value<=15){
            value=value*(level1/15f);
        }else if(value>15&&value<=60){
            value=level1+(value-15)*(level2/45f);
        }else if(value>60&&value<=100){
            value=(level1+level2)+(value-60)*(level3/40f);
        }else if(value>100&&value<=300){
            value=(level1+level2+level3)+(value-100)*(level4/200f);
        }
        // TranslateView receives the pixel offset, not the raw reading.
        heartRateView.setValue(value);
    }
}
