/*
 * Serializable pairing of a NewsBean with cometCount, likeCount and the hasLike flag.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public NewsBean news;

    public long cometCount;

    public boolean hasLike;

    public long likeCount;

}
