/*
 * Shows a bottom-anchored, full-width dialog with a paged list of comments for one id, along with
 * pull-to-refresh, load-more, like toggling, deletion behind a confirmation, and an input dialog
 * for writing a new entry. The constructors store the id, the optional objType and the optional
 * AndroidNews, and then run init. init binds the views and requests page 1, so any of these values
 * must be set before it runs. Every list request goes through getData, which shares the page
 * counter and the backing list with the refresh callbacks. Deleting an entry or posting a new one
 * resets the page to 1 and reloads. The like requests read the row index that the last like tap
 * stored.
 */
package com.ft.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.adapter.LiuYanAdapter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.LiuYanBean;
import com.ft.common.bean.LiuYanListBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebViewSettingsUtil;
import com.ft.common.web.CommonWebView;
import com.ft.common.web.IWebInterface;
import com.ft.common.web.IWebview;
import com.ft.common.weidght.commonview.adapter.CommonIndexAdapter;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LeaveWordDialog extends Dialog implements View.OnClickListener, OnRefreshLoadmoreListener {
    /**
     * Group tags passed through each request so its response callback knows which branch to take:
     * replace or append for list loads, and whether to change the like state or reload after a
     * delete.
     */
    private static final String TAG_GETLIST_MORE = "TAG_GETLIST_MORE";
    private static final String TAG_GETLIST_SHAXIN = "TAG_GETLIST_SHAXIN";
    private static final String TAG_ADDZAN = "TAG_ADDZAN";
    private static final String TAG_DELETEZAN = "TAG_DELETEZAN";
    private static final String TAG_DELETE = "TAG_DELETE";

    private Context mContext;
    RecyclerView recy_list_liuyan;
    private ImageView image_close;
    private LinearLayout ll_more;
    private LinearLayout lin_download;
    private LinearLayout lin_share;
    private LinearLayout lin_colect;
    private RelativeLayout view_top;
    private LinearLayout re_btns;
    private RelativeLayout re_whole_dialog;
    private CommonWebView webview;
    LinearLayout ll_relReads;
    RecyclerView recy_list_rltReads;
    private CommonThemeBreakLayout tv_theme;
    private BPRefreshLayout refreshlayout;
    private LiuYanAdapter liuYanAdapter;
    /**
     * Backing rows for liuYanAdapter. A refresh clears the list and refills it with page 1, and a
     * load-more appends the next page to the end.
     */
    List<LiuYanListBean> list = new ArrayList<>();
    /**
     * Row index of the most recent like tap. The like requests read it when they are sent, and
     * their callbacks update that row.
     */
    int postion;

    /**
     * The 1-based page number, sent as "pageNum". onLoadmore increments it before the request, and
     * a failed load-more decrements it again. The field pageNum below is the page size, sent as
     * "pageSize".
     */
    int page = 1;
    int pageNum = 10;
    private String idstr;
    /**
     * The value "4" switches the list query to the column path with a "columnId" parameter. The
     * first two constructors leave this empty, so they always query by "newsId".
     */
    private String objType = "";
    /**
     * Read only in initView during construction. If it is non-null, the article section (HTML
     * body, theme labels, related reads) is shown above the comments.
     */
    private AndroidNews webviewContent;

    /**
     * Plain comment list. objType stays empty, so the list is requested by newsId.
     */
    public LeaveWordDialog(Context context, String id) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        this.idstr = id;
        init();
    }

    /**
     * Also fills the article section from leaveWordBean, because the field is assigned before init
     * calls initView.
     */
    public LeaveWordDialog(Context context, String id, AndroidNews leaveWordBean) {
        super(context, R.style.common_bottom_dialog);
        this.mContext = context;
        this.idstr = id;
        this.webviewContent = leaveWordBean;
        init();
    }

    /**
     * objType is assigned before init, so the first getData call already uses it to choose between
     * the column path and the news path.
     */
    public LeaveWordDialog(Context mContext, String idstr, String objType) {
        super(mContext, R.style.common_bottom_dialog);
        this.mContext = mContext;
        this.idstr = idstr;
        this.objType = objType;
        init();
    }

    /**
     * Sizes the window to full width at the bottom and makes it cancelable by back press or an
     * outside touch. It then binds the views and loads page 1. initView must come first because
     * the list callbacks use refreshlayout and liuYanAdapter.
     */
    private void init() {
        setContentView(R.layout.common_dialog_leaveword);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        getData(TAG_GETLIST_SHAXIN);
    }

    /**
     * Gives the top view a fixed height of 42dp. It replaces the view's layout params with new
     * RelativeLayout params, so any alignment rules or margins set in the layout XML for that view
     * are dropped.
     */
    public void setheight() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ToolBox.dip2px(42));
        view_top.setLayoutParams(layoutParams);
    }


    /**
     * Requests one page of comments on the io scheduler and handles the result on the main thread.
     * group decides the handling: TAG_GETLIST_SHAXIN replaces the list and ends the refresh
     * indicator, and TAG_GETLIST_MORE appends and ends the load-more indicator.
     */
    private void getData(final String group) {
        String path = CommonUrlPath.QUERY_PINGLUNLIST;

        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", pageNum);
        // Example: with objType "4" and idstr "12", the request goes to QUERY_PAGEBYCOLUMNID with
        // columnId=12. Any other objType goes to QUERY_PINGLUNLIST with newsId=12.
        if (objType.equals("4")) {
            path = CommonUrlPath.QUERY_PAGEBYCOLUMNID;
            params.put("columnId", idstr);
        } else {
            params.put("newsId", idstr);
        }

        Net.getService(CommonApiService.class)
                .getPingLunList(path, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<LiuYanBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<LiuYanBean> baseNetBean) {
                        if (baseNetBean != null && baseNetBean.isSuccess()) {
                            Logger.e("3333");
                            // Clearing before addAll means the list shows exactly the rows of the
                            // page just fetched.
                            if (group.equals(TAG_GETLIST_SHAXIN)) {
                                refreshlayout.finishRefresh();
                                LiuYanBean liuYanBean = baseNetBean.getData();
                                list.clear();
                                list.addAll(liuYanBean.getData());
                                liuYanAdapter.setNewData(list);
                            } else if (group.equals(TAG_GETLIST_MORE)) {
                                refreshlayout.finishLoadmore();
                                LiuYanBean liuYanBeans = baseNetBean.getData();
                                // An empty or missing page leaves the list unchanged. The
                                // load-more indicator is still ended above.
                                if (!CollectionsTool.isEmpty(liuYanBeans.getData())) {
                                    list.addAll(liuYanBeans.getData());
                                    liuYanAdapter.setNewData(list);
                                }
                            }
                        } else {
                            // A null response or one that is not successful is treated like a
                            // network error, so the indicator still stops and a failed load-more
                            // gives back its page.
                            finishFailed(group);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        finishFailed(group);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Ends the indicator of a list request that did not succeed. A failed load-more gives back its
     * page so the next attempt asks for it again.
     */
    private void finishFailed(String group) {
        if (group.equals(TAG_GETLIST_MORE)) {
            page--;
            refreshlayout.finishLoadmore();
        } else {
            refreshlayout.finishRefresh();
        }
    }

    /**
     * Deletes one entry by its comment id. On success it resets the page to 1 and reloads, so the
     * list shows only the first page again. A failure or a response that is not successful leaves
     * the list as it is, with no message.
     */
    private void deleteContent(final String group, String replyId) {
        String path = CommonUrlPath.QUERY_DELETECONTENT;

        RequestParams params = new RequestParams();
        params.put("id", replyId);
        Net.getService(CommonApiService.class)
                .deleteContent(path, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> baseNetBean) {
                        if (baseNetBean != null && baseNetBean.isSuccess()) {
                            if (group.equals(TAG_DELETE)) {
                                page = 1;
                                getData(TAG_GETLIST_SHAXIN);
                            }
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

    /**
     * Sends a like for one entry. The row object is looked up at postion when the request is
     * built, and the callback updates that object, so a later tap that changes postion does not
     * change which row this response updates. On success the row is marked liked and its count
     * goes up by one, for example 4 becomes 5. Failures are ignored.
     */
    private void addZan(final String group, String replyId) {
        String path = CommonUrlPath.QUERY_ADDZAN;
        final LiuYanListBean item = liuYanAdapter.getData().get(postion);

        RequestParams params = new RequestParams();
        params.put("id", replyId);
        params.put("sceType", "2");
        Net.getService(CommonApiService.class)
                .addZan(path, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> baseNetBean) {
                        if (baseNetBean != null && baseNetBean.isSuccess()) {
                            if (group.equals(TAG_ADDZAN)) {
                                item.setHasLike(true);
                                item.setLikeCount(item.getLikeCount() + 1);
                                liuYanAdapter.notifyDataSetChanged();
                            }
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

    /**
     * Mirror of addZan that removes a like. On success it clears hasLike and lowers the count by
     * one, for example 5 becomes 4, then redraws the list.
     */
    private void deleteZan(final String group, String replyId) {
        String path = CommonUrlPath.QUERY_DELETEZAN;
        final LiuYanListBean item = liuYanAdapter.getData().get(postion);

        RequestParams params = new RequestParams();
        params.put("id", replyId);
        params.put("sceType", "2");
        Net.getService(CommonApiService.class)
                .deleteZan(path, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> baseNetBean) {
                        if (baseNetBean != null && baseNetBean.isSuccess()) {
                            if (group.equals(TAG_DELETEZAN)) {
                                item.setHasLike(false);
                                item.setLikeCount(item.getLikeCount() - 1);
                                liuYanAdapter.notifyDataSetChanged();
                            }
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

    /**
     * Hides the collect, download and share rows, for callers that show the comments without those
     * actions.
     */
    public void setIsGon() {
        lin_colect.setVisibility(View.GONE);
        lin_download.setVisibility(View.GONE);
        lin_share.setVisibility(View.GONE);
    }


    /**
     * Binds every view and wires the listeners. The refresh layout reports to this dialog, so its
     * onRefresh and onLoadmore drive getData.
     */
    private void initView() {
        refreshlayout = (BPRefreshLayout) findViewById(R.id.refreshlayout);
        lin_edit = findViewById(R.id.lin_edit);
        lin_colect = findViewById(R.id.lin_colect);
        lin_download = findViewById(R.id.lin_download);
        lin_share = findViewById(R.id.lin_share);
        re_btns = findViewById(R.id.re_btns);
        view_top = findViewById(R.id.view_top);
        image_close = findViewById(R.id.image_close);
        recy_list_liuyan = findViewById(R.id.recy_list_liuyan);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recy_list_liuyan.setLayoutManager(linearLayoutManager);
        liuYanAdapter = new LiuYanAdapter(mContext, R.layout.common_liuyan_items);
        recy_list_liuyan.setAdapter(liuYanAdapter);
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        // Registering this dialog as the listener is what lets a pull reset the page to 1 and a
        // scroll past the end load the next page.
        refreshlayout.setOnRefreshLoadmoreListener(this);

        liuYanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // The confirmation dialog reads the row at the tapped position only when the user
                // confirms, then deletes it by its comment id.
                if (viewId == R.id.tv_cancel) {
                    AffirmDialog affirmDialog = new AffirmDialog(mContext);
                    affirmDialog.setOnOnConfirmListener(new AffirmDialog.OnConfirmListener() {
                        @Override
                        public void OnClick(View view) {
                            affirmDialog.dismiss();
                            deleteContent(TAG_DELETE, liuYanAdapter.getData().get(position).getComment().getId());
                        }
                    });
                    affirmDialog.show();
                } else if (viewId == R.id.ima_dianzan) {
                    // Stored before either request is built, because addZan and deleteZan read the
                    // row through this field rather than through a parameter.
                    postion = position;
                    // The row's current like state picks the request: an entry already liked sends
                    // deleteZan, and one not yet liked sends addZan.
                    if (liuYanAdapter.getData().get(position).isHasLike()) {
                        deleteZan(TAG_DELETEZAN, liuYanAdapter.getData().get(position).getComment().getId());
                    } else {
                        addZan(TAG_ADDZAN, liuYanAdapter.getData().get(position).getComment().getId());
                    }
                }
            }
        });

        lin_edit.setOnClickListener(this);
        image_close.setOnClickListener(this);
        // A tap on the outer container closes the dialog, the same as the close icon.
        re_whole_dialog = findViewById(R.id.re_whole_dialog);
        re_whole_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ll_more = findViewById(R.id.ll_more);
        webview = findViewById(R.id.webview);
        tv_theme = findViewById(R.id.tv_theme);
        ll_relReads = findViewById(R.id.ll_relReads);
        recy_list_rltReads = findViewById(R.id.recy_list_rltReads);


        // The article section is filled only when an AndroidNews was passed in. Each part inside
        // it appears only if its own data is present.
        if (webviewContent != null) {
            ll_more.setVisibility(View.VISIBLE);
            if (webviewContent.getContent() != null) {
                webview.setClientAndInterface(new IWebview() {
                    @Override
                    public IWebInterface initIWebInterface() {
                        return null;
                    }

                    @Override
                    public String interfaceName() {
                        return null;
                    }

                    @Override
                    public WebViewClient initWebviewClient() {
                        return null;
                    }

                    @Override
                    public WebChromeClient initWebChromeClient() {
                        return null;
                    }
                });
                // The HTML produced by WebViewSettingsUtil.getHtmlData from the article body is
                // loaded directly, with no remote page.
                webview.loadDataWithBaseURL("", WebViewSettingsUtil.getHtmlData(webviewContent.getContent()),
                        "text/html;charset=utf-8", "utf-8", "");
            }
            // Theme labels stay hidden when the list is null or empty.
            if (!CollectionsTool.isEmpty(webviewContent.getThemes())) {
                tv_theme.setLables(webviewContent.getThemes());
                tv_theme.setVisibility(View.VISIBLE);
            }
            // Related reads get their own vertical list and adapter, and are shown only when there
            // is at least one entry.
            if (!CollectionsTool.isEmpty(webviewContent.getRltReads())) {
                ll_relReads.setVisibility(View.VISIBLE);
                recy_list_rltReads.setLayoutManager(new LinearLayoutManager(getContext()));
                CommonIndexAdapter commonIndexAdapter = new CommonIndexAdapter();
                recy_list_rltReads.setAdapter(commonIndexAdapter);
                commonIndexAdapter.setData(webviewContent.getRltReads());
            }
        }
    }

    /**
     * Assigned in initView. It is the button that opens the input dialog.
     */
    LinearLayout lin_edit;

    /**
     * The edit row opens an input dialog for the same id and objType. When that dialog reports an
     * update, the page resets to 1 and the list reloads so the new entry can appear. The close
     * icon only dismisses.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.lin_edit) {
            Logger.e("点了么");
            LeavaWordInputDialog leavaWordInputDialog = new LeavaWordInputDialog(mContext,idstr,objType);
            leavaWordInputDialog.setOnUpdateValueListener(new LeavaWordInputDialog.OnUpdateValueListener() {
                @Override
                public void update() {
                    page = 1;
                    getData(TAG_GETLIST_SHAXIN);
                }
            });
            leavaWordInputDialog.show();
        } else if (viewId == R.id.image_close) {
            dismiss();
        }
    }

    /**
     * Hides the whole button row. The null check allows a layout that has no re_btns view.
     */
    public void hideBtns(){
        if(re_btns != null){
            re_btns.setVisibility(View.GONE);
        }
    }
    /**
     * Moves to the next page before the request. Example: with page 2, the request asks for page
     * 3; if it fails, finishFailed sets page back to 2 so the next attempt asks for page 3 again.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        getData(TAG_GETLIST_MORE);
    }

    /**
     * Resets to page 1 so the replace branch of getData drops all earlier pages.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData(TAG_GETLIST_SHAXIN);
    }

}
