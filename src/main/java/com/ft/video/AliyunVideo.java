/*
 * A RelativeLayout that stacks a SurfaceView, a cover image, gesture, quality, control, speed,
 * guide, share, tips and screen-cast panels over one AliPlayer, and wires them to each other.
 * Player events arrive through small static listener classes that hold the view weakly and hand
 * off to the private sourceVideoPlayer* methods. Those methods update shared state (mPlayerState,
 * mCurrentPosition, inSeek, isCompleted) and the overlays, then call any outside listener. Callers
 * pick a source with setAuthInfo or setLocalSource, which prepares it, and drive playback with
 * start, pause and seekTo, all of which check mPlayerState first. The host activity is expected to
 * call onResume, onStop and onDestroy; while the cast panel is visible, the gesture handlers
 * ignore input and TpManager receives the cast commands.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.base.image.ImageLoader;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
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

public class AliyunVideo extends RelativeLayout {

    /**
     * Log tag passed to VcPlayerLog.d in the surface, network and retry paths.
     */
    private static final String TAG = AliyunVideo.class.getSimpleName();

    /**
     * Created in initSurfaceView; the player is bound to its holder in initAliVcPlayer and rebound
     * or unbound by the holder callbacks.
     */
    private SurfaceView mSurfaceView;
    /**
     * 播放器
     */
    private AliPlayer mAliyunVodPlayer;
    /**
     * Starts as Full and is changed only through changeScreenMode; the rotation handlers, the back
     * key and the cast panel all read it.
     */
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Full;
    /**
     * True while a seek is pending or the user is dragging. Set by the drag handlers and seekTo,
     * and cleared by the seek-complete callbacks, completion, retry, replay and reset. While it is
     * true, CurrentPosition info does not move the control bar, so the dragged position is not
     * overwritten by playback progress.
     */
    private boolean inSeek = false;
    /**
     * Set on completion and cleared by reTry, rePlay, reset and changeUrl. While it is set, ending
     * a drag on the control bar only moves the bar and does not seek.
     */
    private boolean isCompleted = false;
    /**
     * 当前缓冲比例
     */
    private int mCurrentBufferPercentage = 0;
    /**
     * 当前视频的总长度
     */
    private long mSourceDuration;

    /**
     * 手势旋转功能
     **/
    private OrientationWatchDog.OnOrientationListener onOrientationListener = null;
    private OnPlayerViewClickListener mOnPlayerViewClickListener = null;
    private NetConnectedListener mNetConnectedListener = null;
    private OnShareViewClickListener mOutClickShareListener = null;
    private boolean canRote = true;
    /**
     * Keyed by the MediaInfo captured in sourceVideoPlayerPrepared. sourceVideoPlayerLoadingEnd
     * puts true for it, and stop() removes the entry for the player's current MediaInfo.
     */
    private Map<MediaInfo, Boolean> hasLoadEnd = new HashMap<MediaInfo, Boolean>();
    private LockPortraitListener mLockPortraitListener = null;
    private boolean mIsFullScreenLocked = false;
    /**
     * Receives message 1 after each loading end; see VodPlayerLoadEndHandler for how that can lead
     * to onStop.
     */
    private VodPlayerLoadEndHandler vodPlayerLoadEndHandler = new VodPlayerLoadEndHandler(this);
    /**
     * Last BufferedPosition value reported by the player, in the player's units, which is
     * forwarded to the control bar as an int.
     */
    private long mVideoBufferedPosition = 0;
    /**
     * Last CurrentPosition value from the player, in milliseconds. The horizontal drag gesture,
     * the 15-second buttons and the completion check all read it; setCurrentPosition can overwrite
     * it until the next report arrives.
     */
    private long mCurrentPosition = 0;
    /**
     * Mirror of the player state, written only in sourceVideoPlayerStateChanged; start, pause,
     * switchPlayerState, onContinuePlay and the drag gesture decide what to do from it.
     */
    private int mPlayerState = AliPlayer.idle;
    private GestureView mGestureView;
    private ControlView mControlView;
    private QualityView mQualityView;
    private SpeedView mSpeedView;
    private GuideView mGuideView;
    private ShareView shareView;
    private ImageView mCoverView;
    private TipsView mTipsView;
    private NetWatchdog mNetWatchdog;
    //手势亮度控制
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    /**
     * Brightness value last returned by the gesture dialog, also handed to
     * mOnScreenBrightnessListener.
     */
    private int mScreenBrightness;
    //面板
    private GestureDialogManager mGestureDialogManager;
    private OrientationWatchDog mOrientationWatchDog;
    /**
     * Written by changeSpeed, which also applies it to the player, and by setCurrentSpeed, which
     * does not apply it.
     */
    private float currentSpeed;
    /**
     * At most one of mAliyunLocalSource and mAliyunPlayAuth is non-null after setLocalSource or
     * setAuthInfo, because both first call clearAllSource. reTry and onContinuePlay re-prepare
     * whichever one is set.
     */
    private UrlSource mAliyunLocalSource;
    private VidAuth mAliyunPlayAuth;
    private VidSts mAliyunVidSts;
    /**
     * The volume gesture stores the dialog's 0–100 value here and gives the player that value
     * divided by 100, while setCurrentVolume stores and applies its argument unchanged.
     */
    private float currentVolume;
    private int currentScreenBrigtness;
    /**
     * Toggled only by the control bar's lock button and shown through changeLockImg; lockScreen
     * keeps its own flag, mIsFullScreenLocked.
     */
    private boolean isLocked;
    private OnStoppedListener mOnStoppedListener;

    private IPlayer.OnInfoListener mOutInfoListener = null;
    private IPlayer.OnErrorListener mOutErrorListener = null;
    private OnAutoPlayListener mOutAutoPlayListener = null;
    private IPlayer.OnPreparedListener mOutPreparedListener = null;
    private IPlayer.OnCompletionListener mOutCompletionListener = null;
    private IPlayer.OnSeekCompleteListener mOuterSeekCompleteListener = null;
    private OnChangeQualityListener mOutChangeQualityListener = null;
    private IPlayer.OnRenderingStartListener mOutFirstFrameStartListener = null;
    private OnScreenCostingSingleTagListener mOnScreenCostingSingleTagListener = null;

    private OnTimeExpiredErrorListener mOutTimeExpiredErrorListener = null;
    private IPlayer.OnSeiDataListener mOutSeiDataListener = null;

    private String completeImageUrl;
    private boolean shouldHideCompleteShare;
    /**
     * Five minutes in milliseconds (300 000). reTry uses accurate seeking for videos no longer
     * than this and inaccurate seeking for longer ones.
     */
    private static final int ACCURATE = 5 * 60 * 1000;
    /**
     * Captured when the player is prepared; it is also the key written into hasLoadEnd on loading
     * end.
     */
    private MediaInfo mAliyunMediaInfo;
    private boolean mThumbnailPrepareSuccess = false;
    private ThumbnailHelper mThumbnailHelper;

    private TouScreenView touScreenView;
    /**
     * Playable definitions used for screen casting. Entry 0 becomes the cast URL when the list is
     * set, and the cast quality button cycles through the list.
     */
    private List<SimplePlayInfo>simplePlayInfoList;

    private ComlpeteViewClickListener comlpeteViewClickListener;

    public ComlpeteViewClickListener getComlpeteViewClickListener() {
        return comlpeteViewClickListener;
    }

    public void setComlpeteViewClickListener(ComlpeteViewClickListener comlpeteViewClickListener) {
        this.comlpeteViewClickListener = comlpeteViewClickListener;
    }

    public List<SimplePlayInfo> getSimplePlayInfoList() {
        return simplePlayInfoList;
    }

    /**
     * Needs a non-empty list, because entry 0 is read at once. The method registers this view and
     * the first URL with the TpManager singleton, marks the content as not live and shows the
     * first definition on the cast panel when it exists.
     */
    public void setSimplePlayInfoList(List<SimplePlayInfo> simplePlayInfoList) {
        this.simplePlayInfoList = simplePlayInfoList;
        TpManager.getInstance().setCurrentUrl(simplePlayInfoList.get(0).getPlayURL());
        TpManager.getInstance().setView(this);
        TpManager.getInstance().setLiveVideo(false);
        if(touScreenView != null){
            touScreenView.changeTpQuality(simplePlayInfoList.get(0).getDefinition());
        }
    }

    public AliyunVideo(Context context) {
        super(context);
        initVideoView();
    }

    public AliyunVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public AliyunVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }


    /**
     * 初始化控件
     */
    private void initVideoView() {
        // The order matters. The surface must exist before initAliVcPlayer binds the player to its
        // holder, and the gesture and control views must exist before hideGestureAndControlViews.
        // Each init adds its view to this layout, and children are drawn in the order they were
        // added. As a result, the tips view sits above the controls and the cast panel, added
        // last, sits above everything.
        initSurfaceView();
        initAliVcPlayer();
        initCoverView();
        initGestureView();
        initQualityView();
        initControlView();
        initSpeedView();
        initGuideView();
        initShareView();
        initTipsView();
        initNetWatchdog();
        initOrientationWatchdog();
        initGestureDialogManager();
        hideGestureAndControlViews();
        initTouPingView();
    }

    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;

    private OutDownloadListener outDownloadListener;

    public OutDownloadListener getOutDownloadListener() {
        return outDownloadListener;
    }

    public void setOutDownloadListener(OutDownloadListener outDownloadListener) {
        this.outDownloadListener = outDownloadListener;
    }

    //改变播放速度
    public void changeSpeed(SpeedValue speedValue){

            // Only the four listed values change currentSpeed; any other value leaves the previous
            // speed and applies it to the player again.
            if (speedValue == SpeedValue.One) {
                currentSpeed = 1.0f;
            } else if (speedValue == SpeedValue.OneQuartern) {
                currentSpeed = 1.25f;
            } else if (speedValue == SpeedValue.OneHalf) {
                currentSpeed = 1.5f;
            } else if (speedValue == SpeedValue.Twice) {
                currentSpeed = 2.0f;
            }
            mAliyunVodPlayer.setSpeed(currentSpeed);
    }


     /**
     * 手势转屏的监听器
     */
    public OrientationWatchDog.OnOrientationListener getOnOrientationListener() {
        return onOrientationListener;
    }

    /**
     * 手势转屏的监听器
     *
     * @param onOrientationListener
     */
    public void setOnOrientationListener(OrientationWatchDog.OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     * Stores the value and passes it to the player without a null check, so this must not be
     * called after onDestroy has released the player.
     */
    public void setCurrentVolume(float currentVolume) {
        this.currentVolume = currentVolume;
        mAliyunVodPlayer.setVolume(currentVolume);
    }

    public float getCurrentVolume() {
        // Reads the volume from the player itself rather than from the currentVolume field, and
        // returns 0 once the player has been released.
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getVolume();
        }
        return 0;
    }

    private void hideGestureAndControlViews() {
        if (mGestureView != null) {
            mGestureView.hide(ViewAction.HideType.Normal);
        }
        if (mControlView != null) {
            mControlView.hide(ViewAction.HideType.Normal);
        }
    }

    private void initTouPingView(){
        // The panel is created only once. changeUrl calls initVideoView again, so reusing the
        // existing panel keeps a single cast panel, while its control callbacks below are
        // installed again on every call.
        if(touScreenView == null){
            touScreenView = new TouScreenView(getContext());
            touScreenView.setVisibility(GONE);
            addSubView(touScreenView);
        }
        touScreenView.setTpControlInterface(new TouScreenView.TpControlInterface() {
            @Override
            public void clickBack() {
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void clickPauseOrPlay(boolean isPlaying) {
                // The argument is the cast state before the click. Playing switches the panel to
                // NotPlaying and pauses the remote device; otherwise the panel shows Playing and
                // resumes it.
                if(isPlaying){
                    touScreenView.setmPlayState(TouScreenView.PlayState.NotPlaying);
                    TpManager.getInstance().pauseTp();
                }else{
                    touScreenView.setmPlayState(TouScreenView.PlayState.Playing);
                    TpManager.getInstance().resumeTp();
                }
            }

            @Override
            public void onSeekStart() {
                inSeek = true;
            }

            @Override
            public void seekEnd(int position) {
                // The panel works in milliseconds, but TpManager.seekTo receives whole seconds.
                // For example, 95 500 ms is sent as 95.
                touScreenView.setmVideoPosition(position);
                TpManager.getInstance().seekTo(position/1000);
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

            // Moves casting to the definition after the one matching tpQuality, wrapping from the
            // last entry to the first. With [A, B, C] and tpQuality equal to C, index 2 wraps to
            // 0, so A's URL is cast and the panel shows A. Nothing happens for a null, empty or
            // one-entry list, or when no definition matches.
            @Override
            public void changeTpQuality(String tpQuality) {
                if(CollectionsTool.isEmpty(simplePlayInfoList) || simplePlayInfoList.size()==1){
                    return;
                }
                for(int i=0;i<simplePlayInfoList.size();i++){
                    if(tpQuality.equals(simplePlayInfoList.get(i).getDefinition())){
                        int currentPos = 0;
                        if(i==simplePlayInfoList.size()-1){
                            currentPos = 0;
                        }else{
                            currentPos = i+1;
                        }
                        TpManager.getInstance().setCurrentUrl(simplePlayInfoList.get(currentPos).getPlayURL());
                        TpManager.getInstance().setLiveVideo(false);
                        if(touScreenView !=null){
                            touScreenView.changeTpQuality(simplePlayInfoList.get(currentPos).getDefinition());
                        }
                        // After the new URL is set, this asks TpManager to connect again so the
                        // device switches to it.
                        TpManager.getInstance().handConnectMessage();
                        return;
                    }
                }
            }
        });
    }



    /**
     * 减数据流量逻辑
     */
    private void initNetWatchdog() {
        // The watchdog starts immediately. onStop and changeUrl stop it, onResume and resume start
        // it again, and onDestroy stops it and drops it.
        Context context = getContext();
        mNetWatchdog = new NetWatchdog(context);
        mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
        mNetWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
        mNetWatchdog.startWatch();
    }

    /**
     * Static and weakly referenced, so the watchdog does not keep the view alive. Each event is
     * dropped once the view has been collected.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {

        private WeakReference<AliyunVideo> viewWeakReference;

        public MyNetChangeListener(AliyunVideo view) {
            viewWeakReference = new WeakReference<AliyunVideo>(view);
        }

        @Override
        public void onWifiTo4G() {
            Logger.e("切换成sig");
            AliyunVideo aliyunVodPlayerView = viewWeakReference.get();
            // The Wi-Fi-to-mobile switch is ignored when setDownloaded(true) has marked the
            // content as downloaded.
            if (aliyunVodPlayerView != null && !aliyunVodPlayerView.isHaveDownload) {
                aliyunVodPlayerView.onWifiTo4G();
            }
        }

        @Override
        public void on4GToWifi() {
            AliyunVideo aliyunVodPlayerView = viewWeakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.on4GToWifi();
            }
        }

        @Override
        public void onNetDisconnected() {
            AliyunVideo aliyunVodPlayerView = viewWeakReference.get();
            if (aliyunVodPlayerView != null) {
                aliyunVodPlayerView.onNetDisconnected();
            }
        }

    }

    /**
     * 网络连接状态转发给外部监听
     */
    private class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {

        public MyNetConnectedListener(AliyunVideo view) {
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

    private void onWifiTo4G() {
        Logger.e("onWifiTo4G");
        // A visible error tip takes priority, so no pause or toast happens on top of it.
        if (mTipsView.isErrorShow()) {
            return;
        }
        //如果用4G观看，暂停
        pause();
        //去除掉手势和控制栏的显示
        mGestureView.hide(ViewAction.HideType.Normal);
        // Playback is paused and both overlays are hidden before the mobile-data toast is shown.
        mControlView.hide(ViewAction.HideType.Normal);
        //4G提示对话框
        showNetChangeView();
    }

    /**
     * 显示4G网络弹层
     */
    private void showNetChangeView() {
        //wifi网络切换4G
        ToastUtils.showMessageShort(getContext().getString(R.string.wifito4g_toast));
        // Each time the toast is shown, this writes the value "2" under the key
        // ACCESS_WIFIDIALOG_SHOW in shared preferences.
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_SHOW","2");
    }

    private void on4GToWifi() {
        VcPlayerLog.d(TAG, "on4GToWifi");
        //判断错误提示是否显示
        if (mTipsView.isErrorShow()) {
            // While an error tip is showing, the switch to Wi-Fi changes nothing; otherwise only
            // the network-error tip is cleared, and playback is not resumed here.
            return;
        }
        if (mTipsView != null) {
            mTipsView.hideNetErrorTipView();
        }
    }

    private void onNetDisconnected() {
        VcPlayerLog.d(TAG, "onNetDisconnected");
    }

    private void initOrientationWatchdog() {
        Context context = getContext();
        // The watchdog is created here but not started; onResume, resume and changeUrl start it.
        mOrientationWatchDog = new OrientationWatchDog(context);
        // During construction the outside listener is still null, so the inner listener below is
        // installed. Only the re-init done by changeUrl can pick up a listener set through
        // setOnOrientationListener.
        if (onOrientationListener != null) {
            mOrientationWatchDog.setOnOrientationListener(onOrientationListener);
        } else {
            mOrientationWatchDog.setOnOrientationListener(new InnerOrientationListener(this));
        }
    }

    /**
     * Forwards sensor orientation changes to this view through a weak reference, dropping them
     * once the view is gone.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {

        private WeakReference<AliyunVideo> playerViewWeakReference;

        public InnerOrientationListener(AliyunVideo playerView) {
            playerViewWeakReference = new WeakReference<AliyunVideo>(playerView);
        }

        @Override
        public void changedToLandScape(boolean fromPort) {
            AliyunVideo playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToLandScape(fromPort);
            }
        }

        @Override
        public void changedToPortrait(boolean fromLand) {
            AliyunVideo playerView = playerViewWeakReference.get();
            if (playerView != null) {
                playerView.changedToPortrait(fromLand);
            }
        }
    }

    /**
     * 转到横屏
     *
     * @param isLockPortraitMode
     */
    public void changedToLandScape(boolean isLockPortraitMode) {
        // The flag comes from the watchdog as fromPort when routed through
        // InnerOrientationListener, and the method returns unless it is true. Only Small switches
        // to Full, and only when canRote allows it. The outside orientation listener is then told
        // true together with the resulting mode.
        if (!isLockPortraitMode) {
            return;
        }
        if (mCurrentScreenMode == AliyunScreenMode.Full) {

        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
            if (canRote) {
                changeScreenMode(AliyunScreenMode.Full);
            }
        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(true, mCurrentScreenMode);
        }



    }

    /**
     * 转到竖屏
     *
     * @param isLockPortraitMode
     */
    public void changedToPortrait(boolean isLockPortraitMode) {
        //切为竖屏
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
            // Only Full switches to Small, and only when both the flag and canRote are true. The
            // outside listener is then told the flag and the resulting mode, even when nothing
            // changed.
            if (isLockPortraitMode && canRote) {
                changeScreenMode(AliyunScreenMode.Small);
            }
        } else if (mCurrentScreenMode == AliyunScreenMode.Small) {

        }
        if (orientationChangeListener != null) {
            orientationChangeListener.orientationChange(isLockPortraitMode, mCurrentScreenMode);
        }

    }

    /**
     * 请求竖屏
     */
    public void requestPortraitOrientation() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void initGestureDialogManager() {
        Context context = getContext();
        // Without an Activity context the manager stays null, and the seek preview, brightness and
        // volume gestures then do nothing.
        if (context instanceof Activity) {
            mGestureDialogManager = new GestureDialogManager((Activity) context);
        }
    }

    /**
     * 加载异常提示
     */
    private void initTipsView() {
        mTipsView = new TipsView(getContext());
        mTipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onContinuePlay() {
                VcPlayerLog.d(TAG, "playerState = " + mPlayerState);
                mTipsView.hideAll();
                // In the stopped, paused and prepared states the stored source is prepared again,
                // with the VidAuth source tried before the local one. In any other state start()
                // is called; it only starts the player from paused or prepared, but it always
                // shows the playing controls.
                if (mPlayerState == AliPlayer.stopped || mPlayerState == AliPlayer.paused || mPlayerState == AliPlayer.prepared) {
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
                // The stop button ends the host Activity, if the view is hosted in one.
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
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
            public void onReplyClick(int eventType) {
                if(comlpeteViewClickListener!=null){
                    // The reply/share buttons of the completion view are forwarded with their
                    // event type to the outside listener.
                    comlpeteViewClickListener.clickCompleteShare(eventType);
                }
            }

        });

        addSubView(mTipsView);
    }

    /**
     * 重试
     */
    public void reTry() {
        // The bar position is read before mControlView.reset() clears it, then written back so the
        // progress does not jump to zero. The source is prepared again, and isAutoAccurate then
        // seeks to the saved position.
        isCompleted = false;
        inSeek = false;

        //获取当前进度
        int currentPosition = mControlView.getVideoPosition();
        VcPlayerLog.d(TAG, " currentPosition = " + currentPosition);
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
            //显示正在加载中
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }
            // The stored source is prepared again: the local/URL source if one is set, else the
            // VidAuth source from setAuthInfo.
            if (mAliyunLocalSource != null) {
                mAliyunVodPlayer.setDataSource(mAliyunLocalSource);
                mAliyunVodPlayer.prepare();
            } else {
                mAliyunVodPlayer.setDataSource(mAliyunPlayAuth);
                mAliyunVodPlayer.prepare();
            }
            isAutoAccurate(currentPosition);
        }
    }

    /**
     * 重播
     */
    public void rePlay() {
        //重置完成状态
        isCompleted = false;
        // The player is prepared again with whatever data source it already holds, and no seek is
        // issued here.
        inSeek = false;

        if (mTipsView != null) {
            mTipsView.hideAll();
            // This replaces the touch listener installed on completion, which consumed every touch
            // on the tips view, with one that returns false.
            mTipsView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        //恢复Control控件
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        if (mAliyunVodPlayer != null) {
            //显示正在加载中
            if (mTipsView != null) {
                mTipsView.showNetLoadingTipView();
            }
            mAliyunVodPlayer.prepare();
        }
    }

    public void reset() {
        // Clears the completion and seek flags and the overlays, then stops the player without
        // releasing it, so the same player can be given a new source afterwards.
        isCompleted = false;
        inSeek = false;
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        //恢复Control控件
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        stop();

    }

    /**
     * This tears playback down, releases the player, stops the watchdogs and calls initVideoView
     * again. That adds a new set of child views and creates a new player instance. mSurfaceView is
     * nulled so a new surface is created.
     * touScreenView is kept, because initTouPingView reuses it when it is non-null.
     */
    public void changeUrl() {
        // The player is stopped and released before initVideoView creates a new one, and the
        // watchdogs are shut down first so they are not left running alongside the new ones.
        mTipsView.hideAll();
        stop();
        isCompleted = false;
        inSeek = false;
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
        if (mTipsView != null) {
            mTipsView.hideAll();
        }
        if (mControlView != null) {
            mControlView.reset();
        }
        if (mGestureView != null) {
            mGestureView.reset();
        }
        mSurfaceView = null;
        if (mQualityView != null) {
            mQualityView.hide();
        }
        if (mSpeedView != null) {
            mSpeedView.setVisibility(GONE);
        }
        if (mGuideView != null) {
            mGuideView.hide();
        }
        if (shareView != null) {
            shareView.hide();
        }
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.release();
        }
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.destroy();
        }
        // initNetWatchdog inside initVideoView starts the new network watchdog on its own, but the
        // new orientation watchdog has to be started here.
        initVideoView();
        mOrientationWatchDog.startWatch();

    }


    /**
     * 封面图片
     */
    private void initCoverView() {
        mCoverView = new ImageView(getContext());
        // The id lets RelativeLayout rules elsewhere refer to the cover view.
        mCoverView.setId(R.id.videoplayer_custom_id_min);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addSubView(mCoverView);
    }

    /**
     * 控制（操作）组件
     */
    private void initControlView() {
        // Adds the control bar and routes each of its buttons to the player, to the other overlays
        // or to the outside listeners.
        mControlView = new ControlView(getContext());
        addSubView(mControlView);
        mControlView.setShouldShowTpIcon(true);
        mControlView.hideMoreButton();
        mControlView.setShouldHideMoreBtn(true);
        mControlView.setOnPlayStateClickListener(new ControlView.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick() {
                switchPlayerState();

            }
        });

        mControlView.setOnSeekListener(new ControlView.OnSeekListener() {
            @Override
            public void onSeekEnd(int position) {
                // The bar always moves to the dropped position. After completion no seek is issued
                // and the pending-seek flag is cleared; otherwise seekTo also starts playback, and
                // inSeek stays true until the seek-complete callback clears it.
                mControlView.setVideoPosition(position);

                if (isCompleted) {
                    //播放器处于完成状态
                    inSeek = false;
                } else {
                    //否则调用seekTo
                    seekTo(position);
                    inSeek = true;
                }
            }

            @Override
            public void onSeekStart() {
                inSeek = true;
            }

        });
        mControlView.setOnMenuClickListener(new ControlView.OnMenuClickListener() {
            @Override
            public void onMenuClick() {
                Log.e("倍数点击了","111111111");
                if (mControlView != null) {
                    mControlView.hide(ViewAction.HideType.Normal);
                }
                // The bar is hidden first; the speed panel's onHide callback shows it again.
                mSpeedView.show(mCurrentScreenMode);
            }
        });

        mControlView.setOnTouPingClickListener(new ControlView.OnTouPingClickListener() {
            @Override
            public void onTouPingClick() {
                // When PlayParameter says the source type is localSource, casting is refused with
                // a toast. Otherwise the outside click listener receives the current mode and
                // PlayViewType.Download.
                if("localSource".equals(PlayParameter.PLAY_PARAM_TYPE)){
                    Toast.makeText(getContext(), getResources().getString(R.string.slivc_not_support_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnPlayerViewClickListener != null) {
                    mOnPlayerViewClickListener.onClick(mCurrentScreenMode, PlayViewType.Download);
                }
            }
        });

        mControlView.setOnQualityBtnClickListener(new ControlView.OnQualityBtnClickListener() {
            @Override
            public void onQualityBtnClick(View anchorView, List<QualityBean> qualityList, String qualityName) {
                Log.e("清晰度按钮点击","mQualityView");
                if (mControlView != null) {
                    mControlView.hide(ViewAction.HideType.Normal);
                }
                // The bar is hidden before the quality list is filled and shown above the button
                // that was tapped.
                mQualityView.setQuality(qualityList, qualityName);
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
                // A tap toggles between Full and Small. It also tells the outside orientation
                // listener, passing true, the same way the back key does.
                if (mCurrentScreenMode == AliyunScreenMode.Full) {
                    changeScreenMode(AliyunScreenMode.Small);
                    if (onOrientationListener != null) {
                        Log.e("onClick","111111111111");
                        onOrientationListener.changedToPortrait(true);
                    }

                } else if (mCurrentScreenMode == AliyunScreenMode.Small) {
                    mControlView.hideMoreButton();
                    changeScreenMode(AliyunScreenMode.Full);
                    if (onOrientationListener != null) {
                        Log.e("onClick","3333333");
                        onOrientationListener.changedToLandScape(true);
                    }

                }
            }
        });

        mControlView.setOnBackClickListener(new ControlView.OnBackClickListener() {
            @Override
            public void onClick() {
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

        mControlView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                if (mControlView != null) {
                    mControlView.hide(ViewAction.HideType.Normal);
                }

            }
        });


        mControlView.setOnLockClickListener(new ControlView.OnLockClickListener() {
            @Override
            public void onLockClick() {
                // This only flips isLocked and the lock icon; it does not call lockScreen or
                // change mIsFullScreenLocked.
                if(isLocked){
                    isLocked=false;
                }else {
                    isLocked=true;
                }

                if (mControlView != null) {
                    mControlView.changeLockImg(isLocked);
                }
            }
        });

        mControlView.setOnLastTimeViewPlayClickListener(new ControlView.OnLastTimeViewPlayClickListener() {
            @Override
            public void seek2Time(Long seektime) {
                if (mAliyunVodPlayer != null) {
                    // The "continue from last time" prompt seeks the player directly, so inSeek is
                    // not set on this path.
                    mAliyunVodPlayer.seekTo(seektime);
                }
            }
        });


        mControlView.setOnBackAndForwardClickListener(new ControlView.OnBackAndForwardClickListener() {
            @Override
            public void clickBack15s() {
                if (mAliyunVodPlayer != null) {
                    // Offsets are ±15 000 ms from mCurrentPosition, the last position the player
                    // reported, not from the bar. The player is asked to seek directly without
                    // calling start().
                    mAliyunVodPlayer.seekTo(getCurrentPosition() - 15000);
                }
            }

            @Override
            public void clickForward15s() {
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.seekTo(getCurrentPosition() + 15000);
                }
            }
        });


        mControlView.setOnDownloadClickListener(new ControlView.OnDownloadClickListener() {
            @Override
            public void onDownloadClick() {
                // The download button is forwarded to the outside listener only when one is set.
                if(outDownloadListener!=null){
                    outDownloadListener.outDownload();
                }
            }
        });

    }

    private void initQualityView() {
        mQualityView = new QualityView(getContext());
        addSubView(mQualityView);
        mQualityView.setOnQualityClickListener(new QualityView.OnQualityClickListener() {
            @Override
            public void onQualityClick(QualityBean quality) {
                // The loading tip shown here is hidden by the track-change success or failure
                // callback.
                if (mTipsView != null) {
                    // 显示加载loading
                    mTipsView.showNetLoadingTipView();
                }

                // quId identifies the chosen track; the control bar's quality label changes only
                // after the player reports success.
                mAliyunVodPlayer.selectTrack(quality.quId);
            }
        });
    }

    private void initSpeedView() {
        mSpeedView = new SpeedView(getContext());
        addSubViewWrapContent(mSpeedView);
        mSpeedView.setOnSpeedClickListener(new SpeedView.OnSpeedClickListener() {
            @Override
            public void onSpeedClick(SpeedView.SpeedValue value) {
                // Six speed values are mapped, from 0.5 to 2.0, and anything else falls back to 1.
                // The panel is then updated to mark the chosen value.
                float speed = 1;
                if (value == SpeedView.SpeedValue.DOUBLE) {
                    speed = 2f;
                } else if (value == SpeedView.SpeedValue.ONEHALF) {
                    speed = 1.5f;
                } else if (value == SpeedView.SpeedValue.ONEDOUBLEHALF) {
                    speed = 1.25f;
                } else if (value == SpeedView.SpeedValue.ONE) {
                    speed = 1f;
                } else if (value == SpeedView.SpeedValue.LASTHALF) {
                    speed = 0.75f;
                } else if (value == SpeedView.SpeedValue.HALF) {
                    speed = 0.5f;
                }

                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setSpeed(speed);
                }
                mSpeedView.setSpeed(value);
            }

            @Override
            public void onHide() {
                // The control bar hidden when the speed panel opened is shown again when the panel
                // closes.
                if (mControlView != null) {
                    mControlView.show();
                }
            }
        });
    }

    /**
     * 显示引导页界面
     */
    private void initGuideView() {
        mGuideView = new GuideView(getContext());
        addSubView(mGuideView);
    }

    /**
     * 分享View
     */
    private void initShareView() {
        shareView = new ShareView(getContext());
        addSubView(shareView);
        shareView.setShareViewClickListener(new ShareView.ShareViewClickListener() {
            @Override
            public void shareClickIndex(int eventType) {
                // Share clicks reach the outside listener with their event type and are otherwise
                // ignored.
                if (mOutClickShareListener != null) {
                    mOutClickShareListener.clickShare(eventType);
                }
            }
        });
    }

    /**
     * 播放/暂停事件
     */
    private void switchPlayerState() {
        // Only started pauses, and only paused or prepared starts. mPlayerState changes only in
        // the state callback, so the value given to the button listener is the state read at the
        // time of the call, unless that callback ran during pause() or start().
        if (mPlayerState == AliPlayer.started) {
            pause();
        } else if (mPlayerState == AliPlayer.paused || mPlayerState == AliPlayer.prepared) {
            start();
        }
        if (onPlayStateBtnClickListener != null) {
            onPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
        }
    }


    /**
     * 手势组件
     */
    private void initGestureView() {
        mGestureView = new GestureView(getContext());
        addSubView(mGestureView);
        mGestureView.setOnGestureListener(new GestureView.GestureListener() {
            @Override
            public void onHorizontalDistance(float startX, float currentX) {
                // While the cast panel is visible, every gesture except single tap returns here
                // without touching local playback.
                if(isTouPingShowing()){
                    return;
                }
                long duration = mAliyunVodPlayer.getDuration();
                long currentPosition = mCurrentPosition;
                int currentPosition2;
                if (mPlayerState == AliPlayer.prepared || mPlayerState == AliPlayer.paused || mPlayerState == AliPlayer.started) {
                    // The horizontal distance is scaled by duration per view width, and then
                    // damped by getTargetPosition. For a 20-minute video (1 200 000 ms) on a 1080
                    // px view, a 540 px drag gives 600 000, which is divided by 3 to 200 000 and
                    // added to the current position.
                    long change = (long) (currentX - startX) * duration / getWidth();
                    currentPosition2 = getTargetPosition(duration, currentPosition, change);
                } else {
                    // Outside prepared, paused and started the preview position is 0.
                    currentPosition2 = 0;
                }

                // Only the bar moves during the drag; onGestureEnd issues the real seek from the
                // bar position.
                if (mGestureDialogManager != null) {
                    inSeek = true;
                    mControlView.setVideoPosition(currentPosition2);
                }

            }

            @Override
            public void onLeftVerticalDistance(float startY, float currentY) {
                if(isTouPingShowing()){
                    return;
                }
                // The vertical drag is turned into a percentage of the view height. For example,
                // 200 px on an 800 px view gives 25, and dragging down gives a positive value.
                int change = (int) ((currentY - startY) * 100 / getHeight());
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showBrightnessDialog(AliyunVideo.this);
                    int currentScreenBrigtness = mGestureDialogManager.updateBrightnessDialog(change);
                    if (mOnScreenBrightnessListener != null) {
                        mOnScreenBrightnessListener.onScreenBrightness(currentScreenBrigtness);
                    }
                    mScreenBrightness = currentScreenBrigtness;
                }
            }

            @Override
            public void onRightVerticalDistance(float startY, float currentY) {
                if(isTouPingShowing()){
                    return;
                }
                // The player volume (0–1) is scaled to 0–100 for the dialog, and the dialog's
                // result is divided by 100 again before it is applied.
                float volume = mAliyunVodPlayer.getVolume();
                int change = (int) ((currentY - startY) * 100 / getHeight());
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.showVolumeDialog(AliyunVideo.this, (int) (volume * 100));
                    float currentVolume1 = mGestureDialogManager.updateVolumeDialog(change);
                    currentVolume = currentVolume1;
                    mAliyunVodPlayer.setVolume(currentVolume1 / 100);
                }
            }

            @Override
            public void onGestureEnd() {
                if(isTouPingShowing()){
                    return;
                }
                if (mGestureDialogManager != null) {
                    mGestureDialogManager.dismissBrightnessDialog();
                    mGestureDialogManager.dismissVolumeDialog();
                    // A pending drag seek is clamped to one second before the end. For example,
                    // with a duration of 60 000 ms and the bar at 60 000, the seek goes to 59 000.
                    // A negative result cancels the seek flag instead of seeking.
                    if (inSeek) {
                        int currentPosition = mControlView.getVideoPosition();
                        if (currentPosition >= mAliyunVodPlayer.getDuration()) {
                            currentPosition = (int) (mAliyunVodPlayer.getDuration() - 1000);
                        }
                        if (currentPosition >= 0) {
                            seekTo(currentPosition);
                        } else {
                            inSeek = false;
                        }
                    }
                }
            }

            @Override
            public void onSingleTap() {
                if (mControlView != null) {
                    // A single tap toggles the control bar, and it does so even while the cast
                    // panel is shown.
                    if (mControlView.getVisibility() != VISIBLE) {
                        mControlView.show();
                    } else {
                        mControlView.hide(ViewAction.HideType.Normal);
                    }

                }
            }

            @Override
            public void onDoubleTap() {
                if(isTouPingShowing()){
                    return;
                }
                switchPlayerState();


            }

        });
    }


    /**
     * 初始化SurfaceView
     */
    private void initSurfaceView() {
        // The application context is used for the surface, and the holder callbacks below keep the
        // player's display in step with the surface lifetime.
        mSurfaceView = new SurfaceView(getContext().getApplicationContext());
        addSubView(mSurfaceView);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
                if (mAliyunVodPlayer != null) {
                    // The player is rebound to the new holder, and redraw repaints the current
                    // frame on it.
                    mAliyunVodPlayer.setDisplay(surfaceHolder);
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
                //surface 大小发生变化
                VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + w + " , height = " + h);
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                //释放
                VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
                if (mAliyunVodPlayer != null) {
                    // Unbinding when the surface goes away stops the player from drawing into a
                    // surface that no longer exists.
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
    }


    /**
     * 初始化播放器
     */
    private void initAliVcPlayer() {
        // Each wrapper listener holds this view weakly and hands the event to the matching
        // sourceVideoPlayer* method on it.
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        mAliyunVodPlayer.setOnPreparedListener(new VideoPlayerPreparedListener(this));
        mAliyunVodPlayer.setOnErrorListener(new VideoPlayerErrorListener(this));
        mAliyunVodPlayer.setOnLoadingStatusListener(new VideoPlayerLoadingStatusListener(this));
        mAliyunVodPlayer.setOnStateChangedListener(new VideoPlayerStateChangedListener(this));
        mAliyunVodPlayer.setOnCompletionListener(new VideoPlayerCompletionListener(this));
        mAliyunVodPlayer.setOnInfoListener(new VideoPlayerInfoListener(this));
        mAliyunVodPlayer.setOnRenderingStartListener(new VideoPlayerRenderingStartListener(this));
        mAliyunVodPlayer.setOnTrackChangedListener(new VideoPlayerTrackChangedListener(this));
        mAliyunVodPlayer.setOnSeekCompleteListener(new VideoPlayerOnSeekCompleteListener(this));
        mAliyunVodPlayer.setOnSeiDataListener(new VideoPlayerOnSeiDataListener(this));
        // This anonymous listener clears inSeek and forwards the event to
        // mOuterSeekCompleteListener, the same steps as sourceVideoPlayerSeekComplete.
        mAliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete() {
                inSeek = false;
                if (mOuterSeekCompleteListener != null) {
                    mOuterSeekCompleteListener.onSeekComplete();
                }
            }
        });
        // This needs mSurfaceView to exist already, which is why initSurfaceView runs first in
        // initVideoView.
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    private String getTitle(String name) {
        // The local source's title is preferred, then the VidAuth title, and name is used whenever
        // the chosen title is null or empty.
        String title = null;
        if (mAliyunLocalSource != null) {
            title = mAliyunLocalSource.getTitle();
        } else if (mAliyunPlayAuth != null) {
            title = mAliyunPlayAuth.getTitle();
        } else {
            title = name;
        }
        if (TextUtils.isEmpty(title)) {
            title = name;
        }
        return title;
    }

    /**
     * @param defaultUrl
     * @return
     */
    private String getPostUrl(String defaultUrl) {
        // Only a local source can supply a cover path; in every other case, and when that path is
        // empty, defaultUrl is returned.
        String url = null;
        if (mAliyunLocalSource != null) {
            url = mAliyunLocalSource.getCoverPath();
        } else if (mAliyunPlayAuth != null) {
            url = defaultUrl;
        } else {
            url = defaultUrl;
        }
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
        return url;
    }


    /**
     * 是否属于地址源
     *
     * @return true地址源，false非地址源
     */
    private boolean isUrlSource() {
        // The vidsts type is never a URL source. Otherwise PLAY_PARAM_URL counts as one when it
        // parses with a scheme, so a bare file path gives false.
        if ("vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            return false;
        }
        Uri uri = Uri.parse(PlayParameter.PLAY_PARAM_URL);
        String scheme = uri.getScheme();

        if (scheme == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 返回缓冲百分比
     *
     * @return 当前缓冲百分比
     */
    public int getBufferPercentage() {
        if (mAliyunVodPlayer != null) {
            // Returns the stored percentage while a player exists and 0 after release.
            return mCurrentBufferPercentage;
        } else {
            return 0;
        }
    }

    /**
     * 返回视频的总时长
     *
     * @return 返回视频总长度
     */
    public long getDuration() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getDuration();
        }
        return 0;

    }

    /**
     * 显示错误页面
     *
     * @param errorCode    错误码
     * @param errorEvent   错误事件
     * @param errorMassage 错误信息
     */
    public void showErrorTipView(int errorCode, String errorEvent, String errorMassage) {
        // Playback is paused and stopped, the overlays are hidden with the End type and the cover
        // is hidden, so that only the error tip remains visible.
        pause();
        stop();
        mControlView.setPlayState(ControlView.PlayState.NotPlaying);
        if (mTipsView != null) {
            mGestureView.hide(ViewAction.HideType.End);
            mControlView.hide(ViewAction.HideType.End);
            mCoverView.setVisibility(GONE);
            mTipsView.showErrorTipView(errorCode, errorEvent, errorMassage);
        }
    }

    /**
     * 隐藏错误提示
     */
    private void hideErrorTipView() {
        if (mTipsView != null) {
            mTipsView.hideErrorTipView();
        }
    }

    /**
     * 添加视图View
     */
    private void addSubView(View view) {
        // The view is added at full size on top of everything added before it.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void addSubViewWrapContent(View view) {
        // The speed panel is sized to its content horizontally but fills the height.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 修改屏幕显示模式
     *
     * @param modeStatus
     */
    public void changeScreenMode(AliyunScreenMode modeStatus) {

        // The orientation request and the view updates run even when the mode is unchanged. Full
        // requests sensor landscape; Small closes the speed panel and requests portrait. Requests
        // are made only when the context is an Activity.
        if (modeStatus != mCurrentScreenMode) {
            mCurrentScreenMode = modeStatus;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            if (modeStatus == AliyunScreenMode.Full) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (modeStatus == AliyunScreenMode.Small) {
                if (mSpeedView != null) {
                    mSpeedView.hide();
                }
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (mControlView != null) {
            // Every overlay that depends on the mode receives the new value, including the cast
            // panel when it exists.
            mControlView.setScreenModeStatus(modeStatus);
        }
        if (mSpeedView != null) {
            mSpeedView.setScreenMode(modeStatus);
        }
        mGuideView.setScreenMode(modeStatus);

        if(touScreenView!=null){
            touScreenView.setmAliyunScreenMode(modeStatus);
        }
    }


    public AliyunScreenMode getScreenMode() {
        return mCurrentScreenMode;
    }


    /**
     * 准备完成
     *
     * @param preparedListener
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener preparedListener) {
        // The outside listeners stored by these setters are called after the view's own handling
        // of the same event.
        this.mOutPreparedListener = preparedListener;
    }

    /**
     * 错误回调
     *
     * @param errorListener
     */
    public void setOnErrorListener(IPlayer.OnErrorListener errorListener) {
        this.mOutErrorListener = errorListener;
    }


    /**
     * 设置信息回调
     *
     * @param listener
     */
    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        this.mOutInfoListener = listener;
    }

    /**
     * 播放完成回调
     *
     * @param listener
     */
    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.mOutCompletionListener = listener;
    }

    /**
     * 切换清晰度回调
     *
     * @param listener
     */
    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        this.mOutChangeQualityListener = listener;
    }

    /**
     * 准备完成成功自动播放
     *
     * @param autoPlayListener
     */
    public void setOnAutoPlayListener(OnAutoPlayListener autoPlayListener) {
        this.mOutAutoPlayListener = autoPlayListener;
    }

    /**
     * 准备设置过期回调
     *
     * @param errorListener
     */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener errorListener) {
        this.mOutTimeExpiredErrorListener = errorListener;
    }

    /**
     * 展示第一帧
     *
     * @param listener
     */
    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        this.mOutFirstFrameStartListener = listener;
    }

    /**
     * 拖动完成回调
     *
     * @param seekCompleteListener
     */
    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener seekCompleteListener) {
        this.mOuterSeekCompleteListener = seekCompleteListener;
    }

    /**
     * 停止播放回调
     *
     * @param listener
     */
    public void setOnStoppedListener(OnStoppedListener listener) {
        this.mOnStoppedListener = listener;
    }

    /**
     * 加载状态回调
     *
     * @param listener
     */
    public void setOnLoadingListener(final IPlayer.OnLoadingStatusListener listener) {
        if (mAliyunVodPlayer != null) {
            // The listener is registered straight on the current player and is not kept in a
            // field, so a player created later by changeUrl will not have it.
            mAliyunVodPlayer.setOnLoadingStatusListener(listener);
        }
    }

    /**
     * 设置视频宽高变化回调
     *
     * @param listener
     */
    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.setOnVideoSizeChangedListener(listener);
        }
    }

    /**
     * 设置鉴权方式播放
     *
     * @param vidAuth
     */
    public void setAuthInfo(VidAuth vidAuth) {
        // The steps run in this order: clear both stored sources, reset (which stops the player
        // and the overlays), store the new auth, apply its force-quality flag, possibly show the
        // mobile-data toast, then prepare. Nothing happens once the player has been released.
        if (mAliyunVodPlayer == null) {
            return;
        }

        clearAllSource();
        reset();
        mAliyunPlayAuth = vidAuth;

        if (mControlView != null) {
            mControlView.setForceQuality(vidAuth.isForceQuality());
        }

        // The toast is shown only on a mobile connection, when the shared-preference check allows
        // it and the content is not marked as downloaded.
        if (NetWatchdog.is4GConnected(getContext()) && SharedPreferenceUtil.shouldContinueOrShow4GDialog()
                && !isHaveDownload) {
            showNetChangeView();
        }
        prepareAuth(vidAuth);
    }

    /**
     * The loading tip is hidden in sourceVideoPlayerPrepared, or replaced by the error view when
     * preparation fails.
     */
    private void prepareAuth(VidAuth vidAuth) {
        if (mTipsView != null) {
            mTipsView.showNetLoadingTipView();
        }
        if (mControlView != null) {
            mControlView.setIsMtsSource(false);
        }
        if (mQualityView != null) {
            mQualityView.setIsMtsSource(false);
        }
        mAliyunVodPlayer.setDataSource(vidAuth);
        mAliyunVodPlayer.prepare();
    }

    private void clearAllSource() {
        mAliyunPlayAuth = null;
        mAliyunLocalSource = null;
    }

    /**
     * 设置地址加载源（播放本地视频）
     *
     * @param urlSource
     */
    public void setLocalSource(UrlSource urlSource) {
        // Follows the same steps as setAuthInfo, except that quality switching is always forced
        // for a local source.
        if (mAliyunVodPlayer == null) {
            return;
        }

        clearAllSource();
        reset();
        mAliyunLocalSource = urlSource;
        if (mControlView != null) {
            mControlView.setForceQuality(true);
        }
        if (NetWatchdog.is4GConnected(getContext()) && SharedPreferenceUtil.shouldContinueOrShow4GDialog()
                && !isHaveDownload) {
            showNetChangeView();
        }
        prepareLocalSource(urlSource);
    }

    private void prepareLocalSource(UrlSource urlSource) {

        if (mControlView != null) {
            mControlView.setForceQuality(true);
        }
        if (mControlView != null) {
            mControlView.setIsMtsSource(false);
        }
        if (mQualityView != null) {
            mQualityView.setIsMtsSource(false);
        }
        // Auto-play is turned on for local and URL sources, so playback begins once the source is
        // prepared without a start() call. prepareAuth does not change this setting.
        mAliyunVodPlayer.setAutoPlay(true);
        mAliyunVodPlayer.setDataSource(urlSource);
        mAliyunVodPlayer.prepare();
    }


    /**
     * 设置预览图
     *
     * @param uri 预览图链接
     */
    public void setCoverUri(String uri) {
        Log.e("uri===","88888");
        // A null or empty uri is ignored. The cover is shown only while the player is not in the
        // started state.
        if (mCoverView != null && !TextUtils.isEmpty(uri)) {
            Log.e("uri===",uri);
            ImageLoader.load(uri).into(mCoverView);
                mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }

    /**
     * 设置预览图
     *
     * @param resourceId 预览图资源id
     */
    public void setCoverResource(int resourceId) {
        if (mCoverView != null) {
            mCoverView.setImageResource(resourceId);
            mCoverView.setVisibility(isPlaying() ? GONE : VISIBLE);
        }
    }


    /**
     * 播放前就设缓存
     *
     * @param enable 是否支持播放前就设缓存
     * @param path   缓存路径
     * @param count  缓存个数
     * @param size   缓存大小
     */
    public void setPlayingCache(boolean enable, String path, int count, long size) {
        AliPlayer aliPlayer = mAliyunVodPlayer;
    }

    /**
     * Activity的OnResume函数
     */
    public void onResume() {
        // Restarts both watchdogs, shows the control bar and then applies the same resume rule as
        // resume().
        if (mNetWatchdog != null) {
            mNetWatchdog.startWatch();
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.startWatch();
        }
        if (mControlView != null) {
            mControlView.show();
        }
        resumePlayerState();
    }

    /**
     * Activity的onstop
     */
    public void onStop() {
        // Stops both watchdogs and pauses playback; the player is not released here.
        if (mNetWatchdog != null) {
            mNetWatchdog.stopWatch();
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.stopWatch();
        }
        savePlayerState();

    }

    /**
     * 恢复Player的状态
     */
    private void resumePlayerState() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // A local source always resumes. Any other source resumes only when the device is not on a
        // mobile connection, and start() acts only from paused or prepared.
        if (isLocalSource()) {
            start();
        } else {
            if (!NetWatchdog.is4GConnected(getContext())) {
                start();
            }
        }

    }

    private void savePlayerState() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        pause();
    }

    /**
     * 获取视频的信息
     *
     * @return
     */
    public MediaInfo getMediaInfo() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getMediaInfo();
        }
        return null;
    }


    /**
     * Activity的OnDestroy函数
     */
    public void onDestroy() {
        // Stops and releases the player and drops most child views. Methods that use mControlView
        // or mTipsView without a check, such as start, pause and onKeyDown, must not be called
        // afterwards.
        stop();
        if (mAliyunVodPlayer != null) {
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
        // A cast that is still shown is told to exit so the remote device is not left playing.
        if(touScreenView != null && touScreenView.getVisibility() == VISIBLE){
            TpManager.getInstance().handExitTpMessage();
        }
    }


    /**
     * 当前播放状态
     *
     * @return
     */
    public boolean isPlaying() {
        // Reads the mirrored state, so it turns true only after the player reports started.
        return mPlayerState == AliPlayer.started;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    /**
     * 是否已经播放完成
     *
     * @return 是否播放完成
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * 开始播放
     */
    public void start() {
        // The playing icon and both overlays are shown first, whatever the state. The player
        // itself is started only from paused or prepared; a stopped player needs a new prepare, as
        // done by onContinuePlay or reTry.
        mControlView.setPlayState(ControlView.PlayState.Playing);
        mGestureView.show();
        mControlView.show();
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == AliPlayer.paused || mPlayerState == AliPlayer.prepared) {
            mAliyunVodPlayer.start();
            hideErrorTipView();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Keep-screen-on is cleared and the icon set to NotPlaying before the state check. The
        // player is paused only when it is started or prepared.
        setKeepScreenOn(false);
        mControlView.setPlayState(ControlView.PlayState.NotPlaying);
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == AliPlayer.started || mPlayerState == AliPlayer.prepared) {
            mAliyunVodPlayer.pause();
        }
    }

    /**
     * 调用本方法，可以自动锁屏恢复横竖屏的操作
     */
    public void resume() {
        // When the full-screen lock is on, the screen mode is first synced to the device's current
        // orientation, then the watchdogs and playback resume as in onResume.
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
     * 停止播放
     */
    public void stop() {
        MediaInfo mediaInfo = null;
        Boolean aBoolean = null;
        // The current MediaInfo is read before stopping, so that its hasLoadEnd entry can be
        // removed afterwards. With no player, the removal uses a null key.
        if (mAliyunVodPlayer != null && hasLoadEnd != null) {
            mediaInfo = mAliyunVodPlayer.getMediaInfo();
            aBoolean = hasLoadEnd.get(mediaInfo);
        }
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
        if (mControlView != null) {
            mControlView.setPlayState(ControlView.PlayState.NotPlaying);
        }
        if (hasLoadEnd != null) {
            hasLoadEnd.remove(mediaInfo);
        }
    }

    /**
     * 拖动
     *
     * @param position 拖动位置
     */
    public void seekTo(int position) {
        // inSeek stays true until a seek-complete callback. start() is called after the seek, so
        // seeking while paused also resumes playback.
        if (mAliyunVodPlayer == null) {
            return;
        }
        inSeek = true;
        mAliyunVodPlayer.seekTo(position);
        start();
    }

    /**
     * 全屏时按返回键切回竖屏
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In Full mode the back key returns to Small and notifies the outside orientation listener
        // with true. The method returns true for every key code, in both modes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCurrentScreenMode == AliyunScreenMode.Full) {
                mTipsView.hideReplyShareBackImgView();
                changeScreenMode(AliyunScreenMode.Small);
                if (onOrientationListener != null) {
                    onOrientationListener.changedToPortrait(true);
                }
                return true;
            }
        }
        return true;
    }


    /**
     * 播放按钮点击的监听器
     */
    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playstate);
    }

    public void setmOnPlayerViewClickListener(OnPlayerViewClickListener onPlayerViewClickListener) {
        this.mOnPlayerViewClickListener = onPlayerViewClickListener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener onOrientationChangeListener) {
        this.orientationChangeListener = onOrientationChangeListener;
    }

    private OnOrientationChangeListener orientationChangeListener;

    /**
     * 设置当网络链接的时候会执行的回调
     *
     * @param connectListener
     */
    public void setNetConnectedListener(NetConnectedListener connectListener) {
        this.mNetConnectedListener = connectListener;
    }

    public OnShareViewClickListener getmOutClickShareListener() {
        return mOutClickShareListener;
    }

    public void setmOutClickShareListener(OnShareViewClickListener mOutClickShareListener) {
        this.mOutClickShareListener = mOutClickShareListener;
    }

    public enum PlayViewType {
        Download, ScreenCast
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener btnClickListener) {
        this.onPlayStateBtnClickListener = btnClickListener;
    }

    /**
     * 外界对亮度的监听
     *
     * @param l
     */
    public void setOnScreenBrightness(OnScreenBrightnessListener l) {
        this.mOnScreenBrightnessListener = l;
    }


    /**
     * 是否属于本地视频
     *
     * @return true本地视频，false非本地视频
     */
    private boolean isLocalSource() {
        // True only for the localSource type with a PLAY_PARAM_URL that has no scheme, such as a
        // bare file path; resumePlayerState uses it to resume without the mobile-network check.
        if ("vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            return false;
        }
        if ("localSource".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            Uri uri = Uri.parse(PlayParameter.PLAY_PARAM_URL);
            String scheme = uri.getScheme();
            if (scheme == null) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * 按视频时长缩放拖动距离，得到目标位置
     */
    public int getTargetPosition(long duration, long currentPosition, long deltaPosition) {
        // Long videos move less per pixel: one hour or more divides the drag by 10, over 30
        // minutes by 5, over 10 by 3, over 3 by 2, and 3 minutes or less leaves it unchanged. The
        // result is clamped to 0..duration. For example, a 90-minute video with a 600 000 ms drag
        // from 100 000 gives 160 000.
        long totalMinutes = duration / 1000 / 60;
        int hours = (int) (totalMinutes / 60);
        int minutes = (int) (totalMinutes % 60);
        if (hours >= 1) {
            deltaPosition /= 10;
        } else if (minutes > 30) {
            deltaPosition /= 5;
        } else if (minutes > 10) {
            deltaPosition /= 3;
        } else if (minutes > 3) {
            deltaPosition /= 2;
        }
        long targetPosition = deltaPosition + currentPosition;
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        if (targetPosition > duration) {
            targetPosition = duration;
        }
        return (int) targetPosition;
    }


    /**
     * Returns the last reported or last set position in milliseconds without asking the player.
     */
    public long getCurrentPosition() {
        return mCurrentPosition;
    }


    public interface NetConnectedListener {
        public void onReNetConnected(boolean isReconnect);

        public void onNetUnConnected();
    }


    /**
     * Runs on the Looper of the thread that builds the view. Message 0 arms intentPause, and
     * message 1 calls onStop only when armed, then disarms. This class itself sends only message
     * 1, from sourceVideoPlayerLoadingEnd.
     */
    private static class VodPlayerLoadEndHandler extends Handler {
        private WeakReference<AliyunVideo> weakReference;
        private boolean intentPause;

        public VodPlayerLoadEndHandler(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                intentPause = true;
            }
            if (msg.what == 1) {
                AliyunVideo vodPlayerView = weakReference.get();
                if (vodPlayerView != null && intentPause) {
                    vodPlayerView.onStop();
                    intentPause = false;
                }
            }
        }
    }

    public interface OnPlayerViewClickListener {
        void onClick(AliyunScreenMode from, PlayViewType viewType);
    }

    public interface OnShareViewClickListener {
        void clickShare(int eventType);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int screenBrigtness);
    }

    /**
     * Stores the lock for resume() and passes it to the control and gesture views; it is separate
     * from the lock button's isLocked flag.
     */
    public void lockScreen(boolean isTrue) {
        mIsFullScreenLocked = isTrue;
        if (mControlView != null) {
            mControlView.setScreenLockStatus(mIsFullScreenLocked);
        }
        if (mGestureView != null) {
            mGestureView.setScreenLockStatus(mIsFullScreenLocked);
        }

    }

    /**
     * seek是否精准
     *
     * @param currentPosition
     */
    private void isAutoAccurate(int currentPosition) {
        // Compares the current duration with ACCURATE. For example, a 4-minute video (240 000 ms)
        // seeks accurately and a 10-minute one does not.
        if (getDuration() <= ACCURATE) {
            mAliyunVodPlayer.seekTo(currentPosition, IPlayer.SeekMode.Accurate);
        } else {
            mAliyunVodPlayer.seekTo(currentPosition, IPlayer.SeekMode.Inaccurate);
        }
    }

    private void sourceVideoPlayerPrepared() {
        // The thumbnail flag is cleared on every prepare. If the player or its MediaInfo is
        // missing, the method returns before hiding the loading tip and before the outside
        // prepared listener is called.
        mThumbnailPrepareSuccess = false;

        if (mAliyunVodPlayer == null) {
            return;
        }

        mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();

        if (mAliyunMediaInfo == null) {
            return;
        }
        mSourceDuration = mAliyunVodPlayer.getDuration();
        mAliyunMediaInfo.setDuration((int) mSourceDuration);
        // The selected VOD track is read so the control bar can label the current definition.
        TrackInfo trackInfo2 = mAliyunVodPlayer.currentTrack(TrackInfo.Type.TYPE_VOD);


        if (mAliyunMediaInfo != null) {
            List<TrackInfo> trackInfos = mAliyunMediaInfo.getTrackInfos();
            if (!CollectionsTool.isEmpty(trackInfos)) {
                for (int i = 0; i < trackInfos.size(); i++) {
                    TrackInfo trackInfo = trackInfos.get(i);
                    Logger.e("清晰度列表" + i + trackInfo.getVodDefinition() + "--" + trackInfo.getIndex() + "--" + trackInfo.getType());
                }
                // A single track is labelled "OD", as is a missing current track. An empty or null
                // track list leaves the control bar without the media info.
                if (trackInfos.size() == 1) {
                    mControlView.setMediaInfo(mAliyunMediaInfo, "OD");
                } else {
                    String currentDefinition = trackInfo2 != null ? trackInfo2.getVodDefinition() : "OD";
                    mControlView.setMediaInfo(mAliyunMediaInfo, currentDefinition);
                }
            }

        }
        mGestureView.show();
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
        //需要显示mSurfaceView，因为用的SurfaceView
        mSurfaceView.setVisibility(VISIBLE);
        if (mOutPreparedListener != null) {
            mOutPreparedListener.onPrepared();
        }
    }

    private void sourceVideoPlayerError(ErrorInfo errorInfo) {
        if (mTipsView != null) {
            mTipsView.hideAll();
        }

        lockScreen(false);
        // The error code is shown both in decimal and as a hex string. For example, a code value
        // of 255 appears as 255 and "ff".
        showErrorTipView(errorInfo.getCode().getValue(), Integer.toHexString(errorInfo.getCode().getValue()), errorInfo.getMsg());

        if (mOutErrorListener != null) {
            mOutErrorListener.onError(errorInfo);
        }
    }

    /**
     * Like the other wrappers below, this holds the view weakly so the player does not keep it
     * alive, and events arriving after the view is collected are dropped.
     */
    public static class VideoPlayerPreparedListener implements IPlayer.OnPreparedListener {

        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerPreparedListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onPrepared() {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerPrepared();
            }
        }
    }

    private static class VideoPlayerErrorListener implements IPlayer.OnErrorListener {

        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerErrorListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerError(errorInfo);
            }
        }
    }


    private static class VideoPlayerLoadingStatusListener implements IPlayer.OnLoadingStatusListener {
        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerLoadingStatusListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onLoadingBegin() {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float netSpeed) {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerLoadingProgress(percent);
            }
        }

        @Override
        public void onLoadingEnd() {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerLoadingEnd();
            }
        }
    }

    private void sourceVideoPlayerLoadingBegin() {
        if (mTipsView != null) {
            // Buffering shows the buffer tip; progress updates and the loading end hide it again.
            mTipsView.showBufferLoadingTipView();
        }
    }

    private void sourceVideoPlayerLoadingProgress(int percent) {
        if (mTipsView != null) {
            mTipsView.updateLoadingPercent(percent);
            // Reaching 100 percent hides the buffer tip before the loading-end callback arrives.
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
        // The loaded flag is stored under the MediaInfo captured at prepare time, and the handler
        // then receives message 1.
        hasLoadEnd.put(mAliyunMediaInfo, true);
        vodPlayerLoadEndHandler.sendEmptyMessage(1);
    }

    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {
        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerStateChangedListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onStateChanged(int playerState) {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerStateChanged(playerState);
            }
        }
    }

    private void sourceVideoPlayerStateChanged(int playerState) {
        // Every reported state is mirrored. Stopped notifies the outside stop listener, and
        // started switches the control bar to the playing icon.
        mPlayerState = playerState;
        if (mPlayerState == AliPlayer.stopped) {
            if (mOnStoppedListener != null) {
                mOnStoppedListener.onStop();
            }
        } else if (mPlayerState == AliPlayer.started) {
            if(mControlView!=null){
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
        }
    }

    private static class VideoPlayerCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerCompletionListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onCompletion() {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerCompletion();
            }
        }
    }

    private void sourceVideoPlayerCompletion() {
        // Completion clears the pending seek and marks the view completed before the overlays are
        // changed.
        isCompleted = true;
        inSeek = false;
        String scheme = null;
        // A scheme is derived only for the localSource type; for other types it stays null, so the
        // completion overlays are shown.
        if ("localSource".equals(PlayParameter.PLAY_PARAM_TYPE)) {
            Uri uri = Uri.parse(PlayParameter.PLAY_PARAM_URL);
            scheme = uri.getScheme();
        }
        // A local-type source whose URL uses the http scheme skips the completion overlays and
        // only notifies the outside listener.
        if (mTipsView != null && !"http".equals(scheme)) {
            mGestureView.hide(ViewAction.HideType.End);
            mControlView.hide(ViewAction.HideType.End);
            mQualityView.hide();
            mGuideView.hide();
            // The replay/share view appears only when the last reported position equals the bar's
            // maximum, which is set from the duration at first render. For example, a last report
            // of 59 800 against a maximum of 60 000 shows no replay view.
            if (mCurrentPosition == mControlView.getMaxPosition()) {
                if (mSpeedView != null) {
                    mSpeedView.hide();
                }
                mTipsView.showReplaySHareView();
                mTipsView.setCompleteShareViewState(shouldHideCompleteShare, completeImageUrl);
            }

            // In Full mode the completion view gets a back button that ends the host Activity; in
            // Small mode that button is hidden.
            if (mCurrentScreenMode == AliyunScreenMode.Full) {
                mTipsView.showReplyShareBackImgView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getContext();

                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
            } else {
                mTipsView.hideReplyShareBackImgView();
            }
            // Consuming every touch on the tips view keeps taps from reaching the views below
            // while the completion view is shown; rePlay swaps this listener out again.
            mTipsView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        if (mOutCompletionListener != null) {
            mOutCompletionListener.onCompletion();
        }

    }

    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerInfoListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerInfo(infoBean);
            }
        }
    }

    private void sourceVideoPlayerInfo(InfoBean infoBean) {
        // Auto-play start, buffered position and current position are handled here and are not
        // passed on; every other info code goes to the outside info listener.
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (mControlView != null) {
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
            if (mOutAutoPlayListener != null) {
                mOutAutoPlayListener.onAutoPlayStarted();
            }
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            mVideoBufferedPosition = infoBean.getExtraValue();
            mControlView.setVideoBufferPosition((int) mVideoBufferedPosition);
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            // The position is always stored, but the bar moves only while no seek or drag is
            // pending and the player is started, so a drag in progress is not overwritten.
            mCurrentPosition = infoBean.getExtraValue();
            long minute = infoBean.getExtraValue() / 1000 / 60;
            long second = infoBean.getExtraValue() / 1000 % 60;
            if (mControlView != null && !inSeek && mPlayerState == AliPlayer.started) {
                mControlView.setVideoPosition((int) infoBean.getExtraValue());
            }
        } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            if (mControlView != null) {
                mControlView.setPlayState(ControlView.PlayState.Playing);
            }
            if (mOutAutoPlayListener != null) {
                mOutAutoPlayListener.onAutoPlayStarted();
            }
        } else {
            if (mOutInfoListener != null) {
                mOutInfoListener.onInfo(infoBean);
            }
        }

    }

    private static class VideoPlayerRenderingStartListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerRenderingStartListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onRenderingStart() {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerOnVideoRenderingStart();
            }
        }
    }

    private void sourceVideoPlayerOnVideoRenderingStart() {
        // The first rendered frame hides the cover and sets the bar's maximum from the player
        // duration, which the completion check later compares against.
        mCoverView.setVisibility(GONE);
        mControlView.setMaxPosition((int) mAliyunVodPlayer.getDuration());
        if (mOutFirstFrameStartListener != null) {
            mOutFirstFrameStartListener.onRenderingStart();
        }
    }


    private static class VideoPlayerTrackChangedListener implements IPlayer.OnTrackChangedListener {
        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerTrackChangedListener(AliyunVideo view) {
            weakReference = new WeakReference<AliyunVideo>(view);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            AliyunVideo playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerTrackInfoChangedSuccess(trackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            AliyunVideo playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerTrackInfoChangedFail(trackInfo, errorInfo);
            }
        }
    }

    private void sourceVideoPlayerTrackInfoChangedSuccess(TrackInfo trackInfo) {
        // Only VOD track changes are handled: the quality label is updated, playback continues,
        // the loading tip is hidden and the outside listener receives the type name.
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
        // Both config methods go straight to the player and do nothing, or return null, once it
        // has been released.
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
        // A failed switch hides the loading tip, stops playback and reports code 0 with the
        // player's message.
        if (mTipsView != null) {
            mTipsView.hideNetLoadingTipView();
        }
        stop();
        if (mOutChangeQualityListener != null) {
            mOutChangeQualityListener.onChangeQualityFail(0, errorInfo.getMsg());
        }
    }

    private static class VideoPlayerOnSeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerOnSeekCompleteListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onSeekComplete() {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerSeekComplete();
            }
        }
    }

    private void sourceVideoPlayerSeekComplete() {
        // Clearing inSeek lets CurrentPosition updates move the control bar again.
        inSeek = false;
        if (mOuterSeekCompleteListener != null) {
            mOuterSeekCompleteListener.onSeekComplete();
        }

    }

    private static class VideoPlayerOnSeiDataListener implements IPlayer.OnSeiDataListener {
        private WeakReference<AliyunVideo> weakReference;

        public VideoPlayerOnSeiDataListener(AliyunVideo view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onSeiData(int i, byte[] bytes) {
            AliyunVideo view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerSeiData(i, bytes);
            }
        }
    }

    private void sourceVideoPlayerSeiData(int type, byte[] data) {
        // SEI payloads are forwarded unchanged when an outside SEI listener is set.
        if (mOutSeiDataListener != null) {
            mOutSeiDataListener.onSeiData(type, data);
        }
    }

    public void showTouScreenView(){
        // The control bar switches to its casting state and shows the full or small casting
        // controls that match the current screen mode.
        mControlView.setPlayState(ControlView.PlayState.ShowTping);
        if(mCurrentScreenMode==AliyunScreenMode.Full){
            showTPFUll();
        }else{
            showTPSmall();
        }
    }

    public void showTPSmall(){
        mControlView.showSmallContol();
    }

    public void showTPFUll(){
        mControlView.showFullContol();
    }

    private boolean isHaveDownload;

    public void setDownloaded(boolean hasDown){
        this.isHaveDownload = hasDown;
    }


    public void showTouPingView(){
        // The cast panel takes the current screen mode before it becomes visible. Local playback
        // is then paused and the control bar hidden, and from then on the gesture handlers ignore
        // input.
        if(touScreenView !=null){
            touScreenView.setmAliyunScreenMode(mCurrentScreenMode);
            touScreenView.setVisibility(VISIBLE);
        }
        pause();
        if(mControlView != null){
            mControlView.hide(ViewAction.HideType.Normal);
        }
    }

    public void hideTouPingView(){
        if(touScreenView != null){
            touScreenView.setVisibility(GONE);
        }
        if(mControlView != null){
            mControlView.show();
        }
    }

    public void updateTouPingProgress(final long progress , final long maxProgress){
        // Nothing happens unless the cast panel is visible. The update is posted to the panel's UI
        // thread, so callers off the main thread can use it, and both values are cut to int.
        if(!isTouPingShowing()){
            return;
        }
        touScreenView.post(new Runnable() {
            @Override
            public void run() {
                touScreenView.setMaxPosition((int)maxProgress);
                touScreenView.setmVideoPosition((int)progress);
            }
        });
    }

    public boolean isTouPingShowing(){
        // Reports true only when the cast panel exists and is VISIBLE; the gesture handlers and
        // updateTouPingProgress rely on this check.
        if(touScreenView !=null && touScreenView.getVisibility() == VISIBLE){
            return true;
        }
        return false;
    }


    public interface OnTimeExpiredErrorListener {
        public void onTimeExpiredError();

    }
    public interface OutDownloadListener{
        void outDownload();
    }

    public void setCurrentPosition(long mCurrentPosition) {
        // The value holds only until the next CurrentPosition report replaces it.
        this.mCurrentPosition = mCurrentPosition;
    }

    public void showLastTimeView(Long lastTime) {
        if (mControlView != null) {
            mControlView.showLastPlayTime(lastTime);
        }
    }

    public void hideCompleteShare(boolean shouldHideCompleteShare, String completeImageUrl) {
        // Both values are stored for later and applied to the completion view when it is shown at
        // the end of playback.
        this.shouldHideCompleteShare = shouldHideCompleteShare;

        this.completeImageUrl = completeImageUrl;
    }


    public interface ComlpeteViewClickListener{
        void clickCompleteShare(int shareEventType);
    }


    public enum Theme {
        Blue, Green, Orange, Red
    }

    public void showDownloadBtn() {
        if (mControlView != null) {
            mControlView.showDownloadBtn();
        }
    }

    /**
     * This affects only rotations reported by the sensor through changedToLandScape and
     * changedToPortrait; the screen-mode button and the back key switch modes regardless.
     */
    public void setCanRote(boolean canRote) {
        this.canRote = canRote;
    }
}
