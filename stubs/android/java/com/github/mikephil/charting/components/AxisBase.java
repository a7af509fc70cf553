/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * AxisBase: an axis's range (fixed, or from the data when null), labels through its formatter, grid and
 * axis lines. Labels are drawn at whole values: granularity 1 is the only step.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new ValueFormatter();
    private Float axisMinimum;
    private Float axisMaximum;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;

    /**
     * This stub ignores the argument, unlike MPAndroidChart, where it turns the granularity limit
     * on or off.
     */
    public void setGranularityEnabled(boolean enabled) {
    }
}
