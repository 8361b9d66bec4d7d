/*
 * Same page shape as CurriculumSystemMainBean, but totalRows is a long, the news info record keeps
 * only id, title and creation time, and attachList has no initial value. Every field is public and
 * unchecked.
 */
package com.ft.funcmp3.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CurriculumSystemMainBeanInMp3 implements Serializable {

    // 当前节目一共多少条
    public long totalRows;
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
        /**
         * No initializer, so this stays null until assigned; readers must check it before
         * iterating.
         */
        public List<AttachBean> attachList;
        public Map<String, String> attachs;

        /**
         * Non-static inner class, like AttachBean below: each instance needs and references an
         * enclosing CurriculumAttachmentBean, which is also written out when it is serialized.
         */
        public final class CurriculumAttachmentInfoBean implements Serializable {
            public String id;

            public String newsTitle;
            public String createTime;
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
