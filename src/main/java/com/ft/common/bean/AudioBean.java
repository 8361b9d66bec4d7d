/*
 * Getter and setter holder for one audio entry. Several setters take boxed types while the fields
 * are primitives, so those setters unbox on write.
 */
package com.ft.common.bean;

public class AudioBean {

    private long id;
    private int newsType;
    private String newsTitle;
    private String newsDesc;
    private long publishTime;
    private String thumbPath;
    private String filePath;
    private String captionPath;
    private int playTime;

    public long getId() {
        return id;
    }

    /**
     * Unboxes into the long field, so null throws NullPointerException; getId returns a primitive,
     * which is 0 until this is called.
     */
    public void setId(Long id) {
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

    public long getPublishTime() {
        return publishTime;
    }

    /**
     * Same unboxing rule as setId; a publish time that was never set reads back as 0.
     */
    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public int getNewsType() {
        return newsType;
    }

    /**
     * The Integer argument is unboxed into an int, so null throws; an unset type reads as 0.
     */
    public void setNewsType(Integer newsType) {
        this.newsType = newsType;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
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

    public int getPlayTime() {
        return playTime;
    }

    /**
     * Takes a primitive, unlike the boxed setters above, so null cannot be passed here at all.
     */
    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }
}
