/*
 * Maps the active network from ConnectivityManager to an int code that callers compare against -1,
 * 1 and 5.
 */
package com.ft.download.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * -1 without a connection, 1 on Wi-Fi, 5 on any other connection (mobile data).
     */
    public static int getNetWorkStates(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected also gives -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Every non-Wi-Fi type, such as Ethernet or a VPN, also gives 5.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 5;
    }
}
