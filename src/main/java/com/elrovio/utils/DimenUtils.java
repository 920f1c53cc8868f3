/*
 * Reads screen size and density from the context's resources and converts dp to whole pixels.
 */
package com.elrovio.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen metrics and dp conversion.
 */
public class DimenUtils {

    public static Display getDisplay(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Values are in pixels and follow the current configuration's orientation.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel, so 1.5 density turns 3dp into 5px.
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, so 6dp at
        // density 2.0 gives 12px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // Alias of dpToPx with the same rounding.
        return dpToPx(context, dp);
    }
}
