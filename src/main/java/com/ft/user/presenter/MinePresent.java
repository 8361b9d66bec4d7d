/*
 * Gives MineFragment two MineModel requests, the user profile and the "my form" data. Each takes
 * only the token and mView, and its result goes to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.fragment.MineFragment;
import com.ft.user.model.MineModel;

public class MinePresent extends BaseSLPresent<MineFragment> {

    private MineModel mineModel = MineModel.getInstance();

    public MinePresent(MineFragment baseSLFragment) {
        super(baseSLFragment);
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
     * 获取我的表单信息
     *
     * @param token
     */
    public void getMineFormInfo(String token) {
        addDisposable(mineModel.getMineFormInfo(token, mView));
    }

}
