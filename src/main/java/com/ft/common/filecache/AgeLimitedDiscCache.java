/*
 * Stores strings and byte arrays as files in one directory, each named by the MD5 of its key, and
 * reads them back, optionally treating entries older than a given age as gone. Writes run later on
 * FtThreadPool, while reads and deletes run on the caller's thread, so a get right after a put may
 * still see the old file or none. Each put stamps the file's last-modified time, and get(key,
 * expire) compares that stamp with the current time to decide expiry.
 */
package com.ft.common.filecache;

import com.ft.common.utils.FtThreadPool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.MD5;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class AgeLimitedDiscCache {

    private static final String TAG = AgeLimitedDiscCache.class.getSimpleName();
    /**
     * Shared by every method; all entry files live directly in this directory, which the put
     * methods create on demand.
     */
    protected File cacheDir;

    public AgeLimitedDiscCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }


    /**
     * Returns immediately. The write happens later on a pool thread, and its errors are only
     * printed, never reported to the caller.
     */
    public void put(final String key, final byte[] value) {
        FtThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                BufferedOutputStream bos = null;
                try {
                    if (!cacheDir.exists()) {
                        Logger.i(TAG, "save cache make dir url=" + key);
                        boolean result = cacheDir.mkdirs();
                        Logger.i(TAG, "" + result);
                    }
                    // Hashing the key gives a fixed-form file name, so any key string maps to a
                    // usable name and the same key always reaches the same file.
                    File newFile = new File(cacheDir, MD5.getMD5(key));
                    if (!newFile.exists()) {
                        Logger.i(TAG, "save cache create url=" + key);
                        boolean result = newFile.createNewFile();
                        Logger.i(TAG, "" + result);
                    } else {
                        // An existing entry is deleted first, and the FileOutputStream below
                        // recreates it, so the old content is replaced, not appended to.
                        boolean result = newFile.delete();
                        Logger.i(TAG, "" + result);
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(newFile));
                    bos.write(value);
                    // get(key, expire) measures the entry's age against this stamp.
                    boolean result = newFile.setLastModified(System.currentTimeMillis());
                    Logger.i(TAG, "" + result);
                    Logger.i(TAG, "save cache to  dir  url=" + key);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (bos != null) {
                        try {
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void put(final String key, final String value) {
        FtThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!cacheDir.exists()) {
                        Logger.i(TAG, "save cache make dir url=" + key);
                        boolean result = cacheDir.mkdirs();
                        Logger.i(TAG, "" + result);
                    }
                    File newFile = new File(cacheDir, MD5.getMD5(key));
                    if (!newFile.exists()) {
                        Logger.i(TAG, "save cache create url=" + key);
                        boolean result = newFile.createNewFile();
                        Logger.i(TAG, "" + result);
                    } else {
                        boolean result = newFile.delete();
                        Logger.i(TAG, "" + result);
                    }
                    // The writer is closed in its own finally so the file handle is released even
                    // when write throws; the outer catch then only prints the error.
                    BufferedWriter bw = new BufferedWriter(new FileWriter(newFile));
                    try {
                        bw.write(value);
                    } finally {
                        bw.close();
                    }
                    boolean result = newFile.setLastModified(System.currentTimeMillis());
                    Logger.i(TAG, "" + result);
                    Logger.i(TAG, "save cache to  dir  url=" + key);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the entry's path whether or not the file exists, so callers must check exists
     * themselves.
     */
    public File getFile(String key) {
        return new File(cacheDir, MD5.getMD5(key));
    }

    /**
     * Reads the whole file into memory and decodes it as UTF-8. Returns null when the entry is
     * missing or reading fails.
     */
    public String get(String key) {
        File newFile = new File(cacheDir, MD5.getMD5(key));
        if (!newFile.exists()) return null;
        FileInputStream fr = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            fr = new FileInputStream(newFile);
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = fr.read(bytes)) != -1) {
                baos.write(bytes, 0, len);
            }
            baos.close();
            fr.close();
            bytes = baos.toByteArray();
            String content = new String(bytes, "UTF-8");
            // The log line includes the full cached content.
            Logger.i(TAG, "get chache url==" + key + " content==" + content);
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Returns the raw bytes of the entry, or null when it is missing or reading fails. The buffer
     * is presized to the file length so it does not need to regrow.
     */
    public byte[] getByteCache(String cache) {
        String fileName = MD5.getMD5(cache);
        File newFile = new File(cacheDir, fileName);
        byte[] bufferByte = null;
        if (newFile.exists()) {
            ByteArrayOutputStream bops = new ByteArrayOutputStream((int) newFile.length());
            byte[] b = new byte[4096];
            int len;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(newFile);
                while (-1 != (len = fis.read(b))) {
                    bops.write(b, 0, len);
                }
                bufferByte = bops.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) fis.close();
                    bops.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bufferByte;
    }


    /**
     * expire is in milliseconds. An entry written 90 s ago with expire 60000 gives 90000 > 60000,
     * so it is deleted and null is returned; an age exactly equal to expire still counts as fresh.
     */
    public String get(String key, long expire) {
        File newFile = new File(cacheDir, MD5.getMD5(key));

        Long nowLong = System.currentTimeMillis();
        Long updateTime = newFile.lastModified();
        // A missing file reports lastModified 0, so its age is the current time, and it takes this
        // branch for any smaller expire, returning null before the exists check.
        if ((nowLong - updateTime) > expire) { // 过期了
            boolean result = newFile.delete();
            Logger.i(TAG, "" + result);
            return null;
        }
        if (!newFile.exists()) return null;
        FileInputStream fr = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            fr = new FileInputStream(newFile);
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = fr.read(bytes)) != -1) {
                baos.write(bytes, 0, len);
            }
            baos.close();
            fr.close();
            bytes = baos.toByteArray();
            String content = new String(bytes, "UTF-8");
            Logger.i(TAG, "get chache url==" + key + " content==" + content);
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Deleting a missing entry is not an error; the false result is only logged.
     */
    public void delete(String key) {
        File newFile = new File(cacheDir, MD5.getMD5(key));
        boolean result = newFile.delete();
        Logger.i(TAG, "" + result);
    }
}
