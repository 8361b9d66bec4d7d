/*
 * Declares no fields or methods; it only marks the type as Serializable.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class GongXiuBean implements Serializable {

}
