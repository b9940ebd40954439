/*
 * Reads the screen width in pixels from the context's resource display metrics.
 */
package com.ysxsoft.common_base.utils;

import android.content.Context;

public class DisplayUtils {

    /** Screen width in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
