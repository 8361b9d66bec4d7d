/*
 * Maps course attachment subtype codes to a drawable and a display label, with the same
 * scan-by-code lookups as AttachFliter. Each lookup walks values() and returns the first constant
 * whose code matches, falling back to 0 or "".
 */
package com.ft.course.utils;

import com.ft.course.R;

public enum CurriulumAttachFliter {
    /**
     * This set has no voice entry, so code 302 finds nothing here and yields 0 and "", unlike
     * AttachFliter.
     */
    JIANTYI(301,R.drawable.course_ic_attach_jy,"文本"),
    FUXIKA(305,R.drawable.course_ic_attach_fxk,"复习卡"),
    SIKAOTI(306,R.drawable.course_ic_attach_skt,"思考题"),
    SIWEIDAOTU(307,R.drawable.course_ic_attach_swdt,"思维导图"),
    PPT(304,R.drawable.course_ic_attach_ppt,"PPT");

    int attachSubType;
    int resId;
    String name;

    CurriulumAttachFliter(int attachSubType, int resId, String name) {
        this.attachSubType = attachSubType;
        this.resId = resId;
        this.name = name;
    }

    public int getAttachSubType() {
        return attachSubType;
    }

    /**
     * The setters change the shared enum constant, and every later lookup in the process sees the
     * new value.
     */
    public void setAttachSubType(int attachSubType) {
        this.attachSubType = attachSubType;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 for a code with no constant; callers must treat 0 as "no icon".
     */
    public static int getTargetId(int attachSubType) {
        CurriulumAttachFliter[] attachFlitArray = CurriulumAttachFliter.values();
        for (CurriulumAttachFliter attachFliter : attachFlitArray) {
            if (attachFliter.getAttachSubType() == attachSubType) {
                return attachFliter.getResId();
            }
        }
        return 0;
    }

    /**
     * Returns "" rather than null when no constant matches.
     */
    public static String getTargetName(int attachSubType) {
        CurriulumAttachFliter[] attachFlitArray = CurriulumAttachFliter.values();
        for (CurriulumAttachFliter attachFliter : attachFlitArray) {
            if (attachFliter.getAttachSubType() == attachSubType) {
                return attachFliter.getName();
            }
        }
        return "";
    }
}
