/*
 * Holds one page of RecommendBean media entries with public paging counters; each entry also
 * carries two selection flags.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendViewBean implements Serializable {

    public long pageNum;
    public long pageSize;
    public long totalPages;
    public long totalRows;

    public List<RecommendBean> data;


    public static final class RecommendBean implements Serializable {
        public long fileSize;
        public String thumbPath;
        public String newsTitle;
        public String filePath;
        public long id;
        public String captionPath;
        public int playTime;
        /**
         * isChecked starts true for every new entry while isChoosed starts false, so the two flags
         * begin in opposite states.
         */
        public boolean isChecked = true;
        public boolean isChoosed;

    }
}
