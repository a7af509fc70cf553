/*
 * RatingBar subclass that adds no behavior; its only constructor takes attributes, so it is meant
 * to be inflated from XML.
 */
package com.prilavia.excellentfootprotection.component.materialratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 评分条（首页左右脚评分）
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
