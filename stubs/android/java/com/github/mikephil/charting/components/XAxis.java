/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * XAxis: labels at each point's x, below or above the plot.
 */
package com.github.mikephil.charting.components;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class XAxis extends AxisBase {

    /**
     * Has no BOTH_SIDED, TOP_INSIDE or BOTTOM_INSIDE, unlike MPAndroidChart.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
}
