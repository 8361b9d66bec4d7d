/*
 * Describes one file attached to a news item. It stores string ids, type and subtype codes, a
 * title, a thumbnail path, a remark, a play time, a capthPath, a file size and an original file
 * path. Each field goes through a plain getter and setter with no checks or derived values.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class NewsAttachBean implements Serializable {

    /**
     * Stored apart from the other path fields; nothing here derives it from thumbPath or
     * capthPath, or the other way round.
     */
    private String oriFilePath;
    /*======新闻附件表========*/
    private String id;
    /**
     * The parent news id is a String, as it is in PractiveBean, so two ids must be compared with
     * equals rather than ==.
     */
    private String newsId;

    //附件类型：101=>图片,102=>视频,103=>音频
    private int attachType;
    //子类型：1=>直播
    private int attachSubType;
    //附件主题
    private String fileTitle;
    //缩略图（仅当是视频时），可以通过视频截取
    private String thumbPath;
    //备注信息
    private String remark;
    //播放时长
    private int playTime;

    /**
     * Only stored and returned; no getter here falls back to it when thumbPath is empty.
     */
    private String capthPath;

    /**
     * A long, so sizes above 2,147,483,647 fit without overflow; the unit is not fixed by this
     * code.
     */
    private long fileSize; // 文件大小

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

    /**
     * Returns 0 when unset, which matches none of the attachment codes listed on the field, so a
     * switch on it needs a default branch.
     */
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
     * Play time is a plain int with no unit fixed here, and it reads 0 when unset.
     */
    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getCapthPath() {
        return capthPath;
    }

    public void setCapthPath(String capthPath) {
        this.capthPath = capthPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
