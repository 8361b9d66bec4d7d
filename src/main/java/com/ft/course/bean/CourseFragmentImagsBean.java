/*
 * Carries one item's id, title, thumbnail path, file path, news type and play time through plain
 * accessors with no validation; unset ints read 0.
 */
package com.ft.course.bean;

public class CourseFragmentImagsBean {

    /**
     * id is a String here, while the other course beans store id as a long, so comparing across
     * them needs a conversion; for example, String.valueOf(12L) equals "12".
     */
    private String id;
    private String newsTitle;
    private String thumbPath;
    private int newsType;

    private String filePath;

    private int playTime;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
