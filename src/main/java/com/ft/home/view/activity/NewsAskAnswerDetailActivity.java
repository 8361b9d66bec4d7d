/*
 * Displays one question-and-answer article by id. onCreate builds the title bar and web view and
 * then asks the presenter for the detail; onRequestSuccess fills the header, the HTML body and an
 * optional related-reading list. A null result shows a short message and closes the screen after
 * half a second. When embedded video goes fullscreen, MyWebChromeClient moves the video view into
 * flVideoContainer, hides the page and the title bar, and flips the orientation through
 * fullScreen; onConfigurationChanged then sets or clears the window's fullscreen flags to match
 * the new orientation.
 */
package com.ft.home.view.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.bean.BaseDetailTitleBean;
import com.ft.common.detail.weight.DetailTitleView;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.common.weidght.TitleHelper;
import com.ft.common.weidght.commonview.adapter.NewsRltReadsAdapter;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.presenter.DetailActivityPresenter;

import java.util.List;

/**
 * @des 问答详情界面
 */

public class NewsAskAnswerDetailActivity extends BaseSLActivity<DetailActivityPresenter> {
    @BindView(R2.id.titleview)
    DetailTitleView titleview;
    private long newsId;
    /**
     * Tag sent with the detail request and checked again in onRequestSuccess.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    String content = "";
    @BindView(R2.id.webview)
    CommonWebView webview;
    /**
     * Kept so the title layout can be hidden and restored during fullscreen video and can receive
     * the scroll-to-top click.
     */
    TitleHelper titleHelper;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R2.id.recy_list_reading)
    RecyclerView recyListReading;
    @BindView(R2.id.lin_related_reading)
    LinearLayout linRelatedReading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_news_askanswer);
        ButterKnife.bind(this);
        initTitle();
        // If the extra is missing this is 0, and the request is still sent with that id.
        newsId = getIntent().getLongExtra("newsId", 0);
        initView();
        initWebView();
        // Sent last, after the title bar and web view are set up, because the response handler
        // uses both.
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);

    }

    private void initTitle() {
        titleHelper = titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.base_cffffff)
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_ic_dark_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .lineVisible(View.VISIBLE)
                .titleImageRes(R.drawable.common_ic_ptz_text);
        //点击，回到顶部
                titleHelper.getLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollView.scrollTo(0,0);
                    }
                });
    }

    private void initWebView() {
        // Provides only the chrome client; the fullscreen video handling in MyWebChromeClient
        // depends on that client being installed.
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
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                // Calls the web view's own image-click hook each time a page starts loading.
                webview.addImageClickListener();
            }
        });
    }

    /**
     * Moves the video's custom view into flVideoContainer and back out again. Show and hide each
     * call fullScreen, which toggles the orientation, so the two calls must stay paired: starting
     * in portrait, show requests landscape and hide returns to portrait.
     */
    public class MyWebChromeClient extends WebChromeClient {
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();

            /**
             * 其实这个和在外部放视频类似，就是讲video放到这个自定义view中
             * 这里view是就是video的整个界面，这里里面采用了帧布局，当然也可以是其他布局
             */

            webview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            titleHelper.getLayout().setVisibility(View.GONE);
            flVideoContainer.addView(view);

            this.mCallback = callback;

            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            fullScreen();

            webview.setVisibility(View.VISIBLE);
            titleHelper.getLayout().setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Emptying the container means the next onShowCustomView starts with only the new
            // video view inside it.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    private void fullScreen() {
        // Reads the current orientation and requests the other one: portrait becomes landscape,
        // and any other orientation becomes portrait.
        int current = getResources().getConfiguration().orientation;
        if (current == Configuration.ORIENTATION_PORTRAIT) {
            //转成横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //转成竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 添加图片点击事件
     */
    private void addImageClickListener() {
        webview.loadUrl("javascript:(function(){" +
                "var as = document.getElementsByTagName(\"a\");" +
                "if(as){" +
                "for(var i=0; i<as.length; i++){" +
                "if(as[i].target=='_blank'){" +
                "as[i].target='_self';" +
                "as[i].href='###';" +
                "}}}"+
                "var imgs = document.getElementsByTagName(\"img\");"
                +
                "for(var i=0,j=0;i<imgs.length;i++){"
                +
                "if(imgs[i].src && imgs[i].src.indexOf('http')==0){"
                +
                "imgs[i].pos = j;"
                +
                "j ++; "
                +
                "imgs[i].onclick=function(){" +
                "window.imagelistener.openImage(this.src,this.pos);" +
                "}}}}" +
                ")()");
    }

    private void initView() {
    }

    @Override
    public DetailActivityPresenter bindPresent() {
        return new DetailActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String TAG) {

    }

    /**
     * The most recent detail returned by the presenter; each successful response replaces it.
     */
    AndroidNews detailNewBean;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏切换时的处理  横竖屏切换的方法已自动执行完毕
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏切换
                // In landscape the force-not-fullscreen flag is cleared before fullscreen is
                // added, and in portrait the reverse happens, so after a switch only one of the
                // two flags is set.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏切换
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String TAG, Object data) {
        if (TAG == TAG_GET_DETAIL_NEW) {
            if (data != null) {
                detailNewBean = (AndroidNews) data;
                //记录阅读历史
                ToolBox.insertHistroy(newsId + "", detailNewBean.getThumbPath(), detailNewBean.getNewsTitle(), 1);
                Logger.e("拿到的是==" + detailNewBean.getContent());
                fixTitleView(detailNewBean);
                // An empty body hides the web view rather than loading a blank page. Non-empty
                // content is wrapped by getHtmlData and loaded with an empty base URL and UTF-8
                // encoding.
                if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                    webview.setVisibility(View.VISIBLE);
                    webview.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(detailNewBean.getContent()),
                            "text/html;charset=utf-8", "utf-8", "");
                } else {
                    webview.setVisibility(View.GONE);

                }
                // The related-reading section stays hidden unless the list has items, because only
                // fixRltReads makes it visible.
                if (!CollectionsTool.isEmpty(detailNewBean.getRltReads())) {
                    fixRltReads(detailNewBean.getRltReads());
                }

            } else {
                ToastUtils.showMessageShort("此内容已不存在");
                // The 500 ms delay gives the toast time to appear before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }

    }

    private void fixTitleView(AndroidNews detailNewBean) {
        BaseDetailTitleBean baseDetailTitleBean = new BaseDetailTitleBean();
        baseDetailTitleBean.title = detailNewBean.getNewsTitle();
        // showPublishTime is assigned only when it is non-empty, otherwise the bean keeps its own
        // default; publishTime is always assigned and turned into a string by concatenation.
        if (!TextUtils.isEmpty(detailNewBean.getShowPublishTime())) {
            baseDetailTitleBean.showPublishTime = detailNewBean.getShowPublishTime();
        }

        baseDetailTitleBean.publishTime = detailNewBean.getPublishTime() + "";
        baseDetailTitleBean.special = detailNewBean.getKeyWords();
        titleview.setData(baseDetailTitleBean);
    }

    /**
     * Each call makes the section visible and builds a new layout manager and adapter for the
     * given list.
     */
    private void fixRltReads(List<AndroidNews> rltReads) {
        linRelatedReading.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyListReading.setLayoutManager(linearLayoutManager);
        NewsRltReadsAdapter newsRltReadsAdapter = new NewsRltReadsAdapter(this);
        recyListReading.setAdapter(newsRltReadsAdapter);
        newsRltReadsAdapter.setData(rltReads);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy runs; the null check covers a web view
        // field that was never bound or has already been cleared.
        if (null != webview) {
            webview.destroy();
        }
        super.onDestroy();
    }

}
