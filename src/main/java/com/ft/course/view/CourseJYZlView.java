/*
 * Shows rich text in a web view under a title, with two links that open the same detail screen.
 * The constructors inflate the layout and bind the fields. setData then loads the HTML, attaches a
 * web hook holder and replaces both link listeners with ones that pass the text, title and course
 * name. Until setData runs, a click on the whole link does nothing.
 */
package com.ft.course.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.CourseHYZLActivity;

public class CourseJYZlView extends RelativeLayout {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_see_more)
    TextView tv_see_more;
    @BindView(R2.id.tv_whole)
    TextView tvWhole;
    @BindView(R2.id.re_title)
    RelativeLayout reTitle;
    @BindView(R2.id.tv_jyzl)
    CommonWebView webviewJyzl;
    /**
     * Keeps the text from the last setData call. The click handlers read the method's final
     * parameter of the same name, not this field.
     */
    private String richText;

    public CourseJYZlView(Context context) {
        super(context);
        init();
    }

    public CourseJYZlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseJYZlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        View.inflate(getContext(), R.layout.course_view_jjzl, this);
        ButterKnife.bind(this);
        // This listener does nothing, and setData replaces it.
        tvWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    public void setData(final String richText, final String title, final String courseName){
        this.richText=richText;
        // The raw text is wrapped by WebViewSettingsUtil.getHtmlData and loaded as UTF-8 HTML,
        // with an empty base URL and an empty history URL.
        webviewJyzl.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(richText), "text/html;charset=utf-8", "utf-8", "");
        // All four hooks return null, so no interface name, web client, chrome client or bridge
        // object is supplied from here.
        webviewJyzl.setClientAndInterface(new IWebview() {
            @Override
            public String interfaceName() {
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

            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }
        });
        // Both links build the same intent under the keys richText, title and courseName, so the
        // detail screen must read exactly those keys.
        tvWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CourseHYZLActivity.class);
                intent.putExtra("richText", richText);
                intent.putExtra("title", title);
                intent.putExtra("courseName", courseName);
                getContext().startActivity(intent);
            }
        });
        tv_see_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CourseHYZLActivity.class);
                intent.putExtra("richText", richText);
                intent.putExtra("title", title);
                intent.putExtra("courseName", courseName);
                getContext().startActivity(intent);
            }
        });
    }
}
