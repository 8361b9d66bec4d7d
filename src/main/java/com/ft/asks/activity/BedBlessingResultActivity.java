/*
 * Shows a bedside blessing card from the item passed in the intent. A shake of the phone, read
 * from the accelerometer, sets off two vibrations and a two-turn 3D flip of the card, which then
 * reveals the detail view, the share button and the audio player. Meanwhile the presenter fetches
 * the draw result by the item id and fills the card image, the name and an HTML reading in the web
 * view. A worker thread posts START, AGAIN and END messages to MyHandler about 500 ms apart, so
 * view changes run on the main thread. Audio plays through StarrySky, whose callbacks flip
 * isPlaying and the play icon and start or stop a one-second progress loop.
 */
package com.ft.asks.activity;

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
import com.ft.asks.presenter.ChouQianResultiPresenter;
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
import com.ft.funcmp3.floatingview.FloatingView;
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
 * 床头加持
 */

public class BedBlessingResultActivity extends BaseSLActivity<ChouQianResultiPresenter> implements SensorEventListener, View.OnClickListener {


    private TextView tv_title;

    /**
     * Guards the shake sequence: it turns true on the first strong reading and nothing in this
     * class sets it back to false, so the vibrate-and-flip sequence runs at most once per activity
     * instance.
     */
    private boolean isShake = false;
    /**
     * Message codes sent by the shake thread to MyHandler, in the order START, AGAIN, END.
     */
    private static final int START_SHAKE = 0x01;
    private static final int AGAIN_SHAKE = 0x02;
    private static final int END_SHAKE = 0x03;
    private Sensor mAccelerometerSensor;
    private SensorManager mSensorManager;

    private MyHandler mHandler;
    private Vibrator mVibrator;
    //卡牌中心
    private RelativeLayout rela_center;
    private ScrollView scroll_detail;
    private TextView tv_xzName;
    private TextView tv_voideName;
    private TextView tv_voideContent;
    private TextView tv_content;
    private RelativeLayout rela_bg;
    private TextView tv_titleName2, tv_jiedu;
    private CommonWebView webview;
    private LinearLayout lin_jiedu;
    private BedBlessBean bedBlessBean;
    private String lotsTypeId;
    private static final String TAG_GETCHOUQIANRESULT = "TAG_GETCHOUQIANRESULT";
    private ChouQianBean chouQianBean;
    private ImageView image_bofang;
    private TextView tv_jindu;
    private TextView tv_alljindu;
    /**
     * Audio source for the play button; it stays null until the flip animation ends and copies the
     * bean's file path, so a tap before that passes null to startPlayVoice.
     */
    String url;
    private SeekBar seekbar;
    /**
     * True while the user drags the seek bar; the progress runnable then skips its UI update so it
     * does not pull the thumb away from the finger.
     */
    private boolean isTouching = false;
    /**
     * Last playback position in milliseconds. Zero means "start fresh": onClick then calls
     * startPlayVoice instead of resuming, and onPlayCompletion resets it to zero for that reason.
     */
    private long currentPosition;
    /**
     * Kept from the draw result so the share action can build its thumbnail even though the bean
     * itself is also held.
     */
    private String thumbPath;
    private ImageView image_top;
    private CircleImageView iv_head;
    private CircleImageView image_kapian;
    TitleHelper titleHelper;

    /**
     * Mirrors the player state as reported by onPlayerStart and onPlayerPause, and decides whether
     * a tap on the play button pauses or plays.
     */
    private boolean isPlaying = false;

    private Handler handler = new Handler();

