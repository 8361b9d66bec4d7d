/*
 * Defines two screen modes, Small and Full.
 */
package com.ft.video;

/**
 * 全屏模式
 */
public enum AliyunScreenMode {
    Small, Full
}
