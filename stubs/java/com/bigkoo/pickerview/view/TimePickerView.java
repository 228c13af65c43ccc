// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker of number columns.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
        current = Calendar.getInstance();
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
    }

    @Override
    protected void fillWheels(LinearLayout row) {
        int firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] lows = {firstYear, 1, 1, 0, 0, 0};
        // Only the year column is bounded by the start and end dates; month and day always span
        // their full range, and the date is clamped only on submit. The library also narrows the
        // month and day columns at the range's ends.
        int[] highs = {lastYear, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] values = {current.get(Calendar.YEAR), current.get(Calendar.MONTH) + 1,
                current.get(Calendar.DAY_OF_MONTH), current.get(Calendar.HOUR_OF_DAY),
                current.get(Calendar.MINUTE), current.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (options.type != null && i < options.type.length && options.type[i]) {
                NumberPicker p = newWheel(row);
                p.setMinValue(lows[i]);
                p.setMaxValue(highs[i]);
                p.setValue(Math.max(lows[i], Math.min(highs[i], values[i])));
                wheels[i] = p;
            }
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int o, int n) {
                fitDays();
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(days);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(days);
        }
    }

    /** Keeps the day column within the chosen month. */
    private void fitDays() {
        if (wheels[2] != null) {
            Calendar c = chosen();
            c.set(Calendar.DAY_OF_MONTH, 1);
            wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    /** The date the columns show; columns not shown keep the opening date's value. */
    private Calendar chosen() {
        Calendar c = (Calendar) current.clone();
        if (wheels[2] != null || wheels[1] != null) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                c.set(FIELDS[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void onSubmit(View submit) {
        Calendar c = chosen();
        if (options.startDate != null && c.before(options.startDate)) {
            c.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && c.after(options.endDate)) {
            c.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        current = c;
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), submit);
        }
    }
}
