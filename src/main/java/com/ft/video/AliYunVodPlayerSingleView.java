/*
 * A video player view built on a RelativeLayout. It drives one AliPlayer and stacks a SurfaceView,
 * a cover image, a gesture layer, quality and speed pickers, a control bar, a guide, a share
 * panel, a casting panel and a tips overlay on top of it. Callers give it a source through
 * setAuthInfo or setLocalSource, which reset the view and prepare the player. The player answers
 * through static, weakly referenced listener classes that call the private sourceVideoPlayer*
 * methods; these update the overlays and then forward to optional outer listeners. mPlayerState
 * mirrors the player's last reported state and gates start, pause, swipe seeking and the play
 * button, while inSeek and isCompleted stop progress updates from fighting user seeks. The host
 * Activity is expected to forward onResume, onStop and onDestroy.
 */
package com.ft.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.aliyun.thumbnail.ThumbnailHelper;
import com.aliyun.utils.VcPlayerLog;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.video.bean.QualityBean;
import com.ft.video.bean.SimplePlayInfo;
import com.ft.video.constants.PlayParameter;
import com.ft.video.listener.LockPortraitListener;
import com.ft.video.listener.OnAutoPlayListener;
import com.ft.video.listener.OnChangeQualityListener;
import com.ft.video.listener.OnScreenCostingSingleTagListener;
import com.ft.video.listener.OnStoppedListener;
import com.ft.video.tp.TpManager;
import com.ft.video.tp.TpSearchDevicesActivity;
import com.ft.video.utils.OrientationWatchDog;
import com.ft.video.view.GestureDialogManager;
import com.ft.video.view.ShareView;
import com.ft.video.view.control.ControlView;
import com.ft.video.view.gesture.GestureView;
import com.ft.video.view.guide.GuideView;
import com.ft.video.view.interfaces.ViewAction;
import com.ft.video.view.more.SpeedValue;
import com.ft.video.view.quality.QualityView;
import com.ft.video.view.screen.TouScreenView;
import com.ft.video.view.speed.SpeedView;
import com.ft.video.view.tipsview.TipsView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Children draw in the order initVideoView adds them, so later ones sit on top. start, pause,
 * changeScreenMode and several other public methods use child views without null checks, so they
 * must not run after onDestroy has nulled those views.
 */
public class AliYunVodPlayerSingleView extends RelativeLayout {
    /**
     * 时长不超过该值（毫秒）时使用精确seek
     */
    private static final int ACCURATE = 300000;
    /**
     * 主要的播放器
     */
    private AliPlayer mAliyunVodPlayer;
    /**
     * 基础的surfaceView
     */
    private SurfaceView mSurfaceView;
    /**
     * 手势，包括双击播放暂停，左右滑动改变进度，亮度和声音
     */
    private GestureView mGestureView;
    /**
     * 控制栏
     */
    private ControlView mControlView;
    /**
     * 清晰度流畅度选择
     */
    private QualityView mQualityView;
    /**
     * 倍数播放选择
     */
    private SpeedView mSpeedView;
    /**
     * 封面
     */
    private ImageView mCoverView;
    /**
     * 网络状态变化监听
     */
    private NetWatchdog mNetWatchdog;
    /**
     * 屏幕选项，包括各种临时提示框
     */
    private TipsView mTipsView;
    /**
     * Set from the player in sourceVideoPlayerPrepared, with its duration filled in. It is also
     * the key under which sourceVideoPlayerLoadingEnd records a finished load in hasLoadEnd.
     */
    private MediaInfo mAliyunMediaInfo;
    /**
     * 播放凭证sts
     */
    private VidSts mAliyunVidSts;
    /**
     * 播放凭证方式
     */
    private VidAuth mAliyunPlayAuth;
    /**
     * 在线播放源方式
     */
    private UrlSource mAliyunLocalSource;
    /**
     * 当前屏幕模式
     */
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    /**
     * 手势弹出层
     */
    private GestureDialogManager mGestureDialogManager;
    /**
     * 是否在seek
     */
    private boolean inSeek = false;
    /**
     * True from the completion callback until reTry, rePlay or reset runs. While it is true,
     * releasing the seek bar only moves the thumb and does not seek.
     */
    private boolean isCompleted = false;
    /**
     * 当前亮度
     */
    private int mScreenBrightness;
    private int currentScreenBrigtness;
    /**
     * 当前缓冲位置
     */
    private int mCurrentBufferPercentage = 0;

    /**
     * Started during construction and again by onResume and resume, stopped by onStop, and
     * destroyed by onDestroy.
     */
    private OrientationWatchDog mOrientationWatchDog;
    private boolean isShouldShowBackImg = true;
    public boolean isShouldShowBackImg() {
        return isShouldShowBackImg;
    }

    public void setShouldShowBackImg(boolean shouldShowBackImg) {
        isShouldShowBackImg = shouldShowBackImg;
        if (mTipsView != null) {
            mTipsView.setShouldShowBackImg(isShouldShowBackImg);
        }
    }

    /**
     * The back, screen-mode, casting-back and error-back handlers notify this after they change
     * mode. It is never handed to the orientation watchdog, because the watchdog is wired during
     * construction, before any setter can run.
     */
    private OrientationWatchDog.OnOrientationListener onOrientationListener = null;



    private OnPlayerViewClickListener mOnPlayerViewClickListener = null;
    private NetConnectedListener mNetConnectedListener = null;
    /**
     * Lock-button state. While it is true, changedToPortrait ignores sensor rotations. It is
     * separate from mIsFullScreenLocked, which lockScreen sets.
     */
    private boolean isLocked;
    /**
     * Set by setDownloaded. When true, the Wi-Fi-to-4G notice and the 4G notice at source start
     * are skipped.
     */
    private boolean isHaveDownload;
    private boolean isClick;

    /**
     * 回放播放完再分享点击回调接口
     */
    public interface OnShareViewClickListener {
        void clickShare(int position);
    }

