/*
 * Converts density-independent pixels to physical pixels for the display of the given context.
 */
package com.sollaren.mobskin.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DimensionUtils {
    public static int dpToPx(float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so 10 dp at 480 dpi gives 30 px; the cast truncates, so 1.5 dp
        // at 240 dpi (2.25) becomes 2.
        float px = dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (int) px;
    }
}
