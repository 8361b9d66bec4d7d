/*
 * Shows one article. onCreate reads the newsId and title extras, styles the title bar, gives
 * newsId to both comment views and sets up the WebView, then asks the presenter for the article.
 * The presenter answers through onRequestSuccess, which fills the header from the returned
 * DetailNewBean and loads its HTML content into the WebView. newsId is the state that the views
 * and the request share, so it is read before initView and initData run. The WebView is destroyed
 * in onDestroy.
 */
package com.ft.asks.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.bean.DetailNewBean;
import com.ft.asks.presenter.CiDiDetailPresent;
import com.ft.common.detail.bean.BaseDetailTitleBean;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.DetailTitleView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.utils.Logger;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;

public class BuddhologyCDetailActivity extends BaseSLActivity<CiDiDetailPresent> {

    @BindView(R2.id.titleview)
    DetailTitleView titleview;
    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;
    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;
    @BindView(R2.id.webview)
    CommonWebView webview;
    /**
     * Both values come from the launching intent and stay null when the extra is missing.
     */
    private String title;
    private String newsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_buddhology_cdetail);
        ButterKnife.bind(this);
        // Read first because initView and initData both use newsId.
        newsId = getIntent().getStringExtra("newsId");
        title = getIntent().getStringExtra("title");
        titleStyle()
                .defaultStyle()
                .title(title)
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setTransparent(true);
        // Views are wired before the request goes out, so the response always finds a prepared
        // header and WebView.
        initView();
        initWebView();
        initData();
    }

    private void initWebView() {
        // Every factory method here returns null, so this activity supplies no custom clients,
        // script interface or interface name of its own.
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
                // Runs at each page start, so image click handling is attached again for every
                // page, including the one loaded from onRequestSuccess.
                webview.addImageClickListener();
            }
        });
    }

    private void initData() {
        // The same TAG_GET_DETAIL_NEW field is checked in onRequestSuccess to recognise this
        // response.
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
    }

    private void initView() {
        fixMessageView();
        fixBottomMessageView();
    }

    @Override
    public CiDiDetailPresent bindPresent() {
        return new CiDiDetailPresent(this);
    }

    /**
     * onRequestSuccess compares this tag with ==, which matches only when the callback passes back
     * this same String object.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";

    @Override
    public void onRequestStart(String tag) {
    }
    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_GET_DETAIL_NEW == tag) {
            // A null payload leaves the header and the WebView empty.
            if (data != null) {
                DetailNewBean bean = (DetailNewBean) data;
                // The header is filled before the body is loaded.
                fixTitleView(bean);
                Logger.e("拿到的是=="+bean.getContent());
                // The body is wrapped by getHtmlData before loading, with a base URL so a '#' or '%'
                // in it stays text; UTF-8 decodes non-ASCII text correctly.
                webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(bean.getContent()),
                        "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Copies the title, publish-time display flag, publish time and keywords into a new
     * BaseDetailTitleBean and hands it to the header view.
     */
    private void fixTitleView(DetailNewBean bean) {
        BaseDetailTitleBean titleBean = new BaseDetailTitleBean();
        titleBean.title = bean.getNewsTitle();
        titleBean.showPublishTime = bean.getShowPublishTime();
        // An empty or null publish time is skipped, so the bean keeps its default publishTime.
        if (!TextUtils.isEmpty(bean.getPublishTime())) {
            titleBean.publishTime = bean.getPublishTime();
        }
        titleBean.special = bean.getKeyWords();
        titleview.setData(titleBean);
        titleview.setisForm("cidi");
    }

    private void fixMessageView() {
        // The message view gets the same newsId that the detail request uses.
        messageview.setIdstr(newsId);
    }

    private void fixBottomMessageView() {
        writemessageview.setIdstr(newsId);
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the view field was never bound.
        if (webview != null) {
            webview.destroy();
        }
    }
}
