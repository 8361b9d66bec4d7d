/*
 * Binds each curriculum section as a header showing the column name, above a nested vertical list
 * driven by a new CurrilumSystemAttachYinDaoAdapter built on every bind. Taps inside that list
 * come back here. A row tap is passed to OnOneClickListener.onOneClick, and the audio button to
 * onOneMusicClick. The video button resolves a playable address and opens the video route. The
 * other buttons open the PDF viewer route. hideAttach and imgThumb are shared state: hideAttach is
 * copied into each child adapter, and imgThumb is the fallback thumbnail. Set both before rows
 * bind, because their setters do not refresh the list.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseActivity;
import com.ft.course.R;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.ServiceRequestGetUrlCallBack;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;

import java.util.List;

/**
 * 课程体系adapter
 */
public class CurriculumSystemMainYinDaoAdapter extends BaseQuickAdapter<CurriculumSystemMainBean.CurriculumBean, BaseViewHolder> {
    /**
     * Context given to each child adapter and its layout manager; the click handlers below check
     * the inherited mContext instead.
     */
    private Context context;
    /**
     * Copied into every child adapter inside convert, so a change reaches only rows bound after
     * it.
     */
    private boolean hideAttach;
    /**
     * Fallback thumbnail used whenever the matching attachment has an empty thumbPath.
     */
    private String imgThumb;

    public CurriculumSystemMainYinDaoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public boolean isHideAttach() {
        return hideAttach;
    }

    public void setHideAttach(boolean hideAttach) {
        this.hideAttach = hideAttach;
    }

