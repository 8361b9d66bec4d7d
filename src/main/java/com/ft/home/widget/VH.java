/*
 * Adapts an IItemView to RecyclerView: the holder wraps the widget returned by getItemView and
 * forwards binds to setData.
 */
package com.ft.home.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;

public class VH extends RecyclerView.ViewHolder {
    private IItemView itemVew;
    public VH(IItemView itemView) {
        super(itemView.getItemView());
        this.itemVew = itemView;
    }

    public <T extends IItemData> void bindData(int p, T data, EventDeal deal) {
        // Null data skips the bind, and any exception from setData is printed instead of crashing
        // the list.
        if (data != null) {
            try {
                itemVew.setData(p, data, deal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
