/*
 * Shows the detail page for a bedside blessing: the header comes from the BedBlessBean passed in
 * the intent, and a presenter request fetches the drawn result (ChouQianBean) to fill the card
 * image, title and HTML commentary. While the page is in the foreground, the accelerometer listens
 * for a strong shake. A background thread then sends three messages 500 ms apart to MyHandler,
 * which vibrates twice and spins the centre card. When the spin ends, the detail scroll view, the
 * share button and the audio URL are revealed. Audio playback runs through StarrySky, with a
 * one-second runnable on ProgressUpdateTimer that keeps the seek bar and elapsed time in step with
 * the player.
 */
package com.ft.asks.activity;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.base.image.ImageLoader;

import com.ft.asks.R;
import com.ft.asks.bean.BedBlessBean;
import com.ft.asks.bean.ChouQianBean;
import com.ft.asks.presenter.ChouQianResultNewYearPresenter;
import com.ft.common.utils.Logger;
import com.ft.common.utils.Rotate3dAnimation;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.common.weidght.TitleHelper;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.ServiceRequestGetUrlCallBack;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.utils.TimeFormater;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

/**
 * 描述: 床头祝福详情页面
 */

public class BedResultNewYearActivity extends BaseSLActivity<ChouQianResultNewYearPresenter> implements SensorEventListener, View.OnClickListener {
    /**
     * Tag passed to the presenter with the result request; onRequestSuccess only handles responses
     * that carry this same tag.
     */
    private static final String TAG_GETCHOUQIANRESULT = "TAG_GETCHOUQIANRESULT";//抽签结果
    private RelativeLayout rela_center, rela_bg;//中间摇一摇区域
    private ScrollView scroll_detail;//详细部分
    private CircleImageView iv_head;
    private TextView tv_title, tv_titleName2, tv_xzName, tv_voideName, tv_voideContent, tv_content, tv_jiedu;
    private SensorManager mSensorManager;//加速度传感器管理者
    private Sensor mAccelerometerSensor;//加速度传感器
    /**
     * The three message codes below are sent in this order by the shake thread, 500 ms apart, and
     * MyHandler switches on them.
     */
    private static final int START_SHAKE = 1;//开始手机摇晃
    private static final int AGAIN_SHAKE = 2;//完成首次摇晃
    private static final int END_SHAKE = 3;//摇晃一次完成
    /**
     * Set to true on the first strong reading and again on END_SHAKE, and never set back to false,
     * so later shakes start no new sequence on this page.
     */
    private boolean isShake = false;// 是否晃动
    private Vibrator mVibrator;//手机震动
    private MyHandler mHandler;
    private CommonWebView webview;
    private ImageView image_bofang, image_top;//播放图标
    private CircleImageView image_kapian;
    private SeekBar seekbar;
    private TextView tv_jindu, tv_alljindu;
    /**
     * True while the user drags the seek bar, so the progress runnable stops overwriting the thumb
     * and the elapsed label until the drag ends.
     */
    private boolean isTouching = false;
    private LinearLayout lin_jiedu;
    /**
     * Changed only by the player's start and pause callbacks; onClick reads it to choose between
     * pausing and resuming.
     */
    private boolean isPlaying = false;
    private ProgressUpdateTimer mProgressUpdateTimer;
    private Handler handler = new Handler();
    /**
     * Last playing position in milliseconds. Zero means playback has not started yet or has just
     * completed, and onClick then starts fresh playback instead of resuming.
     */
    private long currentPosition;
    /**
     * Progress tick: while the player reports state 3, it copies the playing position into the
     * seek bar and label, then schedules itself again one second later. In any other state it does
     * not reschedule, so the tick stops by itself.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (StarrySky.with().getState() == 3) {
                currentPosition = StarrySky.with().getPlayingPosition();
                if (!isTouching) {
                    seekbar.setProgress((int) currentPosition);
                    tv_jindu.setText(TimeFormater.formatMs(currentPosition));
                }
                if (mProgressUpdateTimer != null) {
                    mProgressUpdateTimer.postDelayed(this, 1000);
                }

            }
        }
    };
    private BedBlessBean bedBlessBean;
    private ChouQianBean chouQianBean;
    /**
     * thumbPath keeps the whole thumbnail string from the result, commas included, and the share
     * dialog uses it; lotsTypeId is the bless id used for the request and as the song id.
     */
    private String thumbPath, lotsTypeId;
    /**
     * Audio path, assigned only when the flip animation ends; before that a play tap passes null
     * to startPlayVoice.
     */
    String url;
    /**
     * Built in initTitle. Its right (share) icon stays hidden until the flip animation ends.
     */
    TitleHelper titleHelper;

