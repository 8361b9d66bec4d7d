/*
 * Shows an HTML description in a CommonWebView, with an optional share button for a live room, and
 * moves web video into a full-screen container while it plays. The newInstance factories store the
 * arguments in a Bundle. initView reads them back, sets up the web view and loads the content.
 * MyWebChromeClient swaps the web view for flVideoContainer and flips the orientation through
 * fullScreen. onConfigurationChanged then sets the window's full-screen flags to match the new
 * orientation, and the visibility hint and onDestroyView pause, resume and destroy the web view.
 */
package com.ft.common.weidght.commonview.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.io.Serializable;
import java.util.List;

public class BookInfoJJFragment extends BaseLazyFragment {
    @BindView(R2.id.re_share)
    RelativeLayout re_share;
    @BindView(R2.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R2.id.webview)
    CommonWebView webview;
    private String content;

    /**
     * Only content and imgUrls are stored, so title, thumbPath, roomName and courseId read back as
     * null and initView does not make the share button visible. imgs must be a Serializable List
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static BaseLazyFragment newInstance(String content, List<String> imgs) {
        BookInfoJJFragment bookInfoJJFragment = new BookInfoJJFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putSerializable("imgUrls", (Serializable) imgs);

        bookInfoJJFragment.setArguments(bundle);
        return bookInfoJJFragment;
    }

    /**
     * Arguments are stored under different keys than their parameter names: mVideoId goes to
     * "courseId", live_theme to "roomName" and thumb_path to "thumbPath". A non-empty live_theme
     * is what turns the share button on.
     */
    public static BaseLazyFragment newInstance(String undercarriagedContent, List<String> imgUrls, String mVideoId, String mVideoTitle, String thumb_path, String live_theme) {
        BookInfoJJFragment bookInfoJJFragment = new BookInfoJJFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", undercarriagedContent);
        bundle.putSerializable("imgUrls", (Serializable) imgUrls);
        bundle.putString("title", mVideoTitle);
        bundle.putString("thumbPath", thumb_path);
        bundle.putString("roomName", live_theme);
        bundle.putString("courseId", mVideoId);
        bookInfoJJFragment.setArguments(bundle);
        return bookInfoJJFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_bookinfo_jj;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    private void initView() {
        // getArguments() is non-null only when the fragment was built through a newInstance
        // factory.
        content = getArguments().getString("content");
        title = getArguments().getString("title");
        thumbPath = getArguments().getString("thumbPath");
        roomName = getArguments().getString("roomName");
        courseId = getArguments().getString("courseId");
        if (!TextUtils.isEmpty(roomName)) {
            re_share.setVisibility(View.VISIBLE);
        }
        // The chrome client and page-started hook are installed before the first load, so they
        // already apply to the initial page.
        initWebView();
        if (!TextUtils.isEmpty(content)) {
            // The HTML is loaded with an empty base URL. Null or empty content leaves the web view
            // blank.
            webview.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(content), "text/html;charset=utf-8", "utf-8", "");
        }
        re_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });
    }

    private String title;
    private String thumbPath;
    private String roomName;
    private String courseId;

    /**
     * Builds a share request for the live room. The image is set only when thumbPath is non-empty,
     * and the link is URL_LIVE() with courseId appended. For example, courseId "42" yields
     * URL_LIVE() + "42".
     */
    public void clickShare() {
        ShareRequest request = new ShareRequest();
        Logger.e("分享图片有么222===" + thumbPath);
        if (!TextUtils.isEmpty(thumbPath)) {
            request.imgUrl(ToolBox.excuteShareImageThumb(thumbPath));
        }
        request
                .title(roomName)
                .content("分享直播")
                .link(WebUrlUtils.URL_LIVE() + courseId)
                .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE,
                        ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int id) {
                        // Only the copy option is handled here. It copies the same link that the
                        // share uses.
                        if (id == ExtraBtnType.INDEX_COPY.getIndex()) {
                            ToolBox.copy(mContext, WebUrlUtils.URL_LIVE() + courseId);
                            ToastUtils.showMessageShort("直播链接已复制");
                        }
                    }
                })
                .excute(mContext);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public BaseSLPresent<CommonIndexFragment> bindPresent() {
        // No presenter is used, and fetchData and the request callbacks are empty because all data
        // comes from the arguments.
        return null;
    }

    @Override
    public boolean canReceive() {
        // mContext is checked first, so getActivity() is only called once a context is attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onRequestStart(String what) {

    }

    @Override
    public void onRequestSuccess(String what, Object object) {

    }

    @Override
    public void onRequestFail(String what, String error) {

    }

    @Override
    public void onNetError(String what, String error) {

    }


    /**
     * Only a chrome client is supplied, which is needed for the full-screen video callbacks below.
     */
    private void initWebView() {
        //初始化WebViewClient和添加js接口
        webview.setClientAndInterface(new IWebview() {
            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public String interfaceName() {
                return null;
            }

            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return new MyWebChromeClient();
            }

        });

        webview.onPageStarted(new OnPageStartedInterface() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on every page start, so image click handling is re-attached for each load.
                webview.addImageClickListener();
            }
        });
    }

    /**
     * Toggles on the current orientation, so the same call rotates to landscape when video opens
     * and back to portrait when it closes.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
            break;

            case Configuration.ORIENTATION_LANDSCAPE: {
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            break;
        }
    }


    public class MyWebChromeClient extends WebChromeClient {


        /**
         * Holds the WebView's callback for the custom view currently shown.
         */
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(final View view, WebChromeClient.CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            fullScreen();
            webview.setVisibility(View.GONE);
            // The container is sized to the display and given the video view 200 ms after
            // fullScreen has requested the rotation, not at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = flVideoContainer.getLayoutParams();
                    layoutParams.height = ToolBox.getDisplayHeight();
                    layoutParams.width = ToolBox.getDisplayWith();
                    // Brings the container in front of its siblings so the video is drawn over the
                    // rest of the layout.
                    flVideoContainer.bringToFront();
                    flVideoContainer.setVisibility(View.VISIBLE);
                    flVideoContainer.addView(view);
                }
            }, 200);

            mCallback = callback;
            super.onShowCustomView(view, callback);
        }


        @Override
        public void onHideCustomView() {
            fullScreen();
            webview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Drops the video view so the next onShowCustomView can add a fresh one. Adding a view
            // that still has a parent throws IllegalStateException.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pauses or resumes the web view as the page becomes hidden or shown. The hint can arrive
        // before the views are bound, while webview is null. Any exception is swallowed, and then
        // super.setUserVisibleHint is not reached.
        try {
            if (isVisibleToUser) {
                webview.onResume();
            } else {
                webview.onPause();
            }
            super.setUserVisibleHint(isVisibleToUser);
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the web view's resources once the view hierarchy is torn down.
        webview.destroy();
    }
}
