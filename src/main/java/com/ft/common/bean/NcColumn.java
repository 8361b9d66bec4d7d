/*
 * Holds one column's identity, display text, thumbnail and codes, filled by deserialization and
 * read only through getters. AndroidNews links to it through refColumn and iconTabs, and
 * ColumnBean extends it unchanged. colContShowType here is the column's own value; AndroidNews
 * keeps a separate field of the same name for its view type.
 */
package com.ft.common.bean;

import java.io.Serializable;

/**
 * A column (channel).
 */
public class NcColumn implements Serializable {
    private String id;
    private String colName;
    private String colDesc;
    private String colCode;
    private String thumbPath;
    private String collectionType;
    private String curricCount;
    private int colContShowType;
    private int isDir;
    private int hasChange;
    private int readCount;

    public String getId() {
        return id;
    }

    public String getColName() {
        return colName;
    }

    public String getColDesc() {
        return colDesc;
    }

    public String getColCode() {
        return colCode;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public String getCurricCount() {
        return curricCount;
    }

    public int getColContShowType() {
        return colContShowType;
    }

    public int getIsDir() {
        return isDir;
    }

    public int getHasChange() {
        return hasChange;
    }

    public int getReadCount() {
        return readCount;
    }

    @Override
    public String toString() {
        // Prints only id, colName, colCode, colContShowType, isDir and collectionType for logging;
        // the other fields are left out.
        return "NcColumn{id='" + id + "', colName='" + colName + "', colCode='" + colCode + "', colContShowType="
                + colContShowType + ", isDir=" + isDir + ", collectionType='" + collectionType + "'}";
    }
}
