/*
 * Serializable record of one scheduled curriculum session, with ids linking it to a week, a live
 * room and a base entry, plus date and time fields, type and status codes, text and audit data.
 * Every accessor passes its value straight through except getCurricDesc, which falls back to
 * curricName when the description is empty.
 */
package com.ft.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class NcCurriculum implements Serializable {

    /**
     * id is an int while the three related ids below are longs, so only those three can hold
     * values above Integer.MAX_VALUE.
     */
    private int     id;
    private long    curricWeekId;
    private long    liveRoomId;
    private long    curricBaseId;
    /**
     * The date and the start and end times are plain ints with no format or range check; nothing
     * here ensures the end comes after the start.
     */
    private int     curricDate;
    private int     curricWeek;
    private int     curricStartTime;
    private int     curricEndTime;
    private int     curricType;
    /**
     * playStatus, status and dataStatus are three unrelated int codes, each 0 until set.
     */
    private int     playStatus;
    private String  curricName;
    private String  curricMaster;
    private String  curricDesc;
    private String  content;
    private String  thumbPath;
    private int     status;
    private int     dataStatus;
    private String  creator;
    private String  modifier;
    /**
     * createTime and modifyTime are primitive longs, 0 until set, and nothing here checks their
     * unit.
     */
    private long    createTime;
    private long    modifyTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCurricWeekId() {
        return curricWeekId;
    }

    public void setCurricWeekId(long curricWeekId) {
        this.curricWeekId = curricWeekId;
    }

    public long getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public long getCurricBaseId() {
        return curricBaseId;
    }

    public void setCurricBaseId(long curricBaseId) {
        this.curricBaseId = curricBaseId;
    }

    public int getCurricDate() {
        return curricDate;
    }

    public void setCurricDate(int curricDate) {
        this.curricDate = curricDate;
    }

    public int getCurricWeek() {
        return curricWeek;
    }

    public void setCurricWeek(int curricWeek) {
        this.curricWeek = curricWeek;
    }

    public int getCurricStartTime() {
        return curricStartTime;
    }

    public void setCurricStartTime(int curricStartTime) {
        this.curricStartTime = curricStartTime;
    }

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
        // TextUtils.isEmpty is true for null or a zero-length string, so a curricDesc of null or
        // "" returns curricName; for example, curricDesc "" with curricName "Morning" yields
        // "Morning". A blank " " is not empty and is returned as it is, and if both are empty
        // curricName itself comes back, possibly null.
        return TextUtils.isEmpty(curricDesc)?curricName:curricDesc;
    }

    public void setCurricDesc(String curricDesc) {
        // Stores the raw value, so the fallback to curricName happens only on read, and a later
        // setCurricName changes what getCurricDesc returns.
        this.curricDesc = curricDesc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
