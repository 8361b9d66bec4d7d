/*
 * Wraps an AliPlayer in a RelativeLayout that stacks a full-size SurfaceView under a
 * TimePracticeVideoControlView overlay, and plays either a VidAuth or a UrlSource. The
 * constructors build the surface, the player and the control view in that order. Surface callbacks
 * bind and unbind the player's display. Player callbacks store the latest position and state in
 * fields that start, pause and the play/pause toggle read. A Handler timer, started when rendering
 * begins, pushes the remaining time to the control view every second. Detaching releases the
 * player, re-attaching rebuilds it from the last stored source, and completion finishes the
 * hosting Activity.
 */
package com.ft.course.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.video.VideoPlayerManager;

import java.lang.ref.WeakReference;

public class TimePraticeVideoView extends RelativeLayout {
    private SurfaceView mSurfaceView;
    private VidAuth mAliyunPlayAuth;
    private UrlSource mAliyunLocalSource;
    private int videoVolume;
    private IPlayer.OnPreparedListener mOutPreparedListener = null;

    private AliPlayer mAliyunVodPlayer;
    private MediaInfo mAliyunMediaInfo;

    /**
     * Updated only by CurrentPosition info events, and the countdown subtracts it from the
     * duration.
     */
    private long mCurrentPosition = 0;
    private boolean isCompleted = false;
    /**
     * Raw state int from OnStateChangedListener. It is 0 before any callback and after release,
     * and it is compared with IPlayer.started/paused/prepared to decide whether start, pause and
     * the toggle reach the player.
     */
    private int mPlayerState = 0;

    private TimePracticeVideoControlView controlView;             // 实际的播放器相关信息显示界面

    /**
     * Created at field initialisation, so it already exists when the constructors run initViews
     * and can be used by any later callback.
     */
    private ProgressUpdateTimer mProgressUpdateTimer = new ProgressUpdateTimer(this);

    public TimePraticeVideoView(Context context) {
        super(context);
        initViews();
    }

    public TimePraticeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TimePraticeVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public OnTimeVideoOutClickListener getOnTimeVideoOutClickListener() {
        return onTimeVideoOutClickListener;
    }

    public void setOnTimeVideoOutClickListener(OnTimeVideoOutClickListener onTimeVideoOutClickListener) {
        this.onTimeVideoOutClickListener = onTimeVideoOutClickListener;
    }

    private OnTimeVideoOutClickListener onTimeVideoOutClickListener;

    public interface OnTimeVideoOutClickListener {
        void clickback();
        void clickShare();
    }

    /**
     * Order matters: initAliVcPlayer calls setDisplay(mSurfaceView.getHolder()), so the surface
     * must exist first. The control view is added last so that it is drawn above the surface.
     */
    private void initViews() {
        initSurfaceView();
        initAliVcPlayer();
        initControlView();
    }

    public IPlayer.OnPreparedListener getmOutPreparedListener() {
        return mOutPreparedListener;
    }

    public void setmOutPreparedListener(IPlayer.OnPreparedListener mOutPreparedListener) {
        this.mOutPreparedListener = mOutPreparedListener;
    }

