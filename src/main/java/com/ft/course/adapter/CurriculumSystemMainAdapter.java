/*
 * Binds a list of curriculum sections, each showing an optional column name above a nested
 * vertical list of attachments driven by CurriculumSystemAttachAdapter. Clicks in the nested list
 * come back to this adapter in two ways: plain url clicks are passed straight to
 * OnOneClickListener, and typed item clicks are dispatched by attachment subtype code. Document
 * subtypes open the "/asks/pdfviewer" route and audio is handed to the listener with a recomputed
 * index. Video opens "/home/video", after first resolving a relative path to a playable url. The
 * hideAttach flag and the imgThumb fallback are read on each bind or click, so set them before the
 * rows bind.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseActivity;
import com.ft.course.R;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.ServiceRequestGetUrlCallBack;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CurriculumSystemMainAdapter extends BaseQuickAdapter<CurriculumSystemMainBean.CurriculumBean, BaseViewHolder> {

    private Context context;

    /**
     * Copied into every nested attachment adapter when its row binds, so a change only reaches
     * rows bound afterwards.
     */
    boolean hideAttach;

    public boolean isHideAttach() {
        return hideAttach;
    }

    public void setHideAttach(boolean hideAttach) {
        this.hideAttach = hideAttach;
    }

    /**
     * Fallback thumbnail, used whenever the matching attachment has an empty thumbPath.
     */
    private String imgThumb;

    public String getImgThumb() {
        return imgThumb;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    /**
     * The context kept here is used for layout managers, nested adapters and analytics events;
     * navigation instead checks the base adapter's mContext.
     */
    public CurriculumSystemMainAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Adds nothing beyond the base binding, which ends up calling convert for the row.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Receives both forwarded url clicks and audio clicks; when it is null, url and audio clicks
     * are dropped, but document and video navigation still runs.
     */
    OnOneClickListener onOneClickListener;

    public OnOneClickListener getOnOneClickListener() {
        return onOneClickListener;
    }

    public void setOnOneClickListener(OnOneClickListener onOneClickListener) {
        this.onOneClickListener = onOneClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CurriculumSystemMainBean.CurriculumBean item) {

        // Captured by the listeners so that getLayoutPosition is read at click time, giving the
        // row's current position rather than its position at bind time.
        final BaseViewHolder helper1 = helper;

        // Hidden rather than gone when the section has no column, and the text is only set when a
        // column exists.
        helper.setVisible(R.id.tv_culumName, item.column != null);
        if (item.column != null) {
            helper.setText(R.id.tv_culumName, item.column.colName);
        }
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        // A fresh inner adapter is built on every bind, so a recycled row never keeps another
        // section's attachments or listeners.
        final CurriculumSystemAttachAdapter attachAdapter = new CurriculumSystemAttachAdapter(context, R.layout.course_item_curriculumsystem_with_attachment);
        attachAdapter.setHideAttach(hideAttach);
        attachAdapter.setOnSecondClickListener(new CurriculumSystemAttachAdapter.OnSecondClickListener() {
            @Override
            public void onSecondClick(int position, String url) {
                if (onOneClickListener != null) {
                    // Passes the outer row position, the inner item position and the url, in that
                    // order.
                    onOneClickListener.onOneClick(helper1.getLayoutPosition(), position, url);
                }
            }
        });

        LinearLayoutManager liManager = new LinearLayoutManager(context);
        liManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(liManager);
        recyclerview.setAdapter(attachAdapter);

        // Loads this section's attachment items; these are the items the click handlers below
        // index by postion.
        attachAdapter.setNewData(item.nas);

        attachAdapter.setOnItemPostionClickListener(new CurriculumSystemAttachAdapter.OnItemPostionClickListener() {
            @Override
            public void onItemsPostionClick(int postion, int type) {
                // Every typed click first records the clicked item's news id and title as the
                // course to continue, whatever the type.
                ToolBox.refreshCourseContinueStudyInfo(attachAdapter.getData().get(postion).news.id, attachAdapter.getData().get(postion).news.newsTitle);
                // Type codes 301 and 304 to 308 each match an attachSubType value and the key used
                // in the item's attachs map.
                if (type == 304) {
                    String title = "";
                    String path = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = attachAdapter.getData().get(postion).attachList;
                    if (!CollectionsTool.isEmpty(attachList)) {
                        // There is no break, so if several attachments share the subtype, the last
                        // one's title and thumbnail win.
                        for (int i = 0; i < attachList.size(); i++) {
                            if (attachList.get(i).attachSubType == 304) {
                                title = attachList.get(i).fileTitle;
                                path = attachList.get(i).thumbPath;
                                if (TextUtils.isEmpty(path)) {
                                    path = imgThumb;
                                }
                            }
                        }
                    }
                    // Unlike the other document types, this branch has no fast double click check,
                    // so it navigates on every click.
                    ARouter.getInstance().build("/asks/pdfviewer")
                            .withString("thumbpath", path)
                            .withString("urlpath", attachAdapter.getData().get(postion).attachs.get("304"))
                            .withString("title", "PPT%" + title).navigation();
                    MobclickAgent.onEvent(context, "btn_kecheng_fujian_ppt");
                }
                if (type == 301) {
                    String title = "";
                    String path = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = attachAdapter.getData().get(postion).attachList;
                    if (!CollectionsTool.isEmpty(attachList)) {
                        for (int i = 0; i < attachList.size(); i++) {
                            if (attachList.get(i).attachSubType == 301) {
                                title = attachList.get(i).fileTitle;
                                path = attachList.get(i).thumbPath;
                                if (TextUtils.isEmpty(path)) {
                                    path = imgThumb;
                                }
                            }
                        }
                    }
                    // Navigation only happens when the adapter's base-class context is a
                    // BaseActivity that does not report a fast double click.
                    if (mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFastDoubleClick()) {
                            ARouter.getInstance().build("/asks/pdfviewer")
                                    .withString("thumbpath", path)
                                    .withString("urlpath", attachAdapter.getData().get(postion).attachs.get("301"))
                                    .withString("title", "文本%" + title).navigation();

                            MobclickAgent.onEvent(context, "btn_kecheng_fujian_jiangyi");
                        }
                    }
                }
                // Audio is handed to the listener instead of opening a route, and nothing happens
                // when no listener is set.
                if (type == 302) {
                    if (onOneClickListener != null) {
                        MobclickAgent.onEvent(context, "btn_kecheng_fujian_yinpin");
                        // Count preceding items without audio so the index matches the audio-only list
                        int skipCount = 0;
                        List<CurriculumSystemMainBean.CurriculumAttachmentBean> data = attachAdapter.getData();
                        // Example: if items 0 and 1 have audio, item 2 has none and item 3 does,
                        // clicking item 3 gives skipCount 1 and passes index 2.
                        for (int i = 0; i < postion; i++) {
                            boolean result = false;
                            List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = data.get(i).attachList;
                            if (!CollectionsTool.isEmpty(attachList)) {
                                for (int i1 = 0; i1 < attachList.size(); i1++) {
                                    if (attachList.get(i1).attachSubType == 302) {
                                        result = true;
                                        break;
                                    }
                                }
                            }
                            if (!result) {
                                skipCount += 1;
                            }

                        }
                        // An item with no attachment list ends the click here, after the analytics
                        // event has already been sent.
                        List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = data.get(postion).attachList;
                        if (CollectionsTool.isEmpty(attachList)) {
                            return;
                        }
                        for (int i = 0; i < attachList.size(); i++) {
                            if (attachList.get(i).attachSubType == 302) {
                                // Only the first audio attachment is passed, with the outer row
                                // position and the index within the audio-only sequence.
                                onOneClickListener.onOneMusicClick(helper1.getLayoutPosition(), postion - skipCount, attachList.get(i));
                                break;
                            }
                        }

                    }
                }
                if (type == 305) {
                    String title = "";
                    String path = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = attachAdapter.getData().get(postion).attachList;
                    if (!CollectionsTool.isEmpty(attachList)) {
                        for (int i = 0; i < attachList.size(); i++) {
                            if (attachList.get(i).attachSubType == 305) {
                                title = attachList.get(i).fileTitle;
                                path = attachList.get(i).thumbPath;
                                if (TextUtils.isEmpty(path)) {
                                    path = imgThumb;
                                }
                            }
                        }
                    }
                    if (mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFastDoubleClick()) {
                            ARouter.getInstance().build("/asks/pdfviewer")
                                    .withString("thumbpath", path)
                                    .withString("urlpath", attachAdapter.getData().get(postion).attachs.get("305"))
                                    .withString("title", "复习卡%" + title).navigation();
                            MobclickAgent.onEvent(context, "btn_kecheng_fujian_fuxika");
                        }
                    }
                }
                if (type == 306) {
                    String title = "";
                    String path = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = attachAdapter.getData().get(postion).attachList;
                    if (!CollectionsTool.isEmpty(attachList)) {
                        for (int i = 0; i < attachList.size(); i++) {
                            if (attachList.get(i).attachSubType == 306) {
                                title = attachList.get(i).fileTitle;
                                path = attachList.get(i).thumbPath;
                                if (TextUtils.isEmpty(path)) {
                                    path = imgThumb;
                                }
                            }
                        }
                    }
                    if (mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFastDoubleClick()) {
                            ARouter.getInstance().build("/asks/pdfviewer")
                                    .withString("thumbpath", path)
                                    .withString("urlpath", attachAdapter.getData().get(postion).attachs.get("306"))
                                    .withString("title", "思考题%" + title).navigation();
                            MobclickAgent.onEvent(context, "btn_kecheng_fujian_sikaoti");
                        }
                    }
                }
                if (type == 307) {
                    String title = "";
                    String path = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = attachAdapter.getData().get(postion).attachList;
                    if (!CollectionsTool.isEmpty(attachList)) {
                        for (int i = 0; i < attachList.size(); i++) {
                            if (attachList.get(i).attachSubType == 307) {
                                title = attachList.get(i).fileTitle;
                                path = attachList.get(i).thumbPath;
                                if (TextUtils.isEmpty(path)) {
                                    path = imgThumb;
                                }
                            }
                        }
                    }
                    if (mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFastDoubleClick()) {
                            ARouter.getInstance().build("/asks/pdfviewer")
                                    .withString("thumbpath", path)
                                    .withString("urlpath", attachAdapter.getData().get(postion).attachs.get("307"))
                                    .withString("title", "思维导图%" + title).navigation();
                            MobclickAgent.onEvent(context, "btn_kecheng_fujian_siweidaotu");
                        }
                    }
                }
                // Course id and title are read once and captured for the asynchronous url callback
                // below.
                if (type == 308) {
                    MobclickAgent.onEvent(context, "btn_kecheng_fujian_shipin");
                    final String courseId = attachAdapter.getData().get(postion).news.id;
                    final String newsTitle = attachAdapter.getData().get(postion).news.newsTitle;
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> attachList = attachAdapter.getData().get(postion).attachList;
                    if (!CollectionsTool.isEmpty(attachList)) {
                        // There is no break, so each 308 attachment in the list tries to open the
                        // player.
                        for (int i = 0; i < attachList.size(); i++) {
                            if (attachList.get(i).attachSubType == 308) {
                                final String finalTitle = attachList.get(i).fileTitle;
                                String path = attachList.get(i).thumbPath;
                                final String url = attachList.get(i).oriFilePath;
                                if (TextUtils.isEmpty(path)) {
                                    path = imgThumb;
                                }
                                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                    // Paths that are not full links are resolved to a playable url first
                                    final String finalPath = path;
                                    // The player opens only in requestSuess, with the resolved
                                    // url; the other two callbacks do nothing, so a failed lookup
                                    // leaves the screen unchanged.
                                    MusicRequestUtil.getMp3Url(url, new ServiceRequestGetUrlCallBack() {
                                        @Override
                                        public void requestSuess(String playUrl) {
                                            go2Video(playUrl, finalTitle, finalPath, courseId, newsTitle);
                                        }

                                        @Override
                                        public void requesetSuccess() {

                                        }

                                        @Override
                                        public void requestFail() {

                                        }
                                    });
                                } else {
                                    go2Video(url, finalTitle, path, courseId, newsTitle);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Implemented by the screen that owns the adapter, to handle url and audio clicks it cannot
     * route itself.
     */
    public interface OnOneClickListener {
        /**
         * The first position is the outer section row and the second is the item position inside
         * that section.
         */
        void onOneClick(int position, int position2, String url);

        /**
         * The second position counts only items that have audio, so it can index a list built from
         * audio items alone.
         */
        void onOneMusicClick(int position, int position2, CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean attachBean);
    }

    /**
     * Shared by both video paths; it applies the same BaseActivity and fast double click check,
     * logs the url, title and thumbnail, then passes the url under both urlPath and url.
     */
    private void go2Video(String url, String finalTitle, String path, String courseId, String newsTitle) {
        if (mContext instanceof BaseActivity) {
            if (!((BaseActivity) mContext).isFastDoubleClick()) {
                Logger.e(url);
                Logger.e(finalTitle);
                Logger.e(path);
                ARouter.getInstance().build("/home/video")
                        .withString("urlPath", url)
                        .withString("title", finalTitle)
                        .withString("url", url)
                        .withString("courseId", courseId)
                        .withString("newsTitle", newsTitle)
                        .withString("thumb", path)
                        .navigation();
            }
        }
    }

}
