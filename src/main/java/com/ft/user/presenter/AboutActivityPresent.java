/*
 * Connects the about screen to AboutActivityModel: the one method passes the token and the
 * inherited view mView to the model and gives the model's return value to addDisposable from
 * BaseSLPresent.
 */
package com.ft.user.presenter;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.AboutActivity;
import com.ft.user.model.AboutActivityModel;

public class AboutActivityPresent extends BaseSLPresent<AboutActivity> {

    private AboutActivityModel aboutActivityModel = AboutActivityModel.getInstance();

    public AboutActivityPresent(AboutActivity baseSLActivity) {
        super(baseSLActivity);
    }

    public void queryVersionUpdateInfo(String token) {
        addDisposable(aboutActivityModel.queryVersionUpdateInfo(token, mView));
    }

}
