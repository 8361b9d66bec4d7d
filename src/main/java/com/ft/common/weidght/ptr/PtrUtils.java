/*
 * Turns a timestamp into a short relative-time label in Chinese for the pull-to-refresh header.
 * getFormattedLastRefreshTime wraps the label from getFormattedDate in a string resource, and
 * formatInt pads hours and minutes to two digits.
 */
package com.ft.common.weidght.ptr;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.ft.slcommon.R;

import java.util.Calendar;
import java.util.Date;

public class PtrUtils
{

    static final String LOG_TAG = "PullToRefresh";

    /**
     * Logs a warning under the PullToRefresh tag naming the deprecated attribute and its
     * replacement.
     */
    public static void warnDeprecation(String depreacted, String replacement)
    {
        Log.w(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
    }

    /**
     * The value is passed to Date as milliseconds since the epoch, and the label fills the
     * common_ptr_header_last_time resource.
     */
    public static String getFormattedLastRefreshTime(Context context, long unixTime)
    {
        String lastRefreshTime = getFormattedDate(new Date(unixTime));
        return context.getString(R.string.common_ptr_header_last_time, lastRefreshTime);
    }

    public static String getFormattedDate(Date unixTime)
    {
        Calendar now = Calendar.getInstance();
        int nowHour = now.get(Calendar.HOUR_OF_DAY);
        int nowMinute = now.get(Calendar.MINUTE);
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowYear = now.get(Calendar.YEAR);
        Calendar date = Calendar.getInstance();
        date.setTime(unixTime);
        int dateHour = date.get(Calendar.HOUR_OF_DAY);
        int dateMinute = date.get(Calendar.MINUTE);
        int dateDay = date.get(Calendar.DAY_OF_MONTH);
        int dateMonth = date.get(Calendar.MONTH) + 1;
        int dateYear = date.get(Calendar.YEAR);
        long milliSecondsDiff = now.getTime().getTime() - unixTime.getTime();
        // Each side is whole hours since the epoch minus its local hour of day, an hour count at
        // that day's start, so the difference steps in days. For example, now at 10:00 and a date
        // at 22:00 the previous day give 24.
        long hourDiff = (now.getTime().getTime() / (1000 * 60 * 60) - nowHour) - (unixTime.getTime() / (1000 * 60 * 60) - dateHour);
        // Any gap under one second, including a timestamp in the future, yields the just-now label
        // before the seconds branch is reached.
        if (milliSecondsDiff < DateUtils.SECOND_IN_MILLIS)
        {
            return "刚刚";
        }
        else if (milliSecondsDiff >= 0 && milliSecondsDiff / DateUtils.SECOND_IN_MILLIS < 60)
        {
            return (milliSecondsDiff / DateUtils.SECOND_IN_MILLIS) + "秒前";
        }
        else if (milliSecondsDiff / DateUtils.MINUTE_IN_MILLIS < 60)
        {
            return (milliSecondsDiff / DateUtils.MINUTE_IN_MILLIS) + "分钟前";
        }
        else if (milliSecondsDiff / DateUtils.HOUR_IN_MILLIS < 12)
        {
            return (milliSecondsDiff / DateUtils.HOUR_IN_MILLIS) + "小时前";
        }
        else if (milliSecondsDiff / DateUtils.HOUR_IN_MILLIS >= 12 && nowYear == dateYear && nowMonth == dateMonth
                             && nowDay == dateDay)
        {
            return "今天 " + formatInt(dateHour) + ":" + formatInt(dateMinute);
        }
        else if (hourDiff == 24)
        {
            return "昨天 " + formatInt(dateHour) + ":" + formatInt(dateMinute);
        }
        else if (hourDiff == 48)
        {
            return "前天 " + formatInt(dateHour) + ":" + formatInt(dateMinute);
        }
        else
        {
            // Older dates in the current year show month, day and time; dates in another year show
            // only year/month/day.
            if (nowYear == dateYear && hourDiff > 48) { return dateMonth + "月" + dateDay + "日" + formatInt(dateHour) + ":"
                                                               + formatInt(dateMinute); }
            if (nowYear != dateYear) { return dateYear + "/" + dateMonth + "/" + dateDay; }
        }
        return null;
    }

    /**
     * Pads values below 10 with one leading zero, so 7 becomes 07 and 12 stays 12.
     */
    private static String formatInt(int date)
    {
        String prefix = "";
        if (date < 10)
        {
            prefix = "0";
        }
        return prefix + date+"";
    }

}
