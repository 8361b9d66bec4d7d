/*
 * Shows the collected-works section: a horizontal row of categories and a vertical, paged list of
 * column groups, loaded and paged through Bao_WenJiPresenter with tag-keyed responses and a
 * pageNum cursor. Tapping a category or a group's more button opens FinallyWenJiListActivity.
 * Tapping a work sends PDF URLs to the pdf viewer route; any other URL is downloaded through the
 * shared QuietDownloader and opened in KooReader. showBook, download, createBook and the watcher
 * share fileTitle, downLoadPdfFile, bookId, fileThumbPath and loadingDialog, and the watcher opens
 * the book once the matching entry completes.
 */
package com.ft.home.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.APPConfig;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.home.R;
import com.ft.home.adapter.Bao_FenLeiAdapter;
import com.ft.home.adapter.Bao_WenJiAdapter;
import com.ft.home.bean.BaoBean;
import com.ft.home.bean.BaoFenLeiBean;
import com.ft.home.bean.BaoZangDetailBean;
import com.ft.home.presenter.Bao_WenJiPresenter;
import com.ft.home.view.activity.FinallyWenJiListActivity;
import com.koolearn.android.kooreader.KooReader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文集
 */

public class Bao_WenJiFragment extends BaseLazyFragment<Bao_WenJiPresenter> implements OnRefreshLoadmoreListener {

