/*
 * Describes one scheduled live entry. It holds its own id, a live room id, a base id, start and
 * end times as ints, an int type code, a name, a master, a description and a thumbnail path.
 * NewsBean keeps a list of these and LiveBean wraps one. Apart from toString, which prints every
 * field for logging, the class is plain getters and setters over private fields.
 */
package com.ft.home.bean;

public class LiveItemBean {
    private long id;
    private long liveRoomId;
    private long curricBaseId;
    /**
     * Start and end times are int rather than long like the ids, so they top out at about 2.1
     * billion. That is too small for millisecond epoch values, so whatever unit callers use must
     * fit that range.
     */
    private int curricStartTime;
    private int curricEndTime;
    private int curricType;
    private String curricName;
    private String curricMaster;
    private String curricDesc;
    private String thumbPath;

    @Override
    public String toString() {
        // Strings are quoted and numbers printed bare. A null name, master, description or path
        // prints as null rather than throwing.
        return "LiveItemBean{" +
                "id=" + id +
                ", liveRoomId=" + liveRoomId +
                ", curricBaseId=" + curricBaseId +
                ", curricStartTime=" + curricStartTime +
                ", curricEndTime=" + curricEndTime +
                ", curricType=" + curricType +
                ", curricName='" + curricName + '\'' +
                ", curricMaster='" + curricMaster + '\'' +
                ", curricDesc='" + curricDesc + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                '}';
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

    public long getCurricBaseId() {
        return curricBaseId;
    }

    public void setCurricBaseId(long curricBaseId) {
        this.curricBaseId = curricBaseId;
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
        return curricDesc;
    }

    public void setCurricDesc(String curricDesc) {
        this.curricDesc = curricDesc;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
