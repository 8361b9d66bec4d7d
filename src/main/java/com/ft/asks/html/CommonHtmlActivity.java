/*
 * Shows a web page inside the app under a custom title bar that has a back image and an optional
 * share image. onCreate reads the title, page URL and share fields from the launching Intent, then
 * initView fills the title bar, initWebView sets up the WebView and its clients, and initData
 * loads the page. The order matters because settings and clients must be in place before loadUrl
 * runs. The back key walks the WebView's own history first, and JavaScript alert and confirm calls
 * appear as native dialogs.
 */
package com.ft.asks.html;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;

/**
 * 公用（修改版）WebActivity
 */
public class CommonHtmlActivity extends BaseSLActivity {


    /**
     * ButterKnife.bind in onCreate fills these fields; vBt and vBt1 are only switched against each
     * other by status bar height.
     */
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    @BindView(R2.id.r_content)
    RelativeLayout rContent;
    @BindView(R2.id.rela_title)
    LinearLayout relaTitle;
    @BindView(R2.id.webview)
    WebView webview;

    /**
     * Every String field below comes from an Intent extra in onCreate and is null when that extra
     * is absent.
     */
    private String title;
    private String htmlUrl;
    private String shareUrl;
    private String content;//分享的内容
    private String shareTitle;//分享自定义标题
    private String isform;//不为空时隐藏分享按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_common_html);
        // Binding must come first, because the status bar check and all three init methods touch
        // the bound views.
        ButterKnife.bind(this);
        //设置沉浸方式
        setTransparent(false);
        // Exactly one of the two views is visible: a status bar height above 80 shows vBt1, and
        // any other height, including exactly 80, shows vBt.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        isform=getIntent().getStringExtra("isform");
        title = getIntent().getStringExtra("title");
        htmlUrl = getIntent().getStringExtra("htmlUrl");
        content = getIntent().getStringExtra("content");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareUrl = getIntent().getStringExtra("shareUrl");
        initView();
        initWebView();
        initData();//加载web网页
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is used, so the request callbacks below stay empty.
        return null;
    }

    @Override
    public void onRequestStart(String method) {

    }

    @Override
    public void onRequestSuccess(String method, Object result) {

    }

    /**
     * 加载web网页
     */
    private void initData() {

        Logger.e("htmlUrl===" + htmlUrl);
        Logger.e("shareUrl===" + shareUrl);

        // With a null or empty htmlUrl nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(htmlUrl)) {
            webview.loadUrl(htmlUrl);
        }
    }


    private void initView() {
        if (!TextUtils.isEmpty(isform)){
            imageShre.setVisibility(View.GONE);
        }
        // A null title still works here, since TextView shows null as empty text.
        tvTitle.setText(title);
    }

    private void initWebView() {
        //1.WebSetting的设置
        WebSettings settings = webview.getSettings();
        // Content is laid out in one column and zoomed out to fit the screen width on load, with
        // pinch and control zoom both off.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        //2.WebViewClient的设置
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.setWebViewClient(new MyWebViewClient());
        //3.请求焦点
        webview.requestFocus();
    }

    /**
     * Both ids route here; the back image finishes the activity at once and skips the WebView
     * history that onBackPressed walks.
     */
    @OnClick({R2.id.image_balck, R2.id.image_shre})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_balck) {
            finish();
        } else if (id == R.id.image_shre) {
            // The dialog offers six buttons, but this listener acts only on the copy index and
            // ignores any other. It copies shareUrl, not the loaded htmlUrl.
            new ShareRequest()
                    .link(shareUrl)
                    .content(content)
                    .title(shareTitle)
                    .customBtn(
                            ExtraBtnType.WECHAT,
                            ExtraBtnType.WECHAT_MOMENT,
                            ExtraBtnType.QQ,
                            ExtraBtnType.QZONE,
                            ExtraBtnType.WEIBO,
                            ExtraBtnType.INDEX_COPY)
                    .shareType(ShareType.TYPE_WEB)
                    .shareDialogClick(new ShareDialogClick() {
                        @Override
                        public void onShareViewClick(int index) {
                            if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                                copyUrl(shareUrl);
                            }
                        }
                    })
                    .excute(CommonHtmlActivity.this);
        }
    }

    /**
     * 复制功能
     */
    private void copyUrl(String content) {
        // Receives shareUrl from the share listener, not the content field, despite the parameter
        // name.
        ToolBox.copy(CommonHtmlActivity.this, content);
        ToastUtils.showMessageShort("复制成功");
    }

    @Override
    public void onBackPressed() {
        // Example: after a link is followed from the first page, one press goes back to the first
        // page and the next press closes the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView after the activity's own teardown, and skips the call when the field
        // is null.
        if (null != webview) {
            webview.destroy();
        }
    }

    // WebViewClient
    public class MyWebViewClient extends WebViewClient {

        /**
         * 返回false，点击网页里面的链接在当前的webview里加载，不跳到浏览器那边。
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.e("点击的链接是" + url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Sets JavaScript on again at the start and finish of each page load, the same value
            // initWebView already set.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }
    }

    // WebChromeClient
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true means the app shows the alert itself, so the page's script waits for
            // result.confirm. The dialog cannot be cancelled, so its only exit is the button that
            // confirms.
            new AlertDialog.Builder(view.getContext())
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.confirm();
                                }
                            })
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            // Confirm makes the page's confirm() return true and cancel makes it return false.
            // Turning off cancel ensures one of the two buttons always settles the result.
            new AlertDialog.Builder(view.getContext())
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.cancel();
                                }
                            })
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

    }


}
