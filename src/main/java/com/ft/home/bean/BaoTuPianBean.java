/*
 * Empty Serializable class that declares no fields or methods of its own.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class BaoTuPianBean implements Serializable{
}
