/*
 * A plain set of ten named type constants carrying no data.
 */
package com.ft.funcmp3;

public enum Mp3VideoType {
    FM, COURSE, SINGLE, SONGLIST, YIGUI, COURSEDETAIL, COLLECT_DETAIL, READ_JINGZHOU, MASTER_SAYING, COURSESINGLE;
}
