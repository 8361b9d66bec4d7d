/*
 * Shows the waiting screen for one live curriculum and counts down to its start. The curriculum id
 * comes in through the intent, and the presenter is asked for its details. The reply fills the
 * background, title and date, and builds up to two tabs. It also starts a one-second countdown
 * driven by a Handler that reposts a Runnable. The countdown and the enter button share the field
 * beginTimeS. When the count reaches zero, or the start time has already passed, the digit row
 * gives way to a button that opens the live room.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.NcColumn;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.commonview.fragment.BookInfoJJFragment;
import com.ft.common.weidght.commonview.fragment.CommonIconTabsIndexFragment;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.course.R;
import com.ft.course.bean.LiveCurriclumInfo;
import com.ft.course.presenter.LiveBroadCastPresenter;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LivePrepareActivity extends BaseSLActivity<LiveBroadCastPresenter> {


    /**
     * Passed to the presenter with the request and checked in onRequestSuccess to pick out the
     * curriculum reply.
     */
    public static final String TAG_QUERY_ANDROIDNEWS_BYID ="TAG_QUERY_ANDROIDNEWS_BYID";

    //顶部占位
    @BindView(R.id.v_bt)
    View vBt;
    @BindView(R.id.v_bt1)
    View vBt1;
    //背影
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.re_back)
    RelativeLayout reBack;
    //视频名称
    @BindView(R.id.tv_name)
    TextView tvName;
    //直播时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //进入直播间
    @BindView(R.id.tv_enter_liveingroom)
    TextView tvEnterLiveingroom;
    //tab选项卡
    @BindView(R.id.tabindicator)
    BpTabIndicator2 tabindicator;
    @BindView(R.id.home_index_viewpager)
    ViewPager homeIndexViewpager;
    BaseLazyFragment infoFragment; //相关
    BaseLazyFragment jjFragment;//简介
    private CommonFragmentAdapter adapter;
    String[] tabStrings;//"相关", "简介"

    @BindView(R.id.tv_h1)
    TextView tvH1;
    @BindView(R.id.tv_h2)
    TextView tvH2;
    @BindView(R.id.tv_m1)
    TextView tvM1;
    @BindView(R.id.tv_m2)
    TextView tvM2;
    @BindView(R.id.tv_s1)
    TextView tvS1;
    @BindView(R.id.tv_s2)
    TextView tvS2;
    @BindView(R.id.lin_time)
    LinearLayout linTime;


    /**
     * Set once in beginDjs from the gap between the start time and now, then lowered by one on
     * each tick of runnable; zero or less means the broadcast is due, and no countdown is started.
     */
    private long beginTimeS;//距开始直播的秒数
    /**
     * Handler that runs runnable; it stays null when the start time has already passed, which
     * makes starting and stopping the timer do nothing.
     */
    private ProgressUpdateTimer mProgressUpdateTimer;//直播倒计时

    /**
     * Read from the launching intent; it is 0 when the extra is absent.
     */
    private long currlumId;//课程id

    /**
     * Reply from the presenter; it is null until onRequestSuccess runs, so before then the enter
     * button only closes the screen.
     */
    LiveCurriclumInfo liveCurriclumInfo;

    /**
     * Views must be bound before initView touches them, and initData comes last so the reply
     * callback finds the views and listeners ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_live_prepare);
        ButterKnife.bind(this);
        setTransparent(false);
        initView();
        initData();
    }

    private void initView() {
        // A status bar taller than 80 uses the vBt1 spacer and any other height uses vBt; exactly
        // one of the two is shown.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEnterLiveingroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至直播间

                if(liveCurriclumInfo != null){
                    if(liveCurriclumInfo.getCurriculum() != null){
                            ARouter.getInstance().build("/course/livenewsroom")
                                    .withInt("currlumId", (int) liveCurriclumInfo.getCurriculum().getId())
                                    .navigation();
                        }
                }

                finish();
            }
        });


    }

    /**
     * Starts the only request this screen makes; the result comes back through onRequestSuccess
     * under the same tag.
     */
    private void initData() {
        currlumId = getIntent().getLongExtra("currlumId",0);
        mPresent.getLivePrepareCurrilumInfo(TAG_QUERY_ANDROIDNEWS_BYID,currlumId);
    }

    /**
     * Builds the tab pager from the fragments collected in onRequestSuccess, in the order related
     * then introduction, and an empty list leaves the pager without an adapter; with one fragment,
     * a null jjFragment means the remaining one is the related column, otherwise it is the
     * introduction.
     */
    private void initFragmentList(ArrayList<Fragment> fragmentList) {
        if (!CollectionsTool.isEmpty(fragmentList)) {
            if (fragmentList.size() == 2) {
                tabStrings = new String[]{"相关", "简介"};
            } else if (fragmentList.size() == 1) {
                if (jjFragment == null) {
                    tabStrings = new String[]{"相关"};
                } else {
                    tabStrings = new String[]{"简介"};
                }

            }

            adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, tabStrings);
            homeIndexViewpager.setAdapter(adapter);
            tabindicator.setViewPager(homeIndexViewpager);
            // At most two fragments reach this method, so DEVIDE is the branch taken; NORMAL
            // applies only above five tabs.
            if (tabStrings.length > 5) {
                tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.NORMAL);
            } else {
                tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
            }

            tabindicator.tabs(tabStrings);
            tabindicator.setSelection(0);//移到哪个位置
        }
    }

    @Override
    public LiveBroadCastPresenter bindPresent() {
        return new LiveBroadCastPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // Handles one curriculum reply by filling the header, starting the countdown and building
        // the tabs; a null reply leaves the screen blank.
        if(tag ==TAG_QUERY_ANDROIDNEWS_BYID ){
            liveCurriclumInfo = (LiveCurriclumInfo) response;
            if(liveCurriclumInfo == null)return;

                        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(liveCurriclumInfo.getCurriculum().getThumbPath())).into(ivBg);
                        tvName.setText(liveCurriclumInfo.getCurriculum().getCurricDesc());

                        // string2Array splits the curriculum date; index 1 is used as the month
                        // and index 2 as the day in the label.
                        int[] timeInt = CalendarUtil.string2Array("" + liveCurriclumInfo.getCurriculum().getCurricDate());
                        beginDjs();
                        String date = timeInt[1] + "月" + timeInt[2] + "日";
                        // %04d pads the start time to four digits, e.g. 930 becomes 0930, before
                        // it is turned into an hour:minute label.
                        String beginTime = CalendarUtil.longStringToHHmm(String.format("%04d", liveCurriclumInfo.getCurriculum().getCurricStartTime()));

                        tvTime.setText(date + " " + beginTime);

                        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
                        // The related tab is added only when a column is attached, and the
                        // introduction tab only when the base content is non-empty, so the list
                        // can hold zero, one or two fragments.
                        NcColumn ncColumn = liveCurriclumInfo.getRefColumn();
                        if (ncColumn != null) {
                            infoFragment = CommonIconTabsIndexFragment.newInstance(ncColumn, false, ncColumn.getId() + "");
                            fragmentList.add(infoFragment);
                        }
                        if (!TextUtils.isEmpty(liveCurriclumInfo.getCurricBase().getContent())) {
                            jjFragment = BookInfoJJFragment.newInstance(liveCurriclumInfo.getCurricBase().getContent(), null);
                            fragmentList.add(jjFragment);
                        }

                        initFragmentList(fragmentList);




        }
    }

    /**
     * 直播倒计时
     */
    private void beginDjs() {
        // Pads the start time to HHmm and adds 00 seconds, e.g. 930 becomes 0930 and then 093000,
        // then appends that to the curriculum date to form a yyyyMMddHHmmss string; a value
        // already longer than four digits gets no seconds appended.
        String mmS = String.format("%04d", liveCurriclumInfo.getCurriculum().getCurricStartTime());
        if (mmS.length() == 4) {
            mmS = mmS + "00";
        }
        String begin = liveCurriclumInfo.getCurriculum().getCurricDate() + mmS;
        String now = CalendarUtil.getCurrentDateYYMMDDHHMMSS();
        // Both strings are parsed with the same pattern and time zone, so the millisecond
        // difference divided by 1000 gives whole seconds until the start; a parse failure is only
        // printed and leaves beginTimeS unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            Logger.e("begin==" + begin);
            Logger.e("now==" + now);
            Date beginD = dateFormat.parse(begin);
            Date nowD = dateFormat.parse(now);

            beginTimeS = (beginD.getTime() - nowD.getTime()) ;

            beginTimeS = ((beginTimeS / 1000));

            // A start time that is now or past shows the enter button at once and creates no
            // timer; a future one shows the digit row and schedules the first tick one second out.
            if(beginTimeS<=0){
                tvEnterLiveingroom.setVisibility(View.VISIBLE);
                return;
            }else{
                linTime.setVisibility(View.VISIBLE);
            }
            Logger.e("beginTimeS===" + beginTimeS);

            mProgressUpdateTimer = new ProgressUpdateTimer(LivePrepareActivity.this);
            startProgressUpdateTimer();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 定义进度条更新任务
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Each tick lowers the count before showing it, so the first value shown is one less
            // than beginTimeS; reaching exactly zero stops the timer and swaps the digits for the
            // enter button.
            beginTimeS--;


            if (beginTimeS == 0) {
                //停止定时器
                stopProgressUpdateTimer();
                linTime.setVisibility(View.GONE);
                tvEnterLiveingroom.setVisibility(View.VISIBLE);
                return;
            }

            // Splits the seconds into hours, minutes and seconds, e.g. 3725 gives h=1, m=2, s=5,
            // shown as 01:02:05.
            long h = (beginTimeS / 60 / 60);
            long m = (beginTimeS / 60) % 60;
            long s = (beginTimeS) % 60;
            String hhStr = h + "";
            String mmStr = m + "";
            String ssStr = s + "";

            Logger.e("hhStr===" + hhStr);
            Logger.e("mmStr===" + mmStr);
            Logger.e("ssStr===" + ssStr);


            // Two-digit parts are split into tens and units and one-digit parts get a leading 0;
            // hours of 100 or more put the first digit in tvH1 and the rest in tvH2, e.g. 123
            // gives 1 and 23.
            if (hhStr.length() > 1) {
                tvH1.setText(hhStr.substring(0, 1));
                tvH2.setText(hhStr.substring(1, hhStr.length()));
            } else {
                tvH1.setText("0");
                tvH2.setText(hhStr);
            }

            if (mmStr.length() > 1) {
                tvM1.setText(mmStr.substring(0, 1));
                tvM2.setText(mmStr.substring(1, mmStr.length()));
            } else {
                tvM1.setText("0");
                tvM2.setText(mmStr);
            }

            if (ssStr.length() > 1) {
                tvS1.setText(ssStr.substring(0, 1));
                tvS2.setText(ssStr.substring(1, ssStr.length()));
            } else {
                tvS1.setText("0");
                tvS2.setText(ssStr);
            }

            // Reschedules itself one second later; removeCallbacks in stopProgressUpdateTimer is
            // what breaks this chain.
            if (mProgressUpdateTimer != null) {
                mProgressUpdateTimer.postDelayed(this, 1000);
            }

        }
    };

    /**
     * 处理进度条更新
     *
     * @param msg
     */
    private void handleProgressUpdateMessage(Message msg) {
        // Reached only from ProgressUpdateTimer.handleMessage; it restarts the one-second schedule
        // and logs any exception instead of letting it escape.
        try {
            startProgressUpdateTimer();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * 更新进度条
     */
    private void startProgressUpdateTimer() {
        // Does nothing until beginDjs has created the handler.
        if (mProgressUpdateTimer != null) {
            mProgressUpdateTimer.postDelayed(runnable, 1000);
        }
    }

    /**
     * 停止更新进度条
     */
    public void stopProgressUpdateTimer() {
        // Removes any pending post of runnable, so it can no longer reschedule itself.
        if (mProgressUpdateTimer != null) {
            if (runnable != null) {
                mProgressUpdateTimer.removeCallbacks(runnable);
            }
        }
    }


    /**
     * Handler tied to the looper of the thread that creates it, here the main thread from
     * beginDjs; the weak reference lets a collected activity be skipped instead of kept alive by
     * queued messages.
     */
    private class ProgressUpdateTimer extends Handler {
        private WeakReference<LivePrepareActivity> viewWeakReference;

        ProgressUpdateTimer(LivePrepareActivity view) {
            viewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            LivePrepareActivity LivePrepareActivity = viewWeakReference.get();
            if (LivePrepareActivity != null) {
                LivePrepareActivity.handleProgressUpdateMessage(msg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending tick so runnable does not update views of a destroyed activity.
        stopProgressUpdateTimer();
    }



}
