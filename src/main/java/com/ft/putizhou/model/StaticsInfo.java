/*
 * Carries a related id and title that ShareRequest holds for tracking.
 */
package com.ft.putizhou.model;

public class StaticsInfo {
    public String refid; // 关联Id
    public String reftitle;// 关联标题

    public StaticsInfo(String refid, String reftitle) {
        this.refid = refid;
        this.reftitle = reftitle;
    }
}
