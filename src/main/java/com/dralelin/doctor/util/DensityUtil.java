/*
 * Scales dip values by the display density of the given resources; for example, 10 dip at density
 * 2.0 gives 20.0 px.
 */
package com.dralelin.doctor.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtil {

    public static float dipToPx(Resources resources, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
    }

    /**
     * Gives the same result through the context's own resources.
     */
    public static float dipToPx(Context context, float dip) {
        return dipToPx(context.getResources(), dip);
    }
}
