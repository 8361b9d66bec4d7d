/*
 * Groups the data for one live course: a curriculum entry, the live room record, a reference
 * NcColumn and an NcCurricBase record, each held through plain getters and setters. LiveRoom and
 * LiveCurriclum are nested static holders that can be created on their own. The only accessor in
 * the whole class that computes anything is LiveCurriclum.getCurricDesc, which falls back to the
 * course name. Every other getter returns its field as stored, and each field stays null or 0
 * until its setter is called.
 */
package com.ft.course.bean;

import android.text.TextUtils;

import com.ft.common.bean.NcColumn;
import com.ft.common.bean.NcCurricBase;

public class LiveCurriclumInfo {
    private LiveCurriclum curriculum;
    private LiveRoom liveRoom;
    private NcColumn refColumn;
    private NcCurricBase curricBase;

    public LiveCurriclum getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(LiveCurriclum curriculum) {
        this.curriculum = curriculum;
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public NcColumn getRefColumn() {
        return refColumn;
    }

    public void setRefColumn(NcColumn refColumn) {
        this.refColumn = refColumn;
    }

    public NcCurricBase getCurricBase() {
        return curricBase;
    }

    public void setCurricBase(NcCurricBase curricBase) {
        this.curricBase = curricBase;
    }

    /**
     * Holds one live room: an id, a name, a status string, three separate stream URL slots and a
     * custom0 string; nothing here picks among or falls back between the URL slots, so an empty
     * slot is returned as is.
     */
    public static class LiveRoom {
        private long id;
        private String roomName;
        private String liveArtifStatus;
        private String liveStreamUrl1;
        private String liveStreamUrl2;
        private String liveStreamUrl3;
        private String custom0;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getLiveArtifStatus() {
            return liveArtifStatus;
        }

        public void setLiveArtifStatus(String liveArtifStatus) {
            this.liveArtifStatus = liveArtifStatus;
        }

        public String getLiveStreamUrl1() {
            return liveStreamUrl1;
        }

        public void setLiveStreamUrl1(String liveStreamUrl1) {
            this.liveStreamUrl1 = liveStreamUrl1;
        }

        public String getLiveStreamUrl2() {
            return liveStreamUrl2;
        }

        public void setLiveStreamUrl2(String liveStreamUrl2) {
            this.liveStreamUrl2 = liveStreamUrl2;
        }

        public String getLiveStreamUrl3() {
            return liveStreamUrl3;
        }

        public void setLiveStreamUrl3(String liveStreamUrl3) {
            this.liveStreamUrl3 = liveStreamUrl3;
        }

        public String getCustom0() {
            return custom0;
        }

        public void setCustom0(String custom0) {
            this.custom0 = custom0;
        }
    }

    /**
     * Stores int fields but exposes several of them through Integer getters and keeps both int and
     * Integer setters for them; those getters autobox the primitive and so never return null.
     */
    public static class LiveCurriclum {
        private long id;
        private long liveRoomId;
        private int curricBaseId;//课程基本数据ID
        private int curricStartTime;
        private int curricEndTime;
        private int curricDate;
        private int curricWeek;
        private int curricType;
        private String curricName;
        private String curricMaster;//主讲老师
        private String curricDesc;
        private String content;
        private String thumbPath;

        //播放状态
        private String playStatus;
        //播放类型:1=>直播，2=》直播回放，3=》视频，4=》音频
        private int playType;

        /**
         * playStatus is a String here, while ScheduleContentBean keeps its playStatus as an int,
         * so values must be converted when moved between the two.
         */
        public String getPlayStatus() {
            return playStatus;
        }

        public void setPlayStatus(String playStatus) {
            this.playStatus = playStatus;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getLiveRoomId() {
            return liveRoomId;
        }

        public void setLiveRoomId(long liveRoomId) {
            this.liveRoomId = liveRoomId;
        }

        public Integer getCurricBaseId() {
            return curricBaseId;
        }

        /**
         * The Integer overload unboxes its argument, so passing null throws NullPointerException.
         * A primitive argument such as setCurricBaseId(5) binds to the int overload further down
         * instead, because an exact primitive match wins over boxing; both overloads write the
         * same field.
         */
        public void setCurricBaseId(Integer curricBaseId) {
            this.curricBaseId = curricBaseId;
        }

        /**
         * Returns the int field boxed, so an unset start time reads as 0, never null.
         */
        public Integer getCurricStartTime() {
            return curricStartTime;
        }

        public void setCurricStartTime(Integer curricStartTime) {
            this.curricStartTime = curricStartTime;
        }

        public Integer getCurricEndTime() {
            return curricEndTime;
        }

        public void setCurricEndTime(Integer curricEndTime) {
            this.curricEndTime = curricEndTime;
        }

        public Integer getCurricType() {
            return curricType;
        }

        public void setCurricType(Integer curricType) {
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

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string. So with curricDesc
         * empty and curricName "A" this returns "A", and if both are null it returns null. Reading
         * this value and passing it back to setCurricDesc therefore stores the name as the
         * description.
         */
        public String getCurricDesc() {
            return TextUtils.isEmpty(curricDesc) ? curricName : curricDesc;
        }

        /**
         * Stores the raw value; an empty string set here still reads back as the course name.
         */
        public void setCurricDesc(String curricDesc) {
            this.curricDesc = curricDesc;
        }

        public String getThumbPath() {
            return thumbPath;
        }

        public void setThumbPath(String thumbPath) {
            this.thumbPath = thumbPath;
        }

        /**
         * The int overload of the Integer setter above; Java chooses it for primitive arguments
         * and the Integer one for boxed values.
         */
        public void setCurricBaseId(int curricBaseId) {
            this.curricBaseId = curricBaseId;
        }

        public void setCurricStartTime(int curricStartTime) {
            this.curricStartTime = curricStartTime;
        }

        public void setCurricEndTime(int curricEndTime) {
            this.curricEndTime = curricEndTime;
        }

        public void setCurricType(int curricType) {
            this.curricType = curricType;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returns 0 when unset, which is none of the four codes listed on the field.
         */
        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

    }
}
