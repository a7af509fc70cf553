/*
 * Reads the display width in pixels; it follows the context's current configuration, so the value
 * changes with orientation.
 */
package com.prilavia.excellentfootprotection.utils;

import android.content.Context;

public class ScreenUtil {
    // 屏幕宽度 (PX)
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
