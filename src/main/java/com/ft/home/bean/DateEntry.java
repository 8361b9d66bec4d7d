/*
 * Public-field record for one calendar day: a long timestamp, a week name and number, date text, a
 * today flag and two day labels.
 */
package com.ft.home.bean;

public class DateEntry {

    public long million;
    public String weekName;
    public int weekNum;
    public String date;
    public boolean isToday;

    public String daySolar;
    public String dayLunlar;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and an unset one prints as null, so every
        // field appears in the output even when it was never assigned.
        return "DateEntry{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", daySolar='" + daySolar + '\'' +
                ", dayLunlar='" + dayLunlar + '\'' +
                '}';
    }
}
