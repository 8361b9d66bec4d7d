/*
 * Holds one audio item's metadata: its id, titles, file and thumbnail paths, size, play time and
 * publish time, plus three boolean flags for downloaded, playing and selected state. It is a
 * mutable Serializable bean. Each private field has one getter and one setter, and every field
 * keeps Java's default of null, 0 or false until it is set.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class AudioDetailBean implements Serializable{
    private long id;
    private String fileName;
    private String filePath;
    private String newsDesc;
    private String newsTitle;
    private String thumbPath;
    private int newsType;
    private long fileSize;
    private String newsSubtitle;
    private int playTime;
    private long publishTime;

    private String captionPath;
    /**
     * The three flags change only through their setters, and nothing in this class ties them
     * together, so an item can be marked playing without being marked downloaded.
     */
    private boolean isDownloaded;
    private boolean isPlaying;
    private boolean isSelect;

    /**
     * Unlike isDownloaded and isPlaying, this getter uses the get prefix, so code that reads the
     * selection flag written by setSelect must call it by this name.
     */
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
