/*
 * One content row: type 1 selects VIEW_TYPE_1, type 2 selects VIEW_TYPE_2, and any other value
 * returns 0, which ViewFactory shows with DetailCommonTextView.
 */
package com.ft.common.detail.bean;

import com.ft.common.detail.IItemDetailData;
import com.ft.common.detail.IItemDetailView;

import java.io.Serializable;

public class BaseContentBean implements IItemDetailData, Serializable {
    public String content;
    public int type;

    @Override
    public int getViewType() {
        if (type == 1) {
            return IItemDetailView.VIEW_TYPE_1;
        } else if (type == 2) {
            return IItemDetailView.VIEW_TYPE_2;
        }
        return 0;
    }

}
