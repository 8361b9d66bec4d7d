package com.ft.common.bean;

import java.io.Serializable;

public class ColumnBean implements Serializable {
    private String id;
    private String colName;
    private String colDesc;
    private String thumbPath;

    public String getId() {
        return id;
    }

    public String getColName() {
        return colName;
    }

    public String getColDesc() {
        return colDesc;
    }

    public String getThumbPath() {
        return thumbPath;
    }
}
