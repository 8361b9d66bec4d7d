/*
 * Getter and setter record for one dated entry with content, background, writer and several
 * calendar fields, plus a toString that prints every field. Unlike most beans here it is not
 * Serializable, and its dates are kept as Strings while day and month are ints.
 */
package com.ft.common.bean;

public class MasterSayingBean {

    private long id;
    /**
     * A String here, unlike ANewsBean where the same name is an Integer, so no parsing or
     * validation happens when it is set.
     */
    private String completeBookDate;
    private String background;
    private String content;
    /**
     * day and month are ints that default to 0, and nothing here bounds them, so values such as 0
     * or 13 are stored as given.
     */
    private int day;
    private int month;
    private String publishTime;
    private String newsWriter;
    private String solarDay;

    /**
     * These four text fields are separate from day, month and solarDay; setting one does not
     * update the others.
     */
    private String tibetYear;
    private String tibetMonth;
    private String tibetDate;
    private String tibetDesc;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompleteBookDate() {
        return completeBookDate;
    }

    public void setCompleteBookDate(String completeBookDate) {
        this.completeBookDate = completeBookDate;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getNewsWriter() {
        return newsWriter;
    }

    public void setNewsWriter(String newsWriter) {
        this.newsWriter = newsWriter;
    }

    public String getSolarDay() {
        return solarDay;
    }

    public void setSolarDay(String solarDay) {
        this.solarDay = solarDay;
    }

    public String getTibetYear() {
        return tibetYear;
    }

    public void setTibetYear(String tibetYear) {
        this.tibetYear = tibetYear;
    }

    public String getTibetMonth() {
        return tibetMonth;
    }

    public void setTibetMonth(String tibetMonth) {
        this.tibetMonth = tibetMonth;
    }

    public String getTibetDate() {
        return tibetDate;
    }

    public void setTibetDate(String tibetDate) {
        this.tibetDate = tibetDate;
    }

    public String getTibetDesc() {
        return tibetDesc;
    }

    public void setTibetDesc(String tibetDesc) {
        this.tibetDesc = tibetDesc;
    }

    /**
     * Prints id, day and month bare and every String field in single quotes; an unset String
     * prints as the text null. For example, a bean with only id 5 set gives MasterSayingBean{id=5,
     * completeBookDate='null', ..., day=0, month=0, ...}.
     */
    @Override
    public String toString() {
        return "MasterSayingBean{" +
                "id=" + id +
                ", completeBookDate='" + completeBookDate + '\'' +
                ", background='" + background + '\'' +
                ", content='" + content + '\'' +
                ", day=" + day +
                ", month=" + month +
                ", publishTime='" + publishTime + '\'' +
                ", newsWriter='" + newsWriter + '\'' +
                ", solarDay='" + solarDay + '\'' +
                ", tibetYear='" + tibetYear + '\'' +
                ", tibetMonth='" + tibetMonth + '\'' +
                ", tibetDate='" + tibetDate + '\'' +
                ", tibetDesc='" + tibetDesc + '\'' +
                '}';
    }
}
