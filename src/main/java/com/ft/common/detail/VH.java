/*
 * Holds one row by wrapping an IItemDetailView and using its getItemView as the row's View.
 * Binding skips null data and prints any exception thrown by setData, which leaves the view as it
 * was.
 */
package com.ft.common.detail;

import androidx.recyclerview.widget.RecyclerView;

public class VH extends RecyclerView.ViewHolder {
    private IItemDetailView itemVew;  //itemView的代理类

    public VH(IItemDetailView itemView) {
        super(itemView.getItemView());
        itemVew = itemView;
    }

    public <T extends IItemDetailData> void bindData(int position, T data, EventDetailDeal event) {
        if (data != null) {
            try {
                itemVew.setData(position, data, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
