/*
 * Contract for a detail row view: it exposes the Android View to attach and fills it from one
 * row's data.
 */
package com.ft.common.detail;

import android.view.View;

public interface IItemDetailView {
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;

    /**
     * 获取视图View
     */
    public View getItemView();

    /**
     * 设置数据的地方
     */
    public <T extends IItemDetailData> void setData(int position, T data, EventDetailDeal event);
}
