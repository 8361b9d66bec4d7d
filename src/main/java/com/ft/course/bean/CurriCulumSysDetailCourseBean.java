/*
 * Holds a name, a thumbnail path, a long id and an int isFinished as public fields with no logic.
 */
package com.ft.course.bean;

/**
 * Describe：精选课表列表相关item
 */
public class CurriCulumSysDetailCourseBean {
    public String colName;
    public String thumbPath;
    public long id;
    public int isFinished;
}
