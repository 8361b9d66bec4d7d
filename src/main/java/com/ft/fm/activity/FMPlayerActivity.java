/*
 * Runs the full-screen audio player screen for whatever Mp3PlayerManager is currently playing.
 * onCreate binds the views, subscribes to EventBus and wires the seek bar, then initView reads the
 * player state, picks the track list for the current Mp3VideoType and draws the current entry.
 * From then on the screen is driven by UpdateUI events handled on the main thread in
 * onEventMainThread, which move the seek bar, switch the play icon, reload lyrics and re-check
 * favourite status. The fields isTouching and isDraging stop progress events from overwriting a
 * drag in progress, and isChecked limits the favourite lookup to once per track. Every seek stops
 * the manager's progress timer before calling isAutoAccurate.
 */
package com.ft.fm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.dialog.SpeedDialog;
import com.ft.common.download.BpDownload;
import com.ft.common.download.BpDownloadListener;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.FavUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonLastPlayTimeView;
import com.ft.common.weidght.bodan.Add2BDDialog;
import com.ft.common.weidght.bodan.AddBdBaseBean;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.adapter.FmLiuYanAdapter;
import com.ft.fm.adapter.FmXiangGuanMoreAdapter;
import com.ft.fm.bean.LiuYanBean;
import com.ft.fm.bean.XiangGuanBean;
import com.ft.fm.dialog.SongListDialog;
import com.ft.fm.presenter.FMPlayerPresenter;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.Mp3View;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.PlayModel;
import com.ft.funcmp3.ThumbSeekBar;
import com.ft.funcmp3.UpdateUI;
import com.ft.funcmp3.manager.CollectDetailPlayManager;
import com.ft.funcmp3.manager.CoursePlayManager;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;
import com.ft.funcmp3.manager.MasterSayingPlayManager;
import com.ft.funcmp3.manager.ReadJingZhouPlayManager;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.funcmp3.manager.YiGuiDetailPlayManager;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the SongListDialog listener too, so speed, sleep-timer, play-mode and track picks made
 * in that dialog are routed back through this activity to Mp3PlayerManager.
 */
public class FMPlayerActivity extends BaseSLActivity<FMPlayerPresenter> implements SongListDialog.SongListDialogOnCLickListener {

