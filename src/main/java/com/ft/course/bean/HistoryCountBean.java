/*
 * Holds a practice history record: an id, a count and a time kept as strings, plus an integer type
 * code, each behind a plain getter and setter.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class HistoryCountBean implements Serializable {


    private String id;

    /**
     * The count is stored as text, so callers must parse it before doing arithmetic with it.
     */
    private String pracCount;

    /**
     * Primitive int, so it reads 0 until it is set.
     */
    private int numType;

    private String pracTime;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPracCount() {
        return pracCount;
    }

    public void setPracCount(String pracCount) {
        this.pracCount = pracCount;
    }

    public int getNumType() {
        return numType;
    }

    public void setNumType(int numType) {
        this.numType = numType;
    }

    public String getPracTime() {
        return pracTime;
    }

    public void setPracTime(String pracTime) {
        this.pracTime = pracTime;
    }
}
