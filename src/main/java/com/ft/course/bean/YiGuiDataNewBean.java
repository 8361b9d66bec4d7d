package com.ft.course.bean;

/**
 * One ritual collection: its column and the number of segments it holds.
 */
public class YiGuiDataNewBean {

    private CourseNcColumn element;
    private int size;

    public CourseNcColumn getElement() {
        return element;
    }

    public int getSize() {
        return size;
    }
}
