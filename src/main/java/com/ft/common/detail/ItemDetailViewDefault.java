/*
 * Empty fallback row view that ViewFactory returns when building the real view fails. It returns
 * itself as the item view and ignores the data it receives, so the row appears as an empty
 * LinearLayout.
 */
package com.ft.common.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ItemDetailViewDefault extends LinearLayout implements IItemDetailView {
    public ItemDetailViewDefault(Context context) {
        this(context, null);
    }

    public ItemDetailViewDefault(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemDetailViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getItemView() {
        return this;
    }

    @Override
    public void setData(int position, IItemDetailData data, EventDetailDeal event) {

    }
}
