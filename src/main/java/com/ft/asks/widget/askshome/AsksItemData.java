/*
 * Marks list data that reports an int item type for choosing its layout.
 */
package com.ft.asks.widget.askshome;

/**
 * 多布局数据
 */
public interface AsksItemData {
  int getItemType();
}
