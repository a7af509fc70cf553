/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * Entry, one point of a data set.
 */
package com.github.mikephil.charting.data;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Entry {
    private final float x;
    private final float y;
}
