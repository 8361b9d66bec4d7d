package com.ft.home.bean;

import java.io.Serializable;

/**
 * 音频栏目及其条目数 (element of BaoVoice2Bean.eass); nothing reads its content.
 */
public class VoiceEassBean implements Serializable {
}
