package com.ft.asks.bean;

/**
 * 栏目新闻分页 (queryNewsPageByColumnId): the news page plus userObject, the ordering token sent
 * back on load-more.
 */
public class AsksNewsDataBean extends AsksCiDiBean {
    private String userObject;

    public String getUserObject() {
        return userObject;
    }

    public void setUserObject(String userObject) {
        this.userObject = userObject;
    }
}
