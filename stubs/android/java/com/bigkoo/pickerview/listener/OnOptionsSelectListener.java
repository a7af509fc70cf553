/*
 * Stands in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
 * the listener told the positions confirmed in an OptionsPickerView (one wheel here: options2 and
 * options3 are 0).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
