/*
 * Two integer codes that choose web-page sharing (0) or picture sharing (1).
 */
package com.ft.putizhou.interfaces;

public interface ShareType {
    /**
     * 网页
     */
    int TYPE_WEB = 0;

    /**
     * 图片
     */
    int TYPE_PIC = 1;
}
