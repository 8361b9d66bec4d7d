/*
 * Static helpers that map named caches onto directories and wrap FileCountLimitedDiscCache and
 * AgeLimitedDiscCache around them. Each call builds a fresh cache object for a subdirectory, then
 * puts or reads by URL. The userMeasge, ageCache, ageByteCache and temp subdirectories sit in the
 * app's internal cache dir; newsdetail and the per-URL welfare directories sit under getCachePath.
 * Keys become file names through MD5, so getAgeExpired and getCachedTime inspect ageCache files
 * directly without a cache object. Exceptions are printed and turned into null, false, 0 or no
 * action.
 */
package com.ft.common.filecache;

import android.content.Context;
import android.os.Environment;

import com.ft.common.APPConfig;
import com.ft.common.utils.Logger;
import com.ft.common.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * 网络请求缓存 小案例
 */
public class HttpCacheUtil {
    public static final String TAG = "HttpCacheUtil";
    /**
     * Millisecond units for expiry arguments such as getAgeCache's expireTime; for example
     * DAY_MILLS = 1000*60*60*24 = 86,400,000.
     */
    public static final long SECOND_MILLIS = 1000;
    public static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    public static final long HOUR_MILLS = 60 * MINUTE_MILLIS;
    public static final long DAY_MILLS = HOUR_MILLS * 24;
    /**
     * Same value as HOUR_MILLS, 3,600,000; HALF_AN_HOUR is 1,800,000, TEN_MINUTES_MILLS is 600,000
     * and FIVE_MINUTES_MILLS is 300,000.
     */
    public static final long ONE_HOUR_MILLS = 60 * 60 * 1000;
    public static final long HALF_AN_HOUR = 30 * 60 * 1000;
    public static final long TEN_MINUTES_MILLS = 600 * 1000;
    public static final long FIVE_MINUTES_MILLS = 300 * 1000;


