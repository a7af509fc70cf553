/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * LineChart, a plain line chart: it keeps its LineData and draws each data set as lines through its points
 * (with circles and values as the set asks), the enabled axes' labels and grid, and the legend. It takes no
 * gestures and does not animate.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import lombok.Getter;

public class LineChart extends View {
    @Getter
    private final Description description = new Description();
    @Getter
    private final Legend legend = new Legend();
    @Getter
    private final XAxis xAxis = new XAxis();
    @Getter
    private final YAxis axisLeft = new YAxis();
    @Getter
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // left, top, right, bottom
    private final float[] offsets = {40f, 60f, 60f, 40f};
    @Getter
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * MPAndroidChart computes the offsets itself from labels and legend until this is called; this
     * stub always uses its fixed defaults of 40, 60, 60 and 40.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
        invalidate();
    }

    // drawn at once
    public void animateX(int durationMillis) {
        invalidate();
    }

    // no gestures, no grid background
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDragXEnabled(boolean enabled) {
    }

    public void setDragYEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
            }
        }
        float left = offsets[0], top = offsets[1], right = getWidth() - offsets[2], bottom = getHeight() - offsets[3];
        float spanX = maxX > minX ? maxX - minX : 1;
        drawYAxis(canvas, axisRight, YAxis.AxisDependency.RIGHT, right, top, bottom, left, right);
        drawYAxis(canvas, axisLeft, YAxis.AxisDependency.LEFT, left, top, bottom, left, right);
        // The legend is drawn along the top edge here, whereas MPAndroidChart places it at the
        // bottom left by default.
        if (legend.isEnabled()) {
            float x = left;
            paint.setTextSize(legend.getTextSize());
            for (LineDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(3f);
                canvas.drawLine(x, legend.getTextSize() / 2, x + 30, legend.getTextSize() / 2, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + 36, legend.getTextSize(), paint);
                x += 56 + paint.measureText(set.getLabel());
            }
        }
        if (xAxis.isEnabled()) {
            boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float y = atBottom ? bottom : top;
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize());
            if (xAxis.isDrawAxisLine()) {
                canvas.drawLine(left, y, right, y, paint);
            }
            // A label, and a grid line if enabled, is drawn at every entry's x in every set;
            // MPAndroidChart instead spaces axis labels by the axis's label count.
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    float x = left + (e.getX() - minX) / spanX * (right - left);
                    if (xAxis.isDrawGridLines()) {
                        canvas.drawLine(x, top, x, bottom, paint);
                    }
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), x,
                            atBottom ? y + xAxis.getTextSize() : y - 4, paint);
                }
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            float[] range = yRange(set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight,
                    set.getAxisDependency());
            float lastX = 0, lastY = 0;
            boolean first = true;
            for (Entry e : set.getValues()) {
                float x = left + (e.getX() - minX) / spanX * (right - left);
                float y = bottom - (e.getY() - range[0]) / (range[1] - range[0]) * (bottom - top);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth());
                if (!first) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, set.getCircleHoleRadius(), paint);
                }
                if (set.isDrawValues()) {
                    paint.setColor(set.getColor());
                    canvas.drawText(String.valueOf(e.getY()), x, y - set.getCircleRadius() - 4, paint);
                }
                lastX = x;
                lastY = y;
                first = false;
            }
        }
    }

    // labels (and grid lines) at whole values of the axis's range
    private void drawYAxis(Canvas canvas, YAxis axis, YAxis.AxisDependency side, float at, float top, float bottom,
                           float left, float right) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] range = yRange(axis, side);
        // About ten steps across the range, never less than 1; MPAndroidChart spreads a default of
        // six labels instead.
        float step = Math.max(1, (float) Math.ceil((range[1] - range[0]) / 10));
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize());
        paint.setStrokeWidth(1f);
        for (float v = (float) Math.ceil(range[0]); v <= range[1]; v += step) {
            float y = bottom - (v - range[0]) / (range[1] - range[0]) * (bottom - top);
            if (axis.isDrawGridLines()) {
                canvas.drawLine(left, y, right, y, paint);
            }
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), at, y, paint);
        }
    }

    // the axis's fixed minimum/maximum, or the range of the sets that depend on it widened by its spaces
    private float[] yRange(YAxis axis, YAxis.AxisDependency side) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() == side) {
                for (Entry e : set.getValues()) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        float span = max > min ? max - min : 1;
        float low = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : min - span * axis.getSpaceBottom() / 100;
        float high = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : max + span * axis.getSpaceTop() / 100;
        return new float[]{low, high > low ? high : low + 1};
    }
}
