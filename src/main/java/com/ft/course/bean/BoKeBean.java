/*
 * Declares no members and only marks the type as Serializable.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class BoKeBean implements Serializable {
}
