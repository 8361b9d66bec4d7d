/*
 * Shows one daily article: the launching intent gives a news id or a publish day, the presenter is
 * asked for the article, and a successful reply fills the title view, the previous/next buttons
 * and a web view with the article HTML. When the web view reports full progress, MyWebChromeClient
 * builds the related-reading list and the message and bottom comment views, so those depend on a
 * page load having started. The previous/next buttons reload this same screen with ids taken from
 * the last loaded article. Each success overwrites newsId, so comments, sharing and copying follow
 * the shown article. Pull-to-refresh and load-more go to the message view, and full-screen video
 * swaps the web view for a container and flips the orientation.
 */
package com.ft.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import com.ft.common.weidght.commonview.adapter.NewsRltReadsAdapter;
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

public class NewsTodayMasterActivity extends BaseSLActivity<DetailActivityPresenter> implements OnRefreshLoadmoreListener {
    /**
     * Tag sent with every article request; onRequestSuccess acts only when the returned tag is
     * this same field.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    private String maxTime = DateUtil.getStringToday();
    /**
     * Last article received; null until the first successful reply. The progress hook and the
     * share click both return early while it is null.
     */
    AndroidNews detailNewBean;
    /**
     * Share text, set again on each share click from the article description or a fixed fallback.
     */
    String content = "";

    /**
     * Neighbour article ids, copied from the current article in fixBtns; an empty id hides the
     * matching button.
     */
    private String preId;
    private String nextId;

    /**
     * Chrome client installed by initWebView; besides video, it triggers the filling of the views
     * below the article.
     */
    public class MyWebChromeClient extends WebChromeClient {
        /**
         * Callback held from the last onShowCustomView call.
         */
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            // The video view goes into flVideoContainer while the web view and title bar are
            // hidden, so it is the only content shown; fullScreen then flips the orientation.
            fullScreen();
            webview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            reTitle.setVisibility(View.GONE);
            flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        /**
         * Only the 100 percent report acts: it hooks image clicks, shows the page and, once an
         * article is present, builds related reading and the message views for the current newsId.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                webview.addImageClickListener();
                webview.setVisibility(View.VISIBLE);

                if (detailNewBean == null) return;
                List<AndroidNews> rltReads = detailNewBean.getRltReads();
                if (!CollectionsTool.isEmpty(rltReads)) {
                    for (AndroidNews rn : rltReads) {
                        // Every related item is forced to show type 1 before it reaches the
                        // adapter.
                        rn.setColContShowType(1);
                    }
                    fixRltReads(rltReads);
                } else {
                    linRelatedReading.setVisibility(View.GONE);
                }
                fixMessageView();
                fixBottomMessageView();
            }
        }

        /**
         * Undoes onShowCustomView: calling fullScreen again flips the orientation back, the web
         * view and title bar return, and the video view is removed from the container.
         */
        public void onHideCustomView() {
            fullScreen();
            webview.setVisibility(View.VISIBLE);
            reTitle.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();

        }
    }

    // Toggles between portrait and landscape for full-screen video
    private void fullScreen() {
        // Any orientation other than portrait, including undefined, is switched to portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Built anew on each share click.
     */
    ShareRequest shareRequest;
    @BindView(R2.id.flVideoContainer)
    FrameLayout flVideoContainer;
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
    @BindView(R2.id.recy_list_reading)
    RecyclerView recyListReading;
    @BindView(R2.id.lin_related_reading)
    LinearLayout linRelatedReading;

    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Starts as the intent extra, then is replaced by the loaded article's id on each success; the
     * message views, share link and copy action all read it.
     */
    private String newsId;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.v)
    RelativeLayout reTitle;
    @BindView(R2.id.re_preday)
    RelativeLayout rePreDay;
    @BindView(R2.id.re_nextday)
    RelativeLayout reNextDay;
    @BindView(R2.id.re_right)
    RelativeLayout reRight;

