/*
 * Public-field record of like and view counts, create and modify times, and a data status.
 */
package com.ft.home.bean;

public class NewsReadnum {
    public long id;
    public long likeCount;
    public long viewCount;
    public long createTime;
    public long modifyTime;
    public int dataStatus;
}
