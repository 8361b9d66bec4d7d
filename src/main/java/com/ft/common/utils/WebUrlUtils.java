/*
 * Builds web and share addresses from values stored through SharedPreferenceUtil. BASEURL_WEB and
 * the constant form URLs are read once at class initialization, so a web root stored later does
 * not reach them. Each URL_* method rereads its key per call: a value starting with "http" is
 * returned unchanged, and any other value is appended to BASEURL_WEB. Each share* method rereads
 * the same key and returns the raw stored value, or a fixed fallback identifier when that value is
 * empty.
 */
package com.ft.common.utils;

import android.text.TextUtils;

public class WebUrlUtils {
    /**
     * Read once when the class initializes. If the key is absent at that point, it is "" and every
     * constant below becomes a bare relative path.
     */
    public final static String BASEURL_WEB = SharedPreferenceUtil.getString("TYPE_WEBROOT");

    /**
     * Each of these form URLs ends in an open query parameter, so the caller appends the id or uid
     * value.
     */
    public static final String URL_GUIYI = BASEURL_WEB + "/form/FormEdit.html?code=WYGY_MOBILE&uid=";
    public static final String URL_GONGXIU_BAO = BASEURL_WEB + "/form/FormEdit.html?id=";
    public static final String URL_COURSE_BAO = BASEURL_WEB + "/form/FormEdit.html?code=KCBM_MOBILE&uid=";
    public static final String URL_FANKUI = BASEURL_WEB + "/form/FormEdit.html?code=WTFK_MOBILE&uid=";
    public static final String URL_GONGXIU_DETAIL = BASEURL_WEB + "/form/FormView.html?formId=";

    /**
     * Also fixed at class initialization, by joining the web root with a second stored path.
     */
    public static final String URL_DOWNLOADED_VIDEO = BASEURL_WEB + SharedPreferenceUtil.getString("SHARE_DOWN");

