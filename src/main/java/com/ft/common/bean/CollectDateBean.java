/*
 * Serializable record for one collected entry: its own id and title, display fields, an optional
 * CollectionBean and the list of attached files. The fields are independent, so keeping
 * attachCount, attachList and hasObject consistent is up to the caller. Java serialization
 * succeeds only if the list and collection objects assigned are serializable too.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

public class CollectDateBean implements Serializable {

    private String ownId;
    private String ownTitle;
    private int playTime;
    private String objectId;
    private String returnType;
    private String showTitle;
    private String thumbPath;
    /**
     * A stored count, not derived from attachList: setting the list does not update it, so a list
     * of 3 items can sit beside an attachCount that is still 0.
     */
    private int attachCount;

    private CollectionBean collection;
    private List<CollectAttachBean> attachList;

    /**
     * Plain flag with no link to objectId or collection; it starts false and changes only through
     * setHasObject.
     */
    private boolean hasObject;


    public boolean isHasObject() {
        return hasObject;
    }

    public void setHasObject(boolean hasObject) {
        this.hasObject = hasObject;
    }

    public String getOwnId() {
        return ownId;
    }

    public void setOwnId(String ownId) {
        this.ownId = ownId;
    }

    public String getOwnTitle() {
        return ownTitle;
    }

    public void setOwnTitle(String ownTitle) {
        this.ownTitle = ownTitle;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getAttachCount() {
        return attachCount;
    }

    public void setAttachCount(int attachCount) {
        this.attachCount = attachCount;
    }

    public CollectionBean getCollection() {
        return collection;
    }

    public void setCollection(CollectionBean collection) {
        this.collection = collection;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean; it is null until setAttachList is called.
     */
    public List<CollectAttachBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<CollectAttachBean> attachList) {
        this.attachList = attachList;
    }
}
