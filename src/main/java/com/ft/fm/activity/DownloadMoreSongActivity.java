/*
 * Lets the user pick audio items from a list passed in the launching Intent and queue the picked
 * ones for background download. go2DownloadMoreSongActivity packs the list and a fallback image
 * path into the Intent, and onCreate builds the list UI before reading those extras back. Row
 * clicks and the select-all box keep three things in step: each item's select flag, mSelectData
 * and the checkbox. The download button walks mSelectData and turns each file path into a URL,
 * either directly or through a server lookup. It then hands a DownloadEntry for that URL to the
 * shared downloader.
 */
package com.ft.fm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.APPConfig;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.adapter.DownloadMoreSongAdapter;
import com.ft.fm.api.FMApiService;
import com.ft.fm.bean.AudioBroadcastBean;
import com.ft.fm.presenter.DownloadMorePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadMoreSongActivity extends BaseSLActivity<DownloadMorePresenter> {
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.check_all)
    CheckBox checkAll;
    @BindView(R2.id.btn_download)
    Button btnDownload;
    private DownloadMoreSongAdapter downloadMoreSongAdapter;
    /**
     * Replaced in initData by the list from the Intent. The same object is given to the adapter,
     * so select flags set on its items show up in the rows.
     */
    private List<AudioBroadcastBean> list = new ArrayList<>();
    /**
     * Items the user has picked, in pick order; only these are downloaded. It is kept in step with
     * each item's select flag.
     */
    private List<AudioBroadcastBean> mSelectData = new ArrayList<>();
    private QuietDownloader mQuietDownloader;
    /**
     * True only while every item is selected. The select-all listener reads it to tell a user's
     * uncheck, which clears all, from an uncheck caused by deselecting one row, which keeps the
     * rest.
     */
    private boolean isCheackedAll;
    /**
     * Fallback thumbnail path, used when an item has no thumb path of its own.
     */
    private String imgPath;

    /**
     * The list must be Serializable at runtime, since it is cast before being put in the Intent;
     * initData reads both extras back under the same keys.
     */
    public static void go2DownloadMoreSongActivity(Activity activity, List<AudioBroadcastBean> data, String imgPath) {
        Intent intent = new Intent(activity, DownloadMoreSongActivity.class);
        intent.putExtra("list", (Serializable) data);
        intent.putExtra("imgPath", imgPath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_download_more_song);
        mQuietDownloader = QuietDownloader.getImpl();
        ButterKnife.bind(this);
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(com.ft.slcommon.R.color.common_cffffff)
                .title("播单")
                .setTitleColor(getResources().getColor(com.ft.slcommon.R.color.common_c333333))
                .leftIvResource(com.ft.slcommon.R.drawable.common_ic_black_back)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setTransparent(false);
        // initView must run first, because initData calls setNewData on the adapter that initView
        // creates.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(DownloadMoreSongActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(manager);
        downloadMoreSongAdapter = new DownloadMoreSongAdapter(DownloadMoreSongActivity.this, R.layout.fm_items_download_more_song);
        recyList.setAdapter(downloadMoreSongAdapter);
        downloadMoreSongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row: its flag is flipped, the item is added to or removed
                // from mSelectData, and the whole list is redrawn.
                if (list.get(position).getSelect()) {
                    list.get(position).setSelect(false);
                    mSelectData.remove(list.get(position));
                    downloadMoreSongAdapter.notifyDataSetChanged();
                } else {
                    list.get(position).setSelect(true);
                    mSelectData.add(list.get(position));
                    downloadMoreSongAdapter.notifyDataSetChanged();
                }
                // Syncs the select-all box, and isCheackedAll is set before setChecked so the
                // checkbox listener sees the new value. For example, with 3 items all selected,
                // deselecting one sets the flag false first, so the resulting uncheck leaves the
                // other 2 selected instead of clearing them.
                if (mSelectData != null && mSelectData.size() == list.size()) {
                    isCheackedAll = true;
                    checkAll.setChecked(true);
                } else {
                    isCheackedAll = false;
                    checkAll.setChecked(false);
                }
            }
        });

        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked: mSelectData is rebuilt from the whole list, cleared first so nothing is
                // added twice, and every flag is set.
                if (checkAll.isChecked()) {
                    isCheackedAll = true;
                    mSelectData.clear();
                    mSelectData.addAll(list);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    downloadMoreSongAdapter.notifyDataSetChanged();
                } else {
                    // Unchecked: everything is cleared only if all items were selected, meaning
                    // the user unticked the box. An uncheck caused by a row click has already
                    // reset isCheackedAll and is ignored here.
                    if (isCheackedAll) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        downloadMoreSongAdapter.notifyDataSetChanged();
                        mSelectData.clear();
                    }
                }
            }
        });
    }

    private void initData() {
        list = (List<AudioBroadcastBean>) getIntent().getSerializableExtra("list");
        imgPath = getIntent().getStringExtra("imgPath");
        // The flag is cleared before the box, so this uncheck does not run the clear-all branch.
        isCheackedAll = false;
        checkAll.setChecked(false);

        downloadMoreSongAdapter.setNewData(list);
        // Shows the item count; a list of 5 gives 共5段.
        tvCount.setText("共" + list.size() + "段");
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {

    }

    @Override
    public DownloadMorePresenter bindPresent() {
        return new DownloadMorePresenter(this);
    }

    @OnClick({R2.id.btn_download})
    public void onViewClicked(View view) {
        // With nothing selected, a toast is shown and the screen stays open. Otherwise each
        // selected item is queued and the screen closes at once.
        if (view.getId() == R.id.btn_download) {
            if (mSelectData.size() == 0) {
                ToastUtils.showMessageShort("请选择你要下载的音频");
                return;
            }
            // On a 4G connection, when the stored preference calls for it, a warning toast is
            // shown and the preference is set to "2". Downloading carries on either way.
            if (NetWatchdog.is4GConnected(APPConfig.getInstance().getApplication()) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInDownload()) {
                ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.funcmp3.R.string.wifito4g_toast));
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD", "2");
            }
            // Queues by index into mSelectData. Items whose path needs a server lookup are queued
            // only when the response arrives, which may be after finish().
            for (int i = 0; i < mSelectData.size(); i++) {
                downLoad(i);
            }
            ToastUtils.showMessageShort("已加入下载队列中,详情查看我的下载页面");
            finish();
        }
    }

    /**
     * Items with an empty file path are skipped without notice.
     */
    private void downLoad(int i) {
        AudioBroadcastBean audioBroadcastBean = mSelectData.get(i);
        Logger.e(audioBroadcastBean.toString());
        String filePath = audioBroadcastBean.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Paths and URLs are downloaded directly; anything else is a video id whose URL is fetched first
        if (filePath.startsWith("/") || filePath.startsWith("http://") || filePath.startsWith("https://")) {
            if (filePath.startsWith("/")) {
                // A relative path gets the stored resource host prepended, so "/a/b.mp3" becomes
                // host + "/a/b.mp3".
                filePath = SharedPreferenceUtil.getString("HOST_RES") + filePath;
            }
            startDownload(filePath, audioBroadcastBean);
        } else {
            getVideoUrl(filePath, audioBroadcastBean);
        }
    }

    /**
     * Builds a DownloadEntry from the item and queues it. The download name is id + "_" + the last
     * URL segment: id 12 with a URL ending "/a/b.mp3" gives "12_b.mp3", and a URL with no slash
     * gives "12_".
     */
    private void startDownload(String url, AudioBroadcastBean audioBroadcastBean) {
        String confidEntry = "";
        if (url.contains("/")) {
            String[] strs = url.split("/");
            confidEntry = strs[strs.length - 1];
        }
        String name = audioBroadcastBean.getId() + "_" + confidEntry;
        DownloadEntry confidDownloadEntry = new DownloadEntry();
        confidDownloadEntry.id = "" + audioBroadcastBean.getId();
        confidDownloadEntry.newstitle = audioBroadcastBean.getNewsTitle();
        confidDownloadEntry.newstype = "voice";
        confidDownloadEntry.url = url;
        confidDownloadEntry.name = name;
        confidDownloadEntry.totalShowLength = audioBroadcastBean.getFileSize();
        confidDownloadEntry.playTime = audioBroadcastBean.getPlayTime();
        confidDownloadEntry.textUrl = audioBroadcastBean.getCaptionPath();
        // The thumbnail uses the item's own thumb path, passed through ToolBox.getThumbPath, when
        // one is present, and imgPath otherwise. Both are prefixed with the resource host.
        if (!TextUtils.isEmpty(audioBroadcastBean.getThumbPath())) {
            confidDownloadEntry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(audioBroadcastBean.getThumbPath());
        } else {
            confidDownloadEntry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + imgPath;
        }
        mQuietDownloader.download(confidDownloadEntry);
    }

    /**
     * Treats filePath as a video id, posts it as "vid" and, on a successful response, downloads
     * the returned URL. Both the subscription and the callbacks run on io threads. Errors and
     * unsuccessful responses queue nothing.
     */
    private void getVideoUrl(String filePath, final AudioBroadcastBean audioBroadcastBean) {
        RequestParams params = new RequestParams();
        params.put("vid", filePath);
        Net.getService(FMApiService.class)
                .getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> netBean) {
                        if (netBean != null && netBean.isSuccess()) {
                            String url = netBean.getData();
                            startDownload(url, audioBroadcastBean);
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
