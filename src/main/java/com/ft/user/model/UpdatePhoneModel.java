/*
 * Lazily created shared model for changing the phone number in two requests: getCode asks the
 * send-verify-code path for a code, and UpdatePhoneCode submits the change to the
 * change-by-verify-code path. Both post the caller's map under UserPath.BASEURL_USERINFO.
 */
package com.ft.user.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.user.api.UserPath;
import com.ft.user.api.UserService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UpdatePhoneModel extends BaseSLModel<UserService> {

    private static volatile UpdatePhoneModel sInstance = null;

    public static synchronized UpdatePhoneModel getInstance() {
        if (sInstance == null) {
            sInstance = new UpdatePhoneModel();
        }
        return sInstance;
    }

    @Override
    protected Class<UserService> setService() {
        return UserService.class;
    }

    /**
     * 修改手机号 --------- 获取验证码
     */
    public Disposable getCode(String tag, Map<String, String> map, SLNetCallBack callBack) {
        // Named getCode like the login models' method, but it calls getUpdatePhoneCode on a
        // different path, so the two are not interchangeable.
        return Net.doRequest(tag, apiService.getUpdatePhoneCode(UserPath.BASEURL_USERINFO + "/webuser/change/sendChangeMobileVerifyCode", map), callBack);
    }
    /**
     * 修改手机号 --------- 更改手机号
     */
    public Disposable UpdatePhoneCode(String tag, Map<String,String> map, SLNetCallBack callBack) {
        return Net.doRequest(tag, apiService.UpdatePhoneCode(UserPath.BASEURL_USERINFO + "/webuser/change/changeMobileByVerifyCode", map), callBack);
    }

}
