/*
 * Serializable description of an attached file tied to a news item, with its type codes, original
 * name and path, thumbnail, play time and remark, stored through plain getters and setters.
 */
package com.ft.common.bean;

import java.io.Serializable;

public class CollectAttachBean implements Serializable {

    /**
     * Both id and newsId are Strings here, so no numeric parsing or range check happens on them;
     * null and empty values are stored as given.
     */
    private String id;
    private String newsId;
    /**
     * attachType and attachSubType are independent ints that default to 0; nothing here checks
     * that a subtype fits its type.
     */
    private int attachType;
    private int attachSubType;
    private String fileTitle;
    private String oriFileName;
    private String oriFilePath;
    /**
     * Primitive int, so an unset play time reads as 0 rather than null and cannot be told apart
     * from a real zero.
     */
    private int playTime;
    private String thumbPath;
    private String remark;

    public int getAttachSubType() {
        return attachSubType;
    }

    public void setAttachSubType(int attachSubType) {
        this.attachSubType = attachSubType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getOriFilePath() {
        return oriFilePath;
    }

    public void setOriFilePath(String oriFilePath) {
        this.oriFilePath = oriFilePath;
    }

    public String getOriFileName() {
        return oriFileName;
    }

    public void setOriFileName(String oriFileName) {
        this.oriFileName = oriFileName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
