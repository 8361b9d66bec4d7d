package com.ft.fm.bean;

import java.io.Serializable;

/**
 * 此页面的bean
 *
 */
public class NewsBean implements Serializable {
}
