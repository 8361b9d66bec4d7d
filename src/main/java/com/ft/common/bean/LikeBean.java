/*
 * Serializable pairing of an int count, 0 when unset, with one BoDanBean under favorites, exposed
 * through getters and setters.
 */
package com.ft.common.bean;

import java.io.Serializable;

public class LikeBean implements Serializable {

    private int count;
    private BoDanBean favorites;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BoDanBean getFavorites() {
        return favorites;
    }

    public void setFavorites(BoDanBean favorites) {
        this.favorites = favorites;
    }
}
