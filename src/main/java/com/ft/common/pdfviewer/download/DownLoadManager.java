package com.ft.common.pdfviewer.download;

/**
 * Holds the download states of DownLoadInfo.
 */
public class DownLoadManager {

    public enum DownState {
        START, DOWN, PAUSE, STOP, ERROR, FINISH
    }
}
