/*
 * Implements the overlay of playback controls drawn over a video player: a title bar with back,
 * cast, more and lock buttons, plus two info bars, one for Small and one for Full screen mode,
 * each with a seek bar, position and duration text and a play button. Callers push state in
 * through setters such as setScreenModeStatus, setPlayState, setMediaInfo, setVideoPosition and
 * setScreenLockStatus. Most of these store the value in a field and then call the update methods
 * that redraw the widgets depending on it. User actions travel the other way: each widget's click
 * or seek listener forwards to an optional callback interface and does nothing when none is set.
 * Each change to visible makes a weakly-referencing Handler schedule hide(HideType.Normal) five
 * seconds later, and a hide with HideType.End sticks until reset().
 */
package com.ft.video.view.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.CommonLastPlayTimeView;
import com.ft.video.AliyunScreenMode;
import com.ft.video.AliyunVodPlayerView;
import com.ft.video.R;
import com.ft.video.bean.QualityBean;
import com.ft.video.theme.ITheme;
import com.ft.video.tp.TpSearchDevicesActivity;
import com.ft.video.utils.TimeFormater;
import com.ft.video.view.interfaces.ViewAction;
import com.ft.video.view.quality.QualityItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends RelativeLayout and inflates its own layout into itself, so it can be declared in XML or
 * built in code; all three constructors run the same init sequence.
 */
public class ControlView extends RelativeLayout implements ViewAction, ITheme {
    private static final String TAG = ControlView.class.getSimpleName();

    /**
     * What-code of the only message HideHandler handles; hideDelayed removes pending messages with
     * this code before posting, so at most one auto-hide is queued at a time.
     */
    private static final int WHAT_HIDE = 0x00;
    /**
     * Delay in milliseconds, as taken by sendEmptyMessageDelayed, between a change to visible and
     * the automatic hide: 5000 ms is five seconds.
     */
    private static final int DELAY_TIME = 5000;

    private View mTitleBar;

    private TextView mLargeDurationText;
    private TextView mLargePositionText;

    private SeekBar mLargeSeekbar;
    private SeekBar mSmallSeekbar;
    private TextView mLargeChangeQualityBtn;
    private TextView mLargeSpeedBtn;
    /**
     * Caller-set permission for the title bar; updateAllTitleBar shows the bar only when this is
     * true and the screen is not locked.
     */
    private boolean mTitleBarCanShow = true;
    /**
     * Caller-set permission for the control bar; updateAllControlBar combines it with the lock
     * state in the same way as the title bar flag.
     */
    private boolean mControlBarCanShow = true;

    /**
     * ShowTping marks casting: HideHandler skips the auto-hide in this state, and
     * updatePlayStateBtn leaves both play icons as they were.
     */
    public enum PlayState {
        Playing,
        NotPlaying,
        ShowTping
    }
    /**
     * When false, updateDownloadBtn returns at once and updateShowMoreBtn never makes the cast
     * icon visible; the setter only stores the value, so a change takes effect at the next update
     * call.
     */
    private boolean shouldShowTpIcon;

    private PlayState mPlayState = PlayState.NotPlaying;
    private ImageView mPlayStateBtnLarge;

    private View mControlBar;
    private View mTitlebarContent;
    private View mSmallInfoBar;
    private View mLargeInfoBar;
    /**
     * titlebar 退出按钮
     */
    private ImageView mTitlebarBackBtn;
    /**
     * titlebar TV投屏
     */
    private ImageView mTitleTv;
    /**
     * 更多
     */
    private ImageView mTitleMore;
    /**
     * 锁屏
     */
    private boolean mScreenLocked = false;
    private ImageView imgLock;

    private ImageView ivForward15S;
    private ImageView ivBack15S;
    private CommonLastPlayTimeView lastPlayTimeView;

    private TextView tvDownload;

    public boolean isShouldHideMoreBtn() {
        return shouldHideMoreBtn;
    }

    public void setShouldHideMoreBtn(boolean shouldHideMoreBtn) {
        this.shouldHideMoreBtn = shouldHideMoreBtn;
    }

    /**
     * Read by every path that would show the more button, so setting it true keeps that button
     * from being shown; setting it does not by itself hide a button that is already visible.
     */
    private boolean shouldHideMoreBtn;
    private TextView mSmallPositionText;
    private TextView mSmallDurationText;
    /**
     * 正在播放的位置
     */
    private int mVideoPosition = 0;
    /**
     * Copied into both seek bars' secondary progress whenever an info bar refreshes and no drag is
     * in progress.
     */
    private int mVideoBufferPosition;
    /**
     * Duration used both as the seek bars' max and as the duration text. setMaxPosition only
     * stores it, so the new value reaches the screen at the next updateSmallInfoBar or
     * updateLargeInfoBar call, for example through setVideoPosition.
     */
    private int maxPosition = 0;

    public int getMaxPosition() {
        return maxPosition;
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
    }

