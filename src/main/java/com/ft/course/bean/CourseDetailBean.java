/*
 * Holds a playlist, pre, fin and a suts list of RecommendViewBean.RecommendBean, all as public
 * mutable fields.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：课程详情bean
 */
public class CourseDetailBean implements Serializable {
    public CourseDetailPlayList playlist;
    public RecommendViewBean.RecommendBean pre;
    public RecommendViewBean.RecommendBean fin;
    public List<RecommendViewBean.RecommendBean> suts;

    /**
     * Static nested type, so it can be created without an enclosing CourseDetailBean.
     */
    public static final class CourseDetailPlayList implements Serializable {
        public long id;
        public String title;
        public int playTime;
    }
}