    @BindView(R.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private Bao_FenLeiAdapter bao_fenLeiAdapter;
    private Bao_WenJiAdapter bao_wenJiAdapter;
    /**
     * 1-based page and a fixed page size of 2 for the group list; onLoadmore advances pageNum, and
     * a failed load-more steps it back so the same page is asked for again.
     */
    int pageNum = 1;
    int pageSize = 2;
    private List<BaoFenLeiBean> list = new ArrayList<>();
    List<BaoBean> data = new ArrayList<>();
    /**
     * Content type sent with every request; columnId keeps its initial value, so all requests ask
     * for the same column.
     */
    String type = "COLLECTED_WORKS";
    String columnId = "";
    String cloId = "";
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private static final String TAG_MORE = "TAG_MORE";

    /**
     * Shared downloader; the watcher is registered on it in initiatedView and removed in
     * onDestroy.
     */
    private QuietDownloader mQuietDownloader;
    String title;
    String thumb, isLeaf;

    /**
     * Set by showBook and download and read later by createBook and the watcher, so they hold the
     * state of the most recent book request.
     */
    LoadingDialog loadingDialog;
    File downLoadPdfFile;
    private boolean isConnect;

    @Override
    protected int getLayoutId() {
        return R.layout.home_bao_fragment_wenji;
    }

    @Override
    public void initiatedView() {
        // The watcher is registered before the lists are built, so downloads started from their
        // clicks report to it.
        mQuietDownloader = QuietDownloader.getImpl();
        mQuietDownloader.addObserver(watcher);
        initView();
    }

    @Override
    public void fetchData() {
        // 封面分类 第一层级
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        //查询分组
        mPresent.queryColumnGroup1(TAG_REFRESH, columnId, type, pageNum, pageSize);

    }

    /**
     * Name of the file being opened, taken from the end of its URL; the watcher compares each
     * entry's name against it.
     */
    String fileTitle;
    String bookId;

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycleFenlei.setLayoutManager(manager);
        bao_fenLeiAdapter = new Bao_FenLeiAdapter(getContext(), R.layout.home_item_bao_fenlei);
        recycleFenlei.setAdapter(bao_fenLeiAdapter);
        bao_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cloId = bao_fenLeiAdapter.getData().get(position).getId();
                title = bao_fenLeiAdapter.getData().get(position).getColName();
                // thumb and isLeaf are stored, but only the id, title and leaf flag travel as
                // extras.
                thumb = bao_fenLeiAdapter.getData().get(position).getThumbPath();
                isLeaf = bao_fenLeiAdapter.getData().get(position).getIsLeaf();
                Intent intent = new Intent(getContext(), FinallyWenJiListActivity.class);
                intent.putExtra("columnId", cloId);
                intent.putExtra("title", title);
                intent.putExtra("isLeaf", isLeaf);
                startActivity(intent);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(manager1);
        bao_wenJiAdapter = new Bao_WenJiAdapter(getContext(), R.layout.home_item_bao_wenji_title);
        recyList.setAdapter(bao_wenJiAdapter);

        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(true);

        bao_wenJiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_more) {
                    cloId = bao_wenJiAdapter.getData().get(position).getColumn().getId();
                    title = bao_wenJiAdapter.getData().get(position).getColumn().getColName();
                    thumb = bao_wenJiAdapter.getData().get(position).getColumn().getThumbPath();
                    isLeaf = bao_wenJiAdapter.getData().get(position).getColumn().getIsLeaf();
                    Intent intent = new Intent(getContext(), FinallyWenJiListActivity.class);
                    intent.putExtra("columnId", cloId);
                    intent.putExtra("title", title);
                    intent.putExtra("isLeaf", isLeaf);
                    startActivity(intent);
                }
            }
        });

        bao_wenJiAdapter.setOnBaoWenjiOnClickListener(new Bao_WenJiAdapter.OnBaoWenjiOnClickListener() {
            @Override
            public void OnCLickWenji(String url, String title, String fileThumbPath, String bookId) {
                // An empty URL does nothing. A URL ending in pdf goes to the pdf viewer route
                // unchanged; any other URL is prefixed with the HOST_RES preference value and
                // opened as a book.
                if (!TextUtils.isEmpty(url)) {
                    if (url.endsWith("pdf")) {
                        ARouter.getInstance().build("/asks/pdfviewer")
                                .withString("thumbpath", fileThumbPath)
                                .withString("urlpath", url)
                                .withString("title", title)
                                .navigation();
                    } else {
                        // The thumbnail path and book id are kept in fields because download and
                        // createBook read them from there, not from parameters.
                        Bao_WenJiFragment.this.fileThumbPath = fileThumbPath;
                        Bao_WenJiFragment.this.bookId = bookId;
                        showBook(SharedPreferenceUtil.getString("HOST_RES") + url, title);

                    }
                }


            }
        });
    }

    String fileThumbPath;

    @Override
    public Bao_WenJiPresenter bindPresent() {
        return new Bao_WenJiPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (tag.equals(TAG_GET_FENLEI)) {
            // Either initial response stops the refresh spinner.
            refreshlayout.finishRefresh();
            if (result != null) {
                list = (List<BaoFenLeiBean>) result;
                bao_fenLeiAdapter.setNewData(list);
                bao_fenLeiAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals(TAG_REFRESH)) {
            refreshlayout.finishRefresh();
            if (result != null) {
                BaoZangDetailBean bean = (BaoZangDetailBean) result;
                if (bean != null) {
                    // The old list is emptied and replaced by the response's list, which later
                    // load-more pages append to.
                    data.clear();
                    data = bean.getData();
                    bao_wenJiAdapter.setNewData(data);
                    bao_wenJiAdapter.notifyDataSetChanged();

                }
            }

        } else if (tag.equals(TAG_MORE)) {
            refreshlayout.finishLoadmore();
            if (result != null) {
                BaoZangDetailBean bean = (BaoZangDetailBean) result;
                if (bean != null) {
                    // Each page is appended and the whole list is set again; an empty page, e.g.
                    // page 3 with no items, adds nothing and marks no more data.
                    data.addAll(bean.getData());
                    bao_wenJiAdapter.setNewData(data);
                    bao_wenJiAdapter.notifyDataSetChanged();
                    if (CollectionsTool.isEmpty(bean.getData())) {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, String message) {
        refreshlayout.finishRefresh();
        // Only a failed load-more undoes the page advance; e.g. pageNum 3 falls back to 2, so the
        // next pull asks for 3 again.
        if (TAG_MORE.equals(tag)) {
            pageNum--;
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onNetError(String tag, String message) {
        // Mirrors onRequestFail, so a network error leaves paging as a server failure does.
        refreshlayout.finishRefresh();
        if (TAG_MORE.equals(tag)) {
            pageNum--;
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the fragment has a context, its host activity is not finishing and it is
        // attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageNum++;
        mPresent.queryColumnGroup1(TAG_MORE, columnId, type, pageNum, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        //下拉刷新时使上次加载过程中的上拉加载恢复
        refreshLayout.resetNoMoreData();
        mPresent.queryColumnGroup1(TAG_REFRESH, columnId, type, pageNum, pageSize);
    }

    // 书籍下载

    private void showBook(String url, String title) {
        // The text after the last slash becomes the file name, e.g. a URL ending in /books/a.epub
        // gives a.epub; a URL with no slash is used whole, since lastIndexOf returns -1 and the
        // substring starts at 0.
        fileTitle = url.substring(url.lastIndexOf("/") + 1, url.length());
        Logger.e("fileName==" + url +"---" + fileTitle);
        // The downloader's configuration maps the file name to a local file, which is kept for the
        // watcher to open later.
        downLoadPdfFile = mQuietDownloader.getConfigs().getDownloadFile(fileTitle);
        //判断本地是否已下载该文件
        if (downLoadPdfFile.exists() && FileUtils.getFileSize(downLoadPdfFile) > 0) {
            createBook(downLoadPdfFile.toString());
        } else {
            // On a 4G connection, when the preference check allows it, a toast is shown and the
            // preference is updated; the download goes ahead either way.
            if (NetWatchdog.is4GConnected(mContext) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInBook()) {
                ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.video.R.string.wifito4g_toast));
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_BOOK_SHOW", "2");
            }
            download(url, fileTitle, title);
        }
    }

    private void download(String url, String fileName, String newstitle) {
        DownloadEntry entry = new DownloadEntry();
        // The file name serves as both id and name; the watcher matches entries by name against
        // fileTitle.
        entry.id = fileName;
        entry.newstitle = newstitle;
        entry.newstype = "book";
        entry.url = url;
        entry.name = fileName;
        entry.bookId = bookId;
        // The stored thumbnail path gets the same HOST_RES prefix as the book URL.
        entry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + fileThumbPath;
        mQuietDownloader.download(entry);

        // Tapping outside cancels the dialog; it also closes when the book opens or when the
        // matching download reports an error or a pause.
        loadingDialog = new LoadingDialog.Builder(getContext())
                .setCancelOutside(true)
                .setShowMessage(true)
                .create();
        loadingDialog.show();
    }

    private void createBook(String path) {
        // Closes the dialog shown by download, if it is still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(mContext, KooReader.class);
        intent.putExtra("bookId", bookId);
        intent.setData(Uri.parse(path));
        // The reader starts in a new task, with the file path as its data URI and the book id as
        // an extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            Logger.e(entry.toString());
            // Only entries whose name matches the current fileTitle are handled, so other
            // downloads on the shared downloader neither open a book nor close the dialog;
            // statuses other than completed, error and paused are ignored.
            if (entry.status == DownloadEntry.Status.COMPLETED) {
                if (entry.name.equals(fileTitle)) {
                    // downLoadPdfFile was resolved in showBook before the download began, so it is
                    // the local file for this name.
                    createBook(downLoadPdfFile.toString());
                }
            } else if (entry.status == DownloadEntry.Status.ERROR) {
                if (entry.name.equals(fileTitle)) {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }
            } else if (entry.status == DownloadEntry.Status.PAUSED) {
                if (entry.name.equals(fileTitle)) {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removes the watcher from the shared downloader so download events stop reaching this
        // fragment once it is destroyed.
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

}
