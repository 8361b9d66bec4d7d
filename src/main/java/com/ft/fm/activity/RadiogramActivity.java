/*
 * Runs the radio playback screen: it takes over from the floating player, resumes or picks an FM
 * audio item, and drives playback through a bound MusicService. On create it registers for
 * EventBus UpdateUI events and finds its views, then either shows a first-entry overlay or loads
 * data right away. Loading either binds to the service when FM is already playing, or asks
 * RadiogramPresenter for a random audio item, whose success adds it to the shared FM list and then
 * binds. The rotating FmControlView sends swipes and taps to the binder, state events swap its
 * light and dark bitmaps, and onDestroy unbinds and hands the display back to the floating view.
 */
package com.ft.fm.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.fm.R;
import com.ft.fm.bean.AudioBroadcastBean;
import com.ft.fm.presenter.RadiogramPresenter;
import com.ft.fm.view.FmControlView;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.MusicService;
import com.ft.funcmp3.UpdateUI;
import com.ft.funcmp3.floatingview.FloatingView;
import com.ft.funcmp3.manager.RadiogramPlayManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 听新闻活动主界面
 */
public class RadiogramActivity extends BaseSLActivity<RadiogramPresenter> implements View.OnClickListener {
    private static final String TAG_GET_DATA = "TAG_GET_DATA";
    /**
     * Null until MusicConn connects; every control callback checks it, so gestures made before the
     * connection do nothing.
     */
    private MusicService.MusicBinder binder;
    private FmControlView image_xuan;
    private ImageView image_balck;
    private ImageView image_shre;
    private TextView tv_songPersionName, tv_content;


    private RelativeLayout rela_top_bg;
    private ImageView ima_add;

    private MusicConn musicConn;
    /**
     * Read from the intent's "from" extra in getData; it is null when the extra is absent, and
     * "ball".equals handles that case.
     */
    private String from = "";


