/*
 * Read-only media record of a treasure column: every field is private, with a getter and no setter
 * or constructor, so values arrive only through deserialization or reflection.
 */
package com.ft.home.bean;

import java.io.Serializable;

/**
 * 宝藏文章/视频/音频条目；playTime is in seconds, thumbPath may hold several comma-separated paths.
 */
public class NcNewsBean implements Serializable {

    private String id;
    private String fileName;
    private String filePath;
    private String newsTitle;
    private String publishTime;
    /**
     * A separate display string beside the raw publishTime; neither is parsed or derived from the
     * other here.
     */
    private String showPublishTime;
    private String thumbPath;
    /**
     * An int, so it stays 0 when the record carries no value.
     */
    private int playTime;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShowPublishTime() {
        return showPublishTime;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getPlayTime() {
        return playTime;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