    private ImageView mPlayStateBtnSmall;
    /**
     * 全屏
     */
    private ImageView mScreenModeBtnLarge;
    /**
     * 小屏
     */
    private ImageView mScreenModeBtnSmall;
    /**
     * Decides which info bar is shown: Full shows the large bar and removes the small one, Small
     * does the reverse. It also drives the more, lock and cast icon rules.
     */
    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;

    private RelativeLayout rela_bg;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, the info-bar
     * updates leave progress and position text alone, so playback updates do not pull the thumb
     * away from the user's finger.
     */
    private boolean isSeekbarTouching = false;
    /**
     * Set by setMediaInfo and cleared by reset; the quality button does nothing while it is null.
     */
    private MediaInfo mAliyunMediaInfo;

    private OnMenuClickListener             mOnMenuClickListener;
    private OnTouPingClickListener          onTouPingClickListener;
    private OnQualityBtnClickListener       mOnQualityBtnClickListener;
    private OnScreenModeClickListener       mOnScreenModeClickListener;
    private OnBackClickListener             mOnBackClickListener;
    private OnSeekListener                  mOnSeekListener;
    private OnPlayStateClickListener        mOnPlayStateClickListener;
    private OnShowMoreClickListener         mOnShowMoreClickListener;
    private OnScreenLockClickListener       mOnScreenLockClickListener;
    private OnBackAndForwardClickListener   onBackAndForwardClickListener;
    private OnLockClickListener             mOnLockClickListener;
    private OnLastTimeViewPlayClickListener onLastTimeViewPlayClickListener;
    private OnDownloadClickListener         onDownloadClickListener;

    public OnDownloadClickListener getOnDownloadClickListener() {
        return onDownloadClickListener;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    private boolean isMtsSource;
    private String mCurrentQuality;
    private boolean mForceQuality = false;


    /**
     * Created with the view and bound to the Looper of the thread that constructs it, so the hide
     * runs on that thread.
     */
    private HideHandler mHideHandler = new HideHandler(this);

    /**
     * Null until hide is called. Once HideType.End is recorded, hide does not overwrite it and
     * show keeps the view gone until reset sets it back to null.
     */
    private HideType mHideType = null;

    public ControlView(Context context) {
        super(context);
        init();
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: the widgets must be found before listeners are attached to them.
     * updateAllViews then brings every widget in line with the field defaults: Small mode,
     * NotPlaying, unlocked.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_alivc_view_control, this, true);
        findAllViews();
        setViewListener();
        updateAllViews();
    }

    /**
     * Looks up each widget of the inflated layout once; later code uses these fields directly, so
     * every id read here has to exist in the layout.
     */
    private void findAllViews() {
        rela_bg = findViewById(R.id.rela_bg);
        mTitleBar = findViewById(R.id.titlebar);
        mTitlebarContent = findViewById(R.id.titlebar_content);
        mControlBar = findViewById(R.id.controlbar);
        mTitlebarBackBtn = (ImageView) findViewById(R.id.alivc_title_back);
        // tv图标
        mTitleTv = (ImageView) findViewById(R.id.alivc_title_tv);
        // 更多
        mTitleMore = (ImageView) findViewById(R.id.alivc_title_more);
        // 小屏
        mScreenModeBtnSmall = (ImageView) findViewById(R.id.alivc_screen_mode_small);
        // 全屏
        mScreenModeBtnLarge = (ImageView) findViewById(R.id.alivc_screen_mode_large);

        mPlayStateBtnSmall = (ImageView) findViewById(R.id.alivc_player_state_small);
        mPlayStateBtnLarge = (ImageView) findViewById(R.id.alivc_player_state_large);
        mLargeInfoBar = findViewById(R.id.alivc_info_large_bar);
        // seekbar position
        mLargePositionText = (TextView) findViewById(R.id.alivc_info_large_position);
        // seekbar duration
        mLargeDurationText = (TextView) findViewById(R.id.alivc_info_large_duration);
        mLargeSeekbar = (SeekBar) findViewById(R.id.alivc_info_large_seekbar);
        mLargeChangeQualityBtn = (TextView) findViewById(R.id.alivc_info_large_rate_btn);
        mLargeSpeedBtn = (TextView) findViewById(R.id.alivc_info_speed);

        mSmallInfoBar = findViewById(R.id.alivc_info_small_bar);
        mSmallPositionText = (TextView) findViewById(R.id.alivc_info_small_position);
        mSmallDurationText = (TextView) findViewById(R.id.alivc_info_small_duration);
        mSmallSeekbar = (SeekBar) findViewById(R.id.alivc_info_small_seekbar);
        //锁屏图标
        imgLock = (ImageView) findViewById(R.id.img_lock);
        lastPlayTimeView = (CommonLastPlayTimeView) findViewById(R.id.lasttimeview);

        ivForward15S     = findViewById(R.id.alivc_player_forward_15s);
        ivBack15S        = findViewById(R.id.alivc_player_back_15s);
        tvDownload       = findViewById(R.id.alivc_info_large_download_btn);
    }

