/*
 * Read-only article record: id and title come through getters, while thumbPath is a public field
 * read directly.
 */
package com.ft.home.bean;

import java.io.Serializable;

/**
 * 宝藏栏目下的文章；thumbPath may hold several comma-separated paths.
 */
public class BaoNewsBean implements Serializable {

    private String id;
    private String newsTitle;
    public String thumbPath;

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getId() {
        return id;
    }
}
