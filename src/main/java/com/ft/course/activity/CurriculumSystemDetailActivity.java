/*
 * Runs the lesson detail screen. onCreate reads the launch extras, wires the views and the inline
 * video player, and then calls loadLesson, which fires three presenter requests. Their replies
 * come back through onRequestSuccess, told apart by tag, and fixAttachs sorts the attachment reply
 * into the audio, video and document sections. Audio playback belongs to the shared
 * Mp3PlayerManager singleton, and this screen only mirrors that player's state from UpdateUI
 * events whenever isThisAudioPlaying holds. Moving to the previous or next lesson rewrites
 * position, newsId and title and reruns loadLesson, which first saves the video's resume time and
 * clears what the former lesson left.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.bean.AndroidNews;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.dialog.SpeedDialog;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.CommonLastPlayTimeView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.adapter.CurriculumSysDetailPresenter;
import com.ft.course.adapter.CurriulumSystemDetailAttachAdapter;
import com.ft.course.bean.CurriCulumSysDetailCourseBean;
import com.ft.course.dialog.CourseDirsDialog;
import com.ft.course.dialog.CourseJJDialog;
import com.ft.course.view.CourseJYZlView;
import com.ft.course.view.CourseVideoReBackView;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.ThumbSeekBar;
import com.ft.funcmp3.UpdateUI;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.funcmp3.floatingview.FloatingView;
import com.ft.funcmp3.manager.CourseSinglePlayManager;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.AliYunVodPlayerSingleView;
import com.ft.video.AliyunScreenMode;
import com.ft.video.utils.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One lesson of a course series (系统课程): its video and audio (subtype 308 and 302 attachments),
 * the document attachments, the highlights and handout texts, comments, and previous/next lesson.
 * Opened either with "newsId"/"title" (route /course/cursysdetail) or from a lesson list with
 * "list" (the flat lessons), "curpostion", "order", "page", "seriesId", "imgPath", "curricType"
 * and "enableLoad" (further pages may be loaded for next). The audio plays through
 * Mp3PlayerManager as COURSESINGLE, so the floating ball can bring the user back here. The
 * route is registered in ARouter$$Group$$course.
 */
public class CurriculumSystemDetailActivity extends BaseSLActivity<CurriculumSysDetailPresenter> implements OnRefreshLoadmoreListener {

    /**
     * Tag of the lesson text reply. It is a fixed string, so a late reply for an earlier lesson is
     * handled like a current one.
     */
    private static final String TAG_DETAIL = "TAG_DETAIL";
    /**
     * Always sent with newsId appended, so after a lesson switch an attachment reply for the old
     * lesson no longer matches its branch in onRequestSuccess.
     */
    private static final String TAG_ATTACH = "TAG_ATTACH";
    private static final String TAG_COURSE = "TAG_COURSE";
    /**
     * Tag of the play-auth reply requested by playVideo for a cloud vid.
     */
    private static final String TAG_AUTH = "TAG_AUTH";
    /**
     * Tag of the lesson-list page fetched when next is pressed on the last known lesson.
     */
    private static final String TAG_NEXT_PAGE = "TAG_NEXT_PAGE";
    /**
     * Page size of the next-page request, which asks for page + 1.
     */
    private static final int PAGE_SIZE = 20;

