/*
 * Plays short videos by wrapping an Aliyun AliPlayer in a full-screen FrameLayout: construction
 * stacks a SurfaceView under a LittleVideoControlProView overlay and configures the player's
 * caching, buffering and listeners. setAuthInfo or setLocalSource stops any previous playback and
 * calls prepare; the prepared callback then starts playback, and the completion callback prepares
 * again so the clip loops. mPlayerState is kept by the state-change listener, and start, pause,
 * switchPlayerState and isPlaying read it instead of asking the player. inSeek keeps position
 * reports from moving the seek bar while a seek is in flight. onDestroy and release free the
 * player and null the field, so the null checks turn later player calls into no-ops.
 */
package com.ft.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.utils.Logger;
import com.ft.video.utils.DensityUtil;
import com.ft.video.view.littlevideo.LittleVideoControlProView;

import java.lang.ref.WeakReference;

/**
 * 小视频
 */
public class AliyunVodPlayerProView extends FrameLayout {
    /**
     * The threshold is in milliseconds (300 000), the unit getDuration returns; isAutoAccurate
     * uses accurate seeks only for videos no longer than this.
     */
    private static final int ACCURATE = 300 * 1000;          //300秒
    private IPlayer.OnPreparedListener mOutPreparedListener = null;
    private AliPlayer mAliyunVodPlayer;
    private SurfaceView mSurfaceView;
    /**
     * Holds the last source handed in; clearAllSource nulls both fields before each new source is
     * stored, so only one is held at a time.
     */
    private UrlSource mAliyunLocalSource;
    private VidAuth mAliyunPlayAuth;
    private LittleVideoControlProView littleVideoControlView;
    private LittleVideoExcuteOnClickListener excuteOnClickListener = null;
    /**
     * Cleared by reset and rePlay and set only through setCompleted; while true, onSeekEnd moves
     * the bar but issues no seek.
     */
    private boolean isCompleted = false;
    /**
     * Mirrors the player's state as reported by OnStateChangedListener and starts at idle, so
     * before the first report start and pause see no playable state.
     */
    private int mPlayerState = IPlayer.idle;
    /**
     * True from the moment a seek starts until onSeekComplete; while set, CurrentPosition reports
     * do not move the seek bar.
     */
    private boolean inSeek = false;

    public AliyunVodPlayerProView(Context context) {
        super(context);
        initViews();
    }

    public AliyunVodPlayerProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AliyunVodPlayerProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The order matters: the SurfaceView is added before the control view, so the overlay is drawn
     * on top, and the surface exists before initAliVcPlayer binds the player to its holder.
     */
    private void initViews() {
        setBackgroundColor(getResources().getColor(R.color.videoplayer_c000000));
        initSurfaceView();
        initAliVcPlayer();
        initControlView();
    }

    /**
     * ali播放的准备工作完毕
     */
    public IPlayer.OnPreparedListener getmOutPreparedListener() {
        return mOutPreparedListener;
    }

    public void setmOutPreparedListener(IPlayer.OnPreparedListener mOutPreparedListener) {
        this.mOutPreparedListener = mOutPreparedListener;
    }

    public LittleVideoExcuteOnClickListener getExcuteOnClickListener() {
        return excuteOnClickListener;
    }

    public void setExcuteOnClickListener(LittleVideoExcuteOnClickListener excuteOnClickListener) {
        this.excuteOnClickListener = excuteOnClickListener;
    }

    public LittleVideoControlProView getLittleVideoControlView() {

        return littleVideoControlView;
    }

    /**
     * This only swaps the reference: the new view is not added to this layout and gets none of the
     * listeners set in initControlView, yet start, pause and the player callbacks will drive it.
     */
    public void setLittleVideoControlView(LittleVideoControlProView littleVideoControlView) {
        this.littleVideoControlView = littleVideoControlView;
    }

