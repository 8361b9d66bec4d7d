/*
 * Shows one news article found by search. onCreate reads the article id and extras from the
 * intent, sets up the title bar, the refresh layout and the web view, and then asks the presenter
 * for the article. onRequestSuccess fills in the titles, loads the article HTML into the web view
 * and lists related reads. When the page finishes loading and the article has arrived, the comment
 * views and the bottom action bar are set up. A scroll listener, installed after each page start,
 * records the furthest scroll as a reading percentage and toggles the toolbar title; onDestroy
 * reports that percentage, and full-screen web video swaps the web view for a container and flips
 * the screen orientation.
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
import com.ft.common.detail.weight.ChoicenessMessageView;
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
import com.umeng.socialize.utils.ContextUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pull-to-refresh and load-more gestures on the refresh layout arrive through this listener and
 * are passed on to the comment list view, not to the article request.
 */
public class JySearchResultDetailActivity extends BaseSLActivity<DetailActivityPresenter> implements OnRefreshLoadmoreListener {
    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;//留言页面
    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;//留言页面
    @BindView(R2.id.webview)
    CommonWebView webview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.flVideoContainer)
    FrameLayout flVideoContainer;//播放窗口
    @BindView(R2.id.v_bt)
    View vBt;// 标题栏距离
    @BindView(R2.id.v_bt1)
    View vBt1;// 标题栏距离
    @BindView(R2.id.tv_title)
    TextView tvTitle; //标题栏
    @BindView(R2.id.tv_detail_title)
    TextView tv_detail_title; //详情标题

    @BindView(R2.id.iv_title)
    ImageView ivTitle; //标题栏旁边图片
    @BindView(R2.id.re_back)
    RelativeLayout reBack; //返回
    @BindView(R2.id.v)
    RelativeLayout reTitle; //背景

    @BindView(R2.id.tv_resource)
    TextView tvResource;// 来源量

    @BindView(R2.id.recy_list_reading)
    RecyclerView recyListReading;
    @BindView(R2.id.lin_related_reading)
    LinearLayout linRelatedReading;//相关阅读

    /**
     * Tag passed to the presenter with the detail request and checked in onRequestSuccess, so
     * responses with any other tag are ignored.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    /**
     * Taken from the intent extra "id", and 0 when the extra is absent; also used as the comment
     * views' id string, in the share link, in the history entry and in the statistics event.
     */
    private long newsId;
    private String from;
    private String formNotification;
    private String isform;
    /**
     * Reading progress sent with the statistics event in onDestroy; it starts at "15%" and changes
     * only when the scroll listener sees a new furthest position.
     */
    private String percent = "15%";
    /**
     * Furthest vertical scroll offset seen so far; it starts at 0, so the first downward scroll
     * always counts.
     */
    private int maxScrollY;

    /**
     * Set only by a non-null detail response; until then it is null, which onProgressChanged, the
     * share click and onDestroy all check for.
     */
    AndroidNews detailNewBean;

    /**
     * Share text, rebuilt on every share click from the article description or a fixed fallback.
     */
    String content = "";
    ShareRequest shareRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_jysearch_result_detail);
        setTransparent(false);
        // Binding must follow setContentView so the views exist, and must come before initTitle,
        // initView and initWebView, which all touch bound fields.
        ButterKnife.bind(this);
        initTitle();

        // The id is read before the request below, which sends it to the presenter.
        newsId = getIntent().getLongExtra("id", 0);
        isform = getIntent().getStringExtra("isform");
        from = getIntent().getStringExtra("from");
        formNotification = getIntent().getStringExtra("formNotification");
        initView();
        // The chrome client is installed before the request goes out, so the load started by the
        // response already reports progress and custom views to it.
        initWebView();
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
    }

    private void initTitle() {
        // Exactly one of the two spacer views is shown: the first when the status bar is taller
        // than 80 px, the second otherwise.
        if (ToolBox.getStatusBarHeight()> 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title bar jumps the scroll view back to the top.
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

    private void initWebView() {
        // Only the chrome client is supplied; the web view client, the JavaScript interface and
        // its name are returned as null.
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
                // Runs at every page start, and each run installs a fresh scroll listener that
                // replaces the previous one.
                initScrollViewListener();
                webview.addImageClickListener();
            }
        });
    }

    public class MyWebChromeClient extends WebChromeClient {
        /**
         * Holds the callback passed with the most recent custom view.
         */
        CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            // Entering a custom (full-screen video) view flips the orientation, hides the web view
            // and the title bar, and puts the page's view into the video container.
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
            // fullScreen toggles, so calling it again here flips the orientation back;
            // removeAllViews empties the container so the next custom view is the only child.
            fullScreen();
            webview.setVisibility(View.VISIBLE);
            reTitle.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only a finished load continues. The web view is shown in any case, but the comment
            // views are set up only once the article has arrived.
            if (newProgress == 100) {
                webview.setVisibility(View.VISIBLE);
                if (detailNewBean == null)
                    return;
                fixMessageView();
                fixBottomMessageView();
            }
        }

    }

    /**
     * 切换屏幕方向
     */
    private void fullScreen() {
        // Toggles between orientations: portrait becomes landscape, and any other orientation
        // becomes portrait.
        if ( getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initView() {
        // Both gestures are enabled, and this activity receives them as the listener.
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * 延迟滚动到网页内容下方
     */
    private void scrollToTargetXY() {
        // The 1500 ms delay gives the web content time to lay out. The target sits 50 px below the
        // web view's measured height; a 3000 px web view scrolls to 3050.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, webview.getMeasuredHeight() + 50);
            }
        }, 1500);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape replaces the force-not-fullscreen flag with the fullscreen flag, and portrait
        // does the reverse; other orientations leave the window flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object item) {
        if (tag == TAG_GET_DETAIL_NEW) {
            if (item != null) {
                detailNewBean = (AndroidNews) item;
                // The article is recorded in history with its thumbnail and title before the views
                // are filled.
                ToolBox.insertHistroy(newsId + "", detailNewBean.getThumbPath(), detailNewBean.getNewsTitle(), 1);
                Logger.e("拿到的是==" + detailNewBean.getContent());
                tvTitle.setText(detailNewBean.getNewsTitle());
                tv_detail_title.setText(detailNewBean.getNewsTitle());
                tvResource.setText(detailNewBean.getSourceCode());
                if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                    // The content is wrapped by getHtmlData and loaded with an empty base URL;
                    // empty content hides the web view instead.
                    webview.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(detailNewBean.getContent()), "text/html;charset=utf-8", "utf-8", "");
                    // Opening with the formNotification extra scrolls past the article 1.5 s
                    // later.
                    if (!TextUtils.isEmpty(formNotification)) {
                        scrollToTargetXY();
                    }
                } else {
                    webview.setVisibility(View.GONE);
                }
                List<AndroidNews> reads = detailNewBean.getRltReads();
                if (!CollectionsTool.isEmpty(reads)) {
                    // Each related item is given show type 1 before it is handed to the adapter.
                    for (AndroidNews bean : reads) {
                        bean.setColContShowType(1);
                    }
                    fixRltReads(reads);
                }
            } else {
                ToastUtils.showMessageShort("此内容已不存在");
                // A null item means the article is missing: the toast appears first and the
                // activity closes 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }
    }

    /**
     * Each call makes the section visible and creates a new layout manager and adapter for the
     * list.
     */
    private void fixRltReads(List<AndroidNews> data) {
        linRelatedReading.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyListReading.setLayoutManager(linearLayoutManager);
        NewsRltReadsAdapter newsRltReadsAdapter = new NewsRltReadsAdapter(this);
        recyListReading.setAdapter(newsRltReadsAdapter);
        newsRltReadsAdapter.setData(data);
    }

    private void fixMessageView() {
        // The comment list is keyed by the article id as a string and shown only once the page has
        // finished loading.
        messageview.setIdstr(newsId + "");
        messageview.setVisibility(View.VISIBLE);
    }

    private void fixBottomMessageView() {
        writemessageview.setIdstr(newsId + "");
        writemessageview.setShowCollect(true);
        writemessageview.setShowLy(true);
        writemessageview.setCollectionType("ARTICLE");
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int type) {
                // Type 2 opens the share dialog, and type 3 reloads the comment list and scrolls
                // below the article; any other type does nothing here.
                if (type == 2) {
                    if (detailNewBean == null)
                        return;
                    // An empty description falls back to the fixed share text.
                    if (!TextUtils.isEmpty(detailNewBean.getNewsDesc())) {
                        content = detailNewBean.getNewsDesc();
                    } else {
                        content = "分享文章";
                    }
                    shareRequest = new ShareRequest();
                    // A share image is set only when the article has a square thumbnail.
                    if (!TextUtils.isEmpty(detailNewBean.getThumbPathSquare())) {
                        shareRequest.imgUrl(ToolBox.excuteShareImageThumb(ToolBox.getThumbPath(detailNewBean.getThumbPathSquare())));
                    }
                    // The link is URL_DETAIL() followed by the id, so id 42 gives the detail
                    // prefix plus "42"; the copy button copies this same link.
                    shareRequest
                            .link(WebUrlUtils.URL_DETAIL() + newsId)
                            .content(content)
                            .title(detailNewBean.getNewsTitle())
                            .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE,ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                            .shareType(ShareType.TYPE_WEB)
                            .shareDialogClick(new ShareDialogClick() {
                                @Override
                                public void onShareViewClick(int index) {
                                    // Only the copy button is handled here; the other buttons are
                                    // left to the share dialog.
                                    if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                        copyUrl(WebUrlUtils.URL_DETAIL() + newsId);
                                    }
                                }
                            })
                            .excute(JySearchResultDetailActivity.this);
                } else if (type == 3) {
                    messageview.refreshList();
                    scrollToTargetXY();
                }
            }
        });
        writemessageview.setOnLiuYanClickListener(new WriteMessageBottomView.OnLiuYanClickListener() {
            @Override
            public void click(View view) {
                // The 500 ms delay and the post let layout settle. Available height is screen
                // height minus 100 px; a comment view taller than that scrolls to its top (the end
                // of the web view), otherwise the view scrolls past it. With a 1920 px screen the
                // limit is 1820, so a 2000 px comment view stops at the web view's height.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                WindowManager wm = (WindowManager) ContextUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
                                int height = wm.getDefaultDisplay().getHeight() - 60 - 40;
                                Logger.e("height高度====" + height);
                                int webheght = messageview.getMeasuredHeight();
                                Logger.e("留言高度====" + webheght);
                                if (webheght > height) {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight());
                                } else {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + webheght);
                                }
                            }
                        });
                    }
                }, 500);

            }
        });
    }

    /**
     * @Description 监听vIew， 更新进度
     */
    private void initScrollViewListener() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Sizes are read 500 ms after the page starts, posted to the scroll view
                        // so that a layout pass has run.
                        int messageheight = messageview.getMeasuredHeight();
                        int webheight = webview.getMeasuredHeight();
                        int titleheight = tv_detail_title.getMeasuredHeight();
                        // A web view still measured as 0 gets no listener for this page start.
                        if (webheight != 0) {
                            // Scrollable article length is web height minus title height minus
                            // comment height; for example 3000 − 100 − 400 = 2500 px.
                            final int scroViewHight = webheight - titleheight - messageheight;
                            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    // Only scrolls past the furthest point reached change
                                    // percent, so scrolling back up never lowers it.
                                    if (scrollY > maxScrollY) {
                                        maxScrollY = scrollY;
                                        // Between 0 and the article length, progress is rounded to
                                        // a whole percent, so scrollY 1000 of 2500 gives "40%"; at
                                        // or past the length it is "100%". If the length is 0 or
                                        // less, any positive scroll gives 100%.
                                        if (scrollY > 0 && scrollY < scroViewHight) {
                                            // 计算阅读进度
                                            DecimalFormat df = new DecimalFormat();
                                            df.setMaximumFractionDigits(0);// 小数位保留0位
                                            df.setMinimumFractionDigits(0);
                                            percent = df.format(scrollY * 100.0 / scroViewHight) + "%";
                                        } else if (scrollY >= scroViewHight) {
                                            percent = "100%";
                                        }
                                    }
                                    // Runs on every scroll event: the toolbar title appears only
                                    // when no part of the detail title is visible on screen.
                                    Rect scrollBounds = new Rect();
                                    boolean isVisible = tv_detail_title.getLocalVisibleRect(scrollBounds);
                                    if (!isVisible) {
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

    private void copyUrl(String newsdetailinfo) {
        /**
         * 获取剪贴版
         */
        ToolBox.copy(JySearchResultDetailActivity.this, newsdetailinfo);
        // The confirmation toast appears after the link is placed on the clipboard.
        ToastUtils.showMessageShort("复制成功");
    }

    @Override
    public DetailActivityPresenter bindPresent() {
        // The presenter is created with this activity, and onCreate uses it as mPresent to request
        // the article.
        return new DetailActivityPresenter(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Loading more pages of comments is delegated to the comment view along with the layout,
        // so it can end the gesture.
        loadMore();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refreshing reloads comments only; the article itself is not requested again.
        refresh();
    }

    private void refresh() {
        messageview.onRefresh(refreshlayout);

    }

    private void loadMore() {
        messageview.onLoadmore(refreshlayout);
    }

    @Override
    protected void onDestroy() {
        // An event is reported only if the article loaded. Its detail value joins id, title and
        // percent, for example "42--Title--40%".
        if (detailNewBean != null) {
            Logger.e("走了哈2222");
            Map<String, String> map = new HashMap<>();
            map.put("newsId", newsId + "");
            map.put("newsTitle", detailNewBean.getNewsTitle());
            map.put("newsDetail", newsId + "--" + detailNewBean.getNewsTitle() + "--" + percent);
            UmengStatisticUtils.intoUMengStatistics(map, UmengStatisticUtils.P_COMMON_NEWS_DETAIL);
        }
        // The web view is destroyed before super.onDestroy, and only when it is still bound.
        if (webview != null)
            webview.destroy();
        super.onDestroy();
        Logger.e("走了么onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
