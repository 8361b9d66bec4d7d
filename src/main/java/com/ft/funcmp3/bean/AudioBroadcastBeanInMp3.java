/*
 * Serializable holder for one audio item: identity, title, publish time, thumbnail, file name and
 * local path, news type, description, subtitle, play duration, caption path, and two flags for
 * downloaded and playing state. Every field is private and reached through a plain getter and
 * setter with no validation or derived values, so whatever a caller stores comes back unchanged.
 */
package com.ft.funcmp3.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change no longer
 * deserialize.
 */
public class AudioBroadcastBeanInMp3 implements Serializable {

    private long id;
    private String newsTitle;
    private long publishTime;
    private String thumbPath;
    private String fileName;
    // 音频的新闻类型
    private int newsType;
    private String newsDesc;
    // 音频的副标题
    private String newsSubtitle;
    // 音频时长
    private int playTime;
    // 音频本地文件地址
    private String filePath;
    // 音频对应的字幕文件
    private String captionPath;
    // 音频是否已经下载过了
    private boolean isDownloaded;
    // 是否正在播放
    private boolean isPlaying;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    /**
     * The getter keeps the field's is-prefixed name while the setter is setDownloaded, so
     * JavaBeans introspection sees a boolean property called downloaded; isPlaying and setPlaying
     * follow the same pattern.
     */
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
}
