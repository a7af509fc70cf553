/*
 * Resolves a theme attribute against a context's current theme and returns its raw data value.
 */
package com.prilavia.excellentfootprotection.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

public class ThemeUtils {

    /**
     * 当前主题中属性的值，主题未设置时抛出异常
     */
    public static int resolveOrThrow(@NonNull final Context context, @AttrRes final int attributeResId) {
        final TypedValue typedValue = new TypedValue();
        // Passing true follows references through to the final value, whose data is the raw form,
        // such as an ARGB color. getResourceName throws Resources.NotFoundException if the id is
        // unknown.
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue.data;
        }
        throw new IllegalArgumentException(context.getResources().getResourceName(attributeResId));
    }
}
