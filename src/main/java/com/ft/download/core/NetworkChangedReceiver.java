/*
 * Asks NetworkUtils for a numeric network state each time a broadcast arrives and writes a debug
 * log line for two of the codes it can return.
 */
package com.ft.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ft.download.utils.Logger;
import com.ft.download.utils.NetworkUtils;

/**
 * 功能：网络改变监听
 */
public class NetworkChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int netWorkStates = NetworkUtils.getNetWorkStates(context);
        switch (netWorkStates){
            // A result of -1, or any code other than 1 or 5, produces no log output.
            case -1:
                break;
            case 1:
                Logger.d("open wifi");
                break;
            case 5:
                Logger.d("close wifi");
                break;
        }
    }
}
