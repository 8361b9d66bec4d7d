package com.ft.home.bean;

/**
 * Lets an item report an int view type, and NewsBean implements it.
 */
public interface IItemData {
    int getViewType();
}
