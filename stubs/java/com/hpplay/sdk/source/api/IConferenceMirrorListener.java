// Stand-in for the Lelink casting SDK (com.hpplay.sdk.source.api): casting playback events, as a class of no-op methods.
package com.hpplay.sdk.source.api;

import java.util.List;

public class IConferenceMirrorListener {

    public static final int PUSH_ERROR_NO_DEVICE = 210000;

    public void onLoading() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onCompletion() {
    }

    public void onStop() {
    }

    public void onSeekComplete(int position) {
    }

    public void onInfo(int what, int extra) {
    }

    public void onError(int what, int extra) {
    }

    public void onError(int what, int extra, String msg) {
    }

    public void onConnectedDevs(List<String> devs) {
    }

    public void onConnectFailedDevs(List<String> devs) {
    }

    public void onDistributeDevs(List<String> devs) {
    }

    public void onVolumeChanged(float percent) {
    }

    public void onPositionUpdate(long duration, long position) {
    }

    public void onAction(int type, int what, String content) {
    }
}
