/*
 * Holds one practice entry tied to a userId. Its id, title, counts, visibility range, thumbnail
 * and news id are strings. Its status, type and order are ints. Each has a plain getter and setter
 * that neither converts nor checks its value.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class PractiveBean implements Serializable {

    private String id;

    private String userId;

    private String pracTitle;

    /**
     * pracCount and riCount are strings, so ordering or summing them needs parsing first; compared
     * as strings, "9" sorts after "10".
     */
    private String pracCount;

    private String riCount;

    /**
     * visRange is a String here but an int in PracticeContentBean, so the two fields cannot be
     * assigned directly to each other.
     */
    private String visRange;

    /**
     * A primitive int, so dataStatus reads 0 until it is set.
     */
    private int dataStatus;

    private int pracType;

    /**
     * orderNo is a plain int; nothing here sorts entries by it.
     */
    private int orderNo;

    private String thumbPath;

    private String newsId;


    public String getPracCount() {
        return pracCount;
    }

    public void setPracCount(String pracCount) {
        this.pracCount = pracCount;
    }

    public String getRiCount() {
        return riCount;
    }

    public void setRiCount(String riCount) {
        this.riCount = riCount;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getPracType() {
        return pracType;
    }

    public void setPracType(int pracType) {
        this.pracType = pracType;
    }

    public String getPracTitle() {
        return pracTitle;
    }

    public void setPracTitle(String pracTitle) {
        this.pracTitle = pracTitle;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }


    public String getVisRange() {
        return visRange;
    }

    public void setVisRange(String visRange) {
        this.visRange = visRange;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
