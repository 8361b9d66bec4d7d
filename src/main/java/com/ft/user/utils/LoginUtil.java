/*
 * Completes a login: copies the non-empty head image URL, id and name from the user bean into
 * shared preferences, adds a push tag with the user id, then closes the calling activity with
 * RESULT_OK and a login extra set to true.
 */
package com.ft.user.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ft.common.APPConfig;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.jpush.JpushUtils;
import com.ft.user.bean.UserInfoBean;

public class LoginUtil {
    public static void loginGetInfoSuccess(Activity activity,UserInfoBean bean) {
        // A null bean returns early, so no result is set and the activity stays open.
        if (bean==null){
            return;
        }
        if (!TextUtils.isEmpty(bean.getHeadimgurl())){
            SharedPreferenceUtil.putString("ACCESS_USERACTOR", bean.getHeadimgurl());
        }

        if (!TextUtils.isEmpty(bean.getId())){
            SharedPreferenceUtil.putString("ACCESS_USERID",bean.getId());
        }
        if (!TextUtils.isEmpty(bean.getOpName())){
            SharedPreferenceUtil.putString("ACCESS_USERNAME",bean.getOpName());
        }
        // Tagging runs even when the id was empty and so not saved above.
        JpushUtils.addTags(APPConfig.getApplication(), bean.getId());
        loginSuccess(activity);
    }

    public static void loginSuccess(Activity activity){
        Intent intent = new Intent();
        intent.putExtra("login", "true"); // 表明登录成功
        // 设置结果，并进行传送
        activity. setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
