/*
 * Callback that receives the position of a clicked item.
 */
package com.ft.asks.view.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
