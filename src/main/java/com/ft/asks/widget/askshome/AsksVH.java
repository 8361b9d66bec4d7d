/*
 * Holds one IItemView and uses its getItemView result as the row view; bindData skips null data
 * and logs, rather than rethrows, any exception raised while the item binds.
 */
package com.ft.asks.widget.askshome;

import androidx.recyclerview.widget.RecyclerView;

public class AsksVH extends RecyclerView.ViewHolder {

  private IItemView itemVew;
  public AsksVH(IItemView itemVew) {
    super(itemVew.getItemView());
    this.itemVew = itemVew;
  }

  public <T extends AsksItemData> void bindData(int position, T data ,AsksEventDeal listener) {
    if (data == null) return;
    try {
      itemVew.setData(position, data,listener);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
