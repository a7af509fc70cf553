/*
 * Stands in for RichPath's com.richpath.RichPath (not served by any registry): one named path of a
 * RichPathView's vector drawable, with the fill colour, stroke colour and stroke width it is drawn with.
 */
package com.richpath;

import android.graphics.Path;
import android.view.View;

public class RichPath extends Path {
    private final String name;
    private final View view;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    RichPath(String name, Path path, View view) {
        super(path);
        this.name = name;
        this.view = view;
    }

    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        view.invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        view.invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        view.invalidate();
    }
}
