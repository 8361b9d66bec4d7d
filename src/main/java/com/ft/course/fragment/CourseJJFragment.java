/*
 * Shows a course detail page: rich text rendered in a WebView, a related-reading list loaded by
 * news ids, and a message view wired to pull-to-refresh and load-more. The three inputs arrive as
 * arguments from newInstance and are read in initView when initiatedView runs. Full-screen web
 * video goes through MyWebChromeClient, which swaps the WebView for flVideoContainer and flips
 * orientation through fullScreen. onConfigurationChanged sets or clears the window's fullscreen
 * flags for the new orientation. The WebView is paused and resumed with the page's visibility hint
 * and destroyed in onDestroy, where the related-reading request is also disposed.
 */
package com.ft.course.fragment;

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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.common.weidght.commonview.adapter.CommonIndexAdapter;
import com.ft.common.weidght.commonview.fragment.CommonIndexFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseJJFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.fl_video_container)
    FrameLayout flVideoContainer;
    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;
    @BindView(R2.id.ll_go2learn)
    LinearLayout ll_go2learn;
    @BindView(2131427819)
    LinearLayout linRelatedReading;
    @BindView(R2.id.webview)
    CommonWebView webview;
    @BindView(R2.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.recy_list_reading)
    RecyclerView recyListReading;
    @BindView(R2.id.v_line)
    View vLine;
    private String richText;//资料详情富文本信息
    /**
     * Comma-separated related news ids, and the column id passed to messageview.
     */
    private String rltNewsIds, columnId;
    /**
     * Kept so onDestroy can cancel the related-reading request.
     */
    private Disposable relatedDisposable;

    /**
     * Packs the three strings into the arguments Bundle so they survive fragment recreation;
     * initView reads them back under the same keys.
     */
    public static BaseLazyFragment newInstance(String richText, String rltNewsIds, String columnId) {
        BaseLazyFragment instant = new CourseJJFragment();
        Bundle bundle = new Bundle();
        bundle.putString("richText", richText);
        bundle.putString("rltNewsIds", rltNewsIds);
        bundle.putString("columnId", columnId);
        instant.setArguments(bundle);
        return instant;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_course_jj;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public BaseSLPresent<CommonIndexFragment> bindPresent() {
        // Returns no presenter; the requests on this page are made directly in queryNet.
        return null;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    private void initView() {
        // getArguments() must be non-null here, which holds when the fragment was built with
        // newInstance.
        richText = getArguments().getString("richText");
        rltNewsIds = getArguments().getString("rltNewsIds");
        columnId = getArguments().getString("columnId");
        initWebView();
        // Empty or null rich text leaves the WebView unloaded; otherwise the HTML wrapped by
        // getHtmlData loads with an empty base URL.
        if (!TextUtils.isEmpty(richText)) {
            webview.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(richText), "text/html;charset=utf-8", "utf-8", "");
        }
        queryNet();
        ll_go2learn.setVisibility(View.VISIBLE);
        // messageview gets its id and source set before refreshList is called.
        messageview.setIdstr(columnId);
        messageview.setFrom("currin_main");
        messageview.refreshList();
        // The refresh layout forwards pulls and load-more to this fragment, which hands them on to
        // messageview.
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        ll_go2learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes page index 1 to the static setter on CurriculumSystemMain_NewActivity.
                CurriculumSystemMain_NewActivity.setCurrentItem(1);
            }
        });
    }

    /**
     * Sends the related news ids as a list of Longs and fills the related-reading list; with no
     * ids, no request is made and the section keeps its layout visibility. Example: "12,34"
     * becomes [12, 34] and "7" becomes [7]. Each piece must be a plain integer, since Long.valueOf
     * throws on text such as " 34" or on the empty piece from "12,,34".
     */
    private void queryNet() {
        String api = CommonUrlPath.POST_GET_ANDROIDNEWS_BYIDS;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(rltNewsIds)) {
            if (rltNewsIds.indexOf(",") > -1) {
                String[] split = rltNewsIds.split(",");
                List<Object> totalPlayNumList = new ArrayList<>(); //相关阅读的新闻id集合
                for (int i = 0; i < split.length; i++) {
                    totalPlayNumList.add(Long.valueOf(split[i]));
                }
                params.put("newsIds", totalPlayNumList);
            } else {
                List<Object> totalPlayNumList = new ArrayList<>(); //相关阅读的新闻id集合
                totalPlayNumList.add(Long.valueOf(rltNewsIds));
                params.put("newsIds", totalPlayNumList);
            }
            Net.getService(CommonApiService.class)
                    .queryNewsByIds(api, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseNetBean<List<AndroidNews>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            relatedDisposable = d;
                        }

                        @Override
                        public void onNext(BaseNetBean<List<AndroidNews>> netbean) {
                            // A successful non-empty list shows the section with a new adapter
                            // each time, and an empty list hides it. A failed response or an error
                            // leaves the section as it was.
                            if (netbean != null && netbean.isSuccess() && netbean.getData() != null) {
                                List<AndroidNews> data = netbean.getData();
                                if (!CollectionsTool.isEmpty(data)) {
                                    linRelatedReading.setVisibility(View.VISIBLE);
                                    recyListReading.setLayoutManager(new LinearLayoutManager(mContext));
                                    CommonIndexAdapter adapter = new CommonIndexAdapter();
                                    recyListReading.setAdapter(adapter);
                                    adapter.setData(data);
                                } else {
                                    linRelatedReading.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }


    /**
     * Returns true only when mContext is set, the activity is not finishing and the fragment is
     * added.
     */
    @Override
    public boolean canReceive() {
        if (mContext == null || getActivity().isFinishing() || !isAdded()) {
            return false;
        }
        return true;
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {

    }

    @Override
    public void onRequestFail(String tag, String errorInfo) {

    }

    @Override
    public void onNetError(String tag, String errorInfo) {

    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Only the chrome client is supplied, for full-screen video; the other IWebview hooks return
     * null.
     */
    private void initWebView() {
        webview.setClientAndInterface(new IWebview() {
            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return new MyWebChromeClient();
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
                // Registers the image click listener again each time a page starts loading.
                webview.addImageClickListener();
            }
        });
    }

    /**
     * Both refresh callbacks pass the layout on to messageview, which owns the list data.
     */
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        messageview.onLoadmore(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        messageview.onRefresh(refreshLayout);

    }

    public class MyWebChromeClient extends WebChromeClient {
        WebChromeClient.CustomViewCallback mCallback;

        /**
         * Flips orientation and hides the WebView. After a 200 ms delay it sizes flVideoContainer
         * to the display height and width read at that moment, brings the container to the front
         * and adds the video view.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");

            fullScreen();

            webview.setVisibility(View.GONE);
            // A Handler built without arguments uses the calling thread's looper, which is the
            // main thread for WebChromeClient callbacks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = flVideoContainer.getLayoutParams();
                    layoutParams.height = ToolBox.getDisplayHeight();
                    layoutParams.width = ToolBox.getDisplayWith();
                    flVideoContainer.bringToFront();
                    flVideoContainer.setVisibility(View.VISIBLE);
                    flVideoContainer.addView(view);
                }
            }, 200);


            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        /**
         * Undoes onShowCustomView: fullScreen toggles the orientation back, the WebView returns
         * and the video view is removed from the container.
         */
        @Override
        public void onHideCustomView() {


            fullScreen();

            webview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }

    }

    /**
     * 全屏切换
     */
    private void fullScreen() {
        // Chooses from the current orientation alone, so show and hide must alternate for the
        // screen to end in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏
        } else {//横屏
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换竖屏
        }
    }

    /**
     * Runs when the host passes a configuration change to the fragment. Landscape hides the status
     * bar with FLAG_FULLSCREEN and portrait restores it, each clearing the opposite flag first.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://切换到横屏
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
                break;
            case Configuration.ORIENTATION_PORTRAIT://切换到竖屏
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//显示状态栏
                mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }


    /**
     * A ViewPager can call this before the view is bound, while webview is still null; the empty
     * catch absorbs that so the hint still reaches super.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            if (isVisibleToUser) {
                webview.onResume();
            } else {
                webview.onPause();
            }
        } catch (Exception e) {
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Disposes the related request so its onNext cannot run after teardown; the WebView is
     * destroyed after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (relatedDisposable != null) {
            relatedDisposable.dispose();
        }
        super.onDestroy();
        webview.destroy();
    }

    /**
     * Reloads only the message list; the rich text and related reading stay as loaded.
     */
    public void refreshData(){
        messageview.refreshList();
    }
}