    @Override
    public ChouQianResultNewYearPresenter bindPresent() {
        return new ChouQianResultNewYearPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_bedresult_newyear);
        setTransparent(true);
        MobclickAgent.onEvent(this, "page_bedBlessing");
        // The bean must be read before initTitle and initView, because initView dereferences it
        // without a null check; the launching intent must carry a BedBlessBean under "bean".
        bedBlessBean = (BedBlessBean) getIntent().getSerializableExtra("bean");
        // Pauses the app's other MP3 player so it does not play over this page's StarrySky audio.
        Mp3PlayerManager.getInstance().pauseVideo();
        initTitle();
        initView();
        initWebView();
        initData();
    }


    /**
     * Sends the result request only when the bean supplies a non-empty id; with no id, no result
     * arrives and the card image, commentary and share stay unset.
     */
    private void initData() {
        if (bedBlessBean != null) {
            lotsTypeId = bedBlessBean.getId();
        }
        if (!TextUtils.isEmpty(lotsTypeId)) {
            //请求摇晃抽签后的数据
            mPresent.getChouQianResult(TAG_GETCHOUQIANRESULT, lotsTypeId);
        }
    }

    /**
     * Tapping the background overlay hides it. The play icon toggles between pause and play, where
     * play either starts from the URL (position 0) or resumes the paused track.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rela_bg) {
            rela_bg.setVisibility(View.GONE);
        } else if (id == R.id.image_bofang) {
            if (!isPlaying) {//准备播放，或继续播放
                if (currentPosition == 0) {
                    startPlayVoice(url);
                } else {
                    StarrySky.with().restoreMusic();
                }
            } else {//正在播放则暂停
                StarrySky.with().pauseMusic();
            }
        }
    }

    /**
     * Looks up every view, binds header text and image from bedBlessBean, and applies the KaiTi
     * asset font to the titles and body texts.
     */
    private void initView() {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/kaiti_gb2312.ttf");
        mHandler = new MyHandler(BedResultNewYearActivity.this);
        mVibrator = (Vibrator) BedResultNewYearActivity.this.getSystemService(Service.VIBRATOR_SERVICE);
        rela_center = findViewById(R.id.rela_center);
        iv_head = findViewById(R.id.iv_head);
        tv_title = findViewById(R.id.tv_title);
        scroll_detail = findViewById(R.id.scroll_detail);
        tv_xzName = findViewById(R.id.tv_xzName);
        tv_voideName = findViewById(R.id.tv_voideName);
        tv_voideContent = findViewById(R.id.tv_voideContent);
        tv_content = findViewById(R.id.tv_content);
        rela_bg = findViewById(R.id.rela_bg);
        tv_titleName2 = findViewById(R.id.tv_titleName2);
        tv_jiedu = findViewById(R.id.tv_jiedu);
        rela_bg.setOnClickListener(this);
        webview = findViewById(R.id.webview);
        lin_jiedu = findViewById(R.id.lin_jiedu);
        image_bofang = findViewById(R.id.image_bofang);
        seekbar = findViewById(R.id.alivc_info_small_seekbar);
        tv_jindu = findViewById(R.id.tv_jindu);
        tv_alljindu = findViewById(R.id.tv_alljindu);
        image_kapian = findViewById(R.id.image_kapian);
        image_top = findViewById(R.id.image_top);
        image_bofang.setOnClickListener(this);
        // The thumbnail is a relative path, so the stored HOST_RES prefix is prepended to build
        // the full image address.
        if (!TextUtils.isEmpty(bedBlessBean.getThumbPath())) {
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + bedBlessBean.getThumbPath()).into(iv_head);
        }
        if (!TextUtils.isEmpty(bedBlessBean.getNewsTitle())) {
            tv_title.setText(bedBlessBean.getNewsTitle());
            tv_title.setTypeface(typeFace);
            tv_voideName.setText(bedBlessBean.getNewsTitle());
        }
        if (!TextUtils.isEmpty(bedBlessBean.getNewsDesc())) {
            tv_voideContent.setText(bedBlessBean.getNewsDesc());
        }
        // Progress values are milliseconds, because onPlayerStart sets the max to the track
        // duration; the seek is issued only on release, so a drag does not flood the player with
        // seeks.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouching = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouching = false;
                StarrySky.with().seekTo(seekBar.getProgress());
            }
        });
        tv_xzName.setTypeface(typeFace);
        tv_titleName2.setTypeface(typeFace);
        tv_voideName.setTypeface(typeFace);
        tv_voideContent.setTypeface(typeFace);
        tv_jiedu.setTypeface(typeFace);
        tv_content.setTypeface(typeFace);
    }

    /**
     * All four factory methods return null, leaving CommonWebView to its own clients and adding no
     * JavaScript interface; the page-start hook re-attaches the image click listener on every page
     * load.
     */
    private void initWebView() {
        webview.setClientAndInterface(new IWebview() {
            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return null;
            }

            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public String interfaceName() {
                return null;
            }
        });
        webview.onPageStarted(new OnPageStartedInterface() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                webview.addImageClickListener();
            }
        });
    }

    /**
     * Builds a SongInfo keyed by lotsTypeId and starts it, then replaces any earlier player
     * listeners with one that drives this page's play icon, seek bar and timer; the listener is
     * registered even when url is null.
     */
    public void startPlayVoice(String url) {
        try {
            if (null != url) {
                // Three address forms: "/x.mp3" becomes HOST_RES + "/x.mp3", http and https
                // addresses are used as they are, and anything else is treated as a key resolved
                // asynchronously by MusicRequestUtil.
                if (url.startsWith("/") || url.startsWith("http://") || url.startsWith("https://")) {//地址是全路径
                    SongInfo info = new SongInfo();
                    info.setSongId(lotsTypeId);
                    if (url.startsWith("/")) {
                        info.setSongUrl(SharedPreferenceUtil.getString("HOST_RES") + url);
                    } else {
                        info.setSongUrl(url);
                    }
                    StarrySky.with().playMusicByInfo(info);
                } else {//不是全路径的音频地址。需要动态处理
                    // Playback starts only in requestSuess; if the request fails, nothing plays
                    // and no message is shown.
                    MusicRequestUtil.getMp3Url(url, new ServiceRequestGetUrlCallBack() {
                        @Override
                        public void requestSuess(String url) {
                            SongInfo info = new SongInfo();
                            info.setSongId(lotsTypeId);
                            info.setSongUrl(url);
                            StarrySky.with().playMusicByInfo(info);
                        }

                        @Override
                        public void requesetSuccess() {
                        }

                        @Override
                        public void requestFail() {
                        }
                    });
                }
            }
            // Clearing first keeps repeated taps from stacking duplicate listeners that would each
            // restart the timer.
            StarrySky.with().clearPlayerEventListener();
            StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                @Override
                public void onBuffering() {
                }

                @Override
                public void onMusicSwitch(SongInfo songInfo) {
                    Logger.e("onMusicSwitch");
                }

                // Duration is only known once the track starts, so the seek bar max and total
                // label are set here. For example, a 185000 ms track gives a max of 185000, and
                // positions then map one-to-one onto progress.
                @Override
                public void onPlayerStart() {
                    image_bofang.setImageDrawable(getResources().getDrawable(R.drawable.asks_ic_jiachi_stop));
                    isPlaying = true;
                    seekbar.setMax((int) StarrySky.with().getDuration());
                    tv_alljindu.setText(TimeFormater.formatMs(StarrySky.with().getDuration()));
                    startProgressUpdateTimer();

                }

                // Stopping the timer on pause keeps the bar frozen at the paused position rather
                // than letting a queued tick run.
                @Override
                public void onPlayerPause() {
                    isPlaying = false;
                    image_bofang.setImageDrawable(getResources().getDrawable(R.drawable.asks_ic_jiachi_bofang));
                    stopProgressUpdateTimer();
                }

                @Override
                public void onPlayerStop() {
                    Logger.e("onPlayerStop");
                }

                // Rewinds to 0 and pauses instead of stopping, and zeroes currentPosition so the
                // next play tap goes through startPlayVoice again.
                @Override
                public void onPlayCompletion(SongInfo songInfo) {
                    seekbar.setProgress(0);
                    StarrySky.with().seekTo(0);
                    StarrySky.with().pauseMusic();
                    tv_jindu.setText("00:00");
                    currentPosition = 0;
                }

                // On any player error it only pauses; no message is shown to the user.
                @Override
                public void onError(int errorCode, String errorMsg) {
                    StarrySky.with().pauseMusic();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listeners are cleared before stopMusic so this page's callbacks get no stop or pause events
     * while it is being torn down; any exception is swallowed so super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            Mp3PlayerManager.getInstance().destroy();
            StarrySky.with().clearPlayerEventListener();
            StarrySky.with().stopMusic();
            stopProgressUpdateTimer();
            if (webview != null) {
                webview.destroy();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The sensor manager is fetched again on each resume; if the device has no accelerometer,
        // the shake feature silently does nothing.
        super.onResume();
        //获取传感器管理器的实例
        mSensorManager = (SensorManager) BedResultNewYearActivity.this.getSystemService(Service.SENSOR_SERVICE);
        //判断手机中是否有加速度传感器
        if (null != mSensorManager) {
            // Registered at SENSOR_DELAY_UI rate, which is enough to catch a shake without the
            // fastest sampling.
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (null != mAccelerometerSensor) {
                //注册加速度传感器
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }


    @Override
    protected void onPause() {
        if (null != mSensorManager) {//注销加速度传感器
            // Sensor updates stop while the page is not in the foreground. Registration happens in
            // onResume.
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public void onRequestStart(String tagStr) {

    }

    /**
     * Fills the result section: the name, then the HTML commentary (its section hidden when
     * empty), then the card image, which uses only the first of several comma-separated paths.
     */
    @Override
    public void onRequestSuccess(String tagStr, Object object) {
        // Any other tag or a null payload is ignored, so a failed or empty result leaves the card
        // at its layout defaults.
        if (tagStr.equals(TAG_GETCHOUQIANRESULT) && null != object) {
            chouQianBean = (ChouQianBean) object;
            if (null != chouQianBean) {
                thumbPath = chouQianBean.getThumbPath();//缩略图地址
                if (!TextUtils.isEmpty(chouQianBean.getNewsTitle())) {
                    tv_xzName.setText(chouQianBean.getNewsTitle());
                }
                if (!TextUtils.isEmpty(chouQianBean.getContent())) {//百科详情
                    lin_jiedu.setVisibility(View.VISIBLE);
                    // The content is wrapped by WebViewSettingsUtil.getHtmlData and loaded with a
                    // null base URL, so relative links inside it do not resolve against a host.
                    webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(chouQianBean.getContent()), "text/html", "utf-8", null);
                } else {
                    lin_jiedu.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(chouQianBean.getThumbPath())) {//有多个地址时取逗号前的第一个
                    String thumbPath = chouQianBean.getThumbPath();
                    // 44 is the character code of ','. For "a.jpg,b.jpg" the index is 5, and
                    // "a.jpg" is loaded; an index of 0 (a leading comma) or -1 (no comma) loads
                    // the whole string.
                    int commaIndex = thumbPath.indexOf(44);
                    if (commaIndex > 0) {
                        String temp = thumbPath.substring(0, commaIndex);
                        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + temp).into(image_kapian);
                    } else {
                        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + chouQianBean.getThumbPath()).into(image_kapian);
                    }
                }
            }
        }
    }

    /**
     * Fires on each accelerometer sample while registered. Only the first reading above the
     * threshold starts the shake sequence, because isShake stays true afterwards.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        //判断是加速度传感器
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float px = event.values[0];
            float py = event.values[1];
            float pz = event.values[2];
            // Readings are in m/s² and include gravity (about 9.8 on the axis facing down). A
            // reading of (3, 18.2, 9.8) passes because 18.2 > 17, while an upright phone at rest
            // does not.
            if (Math.abs(px) > 17 || Math.abs(py) > 17 || Math.abs(pz) > 17) {
                if (!isShake) {
                    isShake = true;
                    // The sleeps run off the main thread; messages go through mHandler so the
                    // vibration, view changes and animation happen on the UI thread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                //直接开始第一次摇晃
                                mHandler.obtainMessage(START_SHAKE).sendToTarget();
                                // Timing: START at about 0 ms, AGAIN at about 500 ms, END at about
                                // 1000 ms, each 300 ms vibration finishing before the next
                                // message.
                                Thread.sleep(500);
                                //开始第二次摇晃
                                mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                                Thread.sleep(500);
                                //开始第三次摇晃
                                mHandler.obtainMessage(END_SHAKE).sendToTarget();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Handles the three shake messages on the main thread. It reads the vibrator and flag through
     * mActivity, but reaches the views and the animation through the enclosing activity.
     */
    private class MyHandler extends Handler {
        private BedResultNewYearActivity mActivity;//上下文
        private WeakReference<BedResultNewYearActivity> mReference;

        public MyHandler(BedResultNewYearActivity activity) {
            mReference = new WeakReference<BedResultNewYearActivity>(activity);
            if (mReference != null) {
                mActivity = mReference.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The first pulse also hides the background overlay at once, so the card is
                // uncovered while the shake is still in progress.
                case START_SHAKE:
                    mActivity.mVibrator.vibrate(300);
                    rela_bg.setVisibility(View.GONE);
                    break;
                case AGAIN_SHAKE:
                    mActivity.mVibrator.vibrate(300);
                    break;
                // The last step sets the flag again and starts the 720-degree flip that reveals
                // the result.
                case END_SHAKE:
                    mActivity.isShake = true;
                    rela_bg.setVisibility(View.GONE);
                    startRotateOnYCoordinate();
                    break;
            }
        }
    }

    /**
     * 摇一摇后动画
     */
    private void startRotateOnYCoordinate() {
        // Pivot at the card's centre; for a 300×400 px card this is (150, 200), so the card spins
        // in place around its vertical axis.
        float centerX = rela_center.getWidth() / 2.0f;
        float centerY = rela_center.getHeight() / 2.0f;
        //Rotate3dAnimation.ROTATE_Y_AXIS沿着Y轴进行旋转，720为旋转角度
        final Rotate3dAnimation rotation = new Rotate3dAnimation(0, 720, centerX, centerY, 0.0f, Rotate3dAnimation.ROTATE_Y_AXIS, false);
        // Two full turns (720 degrees) in 1000 ms; the listener is attached right after start,
        // which still takes effect because the animation's end runs on a later frame.
        rotation.setDuration(1000);
        rela_center.startAnimation(rotation);
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swaps the shake area for the details: hides the card and top image, shows the
                // share icon and scroll view, and only now sets url, so playback can start only
                // after the flip.
                rela_center.setVisibility(View.GONE);
                image_top.setVisibility(View.GONE);
                titleHelper.rightIvVisiable(View.VISIBLE);
                scroll_detail.setVisibility(View.VISIBLE);
                if (bedBlessBean != null) {
                    if (!TextUtils.isEmpty(bedBlessBean.getFilePath())) {
                        url = bedBlessBean.getFilePath();
                    }
                    // playTime is in seconds, so 90 becomes 90000 ms for the formatter, giving a
                    // total to show before the player reports the real duration.
                    tv_alljindu.setText((TimeFormater.formatMs(bedBlessBean.getPlayTime() * 1000L)));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Configures the red title bar: back finishes the page, and the right icon opens the share
     * dialog but stays hidden until the result is revealed.
     */
    private void initTitle() {
        titleHelper = titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cbf2715)
                .rightIvResource(R.drawable.common_ic_more)
                .title("求加持").setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).rightIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sharing needs both the bless bean for the title and the result bean for
                        // the link id; until the result arrives, a tap does nothing.
                        if (null == bedBlessBean) {
                            return;
                        }
                        if (null == chouQianBean) {
                            return;
                        }
                        ShareRequest request = new ShareRequest().content("分享加持").title(bedBlessBean.getNewsTitle());
                        request.imgUrl(ToolBox.excuteShareImageThumb(thumbPath));
                        // The shared link is URL_JIACHI() followed by the result id; the copy
                        // button in the dialog copies this same string.
                        request.link(WebUrlUtils.URL_JIACHI() + chouQianBean.getId());
                        request.customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                                .shareType(ShareType.TYPE_WEB)
                                .shareType(ShareType.TYPE_WEB)
                                .shareDialogClick(new ShareDialogClick() {
                                    @Override
                                    public void onShareViewClick(int index) {
                                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                            copyUrl(WebUrlUtils.URL_JIACHI() + chouQianBean.getId());
                                        }
                                    }
                                }).excute(BedResultNewYearActivity.this);
                    }
                });
        titleHelper.rightIvVisiable(View.GONE);
    }

    /**
     * Puts the text on the clipboard through ToolBox.copy and confirms with a short toast.
     */
    private void copyUrl(String content) {
        ToolBox.copy(BedResultNewYearActivity.this, content);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * Restarts the progress tick; any exception is logged instead of being thrown out of
     * handleMessage.
     */
    private void handleProgressUpdateMessage(Message msg) {
        try {
            startProgressUpdateTimer();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Holds the activity only weakly, so a pending tick does not keep a finished activity
     * reachable; if it has been collected, the message is dropped.
     */
    private static class ProgressUpdateTimer extends Handler {
        private WeakReference<BedResultNewYearActivity> viewWeakReference;

        ProgressUpdateTimer(BedResultNewYearActivity detailActivity) {
            viewWeakReference = new WeakReference<>(detailActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            BedResultNewYearActivity detailActivity = viewWeakReference.get();
            if (detailActivity != null) {
                detailActivity.handleProgressUpdateMessage(msg);
            }
        }
    }

    /**
     * Creates the timer lazily, then cancels any pending tick before posting a new one, so at most
     * one chain of ticks runs, first firing after 1000 ms.
     */
    private void startProgressUpdateTimer() {
        if (mProgressUpdateTimer == null) {
            mProgressUpdateTimer = new ProgressUpdateTimer(BedResultNewYearActivity.this);
        }
        if (mProgressUpdateTimer != null) {
            stopProgressUpdateTimer();
            mProgressUpdateTimer.postDelayed(runnable, 1000);
        }

    }

    /**
     * Removes only the queued runnable. It is safe before the timer exists, because the null check
     * skips the call.
     */
    public void stopProgressUpdateTimer() {
        if (mProgressUpdateTimer != null && runnable != null) {
            mProgressUpdateTimer.removeCallbacks(runnable);
        }
    }
}
