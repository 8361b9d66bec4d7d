/*
 * Groups history entries under one day string. The list of HistroyEntry objects is stored as
 * given, and the day text is neither parsed nor checked against the entries.
 */
package com.ft.user.bean;

import com.ft.common.histroy.HistroyEntry;

import java.util.List;

public class HistroyBean{
    // 日期
    private String day;
    // 集合
    private List<HistroyEntry> histroyEntries;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<HistroyEntry> getHistroyEntries() {
        return histroyEntries;
    }

    public void setHistroyEntries(List<HistroyEntry> histroyEntries) {
        this.histroyEntries = histroyEntries;
    }
}
