package com.ft.common.web;

/**
 * One button of the web page's share/tool dialog: code goes back to the page script, name and
 * either a drawable (res) or an image path are shown.
 */
public class WebShareBean {
    private String code;
    private String name;
    private int res;
    private String imagePath;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
