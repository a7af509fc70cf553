/*
 * Stands in for Android-PickerView (com.bigkoo.pickerview, not served by any registry):
 * TimePickerView: one wheel for each date field setType asks for (year, month, day, hour, minute,
 * second), starting at now within the range; confirming gives the listener that date, fields without a
 * wheel kept from now, the day kept within the month and the date within the range.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end) {
        super(context);
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
    }

    @Override
    protected View createWheels() {
        LinearLayout layout = new LinearLayout(context);
        Calendar now = clamp(Calendar.getInstance());
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                wheels[i] = null;
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(i == 0 ? start.get(Calendar.YEAR) : MIN[i]);
            wheel.setMaxValue(i == 0 ? end.get(Calendar.YEAR) : MAX[i]);
            wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            layout.addView(wheel);
            wheels[i] = wheel;
        }
        return layout;
    }

    @Override
    protected void confirm(View view) {
        Calendar date = clamp(Calendar.getInstance());
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        listener.onTimeSelect(clamp(date).getTime(), view);
    }

    private Calendar clamp(Calendar date) {
        return date.before(start) ? (Calendar) start.clone() : date.after(end) ? (Calendar) end.clone() : date;
    }
}
