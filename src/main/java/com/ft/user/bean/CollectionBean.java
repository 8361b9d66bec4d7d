package com.ft.user.bean;

/**
 * The collection record of a collected entry (id, createTime), as in com.ft.common.bean.
 */
public class CollectionBean extends com.ft.common.bean.CollectionBean {
}
