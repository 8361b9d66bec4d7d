/*
 * Holds one schedule slot: an id, start and end times, a play status, a course type, a date, a
 * week day, a name and a presenter. It also holds derived values that the class itself only
 * stores: a week id, a curricTime, a live flag, hour and minute strings and a description. Every
 * accessor reads or writes its field directly.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class ScheduleContentBean implements Serializable {
    private String id;

    //开始时间(以分钟为单位)
    private int curricStartTime;
    //课程结束时间:
    private int curricEndTime;
    ///播放状态(1:直播中  2:即将预约  3:回放)
    private int playStatus;
    //课程类型:0普通课程1说法2法会
    private int curricType;
    //课程日期
    private int curricDate;
    //星期（1，2，3，4，5，6，，日）
    private int curricWeek;
    //课程名称
    private String curricName;
    //主讲人
    private String curricMaster;

    //自定义的属性
    private String curricWeekId;//自己结算出来的id，一周日期对应的Id
    /**
     * Set independently of curricStartTime and curricEndTime; changing either of them does not
     * update this value.
     */
    private int curricTime;
    /**
     * Separate from playStatus; setting one never changes the other, so a slot can carry a live
     * flag that disagrees with its status code.
     */
    private boolean isLiveing;
    /**
     * The four hour and minute strings are stored independently of the minute fields, so a caller
     * that changes curricStartTime or curricEndTime must set them again as well.
     */
    private String startM;
    private String endM;
    private String startH;
    private String endH;
    /**
     * A plain field with no fallback to curricName, unlike
     * LiveCurriclumInfo.LiveCurriclum.getCurricDesc, so it can read back null or empty.
     */
    private String curricDesc;

    /**
     * Returns 0 when unset, which matches none of the three status codes documented on the field.
     */
    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getCurricStartTime() {
        return curricStartTime;
    }

    public void setCurricStartTime(int curricStartTime) {
        this.curricStartTime = curricStartTime;
    }

    /**
     * The start and end times are separate fields, and nothing here checks that the end comes
     * after the start.
     */
    public int getCurricEndTime() {
        return curricEndTime;
    }

    public void setCurricEndTime(int curricEndTime) {
        this.curricEndTime = curricEndTime;
    }

    public int getCurricType() {
        return curricType;
    }

    public void setCurricType(int curricType) {
        this.curricType = curricType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurricWeekId() {
        return curricWeekId;
    }

    public void setCurricWeekId(String curricWeekId) {
        this.curricWeekId = curricWeekId;
    }


    public int getCurricDate() {
        return curricDate;
    }

    public void setCurricDate(int curricDate) {
        this.curricDate = curricDate;
    }

    public int getCurricTime() {
        return curricTime;
    }

    public void setCurricTime(int curricTime) {
        this.curricTime = curricTime;
    }

    /**
     * Returns 0 when unset, which is outside the day values listed on the field.
     */
    public int getCurricWeek() {
        return curricWeek;
    }

    public void setCurricWeek(int curricWeek) {
        this.curricWeek = curricWeek;
    }



    public String getCurricName() {
        return curricName;
    }

    public void setCurricName(String curricName) {
        this.curricName = curricName;
    }

    public String getCurricMaster() {
        return curricMaster;
    }

    public void setCurricMaster(String curricMaster) {
        this.curricMaster = curricMaster;
    }

    public String getCurricDesc() {
        return curricDesc;
    }

    public void setCurricDesc(String curricDesc) {
        this.curricDesc = curricDesc;
    }

    public boolean isLiveing() {
        return isLiveing;
    }

    public void setLiveing(boolean liveing) {
        isLiveing = liveing;
    }

    public String getStartH() {
        return startH;
    }

    public void setStartH(String startH) {
        this.startH = startH;
    }

    public String getStartM() {
        return startM;
    }

    public void setStartM(String startM) {
        this.startM = startM;
    }

    public String getEndH() {
        return endH;
    }

    public void setEndH(String endH) {
        this.endH = endH;
    }

    public String getEndM() {
        return endM;
    }

    public void setEndM(String endM) {
        this.endM = endM;
    }
}
