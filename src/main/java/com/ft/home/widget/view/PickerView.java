package com.ft.home.widget.view;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * One scroll wheel of DateTimePickerView.
 */
public class PickerView extends NumberPicker {

    /**
     * An item that a picker shows by its text.
     */
    public interface PickerItem {
        String getText();
    }

    public PickerView(Context context) {
        super(context);
    }
}
