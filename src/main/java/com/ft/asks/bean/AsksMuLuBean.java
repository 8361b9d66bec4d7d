/*
 * Serializable catalogue node that is filled and read through plain accessors. It holds no logic,
 * so the meaning of isContent and structLevel depends on the values received and on the code that
 * compares them.
 */
package com.ft.asks.bean;

import java.io.Serializable;

/**
 * 目录节点 (queryStructCatelogById). isContent 0 means the node has no readable article;
 * structLevel 1 is the top level.
 */
public class AsksMuLuBean implements Serializable {
    private String id;
    /**
     * A Java int starts at 0, so a node whose flag was never set reads as having no readable
     * article.
     */
    private int isContent;
    /**
     * This field also starts at 0, below the 1-based levels, until it is set.
     */
    private int structLevel;
    private String structName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsContent() {
        return isContent;
    }

    public void setIsContent(int isContent) {
        this.isContent = isContent;
    }

    public int getStructLevel() {
        return structLevel;
    }

    public void setStructLevel(int structLevel) {
        this.structLevel = structLevel;
    }

    public String getStructName() {
        return structName;
    }

    public void setStructName(String structName) {
        this.structName = structName;
    }
}
