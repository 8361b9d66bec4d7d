/*
 * Lists a course's attachments, each row showing an icon and a label chosen by its subtype, and
 * opens the matching viewer on tap. Audio attachments (subtype 302) become a one-entry playlist
 * handed to the shared play managers before the player route opens. Video (308) goes to the video
 * route, and a path that does not start with http is first resolved to a URL through an async
 * callback. Every other subtype opens the document viewer route. The thumbnail path, course id and
 * course title are plain fields read at tap time, so the host sets them through the setters before
 * rows are tapped.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AttachAdapter extends RecyclerView.Adapter<AttachAdapter.ViewHolder> {

    /**
     * setData stores the caller's list itself; it is null until then, which getItemCount treats as
     * empty.
     */
    private List<AndroidAttach> mList;
    private Context mContext;
    private String thumbPath;
    private String courseId;
    private String courseTitle;

    public AttachAdapter(Context context) {
        mContext = context;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setData(List<AndroidAttach> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Requires setData to have been called with a list that accepts addAll. The insert
     * notification starts at the old size, e.g. 3 existing rows plus 2 new ones notifies positions
     * 3 and 4.
     */
    public void addData(List<AndroidAttach> data) {
        int start = mList.size();
        mList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public List<AndroidAttach> getData() {
        return mList;
    }

    @Override
    public AttachAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_livehistroy_attach, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachAdapter.ViewHolder holder, int position) {
        AndroidAttach item = mList.get(position);
        bindView(holder, item, position);
    }

    private void bindView(ViewHolder holder, final AndroidAttach item, int position) {
        // Icon and label both come from the subtype, the same value that picks the click branch
        // below.
        holder.ivAttach.setImageResource(AttachFliter.getTargetId(item.getAttachSubType()));
        holder.tvAttach.setText(AttachFliter.getTargetName(item.getAttachSubType()));
        holder.itemAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 302: audio attachment, 308: video attachment, anything else opens in the document viewer
                if (item.getAttachSubType() == 302) {
                    // The playlist holds only this attachment, hence index 0 below. The entry
                    // carries the adapter's thumbnail, course id and title alongside the file's
                    // own name, path, id, caption path and length.
                    List<MusicEntry> musicEntries = new ArrayList<>();
                    MusicEntry entry = new MusicEntry();
                    entry.setName(item.getOriFileName());
                    entry.setUrl(item.getOriFilePath());
                    entry.setId(item.getId());
                    entry.setTextUrl(item.getCapthPath());
                    entry.setBgImgpath(thumbPath);
                    entry.setLength(item.getPlayTime());
                    entry.setCourseId(courseId);
                    entry.setCourseNewsTitle(courseTitle);
                    musicEntries.add(entry);
                    // Playlist, index, play-type flag and mode are all set on the shared managers
                    // before navigating, so they are in place when the player route opens.
                    CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemList(musicEntries);
                    CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(0);
                    Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
                    Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSEDETAIL);
                    ARouter.getInstance().build("/fm/fmplayer").navigation();
                } else {
                    final String fileTitle = item.getFileTitle();
                    if (item.getAttachSubType() == 308) {
                        String oriFilePath = item.getOriFilePath();
                        if (!oriFilePath.startsWith("http://") && !oriFilePath.startsWith("https://")) {
                            MusicRequestUtil.getMp3Url(oriFilePath, new ServiceRequestGetUrlCallBack() {
                                @Override
                                public void requestSuess(String url) {
                                    go2Video(url, fileTitle, thumbPath);
                                }

                                @Override
                                public void requesetSuccess() {

                                }

                                @Override
                                public void requestFail() {

                                }
                            });
                        } else {
                            go2Video(oriFilePath, fileTitle, thumbPath);
                        }
                    } else {
                        // The title extra is the subtype label and the file title joined by a
                        // percent sign.
                        ARouter.getInstance().build("/asks/pdfviewer")
                                .withString("thumbpath", thumbPath)
                                .withString("urlpath", item.getOriFilePath())
                                .withString("title", AttachFliter.getTargetName(item.getAttachSubType()) + "%" + fileTitle)
                                .navigation();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivAttach;
        private TextView tvAttach;
        LinearLayout itemAttach;

        public ViewHolder(View view) {
            super(view);
            tvAttach = (TextView) view.findViewById(R.id.tv_attach);
            ivAttach = (ImageView) view.findViewById(R.id.iv_attach);
            itemAttach = (LinearLayout) view.findViewById(R.id.item_attach);
        }
    }

    /**
     * Opens the video route only when the adapter's context is a BaseActivity whose
     * isFastDoubleClick returns false; otherwise the tap does nothing. The same URL is sent under
     * both urlPath and url.
     */
    private void go2Video(String videoUrl, String title, String thumb) {
        if (mContext instanceof BaseActivity && !((BaseActivity) mContext).isFastDoubleClick()) {
            Logger.e(videoUrl);
            Logger.e(title);
            Logger.e(thumb);
            ARouter.getInstance().build("/home/video")
                    .withString("urlPath", videoUrl)
                    .withString("title", title)
                    .withString("url", videoUrl)
                    .withString("thumb", thumb).navigation();
        }
    }
}
