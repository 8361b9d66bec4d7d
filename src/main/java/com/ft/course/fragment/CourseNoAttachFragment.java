/*
 * Shows a series' lessons grouped by column in a vertical list, with attachments hidden on each
 * row, under a horizontal row of tabs that split the episodes into ranges of 20. onCreateView
 * reads the series id, sort order, thumbnail, teacher name and episode count from the arguments.
 * The first full-list response from the presenter builds the tabs and fills the list. Tab clicks
 * and refreshes then query either the whole list or one episode range, and every response comes
 * back through onRequestSuccess, keyed by request tag. Tapping a lesson opens the detail screen at
 * its index in a flattened list, and tapping its audio publishes a playlist to the shared play
 * manager and opens the player; the tab index pos is read by both paths.
 */
package com.ft.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * 关联的附件屏蔽，此处为系课课程列表
 */
public class CourseNoAttachFragment extends BaseSLFragment<CourseSystemFragment_CoursePresenter> implements OnRefreshLoadmoreListener {
    @BindView(R.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are null after that.
     */
    Unbinder unbinder;
    /**
     * Request tags; onRequestSuccess switches on these to decide how a response is applied.
     */
    private static final String TAG_GET_CURRICULUM_BY_CODE = "TAG_GET_CURRICULUM_BY_CODE";
    private static final String TAG_GET_CURRICULUM_BY_CODE_MORE = "TAG_GET_CURRICULUM_BY_CODE_MORE";
    private static final String TAG_GET_CURRICULUM_FORMTO = "TAG_GET_CURRICULUM_FORMTO";
    private int seriesId;
    private String imgPath;
    CurriculumSystemMainAdapter adapter;
    /**
     * Groups currently shown in recyList; replaced by full or range responses and extended in
     * place by the paging merge.
     */
    private List<CurriculumSystemMainBean.CurriculumBean> data = new ArrayList<>();
    /**
     * Holds the last page received under the paging tag before it is merged into data.
     */
    private List<CurriculumSystemMainBean.CurriculumBean> houdata = new ArrayList<>();
    /**
     * Sort direction passed to every query and to the detail screen; the default is overwritten
     * from the arguments.
     */
    private String order = "asc";
    /**
     * Number of groups in the last non-empty full-list response, reported to the count listener.
     */
    private int totalRows;
    private int fenSize;
    /**
     * Total episode count from the arguments; decides how many 20-episode tabs are built.
     */
    private int episodeNum;
    /**
     * Tab models: index 0 is the 全部 entry, and index i of 1 or more covers episodes 20*(i-1)+1 to
     * 20*i.
     */
    private List<CourseFenLeiBean> fenList = new ArrayList<>();
    private Course_FenLeiAdapter course_fenLeiAdapter;
    private String curriculumName;
    private String curriculumTeacherName;
    private OnChangeCountLeftListener onChangeCountLeftListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_systemmain_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must be non-null, and seriesId and episodeNum must be numeric strings, or
        // Integer.parseInt throws.
        order = getArguments().getString("order");
        seriesId = Integer.parseInt(getArguments().getString("seriesId"));
        imgPath = getArguments().getString("imgPath");
        curriculumTeacherName = getArguments().getString("teacherName");
        episodeNum = Integer.parseInt(getArguments().getString("episodeNum"));
        // Views are bound before initView uses them, and the adapters exist before initData sends
        // the first request whose answer fills them.
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        // Uses the full-list tag, so the response builds the tabs as well as the list.
        mPresent.queryCurriculumSystemMainListNoAttach(TAG_GET_CURRICULUM_BY_CODE, seriesId, order, 1);
    }

