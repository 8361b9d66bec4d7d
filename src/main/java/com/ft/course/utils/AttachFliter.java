/*
 * Maps an attachment subtype code to a drawable resource and a display label, with static lookups
 * by code. The lookups scan values() in declaration order and return the first match, falling back
 * to 0 or an empty string when no constant matches.
 */
package com.ft.course.utils;

import com.ft.course.R;

public enum AttachFliter {
    JIANTYI(301,R.drawable.course_ic_attach_jy,"文本"),
    VOICE(302,R.drawable.course_ic_attach_voice,"音频"),
    FUXIKA(305,R.drawable.course_ic_attach_fxk,"复习卡"),
    SIKAOTI(306,R.drawable.course_ic_attach_skt,"思考题"),
    SIWEIDAOTU(307,R.drawable.course_ic_attach_swdt,"思维导图"),
    /**
     * Declaration order is not code order (304 comes last); lookups compare codes, so position
     * does not matter.
     */
    PPT(304,R.drawable.course_ic_attach_ppt,"PPT");

    int attachSubType;
    int resId;
    String name;

    AttachFliter(int attachSubType, int resId, String name) {
        this.attachSubType = attachSubType;
        this.resId = resId;
        this.name = name;
    }

    public int getAttachSubType() {
        return attachSubType;
    }

    /**
     * The setters change the enum constant itself, so a new value is seen by every later lookup in
     * the process, including getTargetId and getTargetName.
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
     * An unknown code such as 303 matches nothing and yields 0, so callers must treat 0 as "no
     * icon".
     */
    public static int getTargetId(int attachSubType) {
        AttachFliter[] attachFlitArray = AttachFliter.values();
        for (AttachFliter attachFliter : attachFlitArray) {
            if (attachFliter.getAttachSubType() == attachSubType) {
                return attachFliter.getResId();
            }
        }
        return 0;
    }

    /**
     * An unknown code yields "", not null.
     */
    public static String getTargetName(int attachSubType) {
        AttachFliter[] attachFlitArray = AttachFliter.values();
        for (AttachFliter attachFliter : attachFlitArray) {
            if (attachFliter.getAttachSubType() == attachSubType) {
                return attachFliter.getName();
            }
        }
        return "";
    }
}
