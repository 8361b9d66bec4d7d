/*
 * Mutable holder for one track. Every field has a plain getter and setter with no checks, so any
 * value, including null, is kept exactly as set. Players and lists read url, textUrl and length
 * from it. Nothing here validates that url has one of the described forms.
 */
package com.ft.funcmp3;

/**
 * One track of a play list. url is a path under HOST_RES, an http(s) URL or a cloud vid; textUrl
 * is the lyric file; length is the play time.
 */
public class MusicEntry {

    /**
     * Numeric id; toString prints it first.
     */
    private long id;
    private String name;
    private String url;
    private String textUrl;
    private String bgImgpath;
    private long length;
    private String courseId;
    private String courseNewsTitle;
    private String seriesId;
    private boolean QXZXHX;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTextUrl() {
        return textUrl;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public String getBgImgpath() {
        return bgImgpath;
    }

    public void setBgImgpath(String bgImgpath) {
        this.bgImgpath = bgImgpath;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseNewsTitle() {
        return courseNewsTitle;
    }

    public void setCourseNewsTitle(String courseNewsTitle) {
        this.courseNewsTitle = courseNewsTitle;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public boolean isQXZXHX() {
        return QXZXHX;
    }

    public void setQXZXHX(boolean QXZXHX) {
        this.QXZXHX = QXZXHX;
    }

    /**
     * Prints id, name, url, textUrl, bgImgpath, length and courseId only. courseNewsTitle,
     * seriesId and QXZXHX do not appear in the output.
     */
    @Override
    public String toString() {
        return "MusicEntry{id=" + id + ", name='" + name + "', url='" + url + "', textUrl='" + textUrl
                + "', bgImgpath='" + bgImgpath + "', length=" + length + ", courseId='" + courseId + "'}";
    }
}
