/*
 * Stands in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
 * BasePickerView: show() opens a dialog with the picker's wheels; confirming hands them to the picker.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public abstract class BasePickerView {
    protected final Context context;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    protected abstract View createWheels();

    protected abstract void confirm(View wheels);

    protected String getTitle() {
        return null;
    }

    public void show() {
        View wheels = createWheels();
        new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirm(wheels))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
