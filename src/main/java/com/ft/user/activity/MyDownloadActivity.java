/*
 * Shows the user's downloads on two pages, finished and unfinished, which a radio group switches
 * on a view pager. The counts on the tabs and the "全部暂停"/"全部开始" (pause all / start all) label come
 * from the static initTabs, which reads DownloadDBManager and sets the static isAllStop flag.
 * onCreate registers a DataUpdatedWatcher on QuietDownloader and onDestroy removes it, so status
 * changes refresh the counts and label while the screen exists. On the finished page, "manage"
 * mode shows cancel and delete. Delete acts on the finished fragment's selection after a confirm
 * dialog.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.APPConfig;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.NoScrollViewPager;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.download.core.DownloadDBManager;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.adapter.PagerAdapter;
import com.ft.user.fragment.Download_Fragment;
import com.ft.user.fragment.Download_allreadlyFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends BaseSLActivity implements View.OnClickListener {

    private NoScrollViewPager mViewPager;
    private RadioButton rb_complete, rb_downloading;
    private RadioGroup rg_btn;
    private PagerAdapter mPagerAdapter;
    private List<Fragment> fragments;
    private Download_allreadlyFragment downloadAllreadlyFragment;
    private Download_Fragment download_fragment;

    private int currentIndex;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_manage)
    TextView tvManage;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.rela_title)
    View rela_title;
    /**
     * These count views and tvAllStop are static so that the static initTabs and updateTitleMB can
     * reach them. They are assigned only in inintView, so initTabs needs inintView to have run
     * first.
     */
    private static TextView tv_completeCount, tv_weicompleteCount;

    private static TextView tvAllStop;
    /**
     * True means at least one entry is downloading, waiting, in error or idle. The button then
     * offers "pause all"; false offers "start all". Several places read and reset it: initTabs,
     * the watcher and the button handler.
     */
    private static boolean isAllStop;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;

    /**
     * The shared downloader instance that notifies the watcher below.
     */
    private QuietDownloader mQuietDownloader;

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRequestStart(String what) {

    }

    @Override
    public void onRequestSuccess(String what, Object object) {

    }


    /**
     * ButterKnife.bind must run before the bound vBt/vBt1 views are touched. The status bar height
     * test shows exactly one of the two: vBt1 when the height is over 80, otherwise vBt.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_my_download);
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);
        ButterKnife.bind(this);
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        setTransparent(false);
        inintView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the downloader from calling the watcher, which writes to this
        // screen's views, after the activity is gone.
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }




    /**
     * Looks up the views that are not ButterKnife-bound, builds the two pages, wires the tab
     * listener and sets the first counts and label.
     */
    private void inintView() {

//初始化布局控件
        rg_btn = (RadioGroup) findViewById(R.id.rg_btn);

        rb_complete = (RadioButton) findViewById(R.id.rb_complete);
        rb_downloading = (RadioButton) findViewById(R.id.rb_downloading);

        tv_completeCount = (TextView) findViewById(R.id.tv_completeCount);
        tv_weicompleteCount = (TextView) findViewById(R.id.tv_weicompleteCount);

        tvAllStop = (TextView) findViewById(R.id.tv_allStop);

        mViewPager = (NoScrollViewPager) findViewById(R.id.ViewPager);
        //给ViewPager设置适配器
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());

        //添加Fragment视图
        fragments = new ArrayList<Fragment>();
        // The order of adding fixes the page indices the tab listener relies on: page 0 is the
        // finished list and page 1 is the downloading list.
        downloadAllreadlyFragment = new Download_allreadlyFragment();
        fragments.add(downloadAllreadlyFragment);

        download_fragment = new Download_Fragment();
        fragments.add(download_fragment);
        mPagerAdapter.setFragments(fragments);

        mViewPager.setAdapter(mPagerAdapter);

