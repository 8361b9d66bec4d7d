/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.ft.common.bean;

import java.io.Serializable;

public class DevicesBean implements Serializable {
}
