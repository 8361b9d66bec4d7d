/*
 * Shows two lists on one screen: playlists the user created, topped by a header filled from the
 * response's iLike entry, and a paged list of collected items of type AUDIO_LIST. Every request to
 * the presenter carries a tag string, and onRequestSuccess, onRequestFail and onNetError branch on
 * that tag to decide which list or indicator to update. A first load or a pull-to-refresh reloads
 * both lists from page 1, while load-more fetches only the next page of collections. Deletes store
 * the tapped position first and remove that row when the matching response arrives.
 */
package com.ft.common.collectcoice.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.bean.BoDanBean;
import com.ft.common.bean.CollectBean;
import com.ft.common.bean.CollectDateBean;
import com.ft.common.bean.LikeBean;
import com.ft.common.bean.RedLikeBean;
import com.ft.common.collectcoice.adapter.MyCollect_VoiceAdapter;
import com.ft.common.collectcoice.adapter.MyCreate_VoiceAdapter;
import com.ft.common.persenter.MyCollectVoicePresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Collect_VoiceFragment extends BaseLazyFragment<MyCollectVoicePresent> implements OnRefreshLoadmoreListener {

    /**
     * Each tag names one kind of request; the presenter hands it back with the result, and the
     * success and failure callbacks branch on it.
     */
    private static final String TAG_GET_LIST_RED_TOP = "TAG_GET_LIST_RED_TOP";
    private static final String TAG_GET_LIST_REFRESH = "TAG_GET_LIST_REFRESH";
    private static final String TAG_GET_LIST_LOADMORE = "TAG_GET_LIST_LOADMORE";
    private static final String TAG_REMOVE_CHUANJIAN = "TAG_REMOVE_CHUANJIAN";
    private static final String TAG_GET_DELETECOLLECT = "TAG_GET_DELETECOLLECT";
    @BindView(R2.id.recy_list_cj)
    RecyclerView recyListCj;
    @BindView(R2.id.recy_list_collect)
    RecyclerView recyListCollect;

    /**
     * Rows of the collected list: replaced by the first page on refresh and extended by each
     * load-more page.
     */
    List<CollectDateBean> list = new ArrayList<>();

    private MyCollect_VoiceAdapter myCollect_voiceAdapter;

    private MyCreate_VoiceAdapter myCreate_voiceAdapter;

    private String collectionType = "AUDIO_LIST";

    /**
     * Current collection page, counted from 1. It is set to 1 on first load and refresh, raised
     * before each load-more and lowered again when that load fails. A failed request for page 3
     * therefore leaves page at 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.rela_left)
    RelativeLayout relaLeft;
    @BindView(R2.id.tv_redCount)
    TextView tvRedCount;
    @BindView(R2.id.tv_redbd_name)
    TextView tvRedBdName;
    @BindView(R2.id.rela_red)
    RelativeLayout relaRed;
    /**
     * Filled from the TAG_GET_LIST_RED_TOP response; redId stays null until a response with
     * favorites arrives, which keeps the header tap from navigating.
     */
    private RedLikeBean redLikeBean;
    BoDanBean redboDanBean;
    private String redId;
    /**
     * cj_removeid and removePos hold the row whose delete was tapped last. The delete response
     * removes that row, so another delete tapped before the response arrives changes which row goes.
     */
    private int cj_removeid;
    private int removePos;

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_collect_voice;
    }

    @Override
    public void initiatedView() {
        initView();
    }

    @Override
    public void fetchData() {
        //创建的歌单
        page = 1;
        // Both requests go out together, and their response order does not matter because each
        // branch updates only its own list.
        mPresent.queryMyPlayLists(TAG_GET_LIST_RED_TOP);
        mPresent.getCollectList(TAG_GET_LIST_REFRESH,page,pageSize,collectionType);

    }

    private void initView() {




//        初始化  创建的歌单
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyListCj.setLayoutManager(manager);
        myCreate_voiceAdapter = new MyCreate_VoiceAdapter(getContext(), R.layout.common_items_collect_voice);
        recyListCj.setAdapter(myCreate_voiceAdapter);
        // Nested scrolling is off so this list moves with the enclosing scroll container instead
        // of scrolling on its own; the collected list below does the same.
        recyListCj.setNestedScrollingEnabled(false);
        myCreate_voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                /**
                 * 进入歌曲列表
                 */
                 if (viewId == R.id.re_content) {
                     Postcard postcard = ARouter.getInstance().build("/fm/sowingsinglist");
                     // The favorites id must be a numeric string, since it is parsed into the long
                     // playlistId extra; the bean and from=create travel as further extras.
                     String id = myCreate_voiceAdapter.getData().get(position).getFavorites().getId();
                     BoDanBean boDanBean = myCreate_voiceAdapter.getData().get(position).getFavorites();
                     postcard.withLong("playlistId", Long.parseLong(id));
                     postcard.withSerializable("boDanBean", boDanBean);//带个参数过去
                     postcard.withString("from","create").navigation();

                 } else if (viewId == R.id.btnDelete) {

                     //删除创建的歌单
                     // The position is saved so that TAG_REMOVE_CHUANJIAN can remove this row.
                     cj_removeid = position;
                     String id = myCreate_voiceAdapter.getData().get(position).getFavorites().getId();
                     mPresent.removeFavorites(TAG_REMOVE_CHUANJIAN, id);
                }
            }
        });

        // Load-more is switched on and this fragment becomes the listener, so a pull calls
        // onRefresh and reaching the end calls onLoadmore.
        refreshlayout.init();
        //开启加载更多
        refreshlayout.setEnableLoadmore(true);
        //刷新和加载监听
        refreshlayout.setOnRefreshLoadmoreListener(this);



