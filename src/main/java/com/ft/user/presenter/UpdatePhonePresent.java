/*
 * Changes the phone number bound to the account through UpdatePhoneModel. getCode requests a
 * verification code for a number, and UpdatePhoneCode submits that number with the code. Both pass
 * the token and mView and give the result to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.UpdatePhoneActivity;
import com.ft.user.model.UpdatePhoneModel;

public class UpdatePhonePresent extends BaseSLPresent<UpdatePhoneActivity> {

    private UpdatePhoneModel updatePhoneModel = UpdatePhoneModel.getInstance();

    public UpdatePhonePresent(UpdatePhoneActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 获取验证码
     *
     * @param token
     * @param mobileNo 手机号
     */
    public void getCode(String token, String mobileNo) {
        RequestParams params = new RequestParams();
        // Only mobileNo is sent here. The same number has to be passed again to UpdatePhoneCode,
        // since nothing is kept between calls.
        params.put("mobileNo", mobileNo);
        addDisposable(updatePhoneModel.getCode(token, params.getParamsMap(), mView));
    }

    /**
     * 绑定新手机号
     *
     * @param token
     * @param mobileNo   手机号
     * @param verifyCode 验证码
     */
    public void UpdatePhoneCode(String token, String mobileNo, String verifyCode) {
        RequestParams params = new RequestParams();
        // The number and code go under the same keys that getCode and the login presenters use:
        // mobileNo and verifyCode.
        params.put("mobileNo", mobileNo);
        params.put("verifyCode", verifyCode);
        addDisposable(updatePhoneModel.UpdatePhoneCode(token, params.getParamsMap(), mView));
    }

}
