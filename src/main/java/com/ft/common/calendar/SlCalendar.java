/*
 * Plain data holder for one calendar row. SlCalendarDao reads and writes it field by field, and
 * its full constructor takes the fields in the same order as the table columns, from id through
 * modifyTime. Numeric fields are primitive longs, so they are never null and default to 0. Strings
 * may be null and are then stored as SQL NULL. Getters and setters only read and assign fields,
 * with no checks or conversions.
 */
package com.ft.common.calendar;

/**
 * 日历
 */
public class SlCalendar {
    /**
     * Always bound as the first insert value, so an id never set goes in as 0. After an insert the
     * DAO overwrites it with the new row id.
     */
    public long id;//主键
    public long stdDate;//公历日期
    public String tibetDate;//藏历日期
    public String tibetYear;//藏历年
    public String tibetMonth;//藏历月
    public long year;//公历年
    public long month;//公历月
    public long yearWeek;//一年中的第几周
    public long week;//周几
    /**
     * The three custom date strings map to columns CUSTOM_DATE_0 to CUSTOM_DATE_2; null leaves the
     * column NULL.
     */
    public String customDate0;
    public String customDate1;
    public String customDate2;
    /**
     * Stored in column STD_DESC, not a column named after this field; queries should go through
     * the DAO's Properties.SloadDesc.
     */
    public String sloadDesc;
    public String tibetDesc;
    public String customDesc0;
    public String customDesc1;
    public String customDesc2;

    /**
     * Kept as a raw long; this class gives no meaning to any value.
     */
    public long dataStatus;

    /**
     * Creator and modifier are free strings, nullable like the other text fields.
     */
    public String creator;
    public String modifier;
    /**
     * createTime and modifyTime are copied as they are; nothing in this class fills them in.
     */
    public long createTime;
    public long modifyTime;

    /**
     * The argument order must match the column order read by SlCalendarDao.readEntity, offsets 0
     * to 21. Swapping two String parameters would still compile but load data into the wrong
     * fields.
     */
    public SlCalendar(long id, long stdDate, String tibetDate, String tibetYear, String tibetMonth, long year, long month, long yearWeek, long week, String customDate0, String customDate1, String customDate2, String sloadDesc, String tibetDesc, String customDesc0, String customDesc1, String customDesc2, long dataStatus, String creator, String modifier, long createTime, long modifyTime) {
        this.id = id;
        this.stdDate = stdDate;
        this.tibetDate = tibetDate;
        this.tibetYear = tibetYear;
        this.tibetMonth = tibetMonth;
        this.year = year;
        this.month = month;
        this.yearWeek = yearWeek;
        this.week = week;
        this.customDate0 = customDate0;
        this.customDate1 = customDate1;
        this.customDate2 = customDate2;
        this.sloadDesc = sloadDesc;
        this.tibetDesc = tibetDesc;
        this.customDesc0 = customDesc0;
        this.customDesc1 = customDesc1;
        this.customDesc2 = customDesc2;
        this.dataStatus = dataStatus;
        this.creator = creator;
        this.modifier = modifier;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
    }

    /**
     * Leaves every long at 0 and every string null, for code that fills the object through
     * setters.
     */
    public SlCalendar() {
    }

    public long getId() {
        return this.id;
    }

    /**
     * Also called by SlCalendarDao after an insert, to store the row id the database assigned.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getStdDate() {
        return this.stdDate;
    }

    public void setStdDate(long stdDate) {
        this.stdDate = stdDate;
    }

    public String getTibetDate() {
        return this.tibetDate;
    }

    public void setTibetDate(String tibetDate) {
        this.tibetDate = tibetDate;
    }

    public String getTibetYear() {
        return this.tibetYear;
    }

    public void setTibetYear(String tibetYear) {
        this.tibetYear = tibetYear;
    }

    public String getTibetMonth() {
        return this.tibetMonth;
    }

    public void setTibetMonth(String tibetMonth) {
        this.tibetMonth = tibetMonth;
    }

    public long getYear() {
        return this.year;
    }

    public void setYear(long year) {
        this.year = year;
    }

    public long getMonth() {
        return this.month;
    }

    public void setMonth(long month) {
        this.month = month;
    }

    public long getYearWeek() {
        return this.yearWeek;
    }

    public void setYearWeek(long yearWeek) {
        this.yearWeek = yearWeek;
    }

    public long getWeek() {
        return this.week;
    }

    public void setWeek(long week) {
        this.week = week;
    }

    public String getCustomDate0() {
        return this.customDate0;
    }

    public void setCustomDate0(String customDate0) {
        this.customDate0 = customDate0;
    }

    public String getCustomDate1() {
        return this.customDate1;
    }

    public void setCustomDate1(String customDate1) {
        this.customDate1 = customDate1;
    }

    public String getCustomDate2() {
        return this.customDate2;
    }

    public void setCustomDate2(String customDate2) {
        this.customDate2 = customDate2;
    }

    public String getSloadDesc() {
        return this.sloadDesc;
    }

    public void setSloadDesc(String sloadDesc) {
        this.sloadDesc = sloadDesc;
    }

    public String getTibetDesc() {
        return this.tibetDesc;
    }

    public void setTibetDesc(String tibetDesc) {
        this.tibetDesc = tibetDesc;
    }

    public String getCustomDesc0() {
        return this.customDesc0;
    }

    public void setCustomDesc0(String customDesc0) {
        this.customDesc0 = customDesc0;
    }

    public String getCustomDesc1() {
        return this.customDesc1;
    }

    public void setCustomDesc1(String customDesc1) {
        this.customDesc1 = customDesc1;
    }

    public String getCustomDesc2() {
        return this.customDesc2;
    }

    public void setCustomDesc2(String customDesc2) {
        this.customDesc2 = customDesc2;
    }

    public long getDataStatus() {
        return this.dataStatus;
    }

    public void setDataStatus(long dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return this.modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * String fields are wrapped in single quotes and long fields are not; a null string prints as
     * null without quotes.
     */
    @Override
    public String toString() {
        return "SlCalendar{" +
                "id=" + id +
                ", stdDate=" + stdDate +
                ", tibetDate='" + tibetDate + '\'' +
                ", tibetYear='" + tibetYear + '\'' +
                ", tibetMonth='" + tibetMonth + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", yearWeek=" + yearWeek +
                ", week=" + week +
                ", customDate0='" + customDate0 + '\'' +
                ", customDate1='" + customDate1 + '\'' +
                ", customDate2='" + customDate2 + '\'' +
                ", sloadDesc='" + sloadDesc + '\'' +
                ", tibetDesc='" + tibetDesc + '\'' +
                ", customDesc0='" + customDesc0 + '\'' +
                ", customDesc1='" + customDesc1 + '\'' +
                ", customDesc2='" + customDesc2 + '\'' +
                ", dataStatus=" + dataStatus +
                ", creator='" + creator + '\'' +
                ", modifier='" + modifier + '\'' +
                ", createTime=" + createTime +
                ", modifyTime=" + modifyTime +
                '}';
    }
}
