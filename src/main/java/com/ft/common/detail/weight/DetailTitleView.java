/*
 * Renders the header of a detail page: an HTML title in a CommonWebView, a formatted publish time
 * and an optional special line with its keyword label. The whole view starts GONE and becomes
 * visible only when the title web view reports a load progress of 100. A view whose title is never
 * loaded therefore stays hidden. setisForm hides the publish-time row for any non-empty value, and
 * configColor recolors the secondary texts. All of these methods use views looked up by initView,
 * which every constructor runs.
 */
package com.ft.common.detail.weight;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.detail.bean.BaseDetailTitleBean;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.slcommon.R;

public class DetailTitleView extends RelativeLayout {
    private Context mContext;
    private CommonWebView tvTitle;
    private TextView tvPublishTime;
    private TextView tvSpecial;
    private TextView tv_keyworks;
    private RelativeLayout rela_publishtime;
    private String isform;

    /**
     * Only emptiness matters here: any non-empty string hides the publish-time row, and null or ""
     * shows it again.
     */
    public void setisForm(String isform){
        this.isform=isform;
        if(!TextUtils.isEmpty(isform)){
            rela_publishtime.setVisibility(GONE);
        }else{
            rela_publishtime.setVisibility(View.VISIBLE);
        }
    }

    public DetailTitleView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DetailTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DetailTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.common_view_detail_title, this);
        tvTitle = (CommonWebView) findViewById(R.id.tv_title);
        tvPublishTime = (TextView) findViewById(R.id.tv_publishtime);
        tvSpecial = (TextView) findViewById(R.id.tv_special);
        tv_keyworks = (TextView) findViewById(R.id.tv_keyworks);
        rela_publishtime = (RelativeLayout) findViewById(R.id.rela_publishtime);
        // The header stays hidden until the title page finishes loading; onProgressChanged in
        // initWebView reveals it.
        setVisibility(View.GONE);
        initWebView();
    }

    /**
     * A value of 0 leaves that text's current color unchanged. Because 0 is also fully transparent
     * ARGB, transparent text cannot be set through this method.
     */
    public void configColor(int titleColor, int publishTimeColor, int specialColor) {
        if (publishTimeColor != 0)
            tvPublishTime.setTextColor(publishTimeColor);
        if (specialColor != 0)
            tvSpecial.setTextColor(specialColor);
    }

    /**
     * The title and publish time change only when non-empty, so an empty value keeps whatever an
     * earlier call showed. The special line is always shown or hidden to match the bean.
     */
    public void setData(BaseDetailTitleBean baseDetailTitleBean) {

        if (!TextUtils.isEmpty(baseDetailTitleBean.title)) {
            // The HTML built by WebViewSettingsUtil.getHtmlTitle is loaded with a null base URL
            // and a null history URL, declared as UTF-8 text/html.
            tvTitle.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlTitle(baseDetailTitleBean.title), "text/html", "utf-8", null);
        }

        if (!TextUtils.isEmpty(baseDetailTitleBean.publishTime)) {
            // Appending "" turns publishTime into a String before CalendarUtil.longString2YYMMDD
            // formats it.
            tvPublishTime.setText(CalendarUtil.longString2YYMMDD(baseDetailTitleBean.publishTime + ""));
        }

        if (!TextUtils.isEmpty(baseDetailTitleBean.special)) {
            tv_keyworks.setVisibility(View.VISIBLE);
            tvSpecial.setVisibility(View.VISIBLE);
            // Html.fromHtml renders markup inside special as styled text instead of showing the
            // tags literally.
            tvSpecial.setText(Html.fromHtml(baseDetailTitleBean.special));
        } else {
            tv_keyworks.setVisibility(View.GONE);
            tvSpecial.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        tvTitle.setClientAndInterface(new IWebview() {
            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {

                return new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // This fires only after a title is loaded, so it is the only place the
                        // header becomes visible.
                        if (newProgress == 100) {
                            setVisibility(View.VISIBLE);
                        }
                    }
                };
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

    /**
     * Returns the title web view itself, not this layout.
     */
    public View getTitleView() {
        return tvTitle;
    }
}