    /**
     * 初始化小视频的控制组件
     */
    private void initControlView() {
        // Runs only from the constructors, so the field is still null here and a new control view
        // is always created.
        if (littleVideoControlView == null) {
            littleVideoControlView = new LittleVideoControlProView(getContext());
        }
        addSubView(littleVideoControlView, true);
        // Both the play icon and a tap anywhere on the overlay toggle between playing and paused.
        littleVideoControlView.getIvPlay().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayerState();
            }
        });
        littleVideoControlView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayerState();
            }
        });
        littleVideoControlView.getViewLike().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excuteOnClickListener != null) {
                    // The collected flag picks the action, so one button toggles: already
                    // collected calls disLike, otherwise like.
                    if (littleVideoControlView.isColledted())
                        excuteOnClickListener.disLike();
                    else
                        excuteOnClickListener.like();
                }

            }
        });
        littleVideoControlView.getViewMessage().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excuteOnClickListener != null) {
                    excuteOnClickListener.clickMessage();
                }
            }
        });
        littleVideoControlView.getViewShare().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excuteOnClickListener != null) {
                    excuteOnClickListener.share();
                }
            }
        });
        littleVideoControlView.getViewDowload().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excuteOnClickListener != null) {
                    excuteOnClickListener.download();
                }
            }
        });
        //监听录像的横向seekbar动作
        littleVideoControlView.setOnSeekListener(new LittleVideoControlProView.OnSeekListener() {
            @Override
            public void onSeekStart() {
                inSeek = true;
            }

            // The bar is moved first; after completion no seek is issued and inSeek is cleared at
            // once, otherwise seekTo also resumes playback and inSeek stays true until
            // onSeekComplete clears it.
            @Override
            public void onSeekEnd(int position) {
                littleVideoControlView.setVideoPosition(position);
                if (isCompleted) {
                    inSeek = false;
                } else {
                    seekTo(position);
                    inSeek = true;
                }
            }
        });
    }

    public void setData(String content, String imgUrl) {
        if (littleVideoControlView != null) {
            littleVideoControlView.setData(content, imgUrl);
        }

    }

    /**
     * 监听surfaceview的生命周期变化，相应做出控制播放器的状态改变
     */
    private void initSurfaceView() {
        mSurfaceView = new SurfaceView(getContext());
        addSubView(mSurfaceView, true);
        //设置回调
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface can be recreated, for example after the view is hidden and shown
                // again, so the player is re-bound to the new holder and redrawn to show the
                // current frame at once.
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
                // Detaching on destroy stops the player from rendering into a surface that no
                // longer exists.
                if (mAliyunVodPlayer != null) {
                    //将画图目标SurfaceHolder设置为空。
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
    }

    /**
     * 初始化阿里云视频播放器
     */
    private void initAliVcPlayer() {
        // The application context is used, so the player keeps no reference to the hosting
        // Activity.
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());

        CacheConfig mCacheConfig = new CacheConfig();
//        开启缓存功能
        mCacheConfig.mEnable = true;
//        能够缓存的单个文件最大时长，单位秒，超过此长度则不缓存
        mCacheConfig.mMaxDurationS = 100;
//        缓存目录的位置
        mCacheConfig.mDir = VideoPlayerManager.getInstance().getVideoCacheDir();
//        缓存目录最大容量，单位MB，超过此容量，最早的缓存文件将被删除
        mCacheConfig.mMaxSizeMB = 1000;
//        设置缓存配置给到播放器
        mAliyunVodPlayer.setCacheConfig(mCacheConfig);
//        设置播放配置
        PlayerConfig config = mAliyunVodPlayer.getConfig();
//        设置超时时间 单位ms
        config.mNetworkTimeout = 5000;
//        网络重试次数
        config.mNetworkRetryCount = 2;
//        单位ms
        config.mMaxBufferDuration = 50000;
//        单位ms
        config.mHighBufferDuration = 1000;
//        单位ms
        config.mStartBufferDuration = 100;
        //将配置给到播放器
        mAliyunVodPlayer.setConfig(config);
        mAliyunVodPlayer.enableLog(false);
        //播放器prepared监听回调，播放起来
        mAliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Logger.e("小视频准备完成");
                // The callback can arrive after release or onDestroy has nulled the player.
                if (mAliyunVodPlayer == null) {
                    return;
                }
//                开始播放
                if (mSurfaceView != null && mSurfaceView.getVisibility() != View.VISIBLE) {
                    mSurfaceView.setVisibility(View.VISIBLE);
                }

                // start only reaches the player when mPlayerState is prepared, paused or started,
                // so this relies on the state listener having recorded prepared.
                start();
            }
        });