//        收藏的节目格式化数据
        final LinearLayoutManager collectManager = new LinearLayoutManager(getActivity());
        collectManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyListCollect.setLayoutManager(collectManager);
        myCollect_voiceAdapter = new MyCollect_VoiceAdapter(getContext(), R.layout.common_items_collect_voice_cl);
        recyListCollect.setAdapter(myCollect_voiceAdapter);
        recyListCollect.setNestedScrollingEnabled(false);
        myCollect_voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.re_content) {
                    boolean hasObject = myCollect_voiceAdapter.getData().get(position).isHasObject();
                    // Items whose object is gone get a toast instead of navigation; the same flag
                    // makes rela_bg visible in the row.
                    if (!hasObject){
                        ToastUtils.showMessageShort("该内容暂时撤销");
                        return;
                    }
                    // objectId, not the collection id, names the playlist to open, and it must
                    // parse as a long.
                    String objectId = myCollect_voiceAdapter.getData().get(position).getObjectId();
                    ARouter.getInstance().build("/fm/sowingsinglist").withLong("playlistId", Long.parseLong(objectId)).navigation();
                } else if (viewId == R.id.btnDelete) {
                    //删除收藏
                    if (myCollect_voiceAdapter.getData().get(position).getCollection() == null) {
                        return;
                    }
                    // Taps on rows without a collection returned above because there is no id to
                    // delete; here the position is kept because the TAG_GET_DELETECOLLECT branch
                    // removes the row only after the response.
                    removePos = position;
                    String id = myCollect_voiceAdapter.getData().get(position).getCollection().getId();
                    mPresent.removeCollectionById(TAG_GET_DELETECOLLECT, id);
                }
            }
        });
    }



    @Override
    public MyCollectVoicePresent bindPresent() {
        return new MyCollectVoicePresent(this);
    }

    /**
     * Created-playlist rows, replaced as a whole by each TAG_GET_LIST_RED_TOP response.
     */
    List<LikeBean> cjList = new ArrayList<>();
    @Override
    public void onRequestSuccess(String action, Object result) {
        if (action.equals(TAG_GET_LIST_RED_TOP)){
            //创建的歌单

            if (result != null) {

                cjList.clear();
                // result is cast without a type check, so the presenter must deliver a RedLikeBean
                // for this tag.
                redLikeBean = (RedLikeBean) result;

                LikeBean iLike = redLikeBean.getiLike();
                if (iLike!=null){

                    // The header shows the count followed by 首, so a count of 12 reads "12首"; when
                    // iLike or its favorites is null, the earlier header text and redId stay.
                    tvRedCount.setText(iLike.getCount()+"首");
                    if (iLike.getFavorites()!=null){
                        tvRedBdName.setText(iLike.getFavorites().getTitle());
                        redboDanBean = iLike.getFavorites();
                        redId = iLike.getFavorites().getId();
                    }
                }

                cjList = redLikeBean.getPlayListInfos();
                myCreate_voiceAdapter.setNewData(cjList);
                myCreate_voiceAdapter.notifyDataSetChanged();

            }

        }else if (action.equals(TAG_REMOVE_CHUANJIAN)){
            //删除创建的歌单
            if (result != null) {
                // Removes the row saved by the last delete tap, and only when the response carried
                // a result.
                myCreate_voiceAdapter.remove(cj_removeid);
                myCreate_voiceAdapter.notifyDataSetChanged();
            }
        }else if (action.equals(TAG_GET_LIST_REFRESH)){
            // The refresh spinner is stopped before the null check so it ends even when no data
            // came back.
            refreshlayout.finishRefresh();
            //收藏的节目
            if (result != null) {
                list.clear();
                CollectBean collectBean = (CollectBean) result;
                if (collectBean != null) {
                    // The first page replaces the list; load-more pages are appended to it later.
                    list = collectBean.getData();
                    myCollect_voiceAdapter.setNewData(list);

                }

            }
        }else if (action.equals(TAG_GET_LIST_LOADMORE)){
            refreshlayout.finishLoadmore();
            if (result != null) {
                CollectBean collectBean = (CollectBean) result;
                if (collectBean != null) {
                    // Each page is appended and the whole list is bound again. An empty page marks
                    // the end and disables further load-more until onRefresh calls
                    // resetNoMoreData.
                    list.addAll(collectBean.getData());
                    myCollect_voiceAdapter.setNewData(list);
                    if (CollectionsTool.isEmpty(collectBean.getData())){
                        refreshlayout.finishLoadmoreWithNoMoreData();
                        return;
                    }
                }

            }
        }else if (action.equals(TAG_GET_DELETECOLLECT)){
            //删除收藏
            myCollect_voiceAdapter.remove(removePos);
            // Runs after the row at removePos is removed, which happens whatever result holds,
            // unlike the other branches.
            myCollect_voiceAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onRequestFail(String action, String reason) {
        // The refresh indicator is finished whatever the action was; a failed load-more also
        // ends its spinner and steps page back.
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(action)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onRequestStart(String action) {

    }

    @Override
    public void onNetError(String action, String reason) {
        // Network errors get the same handling as onRequestFail: the refresh spinner stops, and a
        // failed load-more steps page back so the same page is requested next time.
        refreshlayout.finishRefresh();
        if (TAG_GET_LIST_LOADMORE.equals(action)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }


    @Override
    public boolean canReceive() {
        // The checks short-circuit left to right, so getActivity() is reached only once mContext
        // is set.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }


    @OnClick(R2.id.rela_red)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rela_red) {

            // redId is set only by a TAG_GET_LIST_RED_TOP response whose iLike has favorites, so
            // before that the header tap does nothing; isred=true is the one extra that differs
            // from a created-row tap.
            if (!TextUtils.isEmpty(redId)){
                Postcard postcard = ARouter.getInstance().build("/fm/sowingsinglist");
                postcard.withLong("playlistId", Long.parseLong(redId));
                postcard.withSerializable("boDanBean", redboDanBean);//带个参数过去
                postcard.withString("from","create").withString("isred","true").navigation();
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page goes up before the request; onRequestFail and onNetError step it back if this load
        // fails.
        page++;
        mPresent.getCollectList(TAG_GET_LIST_LOADMORE,page,pageSize,collectionType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the no-more-data state left by an empty load-more page, then reloads both lists
        // from page 1 as fetchData does.
        refreshlayout.resetNoMoreData();
        page = 1;
        mPresent.queryMyPlayLists(TAG_GET_LIST_RED_TOP);
        mPresent.getCollectList(TAG_GET_LIST_REFRESH,page,pageSize,collectionType);
    }
}