    /**
     * A stored "/a.html" becomes BASEURL_WEB + "/a.html". A missing key reads as "", so the result
     * is BASEURL_WEB alone rather than "".
     */
    public static String URL_SONGLIST() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_PLAYLIST");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? (BASEURL_WEB + url) : "";
        }
    }

    /**
     * Returns the stored value whether it is relative or absolute, and falls back to "songlist1"
     * only when it is empty.
     */
    public static String shareSongList() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_PLAYLIST");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "songlist1";
    }

    /**
     * Uses the same http-or-prefix rule as URL_SONGLIST, applied to the video share key.
     */
    public static String URL_VIDEO() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_VIDEO");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? BASEURL_WEB + url : "";
        }
    }

    /**
     * Returns the enum's back fragment, for example "&back=videoji" for VIDEOJI. A null argument
     * throws NullPointerException.
     */
    public static String urlVideoFrom(UrlVideoBack urlVideoBack) {
        return urlVideoBack.getBack();
    }


    /**
     * Pairs with URL_VIDEO; returns "video2" when the stored value is empty.
     */
    public static String shareVideo() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_VIDEO");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "video2";
    }

    /**
     * Uses the same http-or-prefix rule, applied to the course share key.
     */
    public static String URL_COURSE() {
        String course = SharedPreferenceUtil.getString("TYPE_SHARE_COURSE");

        if (course != null && course.startsWith("http")) {
            return course;
        } else {
            return (course != null) ? BASEURL_WEB + course : "";
        }
    }

    /**
     * Pairs with URL_COURSE; returns "course3" when empty.
     */
    public static String shareCourse() {
        String course = SharedPreferenceUtil.getString("TYPE_SHARE_COURSE");


        if (!TextUtils.isEmpty(course)) {
            return course;
        }


        return "course3";
    }


    /**
     * Uses the same http-or-prefix rule, applied to the audio share key.
     */
    public static String URL_SONG() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_AUDIO");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? (BASEURL_WEB + url) : "";
        }

    }


    /**
     * Pairs with URL_SONG; returns "song4" when empty.
     */
    public static String shareSong() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_AUDIO");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }


        return "song4";
    }


    /**
     * Uses the same http-or-prefix rule, applied to the article share key.
     */
    public static String URL_DETAIL() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_ARTICLE");

        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? BASEURL_WEB + url : "";
        }
    }

    /**
     * Pairs with URL_DETAIL; returns "detail5" when empty.
     */
    public static String shareDetail() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_ARTICLE");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "detail5";
    }

    /**
     * Uses the same http-or-prefix rule, applied to the album share key.
     */
    public static String URL_TUJI() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_ALBUM");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? BASEURL_WEB + url : "";
        }
    }

    /**
     * Pairs with URL_TUJI; returns "tuji6" when empty.
     */
    public static String shareTuji() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_ALBUM");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "tuji6";
    }

    /**
     * Uses the same http-or-prefix rule, applied to the subject share key.
     */
    public static String URL_COURSE_ZHUANTI() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_SUBJECT");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? BASEURL_WEB + url : "";
        }
    }

    /**
     * Pairs with URL_COURSE_ZHUANTI; returns "coursezhuanti7" when empty.
     */
    public static String shareCourseZhuanti() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_SUBJECT");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "coursezhuanti7";
    }


    /**
     * Uses the same http-or-prefix rule, applied to the ritual share key.
     */
    public static String URL_YiGUIJIFUJIAN() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_RITUAL");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? (BASEURL_WEB + url) : "";
        }
    }

    /**
     * Pairs with URL_YiGUIJIFUJIAN; returns "yiguijifujian8" when empty.
     */
    public static String shareYiGuiJiFuJian() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_RITUAL");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "yiguijifujian8";
    }

    /**
     * Uses the same http-or-prefix rule, applied to the key spelled TYPE_SHARE_BELSSING.
     */
    public static String URL_JIACHI() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_BELSSING");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? BASEURL_WEB + url : "";
        }
    }

    /**
     * Pairs with URL_JIACHI and reads the same TYPE_SHARE_BELSSING key; returns "jiachi9" when
     * empty.
     */
    public static String shareJiaChi() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_BELSSING");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "jiachi9";
    }

    /**
     * Uses the same http-or-prefix rule, applied to the master-saying share key.
     */
    public static String URL_FAYU() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_MASTERSAYING");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? (BASEURL_WEB + url) : "";
        }
    }


    /**
     * Pairs with URL_FAYU; returns "fayu10" when empty.
     */
    public static String shareFaYu() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_MASTERSAYING");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "fayu10";
    }

    /**
     * Uses the same http-or-prefix rule, applied to the live share key.
     */
    public static String URL_LIVE() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_LIVE");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? BASEURL_WEB + url : "";
        }
    }

    /**
     * Pairs with URL_LIVE; returns "live11" when empty.
     */
    public static String shareLive() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_LIVE");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "live11";
    }

    /**
     * Uses the same http-or-prefix rule, applied to the TYPE_SHARE_YIGUIJI key.
     */
    public static String URL_YiGUIJI() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_YIGUIJI");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? (BASEURL_WEB + url) : "";
        }
    }

    /**
     * Pairs with URL_YiGUIJI; returns "fyiguiji12" when empty.
     */
    public static String shareYiGuiJi() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_YIGUIJI");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "fyiguiji12";
    }

    /**
     * Uses the same http-or-prefix rule, applied to the live-list share key.
     */
    public static String URL_LIVELIST() {
        String url = SharedPreferenceUtil.getString("TYPE_SHARE_LIVELIST");
        if (url != null && url.startsWith("http")) {
            return url;
        } else {
            return (url != null) ? (BASEURL_WEB + url) : "";
        }
    }

    /**
     * Pairs with URL_LIVELIST; returns "livelist12" when empty.
     */
    public static String shareLiveList() {

        String url = SharedPreferenceUtil.getString("TYPE_SHARE_LIVELIST");

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "livelist12";
    }


    /**
     * A fixed relative path that is not joined to BASEURL_WEB here.
     */
    public static String shareWebViewUrl() {
        return "/webview.html";
    }
}
