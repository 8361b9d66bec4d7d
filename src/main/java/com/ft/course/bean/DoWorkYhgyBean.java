/*
 * A single item with an id, a title, a thumbnail path and a file path.
 */
package com.ft.course.bean;

public class DoWorkYhgyBean {
    public String filePath;
    public long id;
    public String newsTitle;
    public String thumbPath;

}
