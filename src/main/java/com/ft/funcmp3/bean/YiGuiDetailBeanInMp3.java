/*
 * Wrapper holding a public list of CurriculumSystemMainBeanInMp3 attachment entries as data.
 */
package com.ft.funcmp3.bean;

import java.util.List;

public class YiGuiDetailBeanInMp3 {
    public List<CurriculumSystemMainBeanInMp3.CurriculumAttachmentBean> data;
}