    /**
     * Time in milliseconds, here 9000, that the last-played-position view stays on screen before
     * HideHandler hides it.
     */
    private static final int DELAY_TIME = 9 * 1000;
    private static final int WHAT_HIDE = 0;

    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    @BindView(R2.id.lin_name)
    LinearLayout lin_name;
    @BindView(R2.id.lin_lrc)
    LinearLayout linLrc;
    @BindView(R2.id.tv_name_lrc)
    TextView tvNameLrc;
    @BindView(R2.id.img_musicbg)
    ImageView imgMusicbg;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.image_bofang)
    ImageView imageBofang;
    @BindView(R2.id.image_xia)
    ImageView imageXia;
    @BindView(R2.id.image_gedan)
    ImageView imageGedan;
    @BindView(R2.id.image_shang)
    ImageView imageShang;
    @BindView(R2.id.iv_download)
    ImageView ivDownload;
    @BindView(R2.id.iv_like)
    ImageView ivLike;
    @BindView(2131428315)//点击切换播放速度
            TextView tvSpeed;
    @BindView(R2.id.iv_down_15s)
    ImageView ivDown15s;
    @BindView(R2.id.iv_up_15s)
    ImageView ivUp15s;
    @BindView(R2.id.seekbar)
    ThumbSeekBar seekbar;
    @BindView(R2.id.tv_seekLoading)
    TextView tvSeekLoading;
    @BindView(R2.id.imgCover)
    ImageView imgCover;
    @BindView(R2.id.viewBottom)
    View viewBottom;

    private List<XiangGuanBean> list = new ArrayList<>();
    private List<LiuYanBean> liuList = new ArrayList<>();
    /**
     * Track list for the current playback type, chosen in initData. It is indexed with the
     * manager's current playing index, so it must hold the same order as the manager's list.
     */
    private List<MusicEntry> mList;
    /**
     * Touch coordinates from ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2), used by onTouchEvent to
     * detect an upward swipe.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    private SongListDialog songListDialog;
    private FmXiangGuanMoreAdapter fmXiangGuanMoreAdapter;
    private FmLiuYanAdapter fmLiuYanAdapter;
    private boolean isPlaying = false;
    private boolean isHaveText;
    private boolean isDraging;// 是否正在拖动
    /**
     * URL of the lyric text shown last. updateUI compares against it so lyrics are fetched only
     * when the track's text URL changes, not on every progress tick.
     */
    private String currentTextUrl = "";
    /**
     * Resource host, read once when the activity is constructed. updateUI and initShareDialog test
     * image paths against it to tell relative paths from full URLs.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");
    /**
     * True until the name and background for the current track have been drawn. A BEGIN event sets
     * it back to true so the next updateUI redraws them for the new track.
     */
    private boolean isFirstUpdate = true;
    /**
     * Speed label handed to SpeedDialog as the current choice. initView overwrites it from the
     * presenter, and the dialog callback updates it together with speed.
     */
    private String beisu = "1x";
    private float speed = 1;
    /**
     * Collect id of the current track when it is favourited, or empty when not. The heart click
     * adds a favourite when this is empty and deletes this id otherwise.
     */
    private String currentCollectId;
    /**
     * True while the user holds the seek bar thumb. Progress events then skip setProgress, and
     * onProgressChanged shows the time under the thumb.
     */
    private boolean isTouching;
    /**
     * Built only by initShareDialog, which runs on a DOWNLOADED or UNDOWNLOAD event. Until one
     * arrives it stays null and the share button click does nothing.
     */
    private ShareRequest shareRequest;
    Add2BDDialog dialog;
    private String from;
    Mp3VideoType mp3VideoType;
    /**
     * True once the favourite status of the current track has been resolved. Track switches reset
     * it to false, and the next BEGIN, PLAYING or PAUSED event then calls checkCollect again.
     */
    private boolean isChecked;
    @BindView(R2.id.re_othercontrol)
    LinearLayout reOthercontrol;
    @BindView(R2.id.lasttimeview)
    CommonLastPlayTimeView lasttimeview;
    @BindView(R2.id.rela_content)
    RelativeLayout rela_content;
    @BindView(R2.id.tv_from)
    TextView tvFrom;
    /**
     * Created during field initialisation on the main thread, so the no-argument Handler
     * constructor ties it to the main looper.
     */
    private HideHandler mHideHandler = new HideHandler(this);
    private int clickType;//1：点击爱心收藏；2：点击收藏到播单
    private int likeType;//1:点击爱心后收藏；2：点击选择播单后收藏
    @BindView(R2.id.mp3view)
    Mp3View mp3view;
    BottomSheetBehavior mDialogBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_fmplayer);
        ButterKnife.bind(this);
        setTransparent(true);
        EventBus.getDefault().register(this);
        Mp3PlayerManager.getInstance().setRegist(true);
        excuteSeekBar();
        initView();
        // Created after initView has already run, so the checkCollect call inside initView sees a
        // null favUtil and does nothing. The first real favourite lookup therefore comes from a
        // later BEGIN, PLAYING or PAUSED event while isChecked is still false.
        favUtil = new FavUtil(new FavUtil.FavResultListener() {

            @Override
            public void fav401() {
                // An unauthorised result sends the user to log in. On return, clickType decides
                // what is retried: 1 repeats the heart favourite, and 2 reopens the
                // add-to-playlist dialog.
                SchemaUtil.jumpWithResult(FMPlayerActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {

                    @Override
                    public void activityResult(Intent data) {
                        if (clickType == 1) {
                            addCollect(null);
                        } else if (clickType == 2) {
                            showAddBdDialog();
                        }
                    }
                });
            }

            @Override
            public void favCheckFaved(String collectId) {
                // A found favourite stores its collect id so the next heart click deletes it, and
                // marks the track as checked.
                currentCollectId = collectId;
                ivLike.setImageResource(R.drawable.base_ic_fm_liked);
                isChecked = true;
            }

            @Override
            public void favCheckNotFaved() {
                // An empty id means the next heart click will add a favourite rather than delete
                // one.
                currentCollectId = "";
                ivLike.setImageResource(R.drawable.base_ic_fm_like);
                isChecked = true;
            }

            @Override
            public void favSuccess(String collectId) {
                // Only a heart favourite (likeType 1) fills the heart and stores the id. A
                // playlist favourite (likeType 2) just closes the playlist dialog, so the heart
                // keeps its state.
                if (likeType == 1) {
                    currentCollectId = collectId;
                    ivLike.setImageResource(R.drawable.base_ic_fm_liked);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void favFail() {
                // A failure is treated like "not favourited", and isChecked becomes true, so no
                // repeat check happens until the track changes.
                isChecked = true;
                currentCollectId = "";
                ivLike.setImageResource(R.drawable.base_ic_fm_like);
            }

            @Override
            public void delFavSuccess() {
                // Clearing the id turns the next heart click back into an add.
                currentCollectId = "";
                ivLike.setImageResource(R.drawable.base_ic_fm_like);
            }

            @Override
            public void delFavFail() {
            }
        });
        Mp3PlayerManager.getInstance().initPopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mp3PlayerManager.getInstance().setRegist(true);
    }

    private void initView() {
        // Sets the play icon from the player's state. Any state other than PAUSED or PLAYING also
        // shows the pause icon, while isPlaying keeps its default of false.
        if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PAUSED) {
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_play);
            isPlaying = false;
        } else if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING) {
            isPlaying = true;
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
        } else {
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
        }
        // The "from" extra changes behaviour: "ball" calls setShouldChangePlayType(false) on the
        // manager, and "downloaded" hides the share button.
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
        }
        mp3VideoType = Mp3PlayerManager.getInstance().getMp3VideoType();
        if ("ball".equals(from)) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        }
        if ("downloaded".equals(from)) {
            imageShre.setVisibility(View.GONE);
        }
        // initData must run before bind and the listeners, because it fills mList, which updateUI
        // and the song list dialog read.
        initData();
        Mp3PlayerManager.getInstance().bind();
        // Tapping the content area swaps the title panel and the lyrics panel, but only when the
        // current track has lyric text.
        rela_content.setOnClickListener(v -> {
            //没有歌词时不切换
            if (!isHaveText) {
                return;
            }
            if (lin_name.getVisibility() == View.VISIBLE) {
                lin_name.setVisibility(View.GONE);
                linLrc.setVisibility(View.VISIBLE);
            } else {
                lin_name.setVisibility(View.VISIBLE);
                linLrc.setVisibility(View.GONE);
            }
        });
        imageShre.setOnClickListener(v -> {
            if (shareRequest != null)
                shareRequest.excute(this);
        });
        // clickType 1 tells the fav401 login callback to retry the heart favourite after the user
        // logs in.
        ivLike.setOnClickListener(v -> {
            if (TextUtils.isEmpty(currentCollectId)) {
                clickType = 1;
                addCollect(null);
            } else {
                deleteCollect();
            }
        });
        // Both skip buttons pass 0, and the handlers ignore the argument and move by a fixed 15000
        // ms.
        ivUp15s.setOnClickListener(v -> {
            backSomeSenonds(0);
        });
        ivDown15s.setOnClickListener(v -> {
            forwardSomeSenonds(0);
        });
        tvSpeed.setOnClickListener(v -> {
            showSpeedDialog();
        });

        // Initial seek bar range and position come straight from the manager in milliseconds;
        // later values arrive through UpdateUI events.
        seekbar.setMax((int) Mp3PlayerManager.getInstance().getMaxPosition());
        if (!isTouching) {
            seekbar.setProgress((int) Mp3PlayerManager.getInstance().getCurrentPosition());
        }
        checkCollect();
        // The label text and the beisu value come from two different presenter methods. beisu is
        // the form SpeedDialog uses to mark the current choice.
        tvSpeed.setText(mPresent.fixSpeed());
        beisu = mPresent.fixSpeed2();
        Mp3PlayerManager.getInstance().checkIsDownload();
    }

    private void showSpeedDialog() {
        // Maps the label picked in the dialog to a speed factor. A label not in the list keeps the
        // previous beisu and speed, and chooseSpeed is still called with the previous speed.
        SpeedDialog dialog = new SpeedDialog(this, beisu);
        dialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
            @Override
            public void getValue(String text) {
                if (text.equals("2x")) {
                    beisu = "2x";
                    speed = 2;
                } else if (text.equals("1.5x")) {
                    beisu = "1.5x";
                    speed = 1.5f;
                } else if (text.equals("1.25x")) {
                    beisu = "1.25x";
                    speed = 1.25f;
                } else if (text.equals("1x")) {
                    beisu = "1x";
                    speed = 1;
                } else if (text.equals("0.75x")) {
                    beisu = "0.75x";
                    speed = 0.75f;
                } else if (text.equals("0.5x")) {
                    beisu = "0.5x";
                    speed = 0.5f;
                }
                chooseSpeed(speed);
            }
        });
        dialog.show();
    }

    private void initData() {
        // Extra controls start hidden, and only SONGLIST, SINGLE and COURSEDETAIL show them. A
        // type that matches no branch leaves mList unset, so updateUI returns early with nothing
        // drawn.
        reOthercontrol.setVisibility(View.GONE);
        if (this.mp3VideoType == Mp3VideoType.COURSE) {
            mList = CoursePlayManager.getInstance().getCurrentCourseList();
        } else if (this.mp3VideoType == Mp3VideoType.SONGLIST) {
            mList = SowingSinglePlayManager.getInstance().getCurrentSowingSingleList();
            reOthercontrol.setVisibility(View.VISIBLE);
        } else if (this.mp3VideoType == Mp3VideoType.SINGLE) {
            mList = SinglePleyManager.getInstance().getCurrentSingleList();
            reOthercontrol.setVisibility(View.VISIBLE);
            ivLike.setVisibility(View.GONE);
            ivDownload.setVisibility(View.VISIBLE);
        } else if (this.mp3VideoType == Mp3VideoType.COLLECT_DETAIL) {
            mList = CollectDetailPlayManager.getInstance().getCurrentCollectDetailList();
        } else if (this.mp3VideoType == Mp3VideoType.COURSEDETAIL) {
            // COURSEDETAIL forces sequential play, and showSongListDialog disables the play-mode
            // choice for the same type so the user can't change it.
            Mp3PlayerManager.getInstance().setPlayModel(PlayModel.SEQUENCE);
            reOthercontrol.setVisibility(View.VISIBLE);
            ivLike.setVisibility(View.GONE);
            ivDownload.setVisibility(View.VISIBLE);
            mList = CurriculumSystemPlayManager.getInstance().getCurrentCurriculumSystemList();
        } else if (this.mp3VideoType == Mp3VideoType.YIGUI) {
            mList = YiGuiDetailPlayManager.getInstance().getCurrentYiGuiList();
        } else if (this.mp3VideoType == Mp3VideoType.READ_JINGZHOU) {
            mList = ReadJingZhouPlayManager.getInstance().getCurrentReadJingZhouList();
        } else if (this.mp3VideoType == Mp3VideoType.MASTER_SAYING) {
            mList = MasterSayingPlayManager.getInstance().getCurrentSowingSingleList();
        }
        updateUI();
    }

    FavUtil favUtil;

    /**
     * Skipped when the user is not logged in. It expects the manager's current list to hold an
     * entry at the current playing index, and the result arrives later through the FavUtil
     * callbacks.
     */
    private void checkCollect() {
        if (!ToolBox.isLogIn()) {
            return;
        }
        if (favUtil != null) {
            // The id is converted to a string by concatenation, so a numeric id such as 42 becomes
            // "42".
            String id = "" + Mp3PlayerManager.getInstance().getCurrentList().get(Mp3PlayerManager.getInstance().getCurrentPlayingIndex()).getId();
            favUtil.checkCollect(id, "AUDIO_ATTACH");
        }
    }

    /**
     * A null bdId means a plain heart favourite (likeType 1); a playlist id means the track is
     * added to that playlist (likeType 2). favSuccess reads likeType to decide whether the heart
     * icon changes.
     */
    private void addCollect(Long bdId) {
        if (favUtil != null) {
            String id = "" + Mp3PlayerManager.getInstance().getCurrentList().get(Mp3PlayerManager.getInstance().getCurrentPlayingIndex()).getId();
            String bgImgpath = "" + Mp3PlayerManager.getInstance().getCurrentList().get(Mp3PlayerManager.getInstance().getCurrentPlayingIndex()).getBgImgpath();
            if (bdId == null) {
                likeType = 1;
            } else {
                likeType = 2;
            }
            favUtil.addCollect(id, "AUDIO_ATTACH", bdId, bgImgpath);
        }
    }

    /**
     * Deletes the favourite stored in currentCollectId, so it only makes sense when that id is
     * non-empty, which the heart click checks.
     */
    private void deleteCollect() {
        if (favUtil != null) {
            favUtil.delCollect(currentCollectId);
        }
    }


    /**
     * Activity.onTouchEvent only receives touches that no child view consumed, so this sees swipes
     * on areas that don't handle touches themselves.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //按下时的x,y坐标
            x1 = event.getX();
            y1 = event.getY();

        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //抬起时的x,y坐标
            x2 = event.getX();
            y2 = event.getY();
            //向上滑动超过50像素
            if (y1 - y2 > 50) {
                // An upward move of more than 50 pixels counts as a swipe up. For example, down at
                // y=400 and up at y=320 gives 80 > 50, so isFastDoubleClick is called; a move of
                // 30 pixels does nothing.
                isFastDoubleClick();
            }


        }
        return super.onTouchEvent(event);
    }

    private int getWindowHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public void onRequestStart(String requestId) {

    }

    @Override
    public void onRequestSuccess(String requestId, Object o) {

    }

    @Override
    public FMPlayerPresenter bindPresent() {
        return new FMPlayerPresenter(this);
    }

    @OnClick({R2.id.image_balck, R2.id.image_shre, R2.id.image_bofang, R2.id.image_xia, R2.id.image_gedan, R2.id.image_shang})
    public void onViewClicked(View view) {
        // Handles the ButterKnife-bound buttons: back closes the screen, the play button toggles
        // playback, the next and previous buttons change track, and the list button opens the song
        // list dialog.
        int i = view.getId();
        if (i == R.id.image_balck) {
            finish();
        } else if (i == R.id.image_shre) {

        } else if (i == R.id.image_bofang) {
            // In BEGIN state playback is only started. The icon and isPlaying are left for the
            // PREPARED event to update.
            if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.BEGIN) {
                Mp3PlayerManager.getInstance().played();
            } else {
                // PAUSED resumes, PLAYING pauses, and COMPLETED restarts from list position 0
                // rather than replaying the same track.
                if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PAUSED) {
                    imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
                    Mp3PlayerManager.getInstance().played();
                } else if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING) {
                    imageBofang.setImageResource(R.drawable.common_ic_fmplayer_play);
                    Mp3PlayerManager.getInstance().paused();
                } else if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.COMPLETED) {
                    imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
                    Mp3PlayerManager.getInstance().playPosition(0);
                }
                //修改播放暂停状态
                if (!isPlaying) {
                    // isPlaying is flipped for every state except BEGIN, whatever branch ran
                    // above.
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
            }
        } else if (i == R.id.image_xia) {
            // Resetting isChecked makes the next progress event run checkCollect for the new
            // track.
            Mp3PlayerManager.getInstance().playNextMusic();
            isChecked = false;
        } else if (i == R.id.image_gedan) {
            showSongListDialog();
        } else if (i == R.id.image_shang) {
            Mp3PlayerManager.getInstance().playUpMusic();
            isChecked = false;
        }
    }

    /**
     * A new dialog is built on each open and marks the current playing index. updateUI keeps that
     * mark in step when the track changes while the dialog is showing.
     */
    private void showSongListDialog() {
        songListDialog = new SongListDialog(this);
        songListDialog.setSongListDialogOnCLickListener(this);
        songListDialog.setData(mList, Mp3PlayerManager.getInstance().getCurrentPlayingIndex());
        if (mp3VideoType == Mp3VideoType.COURSEDETAIL) {
            songListDialog.setPlayModleEnabled(false);
        }
        songListDialog.show();
    }

    @Override
    public void clickItem(MusicEntry entry, int position) {
        Mp3PlayerManager.getInstance().playPosition(position);
        isChecked = false;
    }

    /**
     * Plays the picked list position and resets isChecked so the favourite status is looked up for
     * the new track.
     */
    @Override
    public void chooseSpeed(float speed) {
        Mp3PlayerManager.getInstance().setSpeed(speed);
        refreshSpeedText(speed);
    }

    /**
     * Ignores backSecond and seeks 15000 ms back from the current position. At 10000 ms the target
     * is -5000; no clamping is done here.
     */
    @Override
    public void backSomeSenonds(int backSecond) {
        Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
        Mp3PlayerManager.getInstance().isAutoAccurate((int) (Mp3PlayerManager.getInstance().getCurrentPosition() - 15000));
    }

    /**
     * Ignores forwardSecond and seeks 15000 ms ahead. For example, 60000 ms becomes 75000 ms, even
     * if that is past the end, since nothing here checks the maximum.
     */
    @Override
    public void forwardSomeSenonds(int forwardSecond) {
        Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
        Mp3PlayerManager.getInstance().isAutoAccurate((int) (Mp3PlayerManager.getInstance().getCurrentPosition() + 15000));
    }

    /**
     * Sets the sleep timer in the manager, starts it, and confirms with a toast that includes the
     * chosen time text.
     */
    @Override
    public void fixTime(int minit, String tv_time) {
        Mp3PlayerManager.getInstance().setFixTime(minit);
        Mp3PlayerManager.getInstance().beginFixTime();
        ToastUtils.showMessageShort("定时已设置," + tv_time + "后停止");
    }

    /**
     * Maps 1, 2 and 3 to whole-list loop, single loop and sequence. Any other value keeps the
     * default whole-list loop.
     */
    @Override
    public void setModel(int model) {
        PlayModel playModel = PlayModel.WHOLELOPPING;
        if (model == 1) {
            playModel = PlayModel.WHOLELOPPING;
        } else if (model == 2) {
            playModel = PlayModel.SINGLELOPPING;
        } else if (model == 3) {
            playModel = PlayModel.SEQUENCE;
        }
        Mp3PlayerManager.getInstance().setPlayModel(playModel);
    }

    /**
     * Uses exact float comparison, which works because each dialog speed (2, 1.5, 1.25, 1, 0.75,
     * 0.5) is exactly representable. Any other speed leaves the label empty.
     */
    private void refreshSpeedText(float speed) {
        String s = "";
        if (speed == 2f) {
            s = "2X";
        } else if (speed == 1.5f) {
            s = "1.5X";
        } else if (speed == 1.25f) {
            s = "1.25X";
        } else if (speed == 1f) {
            s = "1X";
        } else if (speed == 0.75f) {
            s = "0.75X";
        } else if (speed == 0.5f) {
            s = "0.5X";
        }
        tvSpeed.setText(s);
    }

    /**
     * During a drag, automatic progress updates are held off. On release, the position is sent to
     * the player once, rather than once per step of the drag.
     */
    private void excuteSeekBar() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The time label is rewritten only while the thumb is held, so progress set by
                // playback events doesn't touch it.
                if (isTouching) {
                    tvSeekLoading.setText(getCurrentTime(progress) + "/" + formattime());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // isTouching is set first so that any progress event arriving during the drag
                // skips setProgress.
                isTouching = true;
                //移除所有 粘性事件
                EventBus.getDefault().removeAllStickyEvents();
                // The manager's timer is stopped and setSeekIng(true) is set before the label is
                // shown, so the thumb position isn't overwritten while the user is still dragging.
                Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
                Mp3PlayerManager.getInstance().setSeekIng(true);
                if (tvSeekLoading.getVisibility() == View.GONE) {
                    tvSeekLoading.setVisibility(View.VISIBLE);
                }
                tvSeekLoading.setText(getCurrentTime(seekBar.getProgress()) + "/" + formattime());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clears isTouching before seeking so the following progress events move the bar
                // again. The target is the thumb position in milliseconds.
                isTouching = false;
                seekbar.setProgress(seekBar.getProgress());
                Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
                Logger.e("需要滑动到" + seekBar.getProgress());
                Mp3PlayerManager.getInstance().isAutoAccurate(seekBar.getProgress());
                tvSeekLoading.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 根据当前的 进度（毫秒） 格式化为播放时间字符串
     *
     * @param currntDurtion 当前进度毫秒数
     * @return 格式化的 播放时间字符串
     */
    private String getCurrentTime(long currntDurtion) {
        String res = "";
        if (currntDurtion == 0) {
            res = "00:00";
        } else {
            // Rounds to whole seconds before splitting. For example, 125600 ms rounds to 126 s,
            // which gives "02:06". Minutes are not capped at 59, so 3725000 ms gives "62:05".
            String m = "" + Math.round(currntDurtion / 1000.0) / 60;

            String s = "" + Math.round(currntDurtion / 1000.0) % 60;

            if (m.length() < 2) {
                m = "0" + m;
            }

            if (s.length() < 2) {
                s = "0" + s;
            }

            res = m + ":" + s;
        }

        return res;
    }

    /**
     * Formats the seek bar maximum as the total length. Seconds are truncated, not rounded, so a
     * maximum of 125600 ms shows "02:05" while getCurrentTime(125600) shows "02:06".
     */
    public String formattime() {
        String res = "";
        long max = seekbar.getMax();
        if (max == 0) {
            res = "00:00";
        } else {
            // For example, max 125600 gives 125600 / 1000 / 60 = 2 minutes, and 125600 % 60000 /
            // 1000 = 5 seconds.
            String m = "" + max / 1000 / 60;

            String s = "" + max % 60000 / 1000;

            if (m.length() < 2) {
                m = "0" + m;
            }

            if (s.length() < 2) {
                s = "0" + s;
            }

            res = m + ":" + s;
        }

        return res;
    }

    /**
     * Runs on the main thread for each UpdateUI event and reads getData according to the state:
     * the duration for BEGIN and PREPARED, the position for PLAYING and PAUSED, and the last
     * position for SHOWLASTTIMEVIEW.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUI updateUI) throws Exception {
        MusicPlayerState state = updateUI.getState();
        // A new track: the duration becomes the bar maximum, lyrics are marked absent until
        // updateUI loads them, and isFirstUpdate is set to true so updateUI redraws the name and
        // background.
        if (state == MusicPlayerState.BEGIN) {
            int big = (int) updateUI.getData();
            seekbar.setMax(big);
            seekbar.setProgress(0);
            mp3view.updateTime(0);
            isHaveText = false;
            isFirstUpdate = true;
            updateUI();
            if (!isChecked) {
                checkCollect();
            }
        } else if (state == MusicPlayerState.PREPARED) {
            // The progress is reset before the new maximum is applied. The play icon switches to
            // pause because playback is about to run.
            int big = (int) updateUI.getData();
            seekbar.setProgress(0);
            seekbar.setMax(big);
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
            isPlaying = true;

        } else if (state == MusicPlayerState.COMPLETED) {
            // Resets the bar and lyric time. The COMPLETED state is written back to the manager so
            // the play button restarts from position 0.
            seekbar.setProgress(0);
            mp3view.updateTime(0);
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_play);
            isPlaying = false;
            Mp3PlayerManager.getInstance().setState(MusicPlayerState.COMPLETED);

        } else if (state == MusicPlayerState.PLAYING) {
            // Fires on each progress tick. updateUI does little after the first call because of
            // isFirstUpdate and the currentTextUrl check, and the maximum is re-read from the
            // manager each time.
            updateUI();
            int process = (int) updateUI.getData();
            seekbar.setMax((int) Mp3PlayerManager.getInstance().getMaxPosition());
            if (!isTouching) {
                seekbar.setProgress(process);
            }
            if (!isDraging) {
                mp3view.updateTime(process);
            }
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_pause);
            if (!isChecked) {
                checkCollect();
            }
        } else if (state == MusicPlayerState.PAUSED) {
            // Paused: the maximum and position are both skipped while the user holds the thumb,
            // and the lyric time is skipped while a lyric tap is seeking.
            imageBofang.setImageResource(R.drawable.common_ic_fmplayer_play);
            isPlaying = false;
            updateUI();
            long process = updateUI.getData();
            if (!isTouching) {
                seekbar.setMax((int) Mp3PlayerManager.getInstance().getMaxPosition());
                seekbar.setProgress((int) process);
            }
            if (!isDraging) {
                mp3view.updateTime(process);
            }

            if (!isChecked) {
                checkCollect();
            }
        } else if (state == MusicPlayerState.DOWNLOADED) {
            // A downloaded track gets a share panel with the "downloaded" button, and the download
            // icon loses its click listener.
            initShareDialog(true);
            ivDownload.setImageResource(R.drawable.base_ic_fm_downloaded);
            ivDownload.setOnClickListener(null);
        } else if (state == MusicPlayerState.UNDOWNLOAD) {
            // A track that isn't downloaded gets the "download" share button, and the download
            // icon starts a download through the presenter.
            initShareDialog(false);
            ivDownload.setImageResource(R.drawable.base_ic_fm_download);
            ivDownload.setOnClickListener(v -> mPresent.beginDownload());
        } else if (state == MusicPlayerState.SHOWLASTTIMEVIEW) {
            // A last position of 0 hides the view; otherwise the view shows the position and
            // seeking to it goes through the same stop-timer-then-seek steps as the seek bar.
            Long lastTime = (Long) updateUI.getData();
            if (lastTime != 0) {
                lasttimeview.setVisibility(View.VISIBLE);
                lasttimeview.showTime(lastTime, 2, (time) -> {
                    Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
                    Mp3PlayerManager.getInstance().isAutoAccurate(time.intValue());
                });
                // Each show restarts the DELAY_TIME countdown after which the view hides itself.
                hideDelayed();
            } else {
                lasttimeview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base activity is torn down.
        mPresent.onDestroy();
        super.onDestroy();
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        // Draws lyrics, title and background for the entry at the manager's playing index in
        // mList. It returns early when mList is empty or unset, or when the index is -1.
        int index = Mp3PlayerManager.getInstance().getCurrentPlayingIndex();
        if (CollectionsTool.isEmpty(mList)) return;
        if (index == -1) {
            return;
        }
        MusicEntry entry = mList.get(index);
        // Lyrics are fetched only when the text URL differs from the last one, so repeated PLAYING
        // ticks for the same track don't download again.
        if (!TextUtils.isEmpty(entry.getTextUrl())) {
            if (!currentTextUrl.equals(entry.getTextUrl())) {
                currentTextUrl = entry.getTextUrl();
                isHaveText = true;
                loadTextUrl(SharedPreferenceUtil.getString("HOST_RES") + currentTextUrl);
            }
        } else {
            // With no lyric text, the lyrics are cleared and the title panel is forced back,
            // because the content tap won't switch panels while isHaveText is false.
            mp3view.loadLrc("");
            isHaveText = false;
            if (linLrc.getVisibility() == View.VISIBLE) {
                lin_name.setVisibility(View.VISIBLE);
                linLrc.setVisibility(View.GONE);
            }
            currentTextUrl = "";
        }
        String bgImgpath = entry.getBgImgpath();
        // The title and list selection are updated only on the first update after a BEGIN event.
        if (isFirstUpdate) {
            if (!tvName.getText().toString().equals(entry.getName())) {
                tvName.setText(entry.getName());
                tvName.setSelected(true);
            }
            tvNameLrc.setText(entry.getName());
            if (songListDialog != null && songListDialog.isShowing()) {
                songListDialog.setSelectedItem(index);
            }
        }
        // Three kinds of background path: a path without imgHost is loaded with imgHost prefixed;
        // a path equal to imgHost or imgHost + "null" shows the no-picture background; any other
        // path is loaded as given.
        if (!TextUtils.isEmpty(bgImgpath)) {
            if (!bgImgpath.contains(imgHost) && isFirstUpdate) {
                ImageLoader.load(imgHost + bgImgpath)
                        .setError(R.drawable.mp3_ic_default_bg).into(imgMusicbg);
                imgMusicbg.setVisibility(View.VISIBLE);
                imgCover.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
                isFirstUpdate = false;
            } else if (bgImgpath.equals(imgHost + "null") || bgImgpath.equals(imgHost)) {
                // This branch neither checks nor clears isFirstUpdate, so it runs again on every
                // later updateUI call for such a track.
                rela_content.setBackgroundResource(R.drawable.fm_ic_nopic_bg);
                imgMusicbg.setVisibility(View.GONE);
                imgCover.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
            } else {
                // Reached for a full URL on the first update, or for a relative path once
                // isFirstUpdate is false, in which case nothing is redrawn.
                if (isFirstUpdate) {
                    ImageLoader.load(bgImgpath)
                            .setError(R.drawable.mp3_ic_default_bg).into(imgMusicbg);
                    imgMusicbg.setVisibility(View.VISIBLE);
                    imgCover.setVisibility(View.VISIBLE);
                    viewBottom.setVisibility(View.VISIBLE);
                    isFirstUpdate = false;
                }
            }
        } else {
            // With no background path, the no-picture background is shown once and isFirstUpdate
            // is cleared.
            if (isFirstUpdate) {
                rela_content.setBackgroundResource(R.drawable.fm_ic_nopic_bg);
                imgMusicbg.setVisibility(View.GONE);
                imgCover.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
                isFirstUpdate = false;
            }
        }
    }

    /**
     * 加载音频歌词
     */
    private void loadTextUrl(String url) {
        // The file name after the last "/" is the cache key. For example, ".../text/a.lrc" is
        // stored under "a.lrc" in SharedPreferences, holding the local path of the downloaded
        // file.
        final String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        File duziFile = new File(SharedPreferenceUtil.getString(fileName));
        // A cached file that exists and is non-empty is used directly. Otherwise the file is
        // downloaded again, which also replaces a path stored for a file that has since gone.
        if (duziFile.exists() && FileUtils.getFileSize(duziFile) > 0) {
            loadLrc(duziFile);
        } else {
            BpDownload.ftpDownloadFile(url, new BpDownloadListener() {
                @Override
                public void startDownload(String sourceUrl) {

                }

                @Override
                public void downloadSuccess(String sourceUrl, String savePath) {
                    // The saved path is stored under the file name so the next visit reads it from
                    // disk. A failed download leaves the lyrics as they were.
                    if (!TextUtils.isEmpty(savePath)) {
                        SharedPreferenceUtil.putString(fileName, savePath);
                        loadLrc(new File(savePath));
                    }
                }

                @Override
                public void downloadFailure(String sourceUrl, Throwable e) {

                }
            });
        }
    }

    /**
     * Parses the lyric file through the presenter and enables tap-to-seek on the lyric view.
     */
    private void loadLrc(File file) {
        mp3view.loadLrc(mPresent.getLrcText(file));
        mp3view.setDraggable(true, new Mp3View.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                try {
                    // isDraging is true while the seek runs, so any UpdateUI event handled in that
                    // window skips mp3view.updateTime. The player is paused, the timer stopped,
                    // and playback moved to the tapped line's time.
                    isDraging = true;
                    Mp3PlayerManager.getInstance().paused();
                    Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
                    Mp3PlayerManager.getInstance().isAutoAccurate((int) time);
                    // Playback is started again only when isPlaying is false, and isPlaying is
                    // then set to true.
                    if (!isPlaying) {
                        Mp3PlayerManager.getInstance().played();
                        isPlaying = true;
                    }
                    isDraging = false;
                } catch (Exception e) {
                }
                // Returns false whether or not the seek threw, and any exception is dropped.
                return false;
            }
        });
    }

    /**
     * 初始化分享弹框
     */
    private void initShareDialog(boolean isDownLoaded) {
        // Builds the share panel for the entry at the current playing index. The same ShareRequest
        // is reused, and its link, title, image and buttons are overwritten on each call.
        if (CollectionsTool.isEmpty(Mp3PlayerManager.getInstance().getCurrentList())) {
            return;
        }
        MusicEntry item = Mp3PlayerManager.getInstance().getCurrentList().get(Mp3PlayerManager.getInstance().getCurrentPlayingIndex());
        if (item == null) {
            return;
        }
        if (shareRequest == null) {
            shareRequest = new ShareRequest();
        }
        // Entries for which isQXZXHX() is true get "&type=1" appended to the song link. The copy
        // action below builds the same link.
        if (item.isQXZXHX()) {
            shareRequest.link(WebUrlUtils.URL_SONG() + item.getId() + "&type=1");
        } else {
            shareRequest.link(WebUrlUtils.URL_SONG() + item.getId());
        }
        shareRequest.title(item.getName()).content("分享音频");

        // The image URL gets the IMG_PROCESS setting appended after "?" or "&". For example,
        // "a/b.jpg" becomes imgHost + "a/b.jpg?" + process, and "x.jpg?v=2" gets "&" + process
        // instead. No image is set for an empty path or one equal to imgHost or imgHost + "null".
        String bgImgpath = item.getBgImgpath();
        if (!TextUtils.isEmpty(bgImgpath)) {
            if (!bgImgpath.contains(imgHost)) {
                shareRequest.imgUrl(imgHost + bgImgpath + (bgImgpath.indexOf("?") < 0 ? "?" : "&") + SharedPreferenceUtil.getString("IMG_PROCESS"));
            } else if (!bgImgpath.equals(imgHost + "null") && !bgImgpath.equals(imgHost)) {
                shareRequest.imgUrl(bgImgpath + (bgImgpath.indexOf("?") < 0 ? "?" : "&") + SharedPreferenceUtil.getString("IMG_PROCESS"));
            }
        }
        // All four cases share the first six buttons. SONGLIST also gets the add-to-playlist
        // button, and the last button shows either the downloaded or the download state.
        ExtraBtnType[] list;
        if (isDownLoaded) {
            if (mp3VideoType == Mp3VideoType.SONGLIST) {
                list = new ExtraBtnType[8];
                list[0] = ExtraBtnType.WECHAT;
                list[1] = ExtraBtnType.WECHAT_MOMENT;
                list[2] = ExtraBtnType.QQ;
                list[3] = ExtraBtnType.QZONE;
                list[4] = ExtraBtnType.WEIBO;
                list[5] = ExtraBtnType.INDEX_COPY;
                list[6] = ExtraBtnType.INDEX_ADDBD;
                list[7] = ExtraBtnType.INDEX_DOWNLOADED;
            } else {
                list = new ExtraBtnType[7];
                list[0] = ExtraBtnType.WECHAT;
                list[1] = ExtraBtnType.WECHAT_MOMENT;
                list[2] = ExtraBtnType.QQ;
                list[3] = ExtraBtnType.QZONE;
                list[4] = ExtraBtnType.WEIBO;
                list[5] = ExtraBtnType.INDEX_COPY;
                list[6] = ExtraBtnType.INDEX_DOWNLOADED;
            }
        } else {
            if (mp3VideoType == Mp3VideoType.SONGLIST) {
                list = new ExtraBtnType[8];
                list[0] = ExtraBtnType.WECHAT;
                list[1] = ExtraBtnType.WECHAT_MOMENT;
                list[2] = ExtraBtnType.QQ;
                list[3] = ExtraBtnType.QZONE;
                list[4] = ExtraBtnType.WEIBO;
                list[5] = ExtraBtnType.INDEX_COPY;
                list[6] = ExtraBtnType.INDEX_ADDBD;
                list[7] = ExtraBtnType.INDEX_DOWNLOAD;
            } else {
                list = new ExtraBtnType[7];
                list[0] = ExtraBtnType.WECHAT;
                list[1] = ExtraBtnType.WECHAT_MOMENT;
                list[2] = ExtraBtnType.QQ;
                list[3] = ExtraBtnType.QZONE;
                list[4] = ExtraBtnType.WEIBO;
                list[5] = ExtraBtnType.INDEX_COPY;
                list[6] = ExtraBtnType.INDEX_DOWNLOAD;
            }
        }
        shareRequest.customBtn(list);
        // The click handler keeps the item captured when the panel was built, so copy uses the
        // link of that track. The INDEX_DOWNLOADED button has no branch here.
        shareRequest.shareDialogClick(new ShareDialogClick() {
            @Override
            public void onShareViewClick(int index) {
                if (index == ExtraBtnType.INDEX_DOWNLOAD.getIndex()) {
                    mPresent.beginDownload();
                } else if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                    if (item.isQXZXHX()) {
                        ToolBox.copy(FMPlayerActivity.this, WebUrlUtils.URL_SONG() + item.getId() + "&type=1");
                    } else {
                        ToolBox.copy(FMPlayerActivity.this, WebUrlUtils.URL_SONG() + item.getId());
                    }
                    ToastUtils.showMessageShort("已复制");
                } else if (index == ExtraBtnType.INDEX_ADDBD.getIndex()) {
                    // Any earlier playlist dialog is dismissed and dropped, so onActivityResult
                    // and favSuccess only ever act on the one created next.
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        dialog = null;
                    }
                    // clickType 2 makes a later fav401 login callback reopen the playlist dialog
                    // rather than add a heart favourite.
                    clickType = 2;
                    if (!ToolBox.isLogIn()) {
                        SchemaUtil.jumpWithResult(FMPlayerActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {

                            @Override
                            public void activityResult(Intent data) {
                                showAddBdDialog();
                            }
                        });
                    } else {
                        showAddBdDialog();
                    }
                }
            }
        });
    }

    //隐藏上次播放位置提示
    public void hideLastTimeView() {
        // Checks for null because the handler can fire after the activity's views are gone.
        if (lasttimeview != null) {
            if (lasttimeview.getVisibility() == View.VISIBLE) {
                lasttimeview.setVisibility(View.GONE);
            }
        }
    }

    //延时隐藏上次播放位置提示
    private void hideDelayed() {
        // Removes any pending hide first, so repeated shows restart the 9 s countdown instead of
        // stacking hides.
        mHideHandler.removeMessages(WHAT_HIDE);
        mHideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 100 matches the navigation in clickAddBd. A playlist created there is
            // added to the open dialog, so the user can pick it without reopening.
            if (requestCode == 100 && data != null) {
                String bdname = data.getStringExtra("bdname");
                // A missing "bdid" extra gives 0, but the entry is added only when a name came
                // back.
                long bdid = data.getLongExtra("bdid", 0);
                if (!TextUtils.isEmpty(bdname)) {
                    if (dialog != null && dialog.isShowing()) {
                        // The new playlist is added as a type 3 entry with a count of 0.
                        AddBdBaseBean bean = new AddBdBaseBean();
                        bean.setType(3);
                        bean.setCount(0);
                        AddBdBaseBean.FavorityBean bItem = new AddBdBaseBean.FavorityBean();
                        bItem.setTitle(bdname);
                        bItem.setId(bdid);
                        bean.setFavorites(bItem);
                        dialog.addData(bean);
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier dialog reference. The plain favourite runs addCollect(null) with
     * likeType 1, and a chosen playlist runs addCollect(id) with likeType 2.
     */
    private void showAddBdDialog() {
        dialog = new Add2BDDialog(this, new Add2BDDialog.Add2BDDialogListener() {
            @Override
            public void clickAddBd() {
                MobclickAgent.onEvent(FMPlayerActivity.this, "btn_createbodan");
                // Request code 100 is the one onActivityResult checks when the new playlist comes
                // back.
                ARouter.getInstance().build("/fm/addbd").navigation(FMPlayerActivity.this, 100);
            }

            @Override
            public void clickRedBd() {
                addCollect(null);
            }

            @Override
            public void clickOtherBd(int bdId) {
                // The playlist id arrives as an int and is boxed to Long, so addCollect treats it
                // as a playlist favourite.
                addCollect(new Long(bdId));
            }
        });
        dialog.show();
    }

    /**
     * Reaches the activity only through a weak reference, and the one message it is sent
     * (WHAT_HIDE from hideDelayed) hides the last-time view.
     */
    private class HideHandler extends Handler {
        private WeakReference<FMPlayerActivity> controlViewWeakReference;

        public HideHandler(FMPlayerActivity controlView) {
            controlViewWeakReference = new WeakReference<>(controlView);
        }

        @Override
        public void handleMessage(Message msg) {
            // Acts only while the activity can still be reached; if the reference has been
            // cleared, the message is ignored.
            FMPlayerActivity controlView = controlViewWeakReference.get();
            if (controlView != null) {
                controlView.hideLastTimeView();
            }
            super.handleMessage(msg);
        }
    }
}
