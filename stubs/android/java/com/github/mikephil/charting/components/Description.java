/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * Description, the chart's description text (the app only turns it off; the plain chart draws none).
 */
package com.github.mikephil.charting.components;

/**
 * Keeps no text in this stub; MPAndroidChart's Description defaults to "Description Label".
 */
public class Description extends ComponentBase {
}
