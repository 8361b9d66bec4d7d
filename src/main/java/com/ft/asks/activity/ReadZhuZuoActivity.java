/*
 * Shows a paged, pull-to-refresh list of book groups from the presenter and opens a tapped book in
 * KooReader, downloading it first when no non-empty local copy exists. onCreate registers a
 * download watcher and requests page 1. onRefresh and onLoadmore send requests tagged so that
 * onRequestSuccess either replaces the list or merges the new page into it. A book tap copies the
 * book's details into fields, then showBook either opens the stored file or starts a download and
 * shows a loading dialog. The watcher opens the file once a completed entry's newstitle matches
 * the last tapped book, and it is unregistered in onDestroy.
 */
package com.ft.asks.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ft.asks.R;
import com.ft.asks.adapter.ReadZhuZuoListAdapter;
import com.ft.asks.bean.ReadZhuZuoBean;
import com.ft.asks.bean.ReadZhuZuoListBean;
import com.ft.asks.presenter.ReadZhuoZuoPresent;
import com.ft.common.APPConfig;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.koolearn.android.kooreader.KooReader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 阅读中心 读著作
 */
public class ReadZhuZuoActivity extends BaseSLActivity<ReadZhuoZuoPresent> implements OnRefreshListener,OnRefreshLoadmoreListener {
    /**
     * Shared downloader instance; this activity observes it from onCreate until onDestroy.
     */
    private QuietDownloader mQuietDownloader;
    /**
     * 获取中心列表
     */
    private static final String TAG_GETLSIT_REFRESH = "TAG_GETLSIT_REFRESH";
    /**
     * Tags let onRequestSuccess and onRequestFail tell a first-page reload from an appended page.
     */
    private static final String TAG_GETLSIT_MORE = "TAG_GETLSIT_MORE";
    private RecyclerView recy_list;
    private ReadZhuZuoListAdapter readZhuZuoListAdapter;
    private BPRefreshLayout refreshLayout;
    /**
     * Raised before each load-more request and lowered again if that request fails, so a retry
     * asks for the same page: page 2 fails, page returns to 1, and the next pull asks for 2 again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing data for the adapter; a refresh replaces it with the response's list, and load-more
     * appends to it.
     */
    private List<ReadZhuZuoBean> list = new ArrayList<>();
    /**
     * Holds only the most recent load-more page before it is merged into list.
     */
    private List<ReadZhuZuoBean> houlist = new ArrayList<>();

