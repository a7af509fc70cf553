/*
 * Stands in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
 * OptionsPickerView: one wheel over the items of setPicker under the title; confirming gives the listener
 * the chosen item's index.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final String title;
    private List<T> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        super(context);
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected View createWheels() {
        NumberPicker wheel = new NumberPicker(context);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        return wheel;
    }

    @Override
    protected void confirm(View wheels) {
        listener.onOptionsSelect(((NumberPicker) wheels).getValue(), 0, 0, wheels);
    }
}
