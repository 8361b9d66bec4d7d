/*
 * Holds one browsing-history record that BrowserHistroyManager stores and reads through greenDAO.
 * insertHistroy matches records by entryId and overwrites viewCount with the stored count plus
 * one. The day queries filter on timeDay and sort on timeMillionTime, and the type query sorts on
 * viewCount.
 */
package com.ft.common.histroy;

public class HistroyEntry {
    //联合唯一值
    //唯一标识
    private String unique;

    //album id
    private String entryId;

    /**
     * Compared as a plain long by the manager: an exact match, an inclusive range, or strictly
     * below the cutoff when old rows are deleted.
     */
    private long timeDay;

    //HHSS
    private long timeHHSS;

    //毫秒级--用于时间降序
    private long timeMillionTime;

    //封面
    private String thumb;

    //标题
    private String title;

    //类型
    private int type;

    //专辑用于排序
    private int viewCount;

    //播放时间
    private int playTime;

    /**
     * Arguments are assigned in field order; insertHistroy replaces the viewCount given here when
     * a record with the same entryId already exists.
     */
    public HistroyEntry(String unique, String entryId, long timeDay, long timeHHSS, long timeMillionTime, String thumb, String title, int type, int viewCount, int playTime) {
        this.unique = unique;
        this.entryId = entryId;
        this.timeDay = timeDay;
        this.timeHHSS = timeHHSS;
        this.timeMillionTime = timeMillionTime;
        this.thumb = thumb;
        this.title = title;
        this.type = type;
        this.viewCount = viewCount;
        this.playTime = playTime;
    }

    /**
     * Leaves the strings null and the numbers zero until the setters run.
     */
    public HistroyEntry() {
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public long getTimeDay() {
        return timeDay;
    }

    public void setTimeDay(long timeDay) {
        this.timeDay = timeDay;
    }

    public long getTimeHHSS() {
        return timeHHSS;
    }

    public void setTimeHHSS(long timeHHSS) {
        this.timeHHSS = timeHHSS;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeMillionTime() {
        return timeMillionTime;
    }

    public void setTimeMillionTime(long timeMillionTime) {
        this.timeMillionTime = timeMillionTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * insertHistroy calls this to carry the previous count forward, plus one.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * playTime is left out of this string, so the manager's log lines do not show it.
     */
    @Override
    public String toString() {
        return "HistroyEntry{" +
                "unique='" + unique + '\'' +
                ", entryId='" + entryId + '\'' +
                ", timeDay=" + timeDay +
                ", timeHHSS=" + timeHHSS +
                ", timeMillionTime=" + timeMillionTime +
                ", thumb='" + thumb + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", viewCount=" + viewCount +
                '}';
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }
}
