/*
 * Models one news item and supplies its list row type. The data fields are filled through setters
 * and read back unchanged. getItemType is the one method with logic: it reads newsType first and,
 * only for types 1 and 32, showType as well, to pick an IItemView view type constant. Both are
 * ints that default to 0, so an item whose type was never set falls to the default branch and maps
 * to VIEW_TYPE_0.
 */
package com.ft.asks.bean;

import com.ft.asks.widget.askshome.AsksItemData;
import com.ft.asks.widget.askshome.IItemView;
import com.ft.common.utils.Logger;

import java.io.Serializable;

/**
 * 新闻实体类
 */
public class NewsBean implements Serializable, AsksItemData {
    private String  id;  //新闻id
    private String  newsTitle;  //新闻标题
    private String  publishTime;  //发布时间
    private String  thumbPath;  //封面图地址
    private int  newsType;  //类型
    private String  newsDesc;  //新闻介绍
    private String  filePath;    //path 地址
    private int  attachCount;  //分集数量

    private int topLevel;//优先级
    private int playTime;//时长
    /**
     * getItemType consults this only when newsType is 1 or 32; for every other type its value has
     * no effect on the row type.
     */
    private int showType;// 显示样式

    private String  showPublishTime;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getShowPublishTime() {
        return showPublishTime;
    }

    public void setShowPublishTime(String showPublishTime) {
        this.showPublishTime = showPublishTime;
    }

    public int getAttachCount() {
        return attachCount;
    }

    public int getTopLevel() {
        return topLevel;
    }

    public void setTopLevel(int topLevel) {
        this.topLevel = topLevel;
    }

    public void setAttachCount(int attachCount) {
        this.attachCount = attachCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    // 按新闻类型与显示样式映射列表条目类型
    @Override
    public int getItemType() {
        // Logs the raw newsType through Logger.e on every call, so each row type lookup writes a
        // log line.
        Logger.e("newsType===" + newsType);
        // The outer switch picks by newsType; newsType 42 returns VIEW_TYPE_1 and newsType 4
        // returns VIEW_TYPE_5 without looking at showType.
        switch (newsType) {
            case 1:
            case 32:
                // Cases 1 and 32 share this inner switch; showType 1 to 4 map to VIEW_TYPE_7, 4, 3
                // and 6 in that order.
                switch (showType) {
                    case 1:
                        return IItemView.VIEW_TYPE_7;

                    case 2:
                        return IItemView.VIEW_TYPE_4;

                    case 3:
                        return IItemView.VIEW_TYPE_3;

                    case 4:
                        return IItemView.VIEW_TYPE_6;
                }
                // Any other showType breaks out of the inner switch and lands here, so newsType 1
                // with showType 5 yields VIEW_TYPE_0.
                return IItemView.VIEW_TYPE_0;
            case 42:
                return IItemView.VIEW_TYPE_1;

            case 3:
                return IItemView.VIEW_TYPE_2;
            case 4:
                return IItemView.VIEW_TYPE_5;

            case -1:
                return IItemView.VIEW_TYPE_0;

            // -2 is the only newsType mapped to VIEW_TYPE_99; -1 and any unlisted type give
            // VIEW_TYPE_0.
            case -2:
                return IItemView.VIEW_TYPE_99;

            default:
                return IItemView.VIEW_TYPE_0;
        }
    }
}
