/*
 * Drives the bind-phone screen through BindPhoneModel. Each method packs its arguments into a
 * RequestParams map when it has any. It passes that map to the model along with the token and the
 * view mView. It then gives the model's return value to addDisposable. No argument is checked
 * here, so each value goes under its key exactly as received.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.BindPhoneActivity;
import com.ft.user.model.BindPhoneModel;

public class BindPhonePresent extends BaseSLPresent<BindPhoneActivity> {

    private BindPhoneModel bindPhoneModel = BindPhoneModel.getInstance();

    public BindPhonePresent(BindPhoneActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 获取验证码
     *
     * @param token
     * @param mobileNo 手机号
     */
    public void getCode(String token, String mobileNo) {
        // A new RequestParams is built on every call, so fields from an earlier request are never
        // carried into this one.
        RequestParams params = new RequestParams();
        params.put("mobileNo", mobileNo);
        addDisposable(bindPhoneModel.getCode(token, params.getParamsMap(), mView));
    }

    /**
     * 微信登陆
     *
     * @param token
     * @param mobileNo
     * @param verifyCode
     * @param openid
     * @param nickname
     * @param headimgurl
     * @param unionid
     */
    public void toWXLogin(String token, String mobileNo, String verifyCode, String openid, String nickname, String headimgurl, String unionid) {
        // One map holds six fields under these exact key names: the phone number, the verification
        // code, and the WeChat identity fields openid, nickname, headimgurl and unionid.
        RequestParams params = new RequestParams();
        params.put("mobileNo", mobileNo);
        params.put("verifyCode", verifyCode);
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("headimgurl", headimgurl);
        params.put("unionid", unionid);
        addDisposable(bindPhoneModel.toWXLogin(token, params.getParamsMap(), mView));
    }

    /**
     * 请求用户信息
     *
     * @param token
     */
    public void getUserInfo(String token) {
        // No map is built here; the token and the view are all the model receives.
        addDisposable(bindPhoneModel.getUserInfo(token, mView));
    }

}
