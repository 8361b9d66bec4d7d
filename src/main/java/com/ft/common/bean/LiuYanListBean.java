/*
 * Serializable tree node: each entry carries a CommentBean, its UserInfoBean, a like count and two
 * flags, plus child entries of the same type.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

public class LiuYanListBean implements Serializable {

    private int likeCount;
    private boolean hasLike;
    private boolean couldRemove;
    private CommentBean comment;
    private UserInfoBean userInfo;
    /**
     * Recursive list of the same type, so entries can nest to any depth. Both null and an empty
     * list mean no children, and code walking the tree has to handle both.
     */
    private List<LiuYanListBean> children;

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

    public boolean isCouldRemove() {
        return couldRemove;
    }

    public void setCouldRemove(boolean couldRemove) {
        this.couldRemove = couldRemove;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<LiuYanListBean> getChildren() {
        return children;
    }

    public void setChildren(List<LiuYanListBean> children) {
        this.children = children;
    }
}
