/*
 * Shows a web page in a WebView with a native title bar, a back/forward bottom bar and a tool
 * menu, and lets the page drive them through the bridge object JavaScriptInterface. onCreate reads
 * the launch extras (url, title, shareUrl, content, showShare). initWebView then loads the page
 * and wires the load, navigation and scroll hooks whose flags decide when the bottom bar shows.
 * Most bridge methods hand their view work to one-shot Handlers on the main looper, and the screen
 * answers the page by loading javascript: URLs. Picker, upload, login and video results come back
 * through onActivityResult and the upload callbacks, which report to the page with startUpload and
 * finishUpload calls.
 */
package com.ft.common.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.APPConfig;
import com.ft.common.api.CommonApiService;
import com.ft.common.bean.WebviewUploadBean;
import com.ft.common.bean.WebviewUploadResult;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.InterceptorHelper;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.GlideEngine;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.ServiceRequestGetUrlCallBack;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.slcommon.R;
import com.ft.video.tp.TpManager;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.text.StringEscapeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonWebViewActivity extends BaseSLActivity {
    @BindView(2131427644)
    ImageView ivBack;
    @BindView(2131428209)
    TextView tvTitle;
    @BindView(2131428187)
    TextView tvRight;
    @BindView(2131427655)
    ImageView ivFinish;
    @BindView(2131427605)
    ImageView imageShre;
    @BindView(2131427850)
    RelativeLayout rContent;
    @BindView(2131427661)
    ImageView iv_left;

    @BindView(2131427671)
    ImageView iv_right;
    @BindView(2131427864)
    RelativeLayout re_left;
    @BindView(2131427871)
    RelativeLayout   re_right;
    @BindView(2131427707)
    LinearLayout linBottom;

    @BindView(2131427565)
    FrameLayout flVideoContainer;

    @BindView(2131427905)
    LinearLayout relaTitle;

    @BindView(R.id.vBt)
    View vBt;
    @BindView(R.id.vBt1)
    View vBt1;

    @BindView(R.id.rl_whole)
    RelativeLayout rl_whole;

    @BindView(2131428288)
    CommonWebView webview;
    /**
     * Counts taps on the title bar. It is reset to 0 on the sixth tap, so every sixth tap copies
     * the link again.
     */
    private int clickNum;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Buttons the page registers through addToolButton; removeToolButton and clearToolButtons edit
     * this same list. showToolDialog shows it next to the three fixed entries from initCustomBtns.
     */
    private List<WebShareBean> shareBtns = new ArrayList<>();

    String url;
    String title;
    String shareUrl;
    private String content;
    String shareTitle;
    /**
     * Sent as the "custom" form part with every uploaded file. It is taken from the latest
     * showUploadWin request and stays empty until one arrives.
     */
    private String uploadCustom = "";
    ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Becomes true on the first navigation reported by shouldOverrideUrlLoading and is never
     * reset, so the bottom bar can only appear after the page has navigated at least once.
     */
    private boolean shouldOverrideUrlLoading;
    /**
     * Set by the first scroll in either direction; onPageFinished shows the bottom bar only when
     * this and showNavBar are both true.
     */
    private boolean hasScrolled;
    /**
     * Written by setNavbarVisible; any argument other than exactly "true" clears it.
     */
    private boolean showNavBar;
    private boolean showShare;
    /**
     * Keeps upload to one file in flight. Both response callbacks clear it before they start the
     * next index.
     */
    private boolean isUploading;
    /**
     * Settings parsed from the page's showUploadWin JSON. onActivityResult checks it for null, and
     * upload reads its upload URL and custom value, so it must be set before a picker result is
     * handled.
     */
    private WebviewUploadBean uploadBean;
    /**
     * Set by dealBack so that the next finished page load calls backtrackCallback in the page
     * once; onPageFinished then clears it.
     */
    private boolean isGoBack;
    /**
     * Payload from the second argument of showCustomButton, sent back through appCustomBtnHandler
     * when the right-hand text button is tapped. A later call with only one argument keeps the
     * earlier payload.
     */
    private String stringFromHtmlIntenface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web_view);
        ButterKnife.bind(this);

        setTransparent(false);

        // Picks one of two top spacer views by status bar height: above 80 the vBt1 spacer shows
        // and vBt is removed, otherwise the reverse.
        if(ToolBox.getStatusBarHeight() > 80){
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        }else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

        url = getIntent().getStringExtra("url");
        Logger.e("url=="+url);
        title = getIntent().getStringExtra("title");
        shareUrl = getIntent().getStringExtra("shareUrl");
        content = getIntent().getStringExtra("content");
        showShare = getIntent().getBooleanExtra("showShare",false);
        if(showShare){
            imageShre.setVisibility(View.VISIBLE);
        }
        // The launch title is rendered through Html.fromHtml, so markup in it is displayed as
        // formatting rather than as text.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(Html.fromHtml(title));

        relaTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden gesture: on the sixth tap the current url is copied with the stored
                // access token appended, using & when the url already has a query and ? otherwise.
                // For "page?a=1" and token t the copy is "page?a=1&token=t"; without a token the
                // url is copied unchanged.
                clickNum++;
                if(clickNum == 6){
                    String str = url;
                    String token = SharedPreferenceUtil.getString("access_token");
                    if(!TextUtils.isEmpty(token)){
                        str += (str.contains("?")?"&":"?")+"token="+token;
                    }
                    ToolBox.copy(CommonWebViewActivity.this,str);

                    clickNum = 0;
                }
            }
        });

        initView();
        // initWebView depends on url having been read from the intent above, because it returns
        // early when url is empty.
        initWebView();

        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // Focus is requested on press and release; returning false leaves the touch itself
                // to the WebView, so scrolling and clicks work as usual.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    if (!view.hasFocus()) {
                        view.requestFocus();
                    }
                }
                return false;
            }
        });
    }

    private void initView() {
        // Registers the keyboard-height listener; onDestroy removes this same instance.
        rl_whole.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }


    private void initWebView() {
        // Hands CommonWebView the chrome client, the bridge object and its page-side name "ptz";
        // no WebViewClient is supplied here.
        webview.setClientAndInterface(new IWebview() {

            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return new MyWebViewChromeClient();
            }

            @Override
            public IWebInterface initIWebInterface() {
                return new JavaScriptInterface();
            }

            @Override
            public String interfaceName() {
                return "ptz";
            }
        });

        webview.onPageFinished(new OnPageFinishedInterface() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After every load the final url is remembered, because refresh, copy, share,
                // openByChromeDefault and the debug tap gesture all use it. The bottom bar shows
                // only when the page has navigated, has been scrolled and has enabled the bar;
                // otherwise it hides.
                CommonWebViewActivity.this.url = url;
                if(shouldOverrideUrlLoading){
                    if(hasScrolled && showNavBar){
                        linBottom.setVisibility(View.VISIBLE);
                        refreshBtns();
                    }else {
                        linBottom.setVisibility(View.GONE);
                    }
                }else {
                    linBottom.setVisibility(View.GONE);
                }

                // A pending back navigation from dealBack is reported to the page here, once its
                // target page has finished loading.
                if(isGoBack ){
                    webview.loadUrl("javascript:backtrackCallback()");

                    isGoBack = false;
                }


            }
        });
        webview.shouldOverrideUrlLoading(new ShouldOverrideUrlLoadingInterface() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only records that a navigation happened; returning false lets the WebView load
                // the url itself.
                shouldOverrideUrlLoading = true;
                return false;
            }
        });
        String token = SharedPreferenceUtil.getString("access_token");
        // With no url nothing is loaded, and the share icon and scroll listener below are never
        // set.
        if (TextUtils.isEmpty(url)) return;
        // The token cookie is set before loadUrl so the first request can carry it, and only when
        // a token exists and the url is one of the app's own hosts.
        if (!TextUtils.isEmpty(token) && APPConfig.isOwnHost(url))
            ToolBox.setCookie(token, url);
        webview.loadUrl(url);
        imageShre.setVisibility(View.VISIBLE);

        // Scrolling up hides the bottom bar and scrolling down shows it again when the page allows
        // it. Both directions refresh the arrow icons so they match the current history.
        webview.setScrollListener(new BaseWebView.ScrollListener() {
            @Override
            public void scrollUp() {
                hasScrolled = true;

                refreshBtns();
                if(shouldOverrideUrlLoading){
                    linBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void scrollDown() {
                hasScrolled = true;
                refreshBtns();
                if(shouldOverrideUrlLoading && showNavBar){
                    linBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void refreshBtns() {
        // A dark arrow marks a direction the history can move in, and a light one a direction it
        // cannot.
        if(webview.canGoBack() ){
            iv_left.setImageResource(R.drawable.common_ic_webback_dark);
        }else {
            iv_left.setImageResource(R.drawable.common_ic_webback_light);
        }
        if(webview.canGoForward() ){
            iv_right.setImageResource(R.drawable.common_ic_webnext_dark);
        }else {
            iv_right.setImageResource(R.drawable.common_ic_webnext_light);
        }
    }

    /**
     * Replaces the page's alert and confirm with native dialogs, hides the progress bar at 100
     * percent, and moves full-screen video into flVideoContainer.
     */
    public class MyWebViewChromeClient extends WebChromeClient {

        CustomViewCallback mCallback;

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {

            // The dialog cannot be cancelled, so the page's alert stays blocked until the button
            // confirms the JsResult. Returning true keeps the WebView from showing its own dialog
            // as well.
            new AlertDialog.Builder(view.getContext()).setTitle("")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            result.confirm();
                        }
                    }).setCancelable(false)
                    .create().show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
            // The confirm and cancel buttons answer the JsResult, which the page sees as true and
            // false. Because the dialog cannot be dismissed, one of the two always runs.
            new AlertDialog.Builder(view.getContext()).setTitle("")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            result.cancel();
                        }
                    })
                    .setCancelable(false)
                    .create().show();

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // At 100 the bar hides. Smaller values only update it while it is visible, so a bar
            // hidden by setProgressVisible stays hidden.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setProgress(newProgress);
                }
            }
        }

        //播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //切横屏
            fullScreen();
            // The web view is hidden and the player view supplied by the page is placed in
            // flVideoContainer. The fullScreen call just before flips the orientation, and the
            // callback is kept in mCallback.
            webview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            //切竖屏
            fullScreen();
            // Restores the web view and empties the container. fullScreen toggles, so the call
            // above turns the orientation back to what it was before the video.
            webview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();

            super.onHideCustomView();
        }
    }

    /**
     * Walks backwards from currentItem over history entries whose url contains BACKFORWARD_IGNORE
     * and returns the first entry without it. The entry at index 0 is returned even if marked.
     * With history A, B(marked), C, getBackUrl(list, B, 1) steps to A at index 0 and returns A.
     */
    protected WebHistoryItem getBackUrl(WebBackForwardList webBackForwardList, WebHistoryItem currentItem, int currentIndex) {
        WebHistoryItem historyItem = null;
        // 到达首页
        if (currentIndex <= 0) {
            return currentItem;
        }

        String currentUrl = currentItem.getUrl();
        // indexOf > 0 needs the marker after the first character, so a url that starts with the
        // marker counts as unmarked.
        if (currentUrl.indexOf("BACKFORWARD_IGNORE") > 0) {
            historyItem = webBackForwardList.getItemAtIndex(currentIndex - 1);
            return getBackUrl(webBackForwardList,historyItem,currentIndex - 1);
        } else {
            historyItem = currentItem;

        }
        return historyItem;
    }

    /**
     * Back navigation that skips marked entries. When the entry just before the current one is
     * marked, getBackUrl finds the nearest unmarked entry and it is loaded directly; otherwise a
     * plain goBack is used. Callers check canGoBack first.
     */
    private void dealBack() {
        boolean backNormal = false;
        WebBackForwardList mWebBackForwardList = webview.copyBackForwardList();
        int indx = mWebBackForwardList.getCurrentIndex();
        Logger.e("goback-----indx===" + indx);
        if (indx > 0) {
            WebHistoryItem currentItem = mWebBackForwardList.getItemAtIndex(indx - 1);
            String currentUrl = currentItem.getUrl();
            if (currentUrl.indexOf("BACKFORWARD_IGNORE") > 0) {
                backNormal = true;
                WebHistoryItem backItem = getBackUrl(mWebBackForwardList,currentItem,indx - 1);
                webview.loadUrl(backItem.getUrl());
            }
        }
        Logger.e("goback-----ba===" + backNormal);
        if (!backNormal) {
            webview.goBack();
        }
        // Set after either kind of back step; onPageFinished reads it when the target page
        // finishes and then calls backtrackCallback.
        isGoBack = true;

    }


    @OnClick({2131427655, 2131427605, 2131427864, 2131427871, 2131427644})
    public void onViewClicked(View view) {
        // The clicked view's id is compared against the R.id constants. re_left and re_right do
        // nothing when the history cannot move in that direction.
        int id = view.getId();
        if (id == R.id.iv_finish) {
            finish();
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.image_shre) {
            showToolDialog();
        } else if (id == R.id.re_left) {
            if(webview.canGoBack()){
                dealBack();
            }
        } else if (id == R.id.re_right) {
            if(webview.canGoForward()){
                webview.goForward();
            }
        }
    }

    /**
     * On Lollipop and later the translucent bar flags are cleared, content lays out behind the
     * status bar, and the navigation bar takes the given color. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse. The action bar, if any, is hidden on
     * every version.
     */
    private void hideBottomBar(String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setNavigationBarColor(Color.parseColor(color));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }


    @Override
    public void onBackPressed() {
        // Hardware back and the title back icon both go through dealBack while history remains,
        // and close the screen only at the first entry.
        if (webview.canGoBack()) {
            dealBack();
        } else {
            finish();
        }
    }

    /**
     * Reloads the current url on the main looper, since it is reached from the bridge thread and
     * from the login result. Own-host urls get the token appended as a query parameter. Nothing
     * happens when url is empty.
     */
    private void refreshWebView() {
        if (!TextUtils.isEmpty(url)) {
            Handler handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    String token = SharedPreferenceUtil.getString("access_token");
                    // the token goes only to the app's own pages; another site is reloaded without it
                    webview.loadUrl(APPConfig.isOwnHost(url) ? url+(url.contains("?")?"&":"?")+"token="+token : url);
                }
            };
            handler.sendEmptyMessage(0);

        }
    }

    /////////////////////////////////////////////////////////////////////////
    //////////////////////////////支持旋转键盘不遮挡 ////////////////////////////////
    private int lastHeight;
    /**
     * lastHeight holds the last keyboard height sent to the page, so layout passes that leave the
     * height unchanged send nothing.
     */
    private int realKeyboardHeight;
    /**
     * Keyboard height is the root view height minus the visible window frame, less the status bar
     * height, converted with ToolBox.px2dp. Example: root 2000 px, visible frame 1100 px and
     * status bar 60 px give 840 px before conversion. A converted value above 100 goes to
     * onWebviewKeyboardUp and any other to onWebviewKeyboardDown, each only when it differs from
     * lastHeight.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private int statusBarHeight;

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rl_whole.getWindowVisibleDisplayFrame(r);
            int heightDiff = relaTitle.getRootView().getHeight() - (r.bottom - r.top);
            if (heightDiff > 100) {
                statusBarHeight = 0;
            }

            Class<?> localClass;
            try {
                // The status bar height is read from the platform's internal dimension resource by
                // reflection on each layout pass. If the lookup throws, the exception is printed
                // and the previous statusBarHeight value is used.
                localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                int statusBarHeightId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                statusBarHeight = CommonWebViewActivity.this.getResources().getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int realHeight = heightDiff - statusBarHeight;
            realKeyboardHeight = ToolBox.px2dp(CommonWebViewActivity.this, realHeight);
            if (realKeyboardHeight == lastHeight) {
                return;
            }

            lastHeight = realKeyboardHeight;

            if (realKeyboardHeight > 100) {
                webview.loadUrl("javascript:onWebviewKeyboardUp(\"" + realKeyboardHeight + "\")");
            } else {
                webview.loadUrl("javascript:onWebviewKeyboardDown(\"" + realKeyboardHeight + "\")");
            }
        }
    };


    @Override
    protected void onDestroy() {
        // The WebView is destroyed first; the listener removed next is the same instance initView
        // added.
        if (webview != null) {
            webview.destroy();
        }
        rl_whole.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroy();

    }


    /////////////////////////////////////////////////////////////////////////
    //////////////////////////////分享 ////////////////////////////////
    private String fixImageUrl(String url) {
        // Null or empty gives "", and absolute http or https urls pass through unchanged. Anything
        // else is prefixed with the HOST_RES preference, so "img/a.png" becomes that stored value
        // followed by "img/a.png".
        if (TextUtils.isEmpty(url)) return "";
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return url;
        } else {
            return SharedPreferenceUtil.getString("HOST_RES") + url;
        }
    }


    private void showShareDialog() {
        // Each field falls back in turn: the link uses url when shareUrl is empty, the text uses
        // the link when content is empty, and the title uses title when shareTitle is empty.
        String realUrl = shareUrl;
        if (TextUtils.isEmpty(shareUrl))
            realUrl = url;
        String realContent = realUrl;
        if (!TextUtils.isEmpty(content))
            realContent = content;
        String realTitle = shareTitle;
        if (TextUtils.isEmpty(shareTitle))
            realTitle = title;


        ShareRequest shareRequest = new ShareRequest().content(realContent).title(realTitle);

        shareRequest.link(realUrl).customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ,
                ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB).shareDialogClick(new ShareDialogClick() {

                    @Override
                    public void onShareViewClick(int index) {
                        // The copy entry copies url, the page now shown, rather than the shared
                        // link.
                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                            copyUrl(url);
                        }
                    }
                }).excute(this);
    }

    /***
     * 使用系统浏览器打开
     */
    private void openByChromeDefault() {
        // After the user confirms, url is handed to any app that handles ACTION_VIEW.
        // startActivity throws ActivityNotFoundException when no app can take it.
        new CommonDialog(this, new CommonDialog.OnConfirmListener() {
            @Override
            public void clickOk() {
                Logger.e("url===" + url);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        }).configDialog("您确认使用系统浏览器打开吗?", null, null)
                .show();
    }

    /**
     * Fixed menu entries, built anew for each dialog. Their codes 1000, 1001 and 1002 are the ones
     * dealCode handles natively.
     */
    private List<WebShareBean> initCustomBtns() {
        List<WebShareBean> list = new ArrayList<>();
        WebShareBean b1 = new WebShareBean();
        b1.setCode("1000");
        b1.setName("刷新");
        b1.setRes(R.drawable.base_ic_refresh);

        WebShareBean b2 = new WebShareBean();
        b2.setCode("1001");
        b2.setName("复制链接");
        b2.setRes(R.drawable.base_ic_copy);

        WebShareBean b3 = new WebShareBean();
        b3.setCode("1002");
        b3.setName("浏览器打开");
        b3.setRes(R.drawable.base_ic_chrome);

        list.add(b1);
        list.add(b2);
        list.add(b3);


        return list;
    }

    /**
     * Codes 1000 to 1002 refresh, copy or open in the browser. Any other code, including every
     * button added by the page, goes back to the page through onWebToolButtonClick. A page button
     * that reuses a fixed code gets the fixed action instead.
     */
    private void dealCode(String code) {
        switch (code) {
            case "1000":
                // Refresh reloads url without appending the token, unlike refreshWebView.
                webview.loadUrl(url);
                break;
            case "1001":
                copyUrl(url);
                break;
            case "1002":
                openByChromeDefault();
                break;
            default:
                webview.loadUrl("javascript:onWebToolButtonClick(\"" + code + "\")");
                break;
        }
    }

    private void showToolDialog() {
        // The dialog title is the title bar text at the time of opening, which setWebTitle may
        // have changed since launch.
        WebViewDialog dialog = new WebViewDialog(this);
        dialog.btns(shareBtns).title(tvTitle.getText().toString().trim()).
                customBtns(initCustomBtns()).clickListener(new WebViewDialog.WebviewDialogItemClickListener() {
            @Override
            public void onIndexClick(String code) {

                dealCode(code);
            }
        }).show();
    }


    private void copyUrl(String url) {
        ToolBox.copy(this, url);

        ToastUtils.showMessageShort("复制成功");
    }


    /**
     * Toggles rather than sets: portrait requests landscape and any other orientation requests
     * portrait. This is why onShowCustomView and onHideCustomView both call it.
     */
    private void fullScreen() {
        int oriention = this.getResources().getConfiguration().orientation;
        if (oriention == Configuration.ORIENTATION_PORTRAIT) {  //竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape adds the full-screen flag and portrait removes it, so the status bar hides
        // only while the screen is sideways.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            break;
            case Configuration.ORIENTATION_PORTRAIT: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
            break;
            default:
                break;
        }
    }

    /**
     * The WebView calls bridge methods on its own background thread rather than the main thread,
     * so most of them post their view work to a Handler on the main looper. Calls whose argument
     * array CollectionsTool.isEmpty reports as empty are ignored.
     */
    public class JavaScriptInterface implements IWebInterface {

        @Override
        @JavascriptInterface
        public void setWebTitle(String... p) {
            Logger.e("js交互----setWebTitle");

            if (CollectionsTool.isEmpty(p)) return;
            Handler handler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // p[0] is shown as plain text, unlike the launch title, which goes through
                    // Html.fromHtml.
                    tvTitle.setText(p[0]);
                }
            };
            handler.sendEmptyMessage(0);

        }
        @JavascriptInterface
        public void setWebTitleVisible(String... p) {
            Logger.e("js交互----setWebTitleVisible==="+p[0]);
            if (CollectionsTool.isEmpty(p)) return;
            // Only the exact string "true" shows the header area; any other value hides it.
            if (p[0].equals("true")) {
                Handler handler = new Handler(getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        rContent.setVisibility(View.VISIBLE);

                    }
                };
                handler.sendEmptyMessage(0);
            } else {
                Handler handler = new Handler(getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        rContent.setVisibility(View.GONE);
                    }
                };
                handler.sendEmptyMessage(0);
            }

        }

        @JavascriptInterface
        public void verifyToken(String... p) {
            Logger.e("js交互----verifyToken");
            // When logged in, the page reloads with the token at once. Otherwise the login screen
            // opens, and the page reloads when it returns, whatever the result.
            if (isLogIn())
                CommonWebViewActivity.this.refreshWebView();
            else {

                SchemaUtil.jumpWithResult(CommonWebViewActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                    @Override
                    public void activityResult(Intent data) {
                        CommonWebViewActivity.this.refreshWebView();
                    }
                });
            }

        }

        @JavascriptInterface
        public void getToken(String... p) {
            final String token = SharedPreferenceUtil.getString("access_token");
            Logger.e("js交互----getToken");
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // the page shown now gets the token only if it is one of the app's own
                    webview.loadUrl("javascript:fillUpToken(\"" + (APPConfig.isOwnHost(webview.getUrl()) ? token : "") + "\")");
                }
            };
            handler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public void hideWebview(String... p) {
            Logger.e("js交互----hideWebview");
            // finish is called straight from the bridge thread here, while the single-String
            // overload further down posts it to the main looper first.
            finish();
        }

        @JavascriptInterface
        public void openMiniApp(final String... p) {
            Logger.e("js交互----openMiniApp");
            if (CollectionsTool.isEmpty(p)) return;

            Logger.e("js交互----openMiniApp---" + p[0] + "---" + p[1]);
            // p[0] is the applet id and p[1] the path. Both go into a ShareRequest with a fixed
            // link that targets ExtraBtnType.WECHAT only.
            ShareRequest shareRequest = new ShareRequest().setLiteApp(true);
            shareRequest.link("www.app.example").appletId(p[0]).setLitePath(p[1]).singleShare(ExtraBtnType.WECHAT).excute(CommonWebViewActivity.this);
        }

        @JavascriptInterface
        public void showCustomButton(final String... p) {
            Logger.e("js交互----showCustomButton");
            if (CollectionsTool.isEmpty(p)) return;

            final String rightBtnName = p[0];
            // The second argument is optional; without it the payload from an earlier call is
            // kept.
            if(p.length > 1){
                stringFromHtmlIntenface = p[1];
            }
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // A non-empty name replaces the share icon with a text button. An empty name
                    // hides the text button and leaves the share icon as it was.
                    if (!TextUtils.isEmpty(rightBtnName)) {
                        tvRight.setText(rightBtnName);
                        tvRight.setVisibility(View.VISIBLE);
                        imageShre.setVisibility(View.GONE);
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Logger.e("stringFromHtmlIntenface==" + stringFromHtmlIntenface);
                                webview.loadUrl("javascript:appCustomBtnHandler(\"" + stringFromHtmlIntenface + "\")");
                            }
                        });
                    } else {
                        tvRight.setVisibility(View.GONE);
                    }

                }
            };
            handler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public void showShareButton() {
            Logger.e("js交互showShareButton");
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // This is the reverse of showCustomButton: the share icon returns and the text
                    // button hides.
                    imageShre.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);
                }
            };
            handler.sendEmptyMessage(0);
        }

        @Override
        @JavascriptInterface
        public void hideToolButton(String... args) {
            Logger.e("js交互hideToolButton1111111111");

            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // Both top-right controls hide; only showShareButton, setWebToolVisible or
                    // showCustomButton bring one back.
                    imageShre.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                }
            };
            handler.sendEmptyMessage(0);

        }

        @JavascriptInterface
        public void hideWebview(String p) {
            Logger.e("js交互----hideWebview");

            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    finish();
                }
            };
            handler.sendEmptyMessage(0);
        }

        @Override
        @JavascriptInterface
        public void setWebToolVisible(String... p) {
            Logger.e("js交互----setWebToolVisible");
            if (CollectionsTool.isEmpty(p)) return;
            // Only "true" shows the share icon; any other value hides it.
            if (p[0].equals("true")) {
                Handler handler = new Handler(getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        imageShre.setVisibility(View.VISIBLE);
                    }
                };
                handler.sendEmptyMessage(0);
            } else {
                Handler handler = new Handler(getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        imageShre.setVisibility(View.GONE);
                    }
                };
                handler.sendEmptyMessage(0);
            }
        }


        @Override
        @JavascriptInterface
        public void setNavbarVisible(String... p) {
            Logger.e("js交互----setNavbarVisible");
            if (CollectionsTool.isEmpty(p)) return;
            // The new value is only read on the next scroll or page load; the bar does not change
            // now.
            if (p[0].equals("true")) {
                showNavBar = true;
            } else {
                showNavBar = false;
            }

        }

        @Override
        @JavascriptInterface
        public void setTopBtnVisibleType(String... p) {

            Logger.e("js交互----setTopBtnVisibleType");
            if (CollectionsTool.isEmpty(p)) return;
            final String type = p[0];
            if(TextUtils.isEmpty(type)) return;

            Logger.e("js交互----setTopBtnVisibleType===" + type);

            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // Types other than NONE, CLOSE and BACK leave both icons unchanged.
                    if (type.equals("NONE")) {
                        ivFinish.setVisibility(View.GONE);
                        ivBack.setVisibility(View.GONE);
                    } else if (type.equals("CLOSE")) {
                        ivFinish.setVisibility(View.VISIBLE);
                        ivBack.setVisibility(View.GONE);
                    } else if (type.equals("BACK")) {
                        ivFinish.setVisibility(View.GONE);
                        ivBack.setVisibility(View.VISIBLE);
                    }
                }
            };
            handler.sendEmptyMessage(0);

        }

        @Override
        @JavascriptInterface
        public void addToolButton(String... p) {
            Logger.e("js交互----addToolButton");
            if (CollectionsTool.isEmpty(p)) return;
            // Needs at least three non-empty arguments: code, name and image path, and the path
            // goes through fixImageUrl. Shorter calls are dropped silently. A repeated code is
            // appended again rather than replacing the earlier button.
            if (p.length >= 3 && !TextUtils.isEmpty(p[0]) && !TextUtils.isEmpty(p[1]) && !TextUtils.isEmpty(p[2])) {
                WebShareBean shareBean = new WebShareBean();
                shareBean.setCode(p[0]);
                shareBean.setName(p[1]);
                shareBean.setImagePath(fixImageUrl(p[2]));
                shareBtns.add(shareBean);
            }

        }

        @Override
        @JavascriptInterface
        public void removeToolButton(String... p) {
            Logger.e("js交互----removeToolButton");
            if (CollectionsTool.isEmpty(p)) return;
            if (CollectionsTool.isEmpty(shareBtns)) return;
            // Every button with a matching code is removed, not only the first. iterator.remove
            // avoids the ConcurrentModificationException that list.remove would raise inside this
            // loop.
            Iterator<WebShareBean> iterator = shareBtns.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getCode().equals(p[0])) {
                    iterator.remove();
                }
            }
        }

        @Override
        @JavascriptInterface
        public void clearToolButtons(String... p) {
            Logger.e("js交互----clearToolButtons");
            // Only page-added buttons are cleared; the fixed entries from initCustomBtns still
            // appear in the dialog.
            shareBtns.clear();
        }

        @Override
        @JavascriptInterface
        public void showToolButtons(String... p) {
            Logger.e("js交互----showToolButtons");
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    showToolDialog();
                }
            };
            handler.sendEmptyMessage(0);
        }

        @Override
        @JavascriptInterface
        public void clearHistroy(String... p) {
            Logger.e("js交互----clearHistroy");
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // clearHistory must run on the main thread, so it is posted like the view
                    // updates.
                    webview.clearHistory();
                }
            };
            handler.sendEmptyMessage(0);

        }

        @Override
        @JavascriptInterface
        public void shareContent(String... p) {
            Logger.e("js交互----shareWeixinContent");
            if (CollectionsTool.isEmpty(p)) return;
            // p[0] is the channel, p[1] the link (must be non-empty), p[2] the title, p[3] the
            // text and p[4] the image, which goes through fixImageUrl. Calls with fewer than five
            // arguments are dropped.
            if (p.length >= 5 && !TextUtils.isEmpty(p[1])) {
                final ShareRequest shareRequest = new ShareRequest().link(p[1]).title(p[2]).content(p[3]).imgUrl(fixImageUrl(p[4])).shareType(ShareType.TYPE_WEB);
                //微信 微信朋友圈 微博 QQ QQ空间
                switch (p[0]) {
                    case "WX":
                        shareRequest.singleShare(ExtraBtnType.WECHAT);
                        break;
                    case "WXF":
                        shareRequest.singleShare(ExtraBtnType.WECHAT_MOMENT);
                        break;
                    case "WB":
                        shareRequest.singleShare(ExtraBtnType.WEIBO);
                        break;
                    case "QQ":
                        shareRequest.singleShare(ExtraBtnType.QQ);
                        break;
                    case "QQS":
                        shareRequest.singleShare(ExtraBtnType.QZONE);
                        break;

                }

                // A channel code outside the five cases leaves singleShare uncalled, and the
                // request is still executed on the main looper.
                Handler handler = new Handler(getMainLooper()) {

                    @Override
                    public void handleMessage(Message msg) {
                        shareRequest.excute(CommonWebViewActivity.this);
                    }
                };
                handler.sendEmptyMessage(0);

            }
        }


        @Override
        @JavascriptInterface
        public void setProgressVisible(String... p) {
            Logger.e("js交互----setProgressVisible");
            if (CollectionsTool.isEmpty(p)) return;

            final String type = p[0];
            Logger.e("js交互----setProgressVisible===" + type);
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // Only "true" and "false" act; other strings leave the bar as it is.
                    if (type.equals("true")) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else if (type.equals("false")) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            };
            handler.sendEmptyMessage(0);

        }

        @Override
        @JavascriptInterface
        public void showUploadWin(String... p) {
            if (CollectionsTool.isEmpty(p)) return;

            String appcustom = p[0];
            Logger.e("js交互----showUploadWin===" + appcustom);
            // The JSON carries format, file limit, size limit, custom value and upload URL. Gson
            // returns null for empty input, and then the picker opens for all media with no count
            // or size limit.
            uploadBean = new Gson().fromJson(appcustom, WebviewUploadBean.class);

            int type = PictureMimeType.ofAll();
            int maxSelectNum = 0;
            long maxSize = 0;
            if (uploadBean != null) {
                maxSelectNum = uploadBean.getMaxFiles();
                if (uploadBean.getFormat() == 1) {
                    type = PictureMimeType.ofImage();
                } else if (uploadBean.getFormat() == 2) {
                    type = PictureMimeType.ofVideo();
                } else {
                    type = PictureMimeType.ofAll();
                }

                maxSize = uploadBean.getMaxLength();
                uploadCustom = uploadBean.getCustom();
            }
            PictureSelectionModel selectionModel = PictureSelector.create(CommonWebViewActivity.this)
                    .openGallery(type);
            // Zero means the page set no limit, so the picker's defaults stay.
            if (maxSelectNum != 0) {
                selectionModel.maxSelectNum(maxSelectNum);
            }
            if (maxSize != 0) {
                // maxLength is divided by 1024 and truncated before it is passed as the size
                // limit; for example 3000000 gives 2929.
                selectionModel.queryMaxFileSize((int) (maxSize / 1024));
            }
            selectionModel.setLanguage(0);
            selectionModel.loadImageEngine(GlideEngine.createGlideEngine());
            // Request code 188 matches the picker case in onActivityResult.
            selectionModel.forResult(188);
        }


        @Override
        @JavascriptInterface
        public void setFullScreen(String... p) {
            if (CollectionsTool.isEmpty(p)) return;

            final String fullScreen = p[0];
            if(TextUtils.isEmpty(fullScreen)) return;
            Logger.e("js交互----setFullScreen===" + fullScreen);
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // "true" hides the system bars and makes the window transparent. "false" only
                    // shows the bars again and does not undo setTransparent.
                    if ("true".equals(fullScreen)) {
                        ToolBox.hideSystemState(CommonWebViewActivity.this);
                        setTransparent(true);
                    } else if ("false".equals(fullScreen)) {
                        ToolBox.showSystemState(CommonWebViewActivity.this);
                    }
                }
            };
            handler.sendEmptyMessage(0);
        }

        @Override
        @JavascriptInterface
        public void setTopBtnImage(String... p) {
            if (CollectionsTool.isEmpty(p)) return;
            final String type = p[0];
            if(TextUtils.isEmpty(type)) return;
            Logger.e("js交互----setTopBtnImage===" + type);
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    if (type.equals("CLOSE")) {
                        ivFinish.setImageResource(R.drawable.common_ic_cancle_black);
                        ivBack.setImageResource(R.drawable.common_ic_cancle_black);
                    } else if (type.equals("BACK")) {
                        ivFinish.setImageResource(R.drawable.common_ic_black_back);
                        ivBack.setImageResource(R.drawable.common_ic_black_back);
                    }
                }
            };
            handler.sendEmptyMessage(0);
        }

        @Override
        @JavascriptInterface
        public void whoOpenThis(String... p) {
        }


        @Override
        @JavascriptInterface
        public void openWebview(String... p) {
            if (CollectionsTool.isEmpty(p)) return;
            String openUrl = p[0];
            // only the app's own pages open in a new web view
            if(!APPConfig.isOwnHost(openUrl)) return;
            // The new screen gets only the url extra, so it starts without a title, share link or
            // text until its page supplies them.
            Intent intent = new Intent(CommonWebViewActivity.this, CommonWebViewActivity.class);
            intent.putExtra("url", openUrl);
            startActivity(intent);
        }

        @Override
        @JavascriptInterface
        public void setVerticalScrollBar(String... p) {
            if (CollectionsTool.isEmpty(p)) return;
            final String enabled = p[0];
            if(TextUtils.isEmpty(enabled)) return;
            Logger.e("js交互----setVerticalScrollBar===" + enabled);
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // Only "true" and "false" change the scroll bar.
                    if (enabled.equals("true")) webview.setVerticalScrollBarEnabled(true);
                    else if (enabled.equals("false")) webview.setVerticalScrollBarEnabled(false);
                }

            };
            handler.sendEmptyMessage(0);

        }

        @Override
        @JavascriptInterface
        public void setTopBgColor(String... p) {
            if (CollectionsTool.isEmpty(p)) return;
            final String color = p[0];
            if(TextUtils.isEmpty(color)) return;
            Logger.e("js交互----setTopBgColor===" + color);
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // Color.parseColor throws IllegalArgumentException for an unparsable color,
                    // and it runs inside the posted message.
                    relaTitle.setBackgroundColor(Color.parseColor(color));
                }
            };
            handler.sendEmptyMessage(0);
        }

        @Override
        @JavascriptInterface
        public void setBottomBgColor(String... p) {
            if (CollectionsTool.isEmpty(p)) return;
            final String color = p[0];
            if(TextUtils.isEmpty(color)) return;

            Logger.e("js交互----setBottomBgColor===" + color);
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    hideBottomBar(color);
                }
            };
            handler.sendEmptyMessage(0);

        }

        @Override
        @JavascriptInterface
        public void onProjectionScreen(String... p) {
            if (CollectionsTool.isEmpty(p)) return;
            final String m3uUrl = p[0];
            if(TextUtils.isEmpty(m3uUrl)) return;
            Logger.e("js交互----onProjectionScreen===" + m3uUrl);
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    // The stream url and the non-live mode are set before handConnectMessage
                    // starts the connection.
                    TpManager.getInstance().setCurrentUrl(m3uUrl);
                    TpManager.getInstance().setLiveVideo(false);
                    TpManager.getInstance().handConnectMessage();
                }
            };
            handler.sendEmptyMessage(0);
        }


        @Override
        @JavascriptInterface
        public void showVideoPlayWin(String... p) {
            if (CollectionsTool.isEmpty(p)) return;
            final String videoUrl = p[0];
            if(TextUtils.isEmpty(videoUrl)) return;
            String completeImageUrl = "";
            // The cover image, orientation and rotation arguments are optional, and each one left
            // out becomes "".
            if (p.length > 1) {
                completeImageUrl = p[1];
            }
            String landOrPro = "";
            if (p.length > 2) {
                landOrPro = p[2];
            }

            String canPro = "";
            if (p.length > 3) {
                canPro = p[3];
            }

            Logger.e("js交互----showVideoPlayWin===" + videoUrl);
            final String finalCompleteImageUrl = completeImageUrl;
            final String finalLandOrPro = landOrPro;
            final String finalCanRote = canPro;
            Handler handler = new Handler(getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    go2Video(videoUrl, finalCompleteImageUrl, finalLandOrPro, finalCanRote);
                }
            };
            handler.sendEmptyMessage(0);
        }

        @Override
        @JavascriptInterface
        public void showKeyboard(String... p) {
            Logger.e("js交互----showKeyboard===");
            //调出键盘
            webview.requestFocus(View.FOCUS_DOWN);
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            // toggleSoftInput toggles, so a call while the keyboard is already open closes it.
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }


    }


    /**
     * Uploads the chosen files one after another, each started by the callback of the one before.
     * Each step tells the page through startUpload, posts one multipart request and reports
     * through finishUpload. With three files the indexes run 0, 1, 2, and the call with index 3
     * returns.
     */
    private void upload(final int index, String[] names, String[] realPath) {

        if (isUploading) return;

        // An index past the end ends the chain. An empty file name also ends it, so the files
        // after it are never sent.
        if (index >= names.length) return;
        String filename = names[index];
        if (TextUtils.isEmpty(filename)) return;

        isUploading = true;
        final WebviewUploadResult webviewUploadResult = new WebviewUploadResult();
        webviewUploadResult.setCurrentIndex(index);
        webviewUploadResult.setCurrent(filename);
        webviewUploadResult.setFiles(names);
        webviewUploadResult.setFilesCount(names.length);

        // uploadBean must be non-null here; onActivityResult returns before the first call when it
        // is null.
        webviewUploadResult.setCustom(uploadBean.getCustom());
        String json = new Gson().toJson(webviewUploadResult);
        // escapeJava turns quotes and backslashes into escape sequences, so the JSON fits inside
        // the double-quoted string argument of the JS call.
        json = StringEscapeUtils.escapeJava(json);
        webview.loadUrl("javascript:startUpload(\"" + json + "\")");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The file is read from realPath at the same index as its name, so the two arrays must
        // stay parallel.
        RequestBody formBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(realPath[index]));
        builder.addFormDataPart("custom", uploadCustom);
        builder.addFormDataPart("file", names[index], formBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // the app's headers, the user's token among them, go only to the app's own hosts
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(APPConfig.isOwnHost(uploadBean.getUploadUrl()) ? new OkHttpClient.Builder().addInterceptor(InterceptorHelper.getHeaderInterceptor()).build() : new OkHttpClient())
                .baseUrl("https://api.github.com/").build();
        CommonApiService commonApiService = retrofit.create(CommonApiService.class);
        // The request goes to the upload URL from uploadBean.
        Call<ResponseBody> call = commonApiService.upload(uploadBean.getUploadUrl(), parts);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //请求成功
                if (null != response) {
                    // If reading or parsing the body throws, the catch below reports a failed
                    // finishUpload with the exception message. A null response skips the report
                    // entirely, but the chain still continues.
                    try {
                        String json = response.body().string();
                        BaseNetBean baseNetBean = new Gson().fromJson(json, BaseNetBean.class);
                        // data is cast to String. A non-string value throws ClassCastException,
                        // which the catch below reports as a failure.
                        String data = (String) baseNetBean.getData();
                        if (baseNetBean.isSuccess()) {
                            webviewUploadResult.setSuccess(true);
                            webviewUploadResult.setSourcePath(data);
                            json = new Gson().toJson(webviewUploadResult);
                            // 防止字符串转 转义
                            json = StringEscapeUtils.escapeJava(json);
                            webview.loadUrl("javascript:finishUpload(\"" + json + "\")");
                        } else {
                            webviewUploadResult.setSuccess(false);
                            webviewUploadResult.setMessage(baseNetBean.getMessage());
                            json = new Gson().toJson(webviewUploadResult);
                            // 防止字符串转 转义
                            json = StringEscapeUtils.escapeJava(json);
                            webview.loadUrl("javascript:finishUpload(\"" + json + "\")");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        webviewUploadResult.setSuccess(false);
                        webviewUploadResult.setMessage(e.getMessage());
                        String json = new Gson().toJson(webviewUploadResult);
                        // 防止字符串转 转义
                        json = StringEscapeUtils.escapeJava(json);
                        webview.loadUrl("javascript:finishUpload(\"" + json + "\")");
                    }

                }
                // The flag is cleared before the recursive call, because otherwise the guard at
                // the top of upload would stop the next file.
                isUploading = false;
                upload(index + 1, names, realPath);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure reports success false with no message and still moves on, so
                // one failed file does not stop the rest.
                isUploading = false;
                webviewUploadResult.setSuccess(false);
                String json = new Gson().toJson(webviewUploadResult);
                // 防止字符串转 转义
                json = StringEscapeUtils.escapeJava(json);
                webview.loadUrl("javascript:finishUpload(\"" + json + "\")");
                upload(index + 1, names, realPath);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // With no settings or no selection, the page gets a single finishUpload with
                    // type set to true and the custom value when available, and nothing is
                    // uploaded.
                    if (uploadBean == null || CollectionsTool.isEmpty(selectList)) {
                        WebviewUploadResult webviewUploadResult = new WebviewUploadResult();
                        webviewUploadResult.setType(true);
                        if (uploadBean != null) {
                            webviewUploadResult.setCustom(uploadBean.getCustom());
                        }
                        String json = new Gson().toJson(webviewUploadResult);
                        json = StringEscapeUtils.escapeJava(json);
                        webview.loadUrl("javascript:finishUpload(\"" + json + "\")");
                        return;
                    }
                    // An empty upload URL sends nothing, and the page gets no reply.
                    if (TextUtils.isEmpty(uploadBean.getUploadUrl())) return;

                    images.clear();
                    images.addAll(selectList);
                    String[] names = new String[images.size()];
                    String[] realPath = new String[images.size()];
                    // names and realPath are parallel arrays. The path prefers getAndroidQToPath
                    // and falls back to getPath when that is null or blank.
                    for (int i = 0; i < images.size(); i++) {
                        LocalMedia media = images.get(i);
                        names[i] = media.getFileName();
                        realPath[i] = media.getAndroidQToPath();//独立app得路径
                        if (null == realPath[i] || realPath[i].trim().length() <= 0) {
                            realPath[i] = media.getPath();
                        }

                    }
                    upload(0, names, realPath);
                    break;
                // 100 is the request code go2Video passes to navigation, so this case handles the
                // return from the video screen.
                case 100:
                    dealBackIntent(data);
                    break;
            }
        }
    }


    private void go2Video(String m3uUrl, final String finalCompleteImageUrl, final String finalLandOrPro, final String finalCanRote) {
        if (!m3uUrl.startsWith("http://") && !m3uUrl.startsWith("https://")) {
            MusicRequestUtil.getMp3Url(m3uUrl, new ServiceRequestGetUrlCallBack() {
                @Override
                public void requestSuess(String realUrl) {
                    go2Video(realUrl, "", "", "", "", finalCompleteImageUrl, finalLandOrPro, finalCanRote);
                }

                @Override
                public void requesetSuccess() {

                }

                @Override
                public void requestFail() {

                }
            });
        } else {
            go2Video(m3uUrl, "", "", "", "", finalCompleteImageUrl, finalLandOrPro, finalCanRote);
        }

    }

    private void go2Video(String path, String title, String thumb, String courseId, String classId, String finalCompleteImageUrl, String finalLandOrPro, String finalCanRote) {
        // isFastDoubleClick drops repeated calls. path is sent as both urlPath and url, and the
        // shown callers pass "" for title, thumb, courseId and classId. Request code 100 brings
        // the result back to dealBackIntent.
        if (isFastDoubleClick())
            return;
        Logger.e(path);
        Logger.e(title);
        Logger.e(thumb);
        ARouter.getInstance().build("/home/video")
                .withString("urlPath", path)
                .withString("title", title)
                .withString("url", path)
                .withString("courseId", courseId)
                .withString("newsTitle", classId)
                .withString("from", "webview")
                .withString("thumb", thumb)
                .withString("landOrPro", finalLandOrPro)
                .withString("canPro", finalCanRote)
                .withString("completeImageUrl", finalCompleteImageUrl)
                .navigation(this, 100);
    }

    private void dealBackIntent(Intent data) {
        if(null == data ) return;
        // Only a non-empty isComplete extra is forwarded, as the string argument of
        // onWebviewVideoPlayClose.
        if (TextUtils.isEmpty(data.getStringExtra("isComplete"))) return;

        String isComplete = data.getStringExtra("isComplete");
        Logger.e("访问js"+isComplete);
        webview.loadUrl("javascript:onWebviewVideoPlayClose(\"" + isComplete + "\")");
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String url) {

    }

    @Override
    public void onRequestSuccess(String url, Object data) {

    }

}
