/*
 * Shows the user's collected courses in a paged, pull-to-refresh list and opens the material
 * behind each row. fetchData and onRefresh request page 1 through the presenter, and onLoadmore
 * requests the next page. The presenter answers through onRequestSuccess, onRequestFail or
 * onNetError, and the tag string sent with each request tells those callbacks which request is
 * answering. Taps on a row's child views do one of four things: delete the collection, open the
 * course detail, open a document viewer for one attachment subtype, or queue one attachment as a
 * single MusicEntry and open the player. The page counter, list, removePos and bean are fields
 * shared by the click handler, the request methods and the reply handlers.
 */
package com.ft.user.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.ft.user.R;
import com.ft.user.R2;
import com.ft.user.adapter.MyCollect_CourseAdapter;
import com.ft.user.bean.CollectAttachBean;
import com.ft.user.bean.CollectBean;
import com.ft.user.bean.CollectDateBean;
import com.ft.user.presenter.MyCollectPresent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-课程
 */
public class Collect_CourseFragment extends BaseLazyFragment<MyCollectPresent> implements OnRefreshLoadmoreListener {

    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * Tags sent with each presenter request and echoed back to the reply callbacks, which switch
     * on them to tell a full reload, an appended page and a delete apart.
     */
    private static final String TAG_GET_LIST_REFRESH = "TAG_GET_LIST_REFRESH";
    private static final String TAG_GET_LIST_LOADMORE = "TAG_GET_LIST_LOADMORE";
    private static final String TAG_GET_DELETECOLLECT = "TAG_GET_DELETECOLLECT";
    /**
     * Rows shown by the adapter. A refresh points this field at the list in the reply, so later
     * load-more pages are appended to that same list object before it is handed back to the
     * adapter.
     */
    List<CollectDateBean> list = new ArrayList<>();
    private MyCollect_CourseAdapter myCollect_courseAdapter;
    /**
     * page is the 1-based page last requested; it moves forward before a load-more request and
     * back again if that request fails. Each request asks for pageSize rows.
     */
    private int page = 1, pageSize = 10;
    /**
     * Collection kind sent with every list request this screen makes.
     */
    private String collectionType = "CURRICULUM";
    /**
     * This is the position of the most recent delete click. The
     * delete reply removes whatever row this points to when the reply arrives.
     */
    private int removePos;

    /**
     * Attachment picked by the latest video-button tap. The click handler sets it and
     * go2VideoActivity reads it, so on each tap the lookup must run before the call.
     */
    private CollectAttachBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_collect;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {
        // The lazy first load starts from page 1 under the refresh tag, so its reply replaces the
        // list instead of appending to it.
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);

