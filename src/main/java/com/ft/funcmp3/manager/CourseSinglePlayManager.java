/*
 * Singleton holding the state of a course series being played: the MusicEntry queue and current
 * index, plus series details such as subject and series ids, order, order direction, total size,
 * page, position, image paths, type and an attachment list. Only the index setter has a side
 * effect, copying the index into Mp3PlayerManager; every other member just stores or returns a
 * value.
 */
package com.ft.funcmp3.manager;

import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;

import java.util.List;

/**
 * 课程系列播放栈
 */

public class CourseSinglePlayManager {
    private static CourseSinglePlayManager instance;

    public static synchronized CourseSinglePlayManager getInstance() {
        if (instance == null) {
            synchronized (CourseSinglePlayManager.class) {
                if (instance == null) {
                    instance = new CourseSinglePlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts at 0 rather than -1, while clear() sets it to -1, so a fresh instance and a cleared
     * one report different indexes.
     */
    private int currentCurriculumSystemIndex = 0;
    /**
     * Defaults to 1 and is not reset by clear().
     */
    private int curricType = 1;
    private List<MusicEntry> currentCurriculumSystemList;
    private String subjectId;
    private String orderDirect;
    private int wholeSize;
    private String imgTumb;
    private int curposition;
    private String order;
    private String imgPath;
    private String seriesId;

    public List<CurriculumSystemMainBean.CurriculumAttachmentBean> getNasList() {
        return nasList;
    }

    public void setNasList(List<CurriculumSystemMainBean.CurriculumAttachmentBean> nasList) {
        this.nasList = nasList;
    }

    /**
     * Held separately from the MusicEntry queue and left untouched by clear().
     */
    private List<CurriculumSystemMainBean.CurriculumAttachmentBean> nasList;

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * Stored as given; nothing here changes it as playback advances.
     */
    private int page;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCurposition() {
        return curposition;
    }

    public void setCurposition(int curposition) {
        this.curposition = curposition;
    }
    public String getImgTumb() {
        return imgTumb;
    }

    public void setImgTumb(String imgTumb) {
        this.imgTumb = imgTumb;
    }
    public int getCurricType() {
        return curricType;
    }

    public void setCurricType(int curricType) {
        this.curricType = curricType;
    }

    public int getWholeSize() {
        return wholeSize;
    }

    public void setWholeSize(int wholeSize) {
        this.wholeSize = wholeSize;
    }

    public String getOrderDirect() {
        return orderDirect;
    }

    public void setOrderDirect(String orderDirect) {
        this.orderDirect = orderDirect;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public List<MusicEntry> getCurrentCurriculumSystemList() {
        // Returns null until a list is set and again after clear(); there is no lazy creation.
        return currentCurriculumSystemList;
    }

    public void setCurrentCurriculumSystemList(List<MusicEntry> currentCurriculumSystemList) {
        this.currentCurriculumSystemList = currentCurriculumSystemList;
    }

    public int getCurrentCurriculumSystemIndex() {
        return currentCurriculumSystemIndex;
    }

    public void setCurrentCurriculumSystemIndex(int currentCurriculumSystemIndex) {
        this.currentCurriculumSystemIndex = currentCurriculumSystemIndex;
        // No bounds check is made against the list size; the value is forwarded to
        // Mp3PlayerManager as given.
        Mp3PlayerManager.getInstance().setCurrentPlayingIndex(currentCurriculumSystemIndex);
    }

    /**
     * Clears only the queue and index; subject, series, paging and image fields survive for the
     * next use of the singleton.
     */
    public void clear() {
        if (currentCurriculumSystemList != null) {
            currentCurriculumSystemList.clear();
            currentCurriculumSystemList = null;
        }
        currentCurriculumSystemIndex = -1;
    }
}
