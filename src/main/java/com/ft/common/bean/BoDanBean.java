/*
 * Holds a playlist's id, title, thumbnail path and creation time as strings, read-only after
 * deserialization since it has only getters.
 */
package com.ft.common.bean;

import java.io.Serializable;

/**
 * A playlist (播单).
 */
public class BoDanBean implements Serializable {
    private String id;
    private String title;
    private String thumbPath;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getCreateTime() {
        return createTime;
    }
}
