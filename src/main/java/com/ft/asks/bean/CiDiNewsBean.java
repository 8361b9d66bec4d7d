package com.ft.asks.bean;

/**
 * 次第目录中的新闻: a news record plus its level in the catalogue (1 = top).
 */
public class CiDiNewsBean extends NewsBean {
    private int showLevel;

    public int getShowLevel() {
        return showLevel;
    }

    public void setShowLevel(int showLevel) {
        this.showLevel = showLevel;
    }
}
