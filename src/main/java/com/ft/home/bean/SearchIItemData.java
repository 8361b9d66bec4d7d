package com.ft.home.bean;

/**
 * Lets an item report an int item type through getItemType.
 */
public interface SearchIItemData {
    int getItemType();
}
