package com.ft.home.bean;

/**
 * 文集/合集条目: like EassBean, the leading article and the number of items (size).
 */
public class BaoWenJiBean extends EassBean {
}
