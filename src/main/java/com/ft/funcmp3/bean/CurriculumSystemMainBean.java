/*
 * Public-field model of one page of column data. It holds paging counters plus entries that each
 * pair a column (id and name) with its news items, and each news item holds an info record, a
 * string map and an attachment list. Fields are read and written directly with no checks.
 */
package com.ft.funcmp3.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurriculumSystemMainBean implements Serializable {
    // 当前节目一共多少条
    public int totalRows;
    // 每页显示多少条
    public long pageSize;
    // 一共多少页
    public long totalPages;
    // 当前页
    public long pageNum;
    // 当前数据
    public List<CurriculumBean> data;

    public static final class CurriculumBean implements Serializable {
        public CurriculumKpBean column;
        public List<CurriculumAttachmentBean> nas;
    }

    public static final class CurriculumKpBean implements Serializable {
        public long id;
        public String colName;
    }

    public static final class CurriculumAttachmentBean implements Serializable {

        public CurriculumAttachmentInfoBean news;

        public Map<String, String> attachs;

        /**
         * Starts as an empty list, so it is non-null unless something assigns null.
         */
        public List<AttachBean> attachList = new ArrayList<>();

        /**
         * Non-static inner class: every instance holds a hidden reference to an enclosing
         * CurriculumAttachmentBean, needs one to be constructed, and carries it along when
         * serialized; AttachBean is declared the same way.
         */
        public final class CurriculumAttachmentInfoBean implements Serializable {
            public String id;
            public int newsType;
            public String newsTitle;
            // 小的时间戳
            public String publishTime;
            public String createTime;
            // 真实的时间
            public String showPublishTime;
        }

        public final class AttachBean implements Serializable {
            public long id;
            /**
             * 1:音频，2：图片
             */
            public int attachType;

            public int attachSubType;
            public int playTime;
            public String oriFileName;
            public String oriFilePath;
            public String fileTitle;
            public String thumbPath;

        }
    }
}
