/*
 * Callback that gets the bytes read, the total length and a done flag.
 */
package com.ft.common.pdfviewer.download;

/**
 * Download progress listener.
 */
public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
