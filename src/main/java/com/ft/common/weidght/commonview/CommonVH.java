/*
 * RecyclerView holder that wraps an ICommonItemView, giving its root view to the holder and
 * passing each bind on to it.
 */
package com.ft.common.weidght.commonview;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.weidght.commonview.item.ICommonItemView;

public class CommonVH extends RecyclerView.ViewHolder {


    private ICommonItemView itemVew;

    public CommonVH(ICommonItemView itemView) {
        super(itemView.getItemView());

        this.itemVew = itemView;
    }


    /**
     * Null data is skipped. Any exception from setData is printed and swallowed, so one bad item
     * does not break binding.
     */
    public <T extends ICommonItemData> void bindData(final int position, final T data, CommonEventDeal commonEventDeal) {
        if (data != null) {
            try {
                itemVew.setData(position, data, commonEventDeal);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
