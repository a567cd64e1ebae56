/*
 * Converts dp to whole pixels using the screen density, rounding half up: 10 dp at density 1.5
 * gives (int) 15.5 = 15.
 */
package me.pelsatix.imagepicker.utils;

import android.content.Context;

/**
 * Conversions between dp and pixels.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
