package com.ft.asks.bean;

import java.io.Serializable;

/**
 * 经问答-- 道长详情
 */
public class QuestionDetailBean implements Serializable {

}
