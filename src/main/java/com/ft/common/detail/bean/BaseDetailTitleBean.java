/*
 * Plain holder of four string fields, including title and publish times.
 */
package com.ft.common.detail.bean;

/**
 * 描述：本文件是标签
 */
public class BaseDetailTitleBean {
    public String special;
    public String title;
    public String showPublishTime;
    public String publishTime;
}
