/*
 * Shows the lessons of one course series as a grouped list, with a horizontal strip of range tabs
 * above it. The tabs are built from the episode count: tab 0 loads the whole list in pages through
 * queryCurriculumSystemMainList with load-more on, and every other tab loads one fixed range
 * through queryLessonFromTo with load-more off. The presenter reports back through
 * onRequestSuccess, onRequestFail and onNetError, and the tag string picks the branch. pos, page,
 * order and data are shared by tab clicks, refresh, load-more, setOrder and the two click
 * handlers. Tapping an article opens a detail screen with the flattened list; tapping audio builds
 * a playlist in CurriculumSystemPlayManager and opens the player route.
 */
package com.ft.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.api.CommonRequestUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.activity.CurriculumSystemDetailActivity;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.adapter.Course_FenLeiAdapter;
import com.ft.course.adapter.CurriculumSystemMainAdapter;
import com.ft.course.bean.CourseFenLeiBean;
import com.ft.course.presenter.CourseSystemFragment_CoursePresenter;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseSLFragment<CourseSystemFragment_CoursePresenter> implements OnRefreshLoadmoreListener {
    /**
     * The three tags tell the callbacks which request answered: a first page, a further page, or a
     * range.
     */
    private static final String TAG_GET_CURRICULUM_BY_CODE = "TAG_GET_CURRICULUM_BY_CODE";
    private static final String TAG_GET_CURRICULUM_BY_CODE_MORE = "TAG_GET_CURRICULUM_BY_CODE_MORE";
    private static final String TAG_GET_CURRICULUM_FORMTO = "TAG_GET_CURRICULUM_FORMTO";
    @BindView(R.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    Unbinder unbinder;
    /**
     * One-based page for the paged query; onLoadmore raises it before asking, and the fail and
     * net-error callbacks lower it again.
     */
    private int page;
    private int pageSize;
    private int seriesId;
    /**
     * Total episode count from the arguments; only used to work out how many range tabs to build.
     */
    private int episodeNum;
    private String imgPath;
    private String order;
    /**
     * The list currently shown, replaced on a first page or a range and extended in place on
     * load-more.
     */
    private List<CurriculumSystemMainBean.CurriculumBean> data = new ArrayList<>();
    private List<CurriculumSystemMainBean.CurriculumBean> houdata = new ArrayList<>();
    CurriculumSystemMainAdapter adapter;
    private int totalRows;
    private OnChangeCountLeftListener onChangeCountLeftListener;
    private String curriculumTeacherName;
    private int fenSize;
    private List<CourseFenLeiBean> fenList = new ArrayList<>();
    private Course_FenLeiAdapter course_fenLeiAdapter;
    private String curriculumName;
    /**
     * Index of the selected range tab, where 0 means the paged full list.
     */
    int pos = 0;
    /**
     * These defaults hold until onCreateView; order is then overwritten from the arguments.
     */
    public CourseListFragment() {
        page = 1;
        pageSize = 20;
        order = "asc";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_systemmain_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must hold these keys: seriesId and episodeNum are parsed with
        // Integer.parseInt, which throws NumberFormatException on a null or non-numeric string.
        order = getArguments().getString("order");
        seriesId = Integer.parseInt(getArguments().getString("seriesId"));
        imgPath = getArguments().getString("imgPath");
        curriculumTeacherName = getArguments().getString("teacherName");
        episodeNum = Integer.parseInt(getArguments().getString("episodeNum"));
        // initView creates both adapters and the refresh layout setup that the response handlers
        // use, so it comes before the first request in initData.
        initView(view);
        initData();
        return view;
    }

    /**
     * Reloads the selected tab with a new sort order and clears any no-more-data state first. For
     * a range tab it reads the bounds from the tab adapter at pos, so that tab's data must already
     * be there.
     */
    public void setOrder(String order) {
        if (refreshlayout != null) {
            refreshlayout.resetNoMoreData();
        }
        this.order = order;
        if(pos==0){
            page = 1;
            mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE, page, pageSize, seriesId, order, 1);
            if (refreshlayout != null) {
                refreshlayout.setEnableLoadmore(true);
            }
        }else{
            int formNum = course_fenLeiAdapter.getData().get(pos).getFormNum();
            int toNum = course_fenLeiAdapter.getData().get(pos).getToNum();
            mPresent.queryLessonFromTo(TAG_GET_CURRICULUM_FORMTO,formNum,toNum,seriesId,order,1);
            if (refreshlayout != null) {
                refreshlayout.setEnableLoadmore(false);
            }
        }

    }
    private void initData() {
        mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE, page, pageSize, seriesId, order, 1);

    }

    private void initView(View view) {
        // Vertical lesson list; its items are the groups in data, each with its own nas entries.
        adapter = new CurriculumSystemMainAdapter(getContext(), R.layout.course_item_curriculumsystem_main);
        adapter.setImgThumb(imgPath);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(mLayoutManager1);
        recyList.setAdapter(adapter);

        // Horizontal strip of range tabs filled from fenList.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleFenlei.setLayoutManager(mLayoutManager);
        course_fenLeiAdapter = new Course_FenLeiAdapter(mContext, R.layout.course_item_bao_fenlei);
        recycleFenlei.setAdapter(course_fenLeiAdapter);

        course_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is kept so refresh, setOrder and the detail intent all act on the same
                // tab.
                pos = position;
                if(position==0){
                    page = 1;
                    refreshlayout.resetNoMoreData();
                    mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE, page, pageSize, seriesId, order, 1);
                    refreshlayout.setEnableLoadmore(true);
                }else{
                    // With pageSize 20, tab 2 holds formNum 21 and toNum 40, so that range is
                    // asked for as one request without paging.
                    int formNum = course_fenLeiAdapter.getData().get(position).getFormNum();
                    int toNum = course_fenLeiAdapter.getData().get(position).getToNum();
                    mPresent.queryLessonFromTo(TAG_GET_CURRICULUM_FORMTO,formNum,toNum,seriesId,order,1);
                    refreshlayout.setEnableLoadmore(false);
                }
                // The tab adapter is told the selection and redrawn so the chosen tab shows as
                // selected.
                course_fenLeiAdapter.setPos(position);
                course_fenLeiAdapter.notifyDataSetChanged();
            }
        });

        refreshlayout.init();
        // Load-more starts on because the first screen is tab 0, the paged list.
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

        adapter.setOnOneClickListener(new CurriculumSystemMainAdapter.OnOneClickListener() {
            @Override
            public void onOneClick(int position, int itemPosition, String content) {
                //点击进入阅读界面，另一个界面
                List<CurriculumSystemMainBean.CurriculumBean> data1 = adapter.getData();
                // All groups' nas lists are flattened into one list, and itemPosition, given as an
                // index inside group position, is shifted by the sizes of the groups before it.
                // Example: groups of 3 and 4 items, tap group 1 item 2, so itemPosition becomes 2
                // + 3 = 5, the same item in the flat list.
                List<CurriculumSystemMainBean.CurriculumAttachmentBean> data = new ArrayList<>();
                for (int i = 0; i < data1.size(); i++) {
                    if (i < position) {
                        itemPosition+=data1.get(i).nas.size();
                    }
                        data.addAll(data1.get(i).nas);
                }
                //点击阅读添加阅读数
                CommonRequestUtil.addReadCount(data.get(itemPosition).news.id, data.get(itemPosition).news.newsType + "");

                // The detail screen gets the flat list, the flat index as a string, and the paging
                // values. enableLoad is put only for tab 0, because a range tab has no further
                // pages.
                Intent intent = new Intent(getContext(), CurriculumSystemDetailActivity.class);
                intent.putExtra("curpostion", itemPosition + "");
                intent.putExtra("list", (Serializable) data);
                intent.putExtra("order", order);
                intent.putExtra("page", page + "");
                intent.putExtra("seriesId", seriesId + "");
                intent.putExtra("imgPath", imgPath);
                if(pos==0){
                    intent.putExtra("enableLoad",true);
                }
                startActivity(intent);

            }

            @Override
            public void onOneMusicClick(int itemPosition, int posItemPosition, CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean attachBean) {
                beginPlay(attachBean, posItemPosition, itemPosition);
            }
        });

    }

    /**
     * Builds the audio playlist from the whole adapter list. For each article it takes the first
     * attachment of sub type 302 and stops there, so an article adds at most one entry. The tapped
     * entry's index is childPosition plus one for every audio entry in groups before
     * groupPosition. Example: group 0 has three articles with audio, and a tap on group 1 child 1
     * gives index 1 + 3 = 4. If the list is empty, nothing is set and the player is not opened.
     */
    private void beginPlay(CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean data, int childPosition, int groupPosition) {
        SharedPreferenceUtil.getString("HOST_RES");
        List<MusicEntry> mLList = new ArrayList<>();
        List<CurriculumSystemMainBean.CurriculumBean> dData = adapter.getData();
        if (!CollectionsTool.isEmpty(dData)) {
            int wholeSize = 0;
            int mChildPosition = childPosition;
            for (int i = 0; i < dData.size(); i++) {
                List<CurriculumSystemMainBean.CurriculumAttachmentBean> mNas = dData.get(i).nas;
                if (!CollectionsTool.isEmpty(mNas)) {
                    // wholeSize counts every article, including those without audio, so it can be
                    // larger than the playlist.
                    wholeSize = wholeSize + mNas.size();
                    for (int j = 0; j < mNas.size(); j++) {
                        String newsTitle = mNas.get(j).news.newsTitle;
                        String newsSubId = mNas.get(j).news.id;
                        List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = mNas.get(j).attachList;
                        if (!CollectionsTool.isEmpty(attachList)) {
                            for (int k = 0; k < attachList.size(); k++) {
                                CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean attachBean = attachList.get(k);
                                // 302: audio attachment
                                if (attachBean.attachSubType == 302) {
                                    if (i < groupPosition) {
                                        mChildPosition += 1;
                                    }
                                    MusicEntry musicEntry = new MusicEntry();
                                    musicEntry.setName(newsTitle);
                                    musicEntry.setUrl(attachBean.oriFilePath);
                                    musicEntry.setLength(attachBean.playTime);
                                    musicEntry.setId(attachBean.id);
                                    musicEntry.setBgImgpath(imgPath);
                                    musicEntry.setLength(attachBean.playTime);
                                    musicEntry.setCourseId(newsSubId);
                                    musicEntry.setSeriesId(seriesId + "");
                                    musicEntry.setCourseNewsTitle(newsTitle);
                                    mLList.add(musicEntry);
                                    Logger.e("课程音频附件"+musicEntry.toString());
                                    break;
                                }
                            }
                        }

                    }
                }
            }

            // The playlist, its size, cover image, start index and series id are all set on the
            // shared play manager before the player route is opened.
            CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemList(mLList);
            CurriculumSystemPlayManager.getInstance().setWholeSize(wholeSize);
            CurriculumSystemPlayManager.getInstance().setImgTumb(imgPath);
            Logger.e("点击得第"+mChildPosition+"个");
            CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(mChildPosition);
            CurriculumSystemPlayManager.getInstance().setSubjectId(seriesId+"");

            //设置当前正在播放的
            if(Mp3PlayerManager.getInstance().getCurrentPlayingId() == data.id && Mp3PlayerManager.getInstance().getMp3VideoType() == Mp3VideoType.COURSEDETAIL){
                // The same attachment is already the current course-detail audio, so the play type
                // is left as it is rather than switched.
                Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
            }else{
                Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
            }

            // The tapped attachment becomes the current id and type, so the next tap on it takes
            // the branch above.
            Mp3PlayerManager.getInstance().setCurrentPlayingId(data.id);
            Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSEDETAIL);
            ARouter.getInstance().build("/fm/fmplayer").navigation();
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_CURRICULUM_BY_CODE:
                // The spinner is stopped before the null check so a null result still ends the
                // refresh.
                refreshlayout.finishRefresh();
                if (data == null) return;
                CurriculumSystemMainBean dData = (CurriculumSystemMainBean) data;
                if (!CollectionsTool.isEmpty(dData.data)) {
                    totalRows = dData.totalRows;

                    // The tab count is the episode count divided by pageSize, rounded up. Example:
                    // 45 episodes at 20 gives 2 rest 5, so 3 tabs: 1-20, 21-40 and 41-60, and the
                    // last upper bound passes the episode count.
                    fenSize = episodeNum / pageSize;
                    if (episodeNum % pageSize != 0) {
                        fenSize = fenSize+1;
                    }
                    fenList.clear();
                    for (int i=0;i<fenSize;i++){
                        CourseFenLeiBean fenLeiBean = new CourseFenLeiBean();
                        fenLeiBean.setFormNum(pageSize*i+1);
                        fenLeiBean.setToNum(pageSize*(i+1));
                        fenLeiBean.setContent((pageSize*i+1)+"-"+pageSize*(i+1)+"段");
                        fenList.add(fenLeiBean);
                    }

                    // The "全部" tab goes in at index 0, so range tab i in the loop becomes list
                    // index i + 1. With zero episodes there are no range tabs and the strip is not
                    // updated.
                    if (fenList.size() != 0) {
                        CourseFenLeiBean fenLeiBean = new CourseFenLeiBean();
                        fenLeiBean.setContent("全部");
                        fenLeiBean.setFormNum(1);
                        fenLeiBean.setToNum(pageSize);
                        fenList.add(0, fenLeiBean);
                        course_fenLeiAdapter.setNewData(fenList);
                    }
                    // The listener gets the server's totalRows on every first-page load, not the
                    // episode count.
                    if (onChangeCountLeftListener != null) {
                        onChangeCountLeftListener.onChangeCount(totalRows);
                    }

                    Logger.e("bean.data==" + dData.data.size());
                    this.data = dData.data;
                    adapter.setNewData(this.data);
                    adapter.notifyDataSetChanged();
                    // The scroll to the top is posted so it runs after the list has laid out the
                    // new data.
                    recyList.post(new Runnable() {
                        @Override
                        public void run() {
                            recyList.scrollToPosition(0);
                        }
                    });
                }
                break;
            case TAG_GET_CURRICULUM_BY_CODE_MORE:
                // A further page is merged, not just appended. If its first group has the same
                // column id as the last shown group, its nas go into that group and it is dropped
                // before the rest are added. This keeps one group from being split across a page
                // boundary. An empty page marks the end of the data.
                refreshlayout.finishLoadmore();
                if (data == null) return;
                houdata = ((CurriculumSystemMainBean) data).data;
                if (!CollectionsTool.isEmpty(houdata)) {
                    if ((this.data.get(this.data.size() - 1).column.id + "").equals(houdata.get(0).column.id + "")) {
                        this.data.get(this.data.size() - 1).nas.addAll(houdata.get(0).nas);
                        houdata.remove(0);
                        this.data.addAll(houdata);
                    } else {
                        this.data.addAll(houdata);
                    }
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                adapter.setNewData(this.data);
                break;
            // A range reply is a plain list of groups, unlike the wrapped paged reply, and
            // replaces the shown data in full.
            case TAG_GET_CURRICULUM_FORMTO://区间请求
                refreshlayout.finishRefresh();
                if (data == null) return;
                this.data = (List<CurriculumSystemMainBean.CurriculumBean>) data;
                adapter.setNewData(this.data);
                adapter.notifyDataSetChanged();
                recyList.post(new Runnable() {
                    @Override
                    public void run() {
                        recyList.scrollToPosition(0);
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, String errorMessage) {
        // Every failure stops the refresh spinner. For a load-more failure page is also lowered,
        // so the next load-more asks for the same page again.
        refreshlayout.finishRefresh();
        if (TAG_GET_CURRICULUM_BY_CODE_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onNetError(String tag, String errorMessage) {
        refreshlayout.finishRefresh();
        // Network errors are handled the same way as request failures.
        if (TAG_GET_CURRICULUM_BY_CODE_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public boolean canReceive() {
        // The presenter's callbacks are wanted only while the fragment is attached and its
        // activity is not finishing.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public CourseSystemFragment_CoursePresenter bindPresent() {
        // The presenter gets this fragment as the target of its request callbacks.
        return new CourseSystemFragment_CoursePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View fields are cleared after the parent's own teardown; they are null until
        // onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Only tab 0 leaves load-more on, so this always continues the paged list.
        page++;
        mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE_MORE, page, pageSize, seriesId, order, 1);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same branching as a tab click or setOrder, for the tab stored in pos. The host activity
        // is also told to show(), but only when it is CurriculumSystemMain_NewActivity.
        if(pos==0){
            page = 1;
            refreshlayout.resetNoMoreData();
            mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE, page, pageSize, seriesId, order, 1);
            refreshLayout.setEnableLoadmore(true);
        }else{
            int formNum = course_fenLeiAdapter.getData().get(pos).getFormNum();
            int toNum = course_fenLeiAdapter.getData().get(pos).getToNum();
            mPresent.queryLessonFromTo(TAG_GET_CURRICULUM_FORMTO,formNum,toNum,seriesId,order,1);
            refreshLayout.setEnableLoadmore(false);
        }
        if(mContext instanceof CurriculumSystemMain_NewActivity){
            ((CurriculumSystemMain_NewActivity)mContext).show();
        }
    }

    /**
     * Only one listener is kept; a new call replaces the old one, and null turns the callbacks
     * off.
     */
    public void setOnChangeCountLeftListener(OnChangeCountLeftListener onChangeCountLeftListener) {
        this.onChangeCountLeftListener = onChangeCountLeftListener;
    }

    public interface OnChangeCountLeftListener {
        void onChangeCount(int count);
    }
}
