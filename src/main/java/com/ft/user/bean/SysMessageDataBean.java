package com.ft.user.bean;

import java.io.Serializable;

/**
 * A system message row of SysMessageBean; nothing reads its fields.
 */
public class SysMessageDataBean implements Serializable {
}
