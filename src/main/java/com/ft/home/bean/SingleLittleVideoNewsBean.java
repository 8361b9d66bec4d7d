/*
 * Plain holder that pairs a NewsBean with counters and flags. Every field is boxed, so each one
 * may be null.
 */
package com.ft.home.bean;

public class SingleLittleVideoNewsBean {

    public Boolean hasAdd;

    public Long viewCount;

    public Long likeCount;

    public Long collCount;

    public Boolean hasLike;

    public Long cometCount;

    public NewsBean news;

}
