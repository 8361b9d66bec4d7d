package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseActivity;
import com.ft.course.R;
import com.ft.course.utils.AttachFliter;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.ServiceRequestGetUrlCallBack;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;

import java.util.ArrayList;
import java.util.List;

public class LiveHistroyAttachAdapter extends RecyclerView.Adapter<LiveHistroyAttachAdapter.ViewHolder> {

    private Context mContext;
    private List<AndroidAttach> mList;
    private String thumbPath;

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    private String courseTitle;

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public LiveHistroyAttachAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later addData calls append to
     * that same list.
     */
    public void setData(List<AndroidAttach> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addData(List<AndroidAttach> list) {
        // start is the old size, so with 10 rows and 5 added, positions 10 to 14 are reported as
        // inserted. mList is null until setData runs, so setData must come first and must receive
        // a list that supports addAll.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<AndroidAttach> getData() {
        return mList;
    }

    @NonNull
    @Override
    public LiveHistroyAttachAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout params of the item's root are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_livehistroy_attach, null);
        return new LiveHistroyAttachAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveHistroyAttachAdapter.ViewHolder itemHolder, int i) {
        AndroidAttach item = mList.get(i);
        bindView(itemHolder, item, i);

    }

    /**
     * Icon and label both come from AttachFliter keyed on the subtype. For documents the title
     * extra is the subtype name, a percent sign, then the file title, so a file titled Notes gives
     * that name followed by %Notes.
     */
    private void bindView(ViewHolder holder, final AndroidAttach item, int postion) {
        holder.ivAttach.setImageResource(AttachFliter.getTargetId(item.getAttachSubType()));
        holder.tvAttach.setText(AttachFliter.getTargetName(item.getAttachSubType()));
        holder.itemAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 音频播放（302：音频）
                if (item.getAttachSubType() == 302) {
                    // The playlist has only this attachment, with the adapter's thumbPath as
                    // background image and its courseId and courseTitle attached.
                    List<MusicEntry> list = new ArrayList<>();
                    MusicEntry entry = new MusicEntry();
                    entry.setName(item.getOriFileName());
                    entry.setUrl(item.getOriFilePath());
                    entry.setId(item.getId());
                    entry.setTextUrl(item.getCapthPath());
                    entry.setBgImgpath(thumbPath);
                    entry.setLength(item.getPlayTime());
                    entry.setCourseId(courseId);
                    entry.setCourseNewsTitle(courseTitle);
                    list.add(entry);
                    // List and index are stored before navigating, so the player route finds index
                    // 0 pointing at this entry when it opens.
                    CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemList(list);
                    CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(0);
                    Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
                    Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSEDETAIL);
                    ARouter.getInstance().build("/fm/fmplayer").navigation();
                } else {

//            跳转文件阅读器/视频播放器
                    final String fileTitle = item.getFileTitle();
                    // 视频播放（308：视频）
                    if (item.getAttachSubType() == 308) {
                        final String url = item.getOriFilePath();
                        //                      如果不是以http:// https://开头 中转
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            // Only the requestSuess callback continues to the video; requestFail
                            // and requesetSuccess do nothing, so a failed lookup leaves the tap
                            // with no visible effect.
                            MusicRequestUtil.getMp3Url(url, new ServiceRequestGetUrlCallBack() {
                                @Override
                                public void requesetSuccess() {
                                }

                                @Override
                                public void requestSuess(String url) {
                                    go2Video(url, fileTitle, thumbPath);
                                }

                                @Override
                                public void requestFail() {
                                }
                            });
                        } else {
                            go2Video(url, fileTitle, thumbPath);
                        }
                    } else {
                        //文档
                        ARouter.getInstance().build("/asks/pdfviewer")
                                .withString("thumbpath", thumbPath)
                                .withString("urlpath", item.getOriFilePath())
                                .withString("title", AttachFliter.getTargetName(item.getAttachSubType()) + "%" + fileTitle).navigation();

                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList stays null until setData runs, so the count relies on the CollectionsTool check to
        // report no rows before then.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAttach;
        private TextView tvAttach;
        /**
         * Whole-row click target; bindView sets its listener again on each bind, replacing the one
         * left from the item this holder showed before.
         */
        LinearLayout itemAttach;

        public ViewHolder(View itemHolder) {
            super(itemHolder);
            tvAttach = (TextView) itemHolder.findViewById(R.id.tv_attach);
            ivAttach = (ImageView) itemHolder.findViewById(R.id.iv_attach);
            itemAttach = (LinearLayout) itemHolder.findViewById(R.id.item_attach);
        }
    }

    private void go2Video(String url, String title, String thumb) {
        // The video opens only when the adapter's context is a BaseActivity and isFastDoubleClick
        // returns false; any other context makes the tap do nothing.
        if (mContext instanceof BaseActivity) {
            if (((BaseActivity) mContext).isFastDoubleClick()) {
                return;
            }
            Logger.e(url);
            Logger.e(title);
            Logger.e(thumb);
            //跳转本地播放页面去
            ARouter.getInstance().build("/home/video")
                    .withString("urlPath", url)
                    .withString("title", title)
                    .withString("url", url)
                    .withString("thumb", thumb).navigation();
        }
    }
}
