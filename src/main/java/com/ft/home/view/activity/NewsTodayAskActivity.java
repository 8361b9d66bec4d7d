/*
 * Shows one daily Q&A article: the intent supplies a news id or a publish day, the presenter
 * fetches the article, and onRequestSuccess fills the header, the previous/next buttons and the
 * WebView body. Some setup waits for the WebView: MyWebChromeClient builds the related-reading
 * list, the comment list and the bottom bar only when page progress reaches 100. That means they
 * depend on detailNewBean and newsId already being set by onRequestSuccess. Scroll positions are
 * worked out from measured view heights inside delayed or posted runnables, after layout has run.
 * Full-screen video toggles the orientation, and onConfigurationChanged then sets or clears the
 * window's full-screen flags.
 */
package com.ft.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.bean.BaseDetailTitleBean;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.DetailTitleView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.DateUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.common.weidght.commonview.adapter.NewsRltReadsAdapter;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.presenter.DetailActivityPresenter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

public class NewsTodayAskActivity extends BaseSLActivity<DetailActivityPresenter> implements OnRefreshLoadmoreListener {
    /**
     * Request tag passed to the presenter and matched in onRequestSuccess, so only article-detail
     * results are handled there.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    @BindView(R2.id.titleview)
    DetailTitleView titleview;
    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;
    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;
    @BindView(R2.id.webview)
    CommonWebView webview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    private String maxTime = DateUtil.getStringToday();
    @BindView(R2.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R2.id.recy_list_reading)
    RecyclerView recyListReading;
    @BindView(R2.id.lin_related_reading)
    LinearLayout linRelatedReading;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.v)
    RelativeLayout reTitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.re_preday)
    RelativeLayout rePreDay;
    @BindView(R2.id.re_nextday)
    RelativeLayout reNextDay;
    @BindView(R2.id.re_right)
    RelativeLayout reRight;
    @BindView(R2.id.tv_theme)
    CommonThemeBreakLayout tv_theme;

    /**
     * Day from the "publishTime" extra; it is used for the by-day query only when no news id was
     * given, and it may be null.
     */
    private String currentDay;
    private String preId;
    private String nextId;
    /**
     * Starts as the "newsId" extra and is replaced by the loaded article's id on every successful
     * load, so sharing and the comment views always use the article on screen.
     */
    private String newsId;
    ShareRequest shareRequest;
    String content = "";
    /**
     * Last article returned by the presenter; it stays null until the first success, which is why
     * the progress and share callbacks check it.
     */
    AndroidNews detailNewBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before the init methods, because every one
        // of them uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_today_master);
        setTransparent(false);
        ButterKnife.bind(this);
        initTitle();
        initView();
        initWebView();
        initData();
        MobclickAgent.onEvent(this, "page_meiriyiwen");
    }

    private void initTitle() {
        currentDay = getIntent().getStringExtra("publishTime");
        newsId = getIntent().getStringExtra("newsId");
        // A status bar taller than 80 px shows the vBt1 spacer instead of vBt.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header bar scrolls the article back to the top.
                scrollView.scrollTo(0, 0);
            }
        });
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // An explicit news id takes priority; otherwise the article is looked up by day, and with
        // no publishTime extra currentDay is null for that query.
        if (!TextUtils.isEmpty(newsId)) {
            mPresent.queryAndroidNewsById(TAG_GET_DETAIL_NEW, newsId);
        } else {
            mPresent.queryTodayAskById(TAG_GET_DETAIL_NEW, currentDay);
        }
    }

    private void initWebView() {
        // Only a chrome client is supplied, so full-screen video and the progress-driven setup
        // below come from MyWebChromeClient.
        webview.setClientAndInterface(new IWebview() {
            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return new MyWebChromeClient();
            }

            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }

            @Override
            public String interfaceName() {
                return null;
            }
        });
        webview.onPageStarted(new OnPageStartedInterface() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on every page start, so each load installs a fresh scroll listener (the new
                // one replaces the old) and hooks image taps again.
                initScrollViewListener();
                webview.addImageClickListener();
            }
        });
    }


    /**
     * Chrome client that swaps the WebView for a full-screen video container and finishes the page
     * setup once loading completes.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            // Flips the requested orientation, for example portrait to landscape, before the video
            // view is shown.
            fullScreen();
            webview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            reTitle.setVisibility(View.GONE);
            // The video view supplied by the WebView is shown in flVideoContainer while the
            // article and header are hidden.
            flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            // Flips the orientation back and restores the article and header; removeAllViews drops
            // the video view, so the next onShowCustomView starts with an empty container.
            fullScreen();
            webview.setVisibility(View.VISIBLE);
            reTitle.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }

        CustomViewCallback mCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Work runs only at 100, when the article is fully loaded. Related reading, comments
            // and the bottom bar are set up here rather than in onRequestSuccess.
            if (newProgress == 100) {
                webview.setVisibility(View.VISIBLE);
                if (detailNewBean == null) return;
                List<AndroidNews> rltReads = detailNewBean.getRltReads();
                if (!CollectionsTool.isEmpty(rltReads)) {
                    for (AndroidNews as : rltReads) {
                        // Each related item is forced to display type 1 before it reaches the
                        // adapter.
                        as.setColContShowType(1);
                    }
                    fixRltReads(rltReads);
                } else {
                    linRelatedReading.setVisibility(View.GONE);
                }
                fixMessageView();
                fixBottomMessageView();
            }
        }
    }

    private void fullScreen() {
        // Switches to landscape when currently portrait, otherwise to portrait, so calling it
        // twice returns to the starting orientation.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    private void initScrollViewListener() {
        final View targetView = titleview;
        // The 500 ms delay plus scrollView.post let the freshly loaded page be measured; a WebView
        // height of 0 means nothing is laid out yet, and no listener is installed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        int messageHeight = messageview.getMeasuredHeight();
                        int webHeight = webview.getMeasuredHeight();
                        int titleHeight = targetView.getMeasuredHeight();
                        //webView加载了数据
                        if (webHeight != 0) {
                            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    // getLocalVisibleRect returns false once the article title
                                    // inside titleview is scrolled fully out of view; the compact
                                    // bar title tvTitle is then shown in its place.
                                    if (!titleview.getTitleView().getLocalVisibleRect(new Rect())) {
                                        //本地视窗剪裁矩形换回去，根据返回值设定节目头标题
                                        tvTitle.setVisibility(View.VISIBLE);
                                    } else {
                                        tvTitle.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }, 500);

    }


    private void initView() {
        refreshlayout.init();
        // Both pull-to-refresh and load-more are enabled, but onRefresh and onLoadmore pass them
        // to the comment list rather than reloading the article.
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        rePreDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous/next load another article by id through the same tag, so
                // onRequestSuccess rebuilds the whole screen; preId and nextId come from fixBtns.
                mPresent.queryAndroidNewsById(TAG_GET_DETAIL_NEW, preId);
            }
        });
        reNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresent.queryAndroidNewsById(TAG_GET_DETAIL_NEW, nextId);

            }
        });
        reRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewsTodayAskActivity.this, CalendarActivity.class));
            }
        });
    }

    private void scrollToTargetXY() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Waits 1.5 s so the refreshed comment list can lay out, then scrolls to just past
                // the article and related reading, e.g. 3000 + 400 + 50 = 3450 px.
                scrollView.smoothScrollTo(0, webview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight() + 50);
            }
        }, 1500);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape (entered for video) hides the status bar; portrait forces it back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (tag == TAG_GET_DETAIL_NEW) {
            if (data != null) {
                detailNewBean = (AndroidNews) data;
                // The publish timestamp is turned into a date string so it can be compared with
                // today's date.
                String publishDay = CalendarUtil.longString2YYMMDD2("" + detailNewBean.getPublishTime());
                String stringToday = DateUtil.getStringToday();
                // The notice appears only for a by-day query with no day given (the default
                // "today" case) that returned an article from an earlier day. It tells the user
                // today's Q&A is not out yet and the latest one is shown.
                if (!TextUtils.isEmpty(newsId)) {
                } else {
                    if (!publishDay.equals(stringToday)) {
                        if (TextUtils.isEmpty(currentDay)) {
                            ToastUtils.showMessageLong("今天的问答敬请期待，将显示最近一日问答");
                        }
                    }
                }
                newsId = "" + detailNewBean.getId();
                Logger.e("拿到的是==" + detailNewBean.getContent());
                tv_theme.setLables(detailNewBean.getThemes());
                tvTitle.setText(detailNewBean.getNewsTitle());
                // The compact bar title starts hidden; the scroll listener shows it once the main
                // title scrolls away.
                tvTitle.setVisibility(View.GONE);
                fixTitleView(detailNewBean);
                fixBtns();
                if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                    // The HTML is wrapped by WebViewSettingsUtil.getHtmlData and loaded with an
                    // empty base URL. Its progress callback then triggers the rest of the setup.
                    webview.loadDataWithBaseURL("",
                            WebViewSettingsUtil.getHtmlData(detailNewBean.getContent()), "text/html;charset=utf-8", "utf-8", "");
                } else {
                    // With empty content nothing is loaded, so the 100% progress setup for
                    // comments and related reading does not run from this call.
                    webview.setVisibility(View.GONE);
                }
            } else {
                // Null data means no article for the request: a short toast, then the activity
                // closes 500 ms later.
                ToastUtils.showMessageShort("暂无当日数据");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewsTodayAskActivity.this.finish();
                    }
                }, 500);
            }
        }
    }

    private void fixTitleView(AndroidNews detailNewBean) {
        BaseDetailTitleBean video = new BaseDetailTitleBean();
        video.title = detailNewBean.getNewsTitle();
        // showPublishTime is set only when non-empty; publishTime is always the raw value as a
        // string.
        if (!TextUtils.isEmpty(detailNewBean.getShowPublishTime()))
            video.showPublishTime = detailNewBean.getShowPublishTime();
        video.publishTime = detailNewBean.getPublishTime() + "";
        video.special = detailNewBean.getKeyWords();
        titleview.setData(video);
    }

    private void fixBtns() {
        preId = detailNewBean.getPreviousId();
        nextId = detailNewBean.getNextId();
        // Each day button is shown only when the article has a neighbour id. The calendar button
        // is hidden only when both are empty, and this method never makes it visible again.
        if (TextUtils.isEmpty(preId)) {
            rePreDay.setVisibility(View.GONE);
        } else rePreDay.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(nextId)) {
            reNextDay.setVisibility(View.GONE);
        } else reNextDay.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(preId) && TextUtils.isEmpty(nextId)) {
            reRight.setVisibility(View.GONE);
        }
    }

    private void fixMessageView() {
        messageview.setIdstr("" + newsId);
        messageview.setVisibility(View.VISIBLE);
    }

    private void fixBottomMessageView() {
        writemessageview.setIdstr("" + newsId);
        writemessageview.setShowCollect(true);
        writemessageview.setShowLy(true);
        writemessageview.setCollectionType("ARTICLE");
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int type) {
                // Type 2 opens the share dialog; type 3 refreshes comments and scrolls to them.
                if (type == 2) {
                    if (detailNewBean == null) return;
                    // Falls back to a generic "share article" text when the article has no
                    // description.
                    if (!TextUtils.isEmpty(detailNewBean.getNewsDesc())) {
                        content = detailNewBean.getNewsDesc();
                    } else {
                        content = "分享文章";
                    }
                    shareRequest = new ShareRequest();
                    if (!TextUtils.isEmpty(detailNewBean.getThumbPathSquare())) {
                        // An image is added only when a square thumbnail exists; otherwise the
                        // share goes out without one.
                        shareRequest.imgUrl(ToolBox.excuteShareImageThumb(ToolBox.getThumbPath(detailNewBean.getThumbPathSquare())));
                    }
                    shareRequest.link(WebUrlUtils.URL_DETAIL() + newsId).content(content)
                            .title(detailNewBean.getNewsTitle())
                            .customBtn(ExtraBtnType.WECHAT,
                                    ExtraBtnType.WECHAT_MOMENT,
                                    ExtraBtnType.QQ,
                                    ExtraBtnType.QZONE,
                                    ExtraBtnType.WEIBO,
                                    ExtraBtnType.INDEX_COPY
                            ).shareType(ShareType.TYPE_WEB)
                            .shareDialogClick(new ShareDialogClick() {
                                @Override
                                public void onShareViewClick(int index) {
                                    // Only the copy button is handled here; it copies the same
                                    // detail link that is being shared.
                                    if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                        //表示点的是复制
                                        copyUrl(WebUrlUtils.URL_DETAIL() + newsId);
                                    }
                                }
                            })
                            .excute(NewsTodayAskActivity.this);
                } else if (type == 3) {
                    messageview.refreshList();
                    scrollToTargetXY();
                }
            }
        });

        writemessageview.setOnLiuYanClickListener(new WriteMessageBottomView.OnLiuYanClickListener() {
            @Override
            public void click(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                WindowManager wm = (WindowManager) ContextUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
                                // Usable height is the display height minus 100 px (60 + 40); e.g.
                                // a 1920 px display gives 1820.
                                int height = wm.getDefaultDisplay().getHeight() - 60-40;
                                Logger.e("height高度====" + height);
                                int messageHeight = messageview.getMeasuredHeight();
                                Logger.e("留言高度====" + messageHeight);
                                // A comment list taller than the usable height is scrolled to its
                                // start: WebView + title + related-reading heights. A shorter list
                                // scrolls that far plus its own height, which brings the input
                                // area below it into view.
                                if (messageHeight > height) {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + titleview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight());
                                } else {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + titleview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight() + messageHeight);

                                }
                            }
                        });
                    }
                }, 500);

            }
        });

    }

    private void fixRltReads(List<AndroidNews> bzAppRltReads) {
        // Builds a new manager and adapter on each call, so reloading an article replaces the
        // related list rather than appending to it.
        linRelatedReading.setVisibility(View.VISIBLE);
        //相关阅读
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyListReading.setLayoutManager(layoutManager);
        NewsRltReadsAdapter recyclerAdapter = new NewsRltReadsAdapter(this);
        recyListReading.setAdapter(recyclerAdapter);
        recyclerAdapter.setData(bzAppRltReads);
    }


    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public DetailActivityPresenter bindPresent() {
        // Presenter whose callbacks arrive in onRequestStart and onRequestSuccess with the tag
        // passed in.
        return new DetailActivityPresenter(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayou) {
        refresh();
    }

    private void refresh() {
        // The refresh layout is passed to the comment view along with the event.
        messageview.onRefresh(refreshlayout);
    }

    private void loadMore() {
        messageview.onLoadmore(refreshlayout);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the bound field is still set.
        if (this.webview != null) {
            webview.destroy();
        }
        super.onDestroy();
        Logger.e("走了么onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
