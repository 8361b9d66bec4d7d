/*
 * Shows the detail page for one item handed over in intent extras: a header name, the item's
 * content rendered both in a web view and a text view, the first thumbnail image, and a sign-up
 * button whose visibility comes from the item itself. onCreate reads the extras, sets up the title
 * bar, then calls initView to fill the views and initWebView to attach a page-start hook. initView
 * also copies the form id out of the detail bean, which onViewClicked later joins with the user id
 * and newsId to build the sign-up and share URLs before routing to the common web view page. Since
 * that id is only captured when a detail bean was passed, the sign-up flow depends on that extra
 * being present.
 */
package com.ft.course.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.bean.BaseContentBean;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.course.R;
import com.ft.course.R2;

import java.util.ArrayList;
import java.util.List;

public class GongXiuMoreDetailActivity extends BaseSLActivity {

    @BindView(R2.id.tv_gxName)
    TextView tvGxName;
    @BindView(R2.id.tv_baoMing)
    TextView tvBaoMing;
    @BindView(R2.id.recyview)
    RecyclerView recyview;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    /**
     * Read from the "detailBean" serializable extra; when it is absent this is null and initView
     * skips the sign-up button, the form id and the content.
     */
    AndroidNews detailNewBean;

    private String NewsName;

    private String thumbPath;

    String newsId;

    private String content;

    @BindView(R2.id.webview)
    CommonWebView webview;
    /**
     * Copied from the detail bean in initView and placed right after the base sign-up URL in both
     * URLs built in onViewClicked.
     */
    private String togetFormId;

    List<BaseContentBean> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_gong_xiu_more_detail);
        // Binding must follow setContentView so every @BindView field refers to a view in this
        // layout before initView uses them.
        ButterKnife.bind(this);
        detailNewBean = (AndroidNews) getIntent().getSerializableExtra("detailBean");
        NewsName = getIntent().getStringExtra("NewsName");
        thumbPath = getIntent().getStringExtra("thumbPath");
        newsId = getIntent().getStringExtra("newsId");

        setTransparent(false);
        // The back icon in the title bar simply finishes this screen.
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cffffff).title("详情")
                .setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // initView fills the views first, including loading the content into the web view;
        // initWebView then installs the web view hooks.
        initView();
        initWebView();

    }

    private void initWebView() {
        webview.setClientAndInterface(new IWebview() {
            @Override
            public String interfaceName() {
                return null;
            }

            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }

            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return null;
            }
        });
        // Each time a page starts loading, the web view is asked to add its image click listener.
        webview.onPageStarted(new OnPageStartedInterface() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webview.addImageClickListener();
            }
        });
    }

    private void initView() {
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        recyview.setNestedScrollingEnabled(false);
        tvGxName.setText(NewsName);
        if (detailNewBean != null) {
            togetFormId = detailNewBean.getTogetFormId();
            // The button is shown only when the flag is exactly 1; any other value hides it.
            if (detailNewBean.getCanTogetSignup() == 1) {
                tvBaoMing.setVisibility(View.VISIBLE);
            } else {
                tvBaoMing.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                content = detailNewBean.getContent();
                // The regex "\n" matches real newline characters, so plain-text breaks survive
                // HTML rendering, e.g. "line1\nline2" becomes "line1<br>line2".
                content = content.replaceAll("\\n", "<br>");
                // The content is wrapped by WebViewSettingsUtil.getGongXiuHtmlData and loaded with
                // an empty base URL as UTF-8 HTML.
                webview.loadDataWithBaseURL("", WebViewSettingsUtil.getGongXiuHtmlData(content), "text/html;charset=utf-8", "utf-8", "");
                // The same converted HTML is also shown in the text view through Html.fromHtml.
                tvContent.setText(Html.fromHtml(content));
            }
        }
        if (!TextUtils.isEmpty(thumbPath)) {
            // only the first image of a comma-separated list is shown
            String imagePath;
            if(thumbPath.contains(",")) {
                // For "a.jpg,b.jpg" the comma sits at index 5, so substring(0, 5) yields "a.jpg";
                // a path that starts with a comma yields an empty name.
                int i = thumbPath.indexOf(",");
                imagePath = thumbPath.substring(0,i);
            } else {
                imagePath = thumbPath;
            }
            // Relative image paths are resolved against the host stored under "HOST_RES" in shared
            // preferences.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + imagePath).into(ivImg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets teardown proceed even when the web view field is null.
        if (webview != null) {
            webview.destroy();
        }
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @OnClick(R2.id.tv_baoMing)
    public void onViewClicked() {
        // The user id is read at click time, so it reflects the account stored at that moment.
        String userId = SharedPreferenceUtil.getString("ACCESS_USERID");
        // The sign-up url carries the user id and newsId. The shareUrl leaves out uid but keeps
        // the newsId.
        String url = WebUrlUtils.URL_GONGXIU_BAO + togetFormId + "&uid=" + userId + "&mobile=true&nid=" + newsId;
        String shareUrl = WebUrlUtils.URL_GONGXIU_BAO + togetFormId + "&mobile=true&nid=" + newsId;
        // The share title is the item's title followed by a fixed suffix.
        String shareTitle = detailNewBean.getNewsTitle() + "报名";

        // Opens the shared web view route with both URLs; showShare set to true enables sharing
        // there, using shareUrl and shareTitle.
        ARouter.getInstance().build("/common/webview")
                .withString("url", url)
                .withString("shareUrl", shareUrl)
                .withString("title", "我要报名")
                .withString("shareTitle", shareTitle)
                .withString("content", "报名表单")
                .withBoolean("showShare", true)
                .navigation();

    }
}
