/*
 * A FrameLayout that joins an AliPlayer, a SurfaceView it draws into and a full-size control
 * overlay for short looping videos. The surface callback attaches the player's display when the
 * surface exists and detaches it when the surface is gone. setAuthInfo or setLocalSource stops and
 * rewinds the player, then prepares the new source. onPrepared shows the surface and starts
 * playback, the first rendered frame hides the cover image, and completion prepares again so the
 * video loops. Play and pause choose what to do from the last state the player reported. Like,
 * message and share taps go to an outside listener. After onDestroy or release the player is null,
 * and the public entry points that check for null return early.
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
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.utils.Logger;
import com.ft.video.utils.DensityUtil;
import com.ft.video.view.littlevideo.LittleVideoControlView;

/**
 * 阿里云小视频播放View
 */
public class AliyunVodPlayerLittleView extends FrameLayout {

    /**
     * Made in initViews when null. The child view that was added and the click listeners belong to
     * whichever instance existed then.
     */
    private LittleVideoControlView littleVideoControlView;
    // 视频渲染的SurfaceView
    private SurfaceView mSurfaceView;

    // 鉴权视频源
    private VidAuth mAliyunPlayAuth;
    // 播放本地资源
    private UrlSource mAliyunLocalSource;

    private AliPlayer mAliyunVodPlayer;
    private IPlayer.OnPreparedListener mOutPreparedListener = null;


    private LittleVideoExcuteOnClickListener excuteOnClickListener = null;


    // 当前是否播放完成，
    private boolean isCompleted = false;


    // 播放器状态
    private int mPlayerState = 0;


    public AliyunVodPlayerLittleView(Context context) {
        super(context);
        initViews();
    }

    public AliyunVodPlayerLittleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AliyunVodPlayerLittleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The order matters. The surface is added first so the overlay added later draws on top of it.
     * The player is made after the surface so it can bind to the surface's holder. The overlay
     * must exist before the first-frame listener runs.
     */
    private void initViews() {
        // 初始化View
        this.setBackgroundColor(getResources().getColor(R.color.videoplayer_c000000));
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

    public LittleVideoExcuteOnClickListener getExcuteOnClickListener() {
        return excuteOnClickListener;
    }

    public void setExcuteOnClickListener(LittleVideoExcuteOnClickListener excuteOnClickListener) {
        this.excuteOnClickListener = excuteOnClickListener;
    }

    public LittleVideoControlView getLittleVideoControlView() {
        return littleVideoControlView;
    }

    public void setLittleVideoControlView(LittleVideoControlView littleVideoControlView) {
        this.littleVideoControlView = littleVideoControlView;
    }

    /********************************   各种View的相关回调   **************************************************/
    // 控制栏的回调
    private void initControlView() {

        if (littleVideoControlView == null)
            littleVideoControlView = new LittleVideoControlView(getContext());
        // 将控制栏加入该View中
        addSubView(littleVideoControlView, true);

        // 控制界面的播放/暂停状态监听
        littleVideoControlView.getIvPlay().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AliyunVodPlayerLittleView.this.switchPlayerState();
            }
        });


        // 最外层view的回调
        littleVideoControlView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AliyunVodPlayerLittleView.this.switchPlayerState();
            }
        });


        littleVideoControlView.getIvLike().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excuteOnClickListener != null) {
                    // Whether to call like or disLike depends on the overlay's current like state.
                    // This handler does not change that state.
                    if (littleVideoControlView.isLike()) {
                        excuteOnClickListener.disLike();
                    } else {
                        excuteOnClickListener.like();
                    }
                }

            }
        });

        littleVideoControlView.getIvMessae().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excuteOnClickListener != null) {
                    excuteOnClickListener.clickMessage();
                }

            }
        });


        littleVideoControlView.getIvShare().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (excuteOnClickListener != null) {
                    excuteOnClickListener.share();
                }

            }
        });
    }


    public void setData(String videoId, String userHeadUrl, String videoCoverUlr, String videoTitle, boolean isLike) {
        if (littleVideoControlView != null) {
            littleVideoControlView.setData(videoId, userHeadUrl, videoCoverUlr, videoTitle, isLike);
        }
    }


    /**
     * 初始化视频渲染的SurfaceView
     */
    private void initSurfaceView() {
        mSurfaceView = new SurfaceView(getContext());
        // 将SurfaceView加入布局
        addSubView(mSurfaceView, false);
        // SurfaceView回调
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The player may already be released here. Binding the new holder and redrawing
                // shows the current frame again when the surface is recreated.
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.setDisplay(surfaceHolder);
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                if (mAliyunVodPlayer != null) {
                    mAliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (mAliyunVodPlayer != null) {
                    // Detaches the display so the player no longer draws into a destroyed surface.
                    mAliyunVodPlayer.setDisplay(null);
                }
            }
        });
    }


    /**
     * 初始化播放器
     */
    private void initAliVcPlayer() {
        // Using the application context means the player holds no reference to the Activity.
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());

        // 启动支持缓存功能，设置缓存路径以及缓存大小
        CacheConfig mCacheConfig = new CacheConfig();
        mCacheConfig.mEnable = true;
        //缓存的最大时长      /s
        mCacheConfig.mMaxDurationS = 100;
        mCacheConfig.mDir = VideoPlayerManager.getInstance().getVideoCacheDir();
        //最大缓存大小      /mb
        mCacheConfig.mMaxSizeMB = 1000;
        //设置缓存
        mAliyunVodPlayer.setCacheConfig(mCacheConfig);

        // Changes to the config object take effect only once it is passed back through setConfig.
        PlayerConfig config = mAliyunVodPlayer.getConfig();
        //请求的时候的网络的超时时间      /ms
        config.mNetworkTimeout = 5000;
        //网络传输重试的次数
        config.mNetworkRetryCount = 2;
        //最大缓冲时长          /ms
        config.mMaxBufferDuration = 50000;
        //高缓冲时长          /ms
        config.mHighBufferDuration = 1000;
        //起播缓冲时长          /ms
        config.mStartBufferDuration = 100;
        mAliyunVodPlayer.setConfig(config);
        // 关闭日志
        mAliyunVodPlayer.enableLog(false);
        // 点播播放器事件的监听
        mAliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // 准备成功的操作
                Logger.e("小视频准备完成");
                // Preparation can finish after release has set the player to null.
                if (mAliyunVodPlayer == null) {
                    return;
                }
                if (null != mSurfaceView && mSurfaceView.getVisibility() != View.VISIBLE) {
                    mSurfaceView.setVisibility(View.VISIBLE);
                }

                // start() always sets the overlay to PLAYING. It calls the player only if
                // mPlayerState is already paused, prepared or started.
                AliyunVodPlayerLittleView.this.start();
            }
        });

        //播放完成回调
        mAliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // 播放完成后重新播放
                AliyunVodPlayerLittleView.this.rePlay();
            }
        });

        //视频的第一帧显示出来
        mAliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // stop() shows the cover again, so it stays visible from a new source until its
                // first frame.
                littleVideoControlView.hideCoverImg();
            }
        });

        // 状态改变事件
        mAliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                mPlayerState = newState;
                Logger.e("当前播放器状态==" + mPlayerState);
            }

        });

        // 为mAliVcPlayer绑定surfaceview
        if (mSurfaceView != null) {
            mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
        }

    }

    /********************************   播放源设置相关   **************************************************/
    // 设置源 需要鉴权
    public void setAuthInfo(VidAuth videoAuthInfo) {
        // Does nothing once the player has been released.
        if (mAliyunVodPlayer == null) {
            return;
        }

        // Steps in order: drop the stored sources, stop and rewind (which also shows the cover),
        // store the new source, then prepare it.
        clearAllSource();
        reset();
        // 保存鉴权源
        mAliyunPlayAuth = videoAuthInfo;

        // 准备播放源
        prepareAuth(videoAuthInfo);
    }

    public void setLocalSource(UrlSource urlSource) {
        if (mAliyunVodPlayer == null) {
            return;
        }

        clearAllSource();
        reset();
        // 保存到LocalSource
        mAliyunLocalSource = urlSource;

        prepareLocalSource(urlSource);

    }


    /**
     * 准备本地视频
     */
    private void prepareLocalSource(UrlSource source) {
        // Auto-play is turned on only for URL sources; both kinds of source also call start from
        // onPrepared.
        mAliyunVodPlayer.setAutoPlay(true);
        mAliyunVodPlayer.setDataSource(source);
        mAliyunVodPlayer.prepare();
    }

    /**
     * 准备新的播放源
     *
     * @param source 鉴权数据
     */
    private void prepareAuth(VidAuth source) {
        // 1. 先设置数据源
        mAliyunVodPlayer.setDataSource(source);
        mAliyunVodPlayer.prepare();
    }

    /**
     * 视频播放过程中的播放/暂停状态操作
     */
    private void switchPlayerState() {
        // Any other state, such as idle, stopped or error, leaves a tap with no effect.
        if (mPlayerState == IPlayer.started) {
            // 如果处于播放状态，则暂停
            this.pause();
        } else if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared) {
            // 如果处于暂停状态，则播放
            this.start();
        }
    }

    public void start() {
        // 更新UI层
        this.littleVideoControlView.setState(LittleVideoControlView.State.PLAYING);
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared || isPlaying()) {
            // 播放器处于暂停、准备完成或播放中状态时调用开始
            mAliyunVodPlayer.start();

        }
    }

    public void pause() {
        // 更新UI层
        this.littleVideoControlView.setState(LittleVideoControlView.State.PAUSED);
        if (mAliyunVodPlayer == null) {
            return;
        }
        //如果播放状态或者 播放器在播放，就让它暂停
        if (mPlayerState == IPlayer.started || isPlaying() == true) {
            mAliyunVodPlayer.pause();
        }
    }

    public void resume() {
        // Unlike start, this returns without touching the overlay once the player is null.
        if (mAliyunVodPlayer == null) {
            return;
        }
        // 更新UI层
        this.littleVideoControlView.setState(LittleVideoControlView.State.PLAYING);
        start();
    }

    private void reset() {
        isCompleted = false;
        stop();
    }

    public void stop() {
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            // Rewinding to 0 after stopping makes the next prepare start from the beginning.
            mAliyunVodPlayer.seekTo(0);
        }
        if (this.littleVideoControlView != null) {
            this.littleVideoControlView.showCoverImg();
        }


    }

    public void rePlay() {
        // 请注意， stop之后，需要重新prepare才可以再进行播放控制。
        isCompleted = false;
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.prepare();
        }
    }

    public boolean isPlaying() {
        // This uses the cached state and does not ask the player.
        return mPlayerState == IPlayer.started;
    }

    private void addSubView(View subView, boolean full) {
        // 为true时直接填充父控件，否则宽为屏幕宽度、高按 9:16 比例计算
        ViewGroup.LayoutParams layoutParams = full ? new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) :
                new ViewGroup.LayoutParams(DensityUtil.getWidthAndHeight()[0],
                        (int) ((float) DensityUtil.getWidthAndHeight()[0] * 16 / 9));
        addView(subView, layoutParams);
    }


    private void clearAllSource() {
        mAliyunPlayAuth = null;
        mAliyunLocalSource = null;
    }


    /**
     * 界面销毁
     */
    public void onDestroy() {
        // stop runs first, so the cover is shown before the native player is freed. Nulling the
        // fields makes later calls return early.
        this.stop();
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.release();
        }
        mSurfaceView = null;
        mAliyunVodPlayer = null;
    }


    public void hideAllClickView() {
        if (littleVideoControlView != null) {
            littleVideoControlView.hideAllClickView();
        }
    }

    /**
     * This stops, releases and drops the player.
     */
    public void release() {
        // Unlike onDestroy, this stops the player directly and leaves the cover as it is.
        if (mSurfaceView != null) {
            mSurfaceView = null;
        }
        // 释放播放器
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
        }
    }


    /**
     * Callbacks for the overlay's like, unlike, message and share taps. Each is called only when a
     * listener has been set.
     */
    public interface LittleVideoExcuteOnClickListener {
        void clickMessage();

        void like();  // 点赞

        void disLike(); // 取消点赞

        void share(); //分享

        void replyAuth();  //播放鉴权过期的视频
    }

}
