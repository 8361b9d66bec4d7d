package com.ft.asks.bean;

import java.io.Serializable;

/**
 * Entry of CiDiDetailBean.rows; nothing reads its fields.
 */
public class CiDiRowsBean implements Serializable {
}
