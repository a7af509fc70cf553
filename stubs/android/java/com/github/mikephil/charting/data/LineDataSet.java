/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * LineDataSet, one line: its points, label and the look it is drawn with. The plain chart draws no filled
 * area and no touch highlight, so those looks are not kept.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LineDataSet {
    private List<Entry> values;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = 0xFF8CEAFF;
    private int circleColor = 0xFF8CEAFF;
    private int circleHoleColor = 0xFFFFFFFF;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    /**
     * The fill and highlight setters are ignored in this stub; MPAndroidChart's LineDataSet stores
     * them.
     */
    public void setFillAlpha(int alpha) {
    }

    public void setFillColor(int color) {
    }

    public void setHighLightColor(int color) {
    }
}
