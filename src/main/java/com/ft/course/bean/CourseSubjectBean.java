/*
 * Holds one subject entry through plain accessors with no logic: its CourseNcColumn, a view count,
 * two boolean flags, a finish status, an id, two episode counts and a type. Unset fields read as
 * null, 0 or false.
 */
package com.ft.course.bean;

/**
 * Describe：课程集的主课程
 */
public class CourseSubjectBean {
    private CourseNcColumn column;
    private long viewCount;
    private boolean hasAdded;
    private boolean hasSubDir;
    private int finishStatus;
    /**
     * This id is held apart from column.getId(), and nothing here keeps the two equal, so read the
     * one you actually need.
     */
    private long id;
    /**
     * episodeNum and guideEpisodeNum are independent longs; neither setter checks the other value
     * or rejects negatives.
     */
    private long episodeNum;
    private long guideEpisodeNum;
    private int type;

    public long getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(long episodeNum) {
        this.episodeNum = episodeNum;
    }

    public long getGuideEpisodeNum() {
        return guideEpisodeNum;
    }

    public void setGuideEpisodeNum(long guideEpisodeNum) {
        this.guideEpisodeNum = guideEpisodeNum;
    }

    /**
     * The is- prefixed getters give the JavaBean properties hasAdded and hasSubDir.
     */
    public boolean isHasAdded() {
        return hasAdded;
    }

    public void setHasAdded(boolean hasAdded) {
        this.hasAdded = hasAdded;
    }


    public int getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public boolean isHasSubDir() {
        return hasSubDir;
    }

    public void setHasSubDir(boolean hasSubDir) {
        this.hasSubDir = hasSubDir;
    }

    public CourseNcColumn getColumn() {
        return column;
    }

    public void setColumn(CourseNcColumn column) {
        this.column = column;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
