/*
 * Has no fields, so its instances carry no data beyond their type.
 */
package com.ft.user.bean;

import java.io.Serializable;

public class GXBaoShuContentBean implements Serializable {
}
