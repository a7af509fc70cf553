/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * ValueFormatter, turning an axis value into its label.
 */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
