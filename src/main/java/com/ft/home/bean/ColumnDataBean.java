package com.ft.home.bean;

import java.io.Serializable;

/**
 * 子栏目及其条目数 (element of BaoVoiceBean.subColumAndSize / MoreVoiceBean.data); nothing reads its
 * content.
 */
public class ColumnDataBean implements Serializable {
}
