/*
 * Row view contract: ViewFactory maps the four VIEW_TYPE constants to view classes, and VH binds
 * data through setData.
 */
package com.ft.fm.base;

import android.view.View;

public interface IItemFMView {

    int VIEW_TYPE_11 = 11;
    int VIEW_TYPE_12 = 12;
    int VIEW_TYPE_13 = 13;
    int VIEW_TYPE_14 = 14;

    View getItemView();

    <T extends IItemFMData> void setData(int position, T data, EventFMDeal eventDeal);

}
