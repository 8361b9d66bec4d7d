/*
 * Shows one item fetched by id from an intent extra, renders its HTML content in a scrolling web
 * view and plays up to two audio attachments through the shared StarrySky player. onCreate binds
 * views, reads the extras, registers seek bar, player and web view listeners, then requests the
 * detail; the detail response shows the content (split into two tabs when it contains the split
 * marker) and then requests the attachment list. The attachment response picks the audio paths,
 * shows the player bar and may start playback, while a handler polls the playback position every
 * second to drive the seek bar. Previous and next buttons step through the allNews list from the
 * intent and reload by id.
 */
package com.ft.home.view.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.NewsAttacnBean;
import com.ft.common.dialog.SpeedDialog;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonScrollView;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.ServiceRequestGetUrlCallBack;
import com.ft.funcmp3.ThumbSeekBar;
import com.ft.funcmp3.floatingview.FloatingView;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.NewsAttachBean;
import com.ft.home.presenter.YiGuiFuJianDetailPresenter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class YiGuiAccessoryDatailActivity extends BaseSLActivity<YiGuiFuJianDetailPresenter> {
    /**
     * The same constants are handed to the presenter and matched in onRequestSuccess. The
     * attachment and title branches compare by reference, so the presenter must pass back the very
     * String it received.
     */
    private static final String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    private static final String TAG_GET_FUJIAN = "TAG_GET_FUJIAN";
    private static final String TAG_GET_TITLE = "TAG_GET_TITLE";
    /**
     * Static, so one handler is shared by every instance of this activity. It is created by the
     * first startProgressUpdateTimer call and holds its activity only weakly. Runnables posted to
     * it run directly and do not go through handleMessage.
     */
    private static ProgressUpdateTimer mProgressUpdateTimer;
    /**
     * Set in onConfigurationChanged and read by scrollDown to decide whether the back image is
     * shown.
     */
    private boolean isLandscape;
    @BindView(R2.id.ll_center)
    LinearLayout llCenter;
    @BindView(R2.id.rl_hanwen)
    RelativeLayout rlHanwen;
    @BindView(R2.id.rl_zangwen)
    RelativeLayout rlZangwen;
    @BindView(R2.id.tv_hanwen)
    TextView tvHanwen;
    @BindView(R2.id.tv_zangwen)
    TextView tvZangwen;
    @BindView(R2.id.view_hanwen)
    View viewHanwen;
    @BindView(R2.id.view_zangwen)
    View viewZangwen;
    @BindView(R2.id.view_center)
    View view_center;
    private String newsId;
    @BindView(R2.id.re_title)
    RelativeLayout reTitle;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.img_speed)
    TextView imgSpeed;
    @BindView(R2.id.img_state)
    ImageView imgState;
    @BindView(R2.id.re_whole)
    RelativeLayout reWhole;
    @BindView(R2.id.view_bt)
    View vBt;
    @BindView(R2.id.view_bt1)
    View vBt1;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.tv_kanbu)
    TextView tv_kanbu;
    @BindView(R2.id.tv_weina)
    TextView tv_weina;
    @BindView(R2.id.re_right)
    RelativeLayout reRight;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.webview)
    CommonScrollView webview;
    @BindView(R2.id.rela_top)
    RelativeLayout relaTop;
    @BindView(R2.id.rela_next)
    RelativeLayout relaNext;
    /**
     * When non-empty, onCreate issues the extra title request.
     */
    private String from;
    /**
     * Consumed once by the first attachment response and then cleared, so items reached through
     * previous or next do not autoplay on their own.
     */
    private boolean autoPlay;
    /**
     * Index of the shown item inside allNews, used by the previous and next buttons.
     */
    private int currPosition;
    /**
     * 0 selects filePath_voice and 1 selects filePath_voice_weina. It is also appended to the song
     * id, so the two tracks of one item get different ids.
     */
    private int currentState;
    private List<NewsAttachBean> list = new ArrayList<>();
    /**
     * Playback state string: "idle", "playing" or "paused". The play button's click handler
     * branches on it.
     */
    private String isVideoPlaying = "idle";
    @BindView(R2.id.re_video)
    RelativeLayout reVideo;
    @BindView(R2.id.ll_right)
    LinearLayout ll_right;
    /**
     * Label shown on imgSpeed and passed to SpeedDialog as the current choice. It comes from the
     * presenter at start and from the dialog mapping afterwards.
     */
    String beisu = "1x";
    /**
     * Applied to the player on every start and on every dialog choice.
     */
    private float speed = 1f;
    @BindView(R2.id.lin_choose)
    LinearLayout linChoose;
    /**
     * Sibling items from the intent. It is null when the extra is absent, which
     * CollectionsTool.isEmpty guards against.
     */
    List<AndroidNews> allNews = new ArrayList<>();
    AndroidNews detailNewBean;
    /**
     * Last polled playback position in milliseconds. It is reset to 0 whenever a track is stopped.
     */
    private int currentPosition;
    @BindView(R2.id.seekbar)
    ThumbSeekBar seekbar;
    /**
     * True while the user drags the seek bar. It stops the poller from overwriting the thumb and
     * enables the time label.
     */
    private boolean isTouching;
    private String filePath_voice;
    /**
     * Only overwritten when the new item has a thumbnail, so an item without one keeps the
     * previous item's value for sharing.
     */
    private String thumbPath;
    @BindView(R2.id.tv_seek_loading)
    TextView tvSeekLoading;
    /**
     * Set true for any non-empty attachment list, even one with no audio entries. Orientation
     * changes and the scroll listener read it.
     */
    boolean hasVideo;
    private String splitWord = "<ptz-split>";

    /**
     * Forwards sent messages to the activity only while it is still reachable, so a queued message
     * does not keep a finished activity alive.
     */
    private static class ProgressUpdateTimer extends Handler {
        private WeakReference<YiGuiAccessoryDatailActivity> viewWeakReference;

        ProgressUpdateTimer(YiGuiAccessoryDatailActivity view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message message) {
            YiGuiAccessoryDatailActivity target = viewWeakReference.get();
            if (target != null) {
                target.handleProgressUpdateMessage(message);
            }
        }
    }

    /**
     * Polls the player each second while it reports the playing state. If the player is in any
     * other state, nothing is re-posted and the loop ends until onPlayerStart calls
     * startProgressUpdateTimer again. Example: a position of 65300 ms sets progress 65300 against
     * a max equal to the track duration.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 3 = playing state
            if (StarrySky.with().getState() == 3) {
                currentPosition = (int) StarrySky.with().getPlayingPosition();
                if (!isTouching) {
                    seekbar.setProgress(currentPosition);
                }
                if (mProgressUpdateTimer != null) {
                    mProgressUpdateTimer.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initTitle, because initTitle configures bound
        // views.
        setContentView(R.layout.home_activity_yigui_accessorydatail);
        ButterKnife.bind(this);
        initTitle();
        from = getIntent().getStringExtra("from");
        newsId = getIntent().getStringExtra("newsId");
        autoPlay = getIntent().getBooleanExtra("autoPlay", false);
        Logger.e("autoplay===" + autoPlay);
        speed = getIntent().getFloatExtra("speed", 1f);
        // The presenter turns the float speed into the label shown on imgSpeed.
        beisu = mPresent.fixSpeed(speed);
        imgSpeed.setText(beisu);
        currPosition = getIntent().getIntExtra("currPosition", 0);
        // Unchecked cast of the serialized extra; the result is null when the caller sent no list.
        allNews = (List<AndroidNews>) getIntent().getSerializableExtra("allNews");
        if (!TextUtils.isEmpty(from)) {
            getTtile();
        }
        setTransparent(false);
        // initView registers the player and seek listeners before initData issues the first
        // request, so responses find them in place.
        initView();
        initWebView();
        initData();
    }

    /**
     * Shows one of two spacer views depending on whether the status bar height exceeds 80, then
     * wires the title bar and track switch buttons.
     */
    private void initTitle() {
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        reRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switches to the first track. The early return keeps a tap on the already-selected track
        // from restarting it. Both players are stopped and the position reset before the new track
        // starts.
        tv_kanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == 0) {
                    return;
                }
                currentState = 0;
                tv_kanbu.setTextColor(getResources().getColor(R.color.ce05a4c));
                tv_weina.setTextColor(getResources().getColor(R.color.common_c666666));
                Mp3PlayerManager.getInstance().stop();
                seekbar.setProgress(0);
                StarrySky.with().stopMusic();
                currentPosition = 0;
                initPlay(filePath_voice);
            }
        });
        // Mirror of the first switch for the second track (currentState 1).
        tv_weina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == 1) {
                    return;
                }
                currentState = 1;
                tv_weina.setTextColor(getResources().getColor(R.color.ce05a4c));
                tv_kanbu.setTextColor(getResources().getColor(R.color.common_c666666));
                Mp3PlayerManager.getInstance().stop();
                seekbar.setProgress(0);
                StarrySky.with().stopMusic();
                currentPosition = 0;
                initPlay(filePath_voice_weina);
            }
        });

    }

    /**
     * Keeps webLoadFinished in step with page loads so the scroll listener ignores scrolls during
     * a load. Returning true from shouldOverrideUrlLoading keeps taps on links inside the content
     * from navigating the view.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webLoadFinished = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webLoadFinished = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    }

    /**
     * Its response replaces the title text in the TAG_GET_TITLE branch of onRequestSuccess.
     */
    private void getTtile() {
        mPresent.queryNewsAndAttachs(TAG_GET_TITLE, newsId);
    }

    private void initView() {
        initVideo();
        // Scrolling up hides the bottom choose bar; scrolling down shows it, and in landscape with
        // audio also shows the back image. The visibility checks skip redundant set calls, and
        // nothing happens until the page has loaded.
        webview.setScrollListener(new CommonScrollView.ScrollListener() {
            @Override
            public void scrollUp() {
                if (!webLoadFinished) return;
                if (linChoose.getVisibility() != View.GONE)
                    linChoose.setVisibility(View.GONE);
                if (hasVideo) {

                }
            }

            @Override
            public void scrollDown() {
                if (!webLoadFinished) return;
                if (linChoose.getVisibility() != View.VISIBLE)
                    linChoose.setVisibility(View.VISIBLE);
                if (hasVideo) {
                    if (isLandscape) {
                        if (imgBack.getVisibility() != View.VISIBLE)
                            imgBack.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        isVideoPlaying = "idle";
    }

    /**
     * Also called by the previous and next buttons after newsId changes. The detail response
     * chains the attachment request, so each item load is two requests in sequence.
     */
    private void initData() {
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);//支持js

        settings.setSupportZoom(true);               //设置是否支持页面缩放
        settings.setBuiltInZoomControls(true);       //设置是否支持页面缩放网页
        settings.setUseWideViewPort(true);           //扩大页面视口大小，适应页面大小

        settings.setLoadWithOverviewMode(true);
        // Content is loaded from strings with loadDataWithBaseURL, and cache is bypassed for any
        // resources it fetches.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Consuming the long click prevents text selection and the context menu on the content.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webview.setWebViewClient(new MyWebViewClient());
        // Reaching 100 percent progress also marks the page loaded, so either this or
        // onPageFinished can unlock scroll handling.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    webLoadFinished = true;
                }
            }
        });
    }

    @Override
    public YiGuiFuJianDetailPresenter bindPresent() {
        return new YiGuiFuJianDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Written by both web clients and read by the scroll listener.
     */
    private boolean webLoadFinished;

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (tag.equals(TAG_GET_DETAIL_NEW)) {
            if (data != null) {
                // A non-null detail result is expected to be an AndroidNews; the title is set
                // before the content is examined.
                detailNewBean = (AndroidNews) data;
                tvTitle.setText(detailNewBean.getNewsTitle());
                String content = detailNewBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    webview.setVisibility(View.VISIBLE);
                    if (content.indexOf(splitWord) >= 0) {//分割数据
                        llCenter.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.GONE);
                        rlZangwen.setVisibility(View.VISIBLE);
                        rlHanwen.setVisibility(View.VISIBLE);
                        view_center.setVisibility(View.VISIBLE);
                        // String.split takes a regex; this marker has no special characters, so it
                        // splits literally. arrs[0] feeds the first tab and arrs[1] the second;
                        // the limit -1 keeps empty pieces, so both exist even when nothing follows
                        // the marker.
                        final String[] arrs = content.split(splitWord, -1);
                        // The first tab's content is shown on load. Both tab listeners capture
                        // this item's arrs, and each new detail response replaces them.
                        webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(arrs[0]), "text/html", "utf-8", null);
                        rlHanwen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(arrs[0]), "text/html", "utf-8", null);
                                tvHanwen.setTextColor(getResources().getColor(R.color.common_c333333));
                                tvZangwen.setTextColor(getResources().getColor(R.color.common_c666666));
                                viewHanwen.setVisibility(View.VISIBLE);
                                viewZangwen.setVisibility(View.GONE);
                            }
                        });
                        rlZangwen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(arrs[1]), "text/html", "utf-8", null);
                                tvHanwen.setTextColor(getResources().getColor(R.color.common_c666666));
                                tvZangwen.setTextColor(getResources().getColor(R.color.common_c333333));
                                viewHanwen.setVisibility(View.GONE);
                                viewZangwen.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        llCenter.setVisibility(View.GONE);
                        webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(content), "text/html", "utf-8", null);
                    }


                    if (!TextUtils.isEmpty(detailNewBean.getThumbPath())) {
                        thumbPath = detailNewBean.getThumbPath();
                    }
                } else {
                    webview.setVisibility(View.GONE);
                }
                srolltoTop();
                // Records the item in history with its title and play time.
                ToolBox.insertHistroy(newsId, "", detailNewBean.getNewsTitle(), 5, detailNewBean.getPlayTime());
                // Runs on every successful detail load, but the popup only appears while the
                // preference flag is unset.
                showFirstPopup();
            } else {
                ToastUtils.showMessageShort("此内容已不存在");
                // Finishing after a 500 ms delay leaves time for the toast to appear.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);

            }
            // Issued after both branches, so the attachment list is requested even when the detail
            // was missing.
            mPresent.queryNewsAttachList(TAG_GET_FUJIAN, newsId);
        } else if (tag == TAG_GET_FUJIAN) {
            if (data != null) {
                // Stops any current playback and clears both paths first, so a track left from the
                // previous item cannot be replayed.
                hideVideo();
                list.clear();
                // clear empties the old list object, then the field is replaced by the presenter's
                // list.
                list = (List<NewsAttachBean>) data;
                List<String> musicPahts = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Only attachments of subtype 401 are treated as audio. A title containing
                        // the fixed marker checked here is moved to the front so it becomes track
                        // 0. Example: [B, A-with-marker] becomes [A, B].
                        if (list.get(i).getAttachSubType() == 401) {
                            if (list.get(i).getFileTitle().indexOf("堪布") >= 0) {
                                musicPahts.add(0, list.get(i).getOriFilePath());
                            } else {
                                musicPahts.add(list.get(i).getOriFilePath());
                            }
                        }
                    }
                    if (musicPahts != null && musicPahts.size() == 1) {
                        // With a single track only filePath_voice is set; filePath_voice_weina
                        // stays "" from hideVideo.
                        filePath_voice = musicPahts.get(0);
                        // One track only: the selection falls back to it, as on a fresh item.
                        currentState = 0;
                        tv_kanbu.setTextColor(getResources().getColor(R.color.ce05a4c));
                        tv_weina.setTextColor(getResources().getColor(R.color.common_c666666));
                    } else if (musicPahts != null && musicPahts.size() >= 2) {
                        // Entries beyond the second are ignored.
                        filePath_voice = musicPahts.get(0);
                        filePath_voice_weina = musicPahts.get(1);
                    }

                    // Reached for any non-empty list, so the player bar shows even when no audio
                    // entry was found and both paths are "".
                    hasVideo = true;
                    reVideo.setVisibility(View.VISIBLE);
                    reVideo.setAlpha(1f);
                    if (autoPlay) {
                        isVideoPlaying = "playing";
                        autoPlay = false;
                    }
                    // If the state is still "playing" when the new list arrives, for example after
                    // tapping next during playback, the selected track starts at once.
                    if (isVideoPlaying.equals("playing")) {
                        if (currentState == 0) {
                            initPlay(filePath_voice);
                        } else if (currentState == 1) {
                            initPlay(filePath_voice_weina);
                        }
                    } else {
                        // Setting max to 0 makes formattime report "00:00" until a track starts.
                        isVideoPlaying = "idle";
                        seekbar.setProgress(0);
                        seekbar.setMax(0);
                    }

                    //两个音频都存在时才显示切换
                    if (!TextUtils.isEmpty(filePath_voice) && !TextUtils.isEmpty(filePath_voice_weina)) {
                        ll_right.setVisibility(View.VISIBLE);
                    } else {
                        ll_right.setVisibility(View.GONE);
                    }
                } else {
                    // Alpha 0 hides the bar, which hideVideo already made invisible.
                    reVideo.setAlpha(0f);
                    hasVideo = false;
                }
            }
            // Runs for every attachment response, including a null one.
            srolltoTop();
        } else if (tag == TAG_GET_TITLE) {//获取文件标题
            // The title comes from the news object nested in the attachment result.
            NewsAttacnBean newsAttactInfo = (NewsAttacnBean) data;
            tvTitle.setText(newsAttactInfo.getNews().newsTitle);

        }
    }

    /**
     * Called at the start of each non-null attachment response. Resetting both paths to "" makes
     * the TextUtils checks fail until the new paths are set.
     */
    private void hideVideo() {
        Mp3PlayerManager.getInstance().pauseVideo();
        FloatingView.get().hide();

        reVideo.setVisibility(View.INVISIBLE);
        seekbar.setProgress(0);
        StarrySky.with().stopMusic();
        currentPosition = 0;
        filePath_voice = "";
        filePath_voice_weina = "";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        Configuration configuration = getResources().getConfiguration();
        // In portrait the system bars and title bar return. With audio present the web view gets a
        // 50 dp top margin; without audio the margin is 0.
        if (orientation == configuration.ORIENTATION_PORTRAIT) {
            ToolBox.showSystemState(this);
            isLandscape = false;
            linChoose.setVisibility(View.VISIBLE);
            reTitle.setVisibility(View.VISIBLE);
            if (hasVideo) {
                reVideo.setVisibility(View.VISIBLE);
                reVideo.setAlpha(1f);
                RelativeLayout.LayoutParams webviewLayoutParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();
                webviewLayoutParams.topMargin = ToolBox.dip2px(50);
                imgBack.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams webviewLayoutParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();
                webviewLayoutParams.topMargin = 0;
            }
        } else if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
            ToolBox.hideSystemState(this);
            isLandscape = true;
            linChoose.setVisibility(View.VISIBLE);
            reTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams webviewLayoutParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();
            webviewLayoutParams.topMargin = 0;
            if (hasVideo) {
                reVideo.setVisibility(View.VISIBLE);
                reVideo.setAlpha(1f);
                imgBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The annotation uses R2 ids as ButterKnife requires in library modules, while the runtime
     * comparison uses R ids. isFastDoubleClick from the base class drops rapid repeat taps.
     * Example: with 3 items and currPosition 2, next shows a toast, while previous moves to 1 and
     * reloads that id.
     */
    @OnClick({R2.id.rela_top, R2.id.rela_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rela_top) {
            if (isFastDoubleClick()) {
                return;
            }
            if (CollectionsTool.isEmpty(allNews)) {
                ToastUtils.showMessageShort("没有上一段了");
                return;
            }
            if (currPosition != 0) {
                currPosition--;
                newsId = allNews.get(currPosition).getId() + "";
                initData();
            } else {
                ToastUtils.showMessageShort("没有上一段了");
            }
        } else if (id == R.id.rela_next) {
            if (isFastDoubleClick()) {
                return;
            }

            if (CollectionsTool.isEmpty(allNews)) {
                ToastUtils.showMessageShort("已经是最后一段了");
                return;
            }
            if (currPosition == allNews.size() - 1) {
                ToastUtils.showMessageShort("已经是最后一段了");
            } else {
                currPosition++;
                newsId = allNews.get(currPosition).getId() + "";
                initData();
            }
        }
    }

    /**
     * Adds the title only after the detail has loaded and the thumbnail only when one is known.
     * The link is the fixed base URL plus newsId, and the copy button copies that same link.
     */
    private void share() {
        ShareRequest shareRequest = new ShareRequest()
                .content("分享仪轨");
        if (detailNewBean != null)
            shareRequest.title(detailNewBean.getNewsTitle());
        if (!TextUtils.isEmpty(thumbPath)) {
            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(thumbPath));
        }
        shareRequest.link(WebUrlUtils.URL_YiGUIJIFUJIAN() + newsId)
                .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ
                        , ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY).shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int index) {
                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                            copyUrl(WebUrlUtils.URL_YiGUIJIFUJIAN() + newsId);
                        }
                    }
                }).excute(this);
    }

    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * Scrolls the content back to the top after each detail and attachment response.
     */
    private void srolltoTop() {
        if (null != webview) {
            webview.scrollTo(0, 0);
        }
    }

    /**
     * Second audio path, played when currentState is 1. The switch row shows only when both paths
     * are non-empty.
     */
    private String filePath_voice_weina;

    /**
     * The seek bar works in milliseconds because onPlayerStart sets its max to the track duration.
     */
    private void initVideo() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The label only updates while dragging, so the poller's setProgress calls never
                // show it.
                if (isTouching) {
                    tvSeekLoading.setText(getCurrentTime(progress) + "/" + formattime());
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouching = true;
                if (tvSeekLoading.getVisibility() == View.GONE)
                    tvSeekLoading.setVisibility(View.VISIBLE);
                tvSeekLoading.setText(getCurrentTime(seekBar.getProgress()) + "/" + formattime());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens once on release, not on every drag step.
                isTouching = false;
                Logger.e("seekBar.getProgress()==" + seekBar.getProgress());
                StarrySky.with().seekTo(seekBar.getProgress());
                tvSeekLoading.setVisibility(View.GONE);
            }
        });
        // Removes earlier listeners on the shared player before adding this one, so only this
        // activity's callbacks fire.
        StarrySky.with().clearPlayerEventListener();
        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onMusicSwitch(SongInfo songInfo) {
                Logger.e(YiGuiAccessoryDatailActivity.this.getClass().getName() + "onMusicSwitch");
            }

            @Override
            public void onPlayerStart() {
                // Reapplies the chosen speed each time a track starts, so it holds across track
                // switches.
                StarrySky.with().onDerailleur(false, speed);
                Logger.e(YiGuiAccessoryDatailActivity.this.getClass().getName() + "pdf---start");
                imgState.setImageResource(R.drawable.home_ic_yigui_detail_play);
                Logger.e(YiGuiAccessoryDatailActivity.this.getClass().getName() + StarrySky.with().getDuration());
                seekbar.setMax((int) StarrySky.with().getDuration());
                isVideoPlaying = "playing";
                startProgressUpdateTimer();
            }

            @Override
            public void onPlayerPause() {
                imgState.setImageResource(R.drawable.home_ic_yigui_detail_pause);
                // Only a "playing" state moves to "paused"; an idle state stays idle.
                if (isVideoPlaying.equals("playing")) {
                    isVideoPlaying = "paused";
                }
                stopProgressUpdateTimer();
            }

            @Override
            public void onPlayerStop() {
                Logger.e(YiGuiAccessoryDatailActivity.this.getClass().getName() + "onPlayerStop");
            }

            @Override
            public void onPlayCompletion(SongInfo songInfo) {
                Logger.e(YiGuiAccessoryDatailActivity.this.getClass().getName() + "pdf---onPlayCompletion");
                // Rewinds to 0 and pauses rather than stopping, so the track stays loaded at its
                // start.
                seekbar.setProgress(0);
                StarrySky.with().seekTo(0);
                StarrySky.with().pauseMusic();
            }

            @Override
            public void onBuffering() {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                StarrySky.with().pauseMusic();
            }
        });
        // Pauses while playing, resumes while paused, and when idle starts the selected track. Any
        // currentState other than 0 plays the second path.
        imgState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("isVideoPlaying" + isVideoPlaying);
                if (isVideoPlaying.equals("playing")) {
                    StarrySky.with().pauseMusic();
                } else if (isVideoPlaying.equals("paused")) {
                    StarrySky.with().restoreMusic();
                } else if (isVideoPlaying.equals("idle")) {
                    if (currentState == 0) {
                        initPlay(filePath_voice);
                    } else {
                        initPlay(filePath_voice_weina);
                    }

                }

            }
        });
        // Maps the dialog's lowercase value to an uppercase label and a float, for example "1.5x"
        // to "1.5X" and 1.5f. An unrecognized value keeps the previous speed but still reapplies
        // it.
        imgSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedDialog speedDialog = new SpeedDialog(YiGuiAccessoryDatailActivity.this, beisu);
                speedDialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
                    @Override
                    public void getValue(String value) {
                        if (value.equals("2x")) {
                            beisu = "2X";
                            speed = 2;
                        } else if (value.equals("1.5x")) {
                            beisu = "1.5X";
                            speed = 1.5f;
                        } else if (value.equals("1.25x")) {
                            beisu = "1.25X";
                            speed = 1.25f;
                        } else if (value.equals("1x")) {
                            beisu = "1X";
                            speed = 1f;
                        } else if (value.equals("0.75x")) {
                            beisu = "0.75X";
                            speed = 0.75f;
                        } else if (value.equals("0.5x")) {
                            beisu = "0.5X";
                            speed = 0.5f;
                        }
                        imgSpeed.setText(beisu);
                        StarrySky.with().onDerailleur(false, speed);
                    }
                });
                speedDialog.show();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A leading "/" marks a relative path, prefixed with the HOST_RES preference; http or https
     * URLs play as given; anything else is resolved asynchronously. The song id is newsId plus
     * currentState, so "123" with state 1 gives "1231". A null url only resets the seek bar.
     */
    private void initPlay(String url) {
        seekbar.setProgress(0);
        if (url != null) {
            if (url.startsWith("/") || url.startsWith("http://") || url.startsWith("https://")) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(newsId + currentState);
                if (url.startsWith("/")) {
                    songInfo.setSongUrl(SharedPreferenceUtil.getString("HOST_RES") + url);
                } else {
                    songInfo.setSongUrl(url);
                }
                Logger.e("新的播放地址为11111111111" + url);
                StarrySky.with().playMusicByInfo(songInfo);
            } else {
                // The callback reads newsId and currentState when it fires, not when the request
                // was made.
                MusicRequestUtil.getMp3Url(url, new ServiceRequestGetUrlCallBack() {
                    @Override
                    public void requestSuess(String url) {
                        SongInfo songInfo = new SongInfo();
                        songInfo.setSongId(newsId + currentState);
                        songInfo.setSongUrl(url);
                        Logger.e("新的播放地址为22222222222222222" + url);
                        StarrySky.with().playMusicByInfo(songInfo);
                    }

                    @Override
                    public void requesetSuccess() {
                    }

                    // Failures do nothing, so the player is left as it was.
                    @Override
                    public void requestFail() {
                    }
                });
            }
        }
    }


    /**
     * Reached only through messages sent to the handler; it restarts the polling loop and logs any
     * exception.
     */
    private void handleProgressUpdateMessage(Message msg) {
        try {
            startProgressUpdateTimer();
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    /**
     * Removing a pending runnable before posting means repeated starts never run two polling
     * loops; the first tick comes 1 s later.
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
     * Public, and safe to call when the loop is not running; removeCallbacks then has nothing to
     * remove.
     */
    public void stopProgressUpdateTimer() {

        if (mProgressUpdateTimer != null && runnable != null) {
            mProgressUpdateTimer.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Player cleanup runs only when the player bar is visible. The web view is destroyed in
        // either case.
        if (reVideo.getVisibility() == View.VISIBLE) {
            Mp3PlayerManager.getInstance().closeMediaPlayer();
            stopProgressUpdateTimer();
            StarrySky.with().clearPlayerEventListener();
        }
        if (webview != null) {
            webview.destroy();
        }
    }

    /**
     * Rounds to the nearest second before splitting. Example: 65600 ms becomes 66 s, giving
     * "01:06". Minutes of 100 or more print three digits.
     */
    private String getCurrentTime(long time) {
        if (time == 0) {
            return "00:00";
        }
        String min = Math.round(time / 1000d) / 60 + "";
        String ss = Math.round(time / 1000d) % 60 + "";
        if (min.length() < 2) {
            //判断：如果分钟的长度小于2，那么我就在min字符串的最前面添加上一个"0"字符串
            min = "0" + min;
        }

        if (ss.length() < 2) {
            //判断：如果秒数的长度小于2，那么我就在ss字符串的最前面添加上一个"0"字符串
            ss = "0" + ss;
        }
        return min + ":" + ss;
    }

    /**
     * Uses the seek bar max as the total and truncates to whole seconds. Example: 125900 ms gives
     * minute 2 and second 5, so "02:05".
     */
    public String formattime() {
        String timeString = "00:00";
        long minute;
        long second;
        long time = seekbar.getMax();
        if (time == 0) {
            return "00:00";
        }
        minute = time / 60000;
        second = time % 60000 / 1000;
        String min = minute + "";
        String ss = second + "";
        if (min.length() < 2) {
            //判断：如果分钟的长度小于2，那么我就在min字符串的最前面添加上一个"0"字符串
            min = "0" + min;
        }

        if (ss.length() < 2) {
            //判断：如果秒数的长度小于2，那么我就在ss字符串的最前面添加上一个"0"字符串
            ss = "0" + ss;
        }
        timeString = min + ":" + ss;
        return timeString;
    }

    /**
     * Shown once per install, because the flag is written when the popup appears. The popup closes
     * on tap or after 5 s, and dismissing it cancels the timer so onFinish does not act on a
     * closed window.
     */
    private void showFirstPopup() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getString("FIRST_INTO_YIGUIDETAIL"))) {
            View popView = LayoutInflater.from(this).inflate(R.layout.home_popup_firstinto_yiguidetail, null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The popup is focusable, so it takes touches until dismissed; it is centered
                    // on the root layout 1 s after the detail loads.
                    final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.showAtLocation(reWhole, Gravity.CENTER, 0, 0);
                    popView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    final CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            popupWindow.dismiss();
                        }
                    }.start();

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                    });
                    SharedPreferenceUtil.putString("FIRST_INTO_YIGUIDETAIL", "1");
                }
            }, 1000);
        }
    }
}
