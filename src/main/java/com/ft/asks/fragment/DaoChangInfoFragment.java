/*
 * Shows one rich-text description in a WebView and opens a map screen when lin_map is tapped.
 * onCreateView binds views with ButterKnife, configures the WebView, then asks the presenter for
 * data under TAG_GETKANBDAOCHANG. The presenter answers through onRequestSuccess, which loads the
 * returned HTML. When the page finishes, injected JavaScript turns every image into a tap target
 * that calls back into CommonJavascriptInterface. The unbinder created in onCreateView is released
 * in onDestroyView, so those two steps must stay paired.
 */
package com.ft.asks.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ft.asks.R;
import com.ft.asks.activity.MapPreviewActivity;
import com.ft.asks.bean.KanBuIntorBean;
import com.ft.asks.presenter.KBDaoChangFragmentPresent;
import com.ft.common.utils.CommonJavascriptInterface;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseSLFragment;
import com.shuyu.action.web.CustomActionWebView;

public class DaoChangInfoFragment extends BaseSLFragment<KBDaoChangFragmentPresent> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private TextView tv_content;
    private CustomActionWebView mWebView;
    /**
     * Tag sent with the request and compared in onRequestSuccess; responses carrying any other tag
     * are ignored.
     */
    private static String TAG_GETKANBDAOCHANG="TAG_GETKANBDAOCHANG";
    KanBuIntorBean kanBuIntorBean;
    @BindView(R.id.lin_map)
    LinearLayout linMap;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // 引入ButterKnife
        View view = inflater.inflate(R.layout.asks_daochang_info, container, false);
        // Binding happens before initView so that tvContent, linMap and the lin_map click handler
        // are in place; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView( view );
         // Runs after initView so mWebView is already assigned when the success callback loads
         // content into it.
         initDate();
        return view;
    }

    private void initDate() {
           mPresent.getKanBuDaoChangInfo(TAG_GETKANBDAOCHANG);
    }


    private void initView(View view) {
        tv_content =  view.findViewById( R.id.tv_content );
        mWebView =  view.findViewById( R.id.webview );
        initWebView();


    }


    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
       settings.setJavaScriptEnabled( true ); //是否使用js
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        settings.setSupportZoom(false); //是否可以缩放，默认true
        settings.setBuiltInZoomControls(false);// 设置内置的缩放控件，若为false，则该WebView不可缩放
        // The name imagelistner must match the object the injected script calls as
        // imagelistner.openImage; renaming only one side breaks image taps.
        mWebView.addJavascriptInterface(new CommonJavascriptInterface(getContext()), "imagelistner");
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);

                super.onPageFinished(view, url);
                // Injection waits for page finish because the script queries the loaded document.
                // It sets every link's href to "###", joins all img src values with trailing
                // commas and gives each img a pos index; with images a.png and b.png, tapping the
                // second calls openImage("a.png,b.png,", 1).
                addImageClickListner();
            }
        });
        ToolBox.addSearchOnlongClickState(mContext, mWebView);

    }

    //js通信接口
    private void addImageClickListner() {
        // 这段js函数的功能就是，注册图片的点击事件， 因为h5没有类似于android的点击图片查看大图的监听器，所以要用js注入
        mWebView.loadUrl("javascript:(function(){var as = document.getElementsByTagName(\"a\");if(as){for(var i=0; i<as.length; i++){as[i].href=\"###\";}}var objs = document.getElementsByTagName(\"img\");var imgurl=''; for(var i=0;i<objs.length;i++)  {imgurl+=objs[i].src+',';objs[i].pos = i;    objs[i].onclick=function()      {          imagelistner.openImage(imgurl,this.pos);      }  }})()");
    }

    @Override
    public KBDaoChangFragmentPresent bindPresent() {
        return new KBDaoChangFragmentPresent(this);
    }


    /**
     * Wraps a body fragment in a full page with a device-width, non-scalable viewport; for example
     * "<p>x</p>" ends up between the head string and "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> </head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
   // Only the data-request tag is handled; a null payload or empty content leaves the WebView as
   // it was, and a payload of another type fails the cast with ClassCastException.
   if(TAG_GETKANBDAOCHANG.equals( tag )){
                     if(data!=null){
                           kanBuIntorBean=(KanBuIntorBean)data;
                           if(!TextUtils.isEmpty( kanBuIntorBean.getContent())){
                               // With a null base URL, relative links and images in the HTML have
                               // no base to resolve against; onPageFinished then injects the image
                               // script.
                               mWebView.loadDataWithBaseURL(null, kanBuIntorBean.getContent(), "text/html", "utf-8", null);
                           };

                     }
        }
    }

    @Override
    public void onRequestFail(String tag, String message) {
        ;
    }

    @Override
    public void onNetError(String tag, String message) {
        ;
    }

    @Override
    public void onRequestStart(String tag) {
        ;
    }

    @Override
    public boolean canReceive() {
        // && short-circuits, so a null mContext yields false before getActivity() is called;
        // otherwise the fragment must be added and its activity must not be finishing.
        return mContext!=null&&!getActivity().isFinishing() && isAdded();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife field bindings and the lin_map click listener; a second unbind on
        // the same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.lin_map})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_map) {
            startActivity( new Intent( getContext(),MapPreviewActivity.class ));
        }
    }

    /**
     * The generated binding calls this no-argument overload before onViewClicked(View) on each
     * lin_map click; its body is empty.
     */
    @OnClick(R.id.lin_map)
    public void onViewClicked() {
    }
}
