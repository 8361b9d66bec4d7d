package com.ft.course.bean;

import java.io.Serializable;

/**
 * Column of a ritual entry (YiGuiDataBean.column); no field of it is read.
 */
public class YiGuiColumn implements Serializable {
}
