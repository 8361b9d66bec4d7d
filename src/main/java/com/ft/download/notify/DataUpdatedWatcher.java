package com.ft.download.notify;

import com.ft.download.core.DownloadEntry;

/**
 * Told of every status or progress change of a download, on the main thread. Register it with
 * QuietDownloader.addObserver and remove it again with removeObserver.
 */
public abstract class DataUpdatedWatcher {

    public abstract void notifyUpdate(DownloadEntry entry);
}