//添加监听器，切换按钮时页面跟着改变
        rg_btn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The finished tab highlights its own texts, shows "manage" and hides the all-stop
                // button. It also tells the finished fragment to leave selection mode, in case the
                // user switched tabs while managing.
                if (checkedId == R.id.rb_complete) {
                    rb_complete.setTextColor(getResources().getColor(R.color.common_cbf2715));
                    tv_completeCount.setTextColor(getResources().getColor(R.color.common_cbf2715));

                    rb_downloading.setTextColor(getResources().getColor(R.color.user_c2d2d2e));
                    tv_weicompleteCount.setTextColor(getResources().getColor(R.color.user_ca6a6a6));


                    mViewPager.setCurrentItem(0);
                    currentIndex = 0;
                    tvCancel.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvManage.setVisibility(View.VISIBLE);

                    imageBalck.setVisibility(View.VISIBLE);

                    tvAllStop.setVisibility(View.GONE);
                    downloadAllreadlyFragment.changeShowState(false);

                }

                // The downloading tab hides manage, cancel and delete and shows the all-stop
                // button. It does not touch the finished fragment's selection state.
                if (checkedId == R.id.rb_downloading) {
                    rb_complete.setTextColor(getResources().getColor(R.color.user_c2d2d2e));
                    tv_completeCount.setTextColor(getResources().getColor(R.color.user_ca6a6a6));


                    rb_downloading.setTextColor(getResources().getColor(R.color.common_cbf2715));
                    tv_weicompleteCount.setTextColor(getResources().getColor(R.color.common_cbf2715));


                    mViewPager.setCurrentItem(1);
                    currentIndex = 1;
                    tvCancel.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvManage.setVisibility(View.GONE);
                    tvAllStop.setVisibility(View.VISIBLE);

                    imageBalck.setVisibility(View.VISIBLE);

                }

                // Each tab switch recounts from the database and resets the button label from the
                // fresh isAllStop.
                initTabs();
                if (isAllStop) {
                    tvAllStop.setText("全部暂停");

                } else {
                    tvAllStop.setText("全部开始");
                }
            }
        });
        // Sets the initial counts and label without waiting for a tab change.
        initTabs();

        if (isAllStop) {
            tvAllStop.setText("全部暂停");
        } else {
            tvAllStop.setText("全部开始");
        }
    }

    /**
     * Resets isAllStop, then scans all entries from the end and sets it at the first active or
     * pending one. The unfinished count is total minus downloaded. For example, 5 entries with 2
     * downloaded and one WAITING give "2" and "3", and isAllStop becomes true. If every entry is
     * COMPLETED or PAUSED, the flag stays false.
     */
    public static void initTabs() {
        isAllStop = false;
        int readly = DownloadDBManager.getImpl().queryAllDownloaded().size();
        List<DownloadEntry> list = DownloadDBManager.getImpl().queryAll();
        if (!CollectionsTool.isEmpty(list)) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).status == DownloadEntry.Status.DOWNLOADING ||
                        list.get(i).status == DownloadEntry.Status.WAITING || list.get(i).status == DownloadEntry.Status.ERROR ||
                        list.get(i).status == DownloadEntry.Status.IDLE) {
                    Logger.e("isallstop");
                    isAllStop = true;
                    break;
                }
            }

        }


        updateTitleMB(readly, list.size() - readly);
    }


    /**
     * Writes both counts as plain decimal text; "" + int turns the number into a string.
     */
    private static void updateTitleMB(int mbFinished, int mbUnfinished) {
        tv_completeCount.setText(mbFinished + "");
        tv_weicompleteCount.setText(mbUnfinished + "");
    }

    @OnClick({R2.id.image_balck, R2.id.tv_cancel, R2.id.tv_manage, R2.id.tv_delete, R2.id.tv_allStop})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.image_balck) {//返回
            finish();
        } else if (viewId == R.id.tv_manage) {//管理
            tvCancel.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.GONE);
            imageBalck.setVisibility(View.GONE);
            tvAllStop.setVisibility(View.GONE);
            downloadAllreadlyFragment.changeShowState(true);
        } else if (viewId == R.id.tv_delete) {//删除
            // Deletion and the return to normal mode happen only inside clickOk. Dismissing the
            // dialog leaves manage mode and the selection as they were.
            new CommonDialog(MyDownloadActivity.this, new CommonDialog.OnConfirmListener() {
                @Override
                public void clickOk() {
                    downloadAllreadlyFragment.delete();
                    tvCancel.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvManage.setVisibility(View.VISIBLE);
                    imageBalck.setVisibility(View.VISIBLE);
                    tvAllStop.setVisibility(View.GONE);
                    downloadAllreadlyFragment.changeShowState(false);
                }
            }).configDialog("确定删除选择内容？", "取消", "确定").show();
        } else if (viewId == R.id.tv_allStop) {//全部开始/暂停
            // Ignores a tap that follows the previous one too quickly, so one burst of taps cannot
            // both pause and resume.
            if (isFastDoubleClick()) {
                return;
            }
            // The flag decides the direction. It is then flipped at once, with the label, without
            // waiting for download callbacks.
            if (isAllStop) {//全部暂停
                download_fragment.pauseAll();
                tvAllStop.setText("全部开始");
                isAllStop = false;
            } else {
                //移动网络，开启  并且点击了开始按钮，提示一次
                if (NetWatchdog.is4GConnected(this)
                        && SharedPreferenceUtil.shouldContinueOrShow4GDialogInDownload()) {
                    ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.funcmp3.R.string.wifito4g_toast));
                    SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD", "2");
                }
                //全部开始
                download_fragment.resumeAll();
                tvAllStop.setText("全部暂停");
                isAllStop = true;
            }
        } else if (viewId == R.id.tv_cancel) {//取消
            tvCancel.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvManage.setVisibility(View.VISIBLE);
            imageBalck.setVisibility(View.VISIBLE);
            tvAllStop.setVisibility(View.GONE);
            downloadAllreadlyFragment.changeShowState(false);
        }
    }

    /**
     * COMPLETED and PAUSED entries trigger a full recount, because either can change the counts
     * and clear the last active entry. DOWNLOADING only forces the flag and label to "pause all"
     * without querying. Other statuses are logged and ignored.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            Logger.e("正在下载==" + entry.toString());
            if (entry.status == DownloadEntry.Status.COMPLETED || entry.status == DownloadEntry.Status.PAUSED) {
                initTabs();
                if (isAllStop) {
                    Logger.e("全部暂停");
                    tvAllStop.setText("全部暂停");
                } else {
                    Logger.e("全部开始");
                    tvAllStop.setText("全部开始");
                }
            } else if (entry.status == DownloadEntry.Status.DOWNLOADING) {
                isAllStop = true;
                tvAllStop.setText("全部暂停");
            }

        }
    };
}
