/*
 * Holds one attachment record as plain state. Each private field has a matching getter and setter
 * that read or replace it with no checks, so fields a caller never sets stay null for strings and
 * 0 for ints. Implementing Serializable lets a whole instance be written out or passed on as one
 * object.
 */
package com.ft.user.bean;

import java.io.Serializable;

public class CollectAttachBean implements Serializable {
    /**
     * Sub-type code stored as a bare int beside attachType; nothing here ties the two together or
     * limits either to a range.
     */
    private int attachSubType;

    // 附件id
    private String id;
    // 新闻id
    private String newsId;

    // 附件类型
    private int attachType;
    // 附件名称
    private String fileTitle;
    // 播放时长
    private int playTime;
    // 原始附件路径
    private String oriFilePath;
    // 原始附件名称
    private String oriFileName;
    // 图片缩略图
    private String thumbPath;
    // 备注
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

    /**
     * Stores the duration as given, with no unit conversion and no check against negative values.
     */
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
