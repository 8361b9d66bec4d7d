/*
 * Shows one course series as a list of lesson groups, with a horizontal strip of episode ranges
 * above it. Creation reads the series arguments and asks the presenter for page 1. The success
 * callback builds the range strip from guideEpisodeNum and fills the list, and picking a range
 * replaces the list with a from-to query and turns load-more off. Tapping a lesson opens a PPT
 * viewer, a detail screen over the flattened lesson list, or the audio player after loading a
 * shared playlist into CurriculumSystemPlayManager and Mp3PlayerManager. The field pos, set by
 * range taps, decides which query refresh repeats and whether the detail screen may page.
 */
package com.ft.course.fragment;

import android.content.Intent;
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
import com.ft.common.api.CommonRequestUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseActivity;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.CurriculumSystemDetailActivity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter results arrive through the onRequest callbacks keyed by three request tags. Refresh
 * and load-more are both disabled in initView, and only range taps and onRefresh switch load-more
 * back on.
 */
public class CourseYinDaoListNoAttachFragment extends BaseSLFragment<CourseSystemFragment_YinDaoPresenter>
    implements OnRefreshLoadmoreListener {

  @BindView(R2.id.recycle_fenlei)
  RecyclerView recycleFenlei;
  @BindView(R2.id.recy_list)
  RecyclerView recyList;
  @BindView(R2.id.refreshlayout)
  BPRefreshLayout refreshlayout;
  Unbinder unbinder;

  CurriculumSystemMainYinDaoAdapter adapter;
  /**
   * Groups currently shown. First-page and range results replace it whole; load-more appends to it
   * and can also grow the last group's nas list.
   */
  private List<CurriculumSystemMainBean.CurriculumBean> data = new ArrayList<>();
  /**
   * Latest load-more page; its first element is removed once it has been merged into data.
   */
  private List<CurriculumSystemMainBean.CurriculumBean> houdata = new ArrayList<>();
  /**
   * 1-based page of the unfiltered query. The 'all' entry resets it to 1, onLoadmore raises it,
   * and a failed load-more lowers it again.
   */
  private int page = 1;
  private int pageSize = 20;
  private String order = "asc";
  private int seriesId;
  private String imgPath;
  /**
   * Episode count from the arguments, used only to size the range strip.
   */
  private int guideEpisodeNum;
  /**
   * Index of the selected range entry, where 0 is the 'all' entry inserted at the front of the
   * strip.
   */
  private int pos;
  /**
   * Request codes told apart in onRequestSuccess: first page, next page and range query.
   */
  private static final String TAG_GET_CURRICULUM_BY_CODE =
      "TAG_GET_CURRICULUM_BY_CODE";
  private static final String TAG_GET_CURRICULUM_BY_CODE_MORE =
      "TAG_GET_CURRICULUM_BY_CODE_MORE";
  private static final String TAG_GET_CURRICULUM_FORMTO = "TAG_GET_CURRICULUM_FORMTO";

  private Course_FenLeiAdapter course_fenLeiAdapter;
  /**
   * Number of groups in the last first-page result, not of episodes; it is what the listener
   * receives.
   */
  private int totalRows;
  private int fenSize;
  private List<CourseFenLeiBean> fenList = new ArrayList<>();
  private CourseYinDaoListNoAttachFragment.OnChangeCountRightListener
      onChangeCountRightListener;

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.course_fragment_systemmain_yindao, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Every argument is read as a string, and seriesId and guideEpisodeNum must parse as integers
    // or creation throws.
    order = getArguments().getString("order");
    seriesId = Integer.parseInt(getArguments().getString("seriesId"));
    imgPath = getArguments().getString("imgPath");
    guideEpisodeNum = Integer.parseInt(getArguments().getString("guideEpisodeNum"));
    // Views and adapters are set up before the first query is sent, because its result is written
    // into them.
    initView(view);
    initData();
    return view;
  }

  private void initData() {
    // Sent with the tag that onRequestSuccess treats as a full reload, which also rebuilds the
    // range strip.
    mPresent.queryCurriculumSystemMainListNoAttach(TAG_GET_CURRICULUM_BY_CODE,
        page, pageSize, seriesId, order, 2);
  }

  private void initView(View view) {

    // The lesson list uses the series image as its thumbnail and has attachment display switched
    // off through setHideAttach.
    adapter = new CurriculumSystemMainYinDaoAdapter(getContext(), R.layout.course_item_curriculumsystem_main);
    adapter.setImgThumb(imgPath);
    adapter.setHideAttach(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyList.setLayoutManager(linearLayoutManager);
    recyList.setAdapter(adapter);

    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
    linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
    recycleFenlei.setLayoutManager(linearLayoutManager1);
    course_fenLeiAdapter = new Course_FenLeiAdapter(mContext, R.layout.course_item_bao_fenlei);
    recycleFenlei.setAdapter(course_fenLeiAdapter);

    // Position 0 reloads page 1 and allows load-more. Any other entry asks for its fixed from-to
    // range, which arrives as one block, so load-more is turned off.
    course_fenLeiAdapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Remembered so that onRefresh repeats the same query and the detail screen knows
            // whether it may page.
            pos = position;
            if (position == 0) {
              page = 1;
              mPresent.queryCurriculumSystemMainListNoAttach(
                  TAG_GET_CURRICULUM_BY_CODE,
                  page,
                  pageSize,
                  seriesId, order,
                  2);
              refreshlayout.setEnableLoadmore(true);
            } else {
              int formNum =
                  course_fenLeiAdapter.getData().get(position).getFormNum();
              int toNum = course_fenLeiAdapter.getData().get(position).getToNum();
              mPresent.queryLessonFromTo(
                  TAG_GET_CURRICULUM_FORMTO,
                  formNum, toNum,
                  seriesId,
                  order,
                  2);
              refreshlayout.setEnableLoadmore(false);
            }
            // setPos marks the chosen entry, and the full notify redraws the whole strip.
            course_fenLeiAdapter.setPos(position);
            course_fenLeiAdapter.notifyDataSetChanged();
          }
        });

    refreshlayout.init();

    // Both gestures stay off until a range tap or a refresh turns load-more on.
    refreshlayout.setEnableLoadmore(false);
    refreshlayout.setEnableRefresh(false);


    adapter.setOnOneClickListener(
        new CurriculumSystemMainYinDaoAdapter.OnOneClickListener() {
          @Override
          public void onOneClick(int groupPosition, int attachPosition, String title) {
            // All click handling is skipped unless the host is a BaseActivity, and fast repeat
            // taps are dropped.
            if (mContext instanceof BaseActivity) {
              if (((BaseActivity) mContext).isFastDoubleClick()) {
                return;
              }
              // The tapped lesson's attachment map; if it is absent, nothing opens.
              Map<String, String> attachs =
                  adapter.getData()
                      .get(groupPosition)
                      .nas
                      .get(attachPosition)
                      .attachs;
              if (attachs == null) return;
              // The map's "304" entry is passed to the viewer as urlpath.
              String attachFilePpt = attachs.get("304");

              CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean bean = null;
              String fileTitle = "";
              String oriFilePath = "";
              String path = "";
              List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> list =
                  adapter.getData().get(groupPosition).nas.get(attachPosition).attachList;
              // Scans every attachment. If several share a sub-type the last one wins, and a PPT
              // without its own thumbnail falls back to the series image.
              if (!CollectionsTool.isEmpty(list)) {
                for (int max = 0; max < list.size(); max++) {
                  // 304: PPT attachment, 302: audio attachment
                  if (list.get(max).attachSubType == 304) {
                    fileTitle = list.get(max).fileTitle;
                    path = list.get(max).thumbPath;
                    if (TextUtils.isEmpty(path)) {
                      path = imgPath;
                      Logger.e("thummb" + "111111111111" + path);
                    }
                  } else if (list.get(max).attachSubType == 302) {
                    bean = list.get(max);
                    oriFilePath = list.get(max).oriFilePath;
                  }
                }
              }
              // A PPT needs both a title from the list and an address from the map. Audio needs an
              // AttachBean and its original file path.
              boolean shouldClickPpt = false;
              if (!TextUtils.isEmpty(fileTitle) && !TextUtils.isEmpty(attachFilePpt)) {
                shouldClickPpt = true;
              }
              boolean shouldplayVideo = false;
              if (!TextUtils.isEmpty(oriFilePath) && bean != null) {
                shouldplayVideo = true;
              }


              // When both are present the viewer also gets the audio URL; otherwise the PPT opens
              // alone, and failing that the detail screen opens.
              if (shouldClickPpt && shouldplayVideo) {
                ARouter.getInstance()
                    .build("/asks/pdfviewer")
                    .withString("urlpath", attachFilePpt)
                    .withString("title", "PPT" + "%" + fileTitle)
                    .withString("videoUrl", oriFilePath)
                    .withString("from", "videodetail")
                    .withString("thumbpath", path)
                    .navigation();
              } else {

                if (shouldClickPpt) {
                  Logger.e("thummb" + path);

                  ARouter.getInstance()
                      .build("/asks/pdfviewer")
                      .withString("thumbpath", path)
                      .withString("urlpath", attachFilePpt)
                      .withString("title", "PPT" + "%" + fileTitle)
                      .navigation();
                } else {
                  if (shouldplayVideo) {
                    List<CurriculumSystemMainBean.CurriculumBean> curriculumBeans =
                        adapter.getData();
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean>
                        curriculumAttachmentBeans = new ArrayList<>();
                    // Flattens every group's lessons into one list and turns attachPosition into a
                    // global index by adding the sizes of all earlier groups. For example, with
                    // groups of 3 and 5 lessons, tapping group 1 item 2 gives 3 + 2 = 5.
                    for (int i = 0; i < curriculumBeans.size(); i++) {
                      if (i < groupPosition) {
                        attachPosition = attachPosition + curriculumBeans.get(i).nas.size();
                      }
                      curriculumAttachmentBeans.addAll(curriculumBeans.get(i).nas);
                    }

                    // Counts a read for the tapped lesson before leaving the screen.
                    CommonRequestUtil.addReadCount(
                        curriculumAttachmentBeans.get(attachPosition).news.id,
                        curriculumAttachmentBeans.get(attachPosition).news.newsType + "");
                    Intent intent = new Intent(getContext(), CurriculumSystemDetailActivity.class);
                    // Position and page go as strings, and the whole flattened list goes as a
                    // Serializable so the detail screen can move between lessons.
                    intent.putExtra("curpostion", "" + attachPosition);
                    intent.putExtra("list", (Serializable) curriculumAttachmentBeans);
                    intent.putExtra("order", order);
                    intent.putExtra("page", "" + page);
                    intent.putExtra("seriesId", "" + seriesId);
                    intent.putExtra("imgPath", imgPath);
                    intent.putExtra("curricType", 2);
                    // Only the unfiltered list may keep paging in the detail screen; range results
                    // are fixed.
                    if (pos == 0) {
                      intent.putExtra("enableLoad", true);
                    }
                    startActivity(intent);
                  }
                }
              }
            }
          }

          @Override
          public void onOneMusicClick(
              int groupPosition,
              int attachPosition,
              CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean bean) {
            // The audio button skips the PPT and detail logic and starts playback directly.
            beginPlay(bean, attachPosition, groupPosition);
          }
        });
  }

  /**
   * Builds a playlist from the first 302 attachment of each lesson across all loaded groups,
   * converts the tapped position into a playlist index, and stores both in
   * CurriculumSystemPlayManager before opening the player route. Lessons without audio add nothing
   * to the playlist but still count toward wholeSize.
   */
  private void beginPlay(
      CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean bean,
      int index,
      int groupPosition) {
    List<MusicEntry> list = new ArrayList<>();
    // Shadows the field and reads exactly what the adapter is showing.
    List<CurriculumSystemMainBean.CurriculumBean> data = adapter.getData();
    Logger.e("点击得第" + index + "个");
    if (CollectionsTool.isEmpty(data)) return;
    int wholeSize = 0;
    for (int max1 = 0; max1 < data.size(); max1++) {
      List<CurriculumSystemMainBean.CurriculumAttachmentBean> nas = data.get(max1).nas;
      if (CollectionsTool.isEmpty(nas)) {
        continue;
      }
      wholeSize = wholeSize + nas.size();
      for (int i = 0; i < nas.size(); i++) {
        String newsTitle = nas.get(i).news.newsTitle;
        List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList =
            nas.get(i).attachList;

        if (CollectionsTool.isEmpty(attachList)) {
          continue;
        }

        for (int j = 0; j < attachList.size(); j++) {

          CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean attachBean =
              attachList.get(j);

          int type = attachBean.attachSubType;

          // only the first audio attachment of each lesson is queued
          if (type == 302) {
            // Each audio entry queued from a group before the tapped one shifts the index by one.
            // For example, earlier groups holding 2 and 3 audio lessons and a starting index of 1
            // give 6.
            if (max1 < groupPosition) {
              index++;
            }
            MusicEntry musicEntry = new MusicEntry();
            musicEntry.setName(newsTitle);
            musicEntry.setUrl(attachBean.oriFilePath);
            musicEntry.setLength(attachBean.playTime);
            musicEntry.setId(attachBean.id);
            musicEntry.setBgImgpath(imgPath);
            list.add(musicEntry);

            Logger.e("课程音频附件" + musicEntry.toString());
            break;
          }
        }
      }
    }
    CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemList(list);
    CurriculumSystemPlayManager.getInstance().setWholeSize(wholeSize);
    CurriculumSystemPlayManager.getInstance().setImgTumb(imgPath);
    Logger.e("下标为" + index);
    CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(index);
    CurriculumSystemPlayManager.getInstance().setSubjectId(seriesId + "");

    // Speed resets to normal on every start from this list.
    Mp3PlayerManager.getInstance().setCurrentSpeed(1.0f);
    // setShouldChangePlayType receives false only when the tapped audio's id matches the one
    // already playing.
    if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == bean.id) {
      Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
    } else {
      Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
    }
    Mp3PlayerManager.getInstance().setCurrentPlayingId(bean.id);
    Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSEDETAIL);

    ARouter.getInstance().build("/fm/fmplayer").navigation();
  }

  @Override
  public void onRequestStart(String reqCode) {

  }

  @Override
  public void onRequestSuccess(String reqCode, Object result) {
    switch (reqCode) {
      case TAG_GET_CURRICULUM_BY_CODE:
        // finishRefresh runs before the null check, so the indicator stops even when there is no
        // result.
        refreshlayout.finishRefresh();
        if (result == null) {
          return;
        }
        CurriculumSystemMainBean curriculumBeans = (CurriculumSystemMainBean) result;
        List<CurriculumSystemMainBean.CurriculumBean> beanList = curriculumBeans.data;

        if (CollectionsTool.isEmpty(beanList)) return;
        totalRows = beanList.size();

        // The range count is guideEpisodeNum divided by pageSize, rounded up. For example, 45
        // episodes at 20 per page give 2 + 1 = 3 ranges, labelled 1-20, 21-40 and 41-60.
        fenSize = guideEpisodeNum / pageSize;
        if (guideEpisodeNum % pageSize != 0) {
          fenSize = fenSize + 1;
        }

        // Cleared first so that a repeated first-page load does not duplicate ranges.
        fenList.clear();

        for (int i = 0; i < fenSize; i++) {
          CourseFenLeiBean bean = new CourseFenLeiBean();
          bean.setFormNum(pageSize * i + 1);
          bean.setToNum(pageSize * (i + 1));
          bean.setContent((i * pageSize + 1) + "-" + (i + 1) * pageSize + "段");
          fenList.add(bean);
        }

        // The 'all' entry goes at index 0, which matches the position-0 checks in the click
        // handler and onRefresh. With zero episodes the strip is left as it was.
        if (fenList.size() != 0) {
          CourseFenLeiBean bean2 = new CourseFenLeiBean();
          bean2.setContent("全部");
          fenList.add(0, bean2);
          course_fenLeiAdapter.setNewData(fenList);
        }

        if (onChangeCountRightListener != null) {
          onChangeCountRightListener.onChangeRightCount(totalRows);
        }

        // The result list itself becomes the shown list, so later load-more appends change it in
        // place.
        data = beanList;
        adapter.setNewData(data);
        break;
      case TAG_GET_CURRICULUM_FORMTO:
        refreshlayout.finishRefresh();
        if (result == null) {
          return;
        }

        // Range results arrive as a bare list, unlike the wrapped bean of the first-page query.
        data = (List<CurriculumSystemMainBean.CurriculumBean>) result;

        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        // The scroll is posted so that it runs after the new rows are laid out.
        recyList.post(() -> recyList.scrollToPosition(0));

        break;
      case TAG_GET_CURRICULUM_BY_CODE_MORE:
        refreshlayout.finishLoadmore();
        if (result == null) {
          return;
        }

        houdata = (List<CurriculumSystemMainBean.CurriculumBean>) result;
        // On an empty page, load-more is ended with no more data and the list is left unchanged.
        if (!CollectionsTool.isEmpty(houdata)) {
          // Needs data to hold at least one group, because its last group is read for the
          // comparison.
          CurriculumSystemMainBean.CurriculumBean curriculumBean =
              data.get(data.size() - 1);
          String id1 = "" + curriculumBean.column.id;
          String id2 = "" + houdata.get(0).column.id;
          // merge the first new group into the last loaded one when they share a column
          if (id1.equals(id2)) {
            // For example, if the last shown group and the new page's first group share a column
            // id, that group's lessons join the existing group and the remaining groups are
            // appended.
            data.get(data.size() - 1).nas.addAll(houdata.get(0).nas);
            houdata.remove(0);
            data.addAll(houdata);
          } else {
            data.addAll(houdata);
          }
        } else {
          refreshlayout.finishLoadmoreWithNoMoreData();
        }

        adapter.setNewData(data);
        break;
      default
          :
          break;
    }
  }

  @Override
  public void onRequestFail(String reqCode, String errCode) {
    // The refresh indicator is stopped whatever the request was; a failed load-more also rolls
    // back its page.
    refreshlayout.finishRefresh();
    if (TAG_GET_CURRICULUM_BY_CODE_MORE.equals(reqCode)) {
      refreshlayout.finishLoadmore();
      page--;
    }
  }

  @Override
  public void onNetError(String reqCode, String errMsg) {
    refreshlayout.finishRefresh();
    if (TAG_GET_CURRICULUM_BY_CODE_MORE.equals(reqCode)) {
      refreshlayout.finishLoadmore();
      page--;
    }
  }

  @Override
  public boolean canReceive() {
    // Results are delivered only while the fragment is attached to an activity that is not
    // finishing.
    return (mContext != null) && !getActivity().isFinishing() && isAdded();
  }

  @Override
  public CourseSystemFragment_YinDaoPresenter bindPresent() {
    return new CourseSystemFragment_YinDaoPresenter(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView.
    unbinder.unbind();
  }

  /**
   * page is advanced before the request; onRequestFail and onNetError undo the increment if that
   * request fails.
   */
  @Override
  public void onLoadmore(RefreshLayout refreshLayout) {
    //加载更多
    page++;
    mPresent.queryCurriculumSystemMainListNoAttach(
        TAG_GET_CURRICULUM_BY_CODE_MORE,
        page,
        pageSize,
        seriesId,
        order,
        2);
  }

  /**
   * Repeats the query for the selected range entry, restoring load-more only for the 'all' entry,
   * and then calls show on the host when it is a CurriculumSystemMain_NewActivity.
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    if (pos == 0) {
      page = 1;
      mPresent.queryCurriculumSystemMainListNoAttach(
          TAG_GET_CURRICULUM_BY_CODE,
          page,
          pageSize,
          seriesId, order,
          2);
      refreshLayout.setEnableLoadmore(true);
    } else {
      //请求分类数据
      int formNum = course_fenLeiAdapter.getData().get(pos).getFormNum();

      int toNum = course_fenLeiAdapter.getData().get(pos).getToNum();
      mPresent.queryLessonFromTo(
          TAG_GET_CURRICULUM_FORMTO,
          formNum, toNum,
          seriesId,
          order,
          2);
      refreshLayout.setEnableLoadmore(false);
    }

    if (mContext instanceof CurriculumSystemMain_NewActivity) {
      ((CurriculumSystemMain_NewActivity) mContext).show();
    }
  }

  public void setOnChangeCountRightListener(
      OnChangeCountRightListener onChangeCountRightListener) {
    this.onChangeCountRightListener = onChangeCountRightListener;
  }

  /**
   * Receives the group count from each first-page load.
   */
  public interface OnChangeCountRightListener {
    void onChangeRightCount(int totalCount);
  }
}
