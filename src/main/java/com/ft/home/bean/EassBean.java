package com.ft.home.bean;

import java.io.Serializable;

/**
 * One entry of a treasure column: the leading article and the number of items (size) under it.
 */
public class EassBean implements Serializable {

    private NcNewsBean element;
    private int size;

    public NcNewsBean getElement() {
        return element;
    }

    public int getSize() {
        return size;
    }
}