    /**
     * 网络变化连接回调接口
     */
    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);
        void onNetUnConnected();
    }
    private OnShareViewClickListener mOutClickShareListener = null;
    public interface ComlpeteViewClickListener {
        void clickCompleteShare(int position);
    }
    private ComlpeteViewClickListener comlpeteViewClickListener;

    /**
     * When true, showErrorTipView adds a back button to the error overlay. That button leaves full
     * screen, or finishes the Activity when the view is already small.
     */
    private boolean whenErrorShouldShowBackView = true;

    //当前播放速度值
    private float currentSpeed;
    //当前的音量
    private float currentVolume;

    //每个媒体是否已加载结束
    private Map<MediaInfo, Boolean> hasLoadEnd = new HashMap<>();
    //屏幕方向锁定监听
    private LockPortraitListener mLockPortraitListener = null;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the view. sourceVideoPlayerLoadingEnd sends it message 1 after every load
     * end.
     */
    private VodPlayerLoadEndHandler vodPlayerLoadEndHandler = new VodPlayerLoadEndHandler(this);
    /**
     * Set by lockScreen and cleared when an error arrives. While it is true, resume re-derives the
     * screen mode from the current configuration orientation.
     */
    private boolean mIsFullScreenLocked = false; // 是否全屏模式下屏幕方向锁定
    private long mVideoBufferedPosition = 0;
    /**
     * Last CurrentPosition value from the info callback, in milliseconds. Horizontal swipes and
     * the 15-second buttons start from it, and getCurrentPosition returns it.
     */
    private long mCurrentPosition = 0;
    /**
     * Mirror of the last player state from onStateChanged, and 0 until the first callback. The
     * code treats 2 as prepared, 3 as playing and 4 as paused, and state 5 fires the stopped
     * listener.
     */
    private int mPlayerState = 0;
    private ShareView shareView;
    /**
     * Set while the casting panel is shown. While it is true, the completion handler skips the
     * replay/share panel.
     */
    private boolean isHideShareView;
    private IPlayer.OnInfoListener mOutInfoListener = null;
    private IPlayer.OnErrorListener mOutErrorListener = null;
    private OnAutoPlayListener mOutAutoPlayListener = null;
    private IPlayer.OnPreparedListener mOutPreparedListener = null;
    private IPlayer.OnCompletionListener mOutCompletionListener = null;
    private IPlayer.OnSeekCompleteListener mOuterSeekCompleteListener = null;
    private OnChangeQualityListener mOutChangeQualityListener = null;
    private IPlayer.OnRenderingStartListener mOutFirstFrameStartListener = null;
    private OnStoppedListener mOnStoppedListener = null;
    private OnScreenCostingSingleTagListener mOnScreenCostingSingleTagListener = null;
    private OnScreenBrightnessListener mOnScreenBrightnessListener = null;
    private OnTimeExpiredErrorListener mOutTimeExpiredErrorListener = null;
    private IPlayer.OnSeiDataListener mOutSeiDataListener = null;
    private ControlView.OnShowMoreClickListener mOutOnShowMoreClickListener;

    private GuideView mGuideView;
    private ThumbnailHelper mThumbnailHelper;
    private boolean mThumbnailPrepareSuccess = false;
    private int reTryTime = 1;
    private boolean shouldPlay = true;
    private long mSourceDuration;

    /**
     * When false, the completion handler makes the tips overlay swallow all touches until rePlay
     * releases them.
     */
    private boolean isVideoList;

    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private OnPlayerViewExternalClickListener onPlayerViewExternalClickListener = null;
    private TouScreenView touScreenView;
    private List<SimplePlayInfo> simplePlayInfoList;
    private OnOrientationChangeListener orientationChangeListener;
    private String TAG = getClass().getName();
    /**
     * Every constructor runs the same initVideoView, so a view inflated from XML gets the same
     * player and overlays as one built in code.
     */
    public AliYunVodPlayerSingleView(Context context) {
        super(context);
        initVideoView();
    }

    public AliYunVodPlayerSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public AliYunVodPlayerSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    /**
     * 初始化控件项
     */
    private void initVideoView() {
        // The surface is added first so it sits beneath every overlay. It must also exist before
        // initAliVcPlayer, which binds the player to its holder.
        initSurfaceView();
        //初始化播放器
        initAliVcPlayer();
        initCoverView();
        initGestureView();
        initQualityView();
        initControlView();
        initSpeedView();
        initGuideView();
        initShareView();
        initTouPingView();
        // The tips overlay is added after the other visible children, so its loading, error and
        // replay panels draw above them.
        initTipsView();
        //监听网络变化
        initNetWatchdog();
        initOrientationWatchdog();
        // The gesture dialog manager is only created for an Activity context. Without it, swipe
        // seeking, brightness and volume gestures do nothing, because each checks for the manager
        // first.
        initGestureDialogManager();
        //初始状态下要隐藏手势
        hideGestureAndControlViews();
    }



    /**
     * Maps the control-bar speed value to a rate, stores it in currentSpeed and applies it to the
     * player, which must not have been released. A value that matches no branch keeps the previous
     * currentSpeed and applies it again.
     */
    public void changeSpeed(SpeedValue speedValue) {
        if (speedValue == SpeedValue.One) {
            currentSpeed = 1;
        } else if (speedValue == SpeedValue.OneQuartern) {
            currentSpeed = 1.25f;
        } else if (speedValue == SpeedValue.OneHalf) {
            currentSpeed = 1.5f;
        } else if (speedValue == SpeedValue.Twice) {
            currentSpeed = 2.0f;
        }
        mAliyunVodPlayer.setSpeed(currentSpeed);
    }

    public OrientationWatchDog.OnOrientationListener getOnOrientationListener() {
        return onOrientationListener;
    }

    public void setOnOrientationListener(OrientationWatchDog.OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    /**
     * Only records the value. Unlike changeSpeed, it does not pass it to the player.
     */
    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public void setShouldPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
        if (shouldPlay) {
            reTryTime = 1;
        } else {
            reTryTime = 5;
        }
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     * Stores the value and passes it unchanged to the player, which must not have been released.
     * The swipe handler instead keeps a 0 to 100 figure and gives the player a hundredth of it.
     */
    public void setCurrentVolume(float currentVolume) {
        this.currentVolume = currentVolume;
        mAliyunVodPlayer.setVolume(currentVolume);
    }

    /**
     * Reads the live player volume rather than the currentVolume field. Returns 0 after release.
     */
    public float getCurrentVolume() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getVolume();
        }
        return 0.0f;
    }

    public List<SimplePlayInfo> getSimplePlayInfoList() {
        return simplePlayInfoList;
    }

    /**
     * The list must not be null or empty, because its first entry becomes the casting URL and the
     * definition shown. Registering this view with TpManager and marking the content as not live
     * lets the casting controls act on it. changeTpQuality later cycles through the same list.
     */
    public void setSimplePlayInfoList(List<SimplePlayInfo> simplePlayInfoList) {
        this.simplePlayInfoList = simplePlayInfoList;
        TpManager.getInstance().setCurrentUrl(simplePlayInfoList.get(0).getPlayURL());
        TpManager.getInstance().setView(this);
        TpManager.getInstance().setLiveVideo(false);
        if (touScreenView != null) {
            touScreenView.changeTpQuality(simplePlayInfoList.get(0).getDefinition());
        }
    }

    private void hideGestureAndControlViews() {
        if (mGestureView != null) {
            mGestureView.hide(ViewAction.HideType.Normal);
        }
        if (mControlView != null) {
            mControlView.hide(ViewAction.HideType.Normal);
        }
    }

    /**
     * The change listener holds the view weakly, while the connected listener is an inner class
     * that relays to mNetConnectedListener. Watching only begins when onResume or resume calls
     * startWatch.
     */
    private void initNetWatchdog() {
        Context context = getContext();
        mNetWatchdog = new NetWatchdog(context);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }

    /**
     * 网络断开
     */
    private void onNetDisconnected() {
    }
    /**
     * 4g转wifi
     */
    private void on4GToWifi() {
        // An error overlay stays visible on a switch to Wi-Fi. Otherwise only the network-error
        // tip is hidden.
        if (mTipsView.isErrorShow()){
            return;
        }
        if (mTipsView != null) {
            mTipsView.hideNetErrorTipView();
        }
    }

    /**
     * This runs from the constructors, when onOrientationListener is still null, so the internal
     * weakly referenced listener is the one installed. Watching starts at once.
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
     * Holds the view weakly so the watchdog does not keep it, or its Activity, reachable. Events
     * that arrive after the view is collected are dropped.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {
        private WeakReference<AliYunVodPlayerSingleView> playerViewWeakReference;
        public InnerOrientationListener(AliYunVodPlayerSingleView playerView) {
            playerViewWeakReference = new WeakReference<AliYunVodPlayerSingleView>(playerView);
        }
        @Override
        public void changedToLandScape(boolean hasChanged) {
            AliYunVodPlayerSingleView playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToLandScape(hasChanged);
            }
        }
        @Override
        public void changedToPortrait(boolean hasChanged) {
            AliYunVodPlayerSingleView playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToPortrait(hasChanged);
            }
        }
    }


    /**
     * 切换到横屏
     */
    private void changedToLandScape(boolean hasChanged) {
        // Ignores callbacks where the orientation did not actually change. From Small it switches
        // to Full through changeScreenMode, so the Activity then follows the sensor. In Full the
        // mode stays as it is, but the listener is still told the resulting mode.
        if (!hasChanged) {
            return;
        }
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
            changeScreenMode(AliyunScreenMode.Full);
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(hasChanged, mCurrentScreenMode);
        }
    }

    /**
     * 切换到竖屏
     */
    private void changedToPortrait(boolean hasChanged) {
        // While the lock button is on, rotating to portrait changes nothing and notifies no one.
        // Otherwise, only a real change while in Full drops the view to Small.
        if (isLocked) {
            return;
        }
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
            if (hasChanged) {
                changeScreenMode(AliyunScreenMode.Small);
            }
        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(hasChanged, mCurrentScreenMode);
        }
    }

    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {
        private WeakReference<AliYunVodPlayerSingleView> viewWeakReference;

        public MyNetChangeListener(AliYunVodPlayerSingleView view) {
            viewWeakReference = new WeakReference<AliYunVodPlayerSingleView>(view);
        }

        @Override
        public void onWifiTo4G() {
            AliYunVodPlayerSingleView videoView = viewWeakReference.get();
            Logger.e("onWifiTo4G");
            if (videoView != null) {
                //非下载
                if (!videoView.isHaveDownload) {
                    videoView.showNetChangeView();
                }
            }
        }

        @Override
        public void on4GToWifi() {
            Logger.e("on4GToWifi");
            AliYunVodPlayerSingleView videoView = viewWeakReference.get();
            if (videoView != null) {
                videoView.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            AliYunVodPlayerSingleView videoView = viewWeakReference.get();
            if (videoView != null) {
                videoView.onNetDisconnected();
            }
        }
    }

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
                // Continuing after a tip depends on the state. In prepared (2) or paused (4), the
                // stored source is prepared again, and the auth source wins over the URL source.
                // In any other state start() runs, and start() itself only calls the player in
                // states 2 and 4.
                mTipsView.hideAll();
                if ((mPlayerState == 4 || mPlayerState == 2)) {
                    if (mAliyunPlayAuth != null) {
                        prepareAuth(mAliyunPlayAuth);
                    } else if (mAliyunLocalSource != null) {
                        prepareLocalSource(mAliyunLocalSource);
                    }
                } else {
                    start();
                }
            }

            @Override
            public void onStopPlay() {
                mTipsView.hideNetChangeTipView();
            }

            @Override
            public void onRetryPlay() {
                reTry();
            }

            @Override
            public void onReplay() {
                rePlay();
            }

            @Override
            public void onReplyClick(int postion) {
                // Share taps on the replay panel are forwarded with the position that was tapped.
                if (comlpeteViewClickListener != null) {
                    comlpeteViewClickListener.clickCompleteShare(postion);
                }
            }
        });
        addSubView(mTipsView);
    }

    /**
     * Created hidden; showTouPingView reveals it. Its callbacks control casting through the
     * TpManager singleton rather than through the local player.
     */
    private void initTouPingView() {
        if (touScreenView == null) {
            touScreenView = new TouScreenView(getContext());
            touScreenView.setVisibility(GONE);
            addSubView(touScreenView);
        }
        touScreenView.setTpControlInterface(new TouScreenView.TpControlInterface() {
            @Override
            public void clickBack() {
                // Same back behaviour as the control bar: leave full screen after clearing the
                // lock, or finish the Activity when the view is already small.
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    resetLock();
                    changeScreenModeClick(AliyunScreenMode.Small);
                    if (onOrientationListener != null) {
                        onOrientationListener.changedToPortrait(true);
                    }
                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }

            @Override
            public void clickPauseOrPlay(boolean isPause) {
                if (isPause) {
                    //这里要暂停播放
                    touScreenView.setmPlayState(TouScreenView.PlayState.NotPlaying);
                    TpManager.getInstance().pauseTp();
                } else {
                    //这里要开始播放
                    touScreenView.setmPlayState(TouScreenView.PlayState.Playing);
                    TpManager.getInstance().resumeTp();
                }
            }

            @Override
            public void onSeekStart() {
                // inSeek is held true while the casting seek bar is dragged.
                inSeek = true;
            }

            @Override
            public void seekEnd(int position) {
                touScreenView.setmVideoPosition(position);
                // The casting seek bar works in milliseconds, while TpManager.seekTo receives
                // whole seconds: 95500 becomes 95.
                TpManager.getInstance().seekTo(position / 1000);
                inSeek = false;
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
                // With no list, or a single entry, there is nothing to cycle through.
                if (CollectionsTool.isEmpty(simplePlayInfoList) || simplePlayInfoList.size() == 1) {
                    return;
                }
                // Finds the entry whose definition matches the one shown and moves to the next
                // one, wrapping at the end. With three entries, a match at index 2 goes to index 0
                // and a match at index 0 goes to index 1. handConnectMessage is sent only after
                // TpManager holds the new URL. If no entry matches, nothing happens.
                for (int i = 0; i < simplePlayInfoList.size(); i++) {
                    if (definition.equals(simplePlayInfoList.get(i).getDefinition())) {
                        //切换到下一个清晰度，最后一个则回到第一个
                        int currentPlayIndex;
                        if (i == simplePlayInfoList.size() - 1) {
                            currentPlayIndex = 0;
                        } else {
                            currentPlayIndex = i + 1;
                        }
                        TpManager.getInstance().setCurrentUrl(simplePlayInfoList.get(currentPlayIndex).getPlayURL());
                        TpManager.getInstance().setLiveVideo(false);
                        if (touScreenView!=null){
                            touScreenView.changeTpQuality(simplePlayInfoList.get(currentPlayIndex).getDefinition());
                        }
                        TpManager.getInstance().handConnectMessage();
                        return;
                    }
                }
            }
        });

    }

    /**
     * tips点击重试回调
     */
    public void reTry() {
        isCompleted = false;
        inSeek = false;
        // The position is read before mControlView.reset() and written back after it, so both the
        // bar and the seek below use the position from before the error.
        int currentPosition = mControlView.getVideoPosition();
        VcPlayerLog.d(TAG," currentPosition = " + currentPosition);
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControlView != null) {
            mControlView.reset();
            mControlView.setVideoPosition(currentPosition);
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        if (mAliyunVodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }
            // prepare() is called without setting a new data source, and the seek to the saved
            // position follows at once through isAutoAccurate.
            mAliyunVodPlayer.prepare();
            //重试时跳回之前的播放位置
            isAutoAccurate(currentPosition);
        }
    }

    /**
     * tips点击重播回调
     */
    public void rePlay() {
        isCompleted = false;
        inSeek = false;
        if (mTipsView != null) {
            mTipsView.hideAll();
            // Replaces the touch-swallowing listener that the completion handler installs. This
            // one returns false, so touches reach the views under the overlay again.
            mTipsView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        if (mAliyunVodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }
            // Unlike reTry, no seek follows prepare().
            mAliyunVodPlayer.prepare();
        }
    }

    /**
     * Clears the completion and seek flags, hides every overlay and the share panel, then stops
     * the player. The stored source fields are untouched, which is why setAuthInfo and
     * setLocalSource call clearAllSource before it.
     */
    public void reset() {
        isCompleted = false;
        inSeek = false;
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        if (shareView != null) {
            shareView.hide();
        }
        stop();
    }

    /**
     * 初始化封面
     */
    private void initCoverView() {
        // Full-size and center-cropped. setCoverUri and setCoverResource show it when not playing,
        // and the first rendered frame hides it.
        mCoverView = new ImageView(getContext());
        mCoverView.setId(R.id.videoplayer_custom_id_min);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addSubView(mCoverView);
    }

    /**
     * 初始化控制栏
     */
    private void initControlView() {
        mControlView = new ControlView(getContext());
        addSubView(mControlView);
        // Added invisible, and hidden again at the end of initVideoView. start, onResume and a
        // single tap reveal it.
        mControlView.setVisibility(INVISIBLE);

        //开始与暂停
        mControlView.setOnPlayStateClickListener(new ControlView.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick() {
                switchPlayerState();
            }
        });

        mControlView.setOnSeekListener(new ControlView.OnSeekListener() {
            @Override
            public void onSeekEnd(int position) {
                mControlView.setVideoPosition(position);
                // After completion, the bar only moves. inSeek is cleared so it does not stay set.
                if (isCompleted) {
                    inSeek = false;
                    return;
                }
                // seekTo sets inSeek as well, and the seek-complete callback clears it.
                seekTo(position);
                inSeek = true;
            }

            @Override
            public void onSeekStart() {
                inSeek = true;
            }
        });

        //点击倍数播放
        mControlView.setOnMenuClickListener(new ControlView.OnMenuClickListener() {
            @Override
            public void onMenuClick() {
                Log.e("倍数点击了","111111111");
                if (mControlView != null) {
                    mControlView.hide(ViewAction.HideType.Normal);
                }
                // The control bar is hidden before the speed list opens. SpeedView's onHide shows
                // it again.
                mSpeedView.show(mCurrentScreenMode);
            }
        });

        //点击投屏
        mControlView.setOnTouPingClickListener(new ControlView.OnTouPingClickListener() {
            @Override
            public void onTouPingClick() {
                // Starting a cast is left to the host through the external click listener.
                if (onPlayerViewExternalClickListener != null) {
                    onPlayerViewExternalClickListener.onClick();
                }
            }
        });

        //画质切换
        mControlView.setOnQualityBtnClickListener(new ControlView.OnQualityBtnClickListener() {
            @Override
            public void onQualityBtnClick(View anchorView, List<QualityBean> qualityBeans, String curquality) {
                //点击清晰度按钮
                Log.e("清晰度按钮点击","mQualityView");
                // The bar hides while the quality picker is anchored to the tapped button.
                // onHideQualityView closes the picker.
                if (mControlView != null) {
                    mControlView.hide(ViewAction.HideType.Normal);
                }
                mQualityView.setQuality(qualityBeans, curquality);
                mQualityView.showAtTop(anchorView);
            }

            @Override
            public void onHideQualityView() {
                mQualityView.hide();
            }
        });

        mControlView.setOnScreenModeClickListener(new ControlView.OnScreenModeClickListener() {
            @Override
            public void onClick() {
                // Toggling screen mode: going to Small clears the lock and shows the more button,
                // while going to Full hides that button. changeScreenModeClick is used, so Full is
                // forced into landscape.
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    mControlView.showMoreButton();
                    resetLock();
                    changeScreenModeClick(AliyunScreenMode.Small);
                    if (onOrientationListener != null) {
                        onOrientationListener.changedToPortrait(true);
                    }
                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    mControlView.hideMoreButton();
                    changeScreenModeClick(AliyunScreenMode.Full);
                    if (onOrientationListener != null) {
                        onOrientationListener.changedToLandScape(true);
                    }
                }
            }
        });

        mControlView.setOnBackClickListener(new ControlView.OnBackClickListener() {
            @Override
            public void onClick() {
                // In Full, back clears the lock and drops to Small. In Small, it finishes the
                // hosting Activity, if there is one.
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    resetLock();
                    changeScreenModeClick(AliyunScreenMode.Small);
                    if (onOrientationListener != null) {
                        onOrientationListener.changedToPortrait(true);
                    }
                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    mControlView.hideMoreButton();
                }
            }
        });
        //显示更多（分享）面板
        mControlView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                if (mControlView != null) {
                    mControlView.hide(ViewAction.HideType.Normal);
                }
                showShareView();
            }
        });

        mControlView.setOnLockClickListener(new ControlView.OnLockClickListener() {
            @Override
            public void onLockClick() {
                refreshLockState();
            }
        });
        //跳转到上次播放位置
        mControlView.setOnLastTimeViewPlayClickListener(new ControlView.OnLastTimeViewPlayClickListener() {
            @Override
            public void seek2Time(Long timeSecond) {
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.seekTo(timeSecond);
                }
            }
        });

        //前进后退
        mControlView.setOnBackAndForwardClickListener(new ControlView.OnBackAndForwardClickListener() {
            @Override
            public void clickBack15s() {
                if (mAliyunVodPlayer!= null){
                    // Steps of 15000 ms from the last reported position. The player receives the
                    // sum as it is.
                    mAliyunVodPlayer.seekTo(getCurrentPosition()-15000);
                }
            }

            @Override
            public void clickForward15s() {
                if (mAliyunVodPlayer!= null){
                    mAliyunVodPlayer.seekTo(getCurrentPosition()+15000);
                }
            }
        });
    }

    /**
     * Toggles the lock button. Locking requests SCREEN_ORIENTATION_LOCKED, which freezes the
     * Activity in its current orientation, and makes changedToPortrait ignore rotations. Unlocking
     * goes through resetLock, which clears only the flag and icon; the requested orientation stays
     * until the next mode change sets a new one.
     */
    public void refreshLockState() {
        if (isLocked) {
            resetLock();
            return;
        }
        isLocked = true;
        if (mControlView != null) {
            mControlView.changeLockImg(isLocked);
        }
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    /**
     * The back and screen-mode handlers call this before dropping to Small.
     */
    public void resetLock() {
        isLocked = false;
        if (mControlView != null) {
            mControlView.changeLockImg(isLocked);
        }
    }


    /**
     * 初始化清晰度选择
     */
    private void initQualityView() {
        mQualityView = new QualityView(getContext());
        addSubView(mQualityView);
        mQualityView.setOnQualityClickListener(new QualityView.OnQualityClickListener() {
            @Override
            public void onQualityClick(QualityBean quality) {
                if (mTipsView != null) {
                    // The loading tip shown here is hidden by the track-changed success or failure
                    // callback.
                    mTipsView.showNetLoadingTipView();
                }
                mAliyunVodPlayer.selectTrack(quality.quId);
            }
        });
    }

    /**
     * 初始化倍数播放
     */
    private void initSpeedView() {
        mSpeedView = new SpeedView(getContext());
        // Added with wrap-content width, unlike the other full-size children.
        addSubViewWrapContent(mSpeedView);
        mSpeedView.setOnSpeedClickListener(new SpeedView.OnSpeedClickListener() {
            @Override
            public void onSpeedClick(SpeedView.SpeedValue value) {
                // Values that match no branch fall back to 1.0. Only the player and the picker are
                // updated here; currentSpeed is not.
                float speed = 1.0f;
                if (value == SpeedView.SpeedValue.DOUBLE) {
                    //2.0f
                    speed = 2.0f;
                } else if (value == SpeedView.SpeedValue.ONEHALF) {
                    //1.5f
                    speed = 1.5f;
                } else if (value == SpeedView.SpeedValue.ONEDOUBLEHALF) {
                    //1.25f
                    speed = 1.25f;
                } else if (value == SpeedView.SpeedValue.ONE) {
                    //1.0f
                    speed = 1f;
                } else if (value == SpeedView.SpeedValue.LASTHALF) {
                    //0.75f
                    speed = 0.75f;
                } else if (value == SpeedView.SpeedValue.HALF) {
                    //0.5f
                    speed = 0.5f;
                }
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setSpeed(speed);
                }
                mSpeedView.setSpeed(value);
            }

            @Override
            public void onHide() {
                if (mControlView != null) {
                    mControlView.show();
                }
            }
        });
    }

    private void initGuideView() {
        mGuideView = new GuideView(getContext());
        addSubView(mGuideView);
    }

    private void initShareView() {
        shareView = new ShareView(getContext());
        addSubView(shareView);
        shareView.setShareViewClickListener(new ShareView.ShareViewClickListener() {
            @Override
            public void shareClickIndex(int position) {
                if (mOutClickShareListener != null) {
                    mOutClickShareListener.clickShare(position);
                }
            }
        });
    }

    /**
     * 开始暂停回调
     */
    private void switchPlayerState() {
        // In other states, such as 0 before preparing or 5 after a stop, neither branch runs.
        if (mPlayerState == 3) { // 当前正在播放，需要暂停
            pause();
        } else if (mPlayerState == 4 || mPlayerState == 2) { // 暂停或已准备状态则播放
            start();
        }
        if (onPlayStateBtnClickListener != null) {
            // Reports mPlayerState as it is right after the call. pause and start do not change
            // it; it only moves when the player's state callback arrives.
            onPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
        }
    }

    /**
     * 手势控制各种回调
     */
    private void initGestureView() {
        mGestureView = new GestureView(getContext());
        addSubView(mGestureView);
        mGestureView.setOnGestureListener(new GestureView.GestureListener() {

            @Override
            public void onHorizontalDistance(float firstTouchX, float usX) {
                //投屏界面显示时不处理
                if (isTouPingShowing()) {
                    return;
                }
                long duration = mAliyunVodPlayer.getDuration();
                long currentP = mCurrentPosition;
                int targetPosition = 0;
                // Outside the prepared, playing and paused states, the target stays 0. The offset
                // scales finger travel to the whole duration. On a 1000 px wide view, a 200 px
                // swipe over a 45-minute (2,700,000 ms) video gives 540,000 ms before
                // getTargetPosition damps it.
                if (mPlayerState == 2 ||
                        mPlayerState == 4 ||
                        mPlayerState == 3) {
                    long offset = (long) (usX - firstTouchX) * duration / getWidth();
                    targetPosition = getTargetPosition(duration, currentP, offset);

                }
                // Only the seek bar and the casting bar move here; the real seek happens in
                // onGestureEnd. inSeek keeps progress callbacks from overwriting the dragged
                // position in the meantime.
                if (mGestureDialogManager != null) {
                    inSeek = true;
                    mControlView.setVideoPosition(targetPosition);
                    touScreenView.setmVideoPosition(targetPosition);
                }
            }

            @Override
            public void onLeftVerticalDistance(float firstTouchY, float usY) {
                //手势左侧滑动回调
                if (isTouPingShowing()) {
                    return;
                }
                // Finger travel as a percentage of view height: 150 px on a 600 px view is 25. The
                // dialog manager turns it into the brightness value that is then reported, stored
                // and applied.
                float value = (usY - firstTouchY) * 100 / getHeight();
                int brightness = (int) value;
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showBrightnessDialog(AliYunVodPlayerSingleView.this);
                    int secBright = mGestureDialogManager.updateBrightnessDialog(brightness);
                    if (mOnScreenBrightnessListener != null) {
                        mOnScreenBrightnessListener.onScreenBrightness(secBright);
                    }
                    mScreenBrightness = secBright;
                    //调整当前窗口亮度
                    changeAppBrightness(mScreenBrightness);
                }
            }

            @Override
            public void onRightVerticalDistance(float firstTouchY, float usY) {
                //手势右侧滑动回调
                if (isTouPingShowing()) {
                    return;
                }
                // The dialog starts from the player volume scaled to 0 to 100. The value it
                // returns is kept in currentVolume on that scale and divided by 100 for the
                // player, so 60 becomes 0.6.
                float originVolume = mAliyunVodPlayer.getVolume();
                float value = (usY - firstTouchY) * 100 / getHeight();
                int volume = (int) value;
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showVolumeDialog(AliYunVodPlayerSingleView.this, (int) (originVolume * 100));
                    float secVolume = mGestureDialogManager.updateVolumeDialog(volume);
                    currentVolume = secVolume;
                    mAliyunVodPlayer.setVolume(secVolume / 100);
                }
            }

            @Override
            public void onGestureEnd() {
                if (isTouPingShowing()) {
                    return;
                }

                //手滑动结束回调
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.dismissBrightnessDialog();
                    mGestureDialogManager.dismissVolumeDialog();
                    // A pending swipe seek is committed from the seek bar's position. A position
                    // at or past the end is pulled back 1000 ms, so 60000 on a 60000 ms video
                    // becomes 59000. A negative result, which any video shorter than a second
                    // gives, cancels the seek and clears inSeek.
                    if (inSeek) {
                        int position = mControlView.getVideoPosition();
                        if (position >= mAliyunVodPlayer.getDuration()) {
                            position = (int) (mAliyunVodPlayer.getDuration() - 1000);
                        }
                        if (position >= 0) {
                            seekTo(position);
                        } else {
                            inSeek = false;
                        }
                    }
                }
            }

            @Override
            public void onSingleTap() {
                //单击屏幕隐藏显示控制面板
                if (mControlView != null) {
                    // Single tap toggles the control bar. Unlike the other gestures, it also works
                    // while the casting panel is showing.
                    if (mControlView.getVisibility() != View.VISIBLE) {
                        mControlView.show();
                    } else {
                        mControlView.hide(ViewAction.HideType.Normal);
                    }
                }
            }

            @Override
            public void onDoubleTap() {
                //双击屏幕切换播放状态
                if (isTouPingShowing()) {
                    return;
                }
                switchPlayerState();
            }
        });
    }

    /**
     * Changes only this Activity window's brightness; the context must be an Activity, or the cast
     * throws. -1 restores the system default (BRIGHTNESS_OVERRIDE_NONE). Other values are read on
     * a 0 to 255 scale, with anything at or below 0 raised to 1: 128 gives about 0.50, and 0 gives
     * 1/255.
     */
    public void changeAppBrightness(int brightness) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = -1.0f;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = (brightness * 1f) / 255;
        }
        window.setAttributes(lp);
    }

    private void initSurfaceView() {
        // The SurfaceView, like the player, is built from the application context.
        mSurfaceView = new SurfaceView(getContext().getApplicationContext());
        addSubView(mSurfaceView);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG," surfaceCreated = surfaceHolder = " + surfaceHolder);
                if (mAliyunVodPlayer != null) {
                    // The player is bound to each newly created surface and asked to redraw.
                    mAliyunVodPlayer.setDisplay(surfaceHolder);
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                VcPlayerLog.d(TAG," surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + width + " , height = " + height);
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG," surfaceDestroyed = surfaceHolder = " + surfaceHolder );
                if (mAliyunVodPlayer != null) {
                    // Detaching here keeps the player off a destroyed surface. surfaceCreated
                    // attaches it again.
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
    }

    /**
     * 初始化播放器
     */
    private void initAliVcPlayer() {
        // The application context keeps the player from referencing the Activity.
        Context applicationContext = getContext().getApplicationContext();
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(applicationContext);
        //设置缓存
        CacheConfig config = new CacheConfig();
        // Disk cache is switched on, with a duration limit of 100 s and a size limit of 1000 MB,
        // in the directory VideoPlayerManager supplies.
        config.mEnable = true;
        config.mMaxDurationS = 100;
        config.mDir = VideoPlayerManager.getInstance().getVideoCacheDir();
        config.mMaxSizeMB = 1000;
        mAliyunVodPlayer.setCacheConfig(config);
        //播放器配置
        PlayerConfig playerConfig = mAliyunVodPlayer.getConfig();
        //最大缓冲区时长(单位ms)
        playerConfig.mMaxBufferDuration = 50000;
        //高缓冲时长
        playerConfig.mHighBufferDuration = 3000;
        //起播缓冲区时长
        playerConfig.mStartBufferDuration = 500;
        //最大延迟
        playerConfig.mMaxDelayTime = 5000;
        //网络超时时间
        playerConfig.mNetworkTimeout = 5000;
        //最大重试次数
        playerConfig.mNetworkRetryCount = 2;
        // The config is read from the player, edited and written back. Times are in milliseconds:
        // play starts after 500 ms of buffer, with a 3000 ms high mark, a 50000 ms cap, a 5000 ms
        // network timeout and two retries.
        mAliyunVodPlayer.setConfig(playerConfig);
        //日志
        mAliyunVodPlayer.enableLog(false);
        //基础的监听
        //准备完成
        mAliyunVodPlayer.setOnPreparedListener(new VideoPlayerPreparedListener(this));
        //发生错误
        mAliyunVodPlayer.setOnErrorListener(new VideoPlayerErrorListener(this));
        //加载回调
        mAliyunVodPlayer.setOnLoadingStatusListener(new VideoPlayerLoadingStatusListener(this));
        //播放状态变化
        mAliyunVodPlayer.setOnStateChangedListener(new VideoPlayerStateChangedListener(this));
        //播放完成
        mAliyunVodPlayer.setOnCompletionListener(new VideoPlayerCompletionListener(this));
        //播放信息，包括播放进度，缓冲进度
        mAliyunVodPlayer.setOnInfoListener(new VideoPlayerInfoListener(this));
        //当前视频帧开始渲染回调
        mAliyunVodPlayer.setOnRenderingStartListener(new VideoPlayerRenderingStartListener(this));
        //播放过程中音轨切换事件回调
        mAliyunVodPlayer.setOnTrackChangedListener(new VideoPlayerTrackChangedListener(this));
        //seek完成事件回调
        mAliyunVodPlayer.setOnSeekCompleteListener(new VideoPlayerOnSeekCompleteListener(this));
        //回调播放过程中的SEI数据
        mAliyunVodPlayer.setOnSeiDataListener(new VideoPlayerOnSeiDataListener(this));
        // Ends a seek: clears inSeek, which gates position updates on the bar, then notifies the
        // outer seek listener.
        mAliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                //seek完成事件回调
                inSeek = false;
                if (null != mOuterSeekCompleteListener) {
                    mOuterSeekCompleteListener.onSeekComplete();
                }
            }
        });
        //将播放器和SurfaceView画面进行绑定
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    /**
     * Each static listener below holds the view through a WeakReference, so the player's callbacks
     * do not keep it alive, and drops events once the view is gone.
     */
    public static class VideoPlayerPreparedListener implements IPlayer.OnPreparedListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerPreparedListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onPrepared() {
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerPrepared();
            }
        }
    }

    /**
     * Logs the code, message and extra before handing the error to sourceVideoPlayerError.
     */
    private static class VideoPlayerErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerErrorListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            //发生错误
            Logger.e("播放错误" + errorInfo.getExtra() + "--" + errorInfo.getMsg() + "---" + errorInfo.getCode());
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerError(errorInfo);
            }
        }
    }

    /**
     * Maps the player's loading begin, progress and end onto the buffering tip. The float progress
     * argument is ignored.
     */
    private static class VideoPlayerLoadingStatusListener implements IPlayer.OnLoadingStatusListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerLoadingStatusListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onLoadingBegin() {
            //拉流开始加载
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float p) {
            //拉流加载进度
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerLoadingProgress(percent);
            }
        }

        @Override
        public void onLoadingEnd() {
            //拉流成功
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerLoadingEnd();
            }
        }
    }

    /**
     * The raw state int is passed on unchanged and becomes mPlayerState.
     */
    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerStateChangedListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onStateChanged(int newState) {
            //播放状态变化
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerStateChanged(newState);
            }
        }
    }

    /**
     * Routes to sourceVideoPlayerCompletion, which is public and can also be called directly.
     */
    private static class VideoPlayerCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerCompletionListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onCompletion() {
            //播放完成
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerCompletion();
            }
        }
    }

    /**
     * Carries position, buffer and autoplay info to sourceVideoPlayerInfo.
     */
    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerInfoListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            //播放信息
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerInfo(infoBean);
            }
        }
    }

    /**
     * First-frame rendering goes to sourceVideoPlayerOnVideoRenderingStart, which hides the cover.
     */
    private static class VideoPlayerRenderingStartListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerRenderingStartListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onRenderingStart() {
            //当前视频帧开始渲染回调
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerOnVideoRenderingStart();
            }
        }
    }

    /**
     * Success and failure of a track switch are routed separately. Both end the loading tip that a
     * quality pick shows.
     */
    private static class VideoPlayerTrackChangedListener implements IPlayer.OnTrackChangedListener {


        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerTrackChangedListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            //播放过程中音轨切换事件回调
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerTrackInfoChangedSuccess(trackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            //播放过程中音轨切换事件回调
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerTrackInfoChangedFail(trackInfo, errorInfo);
            }
        }
    }

    /**
     * 网络监听
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {

        /**
         * The argument is ignored; as a non-static inner class, it reaches the enclosing view
         * directly.
         */
        public MyNetConnectedListener(AliYunVodPlayerSingleView aliyunVodPlayerSampleView) {

        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            // Reports are only passed on; nothing here changes playback.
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

    /**
     * 加载结束后，若之前收到暂停意图则停止
     */
    private static class VodPlayerLoadEndHandler extends Handler {
        /**
         * Set by message 0, and consumed by the next message 1, which calls onStop once and clears
         * it.
         */
        private boolean intentPause;
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VodPlayerLoadEndHandler(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Message 1 arrives after every load end, so a pause intent recorded mid-load takes
            // effect when loading finishes. Without a recorded intent, message 1 does nothing.
            if (message.what == 0) {
                intentPause = true;
            }
            if (message.what == 1) {
                if (intentPause) {
                    AliYunVodPlayerSingleView videoView = weakReference.get();
                    if (videoView != null) {
                        videoView.onStop();
                        intentPause = false;
                    }
                }
            }
        }
    }

    /**
     * SEI payloads go to mOutSeiDataListener when one is set.
     */
    private static class VideoPlayerOnSeiDataListener implements IPlayer.OnSeiDataListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerOnSeiDataListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onSeiData(int type, byte[] data) {
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerSeiData(type, data);
            }
        }
    }

    /**
     * Routes to sourceVideoPlayerSeekComplete, which clears inSeek and notifies the outer seek
     * listener.
     */
    private static class VideoPlayerOnSeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        private WeakReference<AliYunVodPlayerSingleView> weakReference;

        public VideoPlayerOnSeekCompleteListener(AliYunVodPlayerSingleView player) {
            weakReference = new WeakReference<AliYunVodPlayerSingleView>(player);
        }

        @Override
        public void onSeekComplete() {
            //seek完成事件回调
            AliYunVodPlayerSingleView videoView = weakReference.get();
            if (videoView != null) {
                videoView.sourceVideoPlayerSeekComplete();
            }
        }
    }

    /**
     * 关于标题的获取
     *
     * @param videoTitle 视频标题
     * @return 视频标题
     */
    private String getTitle(String videoTitle) {
        // Prefers the URL source's title, then the auth source's title, and falls back to the
        // argument when the chosen one is empty.
        String playTitle = videoTitle;
        if (mAliyunLocalSource != null) {
            playTitle = mAliyunLocalSource.getTitle();
        } else if (mAliyunPlayAuth != null) {
            playTitle = mAliyunPlayAuth.getTitle();
        }
        if (TextUtils.isEmpty(playTitle)) {
            playTitle = videoTitle;
        }
        return playTitle;
    }

    /**
     * 获取封面
     *
     * @param localCoverPath 封面本地路径
     * @return 封面
     */
    private String getPostUrl(String localCoverPath) {
        // Only a URL source supplies its own cover path. For an auth source, no source, or an
        // empty path, the argument is returned.
        String postUrl = localCoverPath;
        if (mAliyunLocalSource != null) {
            postUrl = mAliyunLocalSource.getCoverPath();
        } else if (mAliyunPlayAuth != null) {
            postUrl = localCoverPath;
        }
        if (TextUtils.isEmpty(postUrl)) {
            postUrl = localCoverPath;
        }
        return postUrl;
    }

    /**
     * 是否是url方式
     *
     * @return true表示是url播放
     */
    private boolean isUrlSource() {
        //使用PlayParameter判断
        if ("vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            return false;
        }
        // Decided from the static PlayParameter values, not from the source actually set. vidsts
        // is never a URL; otherwise a URL with a scheme such as http counts and a bare path does
        // not.
        String scheme = Uri.parse(PlayParameter.PLAY_PARAM_URL).getScheme();
        return scheme != null;
    }

    public int getBufferPercentage() {
        return mAliyunVodPlayer != null ? mCurrentBufferPercentage : 0;
    }

    public int getDuration() {
        // Cast to int, so a duration beyond Integer.MAX_VALUE milliseconds would wrap.
        return mAliyunVodPlayer != null ? (int) mAliyunVodPlayer.getDuration() : 0;
    }

    public long getMaxTime() {
        if (mAliyunVodPlayer != null) {
            Logger.e("总时长==" + mAliyunVodPlayer.getDuration());
            return mAliyunVodPlayer.getDuration();
        }
        return 0L;
    }

    public void showErrorTipView(int code, String title, String msg) {
        //停止加载
        pause();
        stop();
        mControlView.setPlayState(ControlView.PlayState.NotPlaying);
        if (mTipsView != null) {
            mGestureView.hide(ViewAction.HideType.End);
            mControlView.hide(ViewAction.HideType.End);
            mCoverView.setVisibility(View.GONE);
            if (whenErrorShouldShowBackView) {
                mTipsView.showBackView();
                // The error panel's back button leaves full screen after unlocking, or finishes
                // the Activity from small mode.
                mTipsView.getLoadingBackView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCurrentScreenMode == AliyunScreenMode.Full) {
                            resetLock();
                            changeScreenModeClick(AliyunScreenMode.Small);
                            if (onOrientationListener != null) {
                                onOrientationListener.changedToPortrait(true);
                            }
                        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                            Context context = getContext();
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }
                    }
                });
            }
            mTipsView.showErrorTipView(code, title, msg);
        }
    }

    private void hideErrorTipView() {
        if (mTipsView != null) {
            mTipsView.hideErrorTipView();
        }
    }

    /**
     * 添加相对布局子项
     *
     * @param view 控件
     */
    private void addSubView(View view) {
        // Every child added this way fills the whole player. Only the speed picker uses the
        // wrap-content variant below.
        addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 添加相对布局子项
     *
     * @param view 控件
     */
    private void addSubViewWrapContent(View view) {
        addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 通过代码方式改变屏幕模式
     *
     * @param screenMode 屏幕模式
     */
    public void changeScreenMode(AliyunScreenMode screenMode) {
        // Used for sensor-driven, back-key and resume changes. Full requests
        // SCREEN_ORIENTATION_SENSOR, so the Activity follows the device in any orientation; Small
        // forces portrait and closes the speed picker. Without an Activity context, only the child
        // views are updated. Moving to Small also hides the share panel.
        this.mControlView.hide(ViewAction.HideType.Normal);
        if (screenMode != this.mCurrentScreenMode) {
            this.mCurrentScreenMode = screenMode;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            if (screenMode == AliyunScreenMode.Full) {
                Logger.e("切换到横屏");
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else if (screenMode == AliyunScreenMode.Small) {
                if (mSpeedView != null) {
                    mSpeedView.hide();
                }
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (mSpeedView != null) {
            mSpeedView.setScreenMode(screenMode);
        }
        mGuideView.setScreenMode(screenMode);
        if (screenMode == AliyunScreenMode.Small) {
            if (shareView != null) {
                shareView.hide();
            }
        }
        if (mControlView != null) {
            mControlView.setScreenModeStatus(screenMode);
        }
        if (touScreenView != null) {
            touScreenView.setmAliyunScreenMode(screenMode);
        }
    }

    /**
     * Button-driven counterpart of changeScreenMode. Full requests
     * SCREEN_ORIENTATION_SENSOR_LANDSCAPE, so the choice stays landscape even if the device is
     * held upright. The child updates match, in a different order.
     */
    public void changeScreenModeClick(AliyunScreenMode screenMode) {
        this.mControlView.hide(ViewAction.HideType.Normal);
        if (screenMode != this.mCurrentScreenMode) {
            this.mCurrentScreenMode = screenMode;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            if (screenMode == AliyunScreenMode.Full) {
                Logger.e("切换到横屏");
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (screenMode == AliyunScreenMode.Small) {
                if (mSpeedView != null) {
                    mSpeedView.hide();
                }
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        if (mControlView != null) {
            mControlView.setScreenModeStatus(screenMode);
        }

        if (mSpeedView != null) {
            mSpeedView.setScreenMode(screenMode);
        }
        if (touScreenView != null) {
            touScreenView.setmAliyunScreenMode(screenMode);
        }
        mGuideView.setScreenMode(screenMode);
        if (screenMode == AliyunScreenMode.Small) {
            if (shareView != null) {
                shareView.hide();
            }
        }
    }

    /**
     * 获取当前屏幕模式
     *
     * @return 屏幕模式
     */
    public AliyunScreenMode getScreenMode() {
        return mCurrentScreenMode;
    }

    /**
     * 准备
     *
     * @param listener 监听器
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOutPreparedListener = listener;
    }

    /**
     * 错误
     *
     * @param listener 监听器
     */
    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOutErrorListener = listener;
    }

    /**
     * 信息
     *
     * @param listener 监听器
     */
    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mOutInfoListener = listener;
    }

    /**
     * 播放完成
     *
     * @param listener 监听器
     */
    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOutCompletionListener = listener;
    }

    /**
     * 切换清晰度
     *
     * @param listener 监听器
     */
    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        mOutChangeQualityListener = listener;
    }

    /**
     * 自动播放接口
     *
     * @param listener 监听器
     */
    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        mOutAutoPlayListener = listener;
    }

    /**
     * 超时鉴权错误
     *
     * @param listener 监听器
     */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOutTimeExpiredErrorListener = listener;
    }

    /**
     * 首帧显示
     *
     * @param listener 监听器
     */
    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOutFirstFrameStartListener = listener;
    }

    /**
     * seek完成
     *
     * @param listener 监听器
     */
    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        mOuterSeekCompleteListener = listener;
    }

    /**
     * 停止事件
     *
     * @param listener 监听器
     */
    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }


    /**
     * 加载状态监听，会替换内部的加载监听
     *
     * @param listener 监听器
     */
    public void setOnLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        // With the internal listener replaced, the buffering tip, hasLoadEnd and the load-end
        // pause handling no longer run.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setOnLoadingStatusListener(listener);
        }
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        // Passed straight to the player; no internal listener is replaced.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setOnVideoSizeChangedListener(listener);
        }
    }

    /**
     * 设置鉴权信息
     *
     * @param vidAuth 播放凭证
     */
    public void setAuthInfo(VidAuth vidAuth) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // Old sources are cleared and the player stopped before the new credential is stored, so
        // the retry and continue paths only see this one.
        clearAllSource();
        reset();
        // Quality is fixed to LD, with force off, before preparing.
        vidAuth.setQuality("LD", false);
        mAliyunPlayAuth = vidAuth;
        if (mControlView != null) {
            mControlView.setForceQuality(vidAuth.isForceQuality());
        }
        // The mobile-data notice fires only on 4G, when SharedPreferenceUtil allows it and the
        // content is not downloaded. It does not hold back preparing.
        if ((NetWatchdog.is4GConnected(getContext()) &&
                SharedPreferenceUtil.shouldContinueOrShow4GDialog()) && !isHaveDownload) {
            showNetChangeView();
        }
        prepareAuth(mAliyunPlayAuth);
    }

    private void showNetChangeView() {
        // Only a toast and a preference write; playback goes on either way.
        ToastUtils.showMessageShort(getContext().getString(R.string.wifito4g_toast));
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_SHOW", "2");
    }

    /**
     * 准备播放器资源
     *
     * @param auth 鉴权信息
     */
    private void prepareAuth(VidAuth auth) {
        if (mTipsView != null) {
            // sourceVideoPlayerPrepared hides this loading tip. The bar and picker are marked
            // non-MTS before the source is set and prepared.
            mTipsView.showNetLoadingTipView();
        }
        if (mControlView != null) {
            mControlView.setIsMtsSource(false);
        }
        if (mQualityView != null) {
            mQualityView.setIsMtsSource(false);
        }
        mAliyunVodPlayer.setDataSource(auth);
        mAliyunVodPlayer.prepare();
    }


    private void clearAllSource() {
        mAliyunPlayAuth = null;
        mAliyunLocalSource = null;
    }

    public void setLocalSource(UrlSource urlSource) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        mAliyunLocalSource = urlSource;
        if (mControlView != null) {
            // URL sources always force quality.
            mControlView.setForceQuality(true);
        }
        if ((NetWatchdog.is4GConnected(getContext()) &&
                SharedPreferenceUtil.shouldContinueOrShow4GDialog()) && !isHaveDownload) {
            showNetChangeView();
        }
        prepareLocalSource(urlSource);
    }

    /**
     * 准备播放器资源
     *
     * @param source 播放器资源
     */
    private void prepareLocalSource(UrlSource source) {
        if (mControlView != null) {
            mControlView.setForceQuality(true);
        }
        if (mControlView != null) {
            mControlView.setIsMtsSource(false);
        }
        if (mQualityView != null) {
            mQualityView.setIsMtsSource(false);
        }


        // Autoplay is switched on here, so the player starts once prepared without a start() call.
        // prepareAuth does not set it.
        mAliyunVodPlayer.setAutoPlay(true);
        mAliyunVodPlayer.setDataSource(source);
        mAliyunVodPlayer.prepare();
    }

    /**
     * 设置封面地址
     *
     * @param url 封面地址
     */
    public void setCoverUri(String url) {
        Log.e("uri===", "88888");
        if (mCoverView != null) {
            if (!TextUtils.isEmpty(url)) {
                Log.e("uri===", url);
                ImageLoader.load(url).into(mCoverView);
                // The cover shows only when not playing, judged by mPlayerState 3. An empty URL
                // leaves the current cover untouched.
                mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
            }
        }
    }

    /**
     * 设置封面资源
     *
     * @param resId 资源Id
     */
    public void setCoverResource(int resId) {
        if (mCoverView != null) {
            mCoverView.setImageResource(resId);
            mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }

    public void setPlayingCache(boolean isCache, String savePath, int duration, long size) {
    }

    /**
     * 恢复
     */
    public void onResume() {
        //监听网络
        if (mNetWatchdog != null) {
            // Watchers restart and the bar shows before resumePlayerState decides whether to start
            // playback.
            mNetWatchdog.startWatch();
        }
        //监听方向
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.startWatch();
        }
        if (mControlView != null) {
            mControlView.show();
        }
        //恢复播放器状态
        resumePlayerState();
    }


    /**
     * 暂停
     */
    public void onStop() {
        //暂停网路检测
        if (mNetWatchdog != null) {
            // Watchers stop and playback pauses, but the player keeps its source, so onResume can
            // start it again. VodPlayerLoadEndHandler also calls this after a load when a pause
            // intent was recorded.
            mNetWatchdog.stopWatch();
        }
        //关闭方向监听
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.stopWatch();
        }
        //保存播放器状态
        savePlayerState();
    }

    /**
     * 恢复播放器状态
     */
    private void resumePlayerState() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // Resumes automatically only for a local source, or when not on 4G; on 4G a streamed video
        // stays paused. start() still requires state 2 or 4.
        if (isLocalSource() || !NetWatchdog.is4GConnected(getContext())) {
            start();
        }
    }

    /**
     * 保存播放器状态
     */
    private void savePlayerState() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        pause();
    }

    public MediaInfo getMediaInfo() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getMediaInfo();
        }
        return null;
    }

    /**
     * 释放播放器
     */
    public void onDestroy() {
        //结束播放
        stop();
        //释放播放器
        if (mAliyunVodPlayer != null) {
            // stop() has already run while the player existed. release() frees the player and the
            // reference is nulled, so the null-checked getters return defaults afterwards.
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
        }
        mSurfaceView = null;
        mGestureView = null;
        mControlView = null;
        mCoverView = null;
        mGestureDialogManager = null;
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        mNetWatchdog = null;
        mTipsView = null;
        mAliyunMediaInfo = null;
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.destroy();
        }
        mOrientationWatchDog = null;
        if (hasLoadEnd != null) {
            hasLoadEnd.clear();
        }
        // An active casting session is ended if the casting panel is still visible.
        if (touScreenView != null && touScreenView.getVisibility() == VISIBLE) {
            TpManager.getInstance().handExitTpMessage();
        }
    }

    /**
     * 是否正在播放
     *
     * @return true表示正在播放
     */
    public boolean isPlaying() {
        // Based on the mirrored state, so it becomes true only once the player reports state 3,
        // not when start() is called.
        return mPlayerState == 3;
    }

    /**
     * 获取播放器状态
     *
     * @return 播放器状态
     */
    public int getPlayerState() {
        return mPlayerState;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * 开始播放
     */
    public void start() {
        // The bar shows playing, and the gesture and control layers appear, even if the player
        // does not start. Only the prepared (2) and paused (4) states call the player, and then
        // any error tip is hidden.
        mControlView.setPlayState(ControlView.PlayState.Playing);
        mGestureView.show();
        mControlView.show();
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == 4 || mPlayerState == 2) {
            mAliyunVodPlayer.start();
            hideErrorTipView();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Keep-screen-on is dropped and the bar is set to not playing first. The player is only
        // paused from playing (3) or prepared (2).
        this.setKeepScreenOn(false);
        mControlView.setPlayState(ControlView.PlayState.NotPlaying);
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == 3 || mPlayerState == 2) {
            mAliyunVodPlayer.pause();
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        // When the fullscreen lock is on, the mode is re-derived from the configuration
        // orientation. Watchers then restart, and playback resumes under the same rules as
        // onResume.
        if (mIsFullScreenLocked) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                changeScreenMode(AliyunScreenMode.Small);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeScreenMode(AliyunScreenMode.Full);
            }
        }
        if (mNetWatchdog != null) {
            mNetWatchdog.startWatch();
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.startWatch();
        }
        resumePlayerState();
    }

    /**
     * 停止播放器
     */
    public void stop() {
        // The media info is read before stop() so that its hasLoadEnd entry can be removed
        // afterwards. With no player the key stays null, and remove(null) removes only a
        // null-keyed entry, which a load end before media info is known can create.
        MediaInfo pcmVideoInfo = null;
        if (mAliyunVodPlayer != null && hasLoadEnd != null) {
            pcmVideoInfo = mAliyunVodPlayer.getMediaInfo();
            Boolean aBoolean = hasLoadEnd.get(pcmVideoInfo);
        }
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
        if (mControlView != null) {
            mControlView.setPlayState(ControlView.PlayState.NotPlaying);
        }
        if (hasLoadEnd != null) {
            hasLoadEnd.remove(pcmVideoInfo);
        }
    }

    /**
     * 通过代码方式跳转到指定播放位置
     *
     * @param position 指定位置
     */
    public void seekTo(int position) {
        // inSeek stays set until the seek-complete callback. start() follows so that a paused or
        // prepared player resumes at the new position; a playing one just carries on.
        if (mAliyunVodPlayer == null) {
            return;
        }
        inSeek = true;
        mAliyunVodPlayer.seekTo(position);
        start();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        Logger.e("视频物理按键" + key);
        // In Full, BACK hides the replay back button and returns to Small without clearing the
        // lock.
        if (key == KeyEvent.KEYCODE_BACK && mCurrentScreenMode == AliyunScreenMode.Full) {
            mTipsView.hideReplyShareBackImgView();
            //变成竖屏
            changeScreenMode(AliyunScreenMode.Small);
            if (onOrientationListener != null) {
                onOrientationListener.changedToPortrait(true);
            }
        }
        // Returns true for every key, so each is reported as handled whether or not the branch
        // ran.
        return true;
    }

    /**
     * Receives the reconnect and disconnect reports relayed by MyNetConnectedListener.
     */
    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    public OnShareViewClickListener getmOutClickShareListener() {
        return mOutClickShareListener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener onPlayStateBtnClickListener) {
        this.onPlayStateBtnClickListener = onPlayStateBtnClickListener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    public interface OnPlayStateBtnClickListener {
        /**
         * Called after each play-button or double-tap toggle, with mPlayerState as it stood at
         * that moment.
         */
        void onPlayBtnClick(int playerState);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    private boolean isLocalSource() {
        //使用PlayParameter判断
        if ("vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            return false;
        }
        // Also decided from PlayParameter. vidsts is not local, and a localSource URL is local
        // only when it has no scheme. Any other type counts as local, because scheme stays null. A
        // localSource type with an http URL gives false, while type url gives true.
        String scheme = null;
        if ("localSource".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            scheme = Uri.parse(PlayParameter.PLAY_PARAM_URL).getScheme();
        }
        return scheme == null;
    }

    //快进快退的时间
    public int getTargetPosition(long duration, long sourceCurrentPosition, long offset) {
        long reallyOffset = offset;
        //拿到总分钟
        long totalMis = duration / 1000 / 60;
        // Damping uses whole minutes, where min is only the part left after whole hours, but the
        // hour branch is checked first. For a 45-minute video (45 minutes, hour 0), an offset of
        // 540000 ms is divided by 5 to 108000.
        int hour = (int) (totalMis / 60);
        int min = (int) (totalMis % 60);
        /**
         * 超过一个小时了/10
         * 30分钟以上/5
         * 10-30/3
         * 3-10/2
         * 3以内不缩小
         */
        if (hour >= 1) {
            reallyOffset = offset / 10;
        } else if (min > 30) {
            reallyOffset = offset / 5;
        } else if (min > 10) {
            reallyOffset = offset / 3;
        } else if (min > 3) {
            reallyOffset = offset / 2;
        }
        //快进的时间使offset
        long position = reallyOffset + sourceCurrentPosition;
        // The sum is clamped to 0 through duration. Starting at 2,650,000 ms on a 2,700,000 ms
        // video, +108,000 gives 2,700,000, and -3,000,000 gives 0.
        if (position < 0) {
            position = 0;
        }
        if (position > duration) {
            position = duration;
        }
        return (int) position;
    }

    /**
     * 自动精确
     *
     * @param targetPosition 目标
     */
    private void isAutoAccurate(int targetPosition) {
        // A 4-minute (240000 ms) video seeks exactly, while a 20-minute one seeks inaccurately.
        // getDuration returns 0 before the duration is known, so such early seeks are accurate.
        if (getDuration() <= ACCURATE) {
            mAliyunVodPlayer.seekTo(targetPosition, IPlayer.SeekMode.Accurate);
        } else {
            mAliyunVodPlayer.seekTo(targetPosition, IPlayer.SeekMode.Inaccurate);
        }
    }

    private void sourceVideoPlayerPrepared() {
        /**
         * 首先赋值为false
         * 在这里需要再次去获取一次时长了
         */
        mThumbnailPrepareSuccess = false;
        // Without a player or media info the method returns early, leaving the loading tip up and
        // the outer listener uncalled.
        if (mAliyunVodPlayer == null) {
            return;
        }
        mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();
        if (mAliyunMediaInfo == null) {
            return;
        }
        //获取总时长
        mSourceDuration = mAliyunVodPlayer.getDuration();
        // The duration is copied into the media info before the control bar reads it.
        mAliyunMediaInfo.setDuration((int) mSourceDuration);
        /**
         * 获取当前的清晰度
         */
        TrackInfo trackInfo = mAliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VOD);
        if (mAliyunVodPlayer.getMediaInfo() != null) {
            List<TrackInfo> trackInfos = mAliyunVodPlayer.getMediaInfo().getTrackInfos();
            //可播放为空时不设置清晰度
            if (!CollectionsTool.isEmpty(trackInfos)) {
                String curDefinition;
                // A single track is labelled OD. With several, the current VOD track's definition
                // is shown, or LD when there is none. An empty track list sets no media info on
                // the bar.
                if (trackInfos.size() == 1) {
                    curDefinition = "OD";
                    mControlView.setMediaInfo(mAliyunMediaInfo, curDefinition);
                } else {
                    if (trackInfo != null) {
                        curDefinition = trackInfo.getVodDefinition();
                    } else {
                        curDefinition = "LD";
                    }
                    Logger.e("初始化清晰度" + curDefinition);
                    mControlView.setMediaInfo(mAliyunMediaInfo, curDefinition);
                }
            }
        }
        // Gestures become usable, the loading tip from prepareAuth or a retry goes away, and the
        // outer prepared listener is called last.
        mGestureView.show();
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
        mSurfaceView.setVisibility(View.VISIBLE);
        if (mOutPreparedListener != null) {
            mOutPreparedListener.onPrepared();
        }
    }

    private void sourceVideoPlayerError(ErrorInfo errorInfo) {
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        // Clears the fullscreen lock. The error code is shown in decimal as the code and in hex as
        // the title, so 255 shows as 255 and ff.
        lockScreen(false);
        showErrorTipView(errorInfo.getCode().getValue(), Integer.toHexString(errorInfo.getCode().getValue()), errorInfo.getMsg());
        if (mOutErrorListener != null) {
            mOutErrorListener.onError(errorInfo);
        }
    }

    /**
     * Fullscreen lock handed to the control and gesture layers; it is separate from the lock
     * button's isLocked.
     */
    public void lockScreen(boolean isLockScreen) {
        mIsFullScreenLocked = isLockScreen;
        if (mControlView != null) {
            mControlView.setScreenLockStatus(mIsFullScreenLocked);
        }
        if (mGestureView != null) {
            mGestureView.setScreenLockStatus(mIsFullScreenLocked);
        }
    }

    private void sourceVideoPlayerLoadingBegin() {
        if (mTipsView != null) {
            mTipsView.showBufferLoadingTipView();
        }
    }

    private void sourceVideoPlayerLoadingProgress(int percent) {
        if (mTipsView != null) {
            mTipsView.updateLoadingPercent(percent);
            // Reaching 100 percent also hides the buffering tip.
            if (percent == 100) {
                mTipsView.hideBufferLoadingTipView();
            }
        }
    }

    private void sourceVideoPlayerLoadingEnd() {
        if (mTipsView != null) {
            mTipsView.hideBufferLoadingTipView();
        }

        if (isPlaying()) {
            mTipsView.hideErrorTipView();
        }
        // Records the load against the current media info and sends message 1, so a pause intent
        // held by the handler is carried out now.
        hasLoadEnd.put(mAliyunMediaInfo, true);
        vodPlayerLoadEndHandler.sendEmptyMessage(1);
    }

    private void sourceVideoPlayerStateChanged(int newState) {
        // mPlayerState is updated before any reaction, so listeners and later checks see the new
        // state.
        mPlayerState = newState;
        if (newState == 5) {
            if (mOnStoppedListener != null) {
                mOnStoppedListener.onStop();
            }
        } else if (newState == 3) {
            if (mControlView != null) {
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
        }
    }

    public void sourceVideoPlayerCompletion() {
        Logger.e("播放完成了");
        inSeek = false;
        isCompleted = true;
        // scheme is only parsed for the localSource type, so the completion panel is skipped only
        // for localSource URLs whose scheme is exactly http.
        String scheme = null;
        if ("localSource".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            scheme = Uri.parse(PlayParameter.PLAY_PARAM_URL).getScheme();
        }
        if (mTipsView != null && !"http".equals(scheme)) {
            Logger.e("11111111111");
            mGestureView.hide(ViewAction.HideType.End);
            mControlView.hide(ViewAction.HideType.End);
            // Unless hidden, as while casting, the speed picker and share panel close and the
            // replay/share panel opens with a back button.
            if (!isHideShareView()) {
                if (mSpeedView != null) {
                    mSpeedView.hide();
                }
                hideShareView();
                mTipsView.showReplaySHareView();
                mTipsView.showReplyShareBackImgView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCurrentScreenMode == AliyunScreenMode.Full) {
                            changeScreenModeClick(AliyunScreenMode.Small);
                            if (onOrientationListener != null) {
                                onOrientationListener.changedToPortrait(true);
                            }
                        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                            Context context = getContext();
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }
                    }
                });
            }
            // Outside lists, the overlay consumes every touch and blocks gestures until rePlay
            // swaps in a pass-through listener.
            if (!isVideoList) {
                mTipsView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }
        }
        // The outer completion listener is called in every case.
        if (mOutCompletionListener != null) {
            mOutCompletionListener.onCompletion();
        }
    }

    private void sourceVideoPlayerInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (mControlView != null) {
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
            if (mOutAutoPlayListener != null) {
                mOutAutoPlayListener.onAutoPlayStarted();
            }
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            //缓冲位置
            mVideoBufferedPosition = infoBean.getExtraValue();
            // The buffered position drives the bar's secondary progress.
            mControlView.setVideoBufferPosition((int) mVideoBufferedPosition);
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            //当前位置
            mCurrentPosition = infoBean.getExtraValue();
            long diffSecond = (mCurrentPosition / 1000) / 60;
            long currentMs = (mCurrentPosition / 1000) % 60;
            // Progress moves the bar only while playing (state 3) and not seeking, so a drag is
            // not overwritten. mCurrentPosition updates either way.
            if (mControlView != null && !inSeek && mPlayerState == 3) {
                mControlView.setVideoPosition((int) mCurrentPosition);
            }
        } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (mControlView != null) {
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
            if (mOutAutoPlayListener != null) {
                mOutAutoPlayListener.onAutoPlayStarted();
            }
        } else {
            // Codes handled above are not passed on; all others go to the outer info listener.
            if (mOutInfoListener != null) {
                mOutInfoListener.onInfo(infoBean);
            }
        }
    }

    private void sourceVideoPlayerOnVideoRenderingStart() {
        // The first rendered frame hides the cover and sets the bar's maximum to the duration.
        mCoverView.setVisibility(View.GONE);
        mControlView.setMaxPosition((int) mAliyunVodPlayer.getDuration());
        if (mOutFirstFrameStartListener != null) {
            mOutFirstFrameStartListener.onRenderingStart();
        }
    }

    private void sourceVideoPlayerTrackInfoChangedSuccess(TrackInfo trackInfo) {
        // Only VOD quality tracks are handled; other track types are ignored. start() resumes
        // after the switch, and the listener receives the type name TYPE_VOD.
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            mControlView.setCurrentQuality(trackInfo.getVodDefinition());
            start();
            if (mTipsView != null) {
                mTipsView.hideNetLoadingTipView();
            }
            if (mOutChangeQualityListener != null) {
                mOutChangeQualityListener.onChangeQualitySuccess(TrackInfo.Type.TYPE_VOD.name());
            }
        }
    }


    public PlayerConfig getPlayerConfig() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getConfig();
        }
        return null;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setConfig(playerConfig);
        }
    }

    private void sourceVideoPlayerTrackInfoChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
        // A failed switch stops playback. The listener gets 0 as the code, together with the
        // player's message.
        stop();
        if (mOutChangeQualityListener != null) {
            mOutChangeQualityListener.onChangeQualityFail(0, errorInfo.getMsg());
        }
    }

    private void sourceVideoPlayerSeekComplete() {
        //seek完成事件回调
        inSeek = false;
        if (null != mOuterSeekCompleteListener) {
            mOuterSeekCompleteListener.onSeekComplete();
        }
    }

    private void sourceVideoPlayerSeiData(int type, byte[] data) {
        if (null != mOutSeiDataListener) {
            mOutSeiDataListener.onSeiData(type, data);
        }
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener onPlayerViewClickListener) {
        mOnPlayerViewClickListener = onPlayerViewClickListener;
    }

    public void setOnPlayerViewExternalClickListener(OnPlayerViewExternalClickListener onPlayerViewClickListener) {
        onPlayerViewExternalClickListener = onPlayerViewClickListener;
    }

    public interface OnPlayerViewExternalClickListener {
        void onClick();
    }

    public enum PlayViewType {Download, ScreenCast}

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode screenMode, PlayViewType viewType);
    }

    public enum Theme {
        Blue, Green, Orange, Red;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener orientationChangeListener) {
        this.orientationChangeListener = orientationChangeListener;
    }

    public void setmOutClickShareListener(OnShareViewClickListener mOutClickShareListener) {
        this.mOutClickShareListener = mOutClickShareListener;
    }

    public ComlpeteViewClickListener getComlpeteViewClickListener() {
        return comlpeteViewClickListener;
    }

    public void setComlpeteViewClickListener(ComlpeteViewClickListener comlpeteViewClickListener) {
        this.comlpeteViewClickListener = comlpeteViewClickListener;
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public void proHideTitle() {
        mControlView.proHideTitle();
    }

    public void proShowTitle() {
        mControlView.proShowTitle();
    }

    public void landShowMore() {
        mControlView.landShowMore();
    }


    private void showShareView() {
        if (shareView != null) {
            shareView.show();
        }
    }

    private void hideShareView() {
        if (shareView != null) {
            shareView.hide();
        }
    }

    public boolean isVideoList() {
        return isVideoList;
    }

    public void setVideoList(boolean videoList) {
        isVideoList = videoList;
    }

    public boolean isHideShareView() {
        return isHideShareView;
    }

    public void setHideShareView(boolean hideShareView) {
        isHideShareView = hideShareView;
    }

    /**
     * Also informs the share panel. The flag suppresses mobile-data notices.
     */
    public void setDownloaded(boolean haveDownload) {
        isHaveDownload = haveDownload;
        if (shareView != null) {
            shareView.setDownloaded(haveDownload);
        }
    }


    public void showLastTimeView(Long timeSecond) {
        if (mControlView != null) {
            mControlView.showLastPlayTime(timeSecond );
        }
    }

    public void hideLastTimeView() {
        if (mControlView != null) {
            mControlView.hideLastPlayView();
        }
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Sets only the flag. Unlike refreshLockState, it leaves the icon and the requested
     * orientation alone.
     */
    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    /**
     * Last reported position in milliseconds, not a live query, so it lags until the next
     * CurrentPosition info.
     */
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Local playback pauses and the control bar hides while casting. Setting isHideShareView keeps
     * the completion handler from opening the share panel.
     */
    public void showTouPingView() {
        if (touScreenView != null) {
            touScreenView.setVisibility(VISIBLE);
            touScreenView.setmAliyunScreenMode(mCurrentScreenMode);
        }
        pause();
        if (mControlView != null) {
            mControlView.hide(ViewAction.HideType.Normal);
        }
        setHideShareView(true);
    }

    /**
     * Brings back the control bar and share-panel behaviour but does not resume local playback.
     */
    public void hideTouPingView() {
        if (touScreenView != null) {
            touScreenView.setVisibility(GONE);
        }
        if (mControlView != null) {
            mControlView.show();
        }

        setHideShareView(false);
    }

    public boolean isTouPingShowing() {
        if (touScreenView != null) {
            return touScreenView.getVisibility() == VISIBLE;
        }
        return false;
    }

    public void updateTouPingProgress(final long progress, final long max) {
        // Ignored while the casting panel is hidden. The update is posted to the panel, so it runs
        // on the panel's UI thread whatever thread calls this; progress and max are cast to int.
        if (!isTouPingShowing()) {
            return;
        }
        touScreenView.post(new Runnable() {
            @Override
            public void run() {
                touScreenView.setMaxPosition((int) max);
                touScreenView.setmVideoPosition((int) progress);
            }
        });
    }

    public void shouldShowTpIcon(boolean is) {
        if (mControlView != null) {
            mControlView.setShouldShowTpIcon(is);
        }
    }

    public boolean isWhenErrorShouldShowBackView() {
        return whenErrorShouldShowBackView;
    }

    public void setWhenErrorShouldShowBackView(boolean whenErrorShouldShowBackView) {
        this.whenErrorShouldShowBackView = whenErrorShouldShowBackView;
    }
}
