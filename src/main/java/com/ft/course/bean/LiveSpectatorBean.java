package com.ft.course.bean;

import java.io.Serializable;

/**
 * 直播围观者列表Bean
 */

public class LiveSpectatorBean implements Serializable {

}
