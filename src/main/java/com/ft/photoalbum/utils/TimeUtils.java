/*
 * Turns epoch milliseconds, or a file's last-modified time, into yyyy-MM-dd text, with both
 * formatPhotoDate overloads funnelling into timeFormat.
 */
package com.ft.photoalbum.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String timeFormat(long time, String pattern) {
        // A fresh formatter is made on each call, so no formatter is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return simpleDateFormat.format(new Date(time));
    }

    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            long time = file.lastModified();
            return formatPhotoDate(time);
        }
        // A missing file gets the epoch date in the same yyyy-MM-dd form.
        return "1970-01-01";
    }
}
