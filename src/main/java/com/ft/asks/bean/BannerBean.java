/*
 * Carries the fields for one banner entry: identifier, title, thumbnail path, numeric type, file
 * path and play time. Each is reachable through a plain getter and setter pair with no checks.
 */
package com.ft.asks.bean;

import java.io.Serializable;

/**
 * 序言-banner实体类
 */
public class BannerBean implements Serializable {
    private String  id;
    private String  newsTitle;
    private String  thumbPath;
    /**
     * These are plain int fields, so newsType and playTime read as 0 when the source never sets
     * them, rather than as a missing value.
     */
    private int  newsType;
    private String  filePath;
    private int playTime;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }



}
