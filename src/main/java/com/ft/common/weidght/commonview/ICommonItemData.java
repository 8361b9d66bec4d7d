/*
 * List data reports an integer view type, the key CommonViewFactory maps to a view class.
 */
package com.ft.common.weidght.commonview;

public interface ICommonItemData {

    int getViewType();
}