    /**
     * 播放器集成，监听各个控件的事件
     */
    private void setViewListener() {
        // 返回按钮点击
        mTitlebarBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onClick();
                }
            }
        });
        // tv图标
        mTitleTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick (View v){
                    if (onTouPingClickListener != null) {
                        onTouPingClickListener.onTouPingClick();
                    }
                    // The device search screen is opened after the callback on every tap, whether
                    // or not a listener is set.
                    TpSearchDevicesActivity.toTouPingActivity(getContext());
                }
        });
        // 小屏状态栏上的暂停播放按钮
        mPlayStateBtnSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });

        // 大屏状态栏上的暂停播放按钮
        mPlayStateBtnLarge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayStateClickListener != null) {
                    mOnPlayStateClickListener.onPlayStateClick();
                }
            }
        });
        // 进入全屏
        mScreenModeBtnSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        });
        // 退出全屏
        mScreenModeBtnLarge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenModeClickListener != null) {
                    mOnScreenModeClickListener.onClick();
                }
            }
        });

        // A single listener serves both seek bars. Only the bar for the current mode is visible,
        // so the mode decides which position text follows the drag.
        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls from the update methods also arrive here;
                // returning early for them limits this handler to user drags.
                if (!fromUser) return;

                // Example: dragging to progress 90000 in Full mode sets the large position text to
                // TimeFormater.formatMs(90000), and in Small mode the small one; the player is not
                // told until the finger is lifted.
                if (mAliyunScreenMode == AliyunScreenMode.Full) {
                    mLargePositionText.setText(TimeFormater.formatMs(progress));
                } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
                    mSmallPositionText.setText(TimeFormater.formatMs(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The flag is set before the callback, so any position updates the callback causes
                // do not move the bar.
                isSeekbarTouching = true;
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek target is the bar's progress, in the same unit as maxPosition and
                // mVideoPosition. isSeekbarTouching is cleared only after this call, so updates
                // made synchronously inside onSeekEnd still leave the bar alone.
                if (mOnSeekListener != null) {
                    mOnSeekListener.onSeekEnd(seekBar.getProgress());
                }
                isSeekbarTouching = false;
            }
        };
        mLargeSeekbar.setOnSeekBarChangeListener(seekBarListener);
        mSmallSeekbar.setOnSeekBarChangeListener(seekBarListener);
        // 清晰度选择
        mLargeChangeQualityBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick (View v){
                    // Nothing is built and no callback fires without a listener or without media
                    // info, so the list always comes from the MediaInfo passed in last.
                    if (mOnQualityBtnClickListener != null) {
                        //播放源
                        if (mAliyunMediaInfo == null) {
                            return;
                        }
                        List<TrackInfo> trackInfos = mAliyunMediaInfo.getTrackInfos();
                        List<QualityBean> mQualities = new ArrayList<>();

                        // Maps each track's definition code to a display name and copies the track
                        // index into quId and the code into vodDefention; a code outside the seven
                        // listed leaves the bean untouched.
                        for (int index = 0; index < trackInfos.size(); index++) {
                            TrackInfo trackInfo = trackInfos.get(index);
                            QualityBean bean = new QualityBean();
                            if ("FD".equals(trackInfo.getVodDefinition())) {
                                bean.quId = trackInfo.getIndex();
                                bean.vodDefention = trackInfo.getVodDefinition();
                                bean.quName = "流畅";
                            } else if ("LD".equals(trackInfo.getVodDefinition())) {
                                bean.quId = trackInfo.getIndex();
                                bean.vodDefention = trackInfo.getVodDefinition();
                                bean.quName = "标清";
                            } else if ("SD".equals(trackInfo.getVodDefinition())) {
                                bean.quId = trackInfo.getIndex();
                                bean.vodDefention = trackInfo.getVodDefinition();
                                bean.quName = "高清";
                            } else if ("HD".equals(trackInfo.getVodDefinition())) {
                                bean.quId = trackInfo.getIndex();
                                bean.vodDefention = trackInfo.getVodDefinition();
                                bean.quName = "超清";
                            } else if ("2K".equals(trackInfo.getVodDefinition())) {
                                bean.quId = trackInfo.getIndex();
                                bean.vodDefention = trackInfo.getVodDefinition();
                                bean.quName = "2K";
                            } else if ("4K".equals(trackInfo.getVodDefinition())) {
                                bean.quId = trackInfo.getIndex();
                                bean.vodDefention = trackInfo.getVodDefinition();
                                bean.quName = "4K";
                            } else if ("OD".equals(trackInfo.getVodDefinition())) {
                                bean.quId = trackInfo.getIndex();
                                bean.vodDefention = trackInfo.getVodDefinition();
                                bean.quName = "原画";
                            }
                            // This check is what filters the list. A matched track passes when its
                            // index differs from -1, and an unmatched track is added only if
                            // QualityBean's default quId is not -1.
                            if (bean.quId != -1) {
                                mQualities.add(bean);
                            }
                        }

                        for (int i = 0; i < mQualities.size(); i++) {
                            Logger.e("清晰度页面数据" + i+mQualities.get(i).toString());
                        }

                        // With no usable track, the listener still gets a one-entry list with code
                        // OD and quId 9999, so the quality panel is never handed an empty list.
                        if (CollectionsTool.isEmpty(mQualities)) {
                            QualityBean bean = new QualityBean();
                            bean.quId = 9999;
                            bean.vodDefention = "OD";
                            bean.quName = "原画";
                            mQualities.add(bean);
                        }
                        // mCurrentQuality is passed along so the listener can mark the active
                        // choice among the built entries.
                        mOnQualityBtnClickListener.onQualityBtnClick(v, mQualities, mCurrentQuality);
                    }
                }
        });

        mTitleMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnShowMoreClickListener != null) {
                        mOnShowMoreClickListener.showMore();
                    }
                }
        });

        // The speed button reports through OnMenuClickListener and passes no data.
        mLargeSpeedBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.onMenuClick();
                    }
                }
        });

        // The lock icon only reports the tap. The lock state itself changes when the caller calls
        // setScreenLockStatus, and the icon changes through changeLockImg.
        imgLock.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLockClickListener != null) {
                        mOnLockClickListener.onLockClick();
                    }
                }
        });

        ivBack15S.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBackAndForwardClickListener != null) {
                        onBackAndForwardClickListener.clickBack15s();
                    }
                }
        });
        ivForward15S.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBackAndForwardClickListener != null) {
                        onBackAndForwardClickListener.clickForward15s();
                    }
                }
        });
        tvDownload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDownloadClickListener != null) {
                        onDownloadClickListener.onDownloadClick();
                    }
                }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置数据的函数
    ///////////////////////////////////////////////////////////////////////////

    public void setIsMtsSource(boolean isMtsSource) {
        this.isMtsSource = isMtsSource;
    }

    /**
     * Refreshes the large bar, which also rewrites the quality text in Full mode, and then sets
     * the quality button text directly so it is right in any mode.
     */
    public void setCurrentQuality(String quality) {
        mCurrentQuality = quality;
        updateLargeInfoBar();
        updateChangeQualityBtn();
    }

    public void setForceQuality(boolean isForceQuality) {
        mForceQuality = isForceQuality;
        updateChangeQualityBtn();
    }

    /**
     * Stores the flag and re-applies title bar visibility at once; an active screen lock still
     * keeps the bar hidden when this is true.
     */
    public void setTitleBarCanShow(boolean canShow) {
        mTitleBarCanShow = canShow;
        updateAllTitleBar();
    }

    /**
     * Stores the flag and re-applies control bar visibility at once, with the same lock rule as
     * the title bar.
     */
    public void setControlBarCanShow(boolean canShow) {
        mControlBarCanShow = canShow;
        updateAllControlBar();
    }

    /**
     * 设置屏幕模式（全屏/小屏）
     * @param mAliyunScreenMode
     */
    @Override
    public void setScreenModeStatus(AliyunScreenMode mAliyunScreenMode) {
        // The mode is stored first because every update that follows reads it: the info bars swap,
        // and the more, cast and lock icons are shown or removed for the new mode.
        this.mAliyunScreenMode = mAliyunScreenMode;
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateScreenLockBtn();
        updateScreenModeBtn();
        updateShowMoreBtn();

        updateDownloadBtn();
        updateLockImg();
    }


    public boolean isShouldShowTpIcon() {
        return shouldShowTpIcon;
    }

    public void setShouldShowTpIcon(boolean shouldShowTpIcon) {
        this.shouldShowTpIcon = shouldShowTpIcon;
    }

    /**
     * Changes only the cast icon mTitleTv. With shouldShowTpIcon set, the icon becomes visible in
     * both Full and Small mode; it is never hidden here, and nothing happens when the flag is
     * false.
     */
    public void updateDownloadBtn(){
            if (!shouldShowTpIcon) {
                return;
            }
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mTitleTv.setVisibility(VISIBLE);
        }else if(mAliyunScreenMode == AliyunScreenMode.Small){
            mTitleTv.setVisibility(VISIBLE);
        }
    }


    /**
     * The lock icon is offered only in Full mode and is removed from the layout in Small mode.
     */
    public void updateLockImg(){
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            imgLock.setVisibility(VISIBLE);
        }else if(mAliyunScreenMode == AliyunScreenMode.Small){
            imgLock.setVisibility(GONE);
        }
    }
    /**
     * The more button appears in Full mode unless shouldHideMoreBtn is set, and is always gone in
     * any other mode. The cast icon is made visible in either mode when shouldShowTpIcon is set,
     * but is never hidden here.
     */
    private void updateShowMoreBtn() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            Log.e("显示了","22222222222");
            if (!shouldHideMoreBtn){
                mTitleMore.setVisibility(VISIBLE);
            }
            if (shouldShowTpIcon) {
                mTitleTv.setVisibility(ImageView.VISIBLE);
            }
        } else {
            mTitleMore.setVisibility(GONE);
            if (shouldShowTpIcon) {
                mTitleTv.setVisibility(VISIBLE);
            }
        }

    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        // Only the seek bar thumbs follow the theme.
        updateSeekBarTheme(theme);
    }

    /**
     * Stores the state and swaps both play icons at once; ShowTping also stops the pending
     * auto-hide from acting.
     */
    public void setPlayState(PlayState playState) {
        mPlayState = playState;
        updatePlayStateBtn();
    }

    public PlayState getPlayState() {
        return mPlayState;
    }

    /**
     * Sets the media and the quality name together, then refreshes the large bar and the quality
     * text. Having media info is what enables the quality button; the small bar picks up changes
     * at its next refresh.
     */
    public void setMediaInfo(MediaInfo mediaInfo, final String qulityName) {
        this.mAliyunMediaInfo = mediaInfo;
        this.mCurrentQuality = qulityName;
        updateLargeInfoBar();
        updateChangeQualityBtn();
    }

    /**
     * Respects shouldHideMoreBtn, like every other path that shows the more button.
     */
    public void showMoreButton(){
        Log.e("显示了","33333333333");
        if (!shouldHideMoreBtn){
            mTitleMore.setVisibility(View.VISIBLE);
        }
    }

    public void hideMoreButton(){
        mTitleMore.setVisibility(View.GONE);
    }

    private void updateSeekBarTheme(AliyunVodPlayerView.Theme theme) {
        // Fallback thumb for a null theme or a theme other than the four listed.
        int resId = R.drawable.videoplayer_alivc_info_seekbar_thumb_blue;

        if (theme == AliyunVodPlayerView.Theme.Blue) {
            resId = R.drawable.videoplayer_alivc_seekbar_thumb_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            resId = R.drawable.videoplayer_alivc_info_seekbar_thumb_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            resId = R.drawable.videoplayer_alivc_info_seekbar_thumb_orange;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            resId = R.drawable.videoplayer_alivc_info_seekbar_thumb_red;
        }

        Resources res = getResources();
        Drawable thumb = res.getDrawable(resId);

        // A separate Drawable is fetched for each bar because a Drawable's bounds and state belong
        // to one view at a time.
        mSmallSeekbar.setThumb(thumb);

        thumb = res.getDrawable(resId);
        mLargeSeekbar.setThumb(thumb);
    }

    /**
     * Locking hides the title and control bars, keeping their space, through updateAllTitleBar and
     * updateAllControlBar. Unlocking lets them return when their can-show flags allow, and the
     * more and cast icons are re-evaluated for the current mode.
     */
    public void setScreenLockStatus(boolean isLocked) {
        mScreenLocked = isLocked;
        updateScreenLockBtn();
        updateAllTitleBar();
        updateAllControlBar();
        updateShowMoreBtn();
        updateDownloadBtn();
    }

    /**
     * Fed with playback progress. Both update methods run, but only the bar for the current mode
     * is redrawn, and neither bar moves while the user is dragging.
     */
    public void setVideoPosition(int position) {
        mVideoPosition = position;
        updateSmallInfoBar();
        updateLargeInfoBar();
    }

    public int getVideoPosition() {
        return mVideoPosition;
    }

    /**
     * 显示最后一次播放时间，并提供点击回调
     * @param time
     */
    public void showLastPlayTime(Long time) {
        // Shows the view and passes the time on with a fixed argument of 1. A tap on it is relayed
        // as seek2Time, which does nothing without a listener; hide also removes this view.
        lastPlayTimeView.setVisibility(VISIBLE);
        lastPlayTimeView.showTime(time, 1,new CommonLastPlayTimeView.LastPlayTimeListener() {
            @Override
            public void seek2ShowTime(Long time) {
                if (onLastTimeViewPlayClickListener != null) {
                    onLastTimeViewPlayClickListener.seek2Time(time);
                }
            }
        });
    }

    /**
     * 隐藏最后一次播放时间
     */
    public void hideLastPlayView(){
        lastPlayTimeView.setVisibility(GONE);
    }

    public void setVideoBufferPosition(int position) {
    }

    /**
     * Full refresh run by init, reset and show. Each step reads only fields, so it can run at any
     * point after findAllViews.
     */
    private void updateAllViews() {
        updateTitleView();
        updateScreenLockBtn();
        updatePlayStateBtn();
        updateLargeInfoBar();
        updateSmallInfoBar();
        updateChangeQualityBtn();
        updateScreenModeBtn();
        updateAllTitleBar();
        updateAllControlBar();
        updateShowMoreBtn();
        updateDownloadBtn();
    }

    /**
     * Shows the display name that QualityItem.getItem returns for mCurrentQuality.
     */
    private void updateChangeQualityBtn() {
        if (mLargeChangeQualityBtn != null) {
            Logger.e(TAG + "mCurrentQuality = " + mCurrentQuality + " , isMts Source = " + isMtsSource+" , mForceQuality = "+mForceQuality);

            QualityItem quality = QualityItem.getItem(getContext(), mCurrentQuality);
            mLargeChangeQualityBtn.setText(quality.getName());
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout, so surrounding widgets do
     * not shift when the lock hides it.
     */
    private void updateAllControlBar() {
        boolean canShow = mControlBarCanShow && !mScreenLocked;
        if( mControlBar != null){
            mControlBar.setVisibility(canShow?VISIBLE:INVISIBLE);
        }
    }

    /**
     * In Full mode the title content gets 50 dp side margins, converted with ToolBox.dp2px; in any
     * other mode it gets none. The margins are written into the existing LayoutParams object
     * before the visibility change.
     */
    private void updateAllTitleBar() {
        boolean canShow = mTitleBarCanShow && !mScreenLocked;
        if ((mTitleBar != null) && (mTitlebarContent != null)) {
            if(mAliyunScreenMode == AliyunScreenMode.Full){
                LayoutParams layoutParams = (LayoutParams) mTitlebarContent.getLayoutParams();
                layoutParams.leftMargin = ToolBox.dp2px(50);
                layoutParams.rightMargin = ToolBox.dp2px(50);
            }else {
                LayoutParams layoutParams = (LayoutParams) mTitlebarContent.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            }
            mTitleBar.setVisibility(canShow ? VISIBLE : INVISIBLE);
        }
    }

    private void updateTitleView() {
        if (mAliyunMediaInfo != null && mAliyunMediaInfo.getTitle() != null) {
            "null".equals(mAliyunMediaInfo.getTitle());
        }
    }

    private void updateSmallInfoBar() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mSmallInfoBar.setVisibility(GONE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
            // The max is set before the progress because SeekBar clamps progress to its max: with
            // the max still 0, setProgress(30000) would leave the thumb at 0.
            if (mAliyunMediaInfo != null) {
                mSmallDurationText.setText(TimeFormater.formatMs(maxPosition));
                mSmallSeekbar.setMax(maxPosition);
            }else {
                mSmallDurationText.setText(TimeFormater.formatMs(maxPosition));
                mSmallSeekbar.setMax(maxPosition);
            }

            // Skipped while dragging so the thumb and position text stay where the user holds
            // them; the max and duration text still refresh.
            if (!isSeekbarTouching) {
                mSmallSeekbar.setSecondaryProgress(mVideoBufferPosition);
                mSmallSeekbar.setProgress(mVideoPosition);
                mSmallPositionText.setText(TimeFormater.formatMs(mVideoPosition));
            }
            mSmallInfoBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Full-mode mirror of updateSmallInfoBar, with the same clamp-safe order of setMax before
     * setProgress and the same drag check.
     */
    private void updateLargeInfoBar() {
        if (mAliyunScreenMode == AliyunScreenMode.Small) {
            mLargeInfoBar.setVisibility(GONE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Full) {
            if (mAliyunMediaInfo != null){
                mLargeDurationText.setText(TimeFormater.formatMs(maxPosition));
                mLargeSeekbar.setMax(maxPosition);
            }else {
                mLargeDurationText.setText(TimeFormater.formatMs(maxPosition));
                mLargeSeekbar.setMax(maxPosition);
            }

            if (!isSeekbarTouching) {
                mLargeSeekbar.setSecondaryProgress(mVideoBufferPosition);
                mLargeSeekbar.setProgress(mVideoPosition);
                mLargePositionText.setText(TimeFormater.formatMs(mVideoPosition));
            }


            // The quality text is refreshed together with the large bar, so a quality set while in
            // Small mode shows up when entering Full mode.
            QualityItem quality = QualityItem.getItem(getContext(), mCurrentQuality);
            mLargeChangeQualityBtn.setText(quality.getName());
            mLargeInfoBar.setVisibility(VISIBLE);
        }
    }

    private void updateScreenModeBtn() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            mScreenModeBtnSmall.setImageResource(R.drawable.videoplayer_ic_screen);
            mScreenModeBtnLarge.setImageResource(R.drawable.videoplayer_ic_screen);
        } else {
            mScreenModeBtnSmall.setImageResource(R.drawable.videoplayer_ic_screen);
            mScreenModeBtnLarge.setImageResource(R.drawable.videoplayer_ic_screen);
        }
    }

    /**
     * Sets only the more button, by the same mode rule as updateShowMoreBtn.
     */
    private void updateScreenLockBtn() {
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            Log.e("显示了","4444444444");
            if (!shouldHideMoreBtn){
                mTitleMore.setVisibility(VISIBLE);
            }
        } else {
            mTitleMore.setVisibility(GONE);
        }
    }

    /**
     * Icons are chosen by state: NotPlaying gets the pause_* drawables and Playing the player_*
     * ones. ShowTping matches neither branch and keeps the current icons.
     */
    private void updatePlayStateBtn() {
        if (mPlayState == PlayState.NotPlaying) {
            // 当前还未播放，可点击开始播放
            mPlayStateBtnSmall.setImageResource(R.drawable.videoplayer_ic_pause_pro);
            mPlayStateBtnLarge.setImageResource(R.drawable.videoplayer_ic_pause_land);
        } else if (mPlayState == PlayState.Playing) {
            // 当前正在播放，可暂停
            mPlayStateBtnSmall.setImageResource(R.drawable.videoplayer_ic_player_pro);
            mPlayStateBtnLarge.setImageResource(R.drawable.videoplayer_ic_player_land);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Runs when this view or one of its ancestors changes visibility. Each change to VISIBLE
        // restarts the five-second countdown, which postpones any hide already pending.
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            hideDelayed();
        }
    }

    /**
     * Removing first keeps a single hide pending. For example: visible at 0 s, hidden at 2 s,
     * visible again at 3 s leaves one hide at 8 s rather than one at 5 s.
     */
    private void hideDelayed() {
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    /**
     * Static, so it holds no implicit reference to the view. The WeakReference lets the view be
     * collected while a message is queued, and handleMessage then does nothing.
     */
    private static class HideHandler extends Handler {
        private WeakReference<ControlView> controlViewWeakReference;

        public HideHandler(ControlView controlView) {
            controlViewWeakReference = new WeakReference<ControlView>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            ControlView controlView = controlViewWeakReference.get();
            // During casting the overlay stays up. Nothing here reschedules the hide, so it stays
            // until the next change to visible or an explicit hide.
            if (controlView != null
                    && controlView.mPlayState != PlayState.ShowTping) // 投屏时不自动隐藏
                controlView.hide(HideType.Normal);
            super.handleMessage(msg);
        }
    }

    @Override
    public void reset() {
        // Clears the sticky End hide type along with the media, position, play state and drag
        // flag, then redraws. maxPosition, the quality name, the lock state and the mode keep
        // their values.
        mHideType = null;
        mAliyunMediaInfo = null;
        mVideoPosition = 0;
        mPlayState = PlayState.NotPlaying;
        isSeekbarTouching = false;
        updateAllViews();
    }

    @Override
    public void show() {
        // With End recorded, the view stays gone and the quality panel is dismissed. Otherwise
        // everything is refreshed before the view becomes visible, and that change to visible
        // starts the auto-hide timer.
        if (mHideType == HideType.End) {
            setVisibility(GONE);
            hideQualityDialog();
        } else {
            updateAllViews();
            setVisibility(VISIBLE);
        }
    }

    /**
     * The view goes visible, which also starts the auto-hide, but the control bar is made
     * invisible, leaving the title bar with its back button. A later show or updateAllControlBar
     * brings the control bar back.
     */
    public void showOnlyBackView() {
        setVisibility(VISIBLE);
        mControlBar.setVisibility(View.INVISIBLE);
        showBackView();
    }

    @Override
    public void hide(HideType hideType) {
        // End is sticky: a later Normal hide does not replace it, so show keeps the view gone
        // until reset.
        if (mHideType != HideType.End) {
            mHideType = hideType;
        }
        // The last-play view and the quality panel are hidden together with the overlay, so they
        // do not stay on screen without it.
        setVisibility(GONE);
        if (lastPlayTimeView != null) {
            lastPlayTimeView.setVisibility(GONE);
        }
        hideQualityDialog();
    }

    private void hideQualityDialog() {
        if (mOnQualityBtnClickListener != null) {
            mOnQualityBtnClickListener.onHideQualityView();
        }
    }

    /**
     * Hides the back, cast and more buttons; proShowTitle brings back only the back button.
     */
    public void proHideTitle(){
        mTitlebarBackBtn.setVisibility(GONE);
        mTitleTv.setVisibility(GONE);
        mTitleMore.setVisibility(GONE);


    }

    public void proShowTitle(){
        mTitlebarBackBtn.setVisibility(VISIBLE);


    }

    /**
     * Shows the back and cast buttons regardless of shouldShowTpIcon, and the more button unless
     * shouldHideMoreBtn is set.
     */
    public void landShowMore(){
        mTitlebarBackBtn.setVisibility(VISIBLE);
        mTitleTv.setVisibility(VISIBLE);
        if (!shouldHideMoreBtn){
            mTitleMore.setVisibility(VISIBLE);
        }

    }

    public void showBackView() {
        mTitlebarBackBtn.setVisibility(VISIBLE);
    }
    /**
     * Prepares the small layout: it sets the background colour, makes rela_bg non-clickable so it
     * does not consume taps, shows the back button and the small bar's widgets, and hides the cast
     * and more icons whatever their flags say.
     */
    public void showSmallContol() {
        rela_bg.setBackgroundColor(getResources().getColor(R.color.videoplayer_c000000));
        rela_bg.setClickable(false);
        showBackView();
        mSmallSeekbar.setVisibility(VISIBLE);
        mPlayStateBtnSmall.setVisibility(VISIBLE);
        mSmallPositionText.setVisibility(VISIBLE);
        mSmallDurationText.setVisibility(VISIBLE);
        mTitleTv.setVisibility(GONE);
        mTitleMore.setVisibility(GONE);
    }


    /**
     * Full-mode counterpart of showSmallContol: the same background and back button, with the
     * large bar's widgets shown and the cast and more icons hidden.
     */
    public void showFullContol() {
        rela_bg.setClickable(false);
        rela_bg.setBackgroundColor(getResources().getColor(R.color.videoplayer_c000000));
        showBackView();
        mPlayStateBtnLarge.setVisibility(VISIBLE);
        mLargePositionText.setVisibility(VISIBLE);
        mLargeDurationText.setVisibility(VISIBLE);
        mLargeSeekbar.setVisibility(VISIBLE);
        mTitleTv.setVisibility(GONE);
        mTitleMore.setVisibility(GONE);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mOnMenuClickListener = listener;
    }

    public void setOnTouPingClickListener(OnTouPingClickListener listener) {
        onTouPingClickListener = listener;
    }

    /**
     * This listener receives the built quality list on a tap, and is told to close its panel
     * whenever hide runs or show finds End recorded.
     */
    public void setOnQualityBtnClickListener(OnQualityBtnClickListener listener) {
        mOnQualityBtnClickListener = listener;
    }

    public void setOnScreenLockClickListener(OnScreenLockClickListener listener) {
        mOnScreenLockClickListener = listener;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener listener) {
        mOnScreenModeClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    /**
     * Receives onSeekStart when a drag begins and onSeekEnd with the final progress when it ends.
     */
    public void setOnSeekListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    public void setOnPlayStateClickListener(OnPlayStateClickListener listener) {
        mOnPlayStateClickListener = listener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 对外的交互接口
    ///////////////////////////////////////////////////////////////////////////

    public interface OnMenuClickListener {
        public void onMenuClick();
    }

    public interface OnTouPingClickListener{
        public void onTouPingClick();
    }

    /**
     * onQualityBtnClick receives the list built from the media's tracks and the current quality
     * name; onHideQualityView is called from hide and from show when End is recorded.
     */
    public interface OnQualityBtnClickListener {
        public void onQualityBtnClick(View v, List<QualityBean> qualities, String qualityName);

        public void onHideQualityView();
    }

    public interface OnScreenLockClickListener {
        public void onClick();
    }

    public interface OnScreenModeClickListener {
        public void onClick();
    }

    public interface OnBackClickListener {
        public void onClick();
    }

    /**
     * onSeekEnd carries the seek bar progress, in the unit of maxPosition.
     */
    public interface OnSeekListener {
        public void onSeekStart();

        public void onSeekEnd(int position);
    }

    public interface OnPlayStateClickListener {
        public void onPlayStateClick();
    }
    public interface OnShowMoreClickListener {
        public void showMore();
    }

    public OnLockClickListener getOnLockClickListener() {
        return mOnLockClickListener;
    }

    public void setOnLockClickListener(OnLockClickListener onLockClickListener) {
        this.mOnLockClickListener = onLockClickListener;
    }

    public interface OnLockClickListener {
        public void onLockClick();
    }

    public OnBackAndForwardClickListener getOnBackAndForwardClickListener() {
        return onBackAndForwardClickListener;
    }

    public void setOnBackAndForwardClickListener(OnBackAndForwardClickListener onBackAndForwardClickListener) {
        this.onBackAndForwardClickListener = onBackAndForwardClickListener;
    }

    /**
     * The taps are relayed without any position, so the implementer computes the target itself.
     */
    public interface OnBackAndForwardClickListener {
        public void clickBack15s();

        public void clickForward15s();
    }

    /**
     * Removes both screen-mode buttons and the more button. A later mode or lock change can show
     * the more button again through updateShowMoreBtn, but nothing in this class shows the mode
     * buttons again.
     */
    public void hideChangeModelBtns(){
        mScreenModeBtnSmall.setVisibility(GONE);
        mScreenModeBtnLarge.setVisibility(GONE);
        Log.e("显示了","1111111");
        mTitleMore.setVisibility(GONE);
    }
    /**
     * A later updateDownloadBtn or updateShowMoreBtn makes the cast icon visible again when
     * shouldShowTpIcon is set.
     */
    public void hideTp(){
        mTitleTv.setVisibility(GONE);
    }

    /**
     * Nothing in this class makes the quality button visible again.
     */
    public void hideQualityBtn() {
        mLargeChangeQualityBtn.setVisibility(GONE);
    }
    /**
     * Only the icon changes; the visibility of the bars follows setScreenLockStatus.
     */
    public void changeLockImg(boolean clickLocked) {
        if (clickLocked) {
            imgLock.setImageResource(R.drawable.base_ic_locked);
        } else {
            imgLock.setImageResource(R.drawable.base_ic_unlock);
        }
    }

    /**
     * 点击显示上次播放的时间回调
     */
    public OnLastTimeViewPlayClickListener getOnLastTimeViewPlayClickListener() {
        return onLastTimeViewPlayClickListener;
    }

    /**
     * 点击显示上次播放的时间回调
     */
    public void setOnLastTimeViewPlayClickListener(OnLastTimeViewPlayClickListener onLastTimeViewPlayClickListener) {
        this.onLastTimeViewPlayClickListener = onLastTimeViewPlayClickListener;
    }

    /**
     * 点击上次播放时间，跳转到该时间点播放的监听
     */
    public interface OnLastTimeViewPlayClickListener{
        public void seek2Time(Long time);
    }

    public interface OnDownloadClickListener{
        public void onDownloadClick();
    }

    /**
     * This is the only place the download button is made visible; its tap goes to
     * onDownloadClickListener.
     */
    public void showDownloadBtn(){
        tvDownload.setVisibility(VISIBLE);
    }
}
