/*
 * Shows one news article and the reader's activity around it. onCreate binds the views, reads the
 * intent extras, sets up the refresh layout and the web view, then asks the presenter for the
 * article by id. onRequestSuccess stores the result in detailNewBean, fills the header and loads
 * the HTML body. When the page reaches full progress, MyWebChromeClient builds the related-reading
 * and source lists, the featured-message view and the bottom toolbar. Every page start installs a
 * delayed scroll listener that records how far the reader got in percent, and onDestroy sends that
 * value with the article id to Umeng statistics.
 */
package com.ft.home.view.activity;

import android.content.Context;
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
import android.widget.ImageView;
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
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UmengStatisticUtils;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.common.weidght.commonview.adapter.NewsOriFromAdapter;
import com.ft.common.weidght.commonview.adapter.NewsRltReadsAdapter;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.presenter.DetailActivityPresenter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.utils.ContextUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pull-to-refresh and load-more events from the refresh layout arrive through the
 * OnRefreshLoadmoreListener methods and are passed on to the featured-message view, so paging
 * applies to the messages rather than to the article.
 */
public class NewsDetailActivity extends BaseSLActivity<DetailActivityPresenter> implements OnRefreshLoadmoreListener {

    @BindView(R.id.webview)
    CommonWebView webview;
    @BindView(R.id.writemessageview)
    WriteMessageBottomView writemessageview;

    @BindView(R.id.titleview)
    DetailTitleView titleview;

    @BindView(R.id.messageview)
    ChoicenessMessageView messageview;

    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    /**
     * Read from the "id" intent extra, which defaults to 0 when it is absent. The same value keys
     * the detail request, the history entry, both message views, the share link and the
     * statistics.
     */
    private long newsId;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;

    @BindView(R.id.recy_list_reading)
    RecyclerView recyListReading;

    @BindView(R.id.recy_ori)
    RecyclerView recy_ori;
    /**
     * Any non-empty value makes onRequestSuccess scroll down to the messages once the content
     * starts loading.
     */
    private String formNotification;

    @BindView(R.id.lin_related_reading)
    LinearLayout linRelatedReading;
    @BindView(R.id.lin_ori)
    LinearLayout lin_ori;
    @BindView(R.id.v_bt)
    View vBt;
    @BindView(R.id.v_bt1)
    View vBt1;

