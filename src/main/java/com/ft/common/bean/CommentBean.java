/*
 * Carries one message's id, text, status code and review score, filled by deserialization and
 * exposed only through getters; missing numeric keys read as 0.
 */
package com.ft.common.bean;

import java.io.Serializable;

/**
 * A left message; status 8 and a 0-5 star review score.
 */
public class CommentBean implements Serializable {
    private String id;
    private String content;
    private int status;
    private int reviewScore;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public int getReviewScore() {
        return reviewScore;
    }
}
