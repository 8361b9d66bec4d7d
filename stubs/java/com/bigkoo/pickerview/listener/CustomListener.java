// Stand-in for Android-PickerView 4.1.x: lets the caller wire up the layout given to setLayoutRes.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