    @BindView(R.id.v)
    RelativeLayout reTitle;
    private String from;
    private String isform;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_theme)
    CommonThemeBreakLayout tvTheme;

    @BindView(R.id.re_back)
    RelativeLayout reBack;
    @BindView(R.id.iv_title)
    ImageView ivTitle;

    //分享的请求
    ShareRequest shareRequest;

    //分享显示的内容
    String content = "";

    /**
     * Request tag passed to queryAndroidDetailById and checked again in onRequestSuccess to
     * recognise the detail response.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";

    //当前滚动的最大值
    private String percent = "15%";

    //已滚动到的最远位置
    private int maxScrollY;

    /**
     * Stays null until a successful detail response arrives, so the progress callback, the share
     * button and onDestroy all check it before use.
     */
    AndroidNews detailNewBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_activity_detail);
        setTransparent(false);

        // Binding has to happen before initTitle and initView, because both of them touch the
        // bound views.
        ButterKnife.bind(this);

        initTitle();

        newsId = this.getIntent().getLongExtra("id", 0);

        isform = getIntent().getStringExtra("isform");

        from = getIntent().getStringExtra("from");

        //是否是从通知栏进入的
        formNotification = getIntent().getStringExtra("formNotification");


        // The views and the web view are set up before the request is sent, so the response
        // callbacks find them ready.
        initView();

        initWebView();

        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
    }

    private void initTitle() {
        // With a status bar taller than 80 px, the taller spacer vBt1 is shown in place of vBt.
        // For example, a height of 96 shows vBt1 and hides vBt.
        if (ToolBox.getStatusBarHeight()>80){
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        }else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        // Tapping the title bar jumps the scroll view back to the top of the article.
        reTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, 0);
            }
        });

        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
        // Only a chrome client is supplied here. It handles full-screen video and the work done
        // once the page has loaded.
        webview.setClientAndInterface(new IWebview() {
            @Override
            public WebChromeClient initWebChromeClient() {
                return new MyWebChromeClient();
            }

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
        });

        // A new scroll listener is scheduled on each page start. setOnScrollChangeListener
        // replaces the previous listener instead of adding a second one.
        webview.onPageStarted(new OnPageStartedInterface() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                //根据位于webview的底部的高度来滚动到相应位置
                initScrollViewListener();

            }
        });
    }


    /**
     * Each call flips between portrait and landscape. Showing and hiding video both call it, so
     * leaving a video restores the orientation the reader started with.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {

            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }

    private void initView() {

        // init() runs before the enable flags and the listener are set on the layout.
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

    }

    /**
     * 滚动到目标位置
     */
    private void scrollToTargetXY() {
        // The 1500 ms delay gives the web view and the lists time to be measured. The target is
        // the web view height plus the related-reading height plus 50. For example, 3000 + 400 +
        // 50 scrolls to 3450.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, webview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight() + 50);
            }
        }, 1500);
    }


    private void initScrollViewListener() {
        // After 500 ms, the work is posted to the scroll view so that it runs after a layout pass
        // and the measured heights are current.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        //底部精选留言的高度
                        int choicenessMessageHeight = messageview.getMeasuredHeight();
                        //新闻内容的高度
                        int webviewHeight = webview.getMeasuredHeight();
                        //图片加title的高度
                        int ivHeight = titleview.getMeasuredHeight();

                        final int scroViewHight;

                        // A zero web view height means the content has not been measured yet. In
                        // that case no listener is installed on this attempt.
                        if (webviewHeight != 0) {
                            // The readable span is the article height minus the header and the
                            // featured messages. For example, 4000 - 300 - 700 = 3000.
                            scroViewHight = webviewHeight  - ivHeight - choicenessMessageHeight;
                            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    // Only scrolls past the furthest point reached update percent,
                                    // so scrolling back up never lowers it.
                                    if (scrollY > maxScrollY) {
                                        maxScrollY = scrollY;

                                        // Example with a span of 3000: scrollY 1234 gives 41.13,
                                        // which is formatted as "41%". Any position at or past the
                                        // span gives "100%". Until the first scroll, percent keeps
                                        // its initial "15%".
                                        if (scrollY > 0 && scrollY < scroViewHight) {
                                            // With zero fraction digits the format rounds to a
                                            // whole number, and the "%" sign is added by hand.
                                            DecimalFormat df = new DecimalFormat();
                                            df.setMaximumFractionDigits(0);
                                            df.setMinimumFractionDigits(0);
                                            percent = df.format(scrollY * 100.0 / scroViewHight) + "%";
                                        } else if (scrollY >= scroViewHight) {
                                            percent = "100%";
                                        }
                                    }

                                    // getLocalVisibleRect returns false once the header title has
                                    // scrolled completely out of view. The compact title in the
                                    // bar is then shown in its place.
                                    if (!titleview.getTitleView().getLocalVisibleRect(new Rect())) {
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


    /**
     * The orientation change is handled in place. Landscape switches the window to full screen and
     * portrait switches it back, which matches the flips done by fullScreen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏（全屏）
            {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
        }
    }

    /**
     * Hosts the page's full-screen video in flVideoContainer and fills the page's extra sections
     * once loading completes.
     */
    public class MyWebChromeClient extends WebChromeClient {
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");

            // The orientation turns first, and then the web view and the title bar are hidden so
            // the video view can take over the screen.
            fullScreen();

            webview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);

            reTitle.setVisibility(View.GONE);
            flVideoContainer.addView(view);
            mCallback = callback;

            super.onShowCustomView(view, callback);
        }


        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView. It turns the orientation back, shows the article and the
            // title bar again, and empties the video container.
            fullScreen();

            webview.setVisibility(View.VISIBLE);
            reTitle.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();

            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The extra sections are built only at 100% progress, so they appear below content
            // that has already been laid out.
            if (newProgress == 100) {
                //给所有的图片都添加可预览点击事件
                webview.addImageClickListener();
                webview.setVisibility(View.VISIBLE);

                //数据为空就不要解析了
                if (detailNewBean == null) {
                    // The web view has already been made visible at this point, so an absent
                    // response only skips the lists and the message views.
                    return;
                }

                List<AndroidNews> rltReads = detailNewBean.getRltReads();
                if (!CollectionsTool.isEmpty(rltReads)) {
                    //这是相关阅读
                    for (AndroidNews news : rltReads) {
                        // Every related item is set to show type 1 before it is handed to the
                        // adapter.
                        news.setColContShowType(1);
                    }
                    fixRltReads(rltReads);
                }

                //数据来源详情
                List<AndroidNews> rltOriSources = detailNewBean.getRltOriSources();
                if (!CollectionsTool.isEmpty(rltOriSources)) {
                    fixOriFrom(rltOriSources);
                }


                //底部精选留言View
                fixMessageView();

                //底部的工具条
                fixBottomMessageView();

            }
        }
    }

    /**
     * Shows the featured messages for this article, passing the id to the view as a string.
     */
    private void fixMessageView() {
        messageview.setVisibility(View.VISIBLE);
        messageview.setIdstr(newsId + "");
    }

    /**
     * Configures the bottom bar for article collection and messages. Click position 2 opens
     * sharing, and position 3 refreshes the messages after a post and scrolls down to them.
     */
    private void fixBottomMessageView() {
        writemessageview.setIdstr(newsId + "");
        writemessageview.setShowCollect(true);
        writemessageview.setShowLy(true);
        writemessageview.setCollectionType("ARTICLE");
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int position) {
                if (position == 2) {
                    if (detailNewBean==null){
                        return;
                    }
                    // The share text is the article description when one exists, and a fixed
                    // default text otherwise.
                    if (! TextUtils.isEmpty(detailNewBean.getNewsDesc())){
                        content = detailNewBean.getNewsDesc();
                    }else {
                        content = "分享文章";
                    }
                    shareRequest = new ShareRequest();
                    // An image is attached to the share only when the article has a square
                    // thumbnail.
                    if (!TextUtils.isEmpty(detailNewBean.getThumbPathSquare())) {
                        shareRequest.imgUrl(ToolBox.excuteShareImageThumb(ToolBox.getThumbPath(detailNewBean.getThumbPathSquare())));
                    }
                    // The shared link is the detail URL base followed by the article id. The copy
                    // button in the dialog copies this same link.
                    shareRequest.link(WebUrlUtils.URL_DETAIL() + newsId)
                            .content(content)
                            .title(detailNewBean.getNewsTitle())
                            .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ,
                                    ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                            .shareType(ShareType.TYPE_WEB)
                            .shareDialogClick(new ShareDialogClick() {
                                @Override
                                public void onShareViewClick(int i) {
                                    if (i == ExtraBtnType.INDEX_COPY.getIndex()) {
                                        copyUrl(WebUrlUtils.URL_DETAIL() + newsId);
                                    }
                                }
                            })
                            .excute(NewsDetailActivity.this);

                } else if (position == 3) {
                    //刷新留言列表
                    messageview.refreshList();
                    //发表后要滚动到底部的精选留言那里


                    scrollToTargetXY();

                }
            }
        });
        // Tapping the message entry waits 500 ms and then posts to the scroll view, so the heights
        // it reads are already measured.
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

                                // Usable height is the screen height minus 100 px. For example, a
                                // 1920 px screen gives 1820.
                                int height = wm.getDefaultDisplay().getHeight() - 60 - 40;
                                Logger.e("height高度====" + height);
                                //留言的高度
                                int choicenessMessageHeight = messageview.getMeasuredHeight();
                                Logger.e("留言高度====" + choicenessMessageHeight);
                                // If the message list is taller than the usable height, the view
                                // scrolls to the top of the list. This offset is the web view,
                                // header and related-reading heights added together. Otherwise the
                                // view scrolls past the list by also adding its height. For
                                // example, a 2000 px list on a 1820 px screen lands at its top.
                                if (choicenessMessageHeight > height) {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + titleview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight());
                                } else {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + titleview.getMeasuredHeight() + linRelatedReading.getMeasuredHeight() + choicenessMessageHeight);
                                }
                            }
                        });

                    }
                }, 500);

            }
        });
    }

    /**
     * Shows the related-reading section with a vertical list. Each call creates a fresh adapter
     * filled with the given items.
     */
    private void fixRltReads(List<AndroidNews> list) {
        linRelatedReading.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(NewsDetailActivity.this);
        recyListReading.setLayoutManager(layoutManager);
        NewsRltReadsAdapter readsAdapter = new NewsRltReadsAdapter(NewsDetailActivity.this);

        recyListReading.setAdapter(readsAdapter);
        readsAdapter.setData(list);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Shows the source section in the same way, with its own adapter.
     */
    private void fixOriFrom(List<AndroidNews> list) {
        lin_ori.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(NewsDetailActivity.this);
        recy_ori.setLayoutManager(layoutManager);
        NewsOriFromAdapter adapter = new NewsOriFromAdapter(NewsDetailActivity.this);
        recy_ori.setAdapter(adapter);
        adapter.setData(list);
    }

    /**
     * Creates the presenter bound to this activity, which handles the detail request.
     */
    @Override
    public DetailActivityPresenter bindPresent() {
        return new DetailActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * A non-null result fills the page. A null result means the article no longer exists, so a
     * notice is shown and the activity closes after 500 ms.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        //详情数据请求成功
        if (tag == TAG_GET_DETAIL_NEW) {
            if (data != null) {
                detailNewBean = ((AndroidNews) data);

                // Records the article in the reading history with type 1, using the id as a
                // string.
                ToolBox.insertHistroy(newsId + "", detailNewBean.getThumbPath(), detailNewBean.getNewsTitle(), 1);

                Logger.e("拿到的是==" + detailNewBean.getContent());
                //将title填充进来
                tvTitle.setText(detailNewBean.getNewsTitle());
                tvTheme.setLables(detailNewBean.getThemes());

                fixTitleView(detailNewBean);
                //新闻内容
                if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                    // The body is wrapped by getHtmlData and loaded with an empty base URL as
                    // UTF-8 HTML. When the content is empty, the web view is hidden instead.
                    webview.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(detailNewBean.getContent()), "text/html;charset=utf-8", "utf-8", "");

                    //如果是从通知栏进入的，那么就滚动到底部的精选留言那里

                    if (!TextUtils.isEmpty(formNotification)) {
                        // The scroll for readers arriving from a notification starts here, and its
                        // 1500 ms delay lets the content lay out first.
                        scrollToTargetXY();
                    }
                } else {
                    webview.setVisibility(View.GONE);
                }


            } else {
                ToastUtils.showMessageShort("此内容已不存在");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewsDetailActivity.this.finish();
                    }
                }, 500);

            }
        }
    }

    /**
     * Fills the header with the title, the keywords and the publish time. The display time is
     * copied only when it is non-empty, and the raw publish time is converted to text.
     */
    private void fixTitleView(AndroidNews bean) {
        BaseDetailTitleBean detailTitleBean = new BaseDetailTitleBean();
        detailTitleBean.title = bean.getNewsTitle();

        if (!TextUtils.isEmpty(bean.getShowPublishTime())) {
            detailTitleBean.showPublishTime = bean.getShowPublishTime();
        }

        detailTitleBean.publishTime = bean.getPublishTime() + "";

        detailTitleBean.special = bean.getKeyWords();

        titleview.setData(detailTitleBean);

    }

    /**
     * Load-more and refresh both pass the refresh layout to the message view, which pages the
     * messages.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    private void refresh() {
        this.messageview.onRefresh(this.refreshlayout);
    }

    private void loadMore() {
        this.messageview.onLoadmore(this.refreshlayout);
    }

    /**
     * Copies the link to the clipboard and confirms with a short toast.
     */
    private void copyUrl(String url) {
        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }


    /**
     * Reading statistics are sent only if the article was loaded. The detail field joins the id,
     * the title and the furthest percent, for example "42--Title--40%".
     */
    @Override
    protected void onDestroy() {

        if (detailNewBean != null) {
            Logger.e("走了吧2222");
            //添加阅读过的stat
            Map<String, String> params = new HashMap<>();
            params.put("newsId", newsId + "");
            params.put("newsTitle", detailNewBean.getNewsTitle());
            params.put("newsDetail", newsId + "--" + detailNewBean.getNewsTitle() + "--" + percent);
            UmengStatisticUtils.intoUMengStatistics(params, UmengStatisticUtils.P_COMMON_NEWS_DETAIL);
        }


        // The web view is destroyed before super.onDestroy runs.
        if (webview != null) {
            webview.destroy();
        }

        super.onDestroy();
        Logger.e("走了么onDestroy");
    }

}
