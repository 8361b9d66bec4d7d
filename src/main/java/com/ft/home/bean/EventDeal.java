/*
 * Carries a single recommend flag, false by default, with one getter and one setter.
 */
package com.ft.home.bean;

public class EventDeal {

    private boolean isRecommend;

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }
}
