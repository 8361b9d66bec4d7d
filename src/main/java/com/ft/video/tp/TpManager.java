/*
 * Drives screen casting through the Lelink source SDK and keeps the on-screen player view in step
 * with it. Callers store the target devices, URL, live flag and player view on the shared
 * instance, then call handConnectMessage; the handler starts playback on the device and switches
 * the view to its casting state. SDK callbacks feed remote progress back into startPoi and the
 * view. Completion posts the exit message, which stops playback, disconnects and restores local
 * playback. All of this state lives on the one instance returned by getInstance.
 */
package com.ft.video.tp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ft.common.utils.AppInfo;
import com.ft.common.utils.Logger;
import com.ft.video.AliYunVodPlayerSingleView;
import com.ft.video.AliyunVideo;
import com.ft.video.LiveVideoView;
import com.hpplay.sdk.source.api.IConferenceMirrorListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class TpManager {
    /**
     * Shared instance created on the first getInstance call; its constructor registers the SDK
     * play listener.
     */
    private static TpManager instance;
    /**
     * Device handed to disConnect when casting stops, while connectedInfo is the device that
     * playback is started on.
     */
    private LelinkServiceInfo lelinkServiceInfo;
    private boolean isLiveVideo;
    private String currentUrl;
    private View view;
    private LelinkServiceInfo connectedInfo;
    /**
     * Last remote position reported by onPositionUpdate, in the SDK's unscaled units; reset to 0
     * on completion, on stop and in stopTp.
     */
    private int startPoi;
    private TpOutControlListener tpOutControlListener;

    public LelinkServiceInfo getConnectedInfo() {
        return connectedInfo;
    }

    public void setConnectedInfo(LelinkServiceInfo connectedInfo) {
        this.connectedInfo = connectedInfo;
    }

    public TpOutControlListener getTpOutControlListener() {
        return tpOutControlListener;
    }

    public void setTpOutControlListener(TpOutControlListener tpOutControlListener) {
        this.tpOutControlListener = tpOutControlListener;
    }

    /**
     * Creates the instance on the first call, which also installs the play listener; later calls
     * return the same object.
     */
    public static TpManager getInstance() {
        if (instance == null) {
            synchronized (TpManager.class) {
                instance = new TpManager();
            }
        }
        return instance;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public int getStartPoi() {
        return startPoi;
    }

    public boolean isLiveVideo() {
        return isLiveVideo;
    }

    public void setLiveVideo(boolean liveVideo) {
        isLiveVideo = liveVideo;
    }

    public void setStartPoi(int startPoi) {
        this.startPoi = startPoi;
    }

    /**
     * Each construction registers a new play listener with the SDK.
     */
    public TpManager() {
        initListener();
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }

    /**
     * Handles cast start and stop on the handler's thread: what 1 starts playback on connectedInfo
     * and shows the casting view, what 2 calls stopTp, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.e("投屏开始位置==" + startPoi);
                    Logger.e("投屏url==" + currentUrl);
                    Logger.e("包名==" + AppInfo.getPackageName());
                    // An empty or null URL makes the start message do nothing: no request reaches
                    // the device and the view stays in local mode.
                    if (!TextUtils.isEmpty(currentUrl)) {
                        // URLs containing the app's package name pass true as the last argument;
                        // every other URL passes false, and the live and link branches below make
                        // the same call, differing only in what they log.
                        if (currentUrl.contains(AppInfo.getPackageName())) {
                            Logger.e("本地投屏");
                            LelinkSourceSDK.getInstance().startPlayMediaImmed(connectedInfo, currentUrl, 102, true);
                        } else {
                            if (isLiveVideo) {
                                //直播投屏
                                Logger.e("直播投屏");
                                LelinkSourceSDK.getInstance().startPlayMediaImmed(connectedInfo, currentUrl, 102, false);
                            } else {
                                //链接投屏
                                Logger.e("链接投屏");
                                LelinkSourceSDK.getInstance().startPlayMediaImmed(connectedInfo, currentUrl, 102, false);
                            }
                        }
                        // The view switches to its casting state right after the play request is
                        // issued, without waiting for the SDK's onStart callback.
                        startTp();
                    }
                    break;
                case 2:
                    stopTp();
                    break;
            }
        }
    };

    private void initListener() {
        // Most callbacks only log or defer to the base class; completion, stop and position
        // updates are the only ones that change this manager's state.
        LelinkSourceSDK.getInstance().setPlayListener(new IConferenceMirrorListener() {
            @Override
            public void onLoading() {
                super.onLoading();
                Logger.e("投屏onLoading");
            }

            @Override
            public void onStart() {
                super.onStart();
                Logger.e("onStart");
            }


            @Override
            public void onPause() {
                super.onPause();
                Logger.e("投屏onPause");
            }

            // Finishing remote playback resets the start position and posts message 2, so stopTp
            // runs on the handler to disconnect and restore the local view.
            @Override
            public void onCompletion() {
                Logger.e("投屏onCompletion");
                super.onCompletion();
                startPoi = 0;
                handExitTpMessage();
            }

            // A stop only clears the start position; unlike completion it posts no exit message,
            // so the view keeps its casting state until stopTp is called.
            @Override
            public void onStop() {
                Logger.e("投屏onStop");
                super.onStop();
                startPoi = 0;
            }

            @Override
            public void onSeekComplete(int i) {
                Logger.e("投屏onSeekComplete" + i);
                super.onSeekComplete(i);
            }

            @Override
            public void onInfo(int what, int extra) {
                Logger.e("投屏onInfo" + what + "----" + extra + "--");
                super.onInfo(what, extra);
            }

            @Override
            public void onError(int what, int extra) {
                super.onError(what, extra);
                Logger.e("投屏error" + what + "----" + extra + "--");

            }

            @Override
            public void onError(int what, int extra, String msg) {
                super.onError(what, extra, msg);
                Logger.e("投屏error1111" + what + "----" + extra + "--" + msg);
            }

            @Override
            public void onConnectedDevs(List<String> list) {
                super.onConnectedDevs(list);
            }

            @Override
            public void onConnectFailedDevs(List<String> list) {
                super.onConnectFailedDevs(list);
            }

            @Override
            public void onDistributeDevs(List<String> list) {
                super.onDistributeDevs(list);
            }

            @Override
            public void onVolumeChanged(float v) {
                super.onVolumeChanged(v);
            }

            @Override
            public void onPositionUpdate(long duration, long position) {
                super.onPositionUpdate(duration, position);
                //更新播放进度
                updateVideoProgress(position, duration);
            }

            @Override
            public void onAction(int i, int i1, String s) {
                super.onAction(i, i1, s);
            }
        });
    }

    /**
     * Records the remote position in startPoi, then forwards both values multiplied by 1000 to the
     * view: position 42 and duration 300 arrive as 42000 and 300000. Only the two on-demand view
     * types receive progress; a LiveVideoView or null view only updates startPoi.
     */
    private void updateVideoProgress(long position, long duration) {
        //更新投屏进度
        setStartPoi((int) position);

        if (view instanceof AliYunVodPlayerSingleView) {
            ((AliYunVodPlayerSingleView) view).updateTouPingProgress(position * 1000, duration * 1000);
        } else if (view instanceof AliyunVideo) {
            ((AliyunVideo) view).updateTouPingProgress(position * 1000, duration * 1000);
        }
    }

    //开始投屏
    private void startTp() {
        // Chooses the casting overlay by concrete view type; a null view or any other type gets no
        // overlay.
        if (view instanceof AliYunVodPlayerSingleView) {
            ((AliYunVodPlayerSingleView) view).showTouPingView();
        } else if (view instanceof LiveVideoView) {
            ((LiveVideoView) view).showTouPingView();
        } else if (view instanceof AliyunVideo) {
            ((AliyunVideo) view).showTouPingView();
        }
    }

    //暂停投屏
    public void pauseTp() {
        LelinkSourceSDK.getInstance().pause();
    }

    //恢复投屏
    public void resumeTp() {
        LelinkSourceSDK.getInstance().resume();
    }

    //结束投屏
    public void stopTp() {
        // Stops remote playback first, then disconnects the lelinkServiceInfo device and logs the
        // result, before the local view is restored.
        LelinkSourceSDK.getInstance().stopPlay();
        Logger.e("断开投屏结果==" + LelinkSourceSDK.getInstance().disConnect(lelinkServiceInfo));

        // Hides the casting overlay and resumes local playback; AliYunVodPlayerSingleView uses
        // resume() while the other two types use onResume().
        if (view instanceof AliYunVodPlayerSingleView) {
            ((AliYunVodPlayerSingleView) view).hideTouPingView();
            ((AliYunVodPlayerSingleView) view).resume();
        } else if (view instanceof LiveVideoView) {
            ((LiveVideoView) view).hideTouPingView();
            ((LiveVideoView) view).onResume();
        } else if (view instanceof AliyunVideo) {
            ((AliyunVideo) view).hideTouPingView();
            ((AliyunVideo) view).onResume();
        }
        // Cleared last, so the next cast starts from 0 unless setStartPoi is called again.
        startPoi = 0;
    }

    //拖动投屏进度
    public void seekTo(int position) {
        LelinkSourceSDK.getInstance().seekTo(position);
    }

    //加音量
    public void addVolume() {
        LelinkSourceSDK.getInstance().addVolume();

    }

    //减音量
    public void subVolume() {
        LelinkSourceSDK.getInstance().subVolume();
    }

    /**
     * Posts the start request; currentUrl, connectedInfo, isLiveVideo and view are read when the
     * handler runs, not when this is called, so set them beforehand.
     */
    public void handConnectMessage() {
        Message message = new Message();
        message.what = 1;
        message.obj = "";
        handler.sendMessage(message);
    }

    /**
     * Posts the exit request so stopTp runs on the handler rather than on the caller's thread;
     * onCompletion uses this path.
     */
    public void handExitTpMessage() {
        Message message = new Message();
        message.what = 2;
        message.obj = "";
        handler.sendMessage(message);
    }

    /**
     * Callback type held in tpOutControlListener.
     */
    public interface TpOutControlListener {
        void tpComplete();
    }
}
