/*
 * Holds the state of one download: the target URL, the API service, the lengths, the listener, the
 * state and the save path. It also derives the base URL that getBaseUrl returns.
 */
package com.ft.common.pdfviewer.download;

/**
 * download local file information manager class
 */
public class DownLoadInfo {

    public String url;

    public ApiService service;

    public long countLength;

    public long readLength;

    public HttpProgressOnNextListener listener;

    public DownLoadManager.DownState state;

    public String savePath;

    public DownLoadInfo() {
    }

    public String getBaseUrl() {
        String url = this.url;
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }
}
