/*
 * Holds one content item decoded from server JSON: keys map to fields by name, and absent keys
 * leave null, 0 or false. Items nest: children, banners, rltReads, rltOriSources and themes hold
 * more AndroidNews, rltPlayList holds one, and refColumn and iconTabs hold NcColumn records. Most
 * fields are read-only, and the few setters let client code build or adjust rows. getViewType,
 * from ICommonItemData, turns newsType and colContShowType into the row's view type.
 */
package com.ft.common.bean;

import com.ft.common.weidght.commonview.ICommonItemData;
import java.io.Serializable;
import java.util.List;

/**
 * A news/content item as the server sends it (Gson field names), plus client-side list codes.
 * continueList and liveList are raw: their element type depends on the row kind.
 */
public class AndroidNews implements Serializable, ICommonItemData {
    /**
     * Numeric id, unlike the String ids of NcColumn and the other records; an absent key leaves 0.
     */
    private long id;
    private String newsTitle;
    private String newsSubtitle;
    private String newsDesc;
    private String content;
    private String thumbPath;
    private String thumbPathSquare;
    private String thumbPathVertical;
    private String filePath;
    private String fileName;
    private String captionPath;
    private String shortcutLink;
    private String keyWords;
    private String showPublishTime;
    private String showThumbType;
    private String sourceCode;
    private String resource;
    private String resourceId;
    private String nextId;
    private String previousId;
    private String togetFormId;
    private String themesTitle;
    private String tibetInfo;
    /**
     * readCount is a String here while NcColumn keeps an int of the same name, so the two cannot
     * be compared without parsing.
     */
    private String readCount;
    private String publishTime;
    private String refColumnId;
    /**
     * newsType and colContShowType together drive getViewType, so their setters change which view
     * type an item reports.
     */
    private int newsType;
    private int colContShowType;
    private int contShowType;
    private int playTime;
    private int attachCount;
    private int canTogetSignup;
    private int hasChange;
    private int courseType;
    private int orderType;
    private int specialType;
    private int rltCurricId;
    private int rltTopicId;
    private int videoDire;
    private int index;
    private int randomOrder9;
    private long fileSize;
    /**
     * dataId is a second long beside id; nothing in this class links the two.
     */
    private long dataId;
    private boolean top;
    private boolean choosed;
    private boolean hasMoreChildren;
    private boolean isappbig;
    private NcColumn refColumn;
    /**
     * A single nested item, not a list, unlike the other rlt fields.
     */
    private AndroidNews rltPlayList;
    /**
     * children may be null when the key is absent, as may every other list here.
     */
    private List<AndroidNews> children;
    private List<AndroidNews> banners;
    private List<AndroidNews> rltReads;
    private List<AndroidNews> rltOriSources;
    private List<AndroidNews> themes;
    /**
     * iconTabs holds NcColumn records, not AndroidNews, and setIconTabs can replace them from
     * client code.
     */
    private List<NcColumn> iconTabs;
    private List<String> images;
    private List continueList;
    private List liveList;

    public long getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no checks.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsSubtitle() {
        return newsSubtitle;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public String getContent() {
        return content;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getThumbPathSquare() {
        return thumbPathSquare;
    }

    public String getThumbPathVertical() {
        return thumbPathVertical;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCaptionPath() {
        return captionPath;
    }

    public String getShortcutLink() {
        return shortcutLink;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getShowPublishTime() {
        return showPublishTime;
    }

    public String getShowThumbType() {
        return showThumbType;
    }

    public void setShowThumbType(String showThumbType) {
        // showThumbType is a String, unlike the int show types, and can be overwritten on the
        // client.
        this.showThumbType = showThumbType;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getNextId() {
        return nextId;
    }

    public String getPreviousId() {
        return previousId;
    }

    public String getTogetFormId() {
        return togetFormId;
    }

    public String getThemesTitle() {
        return themesTitle;
    }

    public String getTibetInfo() {
        return tibetInfo;
    }

    public void setTibetInfo(String tibetInfo) {
        this.tibetInfo = tibetInfo;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRefColumnId() {
        return refColumnId;
    }

    public int getNewsType() {
        return newsType;
    }

    /**
     * A value outside 9991-9999, such as 5, leaves the view type to colContShowType.
     */
    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getColContShowType() {
        return colContShowType;
    }

    public void setColContShowType(int colContShowType) {
        this.colContShowType = colContShowType;
    }

    public int getContShowType() {
        return contShowType;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getAttachCount() {
        return attachCount;
    }

    public int getCanTogetSignup() {
        return canTogetSignup;
    }

    public int getHasChange() {
        return hasChange;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public int getRltCurricId() {
        return rltCurricId;
    }

    public int getRltTopicId() {
        return rltTopicId;
    }

    public int getVideoDire() {
        return videoDire;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRandomOrder9() {
        return randomOrder9;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getDataId() {
        return dataId;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * top and choosed are the only booleans with setters, so client code can flag an item after it
     * is loaded.
     */
    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public boolean isHasMoreChildren() {
        return hasMoreChildren;
    }

    public boolean isIsappbig() {
        return isappbig;
    }

    public NcColumn getRefColumn() {
        return refColumn;
    }

    public AndroidNews getRltPlayList() {
        return rltPlayList;
    }

    public List<AndroidNews> getChildren() {
        return children;
    }

    public List<AndroidNews> getBanners() {
        return banners;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show through getBanners;
     * setIconTabs, setContinueList and setLiveList behave the same.
     */
    public void setBanners(List<AndroidNews> banners) {
        this.banners = banners;
    }

    public List<AndroidNews> getRltReads() {
        return rltReads;
    }

    public List<AndroidNews> getRltOriSources() {
        return rltOriSources;
    }

    public List<AndroidNews> getThemes() {
        return themes;
    }

    public List<NcColumn> getIconTabs() {
        return iconTabs;
    }

    public void setIconTabs(List<NcColumn> iconTabs) {
        this.iconTabs = iconTabs;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Callers cast each element to the type the row kind implies, and a wrong cast fails only at
     * run time with ClassCastException.
     */
    public List getContinueList() {
        return continueList;
    }

    public void setContinueList(List continueList) {
        this.continueList = continueList;
    }

    public List getLiveList() {
        return liveList;
    }

    public void setLiveList(List liveList) {
        this.liveList = liveList;
    }

    /**
     * The client-side row codes 9991-9999 set through setNewsType pick their own view; every
     * other item shows as its column's show type.
     */
    @Override
    public int getViewType() {
        // Both bounds are inclusive: newsType 9991 or 9999 is returned as the view type, while
        // 9990 or 10000 falls through.
        if (newsType >= 9991 && newsType <= 9999) {
            return newsType;
        }
        // For example, newsType 3 with colContShowType 2 gives 2; an item whose colContShowType
        // was never set gives 0.
        return colContShowType;
    }
}
