package com.ft.asks.bean;

import java.io.Serializable;

/**
 * 选集-视频实体类
 */
public class AsksXuanJiNewsBean implements Serializable {

}