    /**
     * Publish day from the intent; it is used to request by day when no news id was given, and a
     * non-empty value suppresses the fallback notice.
     */
    private String currentDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_today_master);
        this.setTransparent(false);
        // Binding must come before the init calls, since each of them touches bound views.
        ButterKnife.bind(this);
        // Order matters: initTitle reads the intent extras that initData uses, and initWebView
        // installs the chrome client before initData starts the request whose reply loads HTML.
        initTitle();
        initView();
        initWebView();
        initData();
        //事件统计
        MobclickAgent.onEvent(this, "page_jinrifayu");

    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy; the null check covers a view that was
        // never bound.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
        Logger.e("走了么onDestroy");
    }


    private void initTitle() {
        currentDay = getIntent().getStringExtra("publishTime");
        newsId = this.getIntent().getStringExtra("newsId");

        tvTitle.setText("今日法语");
        // The status bar height picks which spacer stays visible: above 80 (e.g. 96) vBt1 shows,
        // at 80 or below (e.g. 72) vBt shows.
        int statusBarHeight = ToolBox.getStatusBarHeight();
        if (statusBarHeight > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        // Tapping the title bar scrolls the page back to the top.
        reTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, 0);
            }
        });

        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsTodayMasterActivity.this.finish();
            }
        });
    }

    private void initData() {

        // An article id wins over a day: with newsId set the article is fetched by id, otherwise
        // by currentDay, which is null when the intent carries neither extra.
        if (!TextUtils.isEmpty(newsId)) {
            mPresent.queryAndroidNewsById(TAG_GET_DETAIL_NEW, newsId);
        } else {
            mPresent.queryTodayMasterById(TAG_GET_DETAIL_NEW, currentDay);
        }

    }

    private void initWebView() {
        // Only the chrome client is supplied; the other three hooks return null.
        webview.setClientAndInterface(new IWebview() {

            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }

            @Override
            public String interfaceName() {
                return null;
            }


            @Override
            public WebChromeClient initWebChromeClient() {
                return new MyWebChromeClient();
            }

        });
    }


    private void initView() {
        // init runs before the enable flags and the listener are set.
        refreshlayout.init();

        refreshlayout.setEnableLoadmore(true); //是否启用上拉加载功能
        refreshlayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // The activity itself is the listener; both gestures are passed on to messageview through
        // refresh and loadMore.
        refreshlayout.setOnRefreshLoadmoreListener(this);

        // Previous and next reload this screen with the neighbour id; fixBtns shows each button
        // only when its id is non-empty.
        rePreDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresent.queryAndroidNewsById(TAG_GET_DETAIL_NEW, preId);
            }
        });
        reNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresent.queryAndroidNewsById(TAG_GET_DETAIL_NEW, nextId);
            }
        });
        reRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsTodayMasterActivity.this.startActivity(new Intent(NewsTodayMasterActivity.this, CalendarActivity.class));
            }
        });

    }

    /**
     * After 1.5 seconds, smoothly scrolls past the web view and related reading plus 50, e.g.
     * heights 2000 and 300 give y = 2350, bringing the refreshed message list into view. Unlike
     * the comment-click path, the title view height is not added.
     */
    private void scrollToTargetXY() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, webview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight() + 50);

            }
        }, 1500);

    }


    @Override
    public DetailActivityPresenter bindPresent() {
        return new DetailActivityPresenter(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (tag == TAG_GET_DETAIL_NEW) {
            if (data != null) {
                detailNewBean = (AndroidNews) data;
                // The publish time becomes a date string and is compared with today's date string,
                // so both must come out in the same format for the match to hold.
                String publishDay = CalendarUtil.longString2YYMMDD2(detailNewBean.getPublishTime() + "");
                String stringToday = DateUtil.getStringToday();
                // The notice shows only when the screen was opened with neither extra (newsId and
                // currentDay both empty) and the returned article is dated on a day other than
                // today.
                if (TextUtils.isEmpty(newsId) && !publishDay.equals(stringToday) && TextUtils.isEmpty(currentDay)) {
                    ToastUtils.showMessageLong("今天的法语敬请期待，将显示最近一日法语");
                }

                // From here on newsId is the shown article's id, so later prev/next loads and the
                // message views follow it.
                newsId = detailNewBean.getId() + "";
                Logger.e("拿到的是==" + detailNewBean.getContent());
                fixTitleView(detailNewBean);
                fixBtns();
                // With empty content no page load starts, so the progress hook does not set up
                // related reading or message views for this article; the previous article's are
                // hidden and the bottom bar follows the new id.
                if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                    // Base and history URLs are empty; the content is wrapped by
                    // WebViewSettingsUtil.getHtmlData, and the progress hook then fills the rest
                    // of the page.
                    webview.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(detailNewBean.getContent()), "text/html;charset=utf-8", "utf-8", "");
                } else {
                    webview.setVisibility(View.GONE);
                    linRelatedReading.setVisibility(View.GONE);
                    messageview.setVisibility(View.GONE);
                    fixBottomMessageView();
                }
            } else {
                // A null result shows a short notice and closes the screen 500 ms later, giving
                // the notice time to appear.
                ToastUtils.showMessageShort("暂无当日数据");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewsTodayMasterActivity.this.finish();
                    }
                }, 500);

            }
        }
    }

    /**
     * Copies title, keywords and times into a new title bean; showPublishTime is set only when
     * non-empty, otherwise the bean keeps its own value, and publishTime is the raw value as a
     * string.
     */
    private void fixTitleView(AndroidNews dv) {
        BaseDetailTitleBean titleBean = new BaseDetailTitleBean();
        titleBean.title = dv.getNewsTitle();
        if (!TextUtils.isEmpty(dv.getShowPublishTime()))
            titleBean.showPublishTime = dv.getShowPublishTime();
        titleBean.publishTime = dv.getPublishTime() + "";
        titleBean.special = dv.getKeyWords();
        titleview.setData(titleBean);
    }

    /**
     * Reads detailNewBean, so it must run after that field is set for the new article.
     */
    private void fixBtns() {
        preId = detailNewBean.getPreviousId();
        nextId = detailNewBean.getNextId();

        if (TextUtils.isEmpty(preId))
            rePreDay.setVisibility(View.GONE);
        else
            rePreDay.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(nextId))
            reNextDay.setVisibility(View.GONE);
        else
            reNextDay.setVisibility(View.VISIBLE);
    }

    /**
     * Points the message list at the current newsId and shows it; the empty-content branch hides
     * it instead.
     */
    private void fixMessageView() {
        messageview.setIdstr(newsId + "");
        messageview.setVisibility(View.VISIBLE);
    }

    /**
     * Called after each load, from the progress hook or the empty-content branch, so the bar's id
     * and click handlers follow the current article.
     */
    private void fixBottomMessageView() {
        writemessageview.setIdstr(newsId + "");
        writemessageview.setShowCollect(true);
        writemessageview.setShowLy(true);
        writemessageview.setCollectionType("ARTICLE");
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int index) {
                // Index 2 opens sharing and index 3 refreshes the message list and scrolls to it;
                // other indexes do nothing here.
                if (index == 2) {
                    if (detailNewBean == null) return;
                    // The share text falls back to a fixed string when the article has no
                    // description.
                    if (!TextUtils.isEmpty(detailNewBean.getNewsDesc())){
                        content = detailNewBean.getNewsDesc();
                    }else {
                        content = "分享文章";
                    }

                    shareRequest = new ShareRequest();
                    // A square thumbnail, if present, becomes the share image after two ToolBox
                    // transforms; without one no image is set.
                    if (!TextUtils.isEmpty(detailNewBean.getThumbPathSquare())) {
                        shareRequest.imgUrl(ToolBox.excuteShareImageThumb(ToolBox.getThumbPath(detailNewBean.getThumbPathSquare())));
                    }
                    // The shared link is the detail URL with newsId appended; the copy button puts
                    // that same URL on the clipboard.
                    shareRequest.link(WebUrlUtils.URL_DETAIL() + newsId).content(content).title(detailNewBean.getNewsTitle())
                            .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY).shareType(ShareType.TYPE_WEB)
                            .shareDialogClick(new ShareDialogClick() {
                        @Override
                        public void onShareViewClick(int index) {
                            // Only the copy entry is handled in this callback.
                            if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                copyUrl(WebUrlUtils.URL_DETAIL() + newsId);
                            }
                        }
                    }).excute(NewsTodayMasterActivity.this);

                } else if (index == 3) {
                    messageview.refreshList();
                    scrollToTargetXY();
                }
            }
        });
        writemessageview.setOnLiuYanClickListener(new WriteMessageBottomView.OnLiuYanClickListener() {
            @Override
            public void click(View v) {

                // Waits 500 ms, then posts to the scroll view so the heights below are read after
                // layout.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                WindowManager wm = (WindowManager) ContextUtil.getContext()
                                        .getSystemService(Context.WINDOW_SERVICE);
                                // Usable height is the display height minus 100, e.g. 1920 gives
                                // 1820.
                                final int height = wm.getDefaultDisplay().getHeight() - 60 - 40;
                                Logger.e("height高度====" + height);
                                int measuredHeight = messageview.getMeasuredHeight();
                                Logger.e("留言高度====" + measuredHeight);
                                // A message view taller than that is scrolled to its top (web view
                                // + title + related reading); a shorter one is scrolled past its
                                // full height, e.g. 2000, 200, 300 and a 500 message view give y =
                                // 3000.
                                if (measuredHeight > height) {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + titleview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight());
                                } else {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + titleview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight() + measuredHeight);
                                }
                            }
                        });

                    }
                }, 500);

            }
        });
    }

    private void fixRltReads(List<AndroidNews> rltReads) {
        // Each call creates a fresh layout manager and adapter and shows the block.
        linRelatedReading.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyListReading.setLayoutManager(linearLayoutManager);
        NewsRltReadsAdapter adapter = new NewsRltReadsAdapter(this);
        recyListReading.setAdapter(adapter);
        adapter.setData(rltReads);
    }

    @Override
    public void onRequestStart(String tag) {

    }


    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }

    /**
     * Both gestures are handed to messageview together with the layout.
     */
    private void refresh() {
        messageview.onRefresh(refreshlayout);
    }

    private void loadMore() {
        messageview.onLoadmore(refreshlayout);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets the full-screen flag and portrait the force-not-full-screen flag, each
        // clearing the other first so both are never set together; other orientations leave the
        // flags as they are. Android calls this only for configuration changes the activity
        // declares it handles itself.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }
}