    private void initView(View view) {
        adapter = new CurriculumSystemMainAdapter(getContext(), R.layout.course_item_curriculumsystem_main);
        adapter.setImgThumb(imgPath);
        adapter.setHideAttach(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(manager);
        recyList.setAdapter(adapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleFenlei.setLayoutManager(manager1);
        course_fenLeiAdapter = new Course_FenLeiAdapter(mContext, R.layout.course_item_bao_fenlei);
        recycleFenlei.setAdapter(course_fenLeiAdapter);

        course_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Remembers the tab so onRefresh and lesson clicks know whether the full list or a
                // range is shown.
                pos = i;
                // Tab 0 reloads the whole list with load-more on; any other tab queries its
                // episode range with load-more off, e.g. tab 2 asks for 21 to 40.
                if (i == 0) {
                    mPresent.queryCurriculumSystemMainListNoAttach(TAG_GET_CURRICULUM_BY_CODE, seriesId, order, 1);
                    refreshlayout.setEnableLoadmore(true);
                } else {
                    int begin = course_fenLeiAdapter.getData().get(i).getFormNum();
                    int end = course_fenLeiAdapter.getData().get(i).getToNum();
                    mPresent.queryLessonFromTo(TAG_GET_CURRICULUM_FORMTO, begin, end, seriesId, order, 1);
                    refreshlayout.setEnableLoadmore(false);
                }
                // Tells the tab adapter which tab is selected, then redraws all tabs.
                course_fenLeiAdapter.setPos(i);
                course_fenLeiAdapter.notifyDataSetChanged();
            }
        });


        refreshlayout.init();
        // Both pull gestures start disabled; load-more is turned on only by choosing tab 0 or
        // refreshing while it is selected.
        refreshlayout.setEnableLoadmore(false);
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setOnRefreshLoadmoreListener(this);

