/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * YAxis: the left or right value axis; space above and below the data (percent of its range) when the
 * range comes from the data. No separate zero line is drawn.
 */
package com.github.mikephil.charting.components;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public void setDrawZeroLine(boolean enabled) {
    }
}
