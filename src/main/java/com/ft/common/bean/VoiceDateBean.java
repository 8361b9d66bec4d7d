package com.ft.common.bean;

import java.io.Serializable;

/**
 * @detail  语音响应过去的实体类
 */

public class VoiceDateBean implements Serializable {

}
