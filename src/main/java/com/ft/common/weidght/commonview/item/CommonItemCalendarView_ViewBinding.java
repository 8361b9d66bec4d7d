/*
 * Assigns the calendar item's two image views and its text view from a root view, and clears them
 * on unbind; the one-argument constructor uses the item as its own root.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemCalendarView_ViewBinding implements Unbinder {
    private CommonItemCalendarView target;

    public CommonItemCalendarView_ViewBinding(CommonItemCalendarView target) {
        this(target, target);
    }

    public CommonItemCalendarView_ViewBinding(CommonItemCalendarView target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, makes the lookup throw with the field name
        // in the message.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommonItemCalendarView target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvCalendar = null;
        target.iv1 = null;
    }
}
