package com.ft.course.bean;

/**
 * Base of the live chat rows. type picks the row: 1 left message, 2 right message, 3 time label.
 */
public class LiveBaseBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
