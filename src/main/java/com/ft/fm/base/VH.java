/*
 * Holds the row view built by ViewFactory and forwards binding to it; null data skips the bind,
 * and any exception from setData is printed instead of reaching RecyclerView.
 */
package com.ft.fm.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VH extends RecyclerView.ViewHolder {

    private IItemFMView itemVew;

    public VH(@NonNull IItemFMView view) {
        super(view.getItemView());
        itemVew = view;
    }

    public <T extends IItemFMData> void bindData(int position, T data, EventFMDeal eventDeal) {
        if (data != null) {
            try {
                this.itemVew.setData(position, data, eventDeal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
