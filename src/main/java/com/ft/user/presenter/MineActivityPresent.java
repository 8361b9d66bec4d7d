/*
 * Gives MineActivity two MineModel requests: the user profile, and the unread message count.
 * Neither request builds a parameter map. Each passes the token and mView and gives the result to
 * addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.activity.MineActivity;
import com.ft.user.model.MineModel;

public class MineActivityPresent extends BaseSLPresent<MineActivity> {

    private MineModel mineModel = MineModel.getInstance();

    public MineActivityPresent(MineActivity baseSLActivity) {
        super(baseSLActivity);
    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    public void getUserInfo(String token) {
        addDisposable(mineModel.getUserInfo(token, mView));
    }

    /**
     * 我的消息未读数
     *
     * @param token
     */
    public void queryNotReadedCount(String token) {
        // Only the token and view are passed; which messages count as unread is decided past this
        // call.
        addDisposable(mineModel.queryNotReadedCount(token, mView));
    }

}
