package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of news items.
 */
public class CommonResult implements Serializable {
    private List<AndroidNews> data;

    public List<AndroidNews> getData() {
        return data;
    }
}
