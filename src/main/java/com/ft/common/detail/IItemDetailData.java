/*
 * Detail row data; getViewType picks the view class that shows it.
 */
package com.ft.common.detail;

public interface IItemDetailData {
    public int getViewType();
}
