package com.prilavia.excellentfootprotection.utils;

import android.content.Context;

public class ScreenUtil {
    // 屏幕宽度 (PX)
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 状态栏高度 (PX)
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
