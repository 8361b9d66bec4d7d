/*
 * Copies an asset file or folder tree to a path under external storage on a background thread and
 * reports the result to a callback on the main thread. copyAssetsToSD starts the thread.
 * copyAssetsToDst recurses through asset folders and creates matching directories; on any
 * exception it stores the message in errorStr and clears isSuccess, which the thread turns into a
 * SUCCESS or FAILED message for the main-looper handler. The instance is a lazily created
 * singleton that keeps the first Context given to it.
 */
package com.ft.video.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Commen {

    private static Commen instance;
    private Context context;

    /**
     * Returns at once with this, so setFileOperateCallback can be chained; the copy continues in
     * the background. isSuccess and errorStr belong to the instance and are shared by every copy
     * it runs.
     */
    public Commen copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                isSuccess = true;
                copyAssetsToDst(context, srcPath, sdPath);
                if (isSuccess) {
                    handler.obtainMessage(SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(FAILED, errorStr).sendToTarget();
                }
            }
        }).start();
        return this;
    }

    /**
     * Later calls ignore their argument and return the instance built with the first Context.
     */
    public static Commen getInstance(Context mContext) {
        if (instance == null) {
            instance = new Commen(mContext);
        }
        return instance;
    }

    private Commen(Context context) {
        this.context = context;
    }

    private static final int SUCCESS = 1;
    private static final int FAILED = 0;

    private FileOperateCallback callback;
    private String errorStr;

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    /**
     * Bound to the main looper, so onSuccess and onFailed run on the UI thread; if no callback is
     * set when the message arrives, the result is dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback != null) {
                if (msg.what == SUCCESS) {
                    callback.onSuccess();
                }
                if (msg.what == FAILED) {
                    callback.onFailed(msg.obj.toString());
                }
            }
        }
    };

    private volatile boolean isSuccess;

    /**
     * A path whose listing is empty is treated as a file, so an empty asset folder or a missing
     * path goes to the open branch, and the resulting exception becomes the reported error.
     */
    private void copyAssetsToDst(Context context, String srcPath, String dstPath) {
        try {
            String[] fileNames = context.getAssets().list(srcPath);
            // 递归遍历 srcPath 文件夹直到文件为止
            if (fileNames.length > 0) {
                File file = new File(Environment.getExternalStorageDirectory(), dstPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    // At the asset root the child name is used alone, for example "a.txt"; deeper
                    // down it is joined, for example "fonts" + "/" + "a.ttf".
                    if (!"".equals(srcPath)) {
                        copyAssetsToDst(context, srcPath + File.separator + fileName, dstPath + File
                                .separator + fileName);
                    } else {
                        copyAssetsToDst(context, fileName, dstPath + File.separator + fileName);
                    }
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory(), dstPath);
                InputStream is = context.getAssets().open(srcPath);
                // The nested finally blocks close the output stream and then the input stream,
                // even when a read or write fails.
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[1024];
                        int count = -1;
                        while ((count = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
        } catch (Exception e) {
            // Each recursive call catches its own exceptions, so one failed file does not stop its
            // siblings from copying, but the overall result is still FAILED with the last message
            // stored.
            e.printStackTrace();
            errorStr = e.getMessage();
            isSuccess = false;
        }
    }

}
