/*
 * Screen on/off broadcast receiver: when the screen turns on while the MP3 player is playing or in
 * an error state, it opens the DeskTopMediaView screen from the application context.
 */
package com.ft.putizhou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ft.common.APPConfig;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.fm.activity.DeskTopMediaView;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicPlayerState;

/**
 * desc   : 屏幕状态变化的监听
 */
public class ScreenStatusReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.e("收到广播" + action);
        if (action == null) {
            return;
        }
        // Screen-off is only logged.
        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            Logger.e("收到息屏广播,开启息屏页面");
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING
                    || Mp3PlayerManager.getInstance().isHasError()) {
                Logger.e("开启锁屏页面");
                // Records "0" under FIRST_OPENSETTING_FLOAT the first time, when nothing is stored
                // yet; later calls leave the value alone.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getString("FIRST_OPENSETTING_FLOAT"))) {
                    //开启过一次
                    SharedPreferenceUtil.putString("FIRST_OPENSETTING_FLOAT", "0");
                }
                Intent intent2 = new Intent();
                // NEW_TASK is needed because the start comes from the application context, not an
                // activity.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setClass(APPConfig.getApplication(), DeskTopMediaView.class);
                APPConfig.getApplication().startActivity(intent2);
            }
        }
    }
}
