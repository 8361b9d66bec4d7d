/*
 * Edits and reloads the user profile through UserInfoModel. updateUserInfo puts only the fields
 * that are non-empty into the map, so a partial edit sends just the changed fields. getUserInfo
 * refetches the profile. Both pass the token and mView and give the result to addDisposable.
 */
package com.ft.user.presenter;

import android.text.TextUtils;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.UserInfoActivity;
import com.ft.user.model.UserInfoModel;

public class UserInfoPresent extends BaseSLPresent<UserInfoActivity> {

    private UserInfoModel userInfoModel = UserInfoModel.getInstance();

    public UserInfoPresent(UserInfoActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 更新用户信息，空的字段不提交
     *
     * @param token
     * @param opName      姓名
     * @param headimgurl  头像地址
     * @param sex         性别（数字字符串）
     * @param birthday    生日字符串
     * @param location    省市区
     */
    public void updateUserInfo(String token, String opName, String headimgurl, String sex, String birthday, String location) {
        // Each field is checked with TextUtils.isEmpty, which is true for both null and "". A
        // blank string such as " " is not empty and is still sent.
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(opName)) {
            params.put("opName", opName);
        }
        if (!TextUtils.isEmpty(headimgurl)) {
            params.put("headimgurl", headimgurl);
        }
        // sex is converted to an int before sending. If the value is not empty and not a valid
        // integer, such as "male", Integer.parseInt throws NumberFormatException and no request is
        // made.
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", Integer.parseInt(sex));
        }
        if (!TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(location)) {
            params.put("location", location);
        }
        // For example, with opName "A" and every other field null or "", the map holds only
        // opName=A.
        addDisposable(userInfoModel.updateUserInfo(token, params.getParamsMap(), mView));
    }

    /**
     * 请求用户信息
     *
     * @param token
     */
    public void getUserInfo(String token) {
        addDisposable(userInfoModel.getUserInfo(token, mView));
    }

}
