/*
 * Serializable bean that declares no fields or methods.
 */
package com.ft.fm.bean;

import java.io.Serializable;

public class BoDanBean implements Serializable {
}
