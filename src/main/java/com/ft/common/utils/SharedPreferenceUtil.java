/*
 * Stores and reads app settings through one lazily created default MMKV store, using fixed
 * fallbacks when a key is absent: "" for strings, false for booleans, 0 for numbers and null for
 * string sets. Every accessor calls mmkvInstance(), so the first call of any method creates the
 * shared store and later calls reuse it. The shouldContinueOrShow4GDialog* methods each read one
 * per-feature string flag. Each returns false only when the flag is exactly "2", and true
 * otherwise. Each also logs the flag and the result through Logger.e.
 */
package com.ft.common.utils;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * SharedPreferences 工具类
 */
public class SharedPreferenceUtil {
    /**
     * Cached store handle; it stays null until the first accessor call fills it.
     */
    private static MMKV mmkv;

    /**
     * Creates the default store on first use and returns the same instance afterwards, so every
     * static method works on one shared store.
     */
    private static MMKV mmkvInstance() {
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
        return mmkv;
    }

    /**
     * SharedPreferences存入字符串
     */
    public static void putString(String key, String value) {
        mmkvInstance().putString(key, value);
    }

    /**
     * SharedPreferences读出字符串
     */
    public static String getString(String key) {
        // A missing key yields "" rather than null, which lets callers such as the URL builders
        // concatenate the result directly.
        return mmkvInstance().getString(key, "");
    }

    /**
     * SharedPreferences存入Boolean
     */
    public static void putBoolean(String key, Boolean value) {
        // The Boolean is unboxed to a primitive here, so a null value throws NullPointerException;
        // the same holds for putInteger and putLong.
        mmkvInstance().putBoolean(key, value);
    }

    /**
     * SharedPreferences读出Boolean
     */
    public static Boolean getBoolean(String key) {
        return mmkvInstance().getBoolean(key, false);
    }

    /**
     * SharedPreferences存入Float
     */
    public static void putFloat(String key, float value) {
        mmkvInstance().putFloat(key, value);
    }

    /**
     * SharedPreferences读出Float
     */
    public static Float getFloat(String key) {
        // A missing key reads as 0, which cannot be told apart from a stored 0; getInteger and
        // getLong behave the same way.
        return mmkvInstance().getFloat(key, 0);
    }

    /**
     * SharedPreferences存Integer
     */
    public static void putInteger(String key, Integer value) {
        mmkvInstance().putInt(key, value);
    }

    /**
     * SharedPreferences读Integer
     */
    public static Integer getInteger(String key) {
        return mmkvInstance().getInt(key, 0);
    }

    /**
     * SharedPreferences存Long
     */
    public static void putLong(String key, Long value) {
        mmkvInstance().putLong(key, value);
    }

    /**
     * SharedPreferences读Long
     */
    public static Long getLong(String key) {
        return mmkvInstance().getLong(key, 0);
    }

    /**
     * SharedPreferences存StringSet
     */
    public static void putStringSet(String key, Set<String> value) {
        mmkvInstance().putStringSet(key, value);
    }

    /**
     * SharedPreferences读StringSet
     */
    public static Set<String> getStringSet(String key) {
        // Unlike the other getters, a missing key returns null, so callers must check for null
        // before iterating.
        return mmkvInstance().getStringSet(key, null);
    }

    /**
     * 移除key
     */
    public static void remove(String key) {
        mmkvInstance().remove(key);
    }

    /**
     * 清除SharedPreferences中所有数据
     */
    public static void clearAll() {
        // Wipes every key in the default store, including the dialog flags and the stored web root
        // and share paths that the URL helpers read.
        mmkvInstance().clearAll();
    }

    /**
     * 播放是否继续
     * 播放界面播放视听的时候需要弹出4g播放提示或继续播放
     *
     * @return 存储值为 "2" 时返回 false，否则返回 true
     */
    public static boolean shouldContinueOrShow4GDialog() {
        String show = getString("ACCESS_WIFIDIALOG_SHOW");
        boolean shouldShow = true;
        // No stored choice counts as "continue or show", so the method returns true.
        if (TextUtils.isEmpty(show)) {
            shouldShow = true;
            Logger.e("show ===" + shouldShow);
        } else {
            Logger.e("show ===" + show);
            if (show.equals("1")) {
                shouldShow = true;
            } else if (show.equals("2")) {
                shouldShow = false;
            }
        }
        Logger.e(show + shouldShow);
        return shouldShow;
    }

    /**
     * Applies the same "2 means false, anything else true" rule to the live flag, but without the
     * extra log line for the empty case.
     */
    public static boolean shouldContinueOrShow4GDialogInLIve() {
        String show = getString("ACCESS_WIFIDIALOG_LIVE_SHOW");
        boolean shouldShow = true;
        if (!TextUtils.isEmpty(show)) {
            if (show.equals("1")) {
                shouldShow = true;
            } else if (show.equals("2")) {
                shouldShow = false;
            }
        }
        Logger.e(show + shouldShow);
        return shouldShow;
    }

    /**
     * Applies the same rule to the book flag.
     */
    public static boolean shouldContinueOrShow4GDialogInBook() {
        String show = getString("ACCESS_WIFIDIALOG_BOOK_SHOW");
        boolean shouldShow = true;
        if (!TextUtils.isEmpty(show)) {
            if (show.equals("1")) {
                shouldShow = true;
            } else if (show.equals("2")) {
                shouldShow = false;
            }
        }
        Logger.e(show + shouldShow);
        return shouldShow;
    }

    /**
     * Applies the same rule to the voice flag.
     */
    public static boolean shouldContinueOrShow4GDialogInVoice() {
        String show = getString("ACCESS_WIFIDIALOG_VOICE_SHOW");
        boolean shouldShow = true;
        if (!TextUtils.isEmpty(show)) {
            if (show.equals("1")) {
                shouldShow = true;
            } else if (show.equals("2")) {
                shouldShow = false;
            }
        }
        Logger.e(show + shouldShow);
        return shouldShow;
    }

    /**
     * Applies the same rule to the little-video flag.
     */
    public static boolean shouldContinueOrShow4GDialogInLittleVideo() {
        String show = getString("ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW");
        boolean shouldShow = true;
        if (!TextUtils.isEmpty(show)) {
            if (show.equals("1")) {
                shouldShow = true;
            } else if (show.equals("2")) {
                shouldShow = false;
            }
        }
        Logger.e(show + shouldShow);
        return shouldShow;
    }

    /**
     * Applies the same rule to the download flag; its key has no _SHOW suffix, unlike the others.
     */
    public static boolean shouldContinueOrShow4GDialogInDownload() {
        String show = getString("ACCESS_WIFIDIALOG_DOWNLOAD");
        boolean shouldShow = true;
        if (!TextUtils.isEmpty(show)) {
            if (show.equals("1")) {
                shouldShow = true;
            } else if (show.equals("2")) {
                shouldShow = false;
            }
        }
        Logger.e(show + shouldShow);
        return shouldShow;
    }
}