    ImageView imgMusicBg;
    ImageView imgCover;
    ImageView imgMusic;
    TextView tvName;
    ThumbSeekBar seekbar;
    ImageView ivUp15s;
    TextView tvSpeed;
    ImageView imageState;
    ImageView ivDownload;
    ImageView ivDown15s;
    RelativeLayout relaBottom;
    RecyclerView recyAttachlist;
    NestedScrollView scrollView;
    View vBt;
    View vBt1;
    RelativeLayout reVbt;
    TextView tvTitle;
    ImageView ivTitle;
    ImageView ivLeft;
    RelativeLayout reBack;
    ImageView ivRight;
    RelativeLayout reRight;
    View viewFmplayer;
    AliYunVodPlayerSingleView videoView;
    TextView tvVideo;
    View linVideo;
    RelativeLayout reTitleVideo;
    RelativeLayout reTitleAudio;
    TextView tvAudio;
    View linAudio;
    RelativeLayout viewVideo;
    ImageView ivVideoState;
    AppBarLayout appbar;
    RelativeLayout v_toolbar_small_mask;
    View home_tb_search_bg;
    RelativeLayout framelayout;
    CommonLastPlayTimeView lasttimeview;
    CommonWebView webviewHzd;
    RelativeLayout rlHuazhongdian;
    CourseVideoReBackView rebackView;
    CourseJYZlView coursejyzl;
    ImageView iv_big;
    ChoicenessMessageView messageview;
    ImageView ivUp;
    ImageView ivNext;
    TextView tvUp;
    TextView tvNext;
    RelativeLayout rlTextExchange;
    RelativeLayout rl_learn_thinks;
    RelativeLayout rel_learn_test;
    TextView tv_left;
    TextView tv_right;
    BPRefreshLayout refreshlayout;

    private String newsId;
    private String title;
    private String imgPath;
    private String seriesId;
    private String order;
    private String courseName;
    /**
     * The list page the current list reaches. It defaults to 1 when the "page" extra is empty and
     * rises only when a next-page reply brings data.
     */
    private int page = 1;
    /**
     * Passed unchanged to the next-page query. It defaults to 1.
     */
    private int curricType = 1;
    /**
     * Set to false once a next-page reply adds nothing, which hides next on the last lesson.
     */
    private boolean enableLoad;
    /** The lessons around this one when opened from a list, else null. */
    private List<CurriculumSystemMainBean.CurriculumAttachmentBean> list;
    /**
     * Index into list of the shown lesson. It means something only while list is non-null.
     */
    private int position;

