/*
 * Backs phone-code login through PhoneCodeLoginModel with four requests: sending a verification
 * code to a number, logging in with that number and code, logging in through WeChat by openid, and
 * fetching the user profile. Each request passes the token and mView and gives the result to
 * addDisposable. The code keeps no state between calls, so the phone number must be passed again
 * to phoneCodeLogin.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.PhoneCodeLoginActivity;
import com.ft.user.model.PhoneCodeLoginModel;

public class PhoneCodeLoginPresent extends BaseSLPresent<PhoneCodeLoginActivity> {

    private PhoneCodeLoginModel phoneCodeLoginModel = PhoneCodeLoginModel.getInstance();

    public PhoneCodeLoginPresent(PhoneCodeLoginActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 手机验证码登录
     *
     * @param token
     * @param mobileNo   手机号
     * @param verifyCode 验证码
     */
    public void phoneCodeLogin(String token, String mobileNo, String verifyCode) {
        RequestParams params = new RequestParams();
        // The number and the code are sent together in one map, under the keys mobileNo and
        // verifyCode.
        params.put("mobileNo", mobileNo);
        params.put("verifyCode", verifyCode);
        addDisposable(phoneCodeLoginModel.phoneCodeLogin(token, params.getParamsMap(), mView));
    }

    /**
     * 获取验证码
     *
     * @param token
     * @param mobileNo 手机号
     */
    public void getCode(String token, String mobileNo) {
        RequestParams params = new RequestParams();
        // Only mobileNo is sent. The same key is used by phoneCodeLogin, so the number goes under
        // mobileNo in both requests.
        params.put("mobileNo", mobileNo);
        addDisposable(phoneCodeLoginModel.getCode(token, params.getParamsMap(), mView));
    }

    /**
     * 微信登录
     *
     * @param token
     * @param openid
     */
    public void Thridlogin(String token, String openid) {
        RequestParams params = new RequestParams();
        // This takes the same single openid field as LoginPresent.Thridlogin, but it goes through
        // PhoneCodeLoginModel.
        params.put("openid", openid);
        addDisposable(phoneCodeLoginModel.Thridlogin(token, params.getParamsMap(), mView));
    }

    /**
     * 请求用户信息
     *
     * @param token
     */
    public void getUserInfo(String token) {
        // The profile request needs only the token and the view; no map is built.
        addDisposable(phoneCodeLoginModel.getUserInfo(token, mView));
    }

}
