/*
 * Wraps a TempratureView: it inflates a layout, finds the view in it, attaches the layout to this
 * LinearLayout and passes setTemperature values straight to the view.
 */
package com.dralelin.doctor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dralelin.doctor.R;

public class TempratureLayout extends LinearLayout {
    Context context;
    private LayoutInflater inflater;
    private View contentView;
    TempratureView temperatureView;

    public TempratureLayout(Context context) {
        this(context, null);
    }

    public TempratureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TempratureLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_temprature, null);
        temperatureView = (TempratureView) contentView.findViewById(R.id.ll_saturation_data);
        // An UNSPECIFIED spec of size 0 asks the view for its natural size with no limit from a
        // parent, before the view is attached.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        temperatureView.measure(w, h);
        int height = temperatureView.getMeasuredHeight();
        int width = temperatureView.getMeasuredWidth();
        this.addView(contentView);
    }

    public void setTemperature(float temperature) {
        // setValue resets the column to its bottom and restarts its frame loop, so each call
        // replays the rise.
        temperatureView.setValue(temperature);
    }

}