    private void initControlView() {
        if (controlView == null) {
            controlView = new TimePracticeVideoControlView(getContext());
        }
        addSubView(controlView);
        controlView.setOnControlViewClickListener(new TimePracticeVideoControlView.OnControlViewClickListener() {
            @Override
            public void clickView() {
            }

            @Override
            public void clickBack() {
                // Only the countdown is stopped before the back event is passed on; playback
                // itself is not paused here.
                stopProgressUpdateTimer();
                if (onTimeVideoOutClickListener != null) {
                    onTimeVideoOutClickListener.clickback();
                }
            }

            @Override
            public void clickShare() {
                if (onTimeVideoOutClickListener != null) {
                    onTimeVideoOutClickListener.clickShare();
                }
            }

            @Override
            public void clickSound() {
               switchSound();
            }

            @Override
            public void clickPauseBtn() {
                switchPlayerState();
            }
        });

        // A tap anywhere on this layout toggles the overlay between VISIBLE and GONE.
        TimePraticeVideoView.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlView != null) {
                    if (controlView.getVisibility() == View.VISIBLE) {
                        controlView.setVisibility(View.GONE);
                    } else {
                        controlView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initSurfaceView() {
        mSurfaceView = new SurfaceView(getContext().getApplicationContext());
        addSubView(mSurfaceView);
        // Display binding follows the surface lifecycle: attach and redraw on create, redraw on
        // resize, and detach on destroy so the player stops targeting a dead surface.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setDisplay(holder);
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
    }

    /**
     * Runs from the constructors and again from onAttachedToWindow after a detach released the
     * player, so each call creates a fresh player and registers every listener on it again.
     */
    private void initAliVcPlayer() {
        //创建播放器对象
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());

        // 设置缓存配置
        CacheConfig cacheConfig = new CacheConfig();
        // Caching is written to the directory VideoPlayerManager provides, bounded by the duration
        // and size limits set here.
        cacheConfig.mEnable = true;
        cacheConfig.mMaxDurationS = 100;
        cacheConfig.mDir = VideoPlayerManager.getInstance().getVideoCacheDir();
        cacheConfig.mMaxSizeMB = 1000;
        mAliyunVodPlayer.setCacheConfig(cacheConfig);

        //设置播放器配置
        PlayerConfig config = mAliyunVodPlayer.getConfig();
        // 网络超时时间,单位ms
        config.mNetworkTimeout = 5000;
        // 最大缓冲区时长,单位ms
        config.mMaxBufferDuration = 50000;
        // 高缓冲时长,单位ms。当time的缓冲时, 结束loading
        config.mHighBufferDuration = 3000;
        // 起播缓冲区时长,单位ms, 当缓冲到此时长后开始起播
        config.mStartBufferDuration = 500;
        // 超时重试次数。0表示不重试
        config.mNetworkRetryCount = 2;
        // 最大延迟。注意:直播有效，点播无效， 单位ms
        config.mMaxDelayTime = 5000;
        mAliyunVodPlayer.setConfig(config);

        //不打开播放器sdk的log
        mAliyunVodPlayer.enableLog(false);

        // The null check covers a prepare callback arriving after release. The media info's
        // duration is overwritten with getDuration() cast to int, and the external listener is
        // skipped when no media info is available.
        mAliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (mAliyunVodPlayer == null) {
                    return;
                }

                mAliyunMediaInfo = mAliyunVodPlayer.getMediaInfo();
                if (mAliyunMediaInfo == null) {
                    return;
                }

                mAliyunMediaInfo.setDuration((int) mAliyunVodPlayer.getDuration());

                if (mOutPreparedListener != null) {
                    mOutPreparedListener.onPrepared();
                }
            }
        });
        // The countdown starts on the first rendered frame rather than on prepare, so it does not
        // tick while loading. Each call to startProgressUpdateTimer replaces any pending tick.
        mAliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                startProgressUpdateTimer();
            }
        });
        // Completion stops the countdown and closes the screen, but only when the view's context
        // is itself an Activity.
        mAliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                stopProgressUpdateTimer();

                if (TimePraticeVideoView.this.getContext() instanceof Activity) {
                    ((Activity) TimePraticeVideoView.this.getContext()).finish();
                }
            }
        });

        // 播放信息回调，记录当前播放位置
        mAliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Only CurrentPosition changes state; every other info code is ignored.
                if (infoBean.getCode() == InfoCode.AutoPlayStart || infoBean.getCode() == InfoCode.BufferedPosition) {
                } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    mCurrentPosition = infoBean.getExtraValue();
                } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                }
            }
        });

        mAliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                // Stored unmodified; isPlaying, start, pause and switchPlayerState all read this
                // cached value instead of querying the player.
                mPlayerState = i;
            }
        });

        // 绑定SurfaceView
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    /**
     * 设置播放源
     *
     * @param aliyunPlayAuth
     */
    public void setAuthInfo(VidAuth aliyunPlayAuth) {
        // Returns silently while the player is released (detached), so a source set then is not
        // remembered. Otherwise both stored sources are cleared, so only the newest one is
        // re-prepared on re-attach, and current playback is stopped.
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();

        mAliyunPlayAuth = aliyunPlayAuth;
        prepareAuth(aliyunPlayAuth);
    }

    public void setLocalSource(UrlSource urlSource) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();

        mAliyunLocalSource = urlSource;
        prepareLocalSource(urlSource);
    }

    /**
     * Local sources auto-play once prepared. prepareAuth does not call setAutoPlay, so an auth
     * source follows whatever auto-play setting the player already has, or a later start().
     */
    private void prepareLocalSource(UrlSource source) {
        //设置是否开启AutoPlay功能（准备成功后是否自动启动播放）
        mAliyunVodPlayer.setAutoPlay(true);

        //设置数据源
        mAliyunVodPlayer.setDataSource(source);

        //准备播放
        mAliyunVodPlayer.prepare();
    }

    private void prepareAuth(VidAuth auth) {
        mAliyunVodPlayer.setDataSource(auth);
        mAliyunVodPlayer.prepare();
    }

    /**
     * Started leads to pause, and paused or prepared leads to start. Any other state, such as 0
     * after release, is ignored.
     */
    private void switchPlayerState() {
        if (mPlayerState == IPlayer.started) {
            pause();
        } else if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared) {
            start();
        }
    }

    /**
     * Mute follows the Volume the control view reports at click time: NOSOUND mutes, and any other
     * value unmutes.
     */
    private void switchSound() {
        TimePracticeVideoControlView.Volume volume = controlView.getVolume();
        if (mAliyunVodPlayer != null) {
            if (volume == TimePracticeVideoControlView.Volume.NOSOUND) {
                mAliyunVodPlayer.setMute(true);
            } else {
                mAliyunVodPlayer.setMute(false);
            }
        }
    }

    /**
     * 播放视频，在播放之前必须调用setAuthInfo或者setLocalSource
     */
    public void start() {
        // The control view is switched first, so it shows PLAYING even when the player is gone or
        // in a state that start() skips.
        controlView.setState(TimePracticeVideoControlView.State.PLAYING);
        if (mAliyunVodPlayer == null) {
            return;
        }

        // The player is only told to start from paused, prepared or started. The screen is kept on
        // in every case once the player exists.
        if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared || isPlaying()) {
            mAliyunVodPlayer.start();
        }
        setKeepScreenOn(true);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // As in start(), the overlay state changes before the null check, and pause() is sent only
        // from the started state.
        controlView.setState(TimePracticeVideoControlView.State.PAUSED);
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == IPlayer.started || isPlaying()) {
            mAliyunVodPlayer.pause();
        }
        setKeepScreenOn(false);
    }

    /**
     * 恢复播放。在pause后恢复播放调用resume接口
     */
    public void resume() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // start() sets PLAYING again, so resume behaves the same as start apart from the earlier
        // null check.
        controlView.setState(TimePracticeVideoControlView.State.PLAYING);
        start();
    }

    /**
     * Stops playback but keeps the same player instance and its listeners.
     */
    private void reset() {
        isCompleted = false;
        stop();
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
    }

    public void rePlay() {
        isCompleted = false;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return mPlayerState == IPlayer.started;
    }

    private void addSubView(View view) {
        addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Only acts after onDetachedFromWindow nulled the player. It rebuilds the player and
     * re-prepares the stored source, preferring the VidAuth over the UrlSource if both were
     * somehow set.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAliyunVodPlayer == null) {
            initAliVcPlayer();
            if (mAliyunPlayAuth != null) {
                prepareAuth(mAliyunPlayAuth);
            } else if (mAliyunLocalSource != null) {
                prepareLocalSource(mAliyunLocalSource);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The countdown stops before release so no tick reads a released player. The state is
        // reset to 0 so the toggle does nothing until new state callbacks arrive.
        stopProgressUpdateTimer();
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
            mPlayerState = 0;
        }
        super.onDetachedFromWindow();
    }

    private void clearAllSource() {
        mAliyunPlayAuth = null;
        mAliyunLocalSource = null;
    }

    /**
     * Holds the view weakly so pending delayed messages do not keep a detached view reachable.
     * Every message uses what = 0.
     */
    private static class ProgressUpdateTimer extends Handler {
        private WeakReference<TimePraticeVideoView> viewWeakReference;

        ProgressUpdateTimer(TimePraticeVideoView view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            TimePraticeVideoView view = viewWeakReference.get();
            if (view != null) {
                view.handleProgressUpdateMessage(msg);
            }
            super.handleMessage(msg);
        }
    }


    /**
     * Each tick shows duration minus last position. For example, a duration of 60000 and a
     * position of 15000 gives 45000, cast to int. The tick then reschedules itself, so the chain
     * runs until stopProgressUpdateTimer removes it, even while the player is null.
     */
    private void handleProgressUpdateMessage(Message msg) {
        if (mAliyunVodPlayer != null) {
            long duration = mAliyunVodPlayer.getDuration();
            controlView.setVideoTime((int) (duration - mCurrentPosition));
        }
        startProgressUpdateTimer();
    }

    /**
     * Removing before sending keeps at most one pending tick, so repeated calls from rendering
     * starts and from the ticks themselves never speed the countdown up.
     */
    private void startProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            // 发送之前首先把之前的干掉
            mProgressUpdateTimer.removeMessages(0);
            mProgressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void stopProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.removeMessages(0);
        }
    }
}
