package com.ft.common.bean;

import java.io.Serializable;

/**
 * An assistant-tab menu entry: menuType 1 is an in-app key in menuUrl, 2 a web page address.
 */
public class AcAppMenu implements Serializable {
    private String menuName;
    private String menuIcon;
    private int menuType;
    private String menuUrl;

    public String getMenuName() {
        return menuName;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getMenuUrl() {
        return menuUrl;
    }
}