//        设置播放完成回调，就当前逻辑循环播放
        mAliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // rePlay calls prepare again, and the prepared callback above starts playback,
                // which makes each video loop.
                rePlay();
            }
        });
        //首帧显示监听器
        mAliyunVodPlayer.setOnRenderingStartListener(new VideoPlayerRenderingStartListener(this));
        //状态改变监听器
        mAliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                mPlayerState = newState;
                Logger.e("当前播放器状态==" + mPlayerState);
            }
        });
        // mSurfaceView is already set here because initViews runs initSurfaceView first.
        if (mSurfaceView != null) {
            mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
        }
        //根据监听播放器的基本信息
        mAliyunVodPlayer.setOnInfoListener(new VideoPlayerInfoListener(this));
        mAliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                // Clearing the flag lets CurrentPosition reports move the seek bar again.
                inSeek = false;
            }
        });
    }

    /**
     * 跳转到指定时间
     */
    public void seekTo(int position) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // The flag is raised before the seek is issued so no position report slips in between; the
        // start call means a seek made while paused also resumes playback.
        inSeek = true;
        isAutoAccurate(position);
        start();
    }


    /**
     * 根据时间长短来定跳转
     */
    private void isAutoAccurate(int position) {
        // Example: a 120 000 ms video gets an Accurate seek and a 600 000 ms one an Inaccurate
        // seek; before prepare the duration reads 0, so the seek is Accurate.
        if (getDuration() <= ACCURATE) {
            mAliyunVodPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
        } else {
            mAliyunVodPlayer.seekTo(position, IPlayer.SeekMode.Inaccurate);
        }
    }

    /**
     * 获取播放的总时长
     */
    public int getDuration() {
        if (mAliyunVodPlayer != null) {
            // The player reports a long in milliseconds; the cast to int holds for any duration
            // under about 24 days.
            return (int) mAliyunVodPlayer.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * 发送首帧显示时间
     */
    private void sourceVideoPlayerOnVideoRenderingStart() {
        // Runs on the first rendered frame: the cover image is dropped and the seek bar's maximum
        // is set to the duration in milliseconds, the same unit setVideoPosition receives.
        littleVideoControlView.hideCoverImg();
        littleVideoControlView.setMaxPosition((int) mAliyunVodPlayer.getDuration());
    }

    /**
     * 播放器的基本信息
     */
    private void sourceVideoPlayerInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.AutoPlayStart) {
            //自动播放触发
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            //当前缓冲位置
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            //当前视频播放位置
            long positionMs = infoBean.getExtraValue();
            long pos = positionMs / 1000;
            long min = pos / 60;
            long second = pos % 60;
            if (littleVideoControlView != null) {
                // Positions are applied only while playing and not seeking, so the bar does not
                // jump back under the user's finger or before a seek lands.
                if (!inSeek && mPlayerState == IPlayer.started)
                    littleVideoControlView.setVideoPosition((int) positionMs);
            }
        }
    }

    public void setAuthInfo(VidAuth auth) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        // Order: the old sources are dropped, reset clears isCompleted, stops, rewinds and shows
        // the cover, and only then is the new source stored and prepared.
        clearAllSource();
        reset();
        mAliyunPlayAuth = auth;
        prepareAuth(auth);
    }

    public void setLocalSource(UrlSource localSource) {
        if (mAliyunVodPlayer == null) {
            return;
        }
        clearAllSource();
        reset();
        mAliyunLocalSource = localSource;
        prepareLocalSource(localSource);
    }

    private void prepareLocalSource(UrlSource localSource) {
        // Auto-play is enabled for URL sources; the auth path relies only on the prepared callback
        // to start playback.
        mAliyunVodPlayer.setAutoPlay(true);
        mAliyunVodPlayer.setDataSource(localSource);
        mAliyunVodPlayer.prepare();
    }

    private void prepareAuth(VidAuth vidAuth) {
        mAliyunVodPlayer.setDataSource(vidAuth);
        mAliyunVodPlayer.prepare();
    }

    //----------------------------------Method Player-----start----------------------------------
    //切换视频播放暂停状态
    private void switchPlayerState() {
        // Any other state, such as idle, preparing, completed, stopped or error, leaves the tap
        // without effect.
        if (mPlayerState == IPlayer.started) {
            pause();
        } else if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared) {
            start();
        }
    }

    //开始播放
    public void start() {
        // The overlay is switched to PLAYING before the null and state checks, so it shows playing
        // even when no player call follows.
        littleVideoControlView.setState(LittleVideoControlProView.State.PLAYING);
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared || isPlaying()) {
            mAliyunVodPlayer.start();
        }
    }

    //暂停播放
    public void pause() {
        // As in start, the overlay changes to PAUSED even when the player is missing or not
        // playing.
        littleVideoControlView.setState(LittleVideoControlProView.State.PAUSED);
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == IPlayer.started || isPlaying()) {
            mAliyunVodPlayer.pause();
        }
    }

    //恢复播放
    public void resume() {
        if (mAliyunVodPlayer == null) {
            return;
        }
        littleVideoControlView.setState(LittleVideoControlProView.State.PLAYING);
        start();
    }

    private void reset() {
        isCompleted = false;
        stop();
    }

    //停止播放
    public void stop() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            // After stopping, the position is set back to 0 so the next prepare plays from the
            // start.
            mAliyunVodPlayer.seekTo(0L);
        }
        if (littleVideoControlView != null) {
            littleVideoControlView.showCoverImg();
        }
    }

    //重新播放
    public void rePlay() {
        // prepare reuses the data source already set on the player.
        isCompleted = false;
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.prepare();
        }
    }

    //判断是否正在播放
    public boolean isPlaying() {
        return mPlayerState == IPlayer.started;
    }

    //----------------------------------Method Player-----end------------------------------------
    //播放器一些功能清除释放---start-----------------------------
    //添加view到容器内
    private void addSubView(View view, boolean isFull) {
        // Both callers pass true, filling the parent; the other branch uses the first value of
        // DensityUtil.getWidthAndHeight() as width and a 9:16 height, e.g. 1080 gives 1920.
        addView(view, isFull ? new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) : new ViewGroup.LayoutParams(
                DensityUtil.getWidthAndHeight()[0],
                (int) (DensityUtil.getWidthAndHeight()[0] * 16f / 9f))
        );
    }

    //清除所有resource
    private void clearAllSource() {
        mAliyunPlayAuth = null;
        mAliyunLocalSource = null;
    }

    /**
     * 销毁播放器
     */
    public void onDestroy() {
        //停止并重置阿里播放器的数据
        stop();
        // stop runs first so the cover image is shown and playback halts before the native player
        // is released.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.release();
        }
        mSurfaceView = null;
        mAliyunVodPlayer = null;
    }

    //释放播放器资源
    public void release() {
        // Only the reference is dropped; the SurfaceView stays attached as a child of this layout,
        // and unlike onDestroy the cover image is not shown.
        if (mSurfaceView != null) {
            mSurfaceView = null;
        }
        // This stops and releases the player and drops the references. Later player calls become
        // no-ops.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
        }
    }


    /**
     * Nothing in this class sets the flag to true; only setCompleted does.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    //播放器一些功能清除释放---end-------------------------------

    /**
     * 首帧显示时间监听器
     */
    private static class VideoPlayerRenderingStartListener implements IPlayer.OnRenderingStartListener {
        /**
         * A weak reference lets the view be collected even though the player still holds this
         * listener.
         */
        private WeakReference<AliyunVodPlayerProView> weakReference;

        public VideoPlayerRenderingStartListener(AliyunVodPlayerProView sourceVideoPlayerView) {
            this.weakReference = new WeakReference<AliyunVodPlayerProView>(sourceVideoPlayerView);
        }

        @Override
        public void onRenderingStart() {
            // The reference is empty once the view has been collected, and the callback is then
            // dropped.
            AliyunVodPlayerProView sourceVideoPlayerView = weakReference.get();
            if (sourceVideoPlayerView != null) {
                sourceVideoPlayerView.sourceVideoPlayerOnVideoRenderingStart();
            }
        }
    }

    /**
     * 播放器基本信息Listener
     */
    private static class VideoPlayerInfoListener implements com.aliyun.player.IPlayer.OnInfoListener {
        private WeakReference<AliyunVodPlayerProView> weakReference;

        public VideoPlayerInfoListener(AliyunVodPlayerProView sourceVideoPlayerView) {
            this.weakReference = new WeakReference<AliyunVodPlayerProView>(sourceVideoPlayerView);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            // As above, the info report is dropped once the view is gone; otherwise it goes to
            // sourceVideoPlayerInfo.
            AliyunVodPlayerProView sourceVideoPlayerView = weakReference.get();
            if (sourceVideoPlayerView != null) {
                sourceVideoPlayerView.sourceVideoPlayerInfo(infoBean);
            }
        }
    }

    /**
     * Receives the overlay's button taps; each call is made only if a listener has been set.
     */
    public interface LittleVideoExcuteOnClickListener {
        void like();

        void disLike();

        void clickMessage();

        void share();

        void download();
    }
}
