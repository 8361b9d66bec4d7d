/*
 * Keeps one Calendar, selectedDate, in step with five NumberPicker-based wheels. A wheel change
 * writes its field into selectedDate. update() then clamps the date into the start/end range and
 * rewrites each wheel's range and value, and only after that does the listener get a copy. The
 * setters for start, end and selected date also end in update(), so after any of these calls the
 * wheels show the latest state.
 */
package com.ft.home.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date and time picker made of wheels for year, month, day, hour and minute. The chosen date is
 * kept within the start and end dates. Type 3 (all day) shows only the date wheels; other types
 * also show hour and minute.
 */
public class DateTimePickerView extends LinearLayout {

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    private static final int TYPE_DATE = 3;
    /**
     * Wheel i edits FIELDS[i]. setType and update address the wheels by these same indices, so
     * this order fixes index 3 as hour and index 4 as minute.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final PickerView[] wheels = new PickerView[FIELDS.length];
    private Calendar startDate = new GregorianCalendar(1900, 0, 1);
    private Calendar endDate = new GregorianCalendar(2100, 11, 31, 23, 59);
    private Calendar selectedDate = Calendar.getInstance();
    private OnSelectedDateChangedListener onSelectedDateChangedListener;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            wheels[i] = new PickerView(context);
            wheels[i].setWrapSelectorWheel(false);
            // Each wheel gets its own listener with its own captured field.
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = selectedDate.get(Calendar.DAY_OF_MONTH);
                // The day is parked at 1 before the new field is written, so a lenient Calendar
                // cannot roll over. From Jan 31, choosing month 2 in 2023 would otherwise give Mar
                // 3; here it lands on Feb 1 and is then clamped to min(31, 28) = Feb 28.
                selectedDate.set(Calendar.DAY_OF_MONTH, 1);
                // The month wheel shows 1 to 12 while Calendar.MONTH counts from 0, hence newVal -
                // 1.
                selectedDate.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                // When the day wheel itself changed, newVal is the new day and must not be
                // replaced by the old one.
                if (field != Calendar.DAY_OF_MONTH) {
                    selectedDate.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                update();
                if (onSelectedDateChangedListener != null) {
                    onSelectedDateChangedListener.onSelectedDateChanged(getSelectedDate());
                }
            });
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        update();
    }

    public void setType(int type) {
        // GONE also removes the wheels from the weighted layout, so the three date wheels share
        // the full width.
        wheels[3].setVisibility(type == TYPE_DATE ? GONE : VISIBLE);
        wheels[4].setVisibility(type == TYPE_DATE ? GONE : VISIBLE);
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
        update();
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
        update();
    }

    public void setSelectedDate(Calendar selectedDate) {
        // The date is copied here and again in getSelectedDate, so a caller cannot change the
        // picker's date without going through update().
        this.selectedDate = (Calendar) selectedDate.clone();
        update();
    }

    public Calendar getSelectedDate() {
        return (Calendar) selectedDate.clone();
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.onSelectedDateChangedListener = listener;
    }

    /**
     * Moves the chosen date into [startDate, endDate] and sets the wheels' ranges and values.
     */
    private void update() {
        // Clamping comes first because all the wheel values below are read from the clamped date.
        if (selectedDate.before(startDate)) {
            selectedDate = (Calendar) startDate.clone();
        }
        if (selectedDate.after(endDate)) {
            selectedDate = (Calendar) endDate.clone();
        }
        setRange(0, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), selectedDate.get(Calendar.YEAR));
        setRange(1, 1, 12, selectedDate.get(Calendar.MONTH) + 1);
        // The day range follows the current month, e.g. 1 to 29 for February 2024.
        setRange(2, 1, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23, selectedDate.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, selectedDate.get(Calendar.MINUTE));
    }

    private void setRange(int wheel, int min, int max, int value) {
        wheels[wheel].setMinValue(min);
        wheels[wheel].setMaxValue(max);
        wheels[wheel].setValue(value);
    }
}
