/*
 * Mutable holder for one wheel item. WheelView shows itemName as the row text and, when the row is
 * selected, passes itemName, columnId, filePath and thumbPath to its listener in that order.
 */
package com.ft.course.bean;

/**
 * One practice item on the timed-practice wheel.
 */
public class ShiXiuItemBean {

    private String itemName;
    private String columnId;
    private String filePath;
    private String thumbPath;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
