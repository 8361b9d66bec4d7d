/*
 * Downloads a URL over plain HttpURLConnection on an RxJava IO thread, saves the body to a file
 * and reports the outcome to a BpDownloadListener. The public overloads only choose the directory
 * and file name and pass them to downLoadFile. downLoadFile calls startDownload on the caller's
 * thread, runs download on Schedulers.io and delivers success or failure on the Android main
 * thread. A failure inside download comes back as an empty path, which the success consumer turns
 * into a failure callback.
 */
package com.ft.common.download;

import android.text.TextUtils;

import com.ft.common.APPConfig;
import com.ft.common.utils.ToolBox;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BpDownload {

    public static void ftpDownloadFile(final String remoteurl, BpDownloadListener l) {
        ftpDownloadFile(remoteurl, "", l);
    }

    /**
     * The second argument becomes the file name and the directory is left empty, so download falls
     * back to the app's external cache directory.
     */
    public static void ftpDownloadFile(final String remoteurl, final String dname, BpDownloadListener l) {
        downLoadFile(remoteurl, "", dname, l);
    }

    public static void ftpDownloadFile(final String remoteurl, String dName, String fileName, BpDownloadListener l) {
        downLoadFile(remoteurl, dName, fileName, l);
    }

    private static void downLoadFile(final String url, final String dName, final String fileName, final BpDownloadListener l) {
        // An empty URL fails at once on the caller's thread, and no download is started.
        if (ToolBox.isEmpty(url)) {
            if (l != null) {
                l.downloadFailure(url, new NullPointerException("remoteurl is empty"));
            }
            return;
        }
        if (l != null) {
            l.startDownload(url);
        }
        final Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // download catches every Exception and returns an empty string instead, so errors
                // normally reach the listener through the success consumer below, not the error
                // consumer.
                e.onNext(download(url, dName, fileName));
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (l != null) {
                            // An empty path means the response was not 200 or the request or write
                            // failed, and it is reported as a failure.
                            if (!ToolBox.isEmpty(s)) {
                                l.downloadSuccess(url, s);
                            } else {
                                l.downloadFailure(url, new RuntimeException("localPath is empty"));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (l != null)
                            l.downloadFailure(url, throwable);
                    }
                });

    }

    private static String getExtNameFromUrl(String fileName) {
        int i = fileName.lastIndexOf(".");
        return i > 0 && i > fileName.lastIndexOf("/") ? fileName.substring(i, fileName.length()) : "";
    }

    private static String getFileNameFromUrl(String fileName) {
        String name = String.valueOf(System.currentTimeMillis());
        int i = fileName.lastIndexOf("/");
        return i > 0 ? fileName.substring(i, fileName.length()) : name;
    }

    private static String download(String url, String dName, String fileName) {
        String path = "";
        HttpURLConnection mConnection = null;
        InputStream mInputStream = null;
        try {
            URL mUrl = new URL(url);
            mConnection = (HttpURLConnection) mUrl.openConnection();
            // Both timeouts are two minutes (1000 * 60 * 2 = 120000 ms).
            mConnection.setReadTimeout(1000 * 60 * 2);
            mConnection.setConnectTimeout(1000 * 60 * 2);
            mConnection.setRequestProperty("Charset", "UTF-8");
            mConnection.setRequestMethod("GET");
            if (mConnection.getResponseCode() == 200) {
                mInputStream = mConnection.getInputStream();
                if (mInputStream != null) {
                    if (TextUtils.isEmpty(dName)) {
                        APPConfig.getInstance();
                        dName = APPConfig.getApplication().getExternalCacheDir().getAbsolutePath();
                    }
                    String name = "";
                    if (TextUtils.isEmpty(fileName)) {
                        name = getFileNameFromUrl(url);
                    } else {
                        name = "/" + fileName + getExtNameFromUrl(url);
                    }
                    path = FileUtil.writeToFile(mInputStream, dName + name);
                }
            }
        } catch (Exception e) {
        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }
        return path;
    }

}
