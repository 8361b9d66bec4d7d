/*
 * Serializable description of one file attached to a news item, with titles, original and
 * converted file paths, thumbnail, caption path, play time and type codes. It only holds fields,
 * and its one quirk is that two accessor pairs share a single field.
 */
package com.ft.common.bean;

import java.io.Serializable;

public class AndroidAttach implements Serializable {

    /**
     * The attachment's own id is a long, but the owning newsId below is kept as a String.
     */
    private long id;
    private String newsId;
    private int attachType;
    private int attachSubType;
    private String fileTitle;
    private String oriFileName;
    private String oriFilePath;
    private int playTime;
    private String thumbPath;
    private String remark;
    private String comFilePath;
    private String captionPath;
    /**
     * A separate integer from attachType and attachSubType; nothing here ties the three together,
     * so each must be set on its own.
     */
    private int type;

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    /**
     * Reads and writes captionPath, the same field used by getCaptionPath and setCaptionPath, so a
     * value set through either pair shows through the other.
     */
    public String getCapthPath() {
        return captionPath;
    }

    /**
     * Last write wins: calling this after setCaptionPath replaces that value, because there is no
     * separate field behind it.
     */
    public void setCapthPath(String captionPath) {
        this.captionPath = captionPath;
    }

    public String getComFilePath() {
        return comFilePath;
    }

    public void setComFilePath(String comFilePath) {
        this.comFilePath = comFilePath;
    }

    public String getCaptionPath() {
        return captionPath;
    }

    public void setCaptionPath(String captionPath) {
        this.captionPath = captionPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