    private boolean isConnect;
    /**
     * Set to the tapped book's name in showBook; the watcher reacts only to entries whose
     * newstitle equals it, so only the latest tap is opened or has its dialog closed.
     */
    private String newsTitle;//download item唯一标识
    /**
     * Filled by the item click and forwarded unchanged to KooReader as intent extras.
     */
    private String bookFilePath;
    private String bookFileName;
    private String bookThumb;
    private String bookId;
    private String bookName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_read_zhu_zuo);
        ButterKnife.bind(this);
        setTransparent(true);
        titleStyle()
                .defaultStyle()
                .title("读著作")
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        /**
         * 初始化下载监听库
         */
        mQuietDownloader = QuietDownloader.getImpl();
        // Registered before any download starts, so completion events for books tapped here reach
        // the watcher.
        mQuietDownloader.addObserver(watcher);
        initView();
        // Runs after initView because the response handlers use refreshLayout and the adapter.
        initData();
    }

    private void initData() {
        mPresent.getMasterReadBookPageList(TAG_GETLSIT_REFRESH,page,pageSize);
    }

    private void initView() {
        recy_list=(RecyclerView)findViewById(R.id.recy_list);
        refreshLayout=(BPRefreshLayout) findViewById(R.id.refreshLayout);
        LinearLayoutManager mManager = new LinearLayoutManager(ReadZhuZuoActivity.this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(mManager);
        readZhuZuoListAdapter=new ReadZhuZuoListAdapter(ReadZhuZuoActivity.this,R.layout.asks_read_zhuzuo_items);
        recy_list.setAdapter(readZhuZuoListAdapter);

        refreshLayout.init();
        // Pull-up calls onLoadmore through the listener set on the next line.
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadmoreListener(this);

        readZhuZuoListAdapter.setOnItemBookClickListener(new ReadZhuZuoListAdapter.OnItemBookClickListener() {
            @Override
            public void clickBook(String filePath,String bookName,String cover,String bookId) {
                // Stored in fields first because download and createBook read bookId, bookThumb
                // and the file details from fields, not from parameters.
                ReadZhuZuoActivity.this.bookId=bookId;
                ReadZhuZuoActivity.this.bookFilePath=filePath;
                ReadZhuZuoActivity.this.bookFileName=bookName;
                ReadZhuZuoActivity.this.bookName=bookName;
                ReadZhuZuoActivity.this.bookThumb=cover;
                showBook(filePath,bookName,cover);
            }

        });
    }
    /**
     * File for the most recently tapped book; the watcher opens this file rather than a path taken
     * from the event.
     */
    File downLoadPdfFile;

    /**
     * 显示电子书
     * @param url
     * @param newsTitle
     */
    private void showBook(String url,String newsTitle,String thumbPath){
        // Last path segment of the url, used as the local file name and the download id; for
        // "…/files/a.epub" it is "a.epub", and a url with no "/" is used whole.
        String title = url.substring(url.lastIndexOf("/") + 1, url.length());
        this.newsTitle = newsTitle;
        //获取要下载的 url 对应的存储对象 File
        downLoadPdfFile = mQuietDownloader.getConfigs().getDownloadFile(title);
        Logger.e("title=="+title);
        Logger.e("downLoadPdfFile=="+downLoadPdfFile);
        // A file that exists but has size 0 does not count as downloaded, so it is fetched again.
        if (downLoadPdfFile.exists()&& FileUtils.getFileSize(downLoadPdfFile)>0) {
            createBook(downLoadPdfFile.toString());
        } else {
            // The download goes ahead on mobile data as well; this branch only shows a notice and
            // records a preference value.
            if (NetWatchdog.is4GConnected(this) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInBook()) {
                ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.video.R.string.wifito4g_toast));
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_BOOK_SHOW", "2");
            }
            download(url,title,newsTitle,thumbPath);
        }
    }

    /**
     * The file name serves as both the entry id and its name; bookId comes from the field set by
     * the click handler.
     */
    private void download(String url,String id,String newstitle,String thumbPath){
        DownloadEntry downloadEntry = new DownloadEntry();
        downloadEntry.id = id;
        downloadEntry.newstitle = newstitle;
        downloadEntry.newstype = "book";
        downloadEntry.url = url;
        downloadEntry.name = id;
        downloadEntry.thumbPath=thumbPath;
        downloadEntry.bookId=bookId;
        mQuietDownloader.download(downloadEntry);
        // Closed by createBook on success or by the watcher on error or pause for the same title;
        // it can also be closed by a tap outside.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelOutside(true)
                .setShowMessage(true)
                .create();
        loadingDialog.show();
    }

    /**
     * Reassigned on every download, so only the most recent dialog is tracked and dismissed.
     */
    LoadingDialog loadingDialog;

    /**
     * 读取本地书籍
     * @param downLoadPdfFile 书籍存储路径
     */
    private void createBook(String downLoadPdfFile){
        // Shared by the cached-file path and the after-download path; on the cached path no dialog
        // may have been created, hence the null check.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(this, KooReader.class);
        // The local file path becomes the intent data that the reader opens.
        intent.setData(Uri.parse(downLoadPdfFile));
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookThumb",bookThumb);
        intent.putExtra("bookName",bookName);
        intent.putExtra("filePath",bookFilePath);
        intent.putExtra("fileName",bookFileName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * 下载状态回调
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // On completion, opens downLoadPdfFile, which points at the latest tapped book; the
            // title check ensures the completed entry is that book.
            if (entry.status == DownloadEntry.Status.COMPLETED){
                Logger.e("downLoadPdfFile=="+downLoadPdfFile);
                if(entry.newstitle.equals(newsTitle)){
                    createBook(downLoadPdfFile.toString());
                }
            }else if (entry.status == DownloadEntry.Status.ERROR || entry.status == DownloadEntry.Status.PAUSED){//下载失败或暂停
                // Error or pause only closes the dialog; no retry is started here.
                if(entry.newstitle.equals(newsTitle)){
                    if (loadingDialog!=null&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }
            }
        }
    };

    @Override
    public ReadZhuoZuoPresent bindPresent() {
        return new ReadZhuoZuoPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        switch (tag) {
            case TAG_GETLSIT_REFRESH:
                // The refresh spinner stops whether or not a result came back.
                refreshLayout.finishRefresh();
                if (o != null) {
                    // The old list is cleared and then replaced by the response's list object,
                    // which the adapter receives as new data.
                    list.clear();
                    list = ((ReadZhuZuoListBean)o).getData();
                    readZhuZuoListAdapter.setNewData(list);
                }
                break;
            case TAG_GETLSIT_MORE:
                refreshLayout.finishLoadmore();
                if (o != null) {
                    houlist = ((ReadZhuZuoListBean)o).getData();
                    if (!CollectionsTool.isEmpty(houlist)){
                        // A column can span a page boundary. When the new page's first group has
                        // the same column id as the last group shown, its items are appended to
                        // that group and the duplicate header is dropped, so each column appears
                        // once. When list is empty, the page is appended as it is.
                        if (!list.isEmpty() && (list.get(list.size()-1)).getColumn().getId().equals((houlist.get(0)).getColumn().getId())){
                            (list.get(list.size()-1)).getNas().addAll((houlist.get(0)).getNas());
                            // The first group's items were merged above, so it is removed before
                            // the rest of the page is appended.
                            houlist.remove(0);
                            list.addAll(houlist);

                        }else{
                            list.addAll(houlist);
                        }
                        readZhuZuoListAdapter.setNewData(list);
                    }else {
                        // An empty page ends load-more; page keeps its incremented value until the
                        // next refresh resets it to 1.
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        // Only load-more failures roll back page; refresh failures leave page at 1.
        if (TAG_GETLSIT_MORE.equals(tag)) {
            refreshLayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors follow the same path as request failures, including the page rollback.
        onRequestFail(tag, msg);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        mPresent.getMasterReadBookPageList(TAG_GETLSIT_MORE,page,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the no-more-data state so load-more works again after a refresh.
        refreshLayout.resetNoMoreData();
        page =1;
        mPresent.getMasterReadBookPageList(TAG_GETLSIT_REFRESH,page,pageSize);
    }
    @Override
    protected void onDestroy() {
        // Unregistered before teardown so download events no longer reach this finished activity.
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }
}
