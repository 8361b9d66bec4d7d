/*
 * Describes an image upload request: a format code, a maxLength limit, a maxFiles count, a custom
 * string and the target uploadUrl, each reached through a getter and setter.
 */
package com.ft.common.bean;

import java.io.Serializable;

/**
 * 上传图片到服务器用到的bean
 */

public class WebviewUploadBean implements Serializable {
    private int formart;
    private long maxLength ;
    private int maxFiles; //最多上传几张
    private String custom;
    private String uploadUrl;

    /**
     * The accessors use the name format for the field formart, and toString labels it format too.
     */
    public int getFormat() {
        return formart;
    }

    public void setFormat(int formart) {
        this.formart = formart;
    }

    public long getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }

    public int getMaxFiles() {
        return maxFiles;
    }

    public void setMaxFiles(int maxFiles) {
        this.maxFiles = maxFiles;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all five fields and quotes the two strings, so null strings
        // print as null.
        return "WebviewUploadBean{" +
                "format=" + formart +
                ", maxLength=" + maxLength +
                ", maxFiles=" + maxFiles +
                ", custom='" + custom + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                '}';
    }
}