        myCollect_courseAdapter = new MyCollect_CourseAdapter(getContext(), R.layout.user_items_collect_course);
        recyList.setAdapter(myCollect_courseAdapter);
        // Load-more stays enabled until a page comes back empty and finishLoadmoreWithNoMoreData
        // stops it; onRefresh re-arms it through resetNoMoreData.
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        // Every child click is routed by view id. The position indexes the adapter's current data
        // at the moment of the tap.
        myCollect_courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Because the id is read before branching, every row needs a non-null
                // getCollection() whichever button was tapped.
                String itemID = myCollect_courseAdapter.getData().get(position).getCollection().getId();
                if (id == R.id.btnShare) {

                } else if (id == R.id.btnDelete) {
                    // The position is stored before the request so that the success handler, which
                    // only receives the tag and the reply, knows which row to drop.
                    removePos = position;
                    mPresent.removeCollectionById(TAG_GET_DELETECOLLECT, itemID);

                } else if (id == R.id.content) {
                    // A row whose collected object is gone shows a toast instead of navigating.
                    if (!myCollect_courseAdapter.getData().get(position).isHasObject()) {
                        ToastUtils.showMessageShort("该内容暂时撤销");
                    } else {
                        String objectId = myCollect_courseAdapter.getData().get(position).getObjectId();
                        String title = myCollect_courseAdapter.getData().get(position).getShowTitle();
                        // Opens the course detail with the row's object id and display title;
                        // isform is always banner on this route.
                        ARouter.getInstance().build("/course/cursysdetail")//系统课程详情
                                .withString("isform","banner")
                                .withString("newsId", objectId)
                                .withString("title", title)
                                .navigation();
                    }
                } else if (id == R.id.tv_ppt) {
                    String thumbPath="";
                    String urlPath="";
                    String title="";
                    // The row's thumbnail path, used as the fallback when the matched attachment
                    // has no thumbnail of its own.
                    String showTitle=myCollect_courseAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList=myCollect_courseAdapter.getData().get(position).getAttachList();
                    if(!CollectionsTool.isEmpty(attachList)){
                        // The loop does not stop at a match, so when several attachments share the
                        // subtype the last one wins. With no match, all three values stay empty
                        // strings and the viewer still opens.
                        for (int i = 0; i <attachList.size() ; i++) {
                            if(attachList.get(i).getAttachSubType()==304){//ppt
                                title=attachList.get(i).getFileTitle();
                                thumbPath=attachList.get(i).getThumbPath();
                                urlPath=attachList.get(i).getOriFilePath();
                                if(TextUtils.isEmpty(thumbPath)){
                                    thumbPath=showTitle;
                                }
                            }
                        }
                    }
                    // The title is sent as a label, a % separator and the file title; with no
                    // matching attachment it is just PPT%.
                    ARouter.getInstance().build("/asks/pdfviewer")//ppt
                            .withString("thumbpath", thumbPath)
                            .withString("urlpath", urlPath)
                            .withString("title", "PPT%" + title)
                            .navigation();
                } else if (id == R.id.tv_jy) {
                    // Same lookup as the ppt branch, here for subtype 301, with the same
                    // last-match and empty-string behavior.
                    String thumbPath="";
                    String urlPath="";
                    String title="";
                    String showTitle=myCollect_courseAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList=myCollect_courseAdapter.getData().get(position).getAttachList();
                    if(!CollectionsTool.isEmpty(attachList)){
                        for (int i = 0; i <attachList.size() ; i++) {
                            if(attachList.get(i).getAttachSubType()==301){//讲义
                                title=attachList.get(i).getFileTitle();
                                thumbPath=attachList.get(i).getThumbPath();
                                urlPath=attachList.get(i).getOriFilePath();
                                if(TextUtils.isEmpty(thumbPath)){
                                    thumbPath=showTitle;
                                }
                            }
                        }
                    }
                    ARouter.getInstance().build("/asks/pdfviewer")//讲义
                            .withString("thumbpath", thumbPath)
                            .withString("urlpath", urlPath)
                            .withString("title", "文本%" + title)
                            .navigation();
                } else if (id == R.id.tv_video) {
                    String thumbPath=myCollect_courseAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList=myCollect_courseAdapter.getData().get(position).getAttachList();
                    // Cleared first so an attachment matched on an earlier tap cannot be played
                    // for a row that has none; go2VideoActivity then returns without navigating.
                    bean=null;
                    if(!CollectionsTool.isEmpty(attachList)){
                        // As in the document branches, the last attachment with the subtype wins.
                        for (int i = 0; i <attachList.size() ; i++) {
                            if(attachList.get(i).getAttachSubType()==302){//视频讲义
                                bean=attachList.get(i);
                            }
                        }
                    }

                    // The row thumbnail goes in as the background to use when the attachment has
                    // none.
                    go2VideoActivity(thumbPath);
                } else if (id == R.id.tv_fxk) {
                    // Same lookup as the ppt branch for subtype 305, sent with the 复习卡% label.
                    String thumbPath="";
                    String urlPath="";
                    String title="";
                    String showTitle=myCollect_courseAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList=myCollect_courseAdapter.getData().get(position).getAttachList();
                    if(!CollectionsTool.isEmpty(attachList)){
                        for (int i = 0; i <attachList.size() ; i++) {
                            if(attachList.get(i).getAttachSubType()==305){//复习卡
                                title=attachList.get(i).getFileTitle();
                                thumbPath=attachList.get(i).getThumbPath();
                                urlPath=attachList.get(i).getOriFilePath();
                                if(TextUtils.isEmpty(thumbPath)){
                                    thumbPath=showTitle;
                                }
                            }
                        }
                    }
                    ARouter.getInstance().build("/asks/pdfviewer")//复习卡
                            .withString("thumbpath", thumbPath)
                            .withString("urlpath", urlPath)
                            .withString("title", "复习卡%" + title)
                            .navigation();

                } else if (id == R.id.tv_skt) {
                    // Same lookup as the ppt branch for subtype 306, sent with the 思考题% label.
                    String thumbPath="";
                    String urlPath="";
                    String title="";
                    String showTitle=myCollect_courseAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList=myCollect_courseAdapter.getData().get(position).getAttachList();
                    if(!CollectionsTool.isEmpty(attachList)){
                        for (int i = 0; i <attachList.size() ; i++) {
                            if(attachList.get(i).getAttachSubType()==306){//思考题
                                title=attachList.get(i).getFileTitle();
                                thumbPath=attachList.get(i).getThumbPath();
                                urlPath=attachList.get(i).getOriFilePath();
                                if(TextUtils.isEmpty(thumbPath)){
                                    thumbPath=showTitle;
                                }
                            }
                        }
                    }
                    ARouter.getInstance().build("/asks/pdfviewer")//思考题
                            .withString("thumbpath", thumbPath)
                            .withString("urlpath", urlPath)
                            .withString("title", "思考题%" + title)
                            .navigation();
                } else if (id == R.id.tv_swdt) {
                    // Same lookup as the ppt branch for subtype 307, sent with the 思维导图% label.
                    String thumbPath="";
                    String urlPath="";
                    String title="";
                    String showTitle=myCollect_courseAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList=myCollect_courseAdapter.getData().get(position).getAttachList();
                    if(!CollectionsTool.isEmpty(attachList)){
                        for (int i = 0; i <attachList.size() ; i++) {
                            if(attachList.get(i).getAttachSubType()==307){//思维导图
                                title=attachList.get(i).getFileTitle();
                                thumbPath=attachList.get(i).getThumbPath();
                                urlPath=attachList.get(i).getOriFilePath();
                                if(TextUtils.isEmpty(thumbPath)){
                                    thumbPath=showTitle;
                                }
                            }
                        }
                    }
                    ARouter.getInstance().build("/asks/pdfviewer")//思维导图
                            .withString("thumbpath", thumbPath)
                            .withString("urlpath", urlPath)
                            .withString("title", "思维导图%" + title)
                            .navigation();
                }
            }
        });
    }


    /**
     * 跳转到语音列表FM
     */
    private void go2VideoActivity(String backgroundImage) {
        SharedPreferenceUtil.getString("HOST_RES");
        List<MusicEntry> musicEntries = new ArrayList<>();
        MusicEntry musicEntry = new MusicEntry();
        // With no matched attachment, nothing is queued and the player screen is not opened.
        if (bean == null) {
            return;
        }
        if (bean != null) {
            musicEntry.setName(bean.getFileTitle());
        }

        musicEntry.setUrl(bean.getOriFilePath());
        musicEntry.setLength(bean.getPlayTime());
        // Long.parseLong throws NumberFormatException if the attachment id is not a plain decimal
        // number, and that exception leaves the click handler.
        musicEntry.setId(Long.parseLong(bean.getId()));
        // The attachment's own thumbnail takes priority; the row thumbnail passed in is used only
        // when the attachment's thumbnail is empty.
        if(TextUtils.isEmpty(bean.getThumbPath())){
            musicEntry.setBgImgpath(backgroundImage);
        }else{
            musicEntry.setBgImgpath(bean.getThumbPath());
        }
        musicEntries.add(musicEntry);
        // The manager's list is replaced by this one entry and index 0 selects it.
        SinglePleyManager.getInstance().setCurrentSingleList(musicEntries);
        SinglePleyManager.getInstance().setCurrentSingleIndex(0);
        // The play-type change flag is cleared when the entry's id equals the attach id the
        // manager already holds, and set for any other id.
        if (musicEntry.getId() == SinglePleyManager.getInstance().getCurrentAttachId()) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        // Playback mode is set to SINGLE before the player route is opened, so the player starts
        // with the list, index and flags already in place.
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

    @Override
    public MyCollectPresent bindPresent() {
        return new MyCollectPresent(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Replies are matched to requests only by tag, so the reload, append and delete paths
        // never share a branch.
        switch (tag) {
            case TAG_GET_LIST_REFRESH:
                // The spinner is stopped before the null checks so that it also ends on an empty
                // reply.
                refreshlayout.finishRefresh();
                if (data != null) {
                    CollectBean collectBean = (CollectBean) data;
                    if (collectBean != null) {
                        // clear empties the old list object before the field is pointed at the
                        // reply's list.
                        list.clear();
                        list = collectBean.getData();
                        myCollect_courseAdapter.setNewData(list);
                        if (CollectionsTool.isEmpty(list)) {
                            // An empty first page shows the shared empty-page layout inside the
                            // list's parent.
                            myCollect_courseAdapter.setEmptyView(com.ft.slcommon.R.layout.common_empty_page, (ViewGroup) recyList.getParent());
                        }
                    }
                }
                break;
            case TAG_GET_LIST_LOADMORE:
                refreshlayout.finishLoadmore();
                if (data != null) {
                    CollectBean collectBean = (CollectBean) data;
                    if (collectBean != null) {
                        // Appends to the list the adapter already holds and hands it back. An
                        // empty page also marks the end, and further pulls stop until a refresh.
                        list.addAll(collectBean.getData());
                        myCollect_courseAdapter.setNewData(list);
                        if (CollectionsTool.isEmpty(collectBean.getData())) {
                            refreshlayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                }
                break;
            case TAG_GET_DELETECOLLECT:
                if (data != null) {
                    // Only a non-null reply removes the row; a failed delete leaves the list as it
                    // was and goes to handleRequestFail.
                    myCollect_courseAdapter.remove(removePos);
                    myCollect_courseAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        // Network errors and request failures are handled the same way.
        handleRequestFail(tag, msg);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {
        handleRequestFail(tag, msg);
    }

    /**
     * Shared by both failure callbacks. A failed refresh only stops the spinner. A failed
     * load-more also moves page back: if page 2 fails, page returns to 1 and the next pull asks
     * for 2 again. A failed delete only shows the message, and the toast is skipped when msg is
     * null or empty.
     */
    private void handleRequestFail(String tag, String msg) {
        if (TAG_GET_LIST_REFRESH.equals(tag)) {
            refreshlayout.finishRefresh();
        } else if (TAG_GET_LIST_LOADMORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showMessageShort(msg);
        }
    }

    @Override
    public boolean canReceive() {
        // True only while mContext is set, the host activity is not finishing and the fragment is
        // added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request so the request carries the next page;
        // handleRequestFail undoes this on failure.
        page++;
        mPresent.getCollectList(TAG_GET_LIST_LOADMORE, page, pageSize, collectionType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state left by an earlier empty page, so load-more works again
        // after page 1 reloads.
        refreshLayout.resetNoMoreData();
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }

}
