/*
 * Bottom-sheet dialog that shows a course series introduction, loaded by series id when the dialog
 * is shown. show() calls loadData(). Its response fills the shared fields (text, related ids,
 * column id, added flag, image, name), then fixBottomMessageView() sets up the bottom bar and
 * initData() renders the HTML, calls queryNet() for related news and refreshes the message list.
 * Pull-to-refresh and load-more go to the message view. A full-screen web video is moved into a
 * separate container while the screen orientation is flipped.
 */
package com.ft.course.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.dialog.LeaveWordDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.common.weidght.commonview.adapter.CommonIndexAdapter;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;
import com.ft.course.bean.CourseNcColumn;
import com.ft.course.bean.CourseSubjectBean;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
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

/**
 * 介绍
 */
public class CourseJJDialog extends Dialog implements DialogInterface.OnShowListener, OnRefreshLoadmoreListener {
    @BindView(R2.id.webview)
    CommonWebView webview;
    @BindView(R2.id.v_line)
    View vLine;
    @BindView(R2.id.recy_list_reading)
    RecyclerView recyListReading;
    @BindView(R2.id.lin_related_reading)
    LinearLayout linRelatedReading;
    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;
    @BindView(R2.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R2.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * Host activity, used to change screen orientation, run the share flow and open the leave-word
     * dialog.
     */
    Activity activity;

    /**
     * HTML body of the column, rendered by initData() when it is not empty.
     */
    private String richText;
    /**
     * Comma-separated news ids from the column; queryNet() turns them into the related-reading
     * request.
     */
    private String rltNewsIds;
    /**
     * Column id kept as a string, passed to the message view, the bottom bar and the leave-word
     * dialog.
     */
    private String columnId;
    private String curriculumName;
    /**
     * Share thumbnail; loadData() cuts it to the first entry of a comma-separated list.
     */
    private String imgPath;
    /**
     * Series id from the constructor, used as the request id and as the suffix of the shared link.
     */
    private String seriesId;
    /**
     * Taken from the response and passed to setSpecial on the bottom bar.
     */
    boolean hasAdded;

    /**
     * init() runs before seriesId is assigned, which works because init() never reads it;
     * loadData() reads it later, from show().
     */
    public CourseJJDialog(Activity activity,String seriesId) {
        super(activity, R.style.common_bottom_dialog);
        init();
        this.seriesId = seriesId;
        this.activity = activity;
    }

    /**
     * Inflates and binds views, then sizes the window as a bottom sheet; bind must follow
     * setContentView so iv_cancle and refreshlayout exist when used below.
     */
    private void init() {
        setContentView(R.layout.course_dialog_jj);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet takes 90% of the display height, e.g. a 2000 px display gives 1800 px.
        lp.height = (int) (0.9f * ToolBox.getDisplayHeight());
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        this.setOnShowListener(this);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }


    /**
     * Load-more is passed straight to the message list, which finishes the refresh layout itself.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        messageview.onLoadmore(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        messageview.onRefresh(refreshLayout);
    }

    /**
     * Flips orientation from the current configuration rather than setting a fixed one, so two
     * calls (show then hide of a video) return the screen to where it started.
     */
    private void fullScreen() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Only a chrome client is supplied; the web client, JS interface and interface name are
     * returned as null.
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
                // The image click listener is attached again on each page start.
                webview.addImageClickListener();
            }
        });

    }

    /**
     * Handles HTML5 full-screen video by swapping the web view for flVideoContainer.
     */
    public class MyWebChromeClient extends WebChromeClient {
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            Log.i("ToVmp", "onShowCustomView");
            // 切换横竖屏
            fullScreen();
            webview.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams temp = flVideoContainer.getLayoutParams();
                    temp.height = ToolBox.getDisplayHeight();
                    temp.width = ToolBox.getDisplayWith();
                    flVideoContainer.bringToFront();
                    flVideoContainer.setVisibility(View.VISIBLE);
                    flVideoContainer.addView(view);
                }
            },200);

            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            fullScreen();
            webview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    }


    private void loadData() {
        String url = CourseUrlPath.QUEST_QUERY_SUBJECT_BYID;
        Map<String, String> map = new HashMap<>();
        map.put("id", seriesId);
        // This response fills the whole dialog. A failed request shows a toast and dismisses the
        // dialog.
        Net.getService(CourseApiService.class).querySubjetById(url, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<CourseSubjectBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<CourseSubjectBean> baseNetBean) {
                        // No data means the content is gone: a toast is shown and the dialog
                        // closes 500 ms later. A response with data but no column changes nothing.
                        CourseSubjectBean courseSubjectBean = baseNetBean.getData();
                        if (courseSubjectBean != null) {
                            CourseNcColumn column = courseSubjectBean.getColumn();
                            if (column != null) {
                                richText = column.getContent();
                                rltNewsIds = column.getRltNewsIds();
                                // The column id is turned into a string by concatenation.
                                columnId = "" + column.getId();
                                hasAdded = courseSubjectBean.isHasAdded();
                                imgPath = column.getThumbPath();
                                // A thumbnail of "a.jpg,b.jpg" becomes "a.jpg"; a value without a
                                // comma is kept.
                                if (!TextUtils.isEmpty(imgPath)) {
                                    if (imgPath.contains(",")) {
                                        int len = imgPath.indexOf(",");
                                        imgPath = imgPath.substring(0, len);
                                    }
                                }
                                curriculumName = column.getColName();

                                // The bottom bar is set up before initData() so both use the
                                // columnId just assigned.
                                fixBottomMessageView();
                                initData();
                            }
                        } else {
                            ToastUtils.showMessageShort("此内容已不存在");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismiss();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showMessageShort("加载失败");
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initData() {
        initWebView();
        // With an empty richText nothing is loaded and the web view stays blank; the related news
        // and messages still load.
        if (!TextUtils.isEmpty(richText)) {
            webview.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(richText), "text/html;charset=utf-8", "utf-8", "");
        }
        // The related-news request runs in parallel with the message list refresh below.
        queryNet();
        messageview.setVisibility(View.VISIBLE);
        messageview.setIdstr(columnId);
        messageview.setFrom("currin_main");
        messageview.refreshList();
    }


    /**
     * Builds the newsIds parameter in one of two shapes. "12,34" becomes a list of longs [12, 34].
     * A single "12" stays the string "12". An empty value omits the key entirely.
     */
    private void queryNet() {
        String url = CommonUrlPath.POST_GET_ANDROIDNEWS_BYIDS;
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(rltNewsIds)) {
            if (rltNewsIds.indexOf(",") > -1) {
                String[] ds = rltNewsIds.split(",");
                List<Long> newsIds = new ArrayList<>();
                for (int i = 0; i < ds.length; i++) {
                    // Long.valueOf throws NumberFormatException for an entry that is not a number,
                    // including a blank one from ",,".
                    newsIds.add(Long.valueOf(ds[i]));
                }
                map.put("newsIds", newsIds);
            } else {
                map.put("newsIds", rltNewsIds);
            }
        }

        Net.getService(CommonApiService.class).queryNewsByIds(url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<AndroidNews>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<List<AndroidNews>> listBaseNetBean) {
                        // Only a successful response with non-null data changes the section: a
                        // non-empty list shows it with a new adapter, and an empty list hides it.
                        if (listBaseNetBean != null && listBaseNetBean.isSuccess()) {
                            List<AndroidNews> data = listBaseNetBean.getData();
                            if (data != null) {
                                if (!CollectionsTool.isEmpty(data)) {
                                    linRelatedReading.setVisibility(View.VISIBLE);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                    recyListReading.setLayoutManager(layoutManager);
                                    CommonIndexAdapter adapter = new CommonIndexAdapter();
                                    recyListReading.setAdapter(adapter);
                                    adapter.setData(data);
                                } else {
                                    linRelatedReading.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // Errors are ignored, so the related section keeps its layout visibility.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * loadData() starts the request before the window is shown; the result arrives later on the
     * main thread. Any Throwable from either step is caught and dropped, so show() never throws.
     */
    @Override
    public void show() {
        try {
            loadData();
            super.show();
        } catch (Throwable e) {

        }

    }

    /**
     * Throwables from cancel are caught so a cancel on an already detached window does not throw.
     */
    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Throwable e) {

        }
    }

    /**
     * dismiss() is also reached from the network callbacks, which can run after the window is
     * gone; any Throwable is caught.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {

        }
    }

    /**
     * Configures the bottom bar for this column with collect and leave-word enabled. It must run
     * after loadData() has set columnId and hasAdded.
     */
    private void fixBottomMessageView() {
        writemessageview.setIdstr(columnId);
        writemessageview.setShowCollect(true);
        writemessageview.setShowLy(true);
        writemessageview.setSpecial(true, hasAdded);
        writemessageview.setCollectionType("CURRICULUM");
        writemessageview.setObjType("4");

        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int viewId) {
                // Click id 2 starts sharing and id 3 reloads the message list; any other id is
                // ignored.
                if (viewId == 2) {
                    share();
                } else if (viewId == 3) {
                    messageview.refreshList();
                }
            }
        });

        // 留言
        writemessageview.setOnLiuYanClickListener(new WriteMessageBottomView.OnLiuYanClickListener() {
            @Override
            public void click(View view) {
                // A new leave-word dialog is built on each click, with the same column id and
                // object type "4" as the bottom bar.
                LeaveWordDialog leaveWordDialog = new LeaveWordDialog(
                        activity, columnId, "4");
                leaveWordDialog.setheight();
                leaveWordDialog.setIsGon();
                leaveWordDialog.show();
            }
        });
    }

    /**
     * Shares the series page: title from curriculumName, optional thumbnail from imgPath, link
     * built from the course URL plus seriesId.
     */
    private void share() {
        ShareRequest request = new ShareRequest().content("分享资料").title(curriculumName);
        if (!TextUtils.isEmpty(imgPath)) {
            request.imgUrl(ToolBox.excuteShareImageThumb(imgPath));
        }
        request.link(WebUrlUtils.URL_COURSE_ZHUANTI() + seriesId).customBtn(
                ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT,
                ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO,
                ExtraBtnType.INDEX_COPY).shareType(ShareType.TYPE_WEB).shareDialogClick(new ShareDialogClick() {
            @Override
            public void onShareViewClick(int position) {
                // Whatever position the share dialog reports, this callback copies the same link
                // and shows a toast.
                ToolBox.copy(activity, WebUrlUtils.URL_COURSE_ZHUANTI() + seriesId);
                ToastUtils.showMessageShort("已复制");
            }
        }).excute(activity);
    }
}
