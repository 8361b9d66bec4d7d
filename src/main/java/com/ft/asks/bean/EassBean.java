/*
 * Wraps one NewsBean under the name element; callers reach the record through getElement.
 */
package com.ft.asks.bean;

import java.io.Serializable;

/**
 * 足迹条目, wrapping its news record.
 */
public class EassBean implements Serializable {
    private NewsBean element;

    public NewsBean getElement() {
        return element;
    }

    public void setElement(NewsBean element) {
        this.element = element;
    }
}
