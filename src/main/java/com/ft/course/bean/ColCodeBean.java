package com.ft.course.bean;

import java.io.Serializable;

/**
 * Element of the precious/queryListByParentColCode reply; no field of it is read.
 */
public class ColCodeBean implements Serializable {
}
