/*
 * Describes one attachment: a string id, a type and sub-type kept as strings, a title, an int play
 * time, and three paths for the original file, the thumbnail and capthPath. It is the element type
 * of BaoYiGuiDetailBean's attachList, and each field has one plain getter and setter.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class FuJianBean implements Serializable{
    private String id;
    /**
     * Type and sub-type are strings here, while NewsAttachBean keeps fields of the same names as
     * ints. Values copied between the two beans therefore need parsing or formatting.
     */
    private String attachType;
    private String attachSubType;
    private String fileTitle;
    private int playTime;
    private String oriFilePath;
    private String thumbPath;
    private String capthPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getAttachSubType() {
        return attachSubType;
    }

    public void setAttachSubType(String attachSubType) {
        this.attachSubType = attachSubType;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getOriFilePath() {
        return oriFilePath;
    }

    public void setOriFilePath(String oriFilePath) {
        this.oriFilePath = oriFilePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getCapthPath() {
        return capthPath;
    }

    public void setCapthPath(String capthPath) {
        this.capthPath = capthPath;
    }
}
