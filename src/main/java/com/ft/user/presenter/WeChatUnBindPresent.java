/*
 * Unbinds WeChat from the account through WeChatUnBindModel. It passes the token, an empty
 * parameter map and mView, and gives the result to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.WeChatUnBindActivity;
import com.ft.user.model.WeChatUnBindModel;

public class WeChatUnBindPresent extends BaseSLPresent<WeChatUnBindActivity> {

    private WeChatUnBindModel weChatUnBindModel = WeChatUnBindModel.getInstance();

    public WeChatUnBindPresent(WeChatUnBindActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 解绑微信
     *
     * @param token
     */
    public void unBindWeixin(String token) {
        // No field is put, so the request carries no WeChat identifiers; the token alone decides
        // which account is unbound.
        RequestParams params = new RequestParams();
        addDisposable(weChatUnBindModel.unBindWeixin(token, params.getParamsMap(), mView));
    }

}
