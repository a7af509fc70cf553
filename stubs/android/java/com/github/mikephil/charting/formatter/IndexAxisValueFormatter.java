/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * IndexAxisValueFormatter: the label of a whole value is the text at that index, none elsewhere.
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length && index == value ? values[index] : "";
    }
}
