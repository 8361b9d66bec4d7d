package com.ft.home.bean;

/**
 * A repeat option of a schedule (不重复/每天/每周/每月/每年).
 */
public class ChongFuDateBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
