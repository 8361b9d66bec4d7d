/*
 * Runs a screen with a collapsing header, an auto-turning banner, an HTML introduction in a
 * WebView and a row of entry buttons. On create it binds the views, picks the title icons and sets
 * up the WebView, then asks the presenter for the banner list and the intro content. Each
 * presenter answer comes back through onRequestSuccess, keyed by the tag string that started it,
 * and the tag decides whether the answer is rendered or used to navigate. A banner tap on a book
 * goes through showBook, which opens a cached file or downloads one, and then through createBook,
 * which launches KooReader; a video tap fills a one-entry play list before opening the player. The
 * banner click stores the tapped item and the book fields, and go2VideoActivity and createBook
 * read them later, so those fields must be set before either runs.
 */
package com.ft.asks.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.bean.BannerBean;
import com.ft.asks.bean.KanBuIntorBean;
import com.ft.asks.bean.NeColumnBean;
import com.ft.asks.presenter.SeeKanBuPresent;
import com.ft.asks.view.convenientbanner.view.SeeKanBuNetImageHolderView;
import com.ft.common.APPConfig;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.download.BpDownload;
import com.ft.common.download.BpDownloadListener;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.utils.ChangeTitleUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.weidght.ScrollWebView;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.MJavascriptInterface;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.koolearn.android.kooreader.KooReader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SeeKanBuActivity extends BaseSLActivity<SeeKanBuPresent> implements AppBarLayout.OnOffsetChangedListener {


    /**
     * Each presenter request carries one of these tags, and onRequestSuccess compares the returned
     * tag with equals to decide how to cast and use the result.
     */
    private static String TAG_GETKANBUINFO = "TAG_GETKANBUINFO";

    private static String TAG_GETFAXIANG = "TAG_GETFAXIANG";
    private static String TAG_GETYINGXIANG = "TAG_GETYINGXIANG";
    private static String TAG_GETNIANSONGID = "TAG_GETNIANSONGID";
    private static String TAG_GETBANNER = "TAG_GETBANNER";
    @BindView(R2.id.rela_title)
    View rela_title;

    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.appbar)
    AppBarLayout appbar;
    private CollapsingToolbarLayout collapsingtobar;
    @BindView(R2.id.webview)
    ScrollWebView webview;
    @BindView(R2.id.lin_shouji)
    LinearLayout linShouji;
    @BindView(R2.id.lin_niansong)
    LinearLayout linNiansong;
    @BindView(R2.id.lin_faxiang)
    LinearLayout linFaxiang;
    @BindView(R2.id.lin_yingxiang)
    LinearLayout linYingxiang;
    @BindView(R2.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R2.id.lin_baoming)
    LinearLayout linBaoming;
    private ConvenientBanner mBanner;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    @BindView(R2.id.img_faxiang)
    ImageView imgFaxiang;
    @BindView(R2.id.img_seewen)
    ImageView imgSeewen;
    @BindView(R2.id.img_yingxiang)
    ImageView imgYingxiang;
    @BindView(R2.id.img_baoming)
    ImageView imgBaoming;
    @BindView(R2.id.img_niansong)
    ImageView imgNiansong;
    /**
     * Banner item last tapped; go2VideoActivity reads it instead of taking a parameter, so the
     * click handler must assign it first.
     */
    BannerBean bean;
    KanBuIntorBean kanBuIntorBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_see_kan_bu);
        ButterKnife.bind(this);
        ChangeTitleUtil.changeTitleBackground(rela_title);
        // When the status bar is taller than 80 px, vBt1 is shown and vBt is hidden; otherwise the
        // layout's own visibility for both spacers stays as it is.
        int height = ToolBox.getStatusBarHeight();
        if (height > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        }
        // Needs the bound image views, so it must run after ButterKnife.bind.
        initTitleImages();
        setTransparent(true);

        // Views are looked up and the WebView is configured before the requests go out, so the
        // result handler finds mBanner and webview ready.
        initView();
        initDate();
    }

    /**
     * Two independent requests; their results are handled separately by tag, in whatever order
     * they come back.
     */
    private void initDate() {
        mPresent.getBannerList(TAG_GETBANNER);
        mPresent.getKanBuInfo(TAG_GETKANBUINFO);
    }

    private void initView() {

        // The banner and the collapsing toolbar are not bound by ButterKnife, so they are looked
        // up by id here.
        mBanner = (ConvenientBanner) findViewById(R.id.banner);
        collapsingtobar = (CollapsingToolbarLayout) findViewById(R.id.collapsingtobar);
        collapsingtobar.setStatusBarScrimColor(getResources().getColor(R.color.common_cffffff));
        // Registers this activity for header scroll offsets; the onOffsetChanged body is empty.
        appbar.addOnOffsetChangedListener(this);
        initWebView();
    }

    private void initWebView() {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings wSet = webview.getSettings();
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wSet.setJavaScriptEnabled(true);
        wSet.setLoadWithOverviewMode(true);
        //关闭缩放
        wSet.setSupportZoom(false);
        //不显示缩放工具
        wSet.setBuiltInZoomControls(false);
        // The script injected after page load calls openImage2 on the JavaScript name
        // "imagelistner", so this name and the script string must change together.
        webview.addJavascriptInterface(new MJavascriptInterface(SeeKanBuActivity.this), "imagelistner");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // JavaScript is switched on again before the click-listener script is injected.
                view.getSettings().setJavaScriptEnabled(true);


                // Once the page has loaded, a script is injected. It rewrites every link's href to
                // "###" so taps do not navigate away. It also joins all image sources into one
                // comma list with a trailing comma, for example "a.png,b.png,", and gives each
                // image its index, so a tap calls openImage2 with the list and 0 or 1.
                super.onPageFinished(view, url);

                // html加载完成之后，添加监听图片的点击js函数

                addImageClickListner();

            }
        });
    }

    // 注入js函数监听
    private void addImageClickListner() {

        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        webview.loadUrl("javascript:(function(){"
                + "var as = document.getElementsByTagName(\"a\");"
                + "if(as){for(var i=0; i<as.length; i++){as[i].href=\"###\";}}"
                + "var objs = document.getElementsByTagName(\"img\");var imgurl=''; "
                + "for(var i=0;i<objs.length;i++)  "
                + "{" +
                "imgurl+=objs[i].src+',';" +
                "objs[i].pos = i;    "
                + "objs[i].onclick=function()      "
                + "{          "
                + "imagelistner.openImage2(imgurl,this.pos);"
                + "      }  " + "}" + "})()");
    }

    /**
     * Supplies the presenter; every request in this class goes through mPresent.
     */
    @Override
    public SeeKanBuPresent bindPresent() {
        return new SeeKanBuPresent(this);
    }

    /**
     * Null results are ignored for every tag, and each tag's result is cast to the type that its
     * request returns.
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (TAG_GETBANNER.equals(tag)) {
            if (result == null) {
                return;
            }
            final List<BannerBean> bannerlist = (List<BannerBean>) result;
            if (bannerlist != null && bannerlist.size() > 0) {
                mBanner.setVisibility(View.VISIBLE);
                List<String> stringList = new ArrayList<>();
                // shownList is kept in step with stringList so a page position maps to the right
                // bean. For example, items A (thumb), B (no thumb), C (thumb) give pages [A, C],
                // and tapping position 1 opens C, not B.
                final List<BannerBean> shownList = new ArrayList<>();
                for (BannerBean bean : bannerlist) {
                    if (!TextUtils.isEmpty(bean.getThumbPath())) {
                        stringList.add(bean.getThumbPath());
                        shownList.add(bean);
                    }
                }
                Logger.e("数据大小是" + stringList.size());
                mBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new SeeKanBuNetImageHolderView(itemView, SeeKanBuActivity.this);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.asks_items_banner_pic_new;
                    }
                }, stringList)

                        .startTurning(5000).setPointViewVisible(true).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Saved to the field so go2VideoActivity can read the tapped item.
                        bean = shownList.get(position);
                        String id = bean.getId();
                        String thumbPath = bean.getThumbPath();
                        String title = bean.getNewsTitle();
                        String filepath = bean.getFilePath();
                        Logger.e("type======" + bean.getNewsType());
                        if (bean.getNewsType() == 2) {  //2 书籍
                            // These fields are read by createBook when it builds the reader
                            // intent.
                            bookId = id;
                            bookName = title;
                            bookFileName = title;
                            bookFilePath = filepath;
                            // The full book address is the stored HOST_RES prefix followed by the
                            // item's file path, for example prefix "H/" and path "books/a.epub"
                            // give "H/books/a.epub".
                            String url = SharedPreferenceUtil.getString("HOST_RES") + filepath;
                            showBook(url, title);
                        } else if (bean.getNewsType() == 5) { //视频
                            go2VideoActivity();
                        } else {
                            SchemaUtil.skipTo(id, thumbPath, title, bean.getNewsType());
                        }

                    }
                })                        //设置指示器的方向
                        .setPageIndicator(new int[]{R.drawable.common_ic_point_selected, R.drawable
                                .common_ic_point_unselected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                // With a single image, turning is stopped and looping is turned off so the lone
                // page does not cycle.
                if (stringList.size() == 1) {
                    mBanner.stopTurning();
                    mBanner.setCanLoop(false);
                }
            } else {
                // An empty list hides the banner; a null result returns earlier and leaves the
                // banner as it was.
                mBanner.setVisibility(View.GONE);
            }
        } else if (TAG_GETKANBUINFO.equals(tag)) {
            if (result != null) {
                kanBuIntorBean = (KanBuIntorBean) result;
                if (!TextUtils.isEmpty(kanBuIntorBean.getContent())) {
                    // The content is wrapped by WebViewSettingsUtil.getHtmlData and loaded with no
                    // base URL; when loading finishes, onPageFinished injects the image-click
                    // script.
                    webview.loadDataWithBaseURL(null, WebViewSettingsUtil.getHtmlData(kanBuIntorBean.getContent()), "text/html", "utf-8", null);
                }
            }
        } else if (TAG_GETFAXIANG.equals(tag)) {
            if (result != null) {
                NeColumnBean bean = (NeColumnBean) result;
                if (bean != null) {
                    // isLeaf is passed to the route as a string by appending it to an empty
                    // string.
                    ARouter.getInstance().build("/home/morepic").withString("columnId", bean.getId()).withString("title", bean.getColName()).withString("isLeaf", bean.getIsLeaf() + "").navigation();
                }
            }
        } else if (TAG_GETYINGXIANG.equals(tag)) {
            if (result != null) {
                NeColumnBean bean = (NeColumnBean) result;
                if (bean != null) {
                    ARouter.getInstance().build("/home/morevideo").withString("columnId", bean.getId()).withString("title", bean.getColName()).withString("isLeaf", bean.getIsLeaf() + "").navigation();
                }
            }
        } else if (TAG_GETNIANSONGID.equals(tag)) {
            if (result != null) {
                String id = (String) result;
                if (!TextUtils.isEmpty(id)) {
                    // The id is parsed as a long for the play-list route; a non-numeric id throws
                    // NumberFormatException here.
                    ARouter.getInstance().build("/fm/sowingsinglist").withLong("playlistId", Long.parseLong(id)).navigation();
                }
            }

        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Builds a one-entry play list from the stored banner bean and opens the player route; it
     * returns without navigating when no bean has been tapped.
     */
    private void go2VideoActivity() {
        SharedPreferenceUtil.getString("HOST_RES");
        //填充单例音频列表

        List<MusicEntry> entryList = new ArrayList<>();
        MusicEntry entry = new MusicEntry();
        if (bean == null) {
            return;
        }
        if (bean != null) {
            entry.setName(bean.getNewsTitle());
        }
        entry.setUrl(bean.getFilePath());
        entry.setLength(bean.getPlayTime());
        // The bean id must parse as a long, or NumberFormatException is thrown before any
        // navigation.
        entry.setId(Long.parseLong(bean.getId()));
        entry.setBgImgpath(bean.getThumbPath());
        entryList.add(entry);

        // The list is set before the index is set to 0, so the index points into the new one-entry
        // list.
        SinglePleyManager.getInstance().setCurrentSingleList(entryList);
        SinglePleyManager.getInstance().setCurrentSingleIndex(0);

        // When the tapped entry matches the player's current attach id,
        // setShouldChangePlayType(false) is called before the play type is set to SINGLE.
        if (entry.getId() == SinglePleyManager.getInstance().getCurrentAttachId()) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        }
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
        ARouter.getInstance().build("/fm/fmplayer")
                .navigation();
    }


    /**
     * One handler serves all bound clicks; the sign-up action is reached from either the row or
     * its text.
     */
    @OnClick({R2.id.image_balck, R2.id.tv_baoming, R2.id.image_shre, R2.id.lin_faxiang, R2.id.lin_yingxiang, R2.id.lin_baoming, R2.id.lin_shouji, R2.id.lin_niansong})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.image_balck) {
            finish();
        } else if (i == R.id.lin_shouji) {
            MobclickAgent.onEvent(SeeKanBuActivity.this, "btn_qidaowen");
            startActivity(new Intent(SeeKanBuActivity.this, PrayerActivity.class));
        } else if (i == R.id.lin_niansong) {
            // Stops quick repeat taps from sending duplicate chant-list requests, each of which
            // would navigate once its answer came back.
            if (isFastDoubleClick()) {
                return;
            }
            mPresent.getKanBuNianSong(TAG_GETNIANSONGID);

        } else if (i == R.id.lin_faxiang) {
            mPresent.getKanBuFaXiang(TAG_GETFAXIANG);

        } else if (i == R.id.lin_yingxiang) {
            mPresent.getKanBuYingXiang(TAG_GETYINGXIANG);

        } else if (i == R.id.lin_baoming || i == R.id.tv_baoming) {
            MobclickAgent.onEvent(SeeKanBuActivity.this, "btn_guiyi");
            // The page URL adds the user id from preferences after URL_GUIYI, while the share URL
            // is the bare URL_GUIYI.
            ARouter.getInstance().build("/common/webview")
                    .withString("url", WebUrlUtils.URL_GUIYI + SharedPreferenceUtil.getString("ACCESS_USERID"))
                    .withString("shareUrl", WebUrlUtils.URL_GUIYI)
                    .withString("title", "我要皈依")
                    .withString("shareTitle", "皈依报名")
                    .withBoolean("showShare", true)
                    .withString("content", "请留下您的信息，后续会有工作人员联系您。")
                    .navigation();
        }
    }

    private LoadingDialog loadingDialog;


    /**
     * Book fields are filled by the banner click and copied into the reader intent by createBook.
     */
    private String bookId, bookThumb, bookFilePath, bookName, bookFileName;
    private boolean isConnect;

    /**
     * Takes the text after the last '/' as the cache key, for example ".../books/a.epub" gives
     * "a.epub", and looks up a saved local path under that key. An existing, non-empty file opens
     * at once; otherwise the book is downloaded. With no '/', lastIndexOf returns -1 and the whole
     * string becomes the key.
     */
    private void showBook(String filePath, String title) {
        Logger.e("fileName==" + filePath);
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        File file_offline = new File(SharedPreferenceUtil.getString(fileName));
        if (file_offline.exists() && FileUtils.getFileSize(file_offline) > 0) {
            createBook(file_offline.toString());
        } else {
            // On 4G, when the preference check allows it, a toast is shown and the preference is
            // set to "2"; the download goes ahead either way.
            if (NetWatchdog.is4GConnected(this) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInBook()) {
                ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.video.R.string.wifito4g_toast));
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_BOOK_SHOW", "2");
            }

            download(filePath, fileName);
        }

    }

    /**
     * Shows a loading dialog and starts the download; createBook dismisses the dialog on success
     * and downloadFailure dismisses it on error.
     */
    private void download(final String filePath, final String filename) {

        loadingDialog = new LoadingDialog.Builder(SeeKanBuActivity.this)
                .setCancelOutside(true)
                .setShowMessage(true)
                .create();
        loadingDialog.show();

        BpDownload.ftpDownloadFile(filePath, new BpDownloadListener() {
            @Override
            public void downloadSuccess(String id, String url) {
                // Only a non-empty local path opens the book, and the dialog is closed there
                // through createBook.
                if (!TextUtils.isEmpty(url)) {
                    // Stores the local path under the file name, which lets showBook find the
                    // cached copy next time.
                    SharedPreferenceUtil.putString(filename, url);
                    File file = new File(url);

                    createBook(file.getPath());
                }
            }

            @Override
            public void startDownload(String id) {

            }

            @Override
            public void downloadFailure(String id, Throwable cause) {
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            }
        });
    }

    /**
     * Dismisses the dialog if one is showing; on the cached path no dialog may exist yet, hence
     * the null check. The reader gets the local path as the intent data and the book fields as
     * extras, and starts in a new task.
     */
    private void createBook(String file) {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        // 设置文件路径  
        Intent it = new Intent(SeeKanBuActivity.this, KooReader.class);
        it.setData(Uri.parse(file));
        it.putExtra("bookId", bookId);
        it.putExtra("bookThumb", bookThumb);
        it.putExtra("filePath", bookFilePath);
        it.putExtra("fileName", bookFileName);
        it.putExtra("bookName", bookName);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    /**
     * Picks one of two icon sets for the five entry buttons, depending on
     * ChangeTitleUtil.shouldChangeView.
     */
    private void initTitleImages() {
        if (ChangeTitleUtil.shouldChangeView()) {
            imgFaxiang.setImageResource(R.drawable.asks_ic_see_faxiang_newyear);
            imgYingxiang.setImageResource(R.drawable.asks_ic_see_yingxiang_newyear);
            imgBaoming.setImageResource(R.drawable.asks_ic_see_baoming_newyear);
            imgSeewen.setImageResource(R.drawable.asks_ic_see_wen_newyear);
            imgNiansong.setImageResource(R.drawable.asks_ic_see_song_newyear);
        } else {
            imgFaxiang.setImageResource(R.drawable.asks_ic_see_faxiang);
            imgYingxiang.setImageResource(R.drawable.asks_ic_see_yingxiang);
            imgBaoming.setImageResource(R.drawable.asks_ic_see_baoming);
            imgSeewen.setImageResource(R.drawable.asks_ic_see_wen);
            imgNiansong.setImageResource(R.drawable.asks_ic_see_song);
        }
    }
}
