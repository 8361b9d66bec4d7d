package com.ft.common.bean;

import java.io.Serializable;

/**
 * The rich-text introduction of a curriculum.
 */
public class NcCurricBase implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
