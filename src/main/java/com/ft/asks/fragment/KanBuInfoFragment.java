/*
 * Shows an HTML description in a WebView and offers four entry tiles. onCreateView binds the tiles
 * with ButterKnife, configures the WebView, then requests the description under TAG_GETKANBUINFO;
 * onRequestSuccess loads it, and page finish injects a script that routes image taps to
 * CommonJavascriptInterface. Two tiles open activities directly. The other two ask the presenter
 * for a column; when it arrives in onRequestSuccess under the matching tag, they navigate through
 * ARouter. onDestroyView releases both the bindings and the WebView.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.asks.R;
import com.ft.asks.activity.PrayerActivity;
import com.ft.asks.activity.ReadJingZhouActivity;
import com.ft.asks.bean.KanBuIntorBean;
import com.ft.asks.bean.NeColumnBean;
import com.ft.asks.presenter.KanBuInfoFragmentPresent;
import com.ft.common.utils.CommonJavascriptInterface;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseSLFragment;
import com.shuyu.action.web.CustomActionWebView;

public class KanBuInfoFragment extends BaseSLFragment<KanBuInfoFragmentPresent> {
    private TextView tv_content;
    private CustomActionWebView mWebView;
    /**
     * Each tag pairs one presenter request with its branch in onRequestSuccess; the three strings
     * must stay distinct or a response would be routed to the wrong branch.
     */
    private static String TAG_GETKANBUINFO="TAG_GETKANBUINFO";
    private static String TAG_GETFAXIANG="TAG_GETFAXIANG";
    private static String TAG_GETYINGXIANG="TAG_GETYINGXIANG";
    KanBuIntorBean kanBuIntorBean;
    Unbinder unbinder;
    @BindView(R.id.lin_shouji)
    LinearLayout linShouji;
    @BindView(R.id.lin_niansong)
    LinearLayout linNiansong;
    @BindView(R.id.lin_faxiang)
    LinearLayout linFaxiang;
    @BindView(R.id.lin_yingxiang)
    LinearLayout linYingxiang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // 引入ButterKnife
        View view = inflater.inflate(R.layout.asks_kanbu_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView( view );
         // Runs after initView, so mWebView exists before the content request is made.
         initDate();
        return view;
    }

    private void initDate() {
           mPresent.getKanBuInfo(TAG_GETKANBUINFO);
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
        // imagelistner must match the object name the injected script calls.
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
                // Injected after each page load because the script needs the finished document's a
                // and img elements: every href becomes "###", and tapping the n-th image passes
                // openImage the comma-joined list of all image sources (trailing comma included)
                // with index n, counted from 0.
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
    public KanBuInfoFragmentPresent bindPresent() {
        return new KanBuInfoFragmentPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Each branch checks its own tag, then the payload; a null payload leaves the screen
        // unchanged, and a payload of another type fails the cast with ClassCastException.
        if(TAG_GETKANBUINFO.equals( tag )){
                           if(data!=null){
                               kanBuIntorBean=(KanBuIntorBean)data;
                                if(!TextUtils.isEmpty( kanBuIntorBean.getContent())){
                                   mWebView.loadDataWithBaseURL(null, kanBuIntorBean.getContent(),  "text/html", "utf-8", null);
                                   };

                             }
        }else if(TAG_GETFAXIANG.equals(tag)){
           if(data!=null){
                NeColumnBean neColumnBean=(NeColumnBean)data;
               if(neColumnBean!=null){
                    // Routes to the picture list with the column's id, name and leaf flag;
                    // concatenating "" turns the leaf flag into a String because every extra is
                    // passed through withString.
                    ARouter.getInstance().build("/home/morepic")
                    .withString("columnId", neColumnBean.getId())
                    .withString("title",neColumnBean.getColName()).
                    withString("isLeaf", neColumnBean.getIsLeaf()+"").navigation();
               }

           }

        }
        else if(TAG_GETYINGXIANG.equals(tag)){
            if(data!=null){
                NeColumnBean neColumnBean=(NeColumnBean)data;
                if(neColumnBean!=null){
                    // Same extras as the picture branch, but the target is the video list route.
                    ARouter.getInstance().build("/home/morevideo")
                            .withString("columnId", neColumnBean.getId())
                            .withString("title",neColumnBean.getColName()).
                            withString("isLeaf", neColumnBean.getIsLeaf()+"").navigation();
                }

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
        // Unbinding clears the tile fields and their click listeners; the null check skips destroy
        // when no webview view was found, and after destroy this WebView must not be used again.
        unbinder.unbind();
        if(mWebView!=null)
        mWebView.destroy();
     }

    @OnClick({R.id.lin_shouji, R.id.lin_niansong, R.id.lin_faxiang, R.id.lin_yingxiang})
    public void onViewClicked(View view) {
        // lin_shouji and lin_niansong open screens at once; lin_faxiang and lin_yingxiang only
        // send a request, and navigation follows in onRequestSuccess under TAG_GETFAXIANG or
        // TAG_GETYINGXIANG.
        int id = view.getId();
        if (id == R.id.lin_shouji) {
            startActivity( new Intent( getContext(), PrayerActivity.class ));
        } else if (id == R.id.lin_niansong) {
            startActivity( new Intent( getContext(), ReadJingZhouActivity.class ));
        } else if (id == R.id.lin_faxiang) {
            mPresent.getKanBuFaXiang(TAG_GETFAXIANG);
        } else if (id == R.id.lin_yingxiang) {
            mPresent.getKanBuYingXiang(TAG_GETYINGXIANG);
        }
    }
}
