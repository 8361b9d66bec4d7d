package com.ft.asks.bean;

import java.io.Serializable;

/**
 * 经文目录
 */
public class FXMuLuDetailBean implements Serializable {

}
