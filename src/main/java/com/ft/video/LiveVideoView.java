/*
 * Hosts a single Aliyun AliPlayer for a live stream inside a RelativeLayout, stacked with cover,
 * share, gesture, quality, control, guide, tips and screen-casting overlays. Player callbacks
 * reach the view through static listeners that hold a weak reference, and the state-change
 * callback keeps mPlayerState current; start, pause, the tips callbacks and the lifecycle methods
 * all read that field. Control-bar, gesture and casting-view events are turned into screen-mode
 * changes, orientation locking, quality changes and casting requests through the TpManager
 * singleton, or are passed to an outer LiveOutClickListener. The host must call setLocalSource to
 * play, forward onResume, onStop and onDestroy, and after onDestroy most entry points return early
 * because the player is null.
 */
package com.ft.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.base.image.ImageLoader;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.utils.VcPlayerLog;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.video.bean.SimplePlayInfo;
import com.ft.video.listener.OnAutoPlayListener;
import com.ft.video.listener.OnChangeQualityListener;
import com.ft.video.listener.OnScreenCostingSingleTagListener;
import com.ft.video.tp.TpManager;
import com.ft.video.tp.TpSearchDevicesActivity;
import com.ft.video.utils.OrientationWatchDog;
import com.ft.video.view.GestureDialogManager;
import com.ft.video.view.ShareView;
import com.ft.video.view.control.LiveControlView;
import com.ft.video.view.gesture.GestureView;
import com.ft.video.view.guide.GuideView;
import com.ft.video.view.interfaces.ViewAction;
import com.ft.video.view.quality.LiveQualityView;
import com.ft.video.view.screen.TouScreenView;
import com.ft.video.view.tipsview.TipsView;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveVideoView extends RelativeLayout {

    private final static String TAG = LiveVideoView.class.getSimpleName();

    /**
     * Created in initAliVcPlayer and released and nulled in onDestroy; most methods that drive it
     * check for null first for that reason.
     */
    private AliPlayer mAliyunVodPlayer;
    private VidSts mAliyunVidSts;
    private VidAuth mAliyunPlayAuth;

    /**
     * The only source this view plays. setLocalSource stores it, and reTry, onContinuePlay and
     * switchPlayerState reuse it to prepare again; getTitle and getPostUrl read their values from
     * it.
     */
    private UrlSource mAliyunLocalSource;

    /**
     * Filled when the player reports prepared, with its duration overwritten from getDuration, and
     * cleared in onDestroy.
     */
    private MediaInfo mAliyunMediaInfo;

    private SurfaceView mSurfaceView;
    //视图
    private GestureView mGestureView;
    private LiveControlView mControlView;
    private LiveQualityView mQualityView;
    private ImageView mCoverView;
    private TipsView mTipsView;
    private GuideView mGuideView;
    private TouScreenView touScreenView;

    private ShareView shareView;

    private OnOrientationChangeListener orientationChangeListener;

    /**
     * Either Small or Full. Only changeScreenMode and changeScreenModeClick change it; back
     * handling and the orientation callbacks read it to decide what to do.
     */
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;

    private int mCurrentBufferPercentage = 0;

    //重试次数
    private int reTryTime = 0;

    /**
     * While true, sensor-driven changes to portrait are ignored. refreshLockState toggles it,
     * resetLock clears it, and setLock sets it without touching the icon or the requested
     * orientation.
     */
    private boolean isLock;

    private boolean inSeek = false;
    // 状态保存
    private int mScreenBrightness;
    /**
     * Last percentage returned by the volume dialog; the player receives it divided by 100.
     */
    private float currentVolume;
    private int currentScreenBrigtness;
    private float currentSpeed;
    //手势管理
    private GestureDialogManager mGestureDialogManager;
    //网络监听
    private NetWatchdog mNetWatchdog;
    //重力感应监听
    private OrientationWatchDog mOrientationWatchDog;
    /**
     * Listeners supplied by the host through setters. Each stays null until set, and the ones this
     * class invokes are checked for null before each call.
     */
    private IPlayer.OnInfoListener mOutInfoListener = null;
    private IPlayer.OnErrorListener mOutErrorListener = null;
    private OnAutoPlayListener mOutAutoPlayListener = null;
    private IPlayer.OnPreparedListener mOutPreparedListener = null;
    private IPlayer.OnCompletionListener mOutCompletionListener = null;
    private IPlayer.OnSeekCompleteListener mOuterSeekCompleteListener = null;
    private OnChangeQualityListener mOutChangeQualityListener = null;
    private IPlayer.OnRenderingStartListener mOutFirstFrameStartListener = null;
    private OnScreenCostingSingleTagListener mOnScreenCostingSingleTagListener = null;
    private OrientationWatchDog.OnOrientationListener onOrientationListener = null;
    private OnPlayerViewClickListener mOnPlayerViewClickListener = null;
    private OnPlayerViewExternalClickListener onPlayerViewExternalClickListener = null;
    private NetConnectedListener mNetConnectedListener = null;
    private OnShareViewClickListener mOutClickShareListener = null;

    // 播放器的状态
    private int mPlayerState = AliPlayer.idle;
    // onStop 时保存的状态
    private int mSavedPlayerState = AliPlayer.idle;

    private LiveOutClickListener liveOutClickListener;

    /**
     * When it is 1, every back action (casting view, control bar and the error back view) finishes
     * the hosting Activity at once, whatever the screen mode.
     */
    private int playType;

    /**
     * Qualities offered for casting. setSimplePlayInfoList casts entry 0 first, and
     * changeTpQuality cycles through the entries in list order.
     */
    private List<SimplePlayInfo> simplePlayInfoList;

    public List<SimplePlayInfo> getSimplePlayInfoList() {
        return simplePlayInfoList;
    }

    /**
     * Needs a non-null, non-empty list, because entry 0 is read without a check. Registers the
     * first entry's URL and this view with TpManager as a live stream, then shows that entry's
     * definition on the casting view if it exists.
     */
    public void setSimplePlayInfoList(List<SimplePlayInfo> simplePlayInfoList) {
        this.simplePlayInfoList = simplePlayInfoList;
        TpManager.getInstance().setCurrentUrl(simplePlayInfoList.get(0).getPlayURL());
        TpManager.getInstance().setView(this);
        TpManager.getInstance().setLiveVideo(true);
        if (touScreenView != null) {
            touScreenView.changeTpQuality(simplePlayInfoList.get(0).getDefinition());
        }
    }

    public LiveVideoView(Context context) {
        super(context);
        initVideoView();
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public LiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    /**
     * Order matters. The surface is created before the player so initAliVcPlayer can attach its
     * holder. Each addSubView places the new child above the earlier ones, so the surface is
     * lowest and the casting view, added last, covers the rest. Gesture and control overlays start
     * hidden until preparation or start shows them.
     */
    private void initVideoView() {
        initSurfaceView();
        initAliVcPlayer();
        initCoverView();
        //分享
        initShareView();
        initGestureView();
        initQualityView();
        initControlView();
        initGuideView();
        initTipsView();
        initNetWatchdog();
        initOrientationWatchdog();
        initGestureDialogManager();
        hideGestureAndControlViews();
        //投屏的初始化
        initTouPingView();
    }

    public OrientationWatchDog.OnOrientationListener getOnOrientationListener() {
        return onOrientationListener;
    }

    public void setOnOrientationListener(OrientationWatchDog.OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    private void hideGestureAndControlViews() {
        if (mGestureView != null)
            mGestureView.hide(ViewAction.HideType.Normal);
        if (mControlView != null) {
            mControlView.hide();
        }
    }

    /**
     * Creates the casting overlay only once, set to GONE with its progress controls hidden. Its
     * control callbacks are installed on every call.
     */
    private void initTouPingView() {
        if (touScreenView == null) {
            touScreenView = new TouScreenView(getContext());
            touScreenView.setVisibility(GONE);
            //隐藏进度条和按钮等
            touScreenView.hideProgressBtns();
            addSubView(touScreenView);
        }
        touScreenView.setTpControlInterface(new TouScreenView.TpControlInterface() {
            @Override
            public void clickPauseOrPlay(boolean isPlay) {

            }

            @Override
            public void clickBack() {
                // With playType 1 the Activity closes at once. Otherwise, in Full the lock is
                // cleared, the button variant switches to portrait Small and the orientation
                // listener hears of it; in Small the Activity is finished. The control bar and the
                // error back view repeat this rule.
                if (playType == 1) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                    return;
                }
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    resetLock();
                    changeScreenModeClick(AliyunScreenMode.Small);
                    if (onOrientationListener != null) {
                        onOrientationListener.changedToPortrait(true);
                    }
                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }
            }

            @Override
            public void clickAgain() {
                TpSearchDevicesActivity.toTouPingActivity(getContext());
            }

            @Override
            public void clickExit() {
                TpManager.getInstance().handExitTpMessage();
            }

            @Override
            public void clickExchange() {
                TpSearchDevicesActivity.toTouPingActivity(getContext());
            }

            @Override
            public void changeTpQuality(String definition) {
                if (CollectionsTool.isEmpty(simplePlayInfoList)) return;
                //说明只有一个清晰度
                if (simplePlayInfoList.size() == 1) return;
                // Moves to the entry after the one whose definition matches, wrapping from the
                // last entry to the first. With definitions [A, B, C] and current C, index becomes
                // 0 and A's URL is cast. An empty or one-entry list returns early, and an
                // unmatched definition changes nothing. A null definition throws on equals.
                for (int i = 0; i < simplePlayInfoList.size(); i++) {
                    if (definition.equals(simplePlayInfoList.get(i).getDefinition())) {
                        int index = 0;
                        if (i == (simplePlayInfoList.size() - 1)) {
                            index = 0;
                        } else {
                            index = i + 1;
                        }
                        // The new URL and the live flag are stored on TpManager before
                        // handConnectMessage is sent, and the casting view's label is updated
                        // between the two.
                        TpManager.getInstance().setCurrentUrl(simplePlayInfoList.get(index).getPlayURL());
                        TpManager.getInstance().setLiveVideo(true);
                        if (touScreenView != null) {
                            touScreenView.changeTpQuality(simplePlayInfoList.get(index).getDefinition());
                        }
                        TpManager.getInstance().handConnectMessage();
                        break;
                    }
                }
            }

            @Override
            public void onSeekStart() {

            }

            @Override
            public void seekEnd(int position) {

            }
        });
    }

    //初始化网络监听
    private void initNetWatchdog() {
        Context context = getContext();
        mNetWatchdog = new NetWatchdog(context);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
        mNetWatchdog.startWatch();
    }

    /**
     * Static, with a weak reference, so NetWatchdog does not keep a destroyed view alive. Each
     * callback does nothing once the view has been collected.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {

        private WeakReference<LiveVideoView> viewWeakReference;

        public MyNetChangeListener(LiveVideoView videoView) {
            viewWeakReference = new WeakReference<LiveVideoView>(videoView);
        }

        @Override
        public void onWifiTo4G() {
            LiveVideoView videoView = viewWeakReference.get();
            if (videoView != null) {
                // While the view is alive, a Wi-Fi to mobile-data switch is passed to
                // SharedPreferenceUtil rather than to this view's own handlers.
                SharedPreferenceUtil.shouldContinueOrShow4GDialogInLIve();
            }
        }

        @Override
        public void on4GToWifi() {
            LiveVideoView videoView = viewWeakReference.get();
            if (videoView != null) {
                videoView.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            LiveVideoView videoView = viewWeakReference.get();
            if (videoView != null) {
                videoView.onNetDisconnected();
            }
        }

    }

    /**
     * wifi连接->4g连接
     */
    private void onWifiTo4G() {
        VcPlayerLog.d(TAG, "onWifiTo4G");
        if (mTipsView.isErrorShow()) {
            return;
        }
        pause();
        mGestureView.hide(ViewAction.HideType.Normal);
        mControlView.hide();
    }

    /**
     * 4g连接->wifi连接
     */
    private void on4GToWifi() {
        VcPlayerLog.d(TAG, "on4GToWifi");
        //界面上显示错误提示的话，就不让他显示网络提示了
        if (mTipsView.isErrorShow()) {
            return;
        }
        if (mTipsView != null) {
            mTipsView.hideNetErrorTipView();
        }
    }

    /**
     * 没有网络连接
     */
    private void onNetDisconnected() {
        VcPlayerLog.d(TAG, "onNetDisconnected");
    }

    /**
     * This runs from the constructor, before any setter can run, so onOrientationListener is still
     * null here and the weak-reference inner listener is the one given to the watchdog.
     */
    private void initOrientationWatchdog() {
        Context context = getContext();
        mOrientationWatchDog = new OrientationWatchDog(context);
        if (onOrientationListener != null) {
            mOrientationWatchDog.setOnOrientationListener(onOrientationListener);
        } else {
            mOrientationWatchDog.setOnOrientationListener(new InnerOrientationListener(this));
        }
        mOrientationWatchDog.startWatch();
    }

    /**
     * Static and weakly referencing for the same reason as the network listener; it forwards
     * sensor events to the private changedToLandScape and changedToPortrait.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {

        private WeakReference<LiveVideoView> playerViewWeakReference;

        public InnerOrientationListener(LiveVideoView playerView) {
            playerViewWeakReference = new WeakReference<LiveVideoView>(playerView);

        }

        @Override
        public void changedToLandScape(boolean reverse) {
            LiveVideoView videoView = playerViewWeakReference.get();
            if (videoView != null) {
                videoView.changedToLandScape(reverse);
            }
        }

        @Override
        public void changedToPortrait(boolean reverse) {
            LiveVideoView videoView = playerViewWeakReference.get();
            if (videoView != null) {
                videoView.changedToPortrait(reverse);
            }
        }
    }

    /**
     * Acts only when reverse is true. Then a Small view goes Full through the sensor-following
     * variant, and the outer orientationChangeListener receives the resulting mode.
     */
    private void changedToLandScape(boolean reverse) {
        if (!reverse) {
            return;
        }
        if (mCurrentScreenMode == AliyunScreenMode.Small) {
            changeScreenMode(AliyunScreenMode.Full);
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(reverse, mCurrentScreenMode);
        }
    }

    /**
     * Ignored while locked. Otherwise Full goes back to Small only when reverse is true, and the
     * outer listener is told the current mode whether or not it changed.
     */
    private void changedToPortrait(boolean reverse) {
        Logger.e("islock===" + isLock);
        if (isLock) return;
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
            //由全屏变成正常
            if (reverse) {
                changeScreenMode(AliyunScreenMode.Small);
            }
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(reverse, mCurrentScreenMode);
        }
    }

    /**
     * The gesture dialogs need an Activity. With any other context the manager stays null, and the
     * brightness and volume gestures skip their dialogs and changes.
     */
    private void initGestureDialogManager() {
        Context context = getContext();
        if (context instanceof Activity) {
            mGestureDialogManager = new GestureDialogManager((Activity) context);
        }
    }

    private void initTipsView() {
        mTipsView = new TipsView(getContext());
        mTipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                VcPlayerLog.d(TAG, "mPlayerState = " + mPlayerState);
                mTipsView.hideAll();

                // From paused or prepared, the stored source is prepared again from scratch with
                // autoplay on instead of resumed. Every other state goes through start(), which
                // acts only on paused, prepared or started.
                if (mPlayerState == AliPlayer.paused || mPlayerState == AliPlayer.prepared) {
                    if (mAliyunLocalSource != null) {
                        prepareLocalSource(mAliyunLocalSource);
                    }
                } else {
                    start();
                }
            }

            @Override
            public void onRetryPlay() {
                reTry();
            }

            @Override
            public void onStopPlay() {
                mTipsView.hideNetChangeLiveTipView();
                mGestureView.show();
                mControlView.show();
            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onReplyClick(int clarityPosition) {
                Logger.e("点击了分享" + clarityPosition);
            }
        });
        addSubView(mTipsView);
    }

    /**
     * Clears tips and gesture state and shows the loading tip, then gives the stored source to the
     * player again and prepares it. Unlike prepareLocalSource it does not set autoplay, so the
     * player's last autoplay setting applies.
     */
    public void reTry() {
        if (null != mTipsView) {
            mTipsView.hideAll();
        }
        if (null != mGestureView) {
            mGestureView.reset();
        }
        if (mAliyunVodPlayer != null) {
            if (null != mTipsView) {
                mTipsView.showNetLoadingTipView();
            }
            mAliyunVodPlayer.setDataSource(mAliyunLocalSource);
            mAliyunVodPlayer.prepare();
        }
    }

    /**
     * Used by setLocalSource before a new source is prepared. It stops the player but keeps the
     * stored source and all listeners.
     */
    public void reset() {
        if (null != mTipsView) {
            mTipsView.hideAll();
        }
        if (null != mGestureView) {
            mGestureView.reset();
        }
        stop();
    }

    private void initCoverView() {
        mCoverView = new ImageView(getContext());
        mCoverView.setId(R.id.videoplayer_custom_id_min);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addSubView(mCoverView);
    }

    private void initShareView() {
        shareView = new ShareView(getContext());
        shareView.hideDownloadBtn();
        addSubView(shareView);
        // The gesture layer comes back after any share click. Any index other than 100 is also
        // passed to the outer share listener when one is set.
        shareView.setShareViewClickListener(new ShareView.ShareViewClickListener() {
            @Override
            public void shareClickIndex(int index) {
                mGestureView.show();
                if (index != 100 && mOutClickShareListener != null) {
                    mOutClickShareListener.clickShare(index);
                }
            }
        });
    }

    private void initControlView() {
        mControlView = new LiveControlView(getContext());
        addSubView(mControlView);
        mControlView.setControlOnClickListener(new LiveControlView.ControlOnClickListener() {
            @Override
            public void clickBackBtn() {
                if (playType == 1) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                    return;
                }
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    resetLock();
                    changeScreenModeClick(AliyunScreenMode.Small);
                    if (onOrientationListener != null) {
                        onOrientationListener.changedToPortrait(true);
                    }
                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                }
            }

            @Override
            public void clickRefresh() {
                if (liveOutClickListener != null) {
                    liveOutClickListener.clickRefresh();
                }
            }

            // Swaps the control bar for the quality panel; the panel's changeQuality callback
            // below refreshes the bar's label.
            @Override
            public void clickQuality() {
                //隐藏掉controlView,显示quality---
                if (mControlView != null) {
                    mControlView.hide();
                }
                mQualityView.show();
            }

            @Override
            public void clickChangeMode() {
                // Full goes to portrait Small and Small goes to Full through the button variant,
                // which requests sensor landscape. The outer orientation listener is told as if
                // the rotation had been reversed.
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    changeScreenModeClick(AliyunScreenMode.Small);
                    if (onOrientationListener != null) {
                        Log.e("onClick", "111111111111");
                        onOrientationListener.changedToPortrait(true);
                    }
                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    changeScreenModeClick(AliyunScreenMode.Full);
                    if (onOrientationListener != null) {
                        Log.e("onClick", "3333333");
                        onOrientationListener.changedToLandScape(true);
                    }
                }
            }

            // The outer listener is told first, then the device search screen is opened either
            // way.
            @Override
            public void clickTp() {
                if (liveOutClickListener != null) {
                    liveOutClickListener.clickTp();
                }
                TpSearchDevicesActivity.toTouPingActivity(getContext());
            }

            @Override
            public void clickChangeType() {
                if (liveOutClickListener != null) {
                    liveOutClickListener.clickChangeType();
                }
                // Switches between video and audio only. Making the SurfaceView invisible destroys
                // its surface, so surfaceDestroyed detaches the player's display while audio goes
                // on; making it visible again recreates the surface and surfaceCreated reattaches
                // it. The control bar's background and label follow the mode.
                if (mSurfaceView.getVisibility() == VISIBLE) {
                    mControlView.changeType("视频");
                    mControlView.setBackgroundResource(R.color.videoplayer_c000000);
                    mSurfaceView.setVisibility(INVISIBLE);
                } else {
                    mSurfaceView.setVisibility(VISIBLE);
                    mControlView.setBackgroundResource(0);
                    mControlView.changeType("仅音频");
                }
            }

            @Override
            public void clickLock() {
                refreshLockState();
            }

            @Override
            public void clickMore() {
                if (mGestureView != null) mGestureView.hide(ViewAction.HideType.Normal);
                if (mControlView != null) mControlView.hide();
                showShareView();
            }
        });
    }

    /**
     * Toggles the lock. Locking sets the flag, updates the icon and, for an Activity context, pins
     * the current orientation. Unlocking goes through resetLock.
     */
    public void refreshLockState() {
        if (isLock) {
            resetLock();
        } else {
            isLock = true;
            if (mControlView != null) {
                mControlView.changeLockImg(isLock);
            }
            Context context = getContext();
            if (context instanceof Activity) {
                //锁定当前屏幕方向
                Activity activity = (Activity) context;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            }
        }
    }

    private void showShareView() {
        if (shareView != null) shareView.show();
    }

    private void hideShareView() {
        if (shareView != null) shareView.hide();
    }

    /**
     * Clears only the flag and the icon. The orientation requested while locked stays until a
     * screen-mode change requests a new one.
     */
    public void resetLock() {
        isLock = false;
        if (mControlView != null) {
            mControlView.changeLockImg(isLock);
        }
    }

    private void initQualityView() {
        mQualityView = new LiveQualityView(getContext());
        addSubView(mQualityView);
        mQualityView.setChangeQualityListener(new LiveQualityView.ChangeQualityListener() {
            @Override
            public void changeQuality(int qualityType) {
                // The outer listener gets the raw type. The label uses three fixed strings for
                // types 1, 2 and 3, and an empty string for any other value.
                if (liveOutClickListener != null) {
                    liveOutClickListener.clickQuality(qualityType);
                }
                if (mControlView != null) {
                    String str = "";
                    if (qualityType == 1) {
                        str = "原画";
                    } else if (qualityType == 2) {
                        str = "标清";
                    } else if (qualityType == 3) {
                        str = "流畅";
                    }
                    mControlView.refreshQuality(str);
                }
            }
        });
    }

    private void initGuideView() {
        mGuideView = new GuideView(getContext());
        addSubView(mGuideView);
    }

    /**
     * Play/pause toggle driven by the last reported state. Idle or stopped prepare the stored
     * source again (nothing happens without one), started pauses, and paused or prepared start.
     */
    private void switchPlayerState() {

        if (mPlayerState == AliPlayer.idle || mPlayerState == AliPlayer.stopped) {
            if (mAliyunLocalSource != null) {
                prepareLocalSource(mAliyunLocalSource);
            }
        } else if (mPlayerState == AliPlayer.started) {
            pause();
        } else if (mPlayerState == AliPlayer.paused || mPlayerState == AliPlayer.prepared) {
            start();
        }
    }


    private void initGestureView() {

        mGestureView = new GestureView(getContext());
        addSubView(mGestureView);
        mGestureView.setOnGestureListener(new GestureView.GestureListener() {
            @Override
            public void onHorizontalDistance(float downX, float nowX) {
            }

            @Override
            public void onLeftVerticalDistance(float y1, float y2) {
                // Gesture adjustments are suppressed while the casting overlay is visible.
                if (isTouPingShowing()) return;
                // The swipe is turned into a percentage of the view height: a 200 px drag on a
                // 1000 px-tall view gives (200 * 100) / 1000 = 20. The dialog turns this into a
                // brightness value, which is applied to the window.
                int distance = (int) ((y2 - y1) * 100 / getHeight());
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showBrightnessDialog(LiveVideoView.this);
                    int brightness = mGestureDialogManager.updateBrightnessDialog(distance);
                    mScreenBrightness = brightness;
                    changeAppBrightness(mScreenBrightness);
                }
            }

            @Override
            public void onRightVerticalDistance(float y1, float y2) {
                if (isTouPingShowing()) return;
                // The player's volume is multiplied by 100 for the dialog, and the dialog's
                // percentage is divided by 100 before it goes back to the player. No null check is
                // made on the player here.
                float currentVolume = mAliyunVodPlayer.getVolume();
                int distance = (int) ((y2 - y1) * 100 / getHeight());
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showVolumeDialog(LiveVideoView.this, (int) (currentVolume * 100));
                    float volume = mGestureDialogManager.updateVolumeDialog(distance);
                    LiveVideoView.this.currentVolume = volume;
                    mAliyunVodPlayer.setVolume(LiveVideoView.this.currentVolume / 100);
                }
            }

            @Override
            public void onGestureEnd() {
                if (isTouPingShowing()) return;
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.dismissBrightnessDialog();
                    mGestureDialogManager.dismissVolumeDialog();
                }
            }

            @Override
            public void onSingleTap() {
                // Tapping toggles only the control bar. Unlike the other gestures it is not
                // suppressed during casting.
                if (mControlView != null) {
                    if (mControlView.getVisibility() != VISIBLE) {
                        mControlView.show();
                    } else {
                        mControlView.hide();
                    }
                }
            }

            @Override
            public void onDoubleTap() {
                if (isTouPingShowing()) return;
                Logger.e("双击了");

            }
        });
    }

    /**
     * The context must be an Activity, because the cast is unchecked. -1 hands brightness back to
     * the system. Any other value is read on a 0 to 255 scale: 128 gives 128 / 255 ≈ 0.50, and 0
     * or less is raised to 1 (≈ 0.004) so the window never gets a zero value.
     */
    public void changeAppBrightness(int brightness) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 255.0f;
        }
        window.setAttributes(lp);
    }

    private void initSurfaceView() {
        mSurfaceView = new SurfaceView(getContext().getApplicationContext());
        addSubView(mSurfaceView);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
                if (mAliyunVodPlayer != null) {
                    // A new surface must be reattached each time it is created, and redraw
                    // repaints the current frame onto it.
                    mAliyunVodPlayer.setDisplay(surfaceHolder);
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                VcPlayerLog.d(TAG, " surfaceChanged " +
                        "surfaceHolder = " + surfaceHolder + " ,  " +
                        "width = " + width + " , " +
                        "height = " + height);
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
                if (mAliyunVodPlayer != null) {
                    // Detaches the player before the surface goes away so it stops rendering to a
                    // released surface.
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
    }


    /**
     * Builds the single player. A disk cache is enabled in VideoPlayerManager's cache directory
     * with the limits given below. Buffer, delay and network timeout/retry settings are changed on
     * the config object returned by getConfig and then written back with setConfig. Every callback
     * goes through a static weak-reference listener.
     */
    private void initAliVcPlayer() {
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        CacheConfig mCacheConfig = new CacheConfig();
        mCacheConfig.mEnable = true;
        // 设置缓存时长，单位为秒
        mCacheConfig.mMaxDurationS = 100;
        // 设置缓存目录
        mCacheConfig.mDir = VideoPlayerManager.getInstance().getVideoCacheDir();
        // 设置缓存文件大小，单位MB
        mCacheConfig.mMaxSizeMB = 1000;
        // 设置缓存配置
        mAliyunVodPlayer.setCacheConfig(mCacheConfig);
        PlayerConfig mPlayerConfig = mAliyunVodPlayer.getConfig();
        mPlayerConfig.mMaxDelayTime = 5000;
        mPlayerConfig.mMaxBufferDuration = 50000;
        mPlayerConfig.mHighBufferDuration = 3000;
        mPlayerConfig.mStartBufferDuration = 500;
        mPlayerConfig.mNetworkTimeout = 5000;
        mPlayerConfig.mNetworkRetryCount = 2;
        mAliyunVodPlayer.setConfig(mPlayerConfig);
        mAliyunVodPlayer.enableLog(false);
        mAliyunVodPlayer.setOnPreparedListener(new VideoPlayerPreparedListener(this));
        mAliyunVodPlayer.setOnErrorListener(new VideoPlayerErrorListener(this));
        mAliyunVodPlayer.setOnLoadingStatusListener(new VideoPlayerLoadingStatusListener(this));
        mAliyunVodPlayer.setOnStateChangedListener(new VideoPlayerStateChangedListener(this));
        mAliyunVodPlayer.setOnCompletionListener(new VideoPlayerCompletionListener(this));
        mAliyunVodPlayer.setOnInfoListener(new VideoPlayerInfoListener(this));
        mAliyunVodPlayer.setOnSeekCompleteListener(new VideoPlayerOnSeekCompleteListener(this));
        // Attaches the current holder now as well; surfaceCreated attaches it again once a surface
        // actually exists.
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    //从本地视频源获取title的值
    private String getTitle(String defaultTitle) {
        String title = defaultTitle;
        if (mAliyunLocalSource != null) {
            title = mAliyunLocalSource.getTitle();
        }
        if (TextUtils.isEmpty(title)) {
            return defaultTitle;
        }
        return title;
    }

    //获取封面
    private String getPostUrl(String defaultCover) {
        String coverUrl = defaultCover;
        if (mAliyunLocalSource != null) {
            coverUrl = mAliyunLocalSource.getCoverPath();
        }
        if (TextUtils.isEmpty(coverUrl)) {
            return defaultCover;
        }
        return coverUrl;
    }

    // 获取当前缓冲的百分比
    public int getBufferPercentage() {
        if (mAliyunVodPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * Pauses and then stops the player, then hides the gesture layer with the End hide type and
     * hides the control bar.
     */
    public void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {

        pause();
        stop();
        if (null != mTipsView) {
            //错误提示出来了，就把播放器的控制栏和手势控制栏都隐藏了
            mGestureView.hide(ViewAction.HideType.End);
            mControlView.hide();
        }
    }

    private void hideErrorTipView() {
        if (null != mTipsView) {
            mTipsView.hideErrorTipView();
        }
    }

    /**
     * Every overlay fills the whole view; stacking follows the order of the calls.
     */
    private void addSubView(View view) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        addView(view, layoutParams);
    }

    private void addSubViewWrapContent(View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
    }

    /**
     * 切换屏幕模式，全屏时跟随传感器方向
     */
    public void changeScreenMode(AliyunScreenMode aliyunScreenMode) {
        Logger.e("锁屏之后方法走了");
        if (aliyunScreenMode != mCurrentScreenMode) {
            mCurrentScreenMode = aliyunScreenMode;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (aliyunScreenMode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else if (aliyunScreenMode == AliyunScreenMode.Small) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (mControlView != null) {
            mControlView.setScreenModeStatus(aliyunScreenMode);
        }
        if (touScreenView != null) {
            touScreenView.setmAliyunScreenMode(aliyunScreenMode);
        }
        mGuideView.setScreenMode(aliyunScreenMode);
    }

    /**
     * Button-driven variant, the same as changeScreenMode except that Full requests sensor
     * landscape, which allows either landscape but never portrait.
     */
    public void changeScreenModeClick(AliyunScreenMode aliyunScreenMode) {
        if (aliyunScreenMode != mCurrentScreenMode) {
            mCurrentScreenMode = aliyunScreenMode;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (aliyunScreenMode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (aliyunScreenMode == AliyunScreenMode.Small) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (mControlView != null) {
            mControlView.setScreenModeStatus(aliyunScreenMode);
        }
        if (touScreenView != null) {
            touScreenView.setmAliyunScreenMode(aliyunScreenMode);
        }
        mGuideView.setScreenMode(aliyunScreenMode);
    }

    public AliyunScreenMode getScreenMode() {
        return mCurrentScreenMode;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener onPreparedListener) {
        this.mOutPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener completionListener) {
        this.mOutCompletionListener = completionListener;
    }

    private void clearAllSource() {
        mAliyunLocalSource = null;
    }

    /**
     * Does nothing after onDestroy, when the player is null. The old source is dropped, reset
     * hides the tips, resets the gestures and stops the player, and only then is the new source
     * stored and prepared with autoplay.
     */
    public void setLocalSource(UrlSource aliyunLocalSource) {
        //如果mAliyunVodPlayer为空的话，就不要做播放的逻辑
        if (null == mAliyunVodPlayer) {
            return;
        }
        clearAllSource();
        reset();
        mAliyunLocalSource = aliyunLocalSource;
        prepareLocalSource(aliyunLocalSource);
    }

    /**
     * 描述：准备播放视频
     */
    private void prepareLocalSource(UrlSource urlSource) {

        // Autoplay is forced on for every prepare done here, whatever setAutoPlay last set, so
        // playback starts once preparation completes.
        this.mAliyunVodPlayer.setAutoPlay(true);
        this.mAliyunVodPlayer.setDataSource(urlSource);
        this.mAliyunVodPlayer.prepare();
    }

    public void setCoverUri(String picUrl) {
        Log.e("uri===", "88888");
        // A null or empty URL leaves both the image and its visibility as they were.
        if (mCoverView != null && !TextUtils.isEmpty(picUrl)) {
            Log.e("uri===", picUrl);
            ImageLoader.load(picUrl).into(mCoverView);
            // Visibility follows the play state at the moment of the call. The cover is hidden
            // once playback starts later.
            mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }

    /**
     * Same visibility rule as setCoverUri: visible unless playback has already started. The
     * state-change handler hides it later.
     */
    public void setCoverResource(int resourceId) {
        if (mCoverView != null) {
            mCoverView.setImageResource(resourceId);
            mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }

    /**
     * The host calls this from its own onResume, and hideTouPingView calls it too. It restarts
     * both watchdogs, shows the overlays and restores playback through resumePlayerState.
     */
    public void onResume() {
        if (null != this.mNetWatchdog) {
            this.mNetWatchdog.startWatch();
        }

        if (null != this.mOrientationWatchDog) {
            this.mOrientationWatchDog.startWatch();
        }
        if (mControlView != null) {
            mControlView.show();
        }
        if (mGestureView != null) {
            mGestureView.show();
        }
        resumePlayerState();
    }

    /**
     * Counterpart of onResume: the watchdogs stop, then the current state is recorded and the
     * player paused.
     */
    public void onStop() {
        if (null != this.mNetWatchdog) {
            this.mNetWatchdog.stopWatch();
        }
        if (null != this.mOrientationWatchDog) {
            this.mOrientationWatchDog.stopWatch();
        }
        savePlayerState();
    }


    /**
     * This re-applies the state saved at onStop if it was started, else whatever state the player
     * last reported. Only paused and started are acted on; other states leave the player alone.
     */
    private void resumePlayerState() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // Example: if the view was playing at onStop, saved is started, so start() runs even
        // though the pause left the current state as paused. If the user paused before onStop,
        // saved is paused, and pause() does nothing because it acts only on started.
        if (mSavedPlayerState == IPlayer.started || mPlayerState == IPlayer.started) {
            start();
        } else if (mPlayerState == IPlayer.paused) {
            pause();
        }
        // Cleared so that a later onResume without an onStop in between, such as from
        // hideTouPingView, decides on the current state alone.
        mSavedPlayerState = IPlayer.idle;
    }

    private void savePlayerState() {
        if (null == this.mAliyunVodPlayer) {
            return;
        }
        // Must be read before pause(), because the pause causes a state callback that overwrites
        // mPlayerState.
        mSavedPlayerState = mPlayerState;
        pause();
    }

    /**
     * Stops the player before releasing it, then drops the references and stops both watchdogs. A
     * casting session is ended only if its overlay is showing.
     */
    public void onDestroy() {
        stop();
        if (null != mAliyunVodPlayer) {
            mAliyunVodPlayer.release();
        }
        mSurfaceView = null;
        mGestureView = null;
        mControlView = null;
        mCoverView = null;
        mAliyunVodPlayer = null;
        mGestureDialogManager = null;
        if (null != this.mNetWatchdog) {
            mNetWatchdog.stopWatch();
        }
        mNetWatchdog = null;
        mTipsView = null;
        mAliyunMediaInfo = null;
        if (null != this.mOrientationWatchDog) {
            mOrientationWatchDog.destroy();
        }
        mOrientationWatchDog = null;
        if (touScreenView != null && touScreenView.getVisibility() == VISIBLE) {
            TpManager.getInstance().handExitTpMessage();
        }
    }

    /**
     * Reflects the last state callback, not a live query to the player.
     */
    public boolean isPlaying() {
        return mPlayerState == AliPlayer.started;
    }

    // 获取播放器状态
    public int getPlayerState() {
        return mPlayerState;
    }

    /**
     * The overlays are shown even when the player is gone. Starting is tried only from paused,
     * prepared or started; from idle or stopped nothing plays until a source is prepared.
     */
    public void start() {
        mGestureView.show();
        mControlView.show();
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == AliPlayer.paused || mPlayerState == AliPlayer.prepared || isPlaying()) {
            mAliyunVodPlayer.start();

            hideErrorTipView();
        }
    }

    public void pause() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == AliPlayer.started || isPlaying()) {
            mAliyunVodPlayer.pause();
        }
    }

    private void stop() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
    }

    /**
     * Always starts right after seeking, so a seek also resumes a paused player.
     */
    public void seekTo(int position) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        mAliyunVodPlayer.seekTo(position);
        mAliyunVodPlayer.start();
    }


    public void setAutoPlay(boolean autoPlay) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setAutoPlay(autoPlay);
        }
    }

    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {

        private WeakReference<LiveVideoView> weakReference;

        public VideoPlayerInfoListener(LiveVideoView playerView) {
            weakReference = new WeakReference<LiveVideoView>(playerView);
        }

        @Override
        public void onInfo(InfoBean infoBean) {

            LiveVideoView playerView = weakReference.get();

        }

    }

    /**
     * With no media info the overlays stay hidden and the outer prepared listener is not called.
     * Otherwise the duration from the player is cast from long to int and stored on the media
     * info, the overlays and the loading tip are updated, and the host is notified last.
     */
    private void sourceVideoPlayerPrepared() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();
        if (mAliyunMediaInfo == null) {

            return;
        }

        mAliyunMediaInfo.setDuration((int) mAliyunVodPlayer.getDuration());
        mControlView.show();
        mGestureView.show();
        if (null != mTipsView) {
            mTipsView.hideNetLoadingTipView();
        }
        if (null != mOutPreparedListener) {
            mOutPreparedListener.onPrepared();
        }
    }

    private static class VideoPlayerErrorListener implements IPlayer.OnErrorListener {

        private WeakReference<LiveVideoView> weakReference;

        public VideoPlayerErrorListener(LiveVideoView playerView) {
            weakReference = new WeakReference<LiveVideoView>(playerView);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            LiveVideoView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerError(errorInfo);
            }
        }

    }

    /**
     * Passes buffering begin, percentage and end on to the view; the kbps value is dropped.
     */
    private static class VideoPlayerLoadingStatusListener implements IPlayer.OnLoadingStatusListener {

        private WeakReference<LiveVideoView> weakReference;

        public VideoPlayerLoadingStatusListener(LiveVideoView playerView) {
            weakReference = new WeakReference<LiveVideoView>(playerView);
        }

        @Override
        public void onLoadingBegin() {
            LiveVideoView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float kbps) {
            LiveVideoView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerLoadingProgress(percent);
            }
        }

        @Override
        public void onLoadingEnd() {
            LiveVideoView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerLoadingEnd();
            }
        }

    }

    /**
     * This listener is the only way mPlayerState changes, so every state check in the view depends
     * on these callbacks having arrived.
     */
    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {

        private WeakReference<LiveVideoView> weakReference;

        public VideoPlayerStateChangedListener(LiveVideoView playerView) {

            weakReference = new WeakReference<LiveVideoView>(playerView);

        }

        @Override
        public void onStateChanged(int newState) {
            LiveVideoView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerStateChanged(newState);
            }
        }
    }

    // 获取PlayerConfig
    public PlayerConfig getPlayerConfig() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getConfig();
        }
        return null;
    }

    // 设置PlayerConfig
    public void setPlayerConfig(PlayerConfig config) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setConfig(config);
        }
    }

    private static class VideoPlayerCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<LiveVideoView> weakReference;

        public VideoPlayerCompletionListener(LiveVideoView playerView) {
            weakReference = new WeakReference<LiveVideoView>(playerView);
        }

        @Override
        public void onCompletion() {
            LiveVideoView playerView = weakReference.get();
        }
    }


    private static class VideoPlayerOnSeekCompleteListener implements IPlayer.OnSeekCompleteListener {

        private WeakReference<LiveVideoView> weakReference;

        public VideoPlayerOnSeekCompleteListener(LiveVideoView playerView) {
            weakReference = new WeakReference<LiveVideoView>(playerView);
        }

        @Override
        public void onSeekComplete() {
            LiveVideoView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerSeekComplete();
            }
        }
    }

    /**
     * Public, unlike the other listener classes, but built the same way: a weak reference and a
     * null check before forwarding to sourceVideoPlayerPrepared.
     */
    public static class VideoPlayerPreparedListener implements IPlayer.OnPreparedListener {

        private WeakReference<LiveVideoView> weakReference;

        public VideoPlayerPreparedListener(LiveVideoView playerView) {
            weakReference = new WeakReference<LiveVideoView>(playerView);
        }

        @Override
        public void onPrepared() {
            LiveVideoView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerPrepared();
            }
        }

    }

    /**
     * Hides all tips, shows the error state (which stops the player) and notifies the outer error
     * listener. It then either asks the host to refresh or, once retries are used up, reports
     * failure and wires the tips back button to the usual back rule.
     */
    private void sourceVideoPlayerError(ErrorInfo error) {
        if (null != mTipsView) {
            mTipsView.hideAll();
        }
        lockScreen(false);
        showErrorTipView(error.getCode().getValue(), Integer.toHexString(error.getCode().getValue()), error.getMsg());
        if (null != mOutErrorListener) {
            mOutErrorListener.onError(error);
        }
        // The counter starts at 0 and is only raised here. Errors 1 to 10 each raise it and ask
        // the host to refresh; from the eleventh error onward refreshFailed is reported instead.
        if (reTryTime < 10) {
            reTryTime++;
            if (liveOutClickListener != null) {
                liveOutClickListener.clickRefresh();
            }
        } else {
            if (liveOutClickListener != null) {
                liveOutClickListener.refreshFailed();
            }
            if (mTipsView != null) {
                mTipsView.showBackView();
                mTipsView.getLoadingBackView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (playType == 1) {
                            Context context = getContext();
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                activity.finish();
                            }
                            return;
                        }
                        if (mCurrentScreenMode == AliyunScreenMode.Full) {
                            resetLock();
                            changeScreenModeClick(AliyunScreenMode.Small);
                            if (onOrientationListener != null) {
                                onOrientationListener.changedToPortrait(true);
                            }
                        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                            Context context = getContext();
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                activity.finish();
                            }
                        }
                    }
                });
            }
        }
    }

    public void lockScreen(boolean lock) {
    }

    private void sourceVideoPlayerLoadingBegin() {
        if (null != mTipsView) {
            mTipsView.showBufferLoadingTipView();
        }

    }

    private void sourceVideoPlayerLoadingProgress(int percent) {
        // 缓冲 进度
        if (null != mTipsView) {
            mTipsView.updateLoadingPercent(percent);
            // Hitting 100 percent hides the buffering tip early; onLoadingEnd hides it as well.
            if (percent == 100) {
                mTipsView.hideBufferLoadingTipView();
            }
        }
    }

    private void sourceVideoPlayerLoadingEnd() {

        if (null != mTipsView) {
            mTipsView.hideBufferLoadingTipView();
        }
        // An error tip still showing is cleared once buffering ends while the player reports
        // started.
        if (isPlaying()) {
            mTipsView.hideErrorTipView();
        }
    }

    private void sourceVideoPlayerStateChanged(int newState) {
        // The only writer of mPlayerState. The cover is hidden as soon as playback starts.
        mPlayerState = newState;
        if (newState == AliPlayer.started && mCoverView != null) {
            mCoverView.setVisibility(GONE);
        }
    }

    /**
     * Hides the loading tip and stops the player, then reports failure with code 0 and the error's
     * message to the quality listener.
     */
    private void sourceVideoPlayerTrackInfoChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        if (null != mTipsView) {
            mTipsView.hideNetLoadingTipView();
        }
        stop();
        if (null != mOutChangeQualityListener) {
            mOutChangeQualityListener.onChangeQualityFail(0, errorInfo.getMsg());
        }
    }

    /**
     * Clears the seeking flag before notifying the host.
     */
    private void sourceVideoPlayerSeekComplete() {
        inSeek = false;
        if (null != mOuterSeekCompleteListener) {
            mOuterSeekCompleteListener.onSeekComplete();
        }
    }

    public interface OnPlayerViewExternalClickListener {
        void onClick();
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        this.mOnPlayerViewClickListener = listener;
    }

    public void setOnPlayerViewExternalClickListener(OnPlayerViewExternalClickListener onPlayerViewExternalClickListener) {
        this.onPlayerViewExternalClickListener = onPlayerViewExternalClickListener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        this.mNetConnectedListener = listener;
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    /**
     * An inner class, not static, so it reads mNetConnectedListener when each event arrives; a
     * listener set after construction still gets reconnect and disconnect events. The constructor
     * argument is not stored.
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {

        public MyNetConnectedListener(LiveVideoView aliyunVodPlayerView) {
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            if (mNetConnectedListener != null) {
                mNetConnectedListener.onNetUnConnected();
            }
        }
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnShareViewClickListener {
        void clickShare(int index);
    }

    public OnShareViewClickListener getmOutClickShareListener() {
        return mOutClickShareListener;
    }

    public void setmOutClickShareListener(OnShareViewClickListener mOutClickShareListener) {
        this.mOutClickShareListener = mOutClickShareListener;
    }

    public enum PlayViewType {
        Download, ScreenCast,
    }

    public LiveOutClickListener getLiveOutClickListener() {
        return liveOutClickListener;
    }


    public void setLiveOutClickListener(LiveOutClickListener liveOutClickListener) {
        this.liveOutClickListener = liveOutClickListener;
    }

    public interface LiveOutClickListener {

        void clickQuality(int qualityType);

        void clickRefresh();

        void clickTp();

        void clickChangeType();

        void refreshFailed();
    }

    /**
     * Passes the viewer-count text straight to the control bar.
     */
    public void refresh(String viewCount) {
        if (mControlView != null) {
            mControlView.refreshPeopleNum(viewCount);
        }
    }

    public boolean isLock() {
        return isLock;
    }

    /**
     * Changes only the flag. Unlike refreshLockState it neither updates the lock icon nor pins the
     * orientation.
     */
    public void setLock(boolean lock) {
        isLock = lock;
        Logger.e("初始化设置islock==" + isLock);
    }

    /**
     * Local playback pauses and the control bar is hidden while the casting overlay appears in the
     * current screen mode; brightness, volume and double-tap gestures are ignored while the
     * overlay is visible.
     */
    public void showTouPingView() {
        pause();
        if (mControlView != null) {
            mControlView.setVisibility(GONE);
        }
        if (touScreenView != null) {
            touScreenView.setmAliyunScreenMode(mCurrentScreenMode);
            touScreenView.setVisibility(VISIBLE);
        }
    }

    public void hideTouPingView() {
        // Goes through the full onResume, so the watchdogs restart and playback resumes only if a
        // started state is recorded. The pause done by showTouPingView saves no state.
        onResume();
        if (mControlView != null) {
            mControlView.show();
        }
        if (touScreenView != null) {
            touScreenView.setVisibility(GONE);
        }
    }

    /**
     * Casting counts as active exactly when the overlay is VISIBLE, and the gesture handlers and
     * onDestroy rely on this check.
     */
    public boolean isTouPingShowing() {
        if (touScreenView != null && touScreenView.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only HOME. Every other key returns false without calling the superclass
        // handler.
        return keyCode == KeyEvent.KEYCODE_HOME;
    }

    public void hideChangeModeImage() {
        if (mControlView != null) {
            mControlView.hideChangeModeImage();
        }
    }
}
