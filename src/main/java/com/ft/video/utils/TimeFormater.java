/*
 * Formats a millisecond count as mm:ss, or hh:mm:ss when there is at least one hour.
 */
package com.ft.video.utils;

public class TimeFormater {

    /**
     * Hours are not wrapped at a day, so 90000000 → 90000 s → "25:00:00"; 5000 gives "00:05".
     */
    public static String formatMs(long time) {

        int second = (int) (time / 1000);
        int s = second % 60;
        int m = (second / 60) % 60;
        int h = second / 3600;

        StringBuilder sBuilder = new StringBuilder("");
        if (h > 9) {
            sBuilder.append(h).append(":");
        } else if (h > 0) {
            sBuilder.append("0").append(h).append(":");
        }

        if (m > 9) {
            sBuilder.append(m).append(":");
        } else if (m > 0) {
            sBuilder.append("0").append(m).append(":");
        } else {
            sBuilder.append("00").append(":");
        }
        if (s > 9) {
            sBuilder.append(s);
        } else if (s > 0) {
            sBuilder.append("0").append(s);
        } else {
            sBuilder.append("00");
        }

        return sBuilder.toString();
    }
}
