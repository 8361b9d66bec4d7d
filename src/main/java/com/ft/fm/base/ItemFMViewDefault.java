/*
 * Fallback row view that ViewFactory returns when building the real view fails. It is an empty
 * LinearLayout that serves as its own item view and ignores whatever setData receives, so a row
 * built with it shows nothing for its data.
 */
package com.ft.fm.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFMViewDefault extends LinearLayout implements IItemFMView {
    public ItemFMViewDefault(@NonNull Context context) {
        this(context, null);
    }

    public ItemFMViewDefault(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemFMViewDefault(@NonNull Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public View getItemView() {
        return this;
    }

    @Override
    public <T extends IItemFMData> void setData(int position, T data, EventFMDeal eventDeal) {

    }
}
