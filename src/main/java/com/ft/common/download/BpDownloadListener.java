/*
 * Callbacks for BpDownload's start, saved path and failure.
 */
package com.ft.common.download;

public interface BpDownloadListener {

    void startDownload(String url);

    void downloadSuccess(String url, String path);

    void downloadFailure(String url, Throwable throwable);
}
