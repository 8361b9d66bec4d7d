/*
 * Shows the user's saved RITUAL entries as a paged list with pull-to-refresh and load-more, and
 * sends taps on each row's parts to different screens. List pages and deletes go through
 * MyCollectPresent and come back to onRequestSuccess, which uses the request tag to replace the
 * list, append to it, or drop the deleted row. The page counter is shared between the callbacks:
 * refresh and the first fetch reset it, load-more raises it, and a failed load-more lowers it
 * again. A voice tap stores the chosen attachment in the bean field, and go2VideoActivity then
 * reads it to build a one-track playlist before opening the player.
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
import com.ft.user.adapter.MyCollect_YiGuiAdapter;
import com.ft.user.bean.CollectAttachBean;
import com.ft.user.bean.CollectBean;
import com.ft.user.bean.CollectDateBean;
import com.ft.user.presenter.MyCollectPresent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Collect_YiGuiFragment extends BaseLazyFragment<MyCollectPresent> implements OnRefreshLoadmoreListener {

    /**
     * Each request carries one of these tags back to the callbacks, which switch on it to decide
     * how to apply the reply.
     */
    private static final String TAG_GET_LIST_REFRESH = "TAG_GET_LIST_REFRESH";
    private static final String TAG_GET_LIST_LOADMORE = "TAG_GET_LIST_LOADMORE";
    private static final String TAG_GET_DELETECOLLECT = "TAG_GET_DELETECOLLECT";
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private MyCollect_YiGuiAdapter myCollect_yiGuiAdapter;
    /**
     * Position of the item whose delete was last clicked; the delete reply removes this row.
     */
    private int removePos;
    /**
     * Rows now shown: a refresh replaces this list, a load-more appends to it, and the adapter is
     * handed it again each time.
     */
    List<CollectDateBean> list = new ArrayList<>();
    /**
     * One-based page number for list requests, raised by load-more and lowered again when a
     * load-more fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Filter sent with every list request, so only entries of this collection type are listed.
     */
    private String collectionType = "RITUAL";
    /**
     * Audio attachment picked by the last voice tap. It is reset to null before each search, and
     * go2VideoActivity stops early when it stays null.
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
        // The first load restarts at page 1 with the refresh tag, so its reply replaces any
        // existing rows.
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyList.setLayoutManager(manager);
        myCollect_yiGuiAdapter = new MyCollect_YiGuiAdapter(getContext(), R.layout.user_items_collect_yigui);
        recyList.setAdapter(myCollect_yiGuiAdapter);

        refreshlayout.init();
        // Load-more is switched on here and stays on until an empty page marks no more data.
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        myCollect_yiGuiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // The collection id is read for every clicked child, not only for delete, so any
                // click needs an entry with a collection object.
                String id = myCollect_yiGuiAdapter.getData().get(position).getCollection().getId();
                if (i == R.id.btnShare) {

                } else if (i == R.id.btnDelete) {
                    // Stored before the request so the delete reply removes that row.
                    removePos = position;
                    mPresent.removeCollectionById(TAG_GET_DELETECOLLECT, id);
                } else if (i == R.id.content) {//listitem
                    // Only entries whose object still exists open the detail route, with the
                    // object id as newsId and the shown title; the rest get a short toast.
                    if (myCollect_yiGuiAdapter.getData().get(position).isHasObject()) {
                        String objectId = myCollect_yiGuiAdapter.getData().get(position).getObjectId();
                        String title = myCollect_yiGuiAdapter.getData().get(position).getShowTitle();
                        ARouter.getInstance().build("/home/yiguiaccessorydetail").withString("isform", "banner").withString("newsId", objectId).withString("title", title).navigation();
                    } else {
                        ToastUtils.showMessageShort("该内容暂时撤销");
                    }

                } else if (i == R.id.lin_text) {//文档资料
                    String thumbPath = myCollect_yiGuiAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList = myCollect_yiGuiAdapter.getData().get(position).getAttachList();
                    String path = "";
                    String title = "";
                    String thumbpath = "";
                    // Scans every attachment and keeps the last one with subtype 404. For subtypes
                    // [404, 401, 404], the values of the third attachment are used.
                    if (!CollectionsTool.isEmpty(attachList)) {
                        for (int i1 = 0; i1 < attachList.size(); i1++) {
                            if (attachList.get(i1).getAttachSubType() == 404) {
                                title = attachList.get(i1).getFileTitle();
                                thumbpath = attachList.get(i1).getThumbPath();
                                path = attachList.get(i1).getOriFilePath();
                                // When the matching attachment has no thumbnail of its own, the
                                // entry's thumbnail is used instead.
                                if (TextUtils.isEmpty(thumbpath)) {
                                    thumbpath = thumbPath;
                                }
                            }
                        }
                    }
                    // The viewer opens even without a match, and then gets empty path, thumbnail
                    // and title; the title is passed with a text prefix and a % separator.
                    ARouter.getInstance().build("/asks/pdfviewer")
                            .withString("thumbpath", thumbpath)
                            .withString( "urlpath", path)
                            .withString("title", "文本%" + title)
                            .navigation();

                } else if (i == R.id.lin_ppt) {//PPT
                    String thumbPath = myCollect_yiGuiAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList = myCollect_yiGuiAdapter.getData().get(position).getAttachList();
                    String path = "";
                    String title = "";
                    String thumbpath = "";
                    if (!CollectionsTool.isEmpty(attachList)) {
                        for (int i2 = 0; i2 < attachList.size(); i2++) {

                            // Same scan as the document branch, but it matches subtype 405 and the
                            // last match wins.
                            if (attachList.get(i2).getAttachSubType() == 405) {
                                title = attachList.get(i2).getFileTitle();
                                thumbpath = attachList.get(i2).getThumbPath();
                                path = attachList.get(i2).getOriFilePath();
                                if (TextUtils.isEmpty(thumbpath)) {
                                    thumbpath = thumbPath;
                                }
                            }
                        }
                    }
                    // Opens the same viewer as the document branch, with a PPT prefix before the %
                    // separator in the title.
                    ARouter.getInstance().build("/asks/pdfviewer")
                            .withString("thumbpath", thumbpath)
                            .withString( "urlpath", path)
                            .withString("title", "PPT%" + title)
                            .navigation();

                }else if(i==R.id.lin_voice){

                    String thumbPath = myCollect_yiGuiAdapter.getData().get(position).getThumbPath();
                    List<CollectAttachBean> attachList = myCollect_yiGuiAdapter.getData().get(position).getAttachList();
                    //先取出音频
                    bean = null;
                    // The last attachment with subtype 401 becomes bean. For subtypes [401, 404,
                    // 401], the third one is used.
                    if (!CollectionsTool.isEmpty(attachList)) {
                        for (int i3 = 0; i3 < attachList.size(); i3++) {
                            // bean is cleared first and assigned only on a match. With no
                            // subtype-401 attachment it stays null.
                            if (attachList.get(i3).getAttachSubType() == 401) {
                                bean = attachList.get(i3);
                            }
                        }
                    }

                    // The entry's thumbnail is passed along so the player background has a
                    // fallback when the audio attachment has none.
                    go2VideoActivity(thumbPath);
                }
            }
        });
    }

    /**
     * Builds a one-item playlist from bean and opens the player. It needs a bean chosen by a voice
     * tap and returns without navigating when none was found.
     */
    private void go2VideoActivity(String thumbPath) {
        SharedPreferenceUtil.getString("HOST_RES");
        List<MusicEntry> musicEntries = new ArrayList<>();
        MusicEntry entry = new MusicEntry();
        if(bean == null){
            return;
        }
        if (bean != null) {
            entry.setName(bean.getFileTitle());
        }
        entry.setUrl(bean.getOriFilePath());
        entry.setLength(bean.getPlayTime());
        // The attachment id must be numeric, because Long.parseLong throws NumberFormatException
        // otherwise.
        entry.setId(Long.parseLong(bean.getId()));
        // The attachment's own thumbnail is preferred; the entry thumbnail is used only when it is
        // empty.
        if(TextUtils.isEmpty(bean.getThumbPath())){
            entry.setBgImgpath(thumbPath);
        }else {
            entry.setBgImgpath(bean.getThumbPath());
        }
        musicEntries.add(entry);
        // The single-track list replaces the manager's current list, and index 0 selects its only
        // entry.
        SinglePleyManager.getInstance().setCurrentSingleList(musicEntries);
        SinglePleyManager.getInstance().setCurrentSingleIndex(0);
        // If the track is already the current one, the play type is left unchanged; otherwise it
        // is set to change. For example, current id 12 and entry id 12 give false.
        if (entry.getId() == SinglePleyManager.getInstance().getCurrentAttachId()) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        // The player is put in single-track mode before the player route opens, so it starts with
        // this setting.
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }



    @Override
    public MyCollectPresent bindPresent() {
        return new MyCollectPresent(this);
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case TAG_GET_LIST_REFRESH:
                refreshlayout.finishRefresh();

                if (data != null) {
                    CollectBean myCollectBean = (CollectBean) data;
                    if (myCollectBean != null) {
                        // A refresh swaps in the returned page and shows the shared empty layout
                        // when that page has no rows.
                        list.clear();
                        list = myCollectBean.getData();
                        myCollect_yiGuiAdapter.setNewData(list);

                        if (CollectionsTool.isEmpty(list)) {
                            myCollect_yiGuiAdapter.setEmptyView(R.layout.common_empty_page, (ViewGroup) recyList.getParent());
                        }
                    }
                }

                break;
            case TAG_GET_LIST_LOADMORE:
                refreshlayout.finishLoadmore();
                if (data != null) {
                    CollectBean myCollectBean = (CollectBean) data;
                    if (myCollectBean != null) {
                        // Load-more appends the new page. For example, 10 rows plus 10 gives 20,
                        // and an empty page then sets no-more-data.
                        list.addAll(myCollectBean.getData());
                        myCollect_yiGuiAdapter.setNewData(list);
                        if (CollectionsTool.isEmpty(myCollectBean.getData())) {
                            refreshlayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                }

                break;
            case TAG_GET_DELETECOLLECT:
                if (data != null) {
                    // Only a non-null delete reply removes the row remembered in removePos.
                    myCollect_yiGuiAdapter.remove(removePos);
                    myCollect_yiGuiAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onRequestFail(String requestTag, String message) {
        // The refresh indicator is finished for every tag; a failed load-more also finishes
        // its indicator and steps the page back.
        refreshlayout.finishRefresh();
        // A failed load-more steps page back, for example from 3 to 2, so the next load-more asks
        // for page 3 again.
        if (TAG_GET_LIST_LOADMORE.equals(requestTag)) {
            refreshlayout.finishLoadmore();
            page--;
        }

    }

    @Override
    public void onNetError(String requestTag, String msg) {
        // Network errors are handled the same way as request failures.
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(requestTag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public boolean canReceive() {
        // Reports whether a reply may touch the views: the context must be set, the activity not
        // finishing and the fragment added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request, so a reply for page 2 arrives with page already
        // at 2.
        page++;
        mPresent.getCollectList(TAG_GET_LIST_LOADMORE, page, pageSize, collectionType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears an earlier no-more-data state so load-more works again, then reloads from page 1.
        refreshlayout.resetNoMoreData();
        page = 1;
        mPresent.getCollectList(TAG_GET_LIST_REFRESH, page, pageSize, collectionType);
    }


}
