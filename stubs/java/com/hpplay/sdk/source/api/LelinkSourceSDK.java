// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source.api): no casting receivers can be reached here.
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;

/**
 * A search finds no device (an empty list with BROWSE_SUCCESS), a connect attempt reports a
 * disconnect, and a cast reports an error: there is no receiver on this network.
 */
public class LelinkSourceSDK {

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private IConferenceMirrorListener playListener;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(IConferenceMirrorListener listener) {
        playListener = listener;
    }

    public void startBrowse() {
        handler.post(() -> {
            if (browseListener != null) {
                browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<>());
            }
        });
    }

    public void stopBrowse() {
    }

    public void connect(LelinkServiceInfo info) {
        handler.post(() -> {
            if (connectListener != null) {
                connectListener.onDisconnect(info, IConnectListener.CONNECT_ERROR_FAILED, 0);
            }
        });
    }

    public boolean disConnect(LelinkServiceInfo info) {
        return false;
    }

    public void startPlayMediaImmed(LelinkServiceInfo info, String url, int mediaType, boolean isLocalFile) {
        handler.post(() -> {
            if (playListener != null) {
                playListener.onError(IConferenceMirrorListener.PUSH_ERROR_NO_DEVICE, 0);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stopPlay() {
    }

    public void seekTo(int position) {
    }

    public void addVolume() {
    }

    public void subVolume() {
    }
}
