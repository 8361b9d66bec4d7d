package com.ft.download.core;

import android.os.Handler;
import android.os.Looper;

import com.ft.common.APPConfig;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.download.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads entries over HTTP into the app's files (files/download/&lt;entry name&gt;), three at a
 * time. Every state change is stored in the download database first and then reported to the
 * watchers on the main thread. A paused or failed download continues from the bytes already in
 * its file (HTTP Range) when it is resumed.
 */
public class QuietDownloader {
    private static final String TAG = QuietDownloader.class.getSimpleName();
    private static QuietDownloader instance;

    private final Configs configs;
    private final DownloadDBManager db = DownloadDBManager.getImpl();
    private final List<DataUpdatedWatcher> watchers = new CopyOnWriteArrayList<>();
    /**
     * The downloads that are queued or running, by entry id.
     */
    private final Map<String, Task> tasks = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private QuietDownloader() {
        configs = new Configs(new File(APPConfig.getApplication().getFilesDir(), "download"));
    }

    public static synchronized QuietDownloader getImpl() {
        if (instance == null) {
            instance = new QuietDownloader();
        }
        return instance;
    }

    public Configs getConfigs() {
        return configs;
    }

    public void addObserver(DataUpdatedWatcher watcher) {
        watchers.add(watcher);
    }

    public void removeObserver(DataUpdatedWatcher watcher) {
        watchers.remove(watcher);
    }

    /**
     * Queues the entry. One already queued is left alone; one that has completed and whose file
     * is still there is only reported as completed again.
     */
    public synchronized void download(DownloadEntry entry) {
        if (tasks.containsKey(entry.id)) {
            return;
        }
        DownloadEntry stored = db.queryById(entry.id);
        if (stored != null && stored.status == DownloadEntry.Status.COMPLETED && configs.isFileExist(entry.name)) {
            post(stored);
            return;
        }
        start(entry);
    }

    public synchronized void resume(DownloadEntry entry) {
        if (!tasks.containsKey(entry.id)) {
            start(entry);
        }
    }

    public synchronized void pause(DownloadEntry entry) {
        Task task = stop(entry.id);
        DownloadEntry paused = task != null ? task.entry : entry;
        entry.status = DownloadEntry.Status.PAUSED;
        paused.status = DownloadEntry.Status.PAUSED;
        db.newOrUpdate(paused);
        post(paused);
    }

    /**
     * Pauses every entry that is queued or running.
     */
    public synchronized void pauseAll() {
        for (DownloadEntry entry : db.queryAll()) {
            if (entry.status == DownloadEntry.Status.WAITING || entry.status == DownloadEntry.Status.DOWNLOADING) {
                pause(entry);
            }
        }
    }

    /**
     * Queues again every entry that has not completed.
     */
    public synchronized void recoverAll() {
        for (DownloadEntry entry : db.queryAll()) {
            if (entry.status != DownloadEntry.Status.COMPLETED && !tasks.containsKey(entry.id)) {
                start(entry);
            }
        }
    }

    /**
     * Stops the download and reports the entry as DELETED; the watcher that asked for it removes
     * its file and record.
     */
    public synchronized void delete(DownloadEntry entry) {
        stop(entry.id);
        entry.status = DownloadEntry.Status.DELETED;
        post(entry);
    }

    /**
     * Stops the download and removes its record. The file stays.
     */
    public synchronized void deleteById(String id) {
        stop(id);
        db.deleteById(id);
    }

    public DownloadEntry queryById(String id) {
        return db.queryById(id);
    }

    private void start(DownloadEntry entry) {
        entry.status = DownloadEntry.Status.WAITING;
        db.newOrUpdate(entry);
        post(entry);
        Task task = new Task(entry);
        tasks.put(entry.id, task);
        executor.execute(task);
    }

    private Task stop(String id) {
        Task task = tasks.remove(id);
        if (task != null) {
            synchronized (task) {
                task.stopped = true;
            }
        }
        return task;
    }

    private void post(final DownloadEntry entry) {
        handler.post(() -> {
            for (DataUpdatedWatcher watcher : watchers) {
                watcher.notifyUpdate(entry);
            }
        });
    }

    /**
     * Stores and reports the task's new status, unless the task was paused or removed meanwhile.
     */
    private synchronized boolean update(Task task, DownloadEntry.Status status) {
        if (tasks.get(task.entry.id) != task) {
            return false;
        }
        task.entry.status = status;
        if (status == DownloadEntry.Status.COMPLETED || status == DownloadEntry.Status.ERROR) {
            tasks.remove(task.entry.id);
        }
        db.newOrUpdate(task.entry);
        post(task.entry);
        return true;
    }

    private class Task implements Runnable {
        final DownloadEntry entry;
        volatile boolean stopped;

        Task(DownloadEntry entry) {
            this.entry = entry;
        }

        @Override
        public void run() {
            if (stopped) {
                return;
            }
            File file = configs.getDownloadFile(entry.name);
            long offset = file.exists() ? file.length() : 0;
            Request.Builder request = new Request.Builder().url(entry.url);
            if (offset > 0) {
                request.header("Range", "bytes=" + offset + "-");
            }
            try (Response response = client.newCall(request.build()).execute()) {
                // 416: the file already holds every byte.
                if (response.code() == 416 && offset > 0) {
                    entry.currentLength = entry.totalLength = offset;
                    update(this, DownloadEntry.Status.COMPLETED);
                    return;
                }
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // 206 continues the file; 200 sends the whole file again.
                boolean append = response.code() == 206;
                long length = response.body().contentLength();
                entry.currentLength = append ? offset : 0;
                entry.totalLength = length < 0 ? 0 : entry.currentLength + length;
                if (!update(this, DownloadEntry.Status.DOWNLOADING)) {
                    return;
                }
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    long lastTime = System.currentTimeMillis();
                    long lastLength = entry.currentLength;
                    int n;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        synchronized (this) {
                            if (stopped) {
                                break;
                            }
                            out.write(buffer, 0, n);
                        }
                        entry.currentLength += n;
                        long now = System.currentTimeMillis();
                        if (now - lastTime >= 500) {
                            entry.speed = (entry.currentLength - lastLength) * 1000 / (now - lastTime) / 1024 + "KB/s";
                            lastTime = now;
                            lastLength = entry.currentLength;
                            update(this, DownloadEntry.Status.DOWNLOADING);
                        }
                    }
                }
                if (stopped) {
                    return;
                }
                if (entry.totalLength == 0) {
                    entry.totalLength = entry.currentLength;
                }
                update(this, DownloadEntry.Status.COMPLETED);
            } catch (IOException | RuntimeException e) {
                Logger.e(TAG, entry.url + ": " + e);
                update(this, DownloadEntry.Status.ERROR);
            }
        }
    }

    /**
     * Where the downloads are stored: one file per entry name.
     */
    public static class Configs {
        private final File dir;

        Configs(File dir) {
            this.dir = dir;
        }

        public File getDownloadFile(String name) {
            return new File(dir, name);
        }

        public boolean isFileExist(String name) {
            return getDownloadFile(name).exists();
        }
    }
}
