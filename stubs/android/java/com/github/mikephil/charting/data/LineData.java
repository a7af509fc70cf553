/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * LineData, the data sets a LineChart draws.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    // the chart reads the values when it draws: nothing is cached to refresh
    public void notifyDataChanged() {
    }
}
