/*
 * Carries one news item for display in a collection view: identifiers, titles, author, type,
 * summary, body, several time fields kept as strings, a thumbnail path and a set of integer codes.
 * Each accessor directly reads or writes one private field, with no parsing, validation or
 * defaults beyond Java's null and 0. A field left unset by whoever fills the object therefore
 * stays null or 0. Serializable lets an instance be handed on as a single object.
 */
package com.ft.user.bean;

import java.io.Serializable;

/**
 * 收藏textview 中新闻对象
 */
public class CollectNewBean implements Serializable {
    // 新闻ID
    private String id;

    // 父节点
    private String parentId;

    // 标题
    private String newsTitle;

    // 副标题
    private String newsSubtitle;

    // 作者
    private String newsWriter;

    // 新闻类型
    private String newsType;

    // 概要
    private String newsDesc;

    // 内容
    private String content;

    // 调级
    private int topLevel;


    /**
     * Status is kept as a String, separate from the int dataStatus below; no accessor converts
     * between the two or keeps them in step.
     */
    private String status;

    // app展现时间
    private String publishTime;

    // 完成时间
    private String completeBookDate;

    // 缩略图
    private String thumbPath;

    // 阿多维词
    private String adoWord;

    // 依归书
    private String yiguiBook;

    // 依归ppt
    private String yiguiPpt;

    // 状态
    private int dataStatus;
    // 活动自动报名链接app
    private String detailAddrApp;

    /**
     * Plain int duration with no stated unit; it is 0 until a setter call supplies a value.
     */
    private int playTime;

    /**
     * Integer display code; the bean does not restrict which values are allowed.
     */
    private int showType;
    // 显示时间
    private String showPublishTime;

    // 检索字段
    private String searchField;

    /**
     * These accessors sit above the createTime, creator and modifyTime declarations; field order
     * in the source has no effect on how the class behaves.
     */
    public String getShowPublishTime() {
        return showPublishTime;
    }

    public void setShowPublishTime(String showPublishTime) {
        this.showPublishTime = showPublishTime;
    }

    // 创建时间
    private String createTime;
    // 创建用户
    private String creator;
    // 更新时间
    private String modifyTime;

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

    public String getNewsSubtitle() {
        return newsSubtitle;
    }

    public void setNewsSubtitle(String newsSubtitle) {
        this.newsSubtitle = newsSubtitle;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getNewsWriter() {
        return newsWriter;
    }

    public void setNewsWriter(String newsWriter) {
        this.newsWriter = newsWriter;
    }

    /**
     * Times are passed through as strings, so any date format or parsing is left to the caller; an
     * empty or malformed value is stored without complaint.
     */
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

    /**
     * newsType here is a String, whereas CollectDateBean holds a field of the same name as an int,
     * so values copied between the two need conversion.
     */
    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public int getTopLevel() {
        return topLevel;
    }

    /**
     * Any int is accepted, including 0 and negative values.
     */
    public void setTopLevel(int topLevel) {
        this.topLevel = topLevel;
    }

    public String getNewsDesc() {
        return newsDesc;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The completion date is held as text like the other time fields and is not compared with
     * publishTime anywhere here.
     */
    public String getCompleteBookDate() {
        return completeBookDate;
    }

    public void setCompleteBookDate(String completeBookDate) {
        this.completeBookDate = completeBookDate;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getAdoWord() {
        return adoWord;
    }

    public void setAdoWord(String adoWord) {
        this.adoWord = adoWord;
    }

    public String getYiguiBook() {
        return yiguiBook;
    }

    public void setYiguiBook(String yiguiBook) {
        this.yiguiBook = yiguiBook;
    }

    public String getYiguiPpt() {
        return yiguiPpt;
    }

    public void setYiguiPpt(String yiguiPpt) {
        this.yiguiPpt = yiguiPpt;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDetailAddrApp() {
        return detailAddrApp;
    }

    public void setDetailAddrApp(String detailAddrApp) {
        this.detailAddrApp = detailAddrApp;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getSearchField() {
        return searchField;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
