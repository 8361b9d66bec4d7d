/*
 * Getter and setter holder for one item with a title, publish time, jump URL, play time and file
 * path; its numeric fields are primitives written through boxed setters.
 */
package com.ft.common.bean;

/**
 * Description: 开机图
 */
public class AdNetBean {

    private String newsTitle;
    private long publishTime;
    private String jumpUrl;
    private int playTime;
    private String filePath;

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException;
     * getPublishTime boxes the value again on read.
     */
    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getPlayTime() {
        return playTime;
    }

    /**
     * Same unboxing as setPublishTime: a null Integer throws, and any other value is stored as an
     * int.
     */
    public void setPlayTime(Integer playTime) {
        this.playTime = playTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