        adapter.setOnOneClickListener(new CurriculumSystemMainAdapter.OnOneClickListener() {
            @Override
            public void onOneClick(int groupPosition, int itemPosition, String title) {
                // Converts the group-relative itemPosition to an index in the flattened list by
                // adding the lesson counts of every earlier group: with groups of 3 and 4 lessons,
                // group 1 item 2 becomes 3 + 2 = 5.
                List<CurriculumSystemMainBean.CurriculumBean> curriculumBeans = adapter.getData();
                List<CurriculumSystemMainBean.CurriculumAttachmentBean> all = new ArrayList<>();
                for (int i = 0; i < curriculumBeans.size(); i++) {
                    if (i < groupPosition) {
                        itemPosition += curriculumBeans.get(i).nas.size();
                    }
                    all.addAll(curriculumBeans.get(i).nas);
                }
                // Counts a read for the tapped lesson before its detail screen opens.
                CommonRequestUtil.addReadCount(all.get(itemPosition).news.id, all.get(itemPosition).news.newsType + "");
                Intent intent = new Intent(getContext(), CurriculumSystemDetailActivity.class);
                intent.putExtra("curpostion", itemPosition + "");
                intent.putExtra("list", (Serializable) all);
                intent.putExtra("order", order);
                intent.putExtra("page", "1");
                intent.putExtra("seriesId", seriesId + "");
                intent.putExtra("imgPath", imgPath);
                // enableLoad is sent only while the 全部 tab is selected; with a range tab the extra
                // is absent.
                if (pos == 0) {
                    intent.putExtra("enableLoad", true);
                }
                startActivity(intent);
            }

            @Override
            public void onOneMusicClick(int groupPosition, int itemPosition, CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean attachBean) {
                beginPlay(attachBean, itemPosition, groupPosition);
            }
        });
    }

    /**
     * 点击进入播放界面
     */
    private void beginPlay(CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean attachBean, int possition, int pos) {
        SharedPreferenceUtil.getString("HOST_RES");
        // Builds one playlist entry per lesson that has an attachment of subtype 302, using the
        // first such attachment, in group and lesson order.
        List<MusicEntry> CurriculumList = new ArrayList<>();
        // Counts every lesson in all groups, with or without audio, and is handed to the play
        // manager as the whole size.
        int wholesize = 0;
        List<CurriculumSystemMainBean.CurriculumBean> data = adapter.getData();
        // With no groups loaded the method does nothing: no playlist is set and the player is not
        // opened.
        if (!CollectionsTool.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                List<CurriculumSystemMainBean.CurriculumAttachmentBean> subData = data.get(i).nas;
                if (!CollectionsTool.isEmpty(subData)) {
                    wholesize += subData.size();

                    for (int p = 0; p < subData.size(); p++) {
                        String newsTitle = subData.get(p).news.newsTitle;
                        String courseId = subData.get(p).news.id;
                        List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = subData.get(p).attachList;
                        if (!CollectionsTool.isEmpty(attachList)) {
                            for (int o = 0; o < attachList.size(); o++) {
                                CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean bean = attachList.get(o);
                                // 只取每节课的第一个音频附件
                                if (bean.attachSubType == 302) {
                                    // Here pos is the tapped group, not the tab field; each audio
                                    // entry from an earlier group shifts the index, so with 3
                                    // audio lessons in group 0, group 1 item 1 becomes playlist
                                    // index 4.
                                    if (i < pos) {
                                        possition++;
                                    }
                                    MusicEntry entry = new MusicEntry();
                                    entry.setName(newsTitle);
                                    entry.setUrl(bean.oriFilePath);
                                    entry.setLength(bean.playTime);
                                    entry.setId(bean.id);
                                    entry.setBgImgpath(imgPath);
                                    entry.setLength(bean.playTime);
                                    entry.setCourseId(courseId);
                                    entry.setSeriesId(seriesId + "");
                                    entry.setCourseNewsTitle(newsTitle);
                                    CurriculumList.add(entry);
                                    Logger.e("课程音频附件" + entry.toString());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Publishes the playlist, lesson total, thumbnail and start index to the shared play
            // manager before the player screen opens.
            CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemList(CurriculumList);
            CurriculumSystemPlayManager.getInstance().setWholeSize(wholesize);
            CurriculumSystemPlayManager.getInstance().setImgTumb(imgPath);
            Logger.e("点击得第" + possition + "个");
            CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(possition);
            //在播放工具类中记录下系课的id
            CurriculumSystemPlayManager.getInstance().setSubjectId(seriesId + "");
            // The play type is kept only when the same attachment is already current under
            // COURSEDETAIL; in every other case the player is told to switch.
            if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == (attachBean.id) && Mp3PlayerManager.getInstance().getMp3VideoType() == Mp3VideoType.COURSEDETAIL) {
                Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
            } else {
                Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
            }
            Mp3PlayerManager.getInstance().setCurrentPlayingId(attachBean.id);
            Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSEDETAIL);
            // Opens the player through its router path after all the shared state above is set.
            ARouter.getInstance().build("/fm/fmplayer").navigation();
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Lets the host learn how many groups the last full-list load returned; set through
     * setOnChangeCountLeftListener.
     */
    public interface OnChangeCountLeftListener {
        void onChangeCount(int count);
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // Each branch stops its spinner before the null check, so a null result still ends the
        // refresh or load-more animation.
        switch (tag) {
            case TAG_GET_CURRICULUM_FORMTO:
                refreshlayout.finishRefresh();
                if (result == null) return;
                data = (List<CurriculumSystemMainBean.CurriculumBean>) result;
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
                // Scrolling is posted to the view's queue so it runs after the current update and
                // leaves the list at its first group.
                recyList.post(new Runnable() {
                    @Override
                    public void run() {
                        recyList.scrollToPosition(0);
                    }
                });
                break;
            case TAG_GET_CURRICULUM_BY_CODE:
                refreshlayout.finishRefresh();
                if (result == null) return;
                List<CurriculumSystemMainBean.CurriculumBean> date = (List<CurriculumSystemMainBean.CurriculumBean>) result;
                // An empty list leaves the tabs and the shown list as they were.
                if (CollectionsTool.isEmpty(date)) {
                    return;
                }
                totalRows = date.size();
                // Ceiling of episodeNum / 20: 45 episodes gives 2, plus 1 for the remainder 5, so
                // 3 range tabs 1-20, 21-40 and 41-60.
                fenSize = episodeNum / 20;
                if (episodeNum % 20 != 0) {
                    fenSize++;
                }
                // Cleared first so repeated full-list loads do not stack tabs.
                fenList.clear();
                for (int i = 0; i < fenSize; i++) {
                    CourseFenLeiBean courseFenLeiBean = new CourseFenLeiBean();
                    // 每段20集：第i段为 20*i+1 到 20*(i+1)
                    courseFenLeiBean.setFormNum(20 * i + 1);
                    courseFenLeiBean.setToNum(20 * (i + 1));
                    courseFenLeiBean.setContent(20 * i + 1 + "-" + 20 * (i + 1) + "段");
                    fenList.add(courseFenLeiBean);
                }
                // The 全部 tab is inserted first only when range tabs exist; with episodeNum 0 no
                // tabs are set and the tab row keeps its old data.
                if (fenList.size() != 0) {
                    CourseFenLeiBean courseFenLeiBean = new CourseFenLeiBean();
                    courseFenLeiBean.setContent("全部");
                    courseFenLeiBean.setFormNum(1);
                    courseFenLeiBean.setToNum(20);
                    fenList.add(0, courseFenLeiBean);
                    course_fenLeiAdapter.setNewData(fenList);
                }
                if (onChangeCountLeftListener != null)
                    onChangeCountLeftListener.onChangeCount(totalRows);
                data = date;
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
                recyList.post(new Runnable() {
                    @Override
                    public void run() {
                        recyList.scrollToPosition(0);
                    }
                });
                break;

            case TAG_GET_CURRICULUM_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                if (result == null) return;
                // Example: if the last shown group and the first new group both have column id 7,
                // they become one group holding both lesson lists, and the remaining new groups
                // follow; ids are compared as strings.
                houdata = (List<CurriculumSystemMainBean.CurriculumBean>) result;
                if (CollectionsTool.isEmpty(houdata)) {
                    // An empty page marks the end of paging.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    // 新一页的第一组与已有最后一组同属一栏时合并
                    if (("" + data.get(data.size() - 1).column.id).equals("" + houdata.get(0).column.id)) {
                        data.get(data.size() - 1).nas.addAll(houdata.get(0).nas);
                        houdata.remove(0);
                        data.addAll(houdata);
                    } else {
                        data.addAll(houdata);
                    }
                }
                adapter.setNewData(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        // Failures only stop the refresh spinner; the shown list and tabs keep their previous
        // contents.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String tag, String msg) {
        refreshlayout.finishRefresh();
    }

    @Override
    public boolean canReceive() {
        // True only while a context is set, the host activity is not finishing and the fragment is
        // attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public CourseSystemFragment_CoursePresenter bindPresent() {
        // Creates the presenter bound to this fragment.
        return new CourseSystemFragment_CoursePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The list request sends no paging keys and its answer is the whole list, so there is no
        // further page to append.
        refreshLayout.finishLoadmoreWithNoMoreData();
    }
    /**
     * Selected tab index, 0 for 全部; starts at 0, so a new fragment treats the list as the full
     * list.
     */
    int pos = 0;
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Repeats the request for the selected tab, as a tab click does, and enables load-more
        // only for the full list.
        if (pos == 0) {
            mPresent.queryCurriculumSystemMainListNoAttach(TAG_GET_CURRICULUM_BY_CODE, seriesId, order, 1);
            refreshLayout.setEnableLoadmore(true);
        } else {
            int begin = course_fenLeiAdapter.getData().get(pos).getFormNum();
            int end =course_fenLeiAdapter.getData().get(pos).getToNum();
            mPresent.queryLessonFromTo(TAG_GET_CURRICULUM_FORMTO, begin, end, seriesId, order, 1);
            refreshLayout.setEnableLoadmore(false);
        }
        // Calls show() on the host only when it is a CurriculumSystemMain_NewActivity.
        if (mContext instanceof CurriculumSystemMain_NewActivity) {
            ((CurriculumSystemMain_NewActivity) mContext).show();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops count
     * updates.
     */
    public void setOnChangeCountLeftListener(OnChangeCountLeftListener onChangeCountLeftListener) {
        this.onChangeCountLeftListener = onChangeCountLeftListener;
    }
}
