package com.ft.home.bean;

import java.io.Serializable;

/**
 * 文章详情 returned by HomeApiService.queryDetailById; no screen reads its content.
 */
public class DetailBean implements Serializable {
}
