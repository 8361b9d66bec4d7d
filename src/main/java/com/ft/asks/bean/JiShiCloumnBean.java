/*
 * Groups one JiShiColumnBean with the JiShiNewsBean elements that belong to it, each exposed
 * through a getter and setter.
 */
package com.ft.asks.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 祈祷专栏---->祈祷次数集合
 */
public class JiShiCloumnBean implements Serializable {
    private JiShiColumnBean column;
    /**
     * This field is null until setElements runs, so iterating it unchecked throws a
     * NullPointerException.
     */
    private List<JiShiNewsBean> elements;

    public List<JiShiNewsBean> getElements() {
        return elements;
    }

    public void setElements(List<JiShiNewsBean> elements) {
        this.elements = elements;
    }

    public JiShiColumnBean getColumn() {
        return column;
    }

    public void setColumn(JiShiColumnBean column) {
        this.column = column;
    }
}
