/*
 * Registers one broadcast receiver for connectivity changes on the application context. startWatch
 * and stopWatch pair up, guarded by a flag. On each broadcast the receiver reads the active
 * network and dispatches to whichever of the two optional listeners are set. The isReconnect flag
 * carries state from a disconnect broadcast to the next connected one.
 */
package com.ft.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity changes between startWatch and stopWatch.
 */
public class NetWatchdog {

    /**
     * The callbacks are named after the network now active, not after a checked transition. Every
     * connected broadcast on Wi-Fi calls on4GToWifi, even if the previous network was also Wi-Fi.
     */
    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    private Context mContext;
    private NetChangeListener mNetChangeListener;
    private NetConnectedListener mNetConnectedListener;
    /**
     * Set by a disconnect, reported with the next connected broadcast, then cleared. Example:
     * Wi-Fi lost gives true, mobile connects and onReNetConnected(true) fires, the next broadcast
     * reports false.
     */
    private boolean isReconnect;
    /**
     * Keeps registration and unregistration single, since unregistering a receiver that is not
     * registered throws.
     */
    private boolean watching;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = activeNetwork(context);
            if (info == null || !info.isConnected()) {
                // Set before the callbacks so a listener that reads state sees the disconnect.
                isReconnect = true;
                if (mNetChangeListener != null) {
                    mNetChangeListener.onNetDisconnected();
                }
                if (mNetConnectedListener != null) {
                    mNetConnectedListener.onNetUnConnected();
                }
                return;
            }
            if (mNetChangeListener != null) {
                // Other connection types skip both change callbacks but still reach the connected
                // listener.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    mNetChangeListener.on4GToWifi();
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mNetChangeListener.onWifiTo4G();
                }
            }
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onReNetConnected(isReconnect);
            }
            // Cleared only after the connected listener has seen the flag.
            isReconnect = false;
        }
    };

    public NetWatchdog(Context context) {
        // The application context keeps the watchdog from holding an Activity.
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    public void startWatch() {
        if (!watching) {
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            watching = true;
        }
    }

    public void stopWatch() {
        if (watching) {
            mContext.unregisterReceiver(mReceiver);
            watching = false;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * On mobile data.
     */
    public static boolean is4GConnected(Context context) {
        // TYPE_MOBILE covers any cellular connection, whatever its generation.
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
