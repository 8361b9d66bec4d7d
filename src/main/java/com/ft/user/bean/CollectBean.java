/*
 * Serializable wrapper for one page of collections: getData returns the held CollectDateBean list,
 * which is null if never set.
 */
package com.ft.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of my collections.
 */
public class CollectBean implements Serializable {
    private List<CollectDateBean> data;

    public List<CollectDateBean> getData() {
        return data;
    }
}
