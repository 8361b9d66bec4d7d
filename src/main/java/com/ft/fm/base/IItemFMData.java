/*
 * Each list item reports the view type that picks its row view.
 */
package com.ft.fm.base;

public interface IItemFMData {
    int getViewType();
}
