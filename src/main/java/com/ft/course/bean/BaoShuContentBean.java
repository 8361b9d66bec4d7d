package com.ft.course.bean;

import java.io.Serializable;

/**
 * One practice-count report (报数) row: pracTime is "yyyyMMddHHmmss". showipc is the row's UI
 * state, true read-only, false editing.
 */
public class BaoShuContentBean implements Serializable {

    private String id;
    private String pracCount;
    private String pracTime;
    private boolean showipc = true;

    public String getId() {
        return id;
    }

    public String getPracCount() {
        return pracCount;
    }

    public void setPracCount(String pracCount) {
        this.pracCount = pracCount;
    }

    public String getPracTime() {
        return pracTime;
    }

    public void setPracTime(String pracTime) {
        this.pracTime = pracTime;
    }

    public boolean isShowipc() {
        return showipc;
    }

    public void setShowipc(boolean showipc) {
        this.showipc = showipc;
    }
}
