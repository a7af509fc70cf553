/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * ColorTemplate, only the holo blue the app uses.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
