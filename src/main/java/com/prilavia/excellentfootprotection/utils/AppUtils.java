/*
 * Converts between dp and px using the display density, and reads the screen width and height in
 * pixels from the WindowManager.
 */
package com.prilavia.excellentfootprotection.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    // Dp转Px
    public static int dp2px(Context context, float dpValue) {
        int px;
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel; for
            // example, 10dp at density 2.75 gives 27.5+0.5, which is 28.
            px = (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            // On any exception, such as a null context, density is treated as 1 and the value is
            // only truncated.
            px = (int) (dpValue);
        }
        return px;
    }

    // Px转Dp
    public static int px2dp(Context context, float pxValue) {
        int dp;
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Example: 28px at density 2.75 gives 10.18+0.5, which truncates to 10dp.
            dp = (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            dp = (int) (pxValue);
        }
        return dp;
    }

    // 获取手机宽度 (PX)
    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a WindowManager, dm is never filled and the method returns its unset field, 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    // 获取手机高度 (PX)
    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

}
