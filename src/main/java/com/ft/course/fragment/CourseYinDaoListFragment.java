/*
 * Shows one series' lessons as a vertical list of chapters, with a horizontal strip of range tabs
 * above it; pages are loaded through the presenter and come back to onRequestSuccess keyed by
 * request tag. Tab 0, "全部", pages through the whole series with load-more, while each later tab
 * fetches one fixed lesson range with load-more off; setOrder and onRefresh reload whichever tab
 * pos selects. Tapping a lesson opens the slide viewer through ARouter, or builds a playlist in
 * beginPlay and opens the player. Failure handlers undo the page increment made by onLoadmore.
 */
package com.ft.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseActivity;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.adapter.Course_FenLeiAdapter;
import com.ft.course.adapter.CurriculumSystemMainYinDaoAdapter;
import com.ft.course.bean.CourseFenLeiBean;
import com.ft.course.presenter.CourseSystemFragment_YinDaoPresenter;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统课 =预习  二级页面
 */
public class CourseYinDaoListFragment extends BaseSLFragment<CourseSystemFragment_YinDaoPresenter> implements OnRefreshLoadmoreListener {
    /**
     * Request tags sort the responses: this one carries a fresh first page, which also rebuilds
     * the range tabs.
     */
    private static final String TAG_GET_CURRICULUM_BY_CODE = "TAG_GET_CURRICULUM_BY_CODE";
    /**
     * Carries a later page from onLoadmore, which is merged into data.
     */
    private static final String TAG_GET_CURRICULUM_BY_CODE_MORE = "TAG_GET_CURRICULUM_BY_CODE_MORE";
    /**
     * Carries one fixed range for a tab other than 0; its result is a plain chapter list, not the
     * paged bean.
     */
    private static final String TAG_GET_CURRICULUM_FORMTO = "TAG_GET_CURRICULUM_FORMTO";
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are usable only
     * between the two.
     */
    Unbinder unbinder;
    @BindView(R.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    CurriculumSystemMainYinDaoAdapter adapter;
    /**
     * Chapters now shown: first-page and range results replace it, and later pages are appended or
     * merged into its last chapter.
     */
    private List<CurriculumSystemMainBean.CurriculumBean> data = new ArrayList<>();
    /**
     * Holds the most recent load-more page while it is merged.
     */
    private List<CurriculumSystemMainBean.CurriculumBean> houdata = new ArrayList<>();
    private Course_FenLeiAdapter course_fenLeiAdapter;
    private int seriesId;//课程id
    /**
     * Comes from the arguments and alone decides how many range tabs exist.
     */
    private int guideEpisodeNum;//课程总节数
    private String imgPath;//图片地址
    private String curriculumName;//专辑名称
    private String curriculumTeacherName;//专辑老师名称
    /**
     * Total reported by a first page and passed on to onChangeCountRightListener.
     */
    private int totalRows;//详情课程总节数
    private OnChangeCountRightListener onChangeCountRightListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_systemmain_yindao, container, false);
        unbinder = ButterKnife.bind(this, view);
        // All five argument keys are read; seriesId and guideEpisodeNum must parse as integers or
        // parseInt throws, and the order argument replaces the "asc" default before initData uses
        // it.
        order = getArguments().getString("order");
        seriesId = Integer.parseInt(getArguments().getString("seriesId"));
        imgPath = getArguments().getString("imgPath");
        curriculumTeacherName = getArguments().getString("teacherName");
        guideEpisodeNum = Integer.parseInt(getArguments().getString("guideEpisodeNum"));
        // Views and adapters must exist before initData, since responses write into them.
        initView(view);
        initData();
        return view;

    }

    @Override
    public CourseSystemFragment_YinDaoPresenter bindPresent() {
        return new CourseSystemFragment_YinDaoPresenter(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Paging state: page starts at 1 and is the last page asked for, and pageSize 20 is also the
     * width of each range tab.
     */
    private int page = 1;
    private int pageSize = 20;
    private String order = "asc";
    /**
     * Selected tab; 0 is "全部", and any other value indexes the same entry in fenList.
     */
    private int pos;
    private List<CourseFenLeiBean> fenList = new ArrayList<>();
    private int fenSize;

    /**
     * Callable only after onCreateView, since it uses refreshlayout and the tab adapter; it
     * reloads the selected tab in the new order, starting from page 1 on tab 0.
     */
    public void setOrder(String order) {
        refreshlayout.resetNoMoreData();
        this.order = order;
        if (pos == 0) {
            page = 1;
            mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE, page, pageSize, seriesId, order, 2);
            refreshlayout.setEnableLoadmore(true);
        } else {
            // Tab entries hold an inclusive range; for tab 2 with pageSize 20 this asks for
            // lessons 21 to 40.
            int formto = this.course_fenLeiAdapter.getData().get(pos).getFormNum();
            int endform = this.course_fenLeiAdapter.getData().get(pos).getToNum();
            mPresent.queryLessonFromTo(TAG_GET_CURRICULUM_FORMTO, formto, endform, seriesId,
                    order, 2);
            // A range is fetched whole, so paging further is switched off.
            refreshlayout.setEnableLoadmore(false);
        }
    }

    private void initData() {
        mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE, page, pageSize, seriesId, order, 2);

    }

    private void initView(View view) {
        adapter = new CurriculumSystemMainYinDaoAdapter(getContext(), R.layout.course_item_curriculumsystem_main);
        adapter.setImgThumb(imgPath);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        recyList.setAdapter(adapter);

        LinearLayoutManager fenLinearLayoutManager = new LinearLayoutManager(getContext());
        fenLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleFenlei.setLayoutManager(fenLinearLayoutManager);
        course_fenLeiAdapter = new Course_FenLeiAdapter(mContext, R.layout.course_item_bao_fenlei);
        recycleFenlei.setAdapter(course_fenLeiAdapter);
        // Same branching as setOrder, but it also records the tab and redraws the strip so the tab
        // adapter gets the new position.
        course_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                if (position == 0) {
                    refreshlayout.resetNoMoreData();
                    page = 1;
                    mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE, page, pageSize, seriesId, order, 2);
                    refreshlayout.setEnableLoadmore(true);
                } else {
                    int formto = course_fenLeiAdapter.getData().get(position).getFormNum();
                    int endform = course_fenLeiAdapter.getData().get(position).getToNum();
                    mPresent.queryLessonFromTo(TAG_GET_CURRICULUM_FORMTO, formto, endform, seriesId,
                            order, 2);
                    refreshlayout.setEnableLoadmore(false);
                }
                course_fenLeiAdapter.setPos(position);
                course_fenLeiAdapter.notifyDataSetChanged();

            }
        });
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        adapter.setOnOneClickListener(new CurriculumSystemMainYinDaoAdapter.OnOneClickListener() {
            @Override
            public void onOneClick(int pos, int childPos, String url) {
                // The tap is handled only when the host is a BaseActivity, whose double-click
                // check drops rapid repeats.
                if (mContext instanceof BaseActivity) {
                    if (((BaseActivity) mContext).isFastDoubleClick()) {
                        return;
                    }
                    // The slide path comes from the attachs map under key "304", while the title
                    // and thumbnail come from the matching entry in attachList.
                    String dirPath = adapter.getData().get(pos).nas.get(childPos).attachs.get("304");
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachBeans = adapter.getData().get(pos).nas.get(childPos).attachList;
                    String title = "";
                    String videoUrl = "";
                    String imgpath = "";
                    CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean audioBean = null;
                    if (!CollectionsTool.isEmpty(attachBeans)) {
                        // Every attachment is scanned, and a later 304 or 302 entry overwrites an
                        // earlier one; subtype 304 gives the title and thumbnail, falling back to
                        // the series image when the thumbnail is empty, and 302 gives the audio.
                        for (int i = 0; i < attachBeans.size(); i++) {
                            if (attachBeans.get(i).attachSubType == 304) {
                                title = attachBeans.get(i).fileTitle;
                                imgpath = attachBeans.get(i).thumbPath;
                                if (TextUtils.isEmpty(imgpath)) {
                                    imgpath = imgPath;
                                    Logger.e("thummb111111111111" + imgpath);

                                }

                            } else if (attachBeans.get(i).attachSubType == 302) {
                                audioBean = attachBeans.get(i);
                                videoUrl = attachBeans.get(i).oriFilePath;
                            }

                        }
                    }
                    boolean ifShowPdf = false;
                    //如果不为空则可以显示pdf
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(dirPath)) {
                        ifShowPdf = true;
                    }
                    boolean ifPlayAudio = false;
                    //如果不为空则可以播放音频
                    if (!TextUtils.isEmpty(videoUrl) && audioBean != null) {
                        ifPlayAudio = true;
                    }

                    // With both slides and audio, the viewer opens with the audio as well; with
                    // slides only, it opens without audio; with audio only, the player opens; with
                    // neither, nothing happens. The title always carries the "PPT%" prefix.
                    if (ifShowPdf && ifPlayAudio) {
                        ARouter.getInstance().build("/asks/pdfviewer")
                                .withString("urlpath", dirPath)
                                .withString("title", "PPT%" + title)
                                .withString("videoUrl", videoUrl)
                                .withString("from", "videodetail")
                                .withString("thumbpath", imgpath)
                                .navigation();
                    } else if (ifShowPdf) {
                        Logger.e("thummb" + imgpath);
                        ARouter.getInstance().build("/asks/pdfviewer")
                                .withString("thumbpath", imgpath)
                                .withString("urlpath", dirPath)
                                .withString("title", "PPT%" + title)
                                .navigation();
                    } else if (ifPlayAudio) {
                        beginPlay(audioBean, childPos, pos);
                    }

                }
            }

            @Override
            public void onOneMusicClick(int pos, int childPos, CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean audioBean) {
                beginPlay(audioBean, childPos, pos);
            }
        });

    }

    /**
     * Builds the playlist from every chapter now loaded and hands it, with the start index, to
     * CurriculumSystemPlayManager; nothing happens when the adapter holds no chapters.
     */
    private void beginPlay(CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean audioBean, int childPos, int pos) {
        //从第一个开始到选中播放的总共有多少个列表

        List<MusicEntry> mlist = new ArrayList();
        // This local list shadows the field and reads the adapter's current data.
        List<CurriculumSystemMainBean.CurriculumBean> data = adapter.getData();
        Logger.e("点击得第" + pos + "个");
        if (!CollectionsTool.isEmpty(data)) {
            //该专辑的总共课程数
            int wholeSize = 0;
            for (int i = 0; i < data.size(); i++) {
                CurriculumSystemMainBean.CurriculumBean curriculumBean = data.get(i);
                List<CurriculumSystemMainBean.CurriculumAttachmentBean> nas = curriculumBean.nas;
                if (CollectionsTool.isEmpty(nas)) {
                    continue;
                }
                // wholeSize counts every lesson, including ones without audio, while mlist gets an
                // entry only for each lesson with a 302 attachment.
                wholeSize += nas.size();

                for (int j = 0; j < nas.size(); j++) {
                    CurriculumSystemMainBean.CurriculumAttachmentBean curriculumAttachmentBean = nas.get(j);
                    String title = curriculumAttachmentBean.news.newsTitle;
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachBeans = nas.get(j).attachList;
                    if (CollectionsTool.isEmpty(attachBeans)) {
                        continue;
                    }
                    for (int k = 0; k < attachBeans.size(); k++) {
                        CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean bean = attachBeans.get(k);
                        if (bean.attachSubType == 302) {
                            // Turns the in-chapter childPos into an index into mlist by adding one
                            // for each audio lesson in earlier chapters: with 3 audio lessons in
                            // chapter 0, tapping chapter 1, lesson 1 gives 1 + 3 = 4, the second
                            // entry of chapter 1.
                            if (i < pos) {
                                childPos += 1;
                            }
                            MusicEntry musicEntry = new MusicEntry();
                            musicEntry.setName(title);
                            musicEntry.setUrl(bean.oriFilePath);
                            musicEntry.setLength(bean.playTime);
                            musicEntry.setId(bean.id);
                            musicEntry.setBgImgpath(imgPath);
                            mlist.add(musicEntry);
                            Logger.e("课程音频附件" + musicEntry.toString());
                            // Only the first audio attachment of a lesson goes into the playlist.
                            break;
                        }

                    }

                }
            }

            CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemList(mlist);
            CurriculumSystemPlayManager.getInstance().setWholeSize(wholeSize);
            CurriculumSystemPlayManager.getInstance().setImgTumb(imgPath);
            Logger.e("下标为" + childPos);
            CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(childPos);
            CurriculumSystemPlayManager.getInstance().setSubjectId(seriesId + "");
            Mp3PlayerManager.getInstance().setCurrentSpeed(1.0f);
            // When the tapped audio is the one already playing, the player is told not to switch
            // source so it carries on where it was; the id is then recorded so the next tap can be
            // compared.
            if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == audioBean.id) {
                /**判断作用--- 如果是上一次正在播放的音频则继续在原处播放**/
                Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
            } else {
                Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
            }
            Mp3PlayerManager.getInstance().setCurrentPlayingId(audioBean.id);
            Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSEDETAIL);
            ARouter.getInstance().build("/fm/fmplayer")
                    .navigation();
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Each branch first stops its refresh or load-more spinner, so the spinner ends even on a
        // null result.
        switch (tag) {
            case TAG_GET_CURRICULUM_BY_CODE:
                refreshlayout.finishRefresh();
                if (data == null) return;
                CurriculumSystemMainBean curriculumSystemMainBean = (CurriculumSystemMainBean) data;
                // An empty first page leaves the tabs, the count and the list as they were.
                if (!CollectionsTool.isEmpty(curriculumSystemMainBean.data)) {
                    totalRows = curriculumSystemMainBean.totalRows;
                    // Tab count is guideEpisodeNum divided by pageSize, rounded up: 45 lessons
                    // gives 45 / 20 = 2 remainder 5, so 3 tabs labelled 1-20, 21-40 and 41-60.
                    fenSize = guideEpisodeNum / pageSize;
                    if (guideEpisodeNum % pageSize != 0) {
                        fenSize++;
                    }
                    fenList.clear();
                    for (int i = 0; i < fenSize; i++) {
                        CourseFenLeiBean courseFenLeiBean = new CourseFenLeiBean();
                        courseFenLeiBean.setFormNum(i * pageSize + 1);
                        courseFenLeiBean.setToNum((i + 1) * pageSize);
                        courseFenLeiBean.setContent(i * pageSize + 1 + "-" + (i + 1) * pageSize + "段");
                        fenList.add(courseFenLeiBean);
                    }
                    // "全部" is put at index 0 so that tab positions line up with pos; it carries no
                    // range, and pos 0 never reads one.
                    if (fenList.size() != 0) {
                        CourseFenLeiBean courseFenLeiBean = new CourseFenLeiBean();
                        courseFenLeiBean.setContent("全部");
                        fenList.add(0, courseFenLeiBean);
                        course_fenLeiAdapter.setNewData(fenList);
                    }
                    if (onChangeCountRightListener != null) {
                        onChangeCountRightListener.onChangeRightCount(totalRows);
                    }
                    Logger.e("bean.data==" + curriculumSystemMainBean.data.size());
                    this.data = curriculumSystemMainBean.data;
                    adapter.setNewData(curriculumSystemMainBean.data);

                }

                break;
            case TAG_GET_CURRICULUM_FORMTO:
                refreshlayout.finishRefresh();
                if (data == null) return;
                this.data = (List<CurriculumSystemMainBean.CurriculumBean>) data;
                adapter.setNewData(this.data);
                adapter.notifyDataSetChanged();
                // Posting defers the jump to the top until the list has laid out the new data.
                recyList.post(new Runnable() {
                    @Override
                    public void run() {
                        recyList.scrollToPosition(0);
                    }
                });
                break;
            case TAG_GET_CURRICULUM_BY_CODE_MORE:
                refreshlayout.finishLoadmore();
                if (data == null) return;
                CurriculumSystemMainBean morecurriculumSystemMainBean = (CurriculumSystemMainBean) data;
                houdata = morecurriculumSystemMainBean.data;

                // An empty page means the end was reached, so load-more stays stopped until
                // resetNoMoreData.
                if (!CollectionsTool.isEmpty(houdata)) {
                    // 新一页的首个章节与已有最后一个章节相同时，合并其课程
                    if (("" + (this.data.get(this.data.size() - 1).column.id)).equals("" + houdata.get(0).column.id)) {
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


        }
    }

    @Override
    public void onRequestFail(String tag, String failMsg) {
        // Every failure stops the refresh animation; a failed load-more also stops its spinner and
        // steps the page back so the same page is requested again.
        refreshlayout.finishRefresh();
        if (TAG_GET_CURRICULUM_BY_CODE_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }

    }

    /**
     * Handled like onRequestFail: a failed load-more steps page back so the next pull asks for the
     * same page again.
     */
    @Override
    public void onNetError(String tag, String errorMsg) {
        refreshlayout.finishRefresh();
        if (TAG_GET_CURRICULUM_BY_CODE_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }

    }

    /**
     * True only while the fragment is attached and its activity is not finishing.
     */
    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    /**
     * Always fetches the paged list, which fits because load-more is enabled only on tab 0; page
     * is advanced before the request and stepped back on failure.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE_MORE, page, pageSize, seriesId, order, 2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Mirrors setOrder for the current tab, including clearing the no-more-data state.
        this.refreshlayout.resetNoMoreData();
        // In this method refreshlayout names the callback parameter, so the field is reached
        // through this.
        if (pos == 0) {
            page = 1;
            mPresent.queryCurriculumSystemMainList(TAG_GET_CURRICULUM_BY_CODE, page, pageSize, seriesId, order, 2);
            refreshlayout.setEnableLoadmore(true);
        } else {
            int formto = course_fenLeiAdapter.getData().get(pos).getFormNum();
            int endform = course_fenLeiAdapter.getData().get(pos).getToNum();
            mPresent.queryLessonFromTo(TAG_GET_CURRICULUM_FORMTO, formto, endform, seriesId,
                    order, 2);
            refreshlayout.setEnableLoadmore(false);
        }


        // When the host is a CurriculumSystemMain_NewActivity, it also calls show on that
        // activity.
        if (mContext instanceof CurriculumSystemMain_NewActivity) {
            ((CurriculumSystemMain_NewActivity) mContext).show();
        }
    }

    public void setOnChangeCountRightListener(OnChangeCountRightListener onChangeCountRightListener) {
        this.onChangeCountRightListener = onChangeCountRightListener;
    }

    /**
     * Receives the totalRows value of each non-empty first page, under the parameter name type.
     */
    public interface OnChangeCountRightListener {
        void onChangeRightCount(int type);
    }
}
