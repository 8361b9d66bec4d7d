/*
 * Shows a live course. onCreate reads the course id and asks the presenter for the course info,
 * and onRequestSuccess then chooses between a not-started label and the live player, fills in the
 * title and time, and builds the notice and chat tabs. initVideoView loads a stream URL into the
 * player, and the refresh and quality callbacks call it again with the URL for currentQ.
 * updatePlayerViewMode resizes the player for portrait or landscape on resume, on focus changes
 * and on configuration changes. onPause starts LivingService while playback is running, and
 * onResume stops it. Share clicks and volume keys go to share targets and to the casting manager.
 */
package com.ft.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.commonview.fragment.BookInfoJJFragment;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.course.LivingService;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.bean.LiveCurriclumInfo;
import com.ft.course.fragment.LiveForumFragment;
import com.ft.course.presenter.LiveBroadCastPresenter;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.ft.video.LiveVideoView;
import com.ft.video.bean.SimplePlayInfo;
import com.ft.video.tp.TpManager;
import com.ft.video.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课播放
 */
public class LiveIngActivity extends BaseSLActivity<LiveBroadCastPresenter> {

    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.tabindicator)
    BpTabIndicator2 tabindicator;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.rela_top)
    LiveVideoView liveVideoView;
    @BindView(R2.id.v_nolive)
    TextView v_nolive;
    /**
     * Holds the tab titles. initFragmentList sets them to match the fragments that were built, and
     * they stay null until the course info arrives.
     */
    String[] tabStrings;
    /**
     * Set only when the course has content text; initFragmentList uses it to tell which single tab
     * was built.
     */
    BaseLazyFragment noticeFragment;
    /**
     * Read from the intent in initIntent and used for the request, the fragments and the share
     * link; it is 0 when the extra is missing.
     */
    private long currlumId;
    /**
     * Last URL given to initVideoView. It is still null when the chat fragment is created unless
     * live status "2" started playback first.
     */
    private String currentUrl;
    private LiveCurriclumInfo info;
    private static final String TAG_GET_INFO = "TAG_GET_INFO";
    private CommonFragmentAdapter adapter;
    /**
     * The selected stream quality, 1, 2 or 3, which maps to getLiveStreamUrl1, 2 or 3. It starts
     * at 2 because the first load uses stream URL 2.
     */
    private int currentQ = 2;
    /**
     * Comes from the curriculum when the stream is live. Type 1 means the landscape video-only
     * layout, which updatePlayerViewMode leaves untouched.
     */
    private int playType = 1;
    private LiveForumFragment liveForumFragment;

    public static void go2LiveBroadcastActivity(Activity activity,int currenid) {
        Intent intent = new Intent(activity, LiveIngActivity.class);
        // The id goes in as an int extra under "currlumId", the same key and type that initIntent
        // reads back.
        intent.putExtra("currlumId", currenid);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_live_broadcast);
        // Binding must come before initBar and any request callback, because both touch the bound
        // views.
        ButterKnife.bind(this);
        setTransparent(false);
        initBar();
        // initIntent has to run before initData, because the request sends currlumId.
        initIntent();
        initData();
        // Pauses any playback held by the shared Mp3PlayerManager before the live stream is
        // loaded.
        Mp3PlayerManager.getInstance().pauseVideo();
        MobclickAgent.onEvent(this, "btn_zhibo");
    }

    /**
     * Shows one of two top spacer views depending on status bar height: vBt1 when the height is
     * above 80, vBt otherwise. updatePlayerViewMode repeats this check when the screen returns to
     * portrait.
     */
    private void initBar() {
          int height= ToolBox.getStatusBarHeight();
        if(height>80){
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        }else{
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }

    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra returns 0 when the extra is absent, and the int is widened into the long
            // field.
            currlumId = intent.getIntExtra("currlumId", 0);
            Logger.e("currlumId==" + currlumId);
        }
    }

    /**
     * 请求直播课程信息
     */
    private void initData() {
        // The result comes back in onRequestSuccess under TAG_GET_INFO.
        mPresent.getLiveCurrilumInfo(TAG_GET_INFO, currlumId);
    }

    @Override
    public LiveBroadCastPresenter bindPresent() {
        return new LiveBroadCastPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // Only TAG_GET_INFO is handled. Because this is a switch on a String, a null tag would
        // throw.
        switch (tag) {
            case TAG_GET_INFO:
                // A null result shows a toast and finishes the screen after 500 ms. Info without a
                // live room leaves the screen empty.
                if(object!=null){
                    info = (LiveCurriclumInfo) object;

                    if (info != null&&info.getLiveRoom()!=null) {

                        // Live status "1" shows the not-started label and makes the player
                        // INVISIBLE, which keeps its space. Status "2" shows the player and starts
                        // the stream. Any other value leaves both views as they are laid out.
                        if (!TextUtils.isEmpty(info.getLiveRoom().getLiveArtifStatus())) {
                            //直播状态  1：未开始直播，2:直播开始
                            if (info.getLiveRoom().getLiveArtifStatus().equals("1")) {
                                v_nolive.setVisibility(View.VISIBLE);
                                liveVideoView.setVisibility(View.INVISIBLE);
                            } else if (info.getLiveRoom().getLiveArtifStatus().equals("2")) {
                                v_nolive.setVisibility(View.GONE);
                                liveVideoView.setVisibility(View.VISIBLE);
                                // playType has to be set before initVideoView, which hands it to
                                // the player.
                                playType = info.getCurriculum().getPlayType();
                                if (playType == 1) {
                                    // Type 1 switches to landscape video-only before the stream is
                                    // loaded.
                                    hideElseWithoutVideo();
                                }
                                // The first load always uses stream URL 2, which matches the
                                // starting value of currentQ.
                                initVideoView(info.getLiveRoom().getLiveStreamUrl2());
                            }
                        }

                        // PlayStatus is a separate curriculum field. Values "1" and "9" only show
                        // a toast and change no views.
                        if (!TextUtils.isEmpty(info.getCurriculum().getPlayStatus())) {
                            if (info.getCurriculum().getPlayStatus().equals("1")) {
                                ToastUtils.showMessageShort("当前直播未开始");
                            } else if (info.getCurriculum().getPlayStatus().equals("9")) {
                                ToastUtils.showMessageShort("当前直播已结束");
                            }
                        }

                        tvTitle.setText(info.getCurriculum().getCurricName());
                        // The start and end times are zero-padded to four digits before
                        // formatting, so 930 becomes "0930".
                        String startHour = CalendarUtil.longStringToHHmm(String.format("%04d", info.getCurriculum().getCurricStartTime()));
                        String endHour =  CalendarUtil.longStringToHHmm(String.format("%04d", info.getCurriculum().getCurricEndTime()));
                        tvTime.setText(startHour + "-" + endHour);

                        // The order of this list sets the tab order: the notice comes first when
                        // content exists, then the chat.
                        ArrayList<Fragment> fragmentList = new ArrayList<>();
                        if (!TextUtils.isEmpty(info.getCurriculum().getContent())) {
                            // 生成公告页面
                            noticeFragment = BookInfoJJFragment.newInstance(info.getCurriculum().getContent(), null, "" + currlumId, info.getCurriculum().getCurricName(), info.getCurriculum().getThumbPath(), info.getCurriculum().getCurricName());
                            fragmentList.add(noticeFragment);
                        }
                        // 生成发言列表
                        liveForumFragment = LiveForumFragment.newInstance("" + currlumId, info.getLiveRoom().getId() + "", currentUrl, info.getLiveRoom().getCustom0(), info.getCurriculum().getCurricName(), info.getCurriculum().getThumbPath(), info.getCurriculum().getCurricName());
                        // The chat fragment is added to the list unless it is already attached to
                        // a fragment manager.
                        if (!liveForumFragment.isAdded())
                            fragmentList.add(liveForumFragment);
                        // The chat fragment reports the viewer total to the player. The null check
                        // covers callbacks that arrive after onDestroy has cleared liveVideoView.
                        liveForumFragment.setUpdateMembersListener(new LiveForumFragment.UpdateMembersListener() {

                            @Override
                            public void refreshMembers(Long total) {
                                // 更新直播人数
                                if (liveVideoView != null) {
                                    liveVideoView.refresh(total + "");
                                }
                            }

                        });
                        initFragmentList(fragmentList);
                    }

                }else{
                    ToastUtils.showMessageShort("此内容已不存在");
                    // Finishing waits 500 ms instead of happening at once, so the toast appears
                    // while the screen is still up.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },500);
                }

                break;
        }
    }



    /**
     * Loads a URL into the player, stopping any current playback first, and registers the
     * listeners again. It runs on the first start and again on every refresh or quality change.
     */
    private void initVideoView(String url) {
        // The URL is stored here so the chat fragment, which is created later in onRequestSuccess,
        // receives it.
        this.currentUrl = url;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        urlSource.setTitle("");
        if (liveVideoView.isPlaying()) {
            liveVideoView.onStop();
        }
        liveVideoView.setPlayType(playType);
        liveVideoView.setKeepScreenOn(true);
        liveVideoView.setLocalSource(urlSource);

        // The casting list is built from info, so info must be set before this call.
        initTouPingUrls();
        liveVideoView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Playback starts only after the source reports that it is prepared.
                liveVideoView.start();
            }
        });

        //监听直播控制界面的点击事件
        liveVideoView.setLiveOutClickListener(new LiveVideoView.LiveOutClickListener() {
            @Override
            public void clickRefresh() {
                // Reloads the stream that matches currentQ. With no info nothing is reloaded, but
                // the analytics event is still sent.
                if (info != null) {
                    if (currentQ == 1) {
                        initVideoView(info.getLiveRoom().getLiveStreamUrl1());
                    } else if (currentQ == 2) {
                        initVideoView(info.getLiveRoom().getLiveStreamUrl2());
                    } else if (currentQ == 3) {
                        initVideoView(info.getLiveRoom().getLiveStreamUrl3());
                    }
                }

                MobclickAgent.onEvent(LiveIngActivity.this, "btn_zhiboshuaxin");
            }

            @Override
            public void clickTp() {

            }

            @Override
            public void clickQuality(int q) {
                // Picking the quality already in use does nothing. Otherwise currentQ changes
                // before the info check; for example, picking 3 while on 2 sets currentQ to 3 and
                // loads stream URL 3.
                if (currentQ == q) {
                    return;
                } else {
                    currentQ = q;
                }
                if (info == null) {
                    return;
                }
                if (q == 1) {
                    initVideoView(info.getLiveRoom().getLiveStreamUrl1());
                } else if (q == 2) {
                    initVideoView(info.getLiveRoom().getLiveStreamUrl2());
                } else if (q == 3) {
                    initVideoView(info.getLiveRoom().getLiveStreamUrl3());
                }

            }

            @Override
            public void clickChangeType() {

            }

            @Override
            public void refreshFailed() {
                ToastUtils.showMessageShort("视频中断，请主动刷新");
            }
        });

        //监听直播控制界面的分享按钮
        liveVideoView.setmOutClickShareListener(new LiveVideoView.OnShareViewClickListener() {
            @Override
            public void clickShare(int position) {
                // The position is the index that share maps: 0 to 4 pick a platform and 5 copies
                // the link.
                LiveIngActivity.this.share(position);
            }
        });
    }

    private void initTouPingUrls() {
        // Builds the casting list in the order URL 2 as "LD", URL 1 as "OD", URL 3 as "FD". Any
        // exception, such as a null info or live room, is swallowed and the player is left without
        // a list.
        try {
            List<SimplePlayInfo> list = new ArrayList<>();
            SimplePlayInfo simplePlayInfo2 = new SimplePlayInfo();
            simplePlayInfo2.setDefinition("LD");
            simplePlayInfo2.setPlayURL(info.getLiveRoom().getLiveStreamUrl2());
            SimplePlayInfo simplePlayInfo1 = new SimplePlayInfo();
            simplePlayInfo1.setDefinition("OD");
            simplePlayInfo1.setPlayURL(info.getLiveRoom().getLiveStreamUrl1());
            SimplePlayInfo simplePlayInfo3 = new SimplePlayInfo();
            simplePlayInfo3.setDefinition("FD");
            simplePlayInfo3.setPlayURL(info.getLiveRoom().getLiveStreamUrl3());
            list.add(simplePlayInfo2);
            list.add(simplePlayInfo1);
            list.add(simplePlayInfo3);
            liveVideoView.setSimplePlayInfoList(list);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and nulls the field, and the later callbacks check for that null.
        // closeService then stops any service that onPause started.
        if (liveVideoView != null) {
            liveVideoView.onDestroy();// release the resource
            liveVideoView = null;
        }
        closeService();
        super.onDestroy();
    }


    //屏幕切换适配
    private void updatePlayerViewMode() {
        // Type 1 is the fixed landscape layout set by hideElseWithoutVideo, so rotation handling
        // is skipped.
        if (playType == 1) {
            return;
        }
        if (liveVideoView != null) {
            // A locked player keeps its current layout.
            if (liveVideoView.isLock()) {
                return;
            }
            int orientation = this.getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                liveVideoView.setSystemUiVisibility(View.VISIBLE);
                ToolBox.showSystemState(LiveIngActivity.this);
                setTransparent(true);

                // This cast requires the player's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) liveVideoView.getLayoutParams();
                // In portrait the height is 9/16 of the screen width, truncated: a width of 1080
                // gives 607.
                lp.height = (int) (ScreenUtils.getWidth(LiveIngActivity.this) * 9.0f / 16.0f);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

                int height = ToolBox.getStatusBarHeight();
                if (height > 80) {
                    vBt1.setVisibility(View.VISIBLE);
                    vBt.setVisibility(View.GONE);
                } else {
                    vBt1.setVisibility(View.GONE);
                    vBt.setVisibility(View.VISIBLE);
                }
                setTransparent(false);
            } else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                // On the devices matched by isStrangePhone, the fullscreen window flag and
                // immersive flags are skipped and only hideSystemState is applied.
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    liveVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                ToolBox.hideSystemState(LiveIngActivity.this);
                vBt.setVisibility(View.GONE);
                vBt1.setVisibility(View.GONE);

                // Closes any open chat message dialog when the screen goes landscape.
                if (liveForumFragment != null) {
                    liveForumFragment.hideWriteMessageDialog();
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) liveVideoView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (liveVideoView != null) {
            // Returning to the foreground stops the LivingService that onPause may have started.
            closeService();
        }
        updatePlayerViewMode();
    }

    @Override
    protected void onPause() {
        if (liveVideoView != null) {
            // The service starts only if the player is playing when the screen leaves the
            // foreground.
            if (liveVideoView.isPlaying()) {
                startService();
            }
        }

        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation and focus changes run the same layout routine, so both end with the same sizes.
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    private boolean isStrangePhone() {
        // Matches device names case-insensitively. Because && binds tighter than ||, "V4" matches
        // only on Meitu and "m1metal" only on Meizu.
        return "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE) || "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)
                || "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While casting is showing, the volume keys adjust the cast device through TpManager and
        // the key is consumed; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (liveVideoView.isTouPingShowing()) {
                TpManager.getInstance().subVolume();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (liveVideoView.isTouPingShowing()) {
                TpManager.getInstance().addVolume();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initFragmentList(ArrayList<Fragment> list) {
        // The titles follow the list size. Two fragments get notice and chat. One fragment gets
        // chat alone when noticeFragment is null, otherwise notice. An empty list leaves the tabs
        // unset.
        if (!CollectionsTool.isEmpty(list)) {
            if (list.size() == 2) {
                tabStrings = new String[]{"公告", "发言"};
            }else if(list.size() == 1){
                if(noticeFragment == null){
                    tabStrings = new String[]{"发言"};
                }else{
                    tabStrings = new String[]{"公告"};
                }
            }

            adapter = new CommonFragmentAdapter(this.getSupportFragmentManager(), list, tabStrings);
            viewpager.setAdapter(adapter);
            tabindicator.setViewPager(viewpager);
            // More than five titles use NORMAL mode and fewer use DEVIDE. onRequestSuccess builds
            // at most two, so it always gets DEVIDE.
            if (tabStrings.length > 5) {
                tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.NORMAL);
            } else {
                tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
            }
            tabindicator.tabs(tabStrings);
            tabindicator.setSelection(0);
        }
    }


    /**
     * @param shareType 分享
     */
    private void share(int shareType) {
        // Without course info nothing is shared.
        if(info == null){
            return;
        }
        ShareRequest shareRequest = new ShareRequest();

        if (!TextUtils.isEmpty(info.getCurriculum().getThumbPath())) {
            // The thumbnail path goes through excuteShareImageThumb only when it is present;
            // otherwise no image is set.
            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(info.getCurriculum().getThumbPath()));
        }

        // The link is the URL_LIVE base with the course id appended to it.
        String link = WebUrlUtils.URL_LIVE()+currlumId;
        shareRequest.title(info.getCurriculum().getCurricName()).content("分享直播").link(link);

        // 0 is WeChat, 1 Moments, 2 QQ, 3 Qzone and 4 Weibo. 5 copies the link and returns without
        // sharing. Any other value reaches excute with no single target chosen.
        if (shareType == 0) {
            shareRequest.singleShare(ExtraBtnType.WECHAT);
        } else if (shareType == 1) {
            shareRequest.singleShare(ExtraBtnType.WECHAT_MOMENT);
        } else if (shareType == 2) {
            shareRequest.singleShare(ExtraBtnType.QQ);
        } else if (shareType == 3) {
            shareRequest.singleShare(ExtraBtnType.QZONE);
        } else if (shareType == 4) {
            shareRequest.singleShare(ExtraBtnType.WEIBO);
        } else if (shareType == 5) {
            ToolBox.copy(LiveIngActivity.this, link);
            ToastUtils.showMessageShort("复制成功");
            return;
        }
        shareRequest.shareType(ShareType.TYPE_WEB).excute(LiveIngActivity.this);

    }




    /**
     * 启动或停止 LivingService
     */
    private void startService() {
        Intent service = new Intent(this, LivingService.class);
        // This calls the framework's startService(Intent) overload, not this method again.
        startService(service);
    }

    private void closeService() {
        // Stopping a service that is not running does nothing, so calling this from both onResume
        // and onDestroy has no extra effect.
        stopService(new Intent(this, LivingService.class));
    }



    /**
     * 横屏全屏播放，隐藏视频以外的内容
     */
    private void hideElseWithoutVideo() {
        // Forces landscape and fullscreen and hides every view except the video, including the
        // tabs. Because updatePlayerViewMode returns early for type 1, this layout then stays in
        // place.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (!isStrangePhone()) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            liveVideoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        ToolBox.hideSystemState(LiveIngActivity.this);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) liveVideoView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        liveVideoView.hideChangeModeImage();
        vBt.setVisibility(View.GONE);
        vBt1.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        v_nolive.setVisibility(View.GONE);

        viewpager.setVisibility(View.GONE);
    }


}
