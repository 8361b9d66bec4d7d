/*
 * Keeps a directory of cached strings capped by file count, storing each one in a file named by
 * the MD5 of its URL. Construction starts a background scan that counts the existing files and
 * records their modification times in lastUsageDates. The put methods write a file, then evict
 * least recently used entries through removeNext until the count fits sizeLimit. get and getString
 * refresh a file's timestamp so it ranks as recently used. cacheSize and lastUsageDates are shared
 * by pool threads, Rx work and callers, so one is atomic and the other a synchronized map.
 */
package com.ft.common.filecache;

import com.ft.common.utils.FtThreadPool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.MD5;
import com.ft.common.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基于文件个数的缓存
 */
public class FileCountLimitedDiscCache {

    private static final String TAG = FileCountLimitedDiscCache.class.getSimpleName();
    /**
     * Returned by removeNext when the map holds nothing, so the put loops stop instead of spinning
     * on an empty cache.
     */
    private static final int INVALID_SIZE = -1;

    protected File cacheDir;
    /**
     * Running total of getSize over tracked files; since getSize returns 1, this equals a file
     * count.
     */
    private final AtomicInteger cacheSize;
    private final int sizeLimit;
    /**
     * Maps each file to its last-use time in milliseconds; removeNext picks the smallest value as
     * the file to evict.
     */
    private final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());

