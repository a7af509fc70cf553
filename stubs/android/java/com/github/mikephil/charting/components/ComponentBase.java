/*
 * Stands in for MPAndroidChart (com.github.mikephil.charting, not served by any registry):
 * ComponentBase, what every part of a chart has: shown or not, text size and colour.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class ComponentBase {
    private boolean enabled = true;
    /**
     * Stored as given in this stub; MPAndroidChart clamps to 6..24 and converts dp to pixels.
     */
    private float textSize = 10f;
    private int textColor = Color.BLACK;
}
