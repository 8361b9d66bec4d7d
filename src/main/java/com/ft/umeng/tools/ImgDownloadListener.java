/*
 * Callback for an image download that reports the file or a failure.
 */
package com.ft.umeng.tools;

import java.io.File;

public interface ImgDownloadListener {
    void downloadSuc(File file);

    void downloadFail();
}