/**
 * @param cacheDir
 *            Directory for file caching. <b>Important:</b> Specify separate
 *            folder for cached files. It's needed for right cache size
 *            calculation.
 * @param sizeLimit
 *            Maximum number of cached files. If cache size exceeds this limit
 *            then file with the most oldest last usage date will be deleted.
 */

    public FileCountLimitedDiscCache(File cacheDir, int sizeLimit) {
        // The fields must be assigned before the scan is queued, because the background task reads
        // cacheDir and writes cacheSize.
        this.sizeLimit = sizeLimit;
        this.cacheSize = new AtomicInteger();
        this.cacheDir = cacheDir;
        calculateCacheSizeAndFillUsageMap();
    }

    /**
     * Runs on FtThreadPool, so the constructor returns before counting finishes; until then
     * cacheSize stays at its initial 0 and the map holds only entries added meanwhile.
     */
    private void calculateCacheSizeAndFillUsageMap() {
        FtThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                File[] files = cacheDir.listFiles();
                // listFiles gives null when the directory is absent or unreadable, which leaves
                // the count at 0.
                if (files == null)
                    return;
                int size = 0;
                for (File file : files) {
                    size += getSize(file);
                    lastUsageDates.put(file, file.lastModified());
                }
                cacheSize.set(size);
            }
        });

    }

    /**
     * The write runs on FtThreadPool and the caller gets no result; any failure is only printed.
     */
    public void put(final String url, final String content) {
        FtThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(cacheDir, MD5.getMD5(url));
                    if (!cacheDir.exists()) {
                        Logger.i(TAG, "save new detail cache make dir");
                        cacheDir.mkdirs();
                    }
                    // Captured before createNewFile so that an overwrite can be told apart from a
                    // new entry.
                    boolean existed = file.exists();
                    if (!file.exists()) {
                        Logger.i(TAG, "save new detail cache create url");
                        file.createNewFile();
                    }
                    BufferedWriter writer = new BufferedWriter(new FileWriter(file));
                    try {
                        writer.write(content);
                    } finally {
                        writer.close();
                    }

                    int valueSize = getSize(file);
                    // When a tracked file is overwritten, its old unit is taken off the count
                    // first so it is not counted twice; for example a count of 5 drops to 4 here
                    // and returns to 5 when the file is added back below.
                    if (lastUsageDates.remove(file) != null && existed)
                        cacheSize.addAndGet(-valueSize);
                    int curCacheSize = cacheSize.get();
                    // Evicts until the new file fits. With sizeLimit 1000 and a count of 1000,
                    // 1000+1 > 1000, so one existing file is removed and the count becomes 999;
                    // then 999+1 passes, and the add below restores 1000.
                    while (curCacheSize + valueSize > sizeLimit) {
                        int freedSize = removeNext();
                        if (freedSize == INVALID_SIZE)
                            break; // cache is empty (have nothing to delete)
                        curCacheSize = cacheSize.addAndGet(-freedSize);
                    }

                    cacheSize.addAndGet(valueSize);

                    // Stamping both the file and the map keeps the time on disk consistent with
                    // what the next constructor scan will read.
                    Long currentTime = System.currentTimeMillis();
                    file.setLastModified(currentTime);
                    lastUsageDates.put(file, currentTime);
                    Logger.i(TAG, "save new detail cache to  dir");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Runs the same write and eviction steps as the other put, but inside an Observable composed
     * with RxUtil's transformer. listener.success fires only after onNext, and any exception is
     * logged without calling the listener.
     */
    public void put(final String url, final String content, final ForResultListener listener) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                File file = new File(cacheDir, MD5.getMD5(url));
                if (!cacheDir.exists()) {
                    Logger.i(TAG, "save new detail cache make dir");
                    cacheDir.mkdirs();
                }
                boolean existed = file.exists();
                if (!file.exists()) {
                    Logger.i(TAG, "save new detail cache create url");
                    file.createNewFile();
                }
                BufferedWriter writer = new BufferedWriter(new FileWriter(file));
                try {
                    writer.write(content);
                } finally {
                    writer.close();
                }

                int valueSize = getSize(file);
                if (lastUsageDates.remove(file) != null && existed)
                    cacheSize.addAndGet(-valueSize);
                int curCacheSize = cacheSize.get();
                while (curCacheSize + valueSize > sizeLimit) {
                    int freedSize = removeNext();
                    if (freedSize == INVALID_SIZE)
                        break; // cache is empty (have nothing to delete)
                    curCacheSize = cacheSize.addAndGet(-freedSize);
                }

                cacheSize.addAndGet(valueSize);

                Long currentTime = System.currentTimeMillis();
                file.setLastModified(currentTime);
                lastUsageDates.put(file, currentTime);
                Logger.i(TAG, "save new detail cache to  dir");
                e.onNext(true);
            }
        }).compose(RxUtil.<Boolean>getTransformer())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A null listener is allowed and simply means no callback.
                        if (listener != null)
                            listener.success();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.i("save data error", throwable.toString());
                    }
                });
    }


    /**
     * Returns a File for the key whether or not it exists, and adds a map entry even for a missing
     * file; removeNext later drops such entries without freeing a count.
     */
    public File get(String url) {
        File file = new File(cacheDir, MD5.getMD5(url));
        // 刷新更新时间
        Long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        lastUsageDates.put(file, currentTime);
        return file;
    }

    // 以string形式获取缓存数据
    public String getString(String url) {
        // Returns an empty string rather than null on a miss or a read failure; the bytes are
        // decoded with the platform default charset, matching FileWriter's default on write.
        File imageFile = get(url);
        if (imageFile == null || !imageFile.exists())
            return "";
        ByteArrayOutputStream bos;
        String json;
        try {
            bos = new ByteArrayOutputStream();
            FileInputStream stream = new FileInputStream(imageFile);
            try {
                int len = 0;
                byte[] buffer = new byte[1024];
                while ((len = stream.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
            } finally {
                stream.close();
            }
            bos.close();

            // 将读取到的连接信息转换成需要的数据类型
            byte[] byteArray = bos.toByteArray();
            json = new String(byteArray);
            Logger.i(TAG, "get chache url==" + url + " content==" + json);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Resets only the in-memory tracking; files on disk remain and are not counted until a new
     * instance rescans the directory.
     */
    public void clear() {
        lastUsageDates.clear();
        cacheSize.set(0);
    }


    /**
     * Removes next file and returns it's size
     */
    private int removeNext() {
        // Scans every entry for the oldest time, so each eviction takes time linear in the size of
        // the map.
        if (lastUsageDates.isEmpty()) {
            return INVALID_SIZE;
        }
        Set<Map.Entry<File, Long>> entries = lastUsageDates.entrySet();
        File leastRecentlyUsedFile;
        // Iterating a synchronized map's entry set needs the map's own lock; without it,
        // concurrent puts could break the iteration.
        synchronized (lastUsageDates) {
            leastRecentlyUsedFile = null;
            Long leastRecentlyUsedValue = null;
            for (Map.Entry<File, Long> entry : entries) {
                if (leastRecentlyUsedFile == null) {
                    leastRecentlyUsedFile = entry.getKey();
                    leastRecentlyUsedValue = entry.getValue();
                } else {
                    Long lastValueUsage = entry.getValue();
                    if (lastValueUsage < leastRecentlyUsedValue) {
                        leastRecentlyUsedFile = entry.getKey();
                        leastRecentlyUsedValue = lastValueUsage;
                    }
                }
            }
        }

        int fileSize = 0;
        // A tracked file that is already gone is dropped from the map and reports size 0, so the
        // caller's loop tries again. An existing file leaves the map only when delete succeeds.
        if (leastRecentlyUsedFile != null) {
            if (leastRecentlyUsedFile.exists()) {
                fileSize = getSize(leastRecentlyUsedFile);
                if (leastRecentlyUsedFile.delete()) {
                    lastUsageDates.remove(leastRecentlyUsedFile);
                }
            } else {
                lastUsageDates.remove(leastRecentlyUsedFile);
            }
        }
        return fileSize;
    }

    /**
     * Every file weighs 1, which turns the size limit into a maximum file count.
     */
    public int getSize(File file) {
        return 1;
    }

    /**
     * Callback for the Rx put, invoked once after a successful write.
     */
    public interface ForResultListener {
        void success();
    }

}