    /**
     * Progress loop body: while the player reports the playing state it copies the position into
     * the seek bar and the elapsed label, then posts itself again after 1000 ms. In any other
     * state it does not repost, so the loop ends by itself when playback stops.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 3 = playing state
            if (StarrySky.with().getState() == 3) {
                currentPosition = StarrySky.with().getPlayingPosition();
                //进度条是否被拖动
                if (!isTouching) {
                    seekbar.setProgress((int) currentPosition);
                    tv_jindu.setText(TimeFormater.formatMs(currentPosition));
                }
                if (mProgressUpdateTimer != null) {
                    // Reposting only through the shared timer handler keeps exactly one chain,
                    // which stopProgressUpdateTimer can cancel by removing this runnable.
                    mProgressUpdateTimer.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_qiu_jia_chi);
        setTransparent(false);
        MobclickAgent.onEvent(this, "page_bedBlessing");
        // The bean must be read before initView, which calls its getters without a null check, so
        // the activity expects a non-null "bean" extra.
        bedBlessBean = (BedBlessBean) getIntent().getSerializableExtra("bean");
        // Stops the other MP3 player and hides its floating view so only the StarrySky audio of
        // this page plays.
        Mp3PlayerManager.getInstance().closeMediaPlayer();
        FloatingView.get().hide();
        // initTitle must run before the flip animation can finish, because onAnimationEnd uses
        // titleHelper to show the share icon.
        initTitle();
        initView();
        initWebView();
        initData();
    }

    /**
     * 获取结果
     */
    private void initData() {
        // The request is sent only when the bean has a non-empty id; the answer comes back in
        // onRequestSuccess under TAG_GETCHOUQIANRESULT.
        if (bedBlessBean != null) {
            lotsTypeId = bedBlessBean.getId();
        }
        if (!TextUtils.isEmpty(lotsTypeId)) {
            mPresent.getChouQianResult(TAG_GETCHOUQIANRESULT, lotsTypeId);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rela_bg) {
            rela_bg.setVisibility(View.GONE);
        } else if (id == R.id.image_bofang) {
            // Three cases: not playing at position 0 starts the track from the url, not playing
            // elsewhere resumes it with restoreMusic, and playing pauses it. For example, after a
            // completion currentPosition is 0, so the next tap reloads the track.
            if (!isPlaying) {
                if (currentPosition == 0) {
                    startPlayVoice(url);
                } else {
                    StarrySky.with().restoreMusic();
                }
            } else {
                StarrySky.with().pauseMusic();
            }
        }
    }

