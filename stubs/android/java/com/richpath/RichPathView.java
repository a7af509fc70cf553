/*
 * Stands in for RichPath's com.richpath.RichPathView (not served by any registry): shows the vector drawable
 * of its `vector` attribute, keeps the drawable's named paths (findRichPathByName) and draws each path with
 * the fill colour, stroke colour and stroke width set on it, scaled from the viewport to the view.
 */
package com.richpath;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RichPathView extends View {
    // sorted by attribute id, as obtainAttributes needs
    private static final int[] VECTOR_ATTRS = {android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    private static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor,
            android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth};

    private final List<RichPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float viewportWidth = 1;
    private float viewportHeight = 1;

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = getResources().getIdentifier("vector", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int vector = a.getResourceId(0, 0);
        a.recycle();
        if (vector != 0) {
            load(vector);
        }
    }

    private void load(int vector) {
        try (XmlResourceParser parser = getResources().getXml(vector)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                AttributeSet set = Xml.asAttributeSet(parser);
                // Only vector and path tags are read. Paths inside a group tag are kept without
                // the group's rotation, scale or translation, and fillAlpha and strokeAlpha are
                // never read, whereas RichPath applies group transforms and path alphas when it
                // parses the drawable.
                if (parser.getName().equals("vector")) {
                    TypedArray a = getResources().obtainAttributes(set, VECTOR_ATTRS);
                    viewportWidth = a.getFloat(0, 1);
                    viewportHeight = a.getFloat(1, 1);
                    a.recycle();
                } else if (parser.getName().equals("path")) {
                    TypedArray a = getResources().obtainAttributes(set, PATH_ATTRS);
                    RichPath path = new RichPath(a.getString(0),
                            PathParser.createPathFromPathData(a.getString(2)), this);
                    path.setFillColor(a.getColor(1, 0));
                    path.setStrokeColor(a.getColor(3, 0));
                    path.setStrokeWidth(a.getFloat(4, 0));
                    a.recycle();
                    paths.add(path);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (name.equals(path.getName())) {
                return path;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(getWidth() / viewportWidth, getHeight() / viewportHeight);
        for (RichPath path : paths) {
            if (path.getFillColor() != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(path.getFillColor());
                canvas.drawPath(path, paint);
            }
            if (path.getStrokeColor() != 0 && path.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(path.getStrokeColor());
                paint.setStrokeWidth(path.getStrokeWidth());
                canvas.drawPath(path, paint);
            }
        }
        canvas.restore();
    }
}
