/*
 * Describes one attachment tied to a news item through the string newsId. It holds an id, a title,
 * the original file name and path, thumbnail and capthPath paths, a remark and an int play time.
 * Type and sub-type are int codes here, unlike FuJianBean, which stores them as strings. All
 * fields are private, each with one plain getter and setter, and they start at null or 0.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class NewsAttachBean implements Serializable{
    private int playTime;
    private String oriFileName;
    private String oriFilePath;
    /**
     * Both ids are strings here, while NewsBean's id is a primitive long.
     */
    private String id;
    private String newsId;
    /**
     * Both codes default to 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int  attachType;
    private int  attachSubType;
    private String fileTitle;
    private String thumbPath;
    private String remark;
    private String capthPath;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getOriFileName() {
        return oriFileName;
    }

    public void setOriFileName(String oriFileName) {
        this.oriFileName = oriFileName;
    }

    public String getOriFilePath() {
        return oriFilePath;
    }

    public void setOriFilePath(String oriFilePath) {
        this.oriFilePath = oriFilePath;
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

    public int getAttachSubType() {
        return attachSubType;
    }

    public void setAttachSubType(int attachSubType) {
        this.attachSubType = attachSubType;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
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

    public String getCapthPath() {
        return capthPath;
    }

    public void setCapthPath(String capthPath) {
        this.capthPath = capthPath;
    }
}
