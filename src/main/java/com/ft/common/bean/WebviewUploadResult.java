/*
 * Collects one upload step's state through setters only, so in Java it is write-only and its
 * content is read from the fields when turned into JSON. Fields never set keep their Java defaults
 * of 0, false or null.
 */
package com.ft.common.bean;

/**
 * Upload progress handed to the page script as JSON; the field names are the script's keys.
 */
public class WebviewUploadResult {
    private int currentIndex;
    private String current;
    private String[] files;
    private int filesCount;
    private String custom;
    private boolean success;
    private String sourcePath;
    private String message;
    private boolean type;

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * Keeps the caller's array itself; filesCount is set through its own setter and is not derived
     * from the array.
     */
    public void setFiles(String[] files) {
        this.files = files;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
