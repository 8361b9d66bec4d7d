/*
 * Holds the fields read from a scanned QR code: a url string carrying the data to pass on, a type
 * string naming the kind of screen to open, and three boolean flags, ptz, at and must. Each field
 * has a plain getter and setter, and the booleans default to false.
 */
package com.ft.common.bean;

import java.io.Serializable;

/**
 * Func 二维码扫描的实体类
 */

public class QrCodeBean implements Serializable {

    private boolean ptz;
    private boolean at;
    /**
     * 要传的数据
     */
    private String url;
    private boolean must;
    /**
     * qr_code  要跳转到的界面类型
     */
    private String type;

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public boolean isPtz() {
        return ptz;
    }

    public void setPtz(boolean ptz) {
        this.ptz = ptz;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAt() {
        return at;
    }

    public void setAt(boolean at) {
        this.at = at;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
