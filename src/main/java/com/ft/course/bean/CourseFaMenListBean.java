/*
 * Holds one page of results: four long paging counters and a data list of CourseFaMenBean. Each
 * CourseFaMenBean groups a news record with its column, related columns, attachments and tags. All
 * nested types are static, final and Serializable, with public fields and no logic, so each can be
 * built or read on its own.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseFaMenListBean implements Serializable {
    public long pageNum;
    public long pageSize;
    public long totalRows;
    public long totalPages;
    public List<CourseFaMenBean> data;

    public static final class CourseFaMenBean implements Serializable {
//        "news"    课表对象
//        "column"  栏目对象
//        "rltColumns"  关联栏目列表
//        "attachs"  附件集合
//        "tags" 标签集合

        public CourseFaMenData news;
        /**
         * The same CourseFaMenColumn type serves both this single column and the rltColumns list.
         */
        public CourseFaMenColumn column;
        public List<CourseFaMenColumn> rltColumns;
        public List<CourseFaMenAttach> attachs;
        public List<CourseFaMenTag> tags;
    }

    public static final class CourseFaMenData implements Serializable {
        public long id;
        public String newsTitle;
        public String newsDesc;
        public String content;
        public int playTime;
        public String publishTime;
        public String captionPath;
        public String thumbPath;
    }

    public static final class CourseFaMenColumn implements Serializable {
        public long id;
        public String colName;
    }

    public static final class CourseFaMenAttach implements Serializable {
        public long id;

        public long newsId;

        public String fileTitle;

        public String oriFileName;

        /**
         * fileSize is a String, not a number, so sizes must be parsed before they can be compared
         * or added.
         */
        public String fileSize;

        public String oriFilePath;

        public String thumbPath;

        public int attachType;

        public int attachSubType;
    }

    public static final class CourseFaMenTag implements Serializable {
        public long id;

        public String tagName;

        public int tagType;
    }
}
