package com.ft.common.bean;

import java.io.Serializable;

/**
 * A column in the channel subscription lists.
 */
public class HomeConcern implements Serializable {
    private String colName;

    public String getColName() {
        return colName;
    }
}
