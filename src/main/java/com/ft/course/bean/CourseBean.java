/*
 * Groups one CourseNcColumn with its list of CourseSubjectBean entries, a hasMoreSubject flag and
 * an int type, all through plain accessors with no checks. When unset, the list reads null, the
 * flag false and type 0.
 */
package com.ft.course.bean;

import java.util.List;

/**
 * Describe：课程集bean
 */
public class CourseBean {
    private CourseNcColumn column;
    private List<CourseSubjectBean> subjects;
    private boolean hasMoreSubject;
    private int type;

    public CourseNcColumn getColumn() {
        return column;
    }

    public void setColumn(CourseNcColumn column) {
        this.column = column;
    }

    public List<CourseSubjectBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<CourseSubjectBean> subjects) {
        this.subjects = subjects;
    }

    /**
     * Uses the is- prefix, so JavaBean introspection sees the property as hasMoreSubject.
     */
    public boolean isHasMoreSubject() {
        return hasMoreSubject;
    }

    public void setHasMoreSubject(boolean hasMoreSubject) {
        this.hasMoreSubject = hasMoreSubject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
