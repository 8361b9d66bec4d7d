/*
 * Shows replay videos in a list whose rows are either video cards or a "more" card, chosen by each
 * item's own type value. Data arrives through setData. Video cards load a thumbnail from the
 * stored resource host, show a title with any ".mp4" suffix removed and a formatted duration, and
 * open the video screen through ARouter on tap. The "more" card only forwards taps to the
 * listener's clickMore, so the caller decides what loading more means.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class CourseRebackVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context            mContext;
    private List<AndroidAttach> mList;
    /**
     * Optional; when null, taps on the more card are ignored.
     */
    private RebackVideoClickListener listener;

    public CourseRebackVideoAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<AndroidAttach> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    public List<AndroidAttach> getData() {
        return mList;
    }

    public RebackVideoClickListener getListener() {
        return listener;
    }

    public void setListener(RebackVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType, which reads the item's getType; every other value
        // gets the video card layout.
        if (viewType == 1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_item_continue_action_more, null);
            return new CourseRebackVideoAdapter.MoreHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(com.ft.course.R.layout.course_item_reback_video, null);
            return new CourseRebackVideoAdapter.ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type, so the pairing made in
        // onCreateViewHolder decides which binding runs.
        if (holder instanceof CourseRebackVideoAdapter.ViewHolder)
            bindView((ViewHolder)holder, mList.get(position));
        else if (holder instanceof CourseRebackVideoAdapter.MoreHolder){
            ((MoreHolder)holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.clickMore();
                }
            });
        }
    }

    private void bindView(final CourseRebackVideoAdapter.ViewHolder holder, final AndroidAttach news) {

        // The thumbnail path is always prefixed with the resource host, unlike the video path
        // passed on tap.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+news.getThumbPath()).setRectCorner(3).into(holder.ivThumb);
        if (!TextUtils.isEmpty(news.getFileTitle())) {
            // Cuts the title at the first ".mp4" and drops everything after it: "intro.mp4" shows
            // as "intro", and "a.mp4.bak" also shows as "a".
            if (news.getFileTitle().indexOf(".mp4")>-1) {
                String s = news.getFileTitle().substring(0, news.getFileTitle().indexOf(".mp4"));
                holder.tvTitle.setText(s);
            }else {
                holder.tvTitle.setText(news.getFileTitle());
            }
        }
        holder.tvType.setCompoundDrawablesWithIntrinsicBounds(com.ft.course.R.drawable.common_ic_type_video, 0, 0, 0);
        // The play time is multiplied by 1000 before formatting, so formatMs receives
        // milliseconds.
        holder.tvType.setText(TimeFormater.formatMs(news.getPlayTime() * 1000));

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // urlPath and url both carry the original file path without a host; title carries
                // the full file title including any ".mp4", and thumb carries the host-prefixed
                // thumbnail.
                ARouter.getInstance().build("/home/video").withString("urlPath", news.getOriFilePath()).withString("title", news.getFileTitle())
                        .withString("url", news.getOriFilePath()).withString("thumb", SharedPreferenceUtil.getString("HOST_RES")+news.getThumbPath()).navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads mList directly, so it is only reached for positions below getItemCount, which is
        // zero while the list is null or empty.
        return mList.get(position).getType();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView ivThumb;
        public TextView tvType;
        public TextView tvTitle;
        public ViewHolder(View view) {
            super(view);
            ivThumb = view.findViewById(com.ft.course.R.id.iv_thumb);
            tvType = view.findViewById(com.ft.course.R.id.tv_type);
            tvTitle = view.findViewById(com.ft.course.R.id.tv_title);
            this.view = view.findViewById(com.ft.course.R.id.view);
        }
    }

    class MoreHolder extends RecyclerView.ViewHolder {
        public View view;
        public MoreHolder(View view) {
            super(view);
            // Fixes the more card at 174 dp high with wrapped width, applied to the inner view
            // found by id rather than to the row root.
            this.view = view.findViewById(com.ft.course.R.id.view);
            this.view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ToolBox.dp2px(174)));
        }
    }

    public interface RebackVideoClickListener{

        void clickMore();
    }

}
