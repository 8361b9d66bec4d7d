/*
 * Shows one column's collected works, with a horizontal strip of categories on top and a vertical
 * list of books below, both filled by the presenter through tagged requests. onCreate reads
 * columnId, title and isLeaf from the intent. initView then wires both lists, and initData
 * requests the categories and, for a leaf column ("1"), that column's books. Responses come back
 * to onRequestSuccess and are routed by tag; for a non-leaf column ("0") the first category's
 * books are loaded automatically. Tapping a book looks up a cached local file by the URL's last
 * path segment, downloads it when it is missing or empty, and opens it in KooReader.
 */
package com.ft.home.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.download.BpDownload;
import com.ft.common.download.BpDownloadListener;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.common.utils.ChangeTitleUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.CommonDialog;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.Bao_FenLeiAdapter;
import com.ft.home.adapter.Bao_MoreWenJiAdapter;
import com.ft.home.bean.BaoFenLeiBean;
import com.ft.home.bean.BaoWenJiBean;
import com.ft.home.presenter.MoreWenJiPresenter;
import com.koolearn.android.kooreader.KooReader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FinallyWenJiListActivity extends BaseSLActivity<MoreWenJiPresenter> implements OnRefreshLoadmoreListener {


    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    @BindView(R2.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R2.id.lin_top)
    LinearLayout linTop;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.rela_title)
    View rela_title;
    @BindView(R2.id.v_bt)
    View vBt;
    /**
     * Book list last received for TAG_REFRESH; each response replaces it whole rather than
     * appending.
     */
    List<BaoWenJiBean> data = new ArrayList<>();
    private RecyclerView recy_list;
    private Bao_MoreWenJiAdapter bao_moreWenJiAdapter;
    private String title;
    private boolean isConnect;
    private LoadingDialog loadingDialog;
    private String bookId;
    /**
     * Fixed category type sent with every category request.
     */
    String type = "COLLECTED_WORKS";
    private List<BaoFenLeiBean> list = new ArrayList<>();
    private Bao_FenLeiAdapter bao_fenLeiAdapter;
    /**
     * Id of the selected category, set either by a tap or by the first entry of a fresh category
     * list.
     */
    private String cloId;
    private String columnId;
    private String isLeaf;
    /**
     * Both responses arrive through the one onRequestSuccess callback, so these tags tell category
     * results from book-list results.
     */
    private static final String TAG_GET_FENLEI = "TAG_GET_FENLEI";
    private static final String TAG_REFRESH = "TAG_REFRESH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_more_wen_ji_list);
        columnId = getIntent().getStringExtra("columnId");
        title = getIntent().getStringExtra("title");
        isLeaf = getIntent().getStringExtra("isLeaf");
        // Binding must happen before initView, which reads the bound views.
        ButterKnife.bind(this);
        ChangeTitleUtil.changeTitleBackground(rela_title);
        ChangeTitleUtil.changeStatusBarHeight(vBt);
        setTransparent(true);
        initView();
        initData();
    }

    private void initData() {
        mPresent.getFenLeiList(TAG_GET_FENLEI, type, columnId);
        // isLeaf is compared as the string "1". A leaf column lists its books directly under
        // columnId; otherwise the book request waits for the category response.
        if (isLeaf.equals("1")) {
            mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, columnId);
        }
    }

    private void initView() {
        tvTitle.setText(title);
        Logger.e("isLeaf==" + isLeaf);
        // A leaf column has no categories to choose from, so the top strip is hidden.
        if (isLeaf.equals("1")) {
            linTop.setVisibility(View.GONE);
        } else {
            linTop.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleFenlei.setLayoutManager(manager);
        bao_fenLeiAdapter = new Bao_FenLeiAdapter(this, R.layout.home_item_bao_fenlei);
        recycleFenlei.setAdapter(bao_fenLeiAdapter);
        bao_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped category's id drives the book request, and setPos with a full notify
                // moves the highlight.
                cloId = bao_fenLeiAdapter.getData().get(position).getId();
                bao_fenLeiAdapter.setPos(position);
                bao_fenLeiAdapter.notifyDataSetChanged();
                mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, cloId);
            }
        });
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        // Only pull-to-refresh is used; paging is switched off.
        refreshlayout.setEnableLoadmore(false);
        // recy_list has no @BindView, so it is looked up here after setContentView.
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager1);
        bao_moreWenJiAdapter = new Bao_MoreWenJiAdapter(this, R.layout.home_item_bao_wenji_more);
        recy_list.setAdapter(bao_moreWenJiAdapter);
        bao_moreWenJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full URL is the HOST_RES preference prefix joined to the book's relative
                // filePath; e.g. prefix "res/" and path "books/x.epub" give "res/books/x.epub".
                String url = SharedPreferenceUtil.getString("HOST_RES") + bao_moreWenJiAdapter.getData().get(position).getElement().getFilePath();
                String fileName = bao_moreWenJiAdapter.getData().get(position).getElement().getFileName();
                // Kept in a field so createBook can still pass the id to the reader after an
                // asynchronous download.
                bookId = bao_moreWenJiAdapter.getData().get(position).getElement().getId();
                showBook(url, fileName);
            }
        });
    }

    private void showBook(String url, String name) {
        Logger.e("fileName==" + url);
        // The cache key is the text after the last '/', e.g. ".../books/x.epub" gives "x.epub". It
        // is looked up in SharedPreferences to find the local path saved by an earlier download.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        File file = new File(SharedPreferenceUtil.getString(fileName));
        // A missing file, or one of size zero or less, forces a download.
        if (!file.exists() || FileUtils.getFileSize(file) <= 0) {
            // On a 4G connection, and when the preference helper says to ask, the download starts
            // only after the user confirms in the dialog.
            if (NetWatchdog.is4GConnected(FinallyWenJiListActivity.this) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInBook()) {
                new CommonDialog(this, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void clickOk() {
                        download(url, fileName);
                    }
                })
                        .configDialog("当前是非WIFI环境，是否使用流量阅读", "", "继续阅读")
                        .show();
            } else {
                download(url, fileName);
            }
        } else {
            createBook(file.toString());

        }
    }


    /**
     * Shows a loading dialog and downloads the file. On success the local path is stored under
     * fileName, so later taps on the same book skip the download in showBook, and the book is then
     * opened.
     */
    private void download(String url, String fileName) {
        loadingDialog = new LoadingDialog.Builder(FinallyWenJiListActivity.this)
                .setCancelOutside(true)
                .setShowMessage(true)
                .create();
        loadingDialog.show();
        BpDownload.ftpDownloadFile(url, new BpDownloadListener() {
            @Override
            public void downloadSuccess(String url, String s) {
                // An empty path is ignored: nothing is cached and no reader is opened.
                if (!TextUtils.isEmpty(s)) {
                    SharedPreferenceUtil.putString(fileName, s);
                    createBook(new File(s).getPath());

                }
            }

            @Override
            public void downloadFailure(String url, Throwable throwable) {
                // On failure the dialog is closed and nothing is cached.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();

                }

            }

            @Override
            public void startDownload(String url) {

            }
        });
    }

    /**
     * Closes any loading dialog still showing, then starts KooReader with the local path as the
     * data URI and the selected bookId as an extra.
     */
    private void createBook(String s) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();

        }
        Intent intent2 = new Intent(FinallyWenJiListActivity.this, KooReader.class);
        intent2.putExtra("bookId", bookId);
        intent2.setData((Uri.parse(s)));
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent2);
    }


    @Override
    public MoreWenJiPresenter bindPresent() {
        return new MoreWenJiPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object msg) {
        if (tag.equals(TAG_GET_FENLEI)) {
            refreshlayout.finishRefresh();
            if (msg != null) {
                // Unchecked cast: for this tag the presenter has to deliver a List<BaoFenLeiBean>.
                list = (List<BaoFenLeiBean>) msg;
                // For a non-leaf column the first category is auto-selected and its books are
                // requested, and setPos(0) below makes the highlight match.
                if (isLeaf.equals("0") && !CollectionsTool.isEmpty(list)) {
                    cloId = list.get(0).getId();
                    mPresent.queryListNewsAndSizeByColumnId(TAG_REFRESH, cloId);
                }
                bao_fenLeiAdapter.setNewData(list);
                if (!CollectionsTool.isEmpty(list)) {
                    bao_fenLeiAdapter.setPos(0);
                }
                bao_fenLeiAdapter.notifyDataSetChanged();
            }

        } else if (tag.equals(TAG_REFRESH)) {
            refreshlayout.finishRefresh();
            if (msg != null) {
                // Unchecked cast: for this tag the presenter has to deliver a List<BaoWenJiBean>,
                // which replaces the shown list.
                data = (List<BaoWenJiBean>) msg;
                bao_moreWenJiAdapter.setNewData(data);
                bao_moreWenJiAdapter.notifyDataSetChanged();
            }
        }
    }


    @OnClick({R2.id.image_balck, R2.id.image_shre})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The back icon closes this screen.
        if (id == R.id.image_balck) {
            finish();
        } else if (id == R.id.image_shre) {
        }
    }

    /**
     * Failures and network errors only stop the refresh spinner, so the pull gesture ends and both
     * lists keep their old data.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String tag, String errorMsg) {
        refreshlayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Repeats both initial requests. For a non-leaf column the category response selects index 0
     * again, so the book list returns to the first category.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Load-more is switched off in initView, so no paging happens here.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
}
