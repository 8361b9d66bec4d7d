/*
 * Holds one entry with two string ids, a title, an int signup field and a list of GXRecordBean
 * records, all exposed through plain getters and setters.
 */
package com.ft.user.bean;

import java.io.Serializable;
import java.util.List;

public class GongXiuBaoMingBean implements Serializable {
    private String togetId;
    private String togetFormId;

    /**
     * Stored as an int rather than a boolean, so callers compare it as a number; it is 0 until set
     * and no range of values is enforced.
     */
    private int canTogetSignup;

    private String togetTitle;

    private List<GXRecordBean> records;

    public String getTogetId() {
        return togetId;
    }

    public void setTogetId(String togetId) {
        this.togetId = togetId;
    }

    public String getTogetFormId() {
        return togetFormId;
    }

    public void setTogetFormId(String togetFormId) {
        this.togetFormId = togetFormId;
    }

    public int getCanTogetSignup() {
        return canTogetSignup;
    }

    public void setCanTogetSignup(int canTogetSignup) {
        this.canTogetSignup = canTogetSignup;
    }

    public String getTogetTitle() {
        return togetTitle;
    }

    public void setTogetTitle(String togetTitle) {
        this.togetTitle = togetTitle;
    }

    public List<GXRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<GXRecordBean> records) {
        this.records = records;
    }
}
