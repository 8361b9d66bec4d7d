/*
 * Shows a full-screen player over the lock screen for whatever track the shared Mp3PlayerManager
 * singleton is playing, with background art, title, clock, date, a seek bar and three transport
 * buttons. onCreate binds the views, registers with EventBus, hides the floating player and calls
 * initView, which picks the current playlist by play type and fills the screen once. After that,
 * UpdateUI events from the player, handled on the main thread, drive the screen: they refresh the
 * seek bar, the play button icon and the track details through updateUI. Sliding the layout away
 * or destroying the activity hands the display back to the floating view.
 */
package com.ft.fm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.view.HintScrollingTextView;
import com.ft.fm.view.SlidingFinishLayout;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.ThumbSeekBar;
import com.ft.funcmp3.UpdateUI;
import com.ft.funcmp3.floatingview.FloatingView;
import com.ft.funcmp3.manager.CollectDetailPlayManager;
import com.ft.funcmp3.manager.CoursePlayManager;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;
import com.ft.funcmp3.manager.MasterSayingPlayManager;
import com.ft.funcmp3.manager.ReadJingZhouPlayManager;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.funcmp3.manager.YiGuiDetailPlayManager;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class DeskTopMediaView extends BaseSLActivity {

    @BindView(R2.id.img_music_bg)
    ImageView imgMusicBg;
    @BindView(R2.id.img_cover)
    ImageView imgCover;
    @BindView(R2.id.view_bottom)
    View viewBottom;
    @BindView(R2.id.tv_hhss)
    TextView tvHhss;
    @BindView(R2.id.tv_day)
    TextView tvDay;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_from)
    TextView tvFrom;
    @BindView(R2.id.lin_name)
    LinearLayout linName;
    @BindView(R2.id.seekbar)
    ThumbSeekBar seekbar;
    @BindView(R2.id.image_shang)
    ImageView imageShang;
    @BindView(R2.id.image_bofang)
    ImageView imageBofang;
    @BindView(R2.id.image_xia)
    ImageView imageXia;
    @BindView(R2.id.rela_bottom)
    RelativeLayout relaBottom;
    @BindView(R2.id.re_control)
    RelativeLayout reControl;
    /**
     * Local flag kept alongside the player state. PREPARED sets it true, COMPLETED and PAUSED set
     * it false, and the play button flips it in every state except BEGIN.
     */
    private boolean isPlaying = true;
    @BindView(R2.id.bottom_textview)
    HintScrollingTextView bottomTextview;
    @BindView(R2.id.lin_bottom_slidefinish)
    LinearLayout linBottomSlidefinish;
    @BindView(R2.id.slidefinishlayout)
    SlidingFinishLayout slidefinishlayout;
    /**
     * Current playlist, chosen in initData. updateUI indexes into it with the player's current
     * index and does nothing while it is null or empty.
     */
    private List<MusicEntry> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("desktop---oncreate");
        // Lets the window show over the lock screen and dismiss a non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                |WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setTransparent(true);
        setContentView(R.layout.fm_activity_desktopview);
        // Must run before excuteSeekBar and initView, because both use the bound views.
        ButterKnife.bind(this);
        Mp3PlayerManager.getInstance().setRegist(true);
        // Registered before initView so that player events sent from now on reach
        // onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        FloatingView.get().hide();
        excuteSeekBar();
        initView();

        // Sliding the layout is the exit this screen offers, since the back key is ignored.
        // setRegist is turned back off before finishing.
        slidefinishlayout.setOnSlidingFinishListener(new SlidingFinishLayout.OnSlidingFinishListener() {
            @Override
            public void onSlidingFinish() {
                Mp3PlayerManager.getInstance().setRegist(false);
                finish();
            }
        });
        // Elements 1 and 2 of the returned array go into the day label, followed by the weekday
        // text.
        int[] dt = CalendarUtil.getCurrentDate();
        tvDay.setText(dt[1] + "月" + dt[2] + "日 " + CalendarUtil.getCurrentDayWeek());
        SharedPreferenceUtil.putString("FIRST_OPENSETTING_FLOAT", "1");
    }

    /**
     * Resource host prefix, read once when the activity object is constructed, because field
     * initializers run before onCreate. updateUI uses it to tell full image URLs from relative
     * paths.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");

    private void initView() {
        Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        initData();
        startMusicPlayerService();

        // Seeds the seek bar straight from the player so it is correct before the first PLAYING
        // event arrives. isTouching is still false at this point.
        seekbar.setMax((int) Mp3PlayerManager.getInstance().getMaxPosition());
        if (!isTouching) {
            seekbar.setProgress((int) Mp3PlayerManager.getInstance().getCurrentPosition());
        }
    }

    private void startMusicPlayerService() {
        Mp3PlayerManager.getInstance().bind();
    }

    @OnClick({R2.id.image_shang, R2.id.image_bofang, R2.id.image_xia})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_shang) {
            Mp3PlayerManager.getInstance().playUpMusic();
        } else if (id == R.id.image_bofang) {
            // In BEGIN only played() is called; the PREPARED event then sets the icon and
            // isPlaying.
            if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.BEGIN) {
                Mp3PlayerManager.getInstance().played();
            } else {
                if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PAUSED) {
                    imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
                    Mp3PlayerManager.getInstance().played();
                } else if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING) {
                    imageBofang.setImageResource(R.drawable.common_ic_fmplayer_play);
                    Mp3PlayerManager.getInstance().paused();
                } else if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.COMPLETED) {
                    // After COMPLETED the track restarts from position 0 instead of resuming.
                    // onEventMainThread stores COMPLETED on the manager so that this branch is
                    // reached.
                    imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
                    Mp3PlayerManager.getInstance().playPosition(0);
                }
                // Flips the local flag whichever branch ran above, including when the state
                // matched none of them.
                if (!isPlaying) {
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
            }
        } else if (id == R.id.image_xia) {
            Mp3PlayerManager.getInstance().playNextMusic();
        }
    }

    /** seekbar拖拽，播放中某一时刻的播放 */
    private void excuteSeekBar() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While isTouching is true, PLAYING and PAUSED events leave the progress alone so
                // the thumb stays under the finger.
                isTouching = true;
                EventBus.getDefault().removeAllStickyEvents();// 移除所有粘性事件
                // Stops the periodic position updates and marks the manager as seeking for the
                // length of the drag.
                Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
                Mp3PlayerManager.getInstance().setSeekIng(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouching = false;
                // Stops the timer again, then hands the final progress to isAutoAccurate. The
                // progress is in the same units as the max set from getMaxPosition.
                Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
                Logger.e("需要滑动到" + seekBar.getProgress());
                Mp3PlayerManager.getInstance().isAutoAccurate(seekBar.getProgress());
            }
        });
    }

    private void initData() {
        // Each play type has its own playlist manager. A type not listed here leaves mList
        // unchanged, and updateUI then returns early if the list is null or empty.
        Mp3VideoType mp3VideoType = Mp3PlayerManager.getInstance().getMp3VideoType();
        if (mp3VideoType == Mp3VideoType.COURSE) {
            mList = CoursePlayManager.getInstance().getCurrentCourseList();
        } else if (mp3VideoType == Mp3VideoType.SONGLIST) {
            mList = SowingSinglePlayManager.getInstance().getCurrentSowingSingleList();
        } else if (mp3VideoType == Mp3VideoType.SINGLE) {
            mList = SinglePleyManager.getInstance().getCurrentSingleList();
        } else if (mp3VideoType == Mp3VideoType.COLLECT_DETAIL) {
            mList = CollectDetailPlayManager.getInstance().getCurrentCollectDetailList();
        } else if (mp3VideoType == Mp3VideoType.COURSEDETAIL) {
            mList = CurriculumSystemPlayManager.getInstance().getCurrentCurriculumSystemList();
        } else if (mp3VideoType == Mp3VideoType.YIGUI) {
            mList = YiGuiDetailPlayManager.getInstance().getCurrentYiGuiList();
        } else if (mp3VideoType == Mp3VideoType.READ_JINGZHOU) {
            mList = ReadJingZhouPlayManager.getInstance().getCurrentReadJingZhouList();
        } else if (mp3VideoType == Mp3VideoType.MASTER_SAYING) {
            mList = MasterSayingPlayManager.getInstance().getCurrentSowingSingleList();
        }
        updateUI();
    }

    private boolean isTouching; // 是否滑动中
    /**
     * Set false once a background image load starts. BEGIN events set it back to true so that a
     * new track loads its own background.
     */
    private boolean isFirstUpdate = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUI updateUI) throws Exception {
        // getData carries a duration for BEGIN and PREPARED and a current position for PLAYING and
        // PAUSED; these values go straight into the seek bar.
        MusicPlayerState state = updateUI.getState();
        if (state == MusicPlayerState.BEGIN) {
            int allTimes = (int) updateUI.getData();
            seekbar.setMax(allTimes);
            seekbar.setProgress(0);
            // Re-arms the background load so updateUI fetches the new track's image.
            isFirstUpdate = true;
            updateUI();
        } else if (state == MusicPlayerState.PREPARED) {
            int allTimes = (int) updateUI.getData();
            seekbar.reset();
            seekbar.setMax(allTimes);
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
            isPlaying = true;
        } else if (state == MusicPlayerState.COMPLETED) {
            seekbar.setProgress(0);
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_play);
            isPlaying = false;
            // Stores COMPLETED on the manager so the play button takes its restart-from-zero
            // branch.
            Mp3PlayerManager.getInstance().setState(MusicPlayerState.COMPLETED);

        } else if (state == MusicPlayerState.PLAYING) {
            updateUI();
            int currentTimes = (int) updateUI.getData();
            // The max is re-read from the manager on every PLAYING event rather than kept from
            // BEGIN or PREPARED.
            seekbar.setMax((int) Mp3PlayerManager.getInstance().getMaxPosition());
            if (!isTouching) {// 非滑动中
                seekbar.setProgress(currentTimes);
            }

            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
        } else if (state == MusicPlayerState.PAUSED) {
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_play);
            isPlaying = false;
            updateUI();
            long currentTimes = updateUI.getData();
            if (!isTouching) {// 非滑动中
                seekbar.setMax((int) Mp3PlayerManager.getInstance().getMaxPosition());
                seekbar.setProgress((int) currentTimes);
            }
        }
    }

    private void updateUI() {
        // Hidden again on every refresh so it stays off while this screen is in front.
        com.ft.funcmp3.floatingview.FloatingView.get().hide();
        int index = Mp3PlayerManager.getInstance().getCurrentPlayingIndex();
        Logger.e("当前播放的index==" + index);
        if (CollectionsTool.isEmpty(mList)) {
            return;
        }
        // -1 means there is no current item. Any other index is read from mList without a size
        // check, so it must be below mList.size().
        if (index == -1) {
            return;
        }
        MusicEntry description = mList.get(index);
        String imagPath = description.getBgImgpath();

        if (!TextUtils.isEmpty(imagPath)) {
            Logger.e("图片地址==" + imagPath);
            // Example with host H. On the first update, path H+"a.jpg" takes this branch and
            // loads. On the first update, path "a.jpg" goes to the else branch and loads
            // H+"a.jpg". On later updates both paths take this branch and change nothing, unless
            // they equal H or H+"null", until BEGIN resets isFirstUpdate.
            if (imagPath.contains(imgHost) || !isFirstUpdate) {
                // A path that is only the host, or the host followed by "null", means no image was
                // set.
                if (imagPath.equals(imgHost + "null") || imagPath.equals(imgHost)) {// 没有配置图片
                    slidefinishlayout.setBackgroundResource(R.drawable.fm_ic_nopic_bg);
                    imgMusicBg.setVisibility(View.GONE);
                    imgCover.setVisibility(View.GONE);
                    viewBottom.setVisibility(View.GONE);

                } else if (isFirstUpdate) {
                    ImageLoader.load(imagPath).setError(R.drawable.mp3_ic_default_bg).into(imgMusicBg);
                    imgMusicBg.setVisibility(View.VISIBLE);
                    imgCover.setVisibility(View.VISIBLE);
                    viewBottom.setVisibility(View.VISIBLE);
                    isFirstUpdate = false;
                }
            } else {// 不包含域名
                ImageLoader.load(imgHost + imagPath).setError(R.drawable.mp3_ic_default_bg).into(imgMusicBg);
                imgMusicBg.setVisibility(View.VISIBLE);
                imgCover.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
                isFirstUpdate = false;
            }
        } else {
            slidefinishlayout.setBackgroundResource(R.drawable.fm_ic_nopic_bg);
            imgMusicBg.setVisibility(View.GONE);
            imgCover.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        }

        // The name is only set when it differs, so repeated PLAYING events don't reset the text
        // and its selected state each time.
        if (!tvName.getText().toString().equals(description.getName())) {
            tvName.setText(description.getName());
            tvName.setSelected(true);
        }
        Calendar c = Calendar.getInstance();
        // Minutes are zero-padded but hours are not: 9:05 shows as "9:05" and 14:30 as "14:30".
        if (c.get(Calendar.MINUTE) < 10) {
            tvHhss.setText(c.get(Calendar.HOUR_OF_DAY) + ":" + "0" + c.get(Calendar.MINUTE));
        } else {
            tvHhss.setText(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so that no UpdateUI event reaches the views during teardown.
        EventBus.getDefault().unregister(this);
        // Restores the floating player hidden in onCreate and updateUI. Its button is set to match
        // whether the player is PLAYING.
        FloatingView.get().show();
        FloatingView.get().showImgWithSeek();
        if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING) {
            FloatingView.get().updateBtn(true);
        } else {
            FloatingView.get().updateBtn(false);
        }
        Logger.e("desktop---ondestroy");
        super.onDestroy();
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is used; the request callbacks below are empty.
        return null;
    }

    @Override
    public void onRequestStart(String type) {

    }

    @Override
    public void onRequestSuccess(String type, Object result) {

    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

}
