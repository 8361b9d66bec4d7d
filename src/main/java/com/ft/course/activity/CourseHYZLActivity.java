/*
 * Shows rich text passed in the launching intent inside a web view, under a header with two text
 * labels and a back button that finishes the screen. The extras are read once in onCreate, wrapped
 * by WebViewSettingsUtil.getHtmlData and loaded as an HTML string. The web view's hook interface
 * supplies nothing, and there is no presenter.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.course.R;

public class CourseHYZLActivity extends BaseSLActivity {

    private CommonWebView commonWebView;
    RelativeLayout reback;
    TextView tv_title;
    String richText;
    String title;
    String courseName;
    TextView tv_course_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_jyzl);
        setTransparent(false);
        // Missing extras come back as null.
        richText = getIntent().getStringExtra("richText");
        title = getIntent().getStringExtra("title");
        courseName = getIntent().getStringExtra("courseName");
        commonWebView = (CommonWebView) findViewById(R.id.webview);
        reback = (RelativeLayout) findViewById(R.id.re_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_course_name = (TextView) findViewById(R.id.tv_course_name);
        // The "title" extra fills tv_course_name, and "courseName" fills tv_title.
        tv_course_name.setText(title);
        tv_title.setText(courseName);
        reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loaded as inline HTML with an empty base URL and UTF-8 encoding, not fetched from a URL.
        commonWebView.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(richText), "text/html;charset=utf-8", "utf-8", "");
        // Every hook returns null, so no custom clients, script interface or interface name are
        // supplied.
        commonWebView.setClientAndInterface(new IWebview() {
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
    }

    @Override
    public BaseSLPresent bindPresent() {
        // There is no presenter here, so the request callbacks below are left empty.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object value) {

    }
}
