/*
 * Static helpers gathered in one place; the overloads without a Context resolve resources and
 * services through the application held by APPConfig. Several helpers also write shared app state:
 * SharedPreferenceUtil keys for session, share images and last course, and records in the history
 * and notification managers keyed by the ACCESS_USERID user.
 */
package com.ft.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import app.base.image.ImageDownLoadCallback;
import app.base.image.ImageLoader;
import app.base.image.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.APPConfig;
import com.ft.common.histroy.BrowserHistroyManager;
import com.ft.common.histroy.HistroyEntry;
import com.ft.common.notification.NotificationEntry;
import com.ft.common.notification.NotificationManager;
import com.shuyu.action.web.ActionSelectListener;
import com.shuyu.action.web.CustomActionWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by every module: sizes, system UI, image paths, clipboard, files, local
 * history/notification records and session state.
 */
public class ToolBox {

    /**
     * Source of the application Context for every helper that takes none.
     */
    private static Context app() {
        return APPConfig.getApplication();
    }

    public static Resources getResources() {
        return app().getResources();
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dip2px(dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        // Same rounding in reverse: 100px at density 2.75 gives 36.36 + 0.5, which casts to 36.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWith() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        // Reads the framework's own dimen by name; 0 when the platform has none.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Notched screens: a status bar taller than 80 px.
     */
    public static boolean isStrangePhone() {
        // The threshold is in raw pixels, so it depends on density: a 24dp bar at density 3 is 72
        // and returns false, at 3.5 it is 84 and returns true.
        return getStatusBarHeight() > 80;
    }

    public static void hideSystemState(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lays content out under the bars, hides both bars, and uses sticky immersive mode so a
        // swipe shows them only briefly.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showSystemState(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag hideSystemState set.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void hideSoftKeyBoard(Activity activity) {
        // The keyboard is bound to the focused view's window token; with nothing focused nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The first entry of a comma-separated thumb list.
     */
    public static String getThumbPath(String thumbPath) {
        if (TextUtils.isEmpty(thumbPath)) {
            return thumbPath;
        }
        // "a.jpg,b.jpg" gives "a.jpg"; a string without commas comes back whole.
        return thumbPath.split(",")[0];
    }

    /**
     * Absolute share image URL: HOST_RES in front of a relative path, then the IMG_PROCESS suffix.
     */
    public static String excuteShareImageThumb(String thumbPath) {
        if (TextUtils.isEmpty(thumbPath)) {
            return thumbPath;
        }
        // Anything starting with "http", https included, is kept as is; any other path gets
        // HOST_RES in front.
        String url = thumbPath.startsWith("http") ? thumbPath : SharedPreferenceUtil.getString("HOST_RES") + thumbPath;
        // The separator depends on an existing query: p.jpg becomes HOST_RES + "p.jpg?" +
        // IMG_PROCESS, while a URL that already has "?" gets "&" instead.
        return url + (url.indexOf("?") < 0 ? "?" : "&") + SharedPreferenceUtil.getString("IMG_PROCESS");
    }

    /**
     * Saves the original picture under the gallery folder.
     */
    public static void downLoadImg(Activity activity, String url) {
        // The outcome is shown only as a toast.
        ImageLoader.load(url).download(activity, new ImageDownLoadCallback() {
            @Override
            public void onDownloadSuccess(String path) {
                ToastUtils.showMessageShort("图片已保存到" + path);
            }

            @Override
            public void onDownloadFailed() {
                ToastUtils.showMessageShort("保存失败");
            }
        });
    }

    public static void saveImageToGallery(Activity activity, Bitmap bitmap) {
        try {
            File dir = new File(Utils.PATH_SAVE_IMAGE);
            // Creates any missing folders; an existing folder is left as is.
            dir.mkdirs();
            // Naming by current milliseconds gives each save its own file.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The stream is closed before the scan broadcast so the scanner reads a complete file.
            out.close();
            // Asks the media scanner to index the file so galleries list it.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showMessageShort("图片已保存到" + file.getAbsolutePath());
        } catch (Exception e) {
            ToastUtils.showMessageShort("保存失败");
        }
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String delHTMLTag(String html) {
        if (html == null) {
            return null;
        }
        // Drops every run from "<" to the next ">" and trims: "<p>Hi</p> " gives "Hi". Entities
        // such as &amp; stay.
        return html.replaceAll("<[^>]*>", "").trim();
    }

    public static String listToString(List<String> list, String separator) {
        // A null list gives an empty string, the same as an empty list.
        return list == null ? "" : TextUtils.join(separator, list);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmpty(String[] strs) {
        return strs == null || strs.length == 0;
    }

    public static String preseLong2MB(long bytes) {
        // Divides by 1024 twice and keeps two decimals: 1572864 bytes gives "1.50M".
        return new DecimalFormat("0.00").format(bytes / 1024f / 1024f) + "M";
    }

    /**
     * Total size in bytes of the files under the folder.
     */
    public static float getFolderSize(File file) {
        float size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so a file passed in yields its own length.
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            // Subfolders are summed recursively.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    public static float getCurrentFileSize(File file) {
        // 0 for null or a missing file.
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * Deletes everything inside the folder, keeping the folder itself.
     */
    public static void clearChahe(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Children are emptied first because deleting a non-empty directory fails.
                clearChahe(f);
            }
            // Only children are deleted, so dir itself stays.
            f.delete();
        }
    }

    public static boolean isLogIn() {
        // Logged in means a non-empty access_token preference.
        return !TextUtils.isEmpty(SharedPreferenceUtil.getString("access_token"));
    }

    public static boolean isMainActivityAlive(String className) {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        // On newer Android this returns only the app's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : tasks) {
            // getClassName is fully qualified, so className must be too; a task matches if either
            // its top or its base activity has that name.
            if ((info.topActivity != null && className.equals(info.topActivity.getClassName()))
                    || (info.baseActivity != null && className.equals(info.baseActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The token cookie for the page's host, set before the first loadUrl.
     */
    public static void setCookie(String token, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies must be accepted before the token cookie can be stored.
        cookieManager.setAcceptCookie(true);
        // The cookie applies to the url's host; flush writes it to persistent storage.
        cookieManager.setCookie(url, "access_token=" + token);
        cookieManager.flush();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only for a connected Wi-Fi network.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void insertHistroy(String entryId, String thumb, String title, int type) {
        // Entries recorded without a play position get playTime 0.
        insertHistroy(entryId, thumb, title, type, 0);
    }

    /**
     * One row per entryId; the day (yyyyMMdd) and time (HHmm) are now.
     */
    public static void insertHistroy(String entryId, String thumb, String title, int type, int playTime) {
        // entryId fills both of the first two fields, and the time is HHmm read as a number: 09:05
        // gives "0905", stored as 905.
        HistroyEntry entry = new HistroyEntry(entryId, entryId, CalendarUtil.getCurrentDateYYMMDD(),
                Long.parseLong(new SimpleDateFormat("HHmm", Locale.CHINA).format(new Date())), System.currentTimeMillis(),
                thumb, title, type, 1, playTime);
        BrowserHistroyManager.getInstance().insertHistroy(entry);
    }

    /**
     * Local read/deleted state of a notification message of the signed-in user.
     */
    public static void insertNotification(String id, boolean isReaded, boolean isDeleted) {
        String userId = SharedPreferenceUtil.getString("ACCESS_USERID");
        // The key joins user id and message id, so user u7 and message 12 give "u7_12", and each
        // user keeps separate state for the same message.
        NotificationManager.getInstance().insertNotification(new NotificationEntry(userId + "_" + id, id, userId, isReaded, isDeleted));
    }

    /**
     * The course shown by the "continue learning" bar.
     */
    public static void refreshCourseContinueStudyInfo(String newsId, String title) {
        // Overwrites the previous course, so only the latest is kept.
        SharedPreferenceUtil.putString("LAST_COURSE_ID", newsId);
        SharedPreferenceUtil.putString("LAST_COURSE_NAME", title);
    }

    public static void clearCourseContinueStudy() {
        // Removes both keys so no half record remains.
        SharedPreferenceUtil.remove("LAST_COURSE_ID");
        SharedPreferenceUtil.remove("LAST_COURSE_NAME");
    }

    /**
     * Long-press text selection offers copy and search; search opens the whole-app search with
     * the selected text.
     */
    public static void addSearchOnlongClickState(final Context context, CustomActionWebView webView) {
        // The same labels drive the branch in the listener, so renaming one means renaming both.
        List<String> actions = new ArrayList<>();
        actions.add("复制");
        actions.add("搜索");
        webView.setActionList(actions);
        webView.linkJSInterface();
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String selectText) {
                if ("复制".equals(title)) {
                    copy(context, selectText);
                    ToastUtils.showMessageShort("复制成功");
                } else {
                    // The route path and the "searchText" key must match what the search page
                    // reads.
                    ARouter.getInstance().build("/home/wholesearch").withString("searchText", selectText).navigation();
                }
            }
        });
    }
}
