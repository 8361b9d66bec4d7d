// Stand-in for Android-PickerView 4.1.x: receives the chosen date (from submit or returnData()).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view passed to show(View, boolean), or null. */
    void onTimeSelect(Date date, View v);
}
