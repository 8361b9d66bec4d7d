/*
 * Shows one news item, identified by the "newsId" extra, together with its video, attachments,
 * messages and related reads. onCreate binds the views, wires the player and message views, then
 * asks the presenter for the detail and the attachment list. Results arrive in onRequestSuccess,
 * keyed by the request tag fields, and fill the title, content, signup button, attachment rows and
 * video fields. The video plays from a finished download found through QuietDownloader, from a
 * resource-host or http(s) URL, or through auth and play-info requests for any other identifier.
 * Download, share and resume-position code all reuse the videoDownloadId, videoFileName and
 * videoDownloadUrl fields, which only the attachment result fills. Orientation changes resize the
 * player and toggle the surrounding views, and onDestroy saves the play position and reports watch
 * progress.
 */
package com.ft.course.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.UmengStatisticUtils;
import com.ft.common.utils.UrlVideoBack;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.commonview.adapter.NewsRltReadsAdapter;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.GongXiuDetailPresenter;
import com.ft.course.bean.NewsAttachBean;
import com.ft.download.DownloadManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliYunVodPlayerSingleView;
import com.ft.video.AliyunScreenMode;
import com.ft.video.VideoPlayerManager;
import com.ft.video.bean.SimplePlayInfo;
import com.ft.video.tp.TpManager;
import com.ft.video.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.utils.ContextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GongXiuDetailActivity extends BaseSLActivity<GongXiuDetailPresenter> implements OnRefreshLoadmoreListener {


    @BindView(R2.id.tv_gxName)
    TextView tvGxName;
    @BindView(R2.id.tv_baoMing)
    TextView tvBaoMing;
    @BindView(R2.id.tv_seeMore)
    TextView tvSeeMore;
    @BindView(R2.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.messageview)
    ChoicenessMessageView messageview;
    @BindView(R2.id.writemessageview)
    WriteMessageBottomView writemessageview;
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.iv_state)
    ImageView iv_state;
    @BindView(R2.id.lin_ppt)
    LinearLayout linPpt;
    @BindView(R2.id.lin_yigui)
    LinearLayout linYigui;
    @BindView(R2.id.videoview)
    AliYunVodPlayerSingleView videoview;
    @BindView(R2.id.lin_voice)
    LinearLayout linVoice;
    @BindView(R2.id.recy_list_reading)
    RecyclerView recyListReading;
    @BindView(R2.id.lin_voide)
    LinearLayout linVoide;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.scroll)
    NestedScrollView scroll;
    @BindView(R2.id.re_thumb)
    RelativeLayout re_thumb;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.lin_top)
    LinearLayout linTop;
    @BindView(R2.id.lin_center)
    LinearLayout linCenter;
    @BindView(R2.id.lin_relatedReading)
    LinearLayout linRelatedReading;
    @BindView(R2.id.rela_xiangguanFujian)
    RelativeLayout relaXiangguanFujian;


    /**
     * onRequestSuccess compares incoming codes to these fields with ==, which matches String
     * references, so every presenter call passes the field itself and not equal text.
     */
    private String TAG_GET_AUTH = "TAG_GET_AUTH";
    private String TAG_GET_URL = "TAG_GET_URL";
    private String TAG_GET_FUJIAN = "TAG_GET_FUJIAN";
    private String TAG_GET_DETAIL_NEW = "TAG_GET_DETAIL_NEW";
    private String TAG_GET_PLAYINFOS = "TAG_GET_PLAYINFOS";
    /**
     * Replaced by the TAG_GET_FUJIAN result. Entries of subtype 203 and 205 are then removed from
     * it, so it holds only what the related-attachment section shows.
     */
    private List<NewsAttachBean> list = new ArrayList<>();

    /**
     * Read from the intent in onCreate. It is the id for both message views and the two initial
     * queries, and it is the backId appended to every share link.
     */
    private String newsId;
    /**
     * 报名表单id
     */
    private String togetFormId;
    /**
     * When this intent extra is non-empty, the screen scrolls to the message area once layout has
     * been measured.
     */
    private String formNotification;

    /**
     * Set from the detail result. It is the fallback thumbnail for both PDF viewer rows, the
     * background image for the audio entry and the thumbnail of a download entry.
     */
    private String thumbPath;
    /**
     * Path, thumbnail and title for the subtype 201 attachment. The next fields hold the same for
     * subtype 202.
     */
    private String pptPath1;
    private String pptPath2;
    private String thumb1;
    private String thumb2;
    private String title1;
    private String title2;
    private String NewsName;
    /**
     * Null until the detail request succeeds. Share and the see-more screen both read it.
     */
    AndroidNews detailNewBean;
    /**
     * The subtype 203 attachment. While it is non-null, share and copy links use videoDownloadId
     * plus "&type=2" instead of newsId.
     */
    NewsAttachBean newsAttachBean;

    final String urlVideo = WebUrlUtils.URL_VIDEO();

    private QuietDownloader mQuietDownloader;

    /**
     * Filled from the subtype 203 attachment. videoFileName is the id, an underscore and the file
     * title (id 42 with title "Intro" gives "42_Intro"). It names the file on disk and is matched
     * against finished downloads by the watcher.
     */
    String videoDownloadId;
    String videoFileName;
    String videoDownloadUrl;
    String videoDownloadNewsTitle;

    long videoSize;
    private NewsAttachBean videoAttach;

    /**
     * Remote path and thumbnail of the subtype 203 video, kept until the user taps the cover.
     */
    private String playPath;//文件路径
    private String playThumb;//缩略图
    /**
     * Set on completion, which has already deleted the saved position. onDestroy checks it so that
     * it does not write the position back.
     */
    private boolean videoCompleted;

    /**
     * Registered in onCreate and removed in onDestroy. It reacts only to a COMPLETED entry whose
     * name equals videoFileName, so downloads of other files leave this screen unchanged.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {

        @Override
        public void notifyUpdate(DownloadEntry entry) {
            if (entry.status == DownloadEntry.Status.COMPLETED && entry.name.equals(videoFileName)) {
                refreshUploadState();
            }
        }
    };
    /**
     * Passed to the bottom message view as its isform value.
     */
    private String isform = "gongxiu";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_gongxiu_detail);
        // The observer is added before any download can start, so a completion during this
        // screen's life marks the video as downloaded.
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);

        newsId = getIntent().getStringExtra("newsId");
        formNotification = getIntent().getStringExtra("formNotification");
        // Bind after setContentView and before any view field is touched. The spacer views just
        // below are the first ones used.
        ButterKnife.bind(this);
        // The status bar height picks which of the two spacer views is shown. updatePlayerViewMode
        // repeats this check when returning to portrait.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        setTransparent(true);
        // initView needs newsId for the message views, and initData runs last so every view is
        // ready when results come back.
        initView();
        initVideo();
        initData();
    }

    private void initView() {
        fixMessageView();
        fixBottomMessageView();
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setEnableRefresh(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        linVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2VideoActivity();
            }
        });
        // Pauses whatever Mp3PlayerManager is playing when this screen opens. onResume does the
        // same again.
        Mp3PlayerManager.getInstance().pauseVideo();


        if (!TextUtils.isEmpty(formNotification)) {
            scrollToTargetXY();
        }
    }

    private void scrollToTargetXY() {
        // Waits 500 ms, then posts to the scroll view so the measured heights read below are
        // non-zero. For example, with linCenter 400, video 600 and messages 900 against a 1820
        // limit, the scroll goes to 1900. Messages taller than the limit scroll only to 1000, the
        // top of the message area.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.post(new Runnable() {

                    @Override
                    public void run() {
                        WindowManager windowManager = (WindowManager) ContextUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
                        int screenHeight = windowManager.getDefaultDisplay().getHeight();//屏幕高度
                        screenHeight = screenHeight - 60 - 40;//屏幕高度再减去其它控件的高度
                        Logger.e("height高度====" + screenHeight);
                        int y = messageview.getMeasuredHeight();
                        Logger.e("留言高度====" + y);
                        if (y > screenHeight) {
                            scroll.scrollTo(0, linCenter.getMeasuredHeight() + videoview.getMeasuredHeight());
                        } else {
                            scroll.scrollTo(0, linCenter.getMeasuredHeight() + videoview.getMeasuredHeight() + y);
                        }
                    }
                });
            }
        }, 500);
    }

    private void initVideo() {
        videoview.setKeepScreenOn(true);//设置播放界面保持亮屏
        videoview.shouldShowTpIcon(true);
        // Playback starts on prepare only while isShouldPlay is set, and onPause clears it. Each
        // prepare also resets videoCompleted and offers to resume from the position saved under
        // videoDownloadId.
        videoview.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (videoview.isShouldPlay()) {
                    videoview.start();
                }
                videoCompleted = false;
                queryLastTime(videoDownloadId);
            }
        });
        videoview.setmOutClickShareListener(new AliYunVodPlayerSingleView.OnShareViewClickListener() {
            @Override
            public void clickShare(int shareMedia) {
                // Share value 7 from the player's panel starts a download of videoDownloadUrl.
                // Every other value goes to share, which maps 0 to 5.
                if (shareMedia == 7) {
                    download(videoDownloadUrl);
                } else {
                    share(shareMedia);
                }
            }
        });
        videoview.setComlpeteViewClickListener(new AliYunVodPlayerSingleView.ComlpeteViewClickListener() {
            @Override
            public void clickCompleteShare(int shareMedia) {
                share(shareMedia);
            }
        });
        videoview.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // A finished video needs no resume point, so its saved position is removed.
                deleteLastTime(videoDownloadId);
                videoCompleted = true;
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the cover hides the overlay and shows the player. It then plays the downloaded
        // file if one exists, or else the remote video.
        re_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_state.setVisibility(View.GONE);
                img_back.setVisibility(View.GONE);
                iv_thumb.setVisibility(View.GONE);
                re_thumb.setVisibility(View.GONE);
                videoview.setVisibility(View.VISIBLE);
                checkVideoExist(playPath, playThumb, true);
            }
        });
    }

    private void fixMessageView() {
        // newsId is concatenated with an empty string, so a null id becomes the text "null" rather
        // than a null argument.
        messageview.setIdstr(newsId + "");
        messageview.refreshList();
    }

    private void fixBottomMessageView() {
        writemessageview.setIdstr(newsId + "");
        writemessageview.setIsform(isform);
        writemessageview.setWrigeMessageBottomViewOnClickListener(new WriteMessageBottomView.WrigeMessageBottomViewOnClickListener() {
            @Override
            public void click(int index) {
                // Bottom bar actions: 1 downloads, 2 opens the share dialog, 3 reloads the
                // messages and scrolls to them.
                if (index == 1) {
                    download(videoDownloadUrl);
                } else if (index == 2) {
                    // Sharing waits for the detail result, because the title and description come
                    // from it.
                    if (detailNewBean == null) {
                        return;
                    }
                    String content = "分享视频";
                    if (detailNewBean.getNewsDesc() != null) {
                        content = detailNewBean.getNewsDesc();
                    }
                    ShareRequest shareRequest = new ShareRequest();
                    // Both image calls may run. The attachment thumbnail is set later, so it wins
                    // over the square thumbnail when both exist.
                    if (detailNewBean.getThumbPathSquare() != null) {
                        shareRequest.imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.getThumbPathSquare()));
                    }
                    if (newsAttachBean != null) {
                        if (!TextUtils.isEmpty(newsAttachBean.getThumbPath())) {
                            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(newsAttachBean.getThumbPath()));
                        }
                        shareRequest.link(urlVideo + videoDownloadId + "&type=2" + WebUrlUtils.urlVideoFrom(UrlVideoBack.GONGXIUDETAIL) + appendBackId());
                    } else {
                        shareRequest.link(urlVideo + newsId + WebUrlUtils.urlVideoFrom(UrlVideoBack.GONGXIUDETAIL) + appendBackId());
                    }
                    shareRequest.content(content).title(detailNewBean.getNewsTitle()).customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY).shareType(ShareType.TYPE_WEB).shareDialogClick(new ShareDialogClick() {

                        @Override
                        public void onShareViewClick(int id) {
                            // The copy button copies the same link that the request above was
                            // given.
                            if (id == ExtraBtnType.INDEX_COPY.getIndex()) {
                                if (newsAttachBean != null) {
                                    copyUrl(urlVideo + videoDownloadId + "&type=2" + WebUrlUtils.urlVideoFrom(UrlVideoBack.GONGXIUDETAIL) + appendBackId());
                                } else {
                                    copyUrl(urlVideo + newsId + WebUrlUtils.urlVideoFrom(UrlVideoBack.GONGXIUDETAIL) + appendBackId());
                                }

                            }
                        }
                    }).excute(GongXiuDetailActivity.this);
                } else if (index == 3) {
                    messageview.refreshList();
                    scrollToTargetXY();

                }
            }
        });
    }

    private String appendBackId() {
        // With newsId "17" this returns "&backId=17".
        return "&backId=" + newsId;
    }

    /**
     * Both requests are sent at once. Each result is routed by its tag in onRequestSuccess.
     */
    private void initData() {
        //根据id获取详情内容
        mPresent.queryAndroidDetailById(TAG_GET_DETAIL_NEW, newsId);
        //获取附件列表
        mPresent.queryNewsAttachList(TAG_GET_FUJIAN, newsId);
    }

    @Override
    public GongXiuDetailPresenter bindPresent() {
        return new GongXiuDetailPresenter(this);
    }


    @Override
    public void onRequestStart(String requestCode) {

    }

    @Override
    public void onRequestSuccess(String requestCode, Object obj) {
        if (requestCode == TAG_GET_DETAIL_NEW) {//获取新闻的详情
            // A null result means the item no longer exists. A toast is shown, and the screen
            // closes after 500 ms so the toast can appear first.
            if (obj != null) {//返回的实体不为空才填充数据,内容被删除了
                detailNewBean = (AndroidNews) obj;
                if (detailNewBean != null) {
                    // The signup button is shown only when getCanTogetSignup is exactly 1.
                    if (detailNewBean.getCanTogetSignup() == 1) {
                        tvBaoMing.setVisibility(View.VISIBLE);
                    } else {
                        tvBaoMing.setVisibility(View.GONE);
                    }
                    togetFormId = detailNewBean.getTogetFormId();
                    Logger.e("togetFormId==" + togetFormId);
                    Logger.e("CanTogetSignup==" + detailNewBean.getCanTogetSignup());

                    thumbPath = detailNewBean.getThumbPath();
                    if (!TextUtils.isEmpty(thumbPath)) {
                        // The image URL is the stored HOST_RES prefix followed by the value
                        // ToolBox.getThumbPath derives from thumbPath.
                        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(detailNewBean.getThumbPath())).into(iv_thumb);
                    }
                    if (!TextUtils.isEmpty(detailNewBean.getNewsTitle())) {
                        NewsName = detailNewBean.getNewsTitle();
                        tvGxName.setText(detailNewBean.getNewsTitle());
                    }
                    if (!TextUtils.isEmpty(detailNewBean.getContent())) {
                        tvContent.setText(Html.fromHtml(detailNewBean.getContent()));
                        // The line count is known only after layout, so the check is posted.
                        // Content longer than three lines is cut to three with an ellipsis, and
                        // the see-more link is shown.
                        tvContent.post(new Runnable() {
                            @Override
                            public void run() {
                                if (tvContent.getLineCount() > 3) {
                                    tvContent.setMaxLines(3);
                                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                                    tvSeeMore.setVisibility(View.VISIBLE);
                                } else {
                                    tvSeeMore.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
                // This runs outside the inner null check, but detailNewBean was just assigned from
                // a non-null obj. Every related item gets show type 1 before it is handed to the
                // adapter.
                List<AndroidNews> rltReads = detailNewBean.getRltReads();
                if (!CollectionsTool.isEmpty(rltReads)) {
                    for (AndroidNews androidNews : rltReads) {
                        androidNews.setColContShowType(1);
                    }
                    fixRltReads(rltReads);
                }
            } else {
                ToastUtils.showMessageShort("此内容已不存在");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        } else if (requestCode == TAG_GET_AUTH) {
            if (obj != null) {
                // The vid and play auth from the presenter are set on the player, which plays the
                // video by id.
                VidInfo vidInfo = (VidInfo) obj;
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(vidInfo.getVid());
                vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                videoview.setAuthInfo(vidAuth);
            }
        } else if (requestCode == TAG_GET_FUJIAN) {
            if (obj != null) {
                list = (List<NewsAttachBean>) obj;
                if (!CollectionsTool.isEmpty(list)) {
                    // Each attachment is routed by subtype. If two share a subtype, the later one
                    // overwrites the fields, so only the last is kept.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAttachSubType() == 201) {
                            linPpt.setVisibility(View.VISIBLE);
                            pptPath1 = list.get(i).getOriFilePath();
                            thumb1 = list.get(i).getThumbPath();
                            title1 = list.get(i).getFileTitle();
                        }
                        if (list.get(i).getAttachSubType() == 202) {
                            linYigui.setVisibility(View.VISIBLE);
                            pptPath2 = list.get(i).getOriFilePath();
                            thumb2 = list.get(i).getThumbPath();
                            title2 = list.get(i).getFileTitle();
                        }
                        if (list.get(i).getAttachSubType() == 203) {
                            newsAttachBean = list.get(i);
                            videoDownloadId = list.get(i).getId() + "";
                            videoDownloadNewsTitle = list.get(i).getFileTitle();
                            // This name must match the one given to download, or the watcher and
                            // the file-exists checks never find the file.
                            videoFileName = videoDownloadId + "_" + list.get(i).getFileTitle();
                            videoSize = list.get(i).getFileSize();
                            iv_state.setVisibility(View.VISIBLE);
                            img_back.setVisibility(View.VISIBLE);
                            iv_thumb.setVisibility(View.VISIBLE);
                            re_thumb.setVisibility(View.VISIBLE);
                            videoview.setVisibility(View.GONE);
                            playPath = list.get(i).getOriFilePath();
                            playThumb = list.get(i).getThumbPath();
                            // Checks only for an earlier download. Playback waits for the cover
                            // tap. The detail thumbnail is passed here, not playThumb.
                            checkIsDownload(playPath, thumbPath);
                        }
                        if (list.get(i).getAttachSubType() == 204) {
                            videoAttach = list.get(i);
                            // Only a subtype 204 attachment makes the audio row visible and lets
                            // go2VideoActivity proceed.
                            linVoice.setVisibility(View.VISIBLE);
                        }
                    }
                    // After a removal, j is stepped back so that the element shifted into slot j
                    // is checked too. For [203, 201, 205], removing index 0 leaves [201, 205], j
                    // returns to 0, and 205 is removed next.
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getAttachSubType() == 203) {//删除这个视频，不显示在相关附件列表当中
                            list.remove(j);
                            j--;
                        } else if (list.get(j).getAttachSubType() == 205) {//不显示在相关附件列表当中
                            list.remove(j);
                            j--;
                        }
                    }
                    // The related-attachment section is shown only if an entry survives the
                    // 203/205 filter.
                    if (!CollectionsTool.isEmpty(list)) {
                        relaXiangguanFujian.setVisibility(View.VISIBLE);
                    } else {
                        relaXiangguanFujian.setVisibility(View.GONE);
                    }
                } else {
                    relaXiangguanFujian.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == TAG_GET_URL) {
            if (obj != null) {
                // The presenter turned an id into a real URL, and download runs again with it.
                // That second pass takes the http(s) or "/" branch.
                download((String) obj);
            }
        } else if (requestCode == TAG_GET_PLAYINFOS) {
            // Casting play infos for a vid-based video. An empty list leaves the player's current
            // list in place.
            List<SimplePlayInfo> mInfos = (List<SimplePlayInfo>) obj;
            if (!CollectionsTool.isEmpty(mInfos)) {
                videoview.setSimplePlayInfoList(mInfos);
            }
        }
    }

    @OnClick({R2.id.tv_baoMing, R2.id.tv_seeMore, R2.id.lin_ppt, R2.id.lin_yigui, R2.id.lin_voice, R2.id.lin_voide})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Signup opens a web form. The loaded URL carries the user id from preferences, and the
        // share URL is the same form link without it.
        if (id == R.id.tv_baoMing) {
            //报名点击
            String uid = SharedPreferenceUtil.getString("ACCESS_USERID");
            String url = WebUrlUtils.URL_GONGXIU_BAO + togetFormId + "&uid=" + uid + "&mobile=true" + "&nid=" + newsId;
            String theTitle = detailNewBean.getNewsTitle() + "报名";
            //加入分享字段
            String shareurl = WebUrlUtils.URL_GONGXIU_BAO + togetFormId + "&mobile=true" + "&nid=" + newsId;
            ARouter.getInstance().build("/common/webview").withString("url", url).withString("shareUrl", shareurl).withString("title", "我要报名").withString("shareTitle", theTitle).withString("content", "报名表单").withBoolean("showShare", true).navigation();
        } else if (id == R.id.tv_seeMore) {
            Intent intent = new Intent(this, GongXiuMoreDetailActivity.class);
            intent.putExtra("detailBean", detailNewBean);
            intent.putExtra("NewsName", NewsName);
            intent.putExtra("thumbPath", thumbPath);
            intent.putExtra("newsId", newsId);
            startActivity(intent);
        } else if (id == R.id.lin_ppt) {
            // Repeated quick taps are ignored, so the viewer is not opened twice.
            if (isFastDoubleClick()) {
                return;
            }
            // The fallback is written back to thumb1, so later taps reuse it.
            if (TextUtils.isEmpty(thumb1)) {
                thumb1 = thumbPath;
            }
            ARouter.getInstance().build("/asks/pdfviewer").withString("thumbpath", thumb1).withString("urlpath", pptPath1).withString("title", "PPT%" + title1).navigation();
        } else if (id == R.id.lin_yigui) {
            if (isFastDoubleClick()) {
                return;
            }
            if (TextUtils.isEmpty(thumb2)) {
                thumb2 = thumbPath;
            }
            ARouter.getInstance().build("/asks/pdfviewer").withString("thumbpath", thumb2).withString("urlpath", pptPath2).withString("title", "仪轨%" + title2).navigation();
        }
    }

    /**
     * An empty URL returns before the cover or videoDownloadUrl is touched.
     */
    private void fixVideo(String url, String coverPath, boolean autoShouldPlay) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Logger.e(url);
        String cover = "";
        if (!TextUtils.isEmpty(coverPath)) {
            // For a comma-separated list only the first entry is used. "a.jpg,b.jpg" gives the
            // HOST_RES prefix plus "a.jpg".
            if (coverPath.contains(",")) {
                String[] thumbArray = coverPath.split(",");
                cover = SharedPreferenceUtil.getString("HOST_RES") + thumbArray[0];
            } else {
                cover = SharedPreferenceUtil.getString("HOST_RES") + coverPath;
            }

        }
        videoview.setCoverUri(cover);
        // Stored before the autoShouldPlay check, so the download action has a URL even when
        // nothing is played.
        videoDownloadUrl = url;
        if (!autoShouldPlay) {
            return;
        }
        // A leading "/" gets the resource host prefix, and http(s) URLs are used as they are.
        // Anything else is treated as a video id and needs the auth and play-info requests.
        if (url.startsWith("/") || url.startsWith("http://") || url.startsWith("https://")) {
            UrlSource urlSource = new UrlSource();
            if (url.startsWith("/")) {
                urlSource.setUri(SharedPreferenceUtil.getString("HOST_RES") + url);
                initHttpTouPingUrls(SharedPreferenceUtil.getString("HOST_RES") + url);
            } else {
                urlSource.setUri(url);
                initHttpTouPingUrls(url);
            }
            urlSource.setTitle("");
            videoview.setLocalSource(urlSource);
        } else {
            mPresent.getVideoAuth(TAG_GET_AUTH, url);
            mPresent.getVideoPlayInfos(TAG_GET_PLAYINFOS, url);
        }
    }

    /**
     * Builds a one-item play info list with definition "OD" for the given URL and hands it to the
     * player.
     */
    private void initHttpTouPingUrls(String url) {
        List<SimplePlayInfo> mInfos = new ArrayList<>();
        SimplePlayInfo simplePlayInfo = new SimplePlayInfo();
        simplePlayInfo.setDefinition("OD");
        simplePlayInfo.setPlayURL(url);
        mInfos.add(simplePlayInfo);
        videoview.setSimplePlayInfoList(mInfos);
    }

    private void go2VideoActivity() {
        List<MusicEntry> list = new ArrayList<>();
        MusicEntry musicEntry = new MusicEntry();
        // videoAttach is set only by a subtype 204 attachment. Without one, a tap does nothing.
        if (videoAttach == null) {
            return;
        }
        musicEntry.setName(videoAttach.getFileTitle());
        musicEntry.setUrl(videoAttach.getOriFilePath());
        musicEntry.setLength(videoAttach.getPlayTime());
        // The attachment id must be a numeric string here, because it becomes the long id used to
        // compare with the current track.
        musicEntry.setId(Long.parseLong(videoAttach.getId()));
        musicEntry.setBgImgpath(thumbPath);
        list.add(musicEntry);
        SinglePleyManager.getInstance().setCurrentSingleList(list);
        SinglePleyManager.getInstance().setCurrentSingleIndex(0);

        // When the same attachment is already current, the play type is left unchanged, so its
        // playback is not set up again.
        if (musicEntry.getId() == SinglePleyManager.getInstance().getCurrentAttachId()) {//当前播放的视频和下个播放的视频是同一个视频，不重新初始化
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        SinglePleyManager.getInstance().setCurrentAttachId(musicEntry.getId());
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

    @Override
    protected void onPause() {
        if (videoview != null) {
            // Clears the should-play flag so that a player preparing in the background does not
            // start in onPrepared.
            videoview.setShouldPlay(false);
            videoview.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Saves the position under videoDownloadId unless the video finished. Completion already
        // deleted that record.
        if (videoview != null && !videoCompleted) {
            addLastTime(videoDownloadId, "", videoview.getCurrentPosition());
        }
        mQuietDownloader.removeObserver(watcher);
        if (detailNewBean != null) {
            // A zero duration would divide by zero. For example, 30000 ms of 120000 gives 0.25,
            // reported as "0.25" after the news id and title.
            if (videoview != null && videoview.getDuration() > 0) {
                Logger.e("走了吧2222");
                Map map = new HashMap<>();
                map.put("newsId", newsId);
                map.put("newsTitle", detailNewBean.getNewsTitle());
                DecimalFormat df = new DecimalFormat("0.00");
                float progress = videoview.getCurrentPosition() * 1.0f / videoview.getDuration();
                String format = df.format(progress);
                map.put("newsDetail", newsId + "--" + detailNewBean.getNewsTitle() + "--" + format);
                UmengStatisticUtils.intoUMengStatistics(map, UmengStatisticUtils.PTZ_P_VIDEO);
            }
        }
        if (videoview != null) {
            videoview.onDestroy();
            // The field is nulled after destroy. The null checks in updatePlayerViewMode,
            // refreshUploadState and queryLastTime rely on this.
            videoview = null;
        }

        super.onDestroy();
    }

    private void updatePlayerViewMode() {
        if (videoview != null) {
            // While the player is locked, the current layout is kept whatever the orientation.
            if (videoview.isLocked()) {
                return;
            }
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //showStatusBar
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ToolBox.showSystemState(this);
                setTransparent(true);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoview.getLayoutParams();
                // In portrait the player is sized to 16:9 from the screen width. A 1080 px width
                // gives a 607 px height.
                layoutParams.height = (int) (9.0f * ScreenUtils.getWidth(this) / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linTop.setVisibility(View.VISIBLE);
                if (ToolBox.getStatusBarHeight() > 80) {
                    vBt1.setVisibility(View.VISIBLE);
                    vBt.setVisibility(View.GONE);
                } else {
                    vBt1.setVisibility(View.GONE);
                    vBt.setVisibility(View.VISIBLE);
                }
                writemessageview.setVisibility(View.VISIBLE);
                scroll.scrollTo(0, 0);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //hideStatusBar
                if (!ToolBox.isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
                ToolBox.hideSystemState(this);
                linTop.setVisibility(View.GONE);
                vBt.setVisibility(View.GONE);
                vBt1.setVisibility(View.GONE);
                writemessageview.hideSoftKeyBoard();
                // Hiding the bottom bar is also the signal onKeyDown uses to tell that landscape
                // mode is active.
                writemessageview.setVisibility(View.GONE);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoview.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoview != null) {
            // Re-applies the layout for the current orientation, since it may have changed while
            // the screen was paused.
            updatePlayerViewMode();
        }
        Mp3PlayerManager.getInstance().pauseVideo();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called again on focus change so the system bar flags are set again after a dialog or
        // another window returns focus.
        updatePlayerViewMode();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Both refresh and load-more are delegated to the message view, which receives the layout
        // to finish its animation.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A hidden bottom bar means landscape, so back returns the player to small mode
            // instead of closing the screen.
            if (writemessageview.getVisibility() == View.GONE) {
                videoview.resetLock();
                videoview.changeScreenMode(AliyunScreenMode.Small);
                return true;
            } else {
                finish();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys control the cast target only while the casting view is showing.
            // Otherwise they fall through to the default handling.
            if (videoview.isTouPingShowing()) {
                TpManager.getInstance().subVolume();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (videoview.isTouPingShowing()) {
                TpManager.getInstance().addVolume();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 下载
     */
    public void download(String changUrl) {
        if (TextUtils.isEmpty(changUrl)) {
            return;
        }
        Logger.e(changUrl);
        // A "/" path gets the HOST_RES prefix, and http(s) URLs are used as they are. Anything
        // else is sent to the presenter to resolve, and download runs again when TAG_GET_URL
        // returns.
        if (changUrl.startsWith("/")) {
            changUrl = SharedPreferenceUtil.getString("HOST_RES") + changUrl;
        } else if (!changUrl.startsWith("http://") && !changUrl.startsWith("https://")) {
            //需要获取地址
            mPresent.getVideoUrl(TAG_GET_URL, changUrl);
            return;
        }
        DownloadEntry entry = new DownloadEntry();
        entry.id = videoDownloadId;
        entry.newstitle = videoDownloadNewsTitle;
        entry.newstype = "video";
        entry.url = changUrl;
        // The entry name is videoFileName, which the watcher and the file-exists checks use to
        // find this download.
        entry.name = videoFileName;
        entry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(thumbPath);
        Logger.e("videoDownloadThumbPath===" + thumbPath);
        entry.totalShowLength = videoSize;
        DownloadManager.getInstance().beginDownload(this, mQuietDownloader, entry);
    }


    /**
     * 检查下载的文件
     *
     * @param videoDownloadUrl
     */
    private void checkIsDownload(String videoDownloadUrl, String thumb) {
        DownloadEntry uploadEntry = mQuietDownloader.queryById(videoDownloadId);
        // A download counts as done only if the file exists, an entry exists for videoDownloadId
        // and its status is COMPLETED. Otherwise the URL is stored for a later download.
        if (mQuietDownloader.getConfigs().isFileExist(videoFileName) && uploadEntry != null && uploadEntry.status == DownloadEntry.Status.COMPLETED) {
            refreshUploadState();
        } else {
            this.videoDownloadUrl = videoDownloadUrl;
        }
    }

    private void checkVideoExist(String videoDownloadUrl, String thumb, boolean autoShouldPlay) {
        DownloadEntry uploadEntry = mQuietDownloader.queryById(videoDownloadId);
        if (mQuietDownloader.getConfigs().isFileExist(videoFileName) && uploadEntry != null && uploadEntry.status == DownloadEntry.Status.COMPLETED) {
            UrlSource urlSource = new UrlSource();
            // A finished download is played from its local file. The same path is given to the
            // casting list and to VideoPlayerManager.
            urlSource.setUri(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
            urlSource.setTitle("");
            refreshUploadState();
            if (autoShouldPlay) {
                videoview.setLocalSource(urlSource);
                initHttpTouPingUrls(mQuietDownloader.getConfigs().getDownloadFile(videoFileName).toString());
                VideoPlayerManager.getInstance().setLocalSource(urlSource);
            }
        } else {
            fixVideo(videoDownloadUrl, thumb, autoShouldPlay);
        }
    }


    private void refreshUploadState() {
        // Both views are checked for null, because videoview is cleared in onDestroy.
        if (videoview != null) {
            videoview.setDownloaded(true);
        }
        if (writemessageview != null) {
            writemessageview.setIsDownloaded(true);
        }
    }

    private void share(int shareMedial) {
        if (detailNewBean == null) {
            return;
        }
        String content = "分享视频";
        if (detailNewBean.getNewsDesc() != null) {
            content = detailNewBean.getNewsDesc();
        } else {
            content = "分享视频";
        }
        // Value 5 copies the link. Values 0 to 4 share straight to one platform, and any other
        // value builds a request with no single target.
        if (shareMedial == 5) {
            if (newsAttachBean != null) {
                copyUrl(urlVideo + videoDownloadId + "&type=2" + WebUrlUtils.urlVideoFrom(UrlVideoBack.GONGXIUDETAIL) + appendBackId());
            } else {
                copyUrl(urlVideo + detailNewBean.getId() + WebUrlUtils.urlVideoFrom(UrlVideoBack.GONGXIUDETAIL) + appendBackId());
            }

        } else {
            ShareRequest shareRequest = new ShareRequest().content(content).title(detailNewBean.getNewsTitle());
            if (detailNewBean.getThumbPathSquare() != null) {
                shareRequest.imgUrl(ToolBox.excuteShareImageThumb(detailNewBean.getThumbPathSquare()));
            }
            if (newsAttachBean != null) {
                if (!TextUtils.isEmpty(newsAttachBean.getThumbPath())) {
                    shareRequest.imgUrl(ToolBox.excuteShareImageThumb(newsAttachBean.getThumbPath()));
                }
                shareRequest.link(urlVideo + videoDownloadId + "&type=2" + WebUrlUtils.urlVideoFrom(UrlVideoBack.GONGXIUDETAIL) + appendBackId());
            } else {
                shareRequest.link(urlVideo + newsId + WebUrlUtils.urlVideoFrom(UrlVideoBack.GONGXIUDETAIL) + appendBackId());
            }
            if (shareMedial == 0) {
                shareRequest.singleShare(ExtraBtnType.WECHAT);
            } else if (shareMedial == 1) {
                shareRequest.singleShare(ExtraBtnType.WECHAT_MOMENT);
            } else if (shareMedial == 2) {
                shareRequest.singleShare(ExtraBtnType.QQ);
            } else if (shareMedial == 3) {
                shareRequest.singleShare(ExtraBtnType.QZONE);
            } else if (shareMedial == 4) {
                shareRequest.singleShare(ExtraBtnType.WEIBO);
            }

            shareRequest.shareType(ShareType.TYPE_WEB).excute(this);
        }
    }

    /**
     * 复制链接android
     */
    private void copyUrl(String url) {

        ToolBox.copy(this, url);
        ToastUtils.showMessageShort("复制成功");
    }


    /**
     * 查询上次播放时间信息
     */
    private void queryLastTime(String playId) {
        Logger.e("开始查询信息" + playId);
        VideoLastPlayTimeEntry entry = PlayTimeDbManager.getImpl().queryById(playId);
        if (entry != null) {
            Logger.e("查询的信息" + entry.toString());
            // A saved time of 0 offers no resume prompt.
            if (entry.lastTime != 0 && videoview != null) {
                videoview.showLastTimeView(entry.lastTime);
            }
        }
    }

    private void deleteLastTime(String playId) {
        PlayTimeDbManager.getImpl().deleteLastPlayTimeById(playId);
    }

    /**
     * 记录播放历史记录
     */
    private void addLastTime(String playId, String name, long lastTime) {
        //把最后的允许播放时间保存了，
        VideoLastPlayTimeEntry entry = new VideoLastPlayTimeEntry(playId, name);
        entry.lastTime = lastTime;
        Logger.e("保存的信息" + entry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(entry);
    }

    private void fixRltReads(List<AndroidNews> list) {

        // Runs only for a non-empty list. A new adapter is created and attached on every call.
        linRelatedReading.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyListReading.setLayoutManager(layoutManager);
        NewsRltReadsAdapter adapter = new NewsRltReadsAdapter(this);
        recyListReading.setAdapter(adapter);

        adapter.setData(list);
    }
}
