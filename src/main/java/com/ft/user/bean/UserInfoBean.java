package com.ft.user.bean;

/**
 * The signed-in user's profile (queryMyUserInfo / updateMyUserInfo). Name, avatar, WeChat nickname
 * and mobile come from com.ft.common.bean.UserInfoBean.
 */
public class UserInfoBean extends com.ft.common.bean.UserInfoBean {
    private String id;
    private String weixinHeadimgurl;
    private String location;
    /**
     * 1 male, 2 female, 3 not given.
     */
    private int sex;
    /**
     * yyyyMMdd
     */
    private String birthday;
    private Boolean hasBindWeixin;

    public String getId() {
        return id;
    }

    public String getWeixinHeadimgurl() {
        return weixinHeadimgurl;
    }

    public String getLocation() {
        return location;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public Boolean getHasBindWeixin() {
        return hasBindWeixin;
    }
}
