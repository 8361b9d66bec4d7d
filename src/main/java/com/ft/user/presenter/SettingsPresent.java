/*
 * Logs the user out from the settings screen through SettingsModel. It passes the token and mView
 * and gives the result to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.SettingsActivity;
import com.ft.user.model.SettingsModel;

public class SettingsPresent extends BaseSLPresent<SettingsActivity> {

    private SettingsModel settingsModel = SettingsModel.getInstance();

    public SettingsPresent(SettingsActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 退出登录
     *
     * @param token
     */
    public void loginOut(String token) {
        // The map comes from an empty RequestParams, so the token passed alongside it is the only
        // value this call supplies.
        RequestParams params = new RequestParams();
        addDisposable(settingsModel.loginOut(token, params.getParamsMap(), mView));
    }

}
