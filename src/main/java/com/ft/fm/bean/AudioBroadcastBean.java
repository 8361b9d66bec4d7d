/*
 * Serializable record for one audio entry: id, title, subtitle, description, thumbnail, audio and
 * caption links, play count, plus flags for selection, download and playback. Every field has a
 * plain getter and setter that neither validates nor derives anything; toString alone builds
 * output from the fields.
 */
package com.ft.fm.bean;

import java.io.Serializable;

public class AudioBroadcastBean implements Serializable {
    /**
     * Read through getSelect rather than an is-prefixed getter, and printed by toString as
     * isSelect.
     */
    private boolean isSelect;

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private long id;//节目ID
    private String newsTitle;//标题
    /**
     * Held as a long next to the display string showPublishTime; each has its own setter and
     * nothing here derives one from the other, so callers must keep both in step.
     */
    private long publishTime;
    private String showPublishTime;//发布时间
    private String thumbPath;//缩略图
    private int newsType;//1:音频节目,2:专辑
    private int playTime;//播放次数
    private String newsDesc;//描述
    private String newsSubtitle;//副标题
    private String filePath;//音频链接
    /**
     * Set apart from filePath; no code here derives it from the link.
     */
    private String fileName;
    private String captionPath;//字幕链接
    /**
     * Both flags default to false and, as plain non-transient fields, travel with the object when
     * it is serialized.
     */
    private boolean isDownloaded;
    private boolean isPlaying;
    /**
     * A long, so it stays 0 until setFileSize is called.
     */
    private long fileSize;
    /**
     * Kept as a String, so any formatting or parsing of the value is left to callers.
     */
    private String percent;//下载百分比
    private String collId;//此集id


    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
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

    public String getNewsDesc() {
        return newsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    public String getNewsSubtitle() {
        return newsSubtitle;
    }

    public void setNewsSubtitle(String newsSubtitle) {
        this.newsSubtitle = newsSubtitle;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCaptionPath() {
        return captionPath;
    }

    public void setCaptionPath(String captionPath) {
        this.captionPath = captionPath;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShowPublishTime() {
        return showPublishTime;
    }

    public void setShowPublishTime(String showPublishTime) {
        this.showPublishTime = showPublishTime;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCollId() {
        return collId;
    }

    public void setCollId(String collId) {
        this.collId = collId;
    }

    /**
     * Joins every field except collId into one debug string; a null String field prints as null
     * between the quotes rather than throwing.
     */
    @Override
    public String toString() {
        return "AudioBroadcastBean{" +
                "id=" + id +
                ", newsTitle='" + newsTitle + '\'' +
                ", publishTime=" + publishTime +
                ", showPublishTime='" + showPublishTime + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                ", newsType=" + newsType +
                ", playTime=" + playTime +
                ", newsDesc='" + newsDesc + '\'' +
                ", newsSubtitle='" + newsSubtitle + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", captionPath='" + captionPath + '\'' +
                ", isDownloaded=" + isDownloaded +
                ", isPlaying=" + isPlaying +
                ", fileSize=" + fileSize +
                ", percent='" + percent + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
