/*
 * Wraps a row's data and reports its group name and header status.
 */
package com.ft.user.areacode;

public abstract class Item<T> {

    public T data;


    public Item(T data) {
        this.data = data;
    }


    public abstract boolean isHead();


    public abstract String getGroupName();
}
