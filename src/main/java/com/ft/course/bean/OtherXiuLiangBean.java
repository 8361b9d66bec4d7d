/*
 * Holds another user's practice entry as a serializable reply object. The outer bean pairs the
 * like state with two nested records, one for the user and one for the weekly count, and all three
 * classes implement Serializable so the nested records travel with it.
 */
package com.ft.course.bean;

import java.io.Serializable;

/**
 * Another user's practice entry: the user, that user's weekly count (liked through its id), its like
 * count and whether the current user has liked it.
 */
public class OtherXiuLiangBean implements Serializable {

    /**
     * Only likeCount and hasLike have setters, so these are the two fields a screen can change in
     * place, for instance after the current user likes the entry.
     */
    private int likeCount;
    private boolean hasLike;
    private User user;
    private PracWeek pracWeek;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public User getUser() {
        return user;
    }

    public PracWeek getPracWeek() {
        return pracWeek;
    }

    public static class User implements Serializable {
        private String headimgurl;
        private String mobileNo;
        private String opName;
        private String weixinNickname;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getOpName() {
            return opName;
        }

        public String getWeixinNickname() {
            return weixinNickname;
        }
    }

    public static class PracWeek implements Serializable {
        private String id;
        /**
         * Held as a long, unlike likeCount.
         */
        private long pracCount;
        private String statsTime;

        public String getId() {
            return id;
        }

        public long getPracCount() {
            return pracCount;
        }

        public String getStatsTime() {
            return statsTime;
        }
    }
}
