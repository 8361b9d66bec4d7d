/*
 * Draws the video player's touch overlay and forwards every tap and seek drag to a
 * TpControlInterface; it has one control set for Small screen mode and a mirrored set for Full
 * mode. Callers push state in through the setters. Position, duration and screen mode each rerun
 * both info-bar update methods, which show the bar for the current mode and hide the other one.
 * Play state only swaps the play/pause icons. While the user drags a seek bar, isSeekbarTouching
 * is raised, so pushed positions stop moving the thumb until the drag ends. Views are inflated and
 * bound in init, so all listeners are wired during construction.
 */
package com.ft.video.view.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.video.AliyunScreenMode;
import com.ft.video.R;
import com.ft.video.utils.TimeFormater;

public class TouScreenView extends RelativeLayout {
    @BindView(R.id.alivc_title_back)
    ImageView alivcTitleBack;
    @BindView(R.id.alivc_title_title)
    TextView alivcTitleTitle;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.lin_enter)
    LinearLayout linEnter;
    @BindView(R.id.rela_sharpness)
    RelativeLayout relaSharpness;
    @BindView(R.id.lin_large)
    LinearLayout linLarge;
    @BindView(R.id.alivc_info_large_seekbar)
    SeekBar alivcInfoLargeSeekbar;
    @BindView(R.id.alivc_player_state_large)
    ImageView alivcPlayerStateLarge;
    @BindView(R.id.alivc_info_large_position)
    TextView alivcInfoLargePosition;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.alivc_info_large_duration)
    TextView alivcInfoLargeDuration;
    @BindView(R.id.alivc_info_large_bar)
    RelativeLayout alivcInfoLargeBar;
    @BindView(R.id.tv_again_small)
    TextView tvAgainSmall;
    @BindView(R.id.tv_out_small)
    TextView tvOutSmall;
    @BindView(R.id.tv_exchange_small)
    TextView tvExchangeSmall;
    @BindView(R.id.lin_enter_small)
    LinearLayout linEnterSmall;
    @BindView(R.id.rela_sharpness_small)
    RelativeLayout relaSharpnessSmall;
    @BindView(R.id.lin_small)
    LinearLayout linSmall;
    @BindView(R.id.alivc_player_state_small)
    ImageView alivcPlayerStateSmall;
    @BindView(R.id.alivc_info_small_position)
    TextView alivcInfoSmallPosition;
    @BindView(R.id.alivc_info_small_seekbar)
    SeekBar alivcInfoSmallSeekbar;
    @BindView(R.id.alivc_info_small_duration)
    TextView alivcInfoSmallDuration;
    @BindView(R.id.alivc_screen_mode_small)
    ImageView alivcScreenModeSmall;
    @BindView(R.id.alivc_info_small_bar)
    RelativeLayout alivcInfoSmallBar;
    @BindView(R.id.lin_item)
    RelativeLayout linItem;
    @BindView(R.id.tv_tp_quality)
    TextView tvTpQuality;
    @BindView(R.id.tv_tp_quality_small)
    TextView tvTpQualitySmall;

    /**
     * May stay null: every callback checks it first, so taps and seeks are silently dropped until
     * a listener is set.
     */
    TpControlInterface tpControlInterface;


    public TpControlInterface getTpControlInterface() {
        return tpControlInterface;
    }

    public void setTpControlInterface(TpControlInterface tpControlInterface) {
        this.tpControlInterface = tpControlInterface;
    }

    /**
     * 视频播放的当前时间
     */
    private int mVideoPosition = 0;

    /**
     * 视频播放的总时间
     */
    private int maxPosition = 0;

    public int getmVideoPosition() {
        return mVideoPosition;
    }

    /**
     * Stores the position and redraws both bars. The bar for the other mode is just hidden again,
     * so only the current mode's position text and thumb change, and not while a drag is in
     * progress.
     */
    public void setmVideoPosition(int mVideoPosition) {
        this.mVideoPosition = mVideoPosition;
        updateLargeInfoBar();
        updateSmallInfoBar();
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    /**
     * Becomes the max of both seek bars on the next redraw; until it is set the max is 0, so any
     * pushed position is clamped to the start of the bar.
     */
    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        updateLargeInfoBar();
        updateSmallInfoBar();
    }

    /**
     * Starts in Small, so the first redraw shows the small bar and hides the large one.
     */
    private AliyunScreenMode mAliyunScreenMode = AliyunScreenMode.Small;

    public AliyunScreenMode getmAliyunScreenMode() {
        return mAliyunScreenMode;
    }

    /**
     * Running both update methods is what swaps the bars: the outgoing mode's bar is hidden and
     * the incoming one is filled from the stored position and duration.
     */
    public void setmAliyunScreenMode(AliyunScreenMode mAliyunScreenMode) {
        this.mAliyunScreenMode = mAliyunScreenMode;
        updateLargeInfoBar();
        updateSmallInfoBar();
    }

    /**
     * True from the start to the end of a user drag on either seek bar; it keeps pushed positions
     * from fighting the user's thumb.
     */
    private boolean isSeekbarTouching;

    /**
     * 显示大屏信息栏
     */
    private void updateLargeInfoBar() {
        // Any mode other than Small or Full leaves the large bar untouched.
        if (mAliyunScreenMode == AliyunScreenMode.Small) {
            //竖屏模式, 隐藏大屏底部信息
            linLarge.setVisibility(View.GONE);
            alivcInfoLargeBar.setVisibility(View.GONE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Full) {
            // The max is set before the progress because SeekBar clamps progress to its current
            // max. For example, position 90000 against an old max of 60000 would otherwise stick
            // at 60000.
            alivcInfoLargeSeekbar.setMax(maxPosition);
            // Skipped while dragging, so the label and thumb keep showing the user's chosen point
            // and not the playing position.
            if (!isSeekbarTouching) {
                alivcInfoLargePosition.setText(TimeFormater.formatMs(mVideoPosition));
                alivcInfoLargeSeekbar.setProgress(mVideoPosition);
            }

            // Written as a slash plus the duration, so it reads as the second half of
            // "position/duration" beside the position label.
            alivcInfoLargeDuration.setText("/" + TimeFormater.formatMs(maxPosition));
            linLarge.setVisibility(VISIBLE);
            // Once hideProgressBtns has cleared this flag, redraws still show linLarge but never
            // bring the progress bar back.
            if (showShowProgress) {
                alivcInfoLargeBar.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 显示小屏信息栏
     */
    private void updateSmallInfoBar() {
        // Mirror of the large-bar logic: Full hides the small bar, and a mode other than Full or
        // Small changes nothing.
        if (mAliyunScreenMode == AliyunScreenMode.Full) {
            linSmall.setVisibility(View.GONE);
            alivcInfoSmallBar.setVisibility(View.GONE);
        } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
            // Same order as the large bar: max first so the progress below is not clamped. Unlike
            // the large bar, the duration has no slash.
            alivcInfoSmallSeekbar.setMax(maxPosition);
            alivcInfoSmallDuration.setText(TimeFormater.formatMs(maxPosition));
            if (!isSeekbarTouching) {
                alivcInfoSmallSeekbar.setProgress(mVideoPosition);
                alivcInfoSmallPosition.setText(TimeFormater.formatMs(mVideoPosition));
            }
            linSmall.setVisibility(VISIBLE);
            if (showShowProgress) {
                alivcInfoSmallBar.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 播放状态
     */
    private PlayState mPlayState = PlayState.NotPlaying;

    public PlayState getmPlayState() {
        return mPlayState;
    }

    /**
     * Last code passed to changeTpQuality; it is handed back to the listener when a sharpness
     * control is tapped. It is null until that method has been called.
     */
    private String currentDefinition;

    /**
     * ShowTping has no branch in updatePlayStateBtn, so entering it keeps whichever icons were
     * shown last.
     */
    public enum PlayState {
        Playing,NotPlaying,ShowTping
    }

    /**
     * Only the icons follow this value; the isPlayIng flag sent on play/pause taps is kept
     * separately and is not changed here.
     */
    public void setmPlayState(PlayState mPlayState) {
        this.mPlayState = mPlayState;

        updatePlayStateBtn();
    }

    /**
     * 显示播放暂停按钮
     */
    private void updatePlayStateBtn() {
        if (mPlayState == PlayState.NotPlaying) {
            alivcPlayerStateSmall.setImageResource(R.drawable.videoplayer_ic_pause_pro);
            alivcPlayerStateLarge.setImageResource(R.drawable.videoplayer_ic_pause_land);

        } else if (mPlayState == PlayState.Playing) {
            alivcPlayerStateSmall.setImageResource(R.drawable.videoplayer_ic_player_pro);
            alivcPlayerStateLarge.setImageResource(R.drawable.videoplayer_ic_player_land);


        }
    }

    /**
     * All three constructors end in init, so the layout, bindings and listeners exist however the
     * view is created.
     */
    public TouScreenView(Context context) {
        super(context);
        init();
    }

    public TouScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating into this view must come before ButterKnife.bind, which looks the ids up
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_alivc_view_touscreen, this, true);
        ButterKnife.bind(this);

        // A single listener serves both seek bars; the screen mode decides which position label it
        // writes.
        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the label here. Programmatic setProgress calls
                // from the update methods arrive with fromUser false and have already set the
                // text.
                if (fromUser) {
                    if (mAliyunScreenMode == AliyunScreenMode.Full) {
                        alivcInfoLargePosition.setText(TimeFormater.formatMs(progress));
                    } else if (mAliyunScreenMode == AliyunScreenMode.Small) {
                        alivcInfoSmallPosition.setText(TimeFormater.formatMs(progress));
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The flag is raised before onSeekStart, so positions the listener pushes in reply
                // no longer move the thumb.
                isSeekbarTouching = true;
                if (tpControlInterface != null) {
                    tpControlInterface.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (tpControlInterface != null) {
                    // The progress is in the same unit as setmVideoPosition, because the bar's max
                    // is maxPosition.
                    tpControlInterface.seekEnd(seekBar.getProgress());
                }
                // Cleared only after seekEnd, so the next pushed position moves the thumb again.
                isSeekbarTouching = false;
            }
        };
        alivcInfoLargeSeekbar.setOnSeekBarChangeListener(seekBarListener);
        alivcInfoSmallSeekbar.setOnSeekBarChangeListener(seekBarListener);
        initClickListener();
    }

    /**
     * Shared by both play/pause buttons and starting at true; each tap sends the current value and
     * then flips it, whether or not a listener is set.
     */
    private boolean isPlayIng = true;
    public interface TpControlInterface {


        public void clickBack();

        public void clickAgain();

        public void clickExit();

        public void clickExchange();

        public void clickPauseOrPlay(boolean isPlay);

        public void onSeekStart();

        public void seekEnd(int seekBarProgress);

        public void changeTpQuality(String currentDefinition);

    }

    /**
     * Each Full control and its _small twin send the same callback, so the listener cannot tell
     * which mode the tap came from.
     */
    private void initClickListener() {
        //点击返回按钮
        alivcTitleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.clickBack();
                }
            }
        });

        //点击重新播放
        tvAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.clickAgain();
                }
            }
        });
        //点击重新播放
        tvAgainSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.clickAgain();
                }
            }
        });

        tvOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.clickExit();
                }
            }
        });
        tvOutSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.clickExit();
                }
            }
        });
        tvExchange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.clickExchange();
                }
            }
        });
        tvExchangeSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.clickExchange();
                }
            }
        });
        alivcPlayerStateLarge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is sent before flipping. From a fresh view, a tap on the large button
                // sends true, and a following tap on the small one sends false.
                if (tpControlInterface != null) {
                    tpControlInterface.clickPauseOrPlay(isPlayIng);
                }
                isPlayIng = !isPlayIng;
            }
        });
        alivcPlayerStateSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.clickPauseOrPlay(isPlayIng);
                }
                isPlayIng = !isPlayIng;
            }
        });

        relaSharpness.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    // Sends the stored code, which is null if changeTpQuality has not been called
                    // yet.
                    tpControlInterface.changeTpQuality(currentDefinition);
                }
            }
        });

        relaSharpnessSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpControlInterface != null) {
                    tpControlInterface.changeTpQuality(currentDefinition);
                }
            }
        });
    }

    /**
     * Needs a non-null code, since equals is called on it. Codes other than FD, LD, SD and HD keep
     * the default label, which is the same one OD picks. Only the labels change; the listener is
     * not called.
     */
    public void changeTpQuality(String currentDefinition) {
        this.currentDefinition = currentDefinition;
        String quality = "原画";
        if (currentDefinition.equals("FD")){//流畅
            quality = "流畅";
        }else if (currentDefinition.equals("LD")) {//标清
            quality = "标清";
        } else if (currentDefinition.equals("SD")) {//高清
            quality = "高清";
        } else if (currentDefinition.equals("HD")) {//超清
            quality = "超清";
        } else if (currentDefinition.equals("OD")){
            quality = "原画";
        }
        tvTpQuality.setText(quality);
        tvTpQualitySmall.setText(quality);
    }

    /**
     * Starts true; only hideProgressBtns clears it, and no method shown sets it back.
     */
    private boolean showShowProgress = true;

    /**
     * 隐藏进度条
     */
    public void hideProgressBtns() {
        alivcInfoSmallBar.setVisibility(GONE);
        alivcInfoLargeBar.setVisibility(GONE);
        // Without clearing the flag, the next setter call would make the bars visible again
        // through the update methods.
        showShowProgress = false;
    }
}