    private void initView() {
        // One Kaiti typeface from assets is applied to the title and every text view of the card
        // and detail.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/kaiti_gb2312.ttf");
        //震动
        mHandler = new MyHandler(this);
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        rela_center = (RelativeLayout) findViewById(R.id.rela_center);
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        tv_title = (TextView) findViewById(R.id.tv_title);
        scroll_detail = (ScrollView) findViewById(R.id.scroll_detail);
        tv_xzName = (TextView) findViewById(R.id.tv_xzName);
        tv_voideName = (TextView) findViewById(R.id.tv_voideName);
        tv_voideContent = (TextView) findViewById(R.id.tv_voideContent);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rela_bg = (RelativeLayout) findViewById(R.id.rela_bg);
        tv_titleName2 = (TextView) findViewById(R.id.tv_titleName2);
        tv_jiedu = (TextView) findViewById(R.id.tv_jiedu);
        rela_bg.setOnClickListener(this);
        webview = (CommonWebView) findViewById(R.id.webview);
        lin_jiedu = (LinearLayout) findViewById(R.id.lin_jiedu);
        image_bofang = (ImageView) findViewById(R.id.image_bofang);
        seekbar = (SeekBar) findViewById(R.id.alivc_info_small_seekbar);
        tv_jindu = (TextView) findViewById(R.id.tv_jindu);
        tv_alljindu = (TextView) findViewById(R.id.tv_alljindu);
        image_kapian = (CircleImageView) findViewById(R.id.image_kapian);
        image_top = (ImageView) findViewById(R.id.image_top);
        image_bofang.setOnClickListener(this);

        // Relative image paths from the bean are joined to the HOST_RES prefix stored in
        // preferences.
        if (!TextUtils.isEmpty(bedBlessBean.getThumbPath())) {
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + bedBlessBean.getThumbPath()).into(iv_head);
        }
        if (!TextUtils.isEmpty(bedBlessBean.getNewsTitle())) {
            tv_title.setText(bedBlessBean.getNewsTitle());
            tv_title.setTypeface(fontFace);
            tv_voideName.setText(bedBlessBean.getNewsTitle());
        }
        if (!TextUtils.isEmpty(bedBlessBean.getNewsDesc())) {
            tv_voideContent.setText(bedBlessBean.getNewsDesc());
        }
        // The seek bar works in milliseconds: onPlayerStart sets its max to the track duration and
        // the runnable sets progress to the position, so the released progress goes straight to
        // seekTo.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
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
        tv_xzName.setTypeface(fontFace);
        tv_titleName2.setTypeface(fontFace);
        tv_voideName.setTypeface(fontFace);
        tv_voideContent.setTypeface(fontFace);
        tv_jiedu.setTypeface(fontFace);
        tv_content.setTypeface(fontFace);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Supplies no custom client, chrome client or JS interface. The only page hook is the
        // image-click listener, which CommonWebView adds at each page start.
        webview.setClientAndInterface(new IWebview() {
            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return null;
            }

            @Override
            public String interfaceName() {
                return null;
            }

            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }
        });
        webview.onPageStarted(new OnPageStartedInterface() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webview.addImageClickListener();
            }
        });
    }

    /**
     * Resolves the source by its form. A path starting with "/" gets the HOST_RES prefix. An http
     * or https URL is used as is. Any other string is looked up through
     * MusicRequestUtil.getMp3Url, and playback starts in its success callback. The song id is
     * always lotsTypeId.
     */
    public void startPlayVoice(String url) {
        try {
            // Reset first so a replay after completion or a new source starts from the left of the
            // bar.
            seekbar.setProgress(0);
            if (url != null) {
                if (!(url.startsWith("/") || url.startsWith("http://") || url.startsWith("https://"))) {
                    MusicRequestUtil.getMp3Url(url, new ServiceRequestGetUrlCallBack() {
                        @Override
                        public void requestSuess(String songUrl) {
                            SongInfo songInfo = new SongInfo();
                            songInfo.setSongId(lotsTypeId);
                            songInfo.setSongUrl(songUrl);
                            StarrySky.with().playMusicByInfo(songInfo);
                        }

                        @Override
                        public void requestFail() {

                        }

                        @Override
                        public void requesetSuccess() {

                        }
                    });
                } else {
                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongId(lotsTypeId);
                    if (url.startsWith("/")) {
                        songInfo.setSongUrl(SharedPreferenceUtil.getString("HOST_RES") + url);
                    } else {
                        songInfo.setSongUrl(url);
                    }
                    StarrySky.with().playMusicByInfo(songInfo);
                }
            }
            // Clearing before adding leaves just this one listener registered, even after several
            // calls to this method.
            StarrySky.with().clearPlayerEventListener();
            StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
                @Override
                public void onMusicSwitch(SongInfo songInfo) {
                    Logger.e("onMusicSwitch");
                }

                @Override
                public void onPlayerStart() {
                    // The duration is only known once playback starts, so the bar max and the
                    // total-time label are set here rather than from the bean.
                    image_bofang.setImageDrawable(getResources().getDrawable(R.drawable.asks_ic_jiachi_stop));
                    isPlaying = true;
                    seekbar.setMax((int) StarrySky.with().getDuration());
                    tv_alljindu.setText(TimeFormater.formatMs(StarrySky.with().getDuration()));
                    startProgressUpdateTimer();
                }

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

                @Override
                public void onPlayCompletion(SongInfo songInfo) {
                    // On completion it rewinds, pauses and zeroes currentPosition, so the screen
                    // shows 00:00 and the next tap goes through startPlayVoice again.
                    seekbar.setProgress(0);
                    StarrySky.with().seekTo(0);
                    StarrySky.with().pauseMusic();
                    tv_jindu.setText("00:00");
                    currentPosition = 0;
                }

                @Override
                public void onBuffering() {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // Errors only pause playback; no message is shown to the user.
                    StarrySky.with().pauseMusic();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //注入js函数监听
    private void addImageClickListener(WebView webView) {
        // The script sets every link's href to "###", then gives each img an index and an onclick
        // that calls window.imagelistener.openImage with the image src and that index.
        webView.loadUrl("javascript:(function(){" +
                "var as = document.getElementsByTagName(\"a\");" +
                "if(as){for(var i=0; i<as.length; i++){as[i].href=\"###\";}}" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgs[i].pos = i;" +
                "imgs[i].onclick=function(){" +
                "window.imagelistener.openImage(this.src,this.pos);" +
                "}" +
                "}" +
                "})()");
    }

    @Override
    protected void onDestroy() {
        try {
            // Clearing the listener before stopping means stop and pause callbacks no longer reach
            // this activity's views. Exceptions are swallowed so super.onDestroy always runs.
            Mp3PlayerManager.getInstance().closeMediaPlayer();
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

    /**
     * 注册传感器监听器
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The sensor is registered in onResume and removed in onPause, so shakes are only detected
        // while the page is in the foreground.
        mSensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
        if (mSensorManager != null) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null) {
                //注册监听
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * 解注册传感器监听器
     */
    @Override
    protected void onPause() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    public ChouQianResultiPresenter bindPresent() {
        return new ChouQianResultiPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // Null results are ignored. An empty content string hides the reading block. Otherwise the
        // HTML from WebViewSettingsUtil is loaded with no base URL.
        if (tag.equals(TAG_GETCHOUQIANRESULT)) {
            if (object == null) {
                return;
            }
            chouQianBean = (ChouQianBean) object;
            if (chouQianBean == null) {
                return;
            }
            thumbPath = chouQianBean.getThumbPath();
            if (!TextUtils.isEmpty(chouQianBean.getNewsTitle())) {
                tv_xzName.setText(chouQianBean.getNewsTitle());
            }
            if (!TextUtils.isEmpty(chouQianBean.getContent())) {
                lin_jiedu.setVisibility(View.VISIBLE);
                webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(chouQianBean.getContent()), "text/html", "utf-8", null);

            } else {
                lin_jiedu.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(chouQianBean.getThumbPath())) {
                String path = chouQianBean.getThumbPath();
                // Only the first of several comma-separated paths is shown. For example
                // "a.jpg,b.jpg" gives index 5, so "a.jpg" is loaded. A comma at index 0 is not >
                // 0, so the whole string is used unchanged.
                int commaIndex = path.indexOf(',');
                if (commaIndex > 0) {
                    path = path.substring(0, commaIndex);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + path).into(image_kapian);
                } else {
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + chouQianBean.getThumbPath()).into(image_kapian);
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //判断当前是加速度传感器数据还是地磁传感器
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float valueX = 0;
            float valueY = 0;
            float valueZ = 0;

            float[] values = event.values;//values[0]:X轴，values[1]：Y轴，values[2]：Z轴
            valueX = values[0];
            valueY = values[1];
            valueZ = values[2];
            //检测是否发生的摇晃
            //计算阈值17
            if (!isShake && (Math.abs(valueX) > 17 || Math
                    .abs(valueY) > 17 || Math.abs(valueZ) > 17)) {
                isShake = true;
                // A worker thread paces the sequence so the sensor callback does not block. The
                // messages land about 0, 500 and 1000 ms after the shake.
                new Thread() {

                    @Override
                    public void run() {
                        super.run();
                        //开启震动
                        try {
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();//开始震动（动画效果）
                            sleep(500);//休眠500毫秒，应该动画时间有500毫秒
                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();//震动（动画效果）
                            sleep(500);//休眠500毫秒，应该动画时间有500毫秒
                            mHandler.obtainMessage(END_SHAKE).sendToTarget();//（动画效果）
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }.start();


            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 自定义的Handler
     */
    private class MyHandler extends Handler {
        //使用弱引用，避免Handler泄露
        private WeakReference<BedBlessingResultActivity> mReference;
        private BedBlessingResultActivity mActivity;

        /**
         * The weak reference is read once in the constructor, and messages go through the strong
         * mActivity field.
         */
        public MyHandler(BedBlessingResultActivity cardResultActivity) {
            mReference = new WeakReference<BedBlessingResultActivity>(cardResultActivity);
            if (mReference != null) {
                //这个activity就是刚传入的BedBlessingResultActivity.this
                mActivity = mReference.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // START vibrates for 300 ms and hides the background overlay; AGAIN vibrates once
                // more.
                case START_SHAKE:
                    //震动（系统）
                    mActivity.mVibrator.vibrate(300);
                    rela_bg.setVisibility(View.GONE);
                    break;
                case AGAIN_SHAKE:
                    //震动
                    mActivity.mVibrator.vibrate(300);
                    break;
                // END hides the overlay again for the case it was shown meanwhile, then starts the
                // card flip, which reveals the detail view.
                case END_SHAKE:
                    mActivity.isShake = true;//离开重力感应的检测
                    rela_bg.setVisibility(View.GONE);
                    startRotateOnYCoordinate();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 3d旋转
     */
    private void startRotateOnYCoordinate() {
        // The pivot is the card's centre. For example a 600×400 view turns around (300, 200). The
        // view must already be laid out for these sizes to be non-zero.
        float centerX = rela_center.getWidth() / 2f;
        float centerY = rela_center.getHeight() / 2f;


        //fromDegrees:动画开始时view的角度
        //toDegrees:动画结束时view的角度
        //centerX:动画的中心点，这里我让它在中心
        //centerY:动画的中心点，这里我让它在中心
        //zDepth:在Z轴上的深度为0
        final Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(
                0, 720, centerX,
                centerY, 0, Rotate3dAnimation.ROTATE_Y_AXIS, false);
        rotate3dAnimation.setDuration(1000);

        rela_center.startAnimation(rotate3dAnimation);
        rotate3dAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Swaps the card and top image for the detail view, shows the share icon, and
                // takes the audio url from the bean.
                rela_center.setVisibility(View.GONE);
                image_top.setVisibility(View.GONE);
                titleHelper.rightIvVisiable(View.VISIBLE);
                scroll_detail.setVisibility(View.VISIBLE);
                if (bedBlessBean != null) {
                    if (!TextUtils.isEmpty(bedBlessBean.getFilePath())) {
                        url = bedBlessBean.getFilePath();
                    }
                    // The bean's play time is in seconds and is shown until the real duration
                    // arrives. For example a play time of 95 becomes 95000 ms.
                    tv_alljindu.setText(TimeFormater.formatMs(bedBlessBean.getPlayTime() * 1000L));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initTitle() {
        // Share is hidden at the end of this method and shown only after the flip, so sharing is
        // offered after the result is revealed.
        titleHelper = titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE).background(R.color.common_cffffff)
                .rightIvResource(R.drawable.common_ic_black_more)
                .title("求加持").setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .rightIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both beans are needed: the title comes from the item, and the link and
                        // thumbnail come from the draw result.
                        if (bedBlessBean == null) {
                            return;
                        }
                        if (chouQianBean == null) {
                            return;
                        }
                        ShareRequest shareRequest = new ShareRequest()
                                .content("分享加持").title(bedBlessBean.getNewsTitle());
                        shareRequest.imgUrl(ToolBox.excuteShareImageThumb(thumbPath));
                        // The share link is the blessing URL followed by the result id; the copy
                        // button copies this same string.
                        shareRequest.link(WebUrlUtils.URL_JIACHI() + chouQianBean.getId());
                        shareRequest.customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                                .shareType(ShareType.TYPE_WEB).shareType(ShareType.TYPE_WEB)
                                .shareDialogClick(new ShareDialogClick() {
                                    @Override
                                    public void onShareViewClick(int index) {
                                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                            String url = WebUrlUtils.URL_JIACHI() + chouQianBean.getId();
                                            //复制链接
                                            copyUrl(url);
                                        }
                                    }
                                })
                                .excute(BedBlessingResultActivity.this);
                    }
                });
        titleHelper.rightIvVisiable(View.GONE);
    }

    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * Static, so a single timer handler is shared by every instance of this activity. It is
     * created on first start and keeps a weak reference to the instance that created it.
     */
    private static ProgressUpdateTimer mProgressUpdateTimer;


    /**
     * Forwards each message to the activity only while the weak reference still resolves, so the
     * handler does not hold the activity alive.
     */
    private static class ProgressUpdateTimer extends Handler {
        private WeakReference<BedBlessingResultActivity> viewWeakReference;

        ProgressUpdateTimer(BedBlessingResultActivity activity) {
            viewWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BedBlessingResultActivity activity = viewWeakReference.get();
            if (activity != null) {
                activity.handleProgressUpdateMessage(msg);
            }
        }
    }

    /**
     * Restarts the one-second progress loop; any exception is logged and not thrown.
     */
    private void handleProgressUpdateMessage(Message msg) {
        try {
            startProgressUpdateTimer();
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    /**
     * Pending runs are removed before posting, so repeated starts, such as pause and resume, never
     * create two parallel update chains.
     */
    private void startProgressUpdateTimer() {
        if (mProgressUpdateTimer == null) {
            mProgressUpdateTimer = new ProgressUpdateTimer(this);
        }
        if (mProgressUpdateTimer != null) {
            stopProgressUpdateTimer();
            mProgressUpdateTimer.postDelayed(runnable, 1000);
        }
    }

    /**
     * Only cancels the posted runnable. The handler object stays for later starts.
     */
    public void stopProgressUpdateTimer() {
        if (mProgressUpdateTimer != null) {
            if (runnable != null) {
                mProgressUpdateTimer.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Turns JavaScript on at both page start and page finish, so injected scripts such as the
     * image-click hook can run.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }

    }


}