    public String getImgThumb() {
        return imgThumb;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    /**
     * Only delegates; all row binding happens in convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    /**
     * onOneClick gets the outer row position, the inner item position and the item id.
     * onOneMusicClick gets the outer row position, an audio index counted among audio rows, and
     * the first matching audio attachment.
     */
    public interface OnOneClickListener {
        void onOneClick(int i, int j, String Id);

        void onOneMusicClick(int i, int j, CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean attachBean);
    }

    /**
     * When null, row taps and audio taps do nothing; the other buttons navigate on their own.
     */
    OnOneClickListener onOneClickListener;

    public OnOneClickListener getOnOneClickListener() {
        return onOneClickListener;
    }

    public void setOnOneClickListener(OnOneClickListener onOneClickListener) {
        this.onOneClickListener = onOneClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CurriculumSystemMainBean.CurriculumBean bean) {
        // A null column hides the header and also blanks its text.
        if (null != bean.column) {
            helper.setVisible(R.id.tv_culumName, true);
        } else {
            helper.setVisible(R.id.tv_culumName, false);
        }
        helper.setText(R.id.tv_culumName, null != bean.column ? bean.column.colName : "");
        //添加childrecyclerview
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // Built fresh for each bind, so nothing from a previously bound section stays on a
        // recycled row.
        final CurrilumSystemAttachYinDaoAdapter curadapter = new CurrilumSystemAttachYinDaoAdapter(context, R.layout.course_item_curriculumsystem_with_attachment);
        curadapter.setHideAttach(hideAttach);
        curadapter.setOnSecondClickListener(new CurrilumSystemAttachYinDaoAdapter.OnSecondClickListener() {
            @Override
            public void onSecondClick(int position, String newsId) {
                    if (null != onOneClickListener) {
                        // getLayoutPosition is read at tap time, so the outer index reflects where
                        // the row sits now, not where it was when bound.
                        onOneClickListener.onOneClick(helper.getLayoutPosition(), position, newsId);
                    }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(curadapter);
        // bean.nas supplies the attachment rows for this section; it is set after the adapter is
        // attached to the list.
        curadapter.setNewData(bean.nas);
        // Receives the button ids that the child adapter registers with addOnClickListener, then
        // dispatches on the tapped view id.
        curadapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //PPT
                if (view.getId() == R.id.tv_ppt) {
                    // Navigates only when attachs has a non-empty entry under "304". The loop has
                    // no break, so if several subtype-304 attachments exist, the last one supplies
                    // the title and thumbnail.
                    if (!TextUtils.isEmpty((curadapter.getData().get(position).attachs).get("304"))) {
                        String thumbPath = "";
                        String title = "";
                        List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> liattach = curadapter.getData().get(position).attachList;
                        if (!CollectionsTool.isEmpty(liattach)) {
                            for (int i = 0; i < liattach.size(); i++) {
                                if (liattach.get(i).attachSubType == 304) {
                                    title = liattach.get(i).fileTitle;
                                    thumbPath = liattach.get(i).thumbPath;
                                    if (TextUtils.isEmpty(thumbPath)) {
                                        thumbPath = getImgThumb();
                                    }
                                }
                            }
                        }
                        // The title is sent as label, "%" and file title, for example "PPT%Intro".
                        // This branch skips the fast-double-click guard that the other viewer
                        // branches use.
                        ARouter.getInstance().build("/asks/pdfviewer")
                                .withString("thumbpath", thumbPath)
                                .withString("urlpath", curadapter.getData().get(position).attachs.get("304"))
                                .withString("title", "PPT" + "%" + title)
                                .navigation();
                    }
                } else if (view.getId() == R.id.tv_video) {
                    // The audio button acts only when a "302" entry is present and a listener is
                    // set.
                    if (!TextUtils.isEmpty((curadapter.getData().get(position).attachs).get("302"))) {
                        if (null != onOneClickListener) {
                            // 统计之前没有音频的条目数，用于换算音频序号
                            int nummusinum = 0;
                            List<CurriculumSystemMainBean.CurriculumAttachmentBean> data2 = curadapter.getData();
                            for (int i = 0; i < position; i++) {
                                List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> liniabean = data2.get(i).attachList;
                                boolean isissuedWait = false;
                                // Stops at the first subtype-302 match; a row only needs one audio
                                // attachment to count as an audio row.
                                for (int j = 0; j < liniabean.size(); j++) {
                                    if (liniabean.get(j).attachSubType == 302) {
                                        isissuedWait = true;
                                        break;
                                    }
                                }
                                if (!isissuedWait) {
                                    nummusinum++;
                                }
                            }

                            List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> liattach = data2.get(position).attachList;
                            // Only the first subtype-302 attachment of the tapped row is reported.
                            // If attachList has none, nothing is sent, even though attachs had a
                            // "302" entry.
                            for (int j = 0; j < liattach.size(); j++) {
                                if (liattach.get(j).attachSubType == 302) {
                                    onOneClickListener.onOneMusicClick(helper.getLayoutPosition(), position-nummusinum, liattach.get(j));
                                    break;
                                }
                            }

                        }
                    }
                } else if (view.getId() == R.id.tv_jy) {//文本
                    // Unlike the PPT branch, this does not check the "301" entry before
                    // navigating; it passes whatever attachs holds under that key.
                    String thumbPath = "";
                    String title = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> liattach = curadapter.getData().get(position).attachList;
                    if (!CollectionsTool.isEmpty(liattach)) {
                        for (int i = 0; i < liattach.size(); i++) {
                            if (liattach.get(i).attachSubType == 301) {
                                title = liattach.get(i).fileTitle;
                                thumbPath = liattach.get(i).thumbPath;
                                if (TextUtils.isEmpty(thumbPath)) {
                                    thumbPath = getImgThumb();
                                }
                            }
                        }
                    }
                    // Navigation happens only when mContext is a BaseActivity and the tap is not a
                    // fast double click; any other context does nothing.
                    if (mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFastDoubleClick()) {
                            ARouter.getInstance().build("/asks/pdfviewer")
                                    .withString("thumbpath", thumbPath)
                                    .withString("urlpath", curadapter.getData().get(position).attachs.get("301"))
                                    .withString("title", "文本" + "%" + title)
                                    .navigation();
                        }
                    }

                } else if (view.getId() == R.id.tv_fxk) {//复习卡
                    // Same flow as the text branch, keyed on subtype 305 and attachs key "305".
                    String thumbPath = "";
                    String title = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> liattach = curadapter.getData().get(position).attachList;
                    if (!CollectionsTool.isEmpty(liattach)) {
                        for (int i = 0; i < liattach.size(); i++) {
                            if (liattach.get(i).attachSubType == 305) {
                                title = liattach.get(i).fileTitle;
                                thumbPath = liattach.get(i).thumbPath;
                                if (TextUtils.isEmpty(thumbPath)) {
                                    thumbPath = getImgThumb();
                                }
                            }
                        }
                    }
                    if (mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFastDoubleClick()) {
                            ARouter.getInstance().build("/asks/pdfviewer")
                                    .withString("thumbpath", thumbPath)
                                    .withString("urlpath", curadapter.getData().get(position).attachs.get("305"))
                                    .withString("title", "复习卡" + "%" + title)
                                    .navigation();
                        }
                    }

                } else if (view.getId() == R.id.tv_skt) {//思考题
                    // Same flow again, keyed on subtype 306 and attachs key "306".
                    String thumbPath = "";
                    String title = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> liattach = curadapter.getData().get(position).attachList;
                    if (!CollectionsTool.isEmpty(liattach)) {
                        for (int i = 0; i < liattach.size(); i++) {
                            if (liattach.get(i).attachSubType == 306) {
                                title = liattach.get(i).fileTitle;
                                thumbPath = liattach.get(i).thumbPath;
                                if (TextUtils.isEmpty(thumbPath)) {
                                    thumbPath = getImgThumb();
                                }
                            }
                        }
                    }
                    if (mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFastDoubleClick()) {
                            ARouter.getInstance().build("/asks/pdfviewer")
                                    .withString("thumbpath", thumbPath)
                                    .withString("urlpath", curadapter.getData().get(position).attachs.get("306"))
                                    .withString("title", "思考题" + "%" + title)
                                    .navigation();
                        }

                    }
                } else if (view.getId() == R.id.tv_swdt) {//思维导图
                    // Same flow again, keyed on subtype 307 and attachs key "307".
                    String thumbPath = "";
                    String title = "";
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> liattach = curadapter.getData().get(position).attachList;
                    if (!CollectionsTool.isEmpty(liattach)) {
                        for (int i = 0; i < liattach.size(); i++) {
                            if (liattach.get(i).attachSubType == 307) {
                                title = liattach.get(i).fileTitle;
                                thumbPath = liattach.get(i).thumbPath;
                                if (TextUtils.isEmpty(thumbPath)) {
                                    thumbPath = getImgThumb();
                                }
                            }
                        }
                    }
                    if (mContext instanceof BaseActivity) {
                        if (!((BaseActivity) mContext).isFastDoubleClick()) {
                            ARouter.getInstance().build("/asks/pdfviewer")
                                    .withString("thumbpath", thumbPath)
                                    .withString("urlpath", curadapter.getData().get(position).attachs.get("307"))
                                    .withString("title", "思维导图" + "%" + title)
                                    .navigation();
                        }
                    }

                } else if (view.getId() == R.id.tv_shipin) {//视频
                    // There is no break, so every subtype-308 attachment starts its own
                    // navigation. In practice the double-click guard in go2Video stops the later
                    // calls within the same tap.
                    List<CurriculumSystemMainBean.CurriculumAttachmentBean.AttachBean> liattach = curadapter.getData().get(position).attachList;
                    if (!CollectionsTool.isEmpty(liattach)) {
                        for (int i = 0; i < liattach.size(); i++) {
                            if (liattach.get(i).attachSubType == 308) {
                                final String finalTitle = liattach.get(i).fileTitle;
                                String thumbPath = liattach.get(i).thumbPath;
                                String oriFilePath = liattach.get(i).oriFilePath;
                                if (TextUtils.isEmpty(thumbPath)) {
                                    thumbPath = getImgThumb();
                                }
                                final String finalThumb = thumbPath;
                                // An absolute http or https path is played directly; any other
                                // path is first resolved through MusicRequestUtil.getMp3Url.
                                if (oriFilePath.startsWith("http://") || oriFilePath.startsWith("https://")) {
                                    go2Video(oriFilePath, finalTitle, finalThumb);
                                } else {
                                    MusicRequestUtil.getMp3Url(oriFilePath, new ServiceRequestGetUrlCallBack() {
                                        @Override
                                        public void requestSuess(String url) {
                                            // Navigation happens only in this success callback;
                                            // the other two callbacks are empty, so a failed
                                            // lookup does nothing.
                                            go2Video(url, finalTitle, finalThumb);
                                        }

                                        @Override
                                        public void requesetSuccess() {

                                        }

                                        @Override
                                        public void requestFail() {

                                        }
                                    });
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Logs the three values, then opens "/home/video" with the same address under both "urlPath"
     * and "url". The fast-double-click guard applies only when mContext is a BaseActivity.
     */
    private void go2Video(String url, String title, String finalThumb) {
        if (mContext instanceof BaseActivity) {
            if (!((BaseActivity) mContext).isFastDoubleClick()) {
                Logger.e(url);
                Logger.e(title);
                Logger.e(finalThumb);
                ARouter.getInstance().build("/home/video")
                        .withString("urlPath", url)
                        .withString("title", title)
                        .withString("url", url)
                        .withString("thumb", finalThumb)
                        .navigation();
            }
        }
    }
}
