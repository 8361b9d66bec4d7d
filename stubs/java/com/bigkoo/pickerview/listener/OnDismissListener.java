// Stand-in for Android-PickerView 4.1.x: called when the picker closes; o is the picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
