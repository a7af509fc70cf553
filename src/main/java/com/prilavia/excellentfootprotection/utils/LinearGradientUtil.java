/*
 * Blends two ARGB colors channel by channel, alpha included, so a fraction of 0.5 gives the
 * midpoint of each channel.
 */
package com.prilavia.excellentfootprotection.utils;

import androidx.core.graphics.ColorUtils;

/**
 * 两个颜色之间的线性渐变
 */
public class LinearGradientUtil {

    /**
     * @param fraction 0 为起始颜色，1 为结束颜色
     */
    public static int getColor(int startColor, int endColor, float fraction) {
        return ColorUtils.blendARGB(startColor, endColor, fraction);
    }
}
