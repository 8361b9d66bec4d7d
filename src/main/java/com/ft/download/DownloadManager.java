package com.ft.download;

import android.content.Context;

import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;

/**
 * Starts a download from a detail screen.
 */
public class DownloadManager {
    private static DownloadManager instance;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * On mobile data the warning toast appears once (ACCESS_WIFIDIALOG_DOWNLOAD is then "2"); the
     * entry is queued whatever the network.
     */
    public void beginDownload(Context context, QuietDownloader quietDownloader, DownloadEntry entry) {
        if (NetWatchdog.is4GConnected(context) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInDownload()) {
            ToastUtils.showMessageShort(context.getString(com.ft.funcmp3.R.string.wifito4g_toast));
            SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD", "2");
        }
        quietDownloader.download(entry);
        ToastUtils.showMessageShort("已加入下载队列中,详情查看我的下载页面");
    }
}
