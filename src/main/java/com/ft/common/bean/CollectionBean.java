package com.ft.common.bean;

import java.io.Serializable;

/**
 * The collection record of a collected entry.
 */
public class CollectionBean implements Serializable {
    private String id;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }
}
