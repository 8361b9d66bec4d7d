/*
 * Describes one detail record. It has text fields for titles, writer, keywords and description;
 * string paths for thumbnail, caption and file; an int play time and attachment count; and a list
 * of CiDiRowsBean rows. Every member is stored and returned as given, with no validation or
 * derived values. The class is Serializable, so an instance can go whole through Java
 * serialization as long as its CiDiRowsBean elements can too.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 次第详情
 */
public class CiDiDetailBean implements Serializable {
    private String id;
    private String newsTitle;
    private String newsSubtitle;
    private String  newsWriter;
    /**
     * publishTime is kept as raw text; nothing here parses or formats it.
     */
    private String publishTime;
    private String thumbPath;
    private String keyWords;
    private String newsDesc;
    private int playTime;
    private String captionPath;
    private String filePath;
    /**
     * attachCount is stored independently of rows, so nothing keeps it equal to rows.size(); a
     * count of 3 may sit beside an empty or null list.
     */
    private int attachCount;
    private List<CiDiRowsBean> rows;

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

    public String getNewsSubtitle() {
        return newsSubtitle;
    }

    public void setNewsSubtitle(String newsSubtitle) {
        this.newsSubtitle = newsSubtitle;
    }

    public String getNewsWriter() {
        return newsWriter;
    }

    public void setNewsWriter(String newsWriter) {
        this.newsWriter = newsWriter;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getCaptionPath() {
        return captionPath;
    }

    public void setCaptionPath(String captionPath) {
        this.captionPath = captionPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getAttachCount() {
        return attachCount;
    }

    public void setAttachCount(int attachCount) {
        this.attachCount = attachCount;
    }

    public List<CiDiRowsBean> getRows() {
        return rows;
    }

    /**
     * The list reference is stored directly, so later changes to the caller's list show through
     * getRows.
     */
    public void setRows(List<CiDiRowsBean> rows) {
        this.rows = rows;
    }
}
