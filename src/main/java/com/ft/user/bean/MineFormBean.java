/*
 * Holds a form count as a long and a root URL string. Both are plain fields with unchecked
 * accessors, so the count can be 0 or negative.
 */
package com.ft.user.bean;

import java.io.Serializable;

public class MineFormBean implements Serializable {
    private long formCount;
    private String formRootUrl;

    public long getFormCount() {
        return formCount;
    }

    public void setFormCount(long formCount) {
        this.formCount = formCount;
    }

    public String getFormRootUrl() {
        return formRootUrl;
    }

    public void setFormRootUrl(String formRootUrl) {
        this.formRootUrl = formRootUrl;
    }
}