    /**
     * Null until the detail reply arrives. The course reply checks it to learn whether the handout
     * view needs the course name added afterwards.
     */
    private AndroidNews detail;
    /**
     * Built from the first 302 attachment. While it is null the audio controls do nothing.
     */
    private MusicEntry audioEntry;
    /**
     * The first 308 attachment. Its id keys the stored resume time.
     */
    private AndroidAttach videoAttach;
    /**
     * Set on completion and cleared on prepare, so a finished video stores no resume time.
     */
    private boolean videoCompleted;
    /**
     * True while the user drags the seekbar, so progress events don't move the thumb under the
     * finger.
     */
    private boolean isTouching;
    /**
     * Read in onDestroy to decide whether the floating ball comes back.
     */
    private boolean ballWasShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_curriculum_system_detail);
        ButterKnife.bind(this);
        setTransparent(true);
        EventBus.getDefault().register(this);
        // The inline player stands in for the floating ball while this screen is open.
        ballWasShowing = FloatingView.get().isShowing();
        FloatingView.get().hide();

        Intent intent = getIntent();
        newsId = intent.getStringExtra("newsId");
        title = intent.getStringExtra("title");
        imgPath = intent.getStringExtra("imgPath");
        seriesId = intent.getStringExtra("seriesId");
        order = intent.getStringExtra("order");
        enableLoad = intent.getBooleanExtra("enableLoad", false);
        curricType = intent.getIntExtra("curricType", 1);
        // The page extra arrives as a string. An empty or missing value keeps page at 1.
        if (!TextUtils.isEmpty(intent.getStringExtra("page"))) {
            page = Integer.parseInt(intent.getStringExtra("page"));
        }
        // Unchecked cast. The extra is expected to be the serialized lesson list.
        list = (List<CurriculumSystemMainBean.CurriculumAttachmentBean>) intent.getSerializableExtra("list");
        // When a list is given, its entry at curpostion replaces the newsId and title extras. For
        // example, curpostion "3" loads list.get(3), and an empty curpostion means 0.
        if (!CollectionsTool.isEmpty(list)) {
            String cur = intent.getStringExtra("curpostion");
            position = TextUtils.isEmpty(cur) ? 0 : Integer.parseInt(cur);
            newsId = list.get(position).news.id;
            title = list.get(position).news.newsTitle;
        }
        // The views and video listeners are set up before loadLesson, which writes to both.
        initView();
        initVideo();
        loadLesson();
    }

    private void initView() {
        // A status bar taller than 80 px uses the vBt1 spacer instead of vBt.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reBack.setOnClickListener(v -> finish());
        reRight.setOnClickListener(v -> share());
        reTitleVideo.setOnClickListener(v -> showVideoTab(true));
        reTitleAudio.setOnClickListener(v -> showVideoTab(false));
        imageState.setOnClickListener(v -> clickPlayAudio());
        // Steps are in milliseconds: 15 seconds back here and 15 seconds forward on the next line.
        ivUp15s.setOnClickListener(v -> seekAudioBy(-15000));
        ivDown15s.setOnClickListener(v -> seekAudioBy(15000));
        // Downloads only when the lesson has audio, handing its entry to the presenter.
        ivDownload.setOnClickListener(v -> {
            if (audioEntry != null) {
                mPresent.beginDownload(audioEntry);
            }
        });
        // The speed label comes from the presenter and is set again after each speed change.
        tvSpeed.setText(mPresent.fixSpeed());
        tvSpeed.setOnClickListener(v -> showSpeedDialog());
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouching = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouching = false;
                // A drag moves the real playback only when the player holds this lesson's audio.
                // The progress timer is stopped before the seekbar value goes to isAutoAccurate.
                if (isThisAudioPlaying()) {
                    Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
                    Mp3PlayerManager.getInstance().isAutoAccurate(seekBar.getProgress());
                }
            }
        });
        tv_left.setOnClickListener(v -> {
            // Both dialogs need a series id, which comes from the extras or from the course reply.
            if (!TextUtils.isEmpty(seriesId)) {
                new CourseDirsDialog(this, seriesId).show(getSupportFragmentManager(), "dirs");
            }
        });
        tv_right.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(seriesId)) {
                new CourseJJDialog(this, seriesId).show();
            }
        });
        rl_learn_thinks.setOnClickListener(v -> {
            Intent intent = new Intent(this, CourseLearnThinkActivity.class);
            intent.putExtra("newsId", newsId);
            intent.putExtra("courseName", title);
            startActivity(intent);
        });
        // Jumps the page down to the top of the comment view.
        rlTextExchange.setOnClickListener(v -> scrollView.smoothScrollTo(0, messageview.getTop()));
        recyAttachlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Pull-to-refresh stays off and load-more stays on. Both callbacks are forwarded to the
        // comment view further down.
        refreshlayout.init();
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
    }

    private void initVideo() {
        videoView.setKeepScreenOn(true);
        videoView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // isShouldPlay is false after onPause, so a player that finishes preparing in the
                // background does not start.
                if (videoView.isShouldPlay()) {
                    videoView.start();
                }
                videoCompleted = false;
                if (videoAttach == null) {
                    return;
                }
                // Offers the stored resume time for this video. A stored time of 0 offers nothing.
                VideoLastPlayTimeEntry entry = PlayTimeDbManager.getImpl().queryById(videoAttach.getId() + "");
                if (entry != null && entry.lastTime != 0) {
                    videoView.showLastTimeView(entry.lastTime);
                }
            }
        });
        videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Finishing the video deletes its resume time, so the next open starts from the
                // beginning.
                PlayTimeDbManager.getImpl().deleteLastPlayTimeById(videoAttach.getId() + "");
                videoCompleted = true;
            }
        });
        ivVideoState.setOnClickListener(v -> {
            if (videoAttach == null) {
                return;
            }
            // The shared audio is paused before the video starts from the attachment's original
            // file path.
            ivVideoState.setVisibility(View.GONE);
            Mp3PlayerManager.getInstance().pauseVideo();
            playVideo(videoAttach.getOriFilePath());
        });
    }

    /**
     * Loads everything of the lesson newsId. Also used for previous/next, so it first clears what
     * the former lesson left.
     */
    private void loadLesson() {
        // Must run before videoAttach is cleared, because it needs the former lesson's attachment
        // id and player position.
        saveVideoTime();
        videoView.pause();
        // These are cleared so fixAttachs treats the new lesson's first audio and first video as
        // new.
        videoAttach = null;
        audioEntry = null;
        detail = null;
        // Every section starts hidden. Each reply shows only the sections for which it brings
        // data.
        ivVideoState.setVisibility(View.VISIBLE);
        viewVideo.setVisibility(View.GONE);
        viewFmplayer.setVisibility(View.GONE);
        reTitleVideo.setVisibility(View.GONE);
        reTitleAudio.setVisibility(View.GONE);
        rebackView.setVisibility(View.GONE);
        recyAttachlist.setVisibility(View.GONE);
        rlHuazhongdian.setVisibility(View.GONE);
        coursejyzl.setVisibility(View.GONE);
        lasttimeview.setVisibility(View.GONE);
        tvTitle.setText(title);
        tvName.setText(title);
        loadCover();
        updateUpNext();
        messageview.setIdstr(newsId);
        messageview.refreshList();
        // The three requests are independent, and their replies may come in any order.
        mPresent.queryAndroidDetailById(TAG_DETAIL, newsId);
        mPresent.queryNewsAttachList(TAG_ATTACH + newsId, newsId);
        mPresent.queryAndroidCourseById(TAG_COURSE, newsId);
        scrollView.scrollTo(0, 0);
    }

    private void loadCover() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        // imgPath may hold comma-separated paths, and only the first is used. A relative one gets
        // the HOST_RES preference value in front, so "/a.jpg,/b.jpg" becomes HOST_RES + "/a.jpg".
        String cover = imgPath.split(",")[0];
        if (!cover.startsWith("http")) {
            cover = SharedPreferenceUtil.getString("HOST_RES") + cover;
        }
        ImageLoader.load(cover).into(imgMusic);
        ImageLoader.load(cover).into(imgMusicBg);
        ImageLoader.load(cover).into(imgCover);
        videoView.setCoverUri(cover);
    }

    /** Previous/next show only for a lesson opened from a list; their labels are the titles. */
    private void updateUpNext() {
        // Example: with 5 lessons at position 4, next shows only if enableLoad is true. Its label
        // is then the placeholder "下一课", because the next title isn't known yet.
        boolean hasUp = list != null && position > 0;
        boolean hasNext = list != null && (position < list.size() - 1 || enableLoad);
        ivUp.setVisibility(hasUp ? View.VISIBLE : View.GONE);
        tvUp.setVisibility(hasUp ? View.VISIBLE : View.GONE);
        ivNext.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        tvNext.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        if (hasUp) {
            tvUp.setText(list.get(position - 1).news.newsTitle);
        }
        if (hasNext) {
            tvNext.setText(position < list.size() - 1 ? list.get(position + 1).news.newsTitle : "下一课");
        }
    }

    /**
     * Handles the previous and next views. Past the end of the list with enableLoad set, it only
     * requests page + 1, and the move happens in the TAG_NEXT_PAGE reply. seriesId must then be
     * numeric.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_up || id == R.id.tv_up) {
            if (list != null && position > 0) {
                moveTo(position - 1);
            }
        } else if (id == R.id.iv_next || id == R.id.tv_next) {
            if (list == null) {
                return;
            }
            if (position < list.size() - 1) {
                moveTo(position + 1);
            } else if (enableLoad) {
                mPresent.queryCurriculumSystemMainList(TAG_NEXT_PAGE, page + 1, PAGE_SIZE, Integer.parseInt(seriesId), order, curricType);
            }
        }
    }

    /**
     * No bounds check here. Each caller passes an index that exists in list.
     */
    private void moveTo(int newPosition) {
        position = newPosition;
        newsId = list.get(position).news.id;
        title = list.get(position).news.newsTitle;
        loadLesson();
    }

    /**
     * Only switching to the audio tab pauses the video. Switching to the video tab leaves the
     * audio alone until the video is started.
     */
    private void showVideoTab(boolean video) {
        viewVideo.setVisibility(video ? View.VISIBLE : View.GONE);
        viewFmplayer.setVisibility(video ? View.GONE : View.VISIBLE);
        linVideo.setVisibility(video ? View.VISIBLE : View.INVISIBLE);
        linAudio.setVisibility(video ? View.INVISIBLE : View.VISIBLE);
        tvVideo.setSelected(video);
        tvAudio.setSelected(!video);
        if (!video) {
            videoView.pause();
        }
    }

    @Override
    public CurriculumSysDetailPresenter bindPresent() {
        return new CurriculumSysDetailPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_DETAIL.equals(tag)) {
            // A null detail only shows a toast, and the title from the extras stays on screen.
            if (data == null) {
                ToastUtils.showMessageShort("此内容已不存在");
                return;
            }
            detail = (AndroidNews) data;
            title = detail.getNewsTitle();
            tvTitle.setText(title);
            tvName.setText(title);
            if (!TextUtils.isEmpty(detail.getNewsDesc())) {
                rlHuazhongdian.setVisibility(View.VISIBLE);
                // The highlights text is rendered as HTML in the web view.
                webviewHzd.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(detail.getNewsDesc()), "text/html;charset=utf-8", "utf-8", "");
            }
            if (!TextUtils.isEmpty(detail.getContent())) {
                coursejyzl.setVisibility(View.VISIBLE);
                coursejyzl.setData(detail.getContent(), title, courseName);
            }
            // The lesson thumbnail is used only when no image came with the extras or an earlier
            // reply.
            if (TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(detail.getThumbPath())) {
                imgPath = detail.getThumbPath();
                loadCover();
            }
        } else if ((TAG_ATTACH + newsId).equals(tag)) {
            if (data != null) {
                fixAttachs((List<AndroidAttach>) data);
            }
        } else if (TAG_COURSE.equals(tag)) {
            if (data != null) {
                CurriCulumSysDetailCourseBean course = (CurriCulumSysDetailCourseBean) data;
                courseName = course.colName;
                // With no series id from the extras, the course id becomes the series id, which
                // the dialogs and the next-page query then use.
                if (TextUtils.isEmpty(seriesId)) {
                    seriesId = course.id + "";
                }
                if (TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(course.thumbPath)) {
                    imgPath = course.thumbPath;
                    loadCover();
                }
                // If the detail arrived first, its handout was set without the course name, so it
                // is set again now. If the course arrives first, the detail branch already has
                // courseName.
                if (detail != null && !TextUtils.isEmpty(detail.getContent())) {
                    coursejyzl.setData(detail.getContent(), title, courseName);
                }
            }
        } else if (TAG_AUTH.equals(tag)) {
            if (data != null) {
                // The vid and its play auth go to the player, which then plays the cloud video.
                VidInfo vidInfo = (VidInfo) data;
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(vidInfo.getVid());
                vidAuth.setPlayAuth(vidInfo.getPlayAuth());
                videoView.setAuthInfo(vidAuth);
            }
        } else if (TAG_NEXT_PAGE.equals(tag)) {
            // Groups are flattened in order into list. Example: with 20 lessons, a reply adding 20
            // makes 40, raises page by 1 and moves to index 20, the first new lesson. A reply
            // adding none ends loading instead.
            CurriculumSystemMainBean bean = (CurriculumSystemMainBean) data;
            int oldSize = list.size();
            if (bean != null && !CollectionsTool.isEmpty(bean.data)) {
                page++;
                for (CurriculumSystemMainBean.CurriculumBean group : bean.data) {
                    if (group.nas != null) {
                        list.addAll(group.nas);
                    }
                }
            }
            if (list.size() > oldSize) {
                moveTo(oldSize);
            } else {
                enableLoad = false;
                updateUpNext();
                ToastUtils.showMessageShort("已经是最后一课了");
            }
        }
    }

    /**
     * The first audio (302) goes to the audio player, the first video (308) to the video player and
     * the other videos to the replay row; the documents fill the attachment row.
     */
    private void fixAttachs(List<AndroidAttach> attachs) {
        // Only the first 302 is used, and later audio entries are dropped. The entry takes the
        // title and image known at this moment.
        List<AndroidAttach> docs = new ArrayList<>();
        List<AndroidAttach> moreVideos = new ArrayList<>();
        for (AndroidAttach attach : attachs) {
            if (attach.getAttachSubType() == 302) {
                if (audioEntry == null) {
                    audioEntry = new MusicEntry();
                    audioEntry.setId(attach.getId());
                    audioEntry.setName(title);
                    audioEntry.setUrl(attach.getOriFilePath());
                    audioEntry.setLength(attach.getPlayTime());
                    audioEntry.setTextUrl(attach.getCaptionPath());
                    audioEntry.setBgImgpath(imgPath);
                    audioEntry.setCourseId(newsId);
                }
            } else if (attach.getAttachSubType() == 308) {
                if (videoAttach == null) {
                    videoAttach = attach;
                } else {
                    moreVideos.add(attach);
                }
            } else {
                docs.add(attach);
            }
        }
        // A tab shows only for a kind the lesson has.
        reTitleVideo.setVisibility(videoAttach != null ? View.VISIBLE : View.GONE);
        reTitleAudio.setVisibility(audioEntry != null ? View.VISIBLE : View.GONE);
        // The video tab is preferred when a lesson has both.
        if (videoAttach != null) {
            if (!TextUtils.isEmpty(videoAttach.getThumbPath())) {
                // The video thumbnail always gets HOST_RES in front, without the http check that
                // loadCover makes.
                videoView.setCoverUri(SharedPreferenceUtil.getString("HOST_RES") + videoAttach.getThumbPath().split(",")[0]);
            }
            showVideoTab(true);
        } else if (audioEntry != null) {
            showVideoTab(false);
        }
        if (audioEntry != null) {
            // Sets the bar to the player's state in case this audio is already its track.
            refreshAudioState();
        }
        if (!moreVideos.isEmpty()) {
            rebackView.setVisibility(View.VISIBLE);
            rebackView.setData(moreVideos);
        }
        if (!docs.isEmpty()) {
            recyAttachlist.setVisibility(View.VISIBLE);
            // A new adapter is made for each attachment reply.
            CurriulumSystemDetailAttachAdapter adapter = new CurriulumSystemDetailAttachAdapter(this);
            adapter.setThumbPath(imgPath);
            adapter.setCourseId(newsId);
            adapter.setCourseTitle(title);
            adapter.setData(docs);
            recyAttachlist.setAdapter(adapter);
        }
    }

    /** A path under HOST_RES, an http(s) URL, or a cloud vid that needs its play auth first. */
    private void playVideo(String url) {
        // An empty url is ignored and the player keeps its state.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Lets onPrepared start playback once the source is ready.
        videoView.setShouldPlay(true);
        if (url.startsWith("/") || url.startsWith("http://") || url.startsWith("https://")) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url.startsWith("/") ? SharedPreferenceUtil.getString("HOST_RES") + url : url);
            urlSource.setTitle(title);
            videoView.setLocalSource(urlSource);
        } else {
            mPresent.getVideoAuth(TAG_AUTH, url);
        }
    }

    private void saveVideoTime() {
        // A time is stored only for a video that has started and not finished.
        if (videoAttach != null && !videoCompleted && videoView.getCurrentPosition() > 0) {
            VideoLastPlayTimeEntry entry = new VideoLastPlayTimeEntry(videoAttach.getId() + "", "");
            entry.lastTime = videoView.getCurrentPosition();
            PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(entry);
        }
    }

    /**
     * True only when the player is in COURSESINGLE mode and its current id equals this lesson's
     * audio id.
     */
    private boolean isThisAudioPlaying() {
        Mp3PlayerManager manager = Mp3PlayerManager.getInstance();
        return audioEntry != null && manager.getMp3VideoType() == Mp3VideoType.COURSESINGLE
                && manager.getCurrentPlayingId() == audioEntry.getId();
    }

    /**
     * Starts this lesson's audio, or toggles it when it is already the player's track.
     */
    private void clickPlayAudio() {
        if (audioEntry == null) {
            return;
        }
        Mp3PlayerManager manager = Mp3PlayerManager.getInstance();
        videoView.pause();
        // IDEA is treated as nothing loaded, so it takes the full start path below.
        if (isThisAudioPlaying() && manager.getState() != MusicPlayerState.IDEA) {
            if (manager.getState() == MusicPlayerState.PLAYING) {
                manager.paused();
                imageState.setImageResource(R.drawable.common_ic_fmplayer_play);
            } else if (manager.getState() == MusicPlayerState.COMPLETED) {
                // A finished track restarts from 0.
                manager.playPosition(0);
            } else {
                manager.played();
                imageState.setImageResource(R.drawable.common_ic_fmplayer_pause);
            }
            return;
        }
        // The study record is kept per series under the course's name, which the course reply brings.
        audioEntry.setSeriesId(seriesId);
        audioEntry.setCourseNewsTitle(courseName);
        // The lesson's audio is played as a one-entry playlist. The list, position, page, order,
        // series and image also go to CourseSinglePlayManager, and order is null when there is no
        // list.
        List<MusicEntry> entries = new ArrayList<>();
        entries.add(audioEntry);
        CourseSinglePlayManager single = CourseSinglePlayManager.getInstance();
        single.setCurrentCurriculumSystemList(entries);
        single.setCurrentCurriculumSystemIndex(0);
        single.setNasList(list);
        single.setCurposition(position);
        single.setPage(page);
        single.setOrder(list == null ? null : order);
        single.setSeriesId(seriesId);
        single.setImgPath(imgPath);
        manager.setShouldChangePlayType(true);
        manager.setCurrentPlayingIndex(0);
        manager.setMp3VideoType(Mp3VideoType.COURSESINGLE);
        manager.bind();
        manager.initPopup();
        // Keeps the floating ball hidden while this screen is open.
        FloatingView.get().hide();
    }

    private void seekAudioBy(int ms) {
        if (isThisAudioPlaying()) {
            Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
            // Clamps at 0 only. Example: at 10000 ms, going back 15 s gives 0.
            Mp3PlayerManager.getInstance().isAutoAccurate((int) Math.max(0, Mp3PlayerManager.getInstance().getCurrentPosition() + ms));
        }
    }

    private void showSpeedDialog() {
        SpeedDialog dialog = new SpeedDialog(this, mPresent.fixSpeed2());
        dialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
            @Override
            public void getValue(String text) {
                // The dialog text looks like "1.5x". With the x removed, it parses to 1.5.
                Mp3PlayerManager.getInstance().setSpeed(Float.parseFloat(text.replace("x", "")));
                tvSpeed.setText(mPresent.fixSpeed());
            }
        });
        dialog.show();
    }

    /** Shows the player's state when this lesson's audio is its track, else a stopped bar. */
    private void refreshAudioState() {
        Mp3PlayerManager manager = Mp3PlayerManager.getInstance();
        if (isThisAudioPlaying()) {
            seekbar.setMax((int) manager.getMaxPosition());
            seekbar.setProgress((int) manager.getCurrentPosition());
            imageState.setImageResource(manager.getState() == MusicPlayerState.PLAYING ? R.drawable.common_ic_fmplayer_pause : R.drawable.common_ic_fmplayer_play);
        } else {
            seekbar.setProgress(0);
            imageState.setImageResource(R.drawable.common_ic_fmplayer_play);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUI updateUI) {
        // Events for any other track are ignored, so this screen never shows another lesson's
        // progress.
        if (!isThisAudioPlaying()) {
            return;
        }
        MusicPlayerState state = updateUI.getState();
        // For these states the event data is used as the track length and becomes the seekbar's
        // maximum.
        if (state == MusicPlayerState.BEGIN || state == MusicPlayerState.PREPARED) {
            seekbar.setMax((int) updateUI.getData());
            seekbar.setProgress(0);
            imageState.setImageResource(R.drawable.common_ic_fmplayer_pause);
        } else if (state == MusicPlayerState.PLAYING || state == MusicPlayerState.PAUSED) {
            if (!isTouching) {
                seekbar.setMax((int) Mp3PlayerManager.getInstance().getMaxPosition());
                seekbar.setProgress((int) updateUI.getData());
            }
            imageState.setImageResource(state == MusicPlayerState.PLAYING ? R.drawable.common_ic_fmplayer_pause : R.drawable.common_ic_fmplayer_play);
        } else if (state == MusicPlayerState.COMPLETED) {
            seekbar.setProgress(0);
            imageState.setImageResource(R.drawable.common_ic_fmplayer_play);
            // COMPLETED is written back to the manager, so the next play press takes the
            // restart-from-0 branch.
            Mp3PlayerManager.getInstance().setState(MusicPlayerState.COMPLETED);
        } else if (state == MusicPlayerState.SHOWLASTTIMEVIEW) {
            // Nonzero data is a stored audio time. Choosing it stops the progress timer and hands
            // the time to isAutoAccurate.
            if (updateUI.getData() != 0) {
                lasttimeview.setVisibility(View.VISIBLE);
                lasttimeview.showTime(updateUI.getData(), 2, time -> {
                    Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
                    Mp3PlayerManager.getInstance().isAutoAccurate(time.intValue());
                    lasttimeview.setVisibility(View.GONE);
                });
            } else {
                lasttimeview.setVisibility(View.GONE);
            }
        }
    }

    private void share() {
        // The shared link is the course base URL with newsId appended.
        String link = WebUrlUtils.URL_COURSE() + newsId;
        ShareRequest shareRequest = new ShareRequest().title(title).content("分享课程").link(link);
        if (!TextUtils.isEmpty(imgPath)) {
            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(imgPath));
        }
        shareRequest.customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE,
                ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY).shareDialogClick(new ShareDialogClick() {
            @Override
            public void onShareViewClick(int type) {
                // Only the copy button is handled here. It copies the link and shows a toast.
                if (type == ExtraBtnType.INDEX_COPY.getIndex()) {
                    ToolBox.copy(CurriculumSystemDetailActivity.this, link);
                    ToastUtils.showMessageShort("已复制");
                }
            }
        }).excute(this);
    }

    /** Full screen video fills the window; back from it returns to the small player. */
    private void updatePlayerViewMode() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Portrait uses a 16:9 height. For example, a screen width of 1080 gives 9 * 1080 / 16 =
        // 607.5, cut to 607.
        lp.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (9.0f * ScreenUtils.getWidth(this) / 16);
        videoView.setLayoutParams(lp);
        // In landscape the title bar, the bottom bar and the system bars are hidden.
        reVbt.setVisibility(landscape ? View.GONE : View.VISIBLE);
        relaBottom.setVisibility(landscape ? View.GONE : View.VISIBLE);
        if (landscape) {
            ToolBox.hideSystemState(this);
        } else {
            ToolBox.showSystemState(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen only returns to the small player, so the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && videoView.getScreenMode() == AliyunScreenMode.Full) {
            videoView.changeScreenMode(AliyunScreenMode.Small);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        messageview.onLoadmore(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        messageview.onRefresh(refreshLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marked as registered while the screen is visible, and cleared again in onDestroy.
        Mp3PlayerManager.getInstance().setRegist(true);
        if (audioEntry != null) {
            refreshAudioState();
        }
    }

    @Override
    protected void onPause() {
        // setShouldPlay(false) comes before pause, so a prepare that finishes later does not start
        // playback.
        videoView.setShouldPlay(false);
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops UpdateUI events from reaching views that are being torn down.
        EventBus.getDefault().unregister(this);
        // Runs before videoView.onDestroy, while the player can still report its position.
        saveVideoTime();
        videoView.onDestroy();
        Mp3PlayerManager manager = Mp3PlayerManager.getInstance();
        manager.setRegist(false);
        // The ball returns if it was showing on entry or the player still holds a playing or
        // paused track. Its button shows the playing state.
        if (ballWasShowing || manager.getState() == MusicPlayerState.PLAYING || manager.getState() == MusicPlayerState.PAUSED) {
            FloatingView.get().updateBtn(manager.getState() == MusicPlayerState.PLAYING).show().showImgWithSeek();
        }
        super.onDestroy();
    }
}
