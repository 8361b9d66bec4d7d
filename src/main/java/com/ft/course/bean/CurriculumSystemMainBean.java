/*
 * Holds the paged course-system response as public fields. These are page counters, then a list
 * whose entries each pair a top-level column with its resources, and each resource pairs its
 * course info with its attachments. Every class in the tree implements Serializable.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 从后台获取的课程体系接口返回数据bean。
 */
public class CurriculumSystemMainBean implements Serializable {
    // 获取课程体系请求返回的参数；
    public long pageNum;
    public long pageSize;
    public long totalPages;
    public int totalRows;
    /**
     * Each element is one top-level column together with the resources under it.
     */
    public List<CurriculumBean> data;

    /**
     * 从后台获取的课程体系接口的列表数据类。
     * nas 子目录所属的资源列表；
     * column 课程体系中的一级目录属性；
     */
    public static final class CurriculumBean implements Serializable {
        public CurriculumKpBean column;
        public List<CurriculumAttachmentBean> nas;
    }

    // 课程体系一级目录；
    public static final class CurriculumKpBean implements Serializable {
        public long id;
        public String colName;
    }

    /**
     * 课程体系接口列表中的资源项。
     */
    public static final class CurriculumAttachmentBean implements Serializable {
        // 与资源所属课程信息相关的一些参数；
        public CurriculumAttachmentInfoBean news;
        // 资源中 attach 相关的一些参数；
        public List<AttachBean> attachList;

        /**
         * 当前资源所属课程的一些相关参数；
         */
        public final class CurriculumAttachmentInfoBean implements Serializable {
            public String id;
            public String createTime;
            public String showPublishTime;
            public String publishTime;
            public String newsTitle;
        }

        /**
         * Like CurriculumAttachmentInfoBean, this class is not static, so each instance belongs to
         * an enclosing CurriculumAttachmentBean instance.
         */
        public final class AttachBean implements Serializable {
            public int attachSubType;
            public int attachType;
            public String oriFileName;
            public String fileTitle;
            public String oriFilePath;
            public long id;
            public String thumbPath;
            public int playTime;
        }

        /**
         * A plain string-to-string map, kept separately from attachList.
         */
        public Map<String, String> attachs;
    }
}
