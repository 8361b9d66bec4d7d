/*
 * Shows one article in a scrolling page: title, keywords and time texts, HTML content in a web
 * view, a message list below it and a bottom bar for sharing, collecting and messages. When
 * newsType is 32 it first requests an entry list through the presenter, picks the current entry,
 * then requests that entry's detail by id and lets the user step to previous or next entries or
 * pick one from a dialog; otherwise it requests the detail for newsId directly. Both responses
 * come back to onRequestSuccess and are told apart by tag. Scroll progress through the content is
 * kept as a percent string and handed to UmengStatisticUtils when switching entries and on
 * destroy.
 */
package com.ft.asks.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.bean.AsksMuLuBean;
import com.ft.asks.bean.DetailNewBean;
import com.ft.asks.dialog.AsksMuLuDialog;
import com.ft.asks.presenter.CiDiDetailMuluPresent;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UmengStatisticUtils;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.web.OnPageStartedInterface;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.utils.ContextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mPresent, inherited from BaseSLActivity, is the presenter built by bindPresent; each request
 * made on it carries one of the two tags below so onRequestSuccess can route the result.
 */
public class AsksKanBuCiDiDetailActivity extends BaseSLActivity<CiDiDetailMuluPresent> implements
        OnRefreshLoadmoreListener {

                                                    
    /**
     * Tag for the entry-list request; matched in onRequestSuccess.
     */
    private static final String TAG_GETMULULIST = "TAG_GETMULULIST";                
    
    /**
     * Tag for the single-article detail request; used by initData and getarticleDetail.
     */
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";

    
    /**
     * Id passed in the intent; it stays that value after switching entries and is what history and
     * statistics record.
     */
    private String newsId;                              
    
    /**
     * When non-empty, the list is fetched with this id and newsId is then searched for to choose
     * the starting entry.
     */
    private String parentDataId;                        
    
    private String mulutitle;                           

    /**
     * Only the value 32 turns on the list mode: list request, previous/next links and the list
     * button.
     */
    private int newsType;                               

    
    /**
     * Replaced wholesale by the presenter result; indices in curpostion, prepostion and
     * nextpostion refer to this list.
     */
    private List<AsksMuLuBean> muluList = new ArrayList<>();
    
    /**
     * Id of the entry currently shown in list mode; feeds the detail request, both message views
     * and the share link.
     */
    private String articleId;
    
    /**
     * Latest detail response; null until the first detail arrives, so sharing and submitPercent
     * check it first.
     */
    DetailNewBean detailNewBean;

    WebSettings webSettings;

    List<String> images = new ArrayList<>();                        

    /**
     * Index in muluList of the entry on screen; prepostion and nextpostion are cursors reset to it
     * by setDataToAndBootomText and then moved to the nearest content entry on each side, ending
     * at -1 or muluList.size() when none exists.
     */
    int curpostion = 0;
    int prepostion;
    int nextpostion;

    /**
     * Non-empty means the page, once its content loads, scrolls down toward the messages; cleared
     * whenever the user switches entries so later loads start at the top.
     */
    private String formNotification;

    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_mulu)
    TextView imageMulu;
    @BindView(R2.id.image_shre)
    ImageView imageShre;

    @BindView(R2.id.lin_top)
    LinearLayout linTop;
    @BindView(R2.id.tv_toptitle)
    TextView tvToptitle;
    @BindView(R2.id.tv_nexttitle)
    TextView tvNexttitle;
    @BindView(R2.id.lin_next)
    LinearLayout linNext;
    @BindView(R2.id.lin_more)
    LinearLayout linMore;
    @BindView(R2.id.title_view)
    LinearLayout titleview;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R2.id.tv_keyworks)
    TextView tvKeyworks;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.webview)
    CommonWebView webview;
    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;

    @BindView(R2.id.rela_keywords)
    RelativeLayout relaKeywords;

    private AsksMuLuDialog asksMuLuDialog;

    /**
     * Formatted reading progress such as "40%"; reset to "15%" by initAll and raised by the scroll
     * listener.
     */
    private String percent = "15%";
    /**
     * Furthest scrollY seen for the current content, so scrolling back up never lowers percent.
     */
    private int maxScrollY;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_asks_kan_bu_detail);

        ButterKnife.bind(this);

        // Integer.parseInt throws NumberFormatException if the "newsType" extra is missing or not
        // a number, so callers must always pass it as a numeric string.
        newsType = Integer.parseInt(getIntent().getStringExtra("newsType"));
        Logger.e("newsType==" + newsType);
        newsId = getIntent().getStringExtra("newsId");
        parentDataId = getIntent().getStringExtra("parentDataId");
        mulutitle = getIntent().getStringExtra("mulutitle");
        formNotification = getIntent().getStringExtra("formNotification");

        // Views are bound and configured before initData sends requests, since the responses write
        // straight into these views.
        initView();
        initWebView();
        initData();


    }


    private void initView() {
        if (newsType == 32) {
            linMore.setVisibility(View.VISIBLE);
            imageMulu.setVisibility(View.VISIBLE);
        } else {
            linMore.setVisibility(View.GONE);
            imageMulu.setVisibility(View.GONE);
        }
        tvTitle.setText(mulutitle);


        // Both pull gestures are forwarded to the message view through onRefresh and onLoadmore.
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

    }

    /**
     * 自动滚动到指定位置
     */
    private void scrollToTargetXY() {
        // A Handler created here posts to the main thread; the 1500 ms delay gives the loaded HTML
        // time to lay out so the web view's measured height is final, then the scroll goes 50
        // pixels past it, e.g. a 2000-pixel web view gives a target of 2050.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, webview.getMeasuredHeight() + 50);
            }
        }, 1500);
    }

    private void initData() {
        //查询课本详细
        if (newsType == 32) {
            //课本可以上下切换
            if (!TextUtils.isEmpty(parentDataId)) {
                // The parent id is preferred when present so the whole list containing newsId is
                // fetched; newsId itself is located later in onRequestSuccess.
                mPresent.getMuluList(TAG_GETMULULIST, parentDataId);
            } else {
                mPresent.getMuluList(TAG_GETMULULIST, newsId);
            }

        } else {
            mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
        }


    }


    /**
     * 初始化webview客户端
     */
    private void initWebView() {


        webview.setClientAndInterface(new IWebview() {
            @Override
            public IWebInterface initIWebInterface() {
                return null;
            }

            @Override
            public WebChromeClient initWebChromeClient() {
                return null;
            }

            @Override
            public WebViewClient initWebviewClient() {
                return null;
            }

            @Override
            public String interfaceName() {
                return null;
            }
        });

        // Runs on every page load, so each new entry reinstalls the scroll listener with freshly
        // measured heights and re-adds image click handling.
        webview.onPageStarted(new OnPageStartedInterface() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                initScrollViewListener();
                webview.addImageClickListener();
            }
        });


    }

    private void fixMessageView() {
        // The message list is keyed by the current articleId and reloaded at once through refresh.
        messageview.setIdstr("" + articleId);
        refresh();
    }


    /**
     * Called again on every entry switch so the bottom bar, its share link and the collect target
     * follow the new articleId.
     */
    private void fixBottomMessageView() {
        writemessageview.setIdstr("" + articleId);
        writemessageview.setShowCollect(true);
        writemessageview.setCollectionType("STRUCT_ARTICLE");


        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int tag) {
                // Tag 2 builds a share request from the loaded detail; tag 3 reloads the message
                // list and scrolls down to it.
                if (tag == 2) {
                    if (detailNewBean == null) {
                        return;
                    }
                    //课助分享
                    String content;
                    // HTML tags are stripped so the share text is plain; a fixed fallback text is
                    // used when the article has no content.
                    if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                        content = ToolBox.delHTMLTag(detailNewBean.getContent());
                    } else {
                        content = "分享文章";
                    }
                    Logger.e("thumbpath==" + detailNewBean.getThumbPath());
                    ShareRequest request = new ShareRequest();
                    // The share image is only set when the article has a thumbnail path.
                    if (!TextUtils.isEmpty(detailNewBean.getThumbPath())) {
                        request.imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.getThumbPath()));
                    }

                    // The shared link and the copy button both use URL_DETAIL followed by
                    // articleId, so the copy option copies the exact link being shared.
                    request.link(WebUrlUtils.URL_DETAIL() + articleId)
                            .content(content)
                            .title(detailNewBean.getNewsTitle())
                            .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                            .shareType(ShareType.TYPE_WEB)
                            .shareDialogClick(new ShareDialogClick() {
                                @Override
                                public void onShareViewClick(int type) {
                                    if (type == ExtraBtnType.INDEX_COPY.getIndex())
                                        copyUrl(WebUrlUtils.URL_DETAIL() + articleId);
                                }
                            })
                            .excute(AsksKanBuCiDiDetailActivity.this);

                } else if (tag == 3) {
                    messageview.refreshList();

                    scrollToTargetXY();
                }
            }
        });
        writemessageview.setShowLy(true);
        writemessageview.setOnLiuYanClickListener(new WriteMessageBottomView.OnLiuYanClickListener() {
            @Override
            public void click(View view) {

                // Waits 500 ms and then posts to the scroll view so message heights are measured
                // before scrolling.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {

                                WindowManager manager =(WindowManager) ContextUtil.getContext().getSystemService(ContextUtil.getContext().WINDOW_SERVICE);
                                // Screen height minus 100 pixels is treated as the space the
                                // message view may fill; e.g. a 1920-pixel screen gives 1820.
                                int ispacMax = (manager.getDefaultDisplay().getHeight() - 60 - 40);
                                int messgaeViewHight = messageview.getMeasuredHeight();
                                // A message view taller than that space is scrolled to its top,
                                // just past the web view and title; a shorter one is scrolled past
                                // its own height as well, e.g. web 3000, title 200, messages 800
                                // gives 4000.
                                if (messgaeViewHight > ispacMax) {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + titleview.getMeasuredHeight());
                                } else {
                                    scrollView.scrollTo(0, webview.getMeasuredHeight() + titleview.getMeasuredHeight() + messgaeViewHight);
                                }

                            }
                        });
                    }
                }, 500);


            }
        });
    }

    /**
     * 复制链接
     */
    private void copyUrl(String shareUrl) {
        ToolBox.copy(this, shareUrl);
        ToastUtils.showMessageShort("复制成功");
    }


    /**
     * Both callbacks ignore their argument and hand the activity's BPRefreshLayout field to the
     * message view.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    private void refresh() {
        messageview.onRefresh(refreshlayout);
    }

    private void loadMore() {
        messageview.onLoadmore(refreshlayout);
    }

    private void addImageClickListener(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var as = document.getElementsByTagName(\"a\");" +
                "if(as){" +
                "for(var i=0; i<as.length; i++){" +
                "if(as[i].target=='_blank'){" +
                "as[i].target='_self';" +
                "as[i].href='###';" +
                "}" +
                "}" +
                "}" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0,j=0;i<imgs.length;i++){" +
                "    if (imgs[i].src&&imgs[i].src.indexOf('http')==0) {" +
                "        imgs[i].pos = j;" +
                "        j += 1;" +
                "        imgs[i].onclick = function () {" +
                "            window.imagelistener.openImage(this.src,this.pos);" +
                "        }" +
                "    }" +
                "}" +
                "})()");
    }


    private void getarticleDetail() {
        // Requests the detail for articleId, the current list entry, not for newsId.
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, articleId);

    }

    @Override
    public CiDiDetailMuluPresent bindPresent() {
        return new CiDiDetailMuluPresent(this);
    }

    private void setDataToAndBootomText() {
        // Starting both cursors at curpostion makes each search begin one step away from the
        // current entry.
        prepostion = nextpostion = curpostion;
        //为上下一节赋名称值
        try {

            // Running off the start of the list throws IndexOutOfBoundsException, which is used as
            // the signal to hide the previous link; prepostion is then left at -1.
            AsksMuLuBean pre = getPreAsksMuLuBean();
            tvToptitle.setText(pre.getStructName());
        } catch (IndexOutOfBoundsException e) {
            linTop.setVisibility(View.GONE);
        }

        // Likewise running off the end hides the next link and leaves nextpostion equal to
        // muluList.size().
        try {
            AsksMuLuBean next = getNextAsksMuLuBean();
            tvNexttitle.setText(next.getStructName());
        } catch (IndexOutOfBoundsException e) {
            linNext.setVisibility(View.GONE);
        }
    }

    /**
     * 获取下一节的目录
     *
     * @return
     */
    private AsksMuLuBean getNextAsksMuLuBean() {

        // Steps forward and recurses past every entry whose isContent is 0; e.g. with entries [A,
        // B(isContent 0), C] and curpostion 0, it checks index 1, skips B and returns C at index
        // 2.
        nextpostion++;
        AsksMuLuBean bean = muluList.get(nextpostion);
        if (bean.getIsContent() == 0) {
            return getNextAsksMuLuBean();
        }
        return bean;
    }

    /**
     * 获取上一节的目录 节点
     *
     * @return
     */
    private AsksMuLuBean getPreAsksMuLuBean() {

        // Mirror of getNextAsksMuLuBean moving backwards; from index 0 it reaches -1 and throws,
        // which callers treat as having no previous entry.
        prepostion--;
        AsksMuLuBean bean = muluList.get(prepostion);
        if (bean.getIsContent() == 0) {
            return getPreAsksMuLuBean();
        }
        return bean;
    }


    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (tag.equals(TAG_GETMULULIST)) {
            if (result != null) {
                // The old list is emptied and then replaced by the response list, which needs an
                // unchecked cast.
                muluList.clear();
                muluList = (List<AsksMuLuBean>) result;
                if (!CollectionsTool.isEmpty(muluList)) {

                    // A fresh dialog is built for each list response, wired with the selection and
                    // dismiss listeners below.
                    asksMuLuDialog = new AsksMuLuDialog(AsksKanBuCiDiDetailActivity.this, muluList);
                    asksMuLuDialog.setTitle(mulutitle);
                    asksMuLuDialog.setOnUpdateValueListener(new AsksMuLuDialog.OnUpdateValueListener() {
                        @Override
                        public void getValue(int value) {
                            // The dialog returns an index into muluList; the handler loads that
                            // entry exactly as the previous/next links do, then closes the dialog.
                            curpostion = value;
                            Logger.e("拿到的是==" + curpostion);
                            articleId = muluList.get(curpostion).getId();
                            formNotification = "";
                            initAll();
                            getarticleDetail();
                            fixMessageView();
                            fixBottomMessageView();
                            // Both links are shown before setDataToAndBootomText, which hides any
                            // side that has no content entry.
                            linTop.setVisibility(View.VISIBLE);
                            linNext.setVisibility(View.VISIBLE);
                            setDataToAndBootomText();
                            asksMuLuDialog.dismiss();
                        }
                    });

                    asksMuLuDialog.setOnDismissListener(new AsksMuLuDialog.OnDismissListener() {
                        @Override
                        public void getDismiss() {
                            // Restores the button label changed when the dialog was opened.
                            imageMulu.setText("目录");
                        }
                    });


                    // With a parent id, the entry whose id equals newsId becomes current; if none
                    // matches, curpostion keeps its earlier value, 0 on the first load.
                    if (!TextUtils.isEmpty(parentDataId)) {
                        for (int i = 0; i < muluList.size(); i++) {
                            if (newsId.equals(muluList.get(i).getId())) {
                                curpostion = i;
                                break;
                            }
                        }
                    }

                    // articleId must be set before the message views and detail request, since all
                    // three read it.
                    articleId = muluList.get(curpostion).getId();
                    fixMessageView();
                    fixBottomMessageView();
                    getarticleDetail();

                    setDataToAndBootomText();

                }

            }


        } else if (tag.equals(TAG_GET_DETAIL_NEW)) {
            // A null detail means the content no longer exists: a toast is shown and the activity
            // finishes after 500 ms.
            if (result != null) {
                detailNewBean = (DetailNewBean) result;
                if (detailNewBean != null) {
                    if (!TextUtils.isEmpty(detailNewBean.getNewsTitle())) {
                        tvTitleName.setText(detailNewBean.getNewsTitle());
                    }

                    // Keyword and time rows are shown or hidden per response because a previous
                    // entry may have set them.
                    if (!TextUtils.isEmpty(detailNewBean.getKeyWords())) {
                        relaKeywords.setVisibility(View.VISIBLE);
                        tvKeyworks.setText(detailNewBean.getKeyWords());
                    } else {
                        relaKeywords.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(detailNewBean.getShowPublishTime())) {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText("发布于 " + detailNewBean.getShowPublishTime());
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }


                    if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                        webview.setVisibility(View.VISIBLE);
                        // The content goes through WebViewSettingsUtil.getHtmlData and is loaded
                        // with no base URL.
                        webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(detailNewBean.getContent()), "text/html", "utf-8", null);

                        // After a notification launch the page scrolls toward the messages;
                        // otherwise each newly loaded entry starts at the top.
                        if (!TextUtils.isEmpty(formNotification)) {
                            scrollToTargetXY();
                        } else {
                            scrollView.scrollTo(0, 0);
                        }
                    } else {
                        webview.setVisibility(View.GONE);
                    }

                }

                // History is recorded with the intent's newsId and title, not the current entry's.
                ToolBox.insertHistroy(newsId, "", mulutitle, 8);

            } else {
                ToastUtils.showMessageShort("此内容已不存在");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }

    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * R2 ids are used in the annotation as ButterKnife requires in library modules, while the
     * comparisons below use R ids.
     */
    @OnClick({R2.id.image_balck, R2.id.image_mulu, R2.id.image_shre, R2.id.lin_top, R2.id.lin_next, R2.id.tv_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_balck) {
            finish();
        } else if (id == R.id.image_mulu) {
            //目录
            if (asksMuLuDialog != null) {
                asksMuLuDialog.show();
                imageMulu.setText("正文");
            }

        } else if (id == R.id.lin_top) {
            //上一节
            linNext.setVisibility(View.VISIBLE);
            formNotification = "";
            // Clears the header and resets progress state before the new entry is requested.
            initAll();
            curpostion = prepostion;

            // prepostion is -1 only when getPreAsksMuLuBean ran off the start, so there is no
            // earlier content entry; curpostion is reset to 0 before returning.
            if (curpostion == -1) {
                ToastUtils.showMessageShort("已经是第一节课了");
                curpostion = 0;
                return;
            }

            if (CollectionsTool.isEmpty(muluList)) {
                return;
            }

            articleId = muluList.get(curpostion).getId();

            getarticleDetail();
            fixMessageView();
            fixBottomMessageView();

            setDataToAndBootomText();

        } else if (id == R.id.lin_next) {
            //下一节

            formNotification = "";
            linTop.setVisibility(View.VISIBLE);
            initAll();
            curpostion = nextpostion;
            if (CollectionsTool.isEmpty(muluList)) {
                return;
            }
            // nextpostion equals the list size only when getNextAsksMuLuBean ran off the end;
            // curpostion is clamped to the last index.
            if (curpostion == muluList.size()) {
                ToastUtils.showMessageShort("已经是最后一节课了");
                curpostion = muluList.size() - 1;
                return;
            }

            articleId = muluList.get(curpostion).getId();
            getarticleDetail();

            setDataToAndBootomText();
            fixMessageView();
            fixBottomMessageView();
        } else if (id == R.id.tv_title) {
            // Tapping the title returns the page to the top.
            scrollView.scrollTo(0, 0);
        }
    }

    private void initAll() {
        // Clears the previous entry's header texts so they are not seen while the next detail
        // loads.
        tvTitleName.setText("");
        tvKeyworks.setText("");
        tvTime.setText("");
        tvTime.setVisibility(View.GONE);

        percent = "15%";
        maxScrollY = 0;
        // Reports progress through submitPercent after resetting the tracking fields.
        submitPercent();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports final progress before the web view is released.
        submitPercent();
        if (webview != null)
            webview.destroy();
    }


    private void initScrollViewListener() {
        // Waits 500 ms and then posts to the scroll view so all three views have measured heights.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {

                        int messgaeViewHight = messageview.getMeasuredHeight();
                        int webViewHight = webview.getMeasuredHeight();
                        int titleViewHight = titleview.getMeasuredHeight();
                        // A web view not yet measured reports 0; then no listener is attached
                        // until a later page load.
                        if (webViewHight != 0) {
                            // The scroll range taken as the article is web view height minus title
                            // and message heights; e.g. 3000 - 200 - 800 gives 2000.
                            final int scroViewHight = webViewHight - titleViewHight - messgaeViewHight;


                            //开始监听
                            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    // Progress is only updated past the furthest point reached.
                                    if (scrollY > maxScrollY) {
                                        maxScrollY = scrollY;
                                        //大于0小于nestscroolview高度表示在这个webview中

                                        if (scrollY > 0 && scrollY < scroViewHight) {
                                            DecimalFormat percentformat = new DecimalFormat();
                                            percentformat.setMaximumFractionDigits(0);    //百分比保留0位
                                            percentformat.setMinimumFractionDigits(0);    //小数最少0位
                                            // Percent is scrollY over that range, shown with no
                                            // decimals; e.g. scrollY 500 of 2000 gives "25%".
                                            percent = percentformat.format((double) scrollY * 100 / (double) scroViewHight) + "%";

                                        } else if (scrollY >= scroViewHight) {
                                            // At or beyond the range the article counts as fully
                                            // read; when the range is 0 or negative this is the
                                            // only branch taken.
                                            percent = "100%";
                                        }

                                    }

                                }
                            });


                        }
                    }
                });
            }
        }, 500);


    }

    private void submitPercent() {
        // Nothing is reported until a detail has loaded, because the title comes from
        // detailNewBean.
        if (detailNewBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("newsId", newsId);
            params.put("newsTitle", detailNewBean.getNewsTitle());
            // Packs id, title and percent into one value, e.g. "123--Some title--40%".
            params.put("newsDetail", newsId + "--" + detailNewBean.getNewsTitle() + "--" + percent);
            UmengStatisticUtils.intoUMengStatistics(params, UmengStatisticUtils.P_JIEGOU_NEWS_DETAIL);
        }

    }

}
