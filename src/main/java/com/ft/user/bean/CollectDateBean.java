/*
 * Describes one collected entry. Scalar fields for its titles, ids, type codes and thumbnail sit
 * beside a nested CollectionBean and a list of CollectAttachBean attachments. The accessors only
 * read and replace fields, so no value is derived from another, and whoever fills the object must
 * keep them consistent.
 */
package com.ft.user.bean;

import java.io.Serializable;
import java.util.List;

public class CollectDateBean implements Serializable {
    // 收藏类型
    private String collectionType;
    // 是否有后续收藏内容
    private boolean hasObject;
    // 标题
    private String ownTitle;
    // 新闻类型
    private int newsType;
    // id
    private String ownId;
    // 播放时长
    private int playTime;
    // 后续收藏内容对象id 下载相关
    private String objectId;
    // 下载相关
    private String returnType;
    // 标题
    private String showTitle;
    // 缩略图
    private String thumbPath;
    // 附件个数
    private int attachCount;

    // 收藏对象
    private CollectionBean collection;

    // 附件对象
    private List<CollectAttachBean> attachList;

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    /**
     * Named isHasObject because it follows the is-prefix convention for a boolean field called
     * hasObject; it is false until set.
     */
    public boolean isHasObject() {
        return hasObject;
    }

    public void setHasObject(boolean hasObject) {
        this.hasObject = hasObject;
    }

    public String getOwnTitle() {
        return ownTitle;
    }

    public void setOwnTitle(String ownTitle) {
        this.ownTitle = ownTitle;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getOwnId() {
        return ownId;
    }

    public void setOwnId(String ownId) {
        this.ownId = ownId;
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

    /**
     * The count is stored separately from attachList, so setting one does not update the other and
     * the two can disagree.
     */
    public void setAttachCount(int attachCount) {
        this.attachCount = attachCount;
    }

    public CollectionBean getCollection() {
        return collection;
    }

    /**
     * The nested object is stored by reference; null is allowed and nothing here fills it.
     */
    public void setCollection(CollectionBean collection) {
        this.collection = collection;
    }

    public List<CollectAttachBean> getAttachList() {
        return attachList;
    }

    /**
     * Keeps the passed list reference, so later changes the caller makes to that list show through
     * getAttachList; null is accepted and returned unchanged.
     */
    public void setAttachList(List<CollectAttachBean> attachList) {
        this.attachList = attachList;
    }
}
