/*
 * Wraps one page of collection entries; getData returns the deserialized list, or null when the
 * key is absent.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of collections.
 */
public class CollectBean implements Serializable {
    private List<CollectDateBean> data;

    public List<CollectDateBean> getData() {
        return data;
    }
}