    /**
     * 消息列表缓存
     */
    public static void putUserMessageCache(Context context, String url, String result) {
        // Each new FileCountLimitedDiscCache queues its own directory scan, and the put itself is
        // also asynchronous, so a read made right after this returns may not find the content yet.
        try {
            String path = getInternalCachePath(context) + File.separator + "userMeasge";
            File dir = new File(path);
            FileCountLimitedDiscCache dis = new FileCountLimitedDiscCache(dir, 1000);
            dis.put(url, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reading through dis.get refreshes the file's timestamp, which moves it to the back of the
     * eviction order; a miss or a failure returns null rather than the empty string that getString
     * uses.
     */
    public static String getUserMessageCache(Context context, String url) {
        try {
            String path = getInternalCachePath(context) + File.separator + "userMeasge";
            File dir = new File(path);
            FileCountLimitedDiscCache dis = new FileCountLimitedDiscCache(dir, 1000);
            //缓存文件路径
            File imageFile = dis.get(url);
            Logger.i(TAG, "get chache url==" + url + " path==" + imageFile.getAbsolutePath());
            if (imageFile != null && imageFile.exists()) {
                // Reads the whole file into memory in 1 KB chunks and decodes it with the platform
                // default charset.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                FileInputStream stream = new FileInputStream(imageFile);
                int len = 0;
                byte[] buffer = new byte[1024];
                while ((len = stream.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                bos.close();
                stream.close();
                // 将读取到的连接信息转换成需要的数据类型
                byte[] byteArray = bos.toByteArray();

                String json = new String(byteArray);
                Logger.i(TAG, "get chache url==" + url + " content==" + json);
                return json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the same directory path that putUserMessageCache and getUserMessageCache build.
     */
    public static String getUserMessagePath(Context context) {
        return getInternalCachePath(context) + File.separator + "userMeasge";
    }

    /**
     * 基于时间长短的缓存方式
     */
    public static void putAgeCache(Context context, String url, String result) {
        // Storage and expiry rules are left to AgeLimitedDiscCache; this method only fixes the
        // ageCache directory and swallows errors.
        try {
            String path = getInternalCachePath(context) + File.separator + "ageCache";
            File dir = new File(path);
            AgeLimitedDiscCache dis = new AgeLimitedDiscCache(dir);
            dis.put(url, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The overloads without a Context use the Application instance held by APPConfig.
     */
    public static void putAgeCache(String url, String result) {
        putAgeCache(APPConfig.getInstance().getApplication(), url, result);
    }

    /**
     * expireTime is passed through to AgeLimitedDiscCache.get; for example, passing HALF_AN_HOUR
     * gives a 1,800,000 ms window.
     */
    public static String getAgeCache(Context context, String url, long expireTime) {
        try {
            String path = getInternalCachePath(context) + File.separator + "ageCache";
            File dir = new File(path);
            AgeLimitedDiscCache disk = new AgeLimitedDiscCache(dir);
            String result = disk.get(url, expireTime);
            Logger.i(TAG, "get chache url==" + url + " reuslt==" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Variant without an expiry argument that delegates to AgeLimitedDiscCache.get(url).
     */
    public static String getAgeCache(Context context, String url) {
        try {
            String path = getInternalCachePath(context) + File.separator + "ageCache";
            File dir = new File(path);
            AgeLimitedDiscCache disk = new AgeLimitedDiscCache(dir);
            String result = disk.get(url);
            Logger.i(TAG, "get chache url==" + url + " reuslt==" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAgeCache(String url) {
        return getAgeCache(APPConfig.getInstance().getApplication(), url);
    }

    /**
     * 基于时间长短的缓存方式
     */
    public static void putAgeCache(Context context, String url, byte[] bytes) {
        // Byte arrays go to ageByteCache, a separate directory from the string ageCache, so string
        // and byte entries for the same key never share a file.
        try {
            String path = getInternalCachePath(context) + File.separator + "ageByteCache";
            File dir = new File(path);
            AgeLimitedDiscCache dis = new AgeLimitedDiscCache(dir);
            dis.put(url, bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads from ageByteCache, passing the key straight to getByteCache.
     */
    public static byte[] getAgeByteCache(Context context, String key) {
        try {
            String path = getInternalCachePath(context) + File.separator + "ageByteCache";
            File dir = new File(path);
            AgeLimitedDiscCache disk = new AgeLimitedDiscCache(dir);
            return disk.getByteCache(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 基于时间长短的缓存方式
     */

    public static File getAgeCacheFile(Context context, String url) {
        // Returns the cached file from ageCache through AgeLimitedDiscCache.getFile, or null on an
        // exception.
        try {
            String path = getInternalCachePath(context) + File.separator + "ageCache";
            File dir = new File(path);
            AgeLimitedDiscCache disk = new AgeLimitedDiscCache(dir);
            return disk.getFile(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File getAgeCacheFile(String url) {
        return getAgeCacheFile(APPConfig.getInstance().getApplication(), url);
    }

    /**
     * 短时间数据缓存
     */

    public static void putTempCache(Context context, String url, String result) {
        // Temp entries use the same count-limited scheme as userMeasge, capped at 1000 files in
        // their own directory.
        try {
            String path = getInternalCachePath(context) + File.separator + "temp";
            File dir = new File(path);
            FileCountLimitedDiscCache dis = new FileCountLimitedDiscCache(dir, 1000);
            dis.put(url, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as putTempCache, but the listener is told once the write succeeds.
     */
    public static void putTempCache(Context context, String url, String result, FileCountLimitedDiscCache.ForResultListener listener) {
        try {
            String path = getInternalCachePath(context) + File.separator + "temp";
            File dir = new File(path);
            FileCountLimitedDiscCache dis = new FileCountLimitedDiscCache(dir, 1000);
            dis.put(url, result, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getUserMessageCache against the temp directory, with the same null result on a miss.
     */
    public static String getTempCache(Context context, String url) {
        try {
            String path = getInternalCachePath(context) + File.separator + "temp";
            File dir = new File(path);
            FileCountLimitedDiscCache dis = new FileCountLimitedDiscCache(dir, 1000);
            //缓存文件路径
            File imageFile = dis.get(url);
            Logger.i(TAG, "get chache url==" + url + " path==" + imageFile.getAbsolutePath());
            if (imageFile != null && imageFile.exists()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                FileInputStream stream = new FileInputStream(imageFile);
                int len = 0;
                byte[] buffer = new byte[1024];
                while ((len = stream.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                bos.close();
                stream.close();
                // 将读取到的连接信息转换成需要的数据类型
                byte[] byteArray = bos.toByteArray();

                String json = new String(byteArray);
                Logger.i(TAG, "get chache url==" + url + " content==" + json);
                return json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除文件夹下所有文件
     */

    public static void deleteFileByDriectory(File directory) {
        // Deletes only direct children. A non-empty subdirectory stays because File.delete fails
        // on it, and the directory itself is kept.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File files[] = directory.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    // 删除某个文件
    public static void deleteFile(Context context, String url) {
        // Removes a single ageCache entry by URL through AgeLimitedDiscCache.delete.
        try {
            String path = getInternalCachePath(context) + File.separator + "ageCache";
            File dir = new File(path);
            AgeLimitedDiscCache dis = new AgeLimitedDiscCache(dir);
            dis.delete(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String url) {
        deleteFile(APPConfig.getInstance().getApplication(), url);
    }

    // 判断缓存是否超过指定时间

    public static boolean getAgeExpired(Context context, String url, long expireTime) {
        // Rebuilds the ageCache file name from the MD5 of the URL, so the age can be checked
        // without creating a cache object.
        try {
            String path = getInternalCachePath(context) + File.separator + "ageCache";
            File dir = new File(path);
            File fileName = new File(dir, MD5.getMD5(url));
            // lastModified is 0 for a missing file, so a missing entry counts as expired for any
            // expireTime below the current epoch time. For example, a file written 40 minutes ago
            // checked against HALF_AN_HOUR gives 2,400,000 > 1,800,000 and returns true.
            Long updateTime = fileName.lastModified();
            if ((System.currentTimeMillis() - updateTime) > expireTime) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 获取缓存时间

    public static long getCachedTime(Context context, String url) {
        // Returns the file's modification time in epoch milliseconds, which is 0 when no entry
        // exists.
        try {
            String path = getInternalCachePath(context) + File.separator + "ageCache";
            File dir = new File(path);
            File fileName = new File(dir, MD5.getMD5(url));
            Long updateTime = fileName.lastModified();
            return updateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 新闻详情缓存需求
     */
    public static void putNewsDetailCache(Context context, String url, String result) {
        // News details live under getCachePath, so they land in external storage when it is
        // mounted.
        try {
            String path = getCachePath(context) + File.separator + "newsdetail";
            File disCache = new File(path);
            AgeLimitedDiscCache dis = new AgeLimitedDiscCache(disCache);
            dis.put(url, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getNewsDetailCache(Context context, String url) {
        try {
            String path = getCachePath(context) + File.separator + "newsdetail";
            File disCache = new File(path);
            AgeLimitedDiscCache disk = new AgeLimitedDiscCache(disCache);
            String result = disk.get(url);
            Logger.i(TAG, "get chache url==" + url + " reuslt==" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 福利列表缓存
     */
    public static String getWelfareCache(Context context, String url) {
        try {
            // The URL serves as both the subdirectory name and the key, giving each URL its own
            // directory, so it must be usable as a path segment.
            String path = getCachePath(context) + File.separator + url;
            File disCache = new File(path);
            AgeLimitedDiscCache disk = new AgeLimitedDiscCache(disCache);
            String result = disk.get(url);
            Logger.i(TAG, "get chache url==" + url + " reuslt==" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must build the path exactly as getWelfareCache does, or reads will look in a different
     * directory.
     */
    public static void putWelfareCache(Context context, String url, String result) {
        try {
            String path = getCachePath(context) + File.separator + url;
            File disCache = new File(path);
            AgeLimitedDiscCache dis = new AgeLimitedDiscCache(disCache);
            dis.put(url, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取内部的缓存路径
     */
    public static String getInternalCachePath(Context context) {
        // Returns the app-private internal cache directory, which needs no storage state check.
        File file = context.getCacheDir();
        return file.getAbsolutePath();
    }

    public static String getCachePath(Context context) {
        String state = Environment.getExternalStorageState();
        String cachePath = "";
        // The external cache is used only when the storage state is MEDIA_MOUNTED; otherwise the
        // internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            try {
                cachePath = context.getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // getExternalCacheDir can return null, and the resulting failure here falls back
                // to the internal cache directory.
                cachePath = context.getCacheDir().getAbsolutePath();
            }
        } else {
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

}