    private RelativeLayout re_glide;
    /**
     * Decoded on first use, reused afterwards and recycled in onDestroy.
     */
    private Bitmap lightImage;
    private Bitmap darkImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_radiogram);
        EventBus.getDefault().register(this);
        // Set to true here and false in onDestroy, so it brackets this activity's lifetime, while
        // the floating view is hidden during this screen.
        Mp3PlayerManager.getInstance().setRegist(true);
        if (FloatingView.get().isShowing()) {
            FloatingView.get().hide();
        }
        // initView must run first because initOnClickListener uses the views it finds.
        initView();
        initOnClickListener();
    }

    private void initOnClickListener() {
        image_balck.setOnClickListener(this);
        image_shre.setOnClickListener(this);
        ima_add.setOnClickListener(this);

        // Any stored value other than "1", or no value at all, shows the overlay, stores "1" and
        // delays loading until the overlay is tapped; later entries load at once.
        String string = SharedPreferenceUtil.getString("ISFIRST_INTO_FM");

        if (TextUtils.isEmpty(string) || !string.equals("1")) {
            re_glide.setVisibility(View.VISIBLE);
            SharedPreferenceUtil.putString("ISFIRST_INTO_FM", "1");
            re_glide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    re_glide.setVisibility(View.GONE);
                    getData(TAG_GET_DATA);
                }
            });
        } else {
            getData(TAG_GET_DATA);

        }
        image_xuan.setOnGetDirectionValueListener(new FmControlView.OnGetDirectionValueListener() {

            @Override
            public void getValue(String direction) {
                // "right" plays the next item and "left" the previous one; any other value is
                // ignored.
                if (direction.equals("right")) {

                    if (binder != null)
                        binder.playNext();
                } else if (direction.equals("left")) {
                    if (binder != null)
                        binder.playUp();
                }
            }

            @Override
            public void onClick() {
                // A tap toggles playback: a paused player resumes, and any other state pauses.
                if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PAUSED) {
                    if (binder != null)
                        binder.play();
                } else {
                    if (binder != null)
                        binder.pause();
                }
            }
        });
        image_xuan.setCanRotate(true);
    }

    private void initView() {
        image_xuan = (FmControlView) findViewById(R.id.image_xuan);
        image_balck = (ImageView) findViewById(R.id.image_balck);
        image_shre = (ImageView) findViewById(R.id.image_shre);
        tv_songPersionName = (TextView) findViewById(R.id.tv_songPersionName);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rela_top_bg = (RelativeLayout) findViewById(R.id.rela_top_bg);
        ima_add = (ImageView) findViewById(R.id.ima_add);
        re_glide = (RelativeLayout) findViewById(R.id.re_glide);
    }

    private void showLightImg() {
        if (lightImage == null) {
            lightImage = BitmapFactory.decodeResource(getResources(), R.drawable.fm_ic_xuan_liang);
        }
        image_xuan.setBitmap(lightImage);
        image_xuan.postInvalidate();
    }

    private void showDarkImg() {
        if (darkImage == null)
            darkImage = BitmapFactory.decodeResource(getResources(), R.drawable.fm_ic_xuan_buliang);
        image_xuan.setBitmap(darkImage);
        image_xuan.postInvalidate();
    }

    private void getData(String tag) {

        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
        //每次进来重置倍速
        Mp3PlayerManager.getInstance().setCurrentSpeed(1f);
        Mp3PlayerManager.getInstance().setFixTime(-1);

        Mp3VideoType value = Mp3PlayerManager.getInstance().getMp3VideoType();
        // The flag starts as true and is turned off only when the screen was opened from the
        // floating ball.
        Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        if ("ball".equals(from)) {//ball悬浮球点击进入
            Logger.e("from==" + "ball");
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else if (value != null) {
            if (value != Mp3VideoType.FM) {
                Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
            }
        }
        try {
            // If FM is already playing, the code only binds the service and sets the bitmap; in
            // any other case, or on any exception here, it starts fresh through playFrom0.
            if (value == Mp3VideoType.FM && Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING) {
                Logger.e("from==" + "ball1111111111111");
                startMusicPlayerService();
                if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PAUSED) {
                    showDarkImg();
                } else {
                    showLightImg();
                }
            } else {
                playFrom0(tag);
            }
        } catch (Exception e) {
            playFrom0(tag);
        }

    }

    private void playFrom0(String tag) {
        // Collects the ids of every entry except the first two: for ids 7, 8, 9 and 10 the
        // presenter receives [9, 10], and an empty or one-item list gives an empty list.
        showDarkImg();
        List<MusicEntry> fmEntysList = RadiogramPlayManager.getInstance().getFmEntysList();
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.FM);
        List<Long> list = new ArrayList<>();
        for (int i = 0; i < fmEntysList.size(); i++) {
            if (i != 0 && i != 1) {
                list.add(fmEntysList.get(i).getId());
            }
        }
        mPresent.queryFmAudiosRandom(tag, list);
    }

    private void startMusicPlayerService() {
        musicConn = new MusicConn();
        // Each call creates a new MusicConn and replaces the field, and BIND_AUTO_CREATE starts
        // the service if it is not running.
        bindService(MusicService.createServiceIntent(this), musicConn, BIND_AUTO_CREATE);
    }

    public class MusicConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Stores the binder for the control view and applies the manager's current speed,
            // which getData reset to 1 on entry.
            binder = (MusicService.MusicBinder) service;
            binder.setSpeed(Mp3PlayerManager.getInstance().getCurrentSpeed());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUI updateUI) {

        MusicPlayerState state = updateUI.getState();
        Logger.e("state==" + state);

        // BEGIN and PLAYING both show the light bitmap, but only PLAYING is written back to the
        // manager; the title comes from the shared list at its current index and is skipped when
        // the list is empty.
        if (state == MusicPlayerState.BEGIN || state == MusicPlayerState.PLAYING) {
            showLightImg();
            if (state == MusicPlayerState.PLAYING) {
                Mp3PlayerManager.getInstance().setState(MusicPlayerState.PLAYING);
            }
            List<MusicEntry> fmEntysList = RadiogramPlayManager.getInstance().getFmEntysList();
            int index = RadiogramPlayManager.getInstance().getCurrentFmIndex();

            Logger.e("index===" + index);
            if (CollectionsTool.isEmpty(fmEntysList)) {
                return;
            }
            MusicEntry musicEntry = fmEntysList.get(index);
            tv_songPersionName.setText(musicEntry.getName());
        } else if (state == MusicPlayerState.PAUSED) {
            showDarkImg();
        }
    }

    @Override
    public RadiogramPresenter bindPresent() {
        return new RadiogramPresenter(this);
    }

    @Override
    public void onRequestStart(String TAG) {
    }

    @Override
    public void onRequestSuccess(String TAG, Object data) {
        // Tags are compared with ==, so only the constant instance itself matches; beginPlay runs
        // before binding, so the shared list and index already point at the new entry.
        if (TAG == TAG_GET_DATA && data != null) {
            beginPlay(data);
            startMusicPlayerService();
        }
    }

    private void beginPlay(Object data) {
        AudioBroadcastBean audioBroadcastBean = (AudioBroadcastBean) data;
        MusicEntry musicEntry = new MusicEntry();
        musicEntry.setName(audioBroadcastBean.getNewsTitle());
        musicEntry.setUrl(audioBroadcastBean.getFilePath());
        musicEntry.setLength(audioBroadcastBean.getPlayTime());
        musicEntry.setId(audioBroadcastBean.getId());
        musicEntry.setBgImgpath(audioBroadcastBean.getThumbPath());
        tv_songPersionName.setText(audioBroadcastBean.getNewsTitle());

        List<MusicEntry> fmEntysList = RadiogramPlayManager.getInstance().getFmEntysList();
        // The shared list is capped: at exactly 100 entries the oldest is dropped before
        // appending, so the size stays 100 and the new index is 99; with 3 entries the list grows
        // to 4 and the index becomes 3.
        if (fmEntysList.size() == 100) {
            fmEntysList.remove(0);
        }
        fmEntysList.add(musicEntry);
        RadiogramPlayManager.getInstance().setFmEntysList(fmEntysList);
        RadiogramPlayManager.getInstance().setCurrentFmIndex(fmEntysList.size() - 1);
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.FM);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_balck:
                finish();
                break;
            case R.id.image_shre:
                break;
            case R.id.ima_add:
                break;

        }
    }


    @Override
    protected void onDestroy() {
        // musicConn stays null when no bind ever happened, and unbinding is skipped in that case.
        if (null != musicConn) {
            unbindService(musicConn);
        }
        EventBus.getDefault().unregister(this);
        Mp3PlayerManager.getInstance().setRegist(false);
        // Hands the player back to the floating view, with its button set to match whether
        // playback is still running.
        FloatingView.get().show();
        FloatingView.get().showImgWithSeek();
        if (Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING) {
            FloatingView.get().updateBtn(true);
        } else {
            FloatingView.get().updateBtn(false);
        }
        // Frees the cached bitmaps that showLightImg and showDarkImg decoded.
        if (null != darkImage) {
            darkImage.recycle();
        }
        if (null != lightImage) {
            lightImage.recycle();
        }
        super.onDestroy();
    }
}
