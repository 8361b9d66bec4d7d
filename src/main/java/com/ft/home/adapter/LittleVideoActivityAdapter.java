/*
 * Feeds VideoBean entries into full-screen rows, each hosting an AliyunVodPlayerLittleView that
 * receives the like count, comment count, description, a thumbnail address and the liked flag.
 * setData sets the list, and addData appends to that same list object and announces only the new
 * range.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.bean.VideoBean;
import com.ft.video.AliyunVodPlayerLittleView;
import com.ft.video.utils.DensityUtil;

import java.util.List;

public class LittleVideoActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<VideoBean> mList;

    public LittleVideoActivityAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<VideoBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setData with a non-null, mutable list. With 10 items and 5 added, the size
     * becomes 15, so the inserted range starts at 15 - 5 = 10 with a count of 5.
     */
    public void addData(List<VideoBean> list) {
        mList.addAll(list);
        notifyItemRangeInserted(mList.size() - list.size(), list.size());
    }

    public List<VideoBean> getData() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_little_video_activity, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindData(mList.get(i), (ViewHolder) viewHolder, i);
    }

    private void bindData(VideoBean videoItem, final ViewHolder viewHolder, int position) {
        // Null entries leave the player view as it was. A non-null entry also needs a non-null
        // news field.
        if (videoItem == null) return;
        // The thumbnail address is the HOST_RES preference followed by the path from
        // ToolBox.getThumbPath, and both counts are turned into strings.
        viewHolder.little_view.setData(videoItem.likeCount + "", videoItem.cometCount + "", videoItem.news.newsDesc,
                SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(videoItem.news.thumbPath),
                videoItem.hasLike);
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it follows the slot rather than the video.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AliyunVodPlayerLittleView little_view;
        private FrameLayout re_content;

        public ViewHolder(View itemView) {
            super(itemView);
            little_view = (AliyunVodPlayerLittleView) itemView.findViewById(R.id.little_view);
            re_content = (FrameLayout) itemView.findViewById(R.id.re_content);
            // Each item fills the whole screen
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Layout params exist here because the row was inflated against the parent. Width
            // takes the first value of getWidthAndHeight, while height comes from
            // getFullActivityHeight.
            int[] wh = DensityUtil.getWidthAndHeight();
            layoutParams.width = wh[0];
            layoutParams.height = DensityUtil.getFullActivityHeight(mContext);
        }
    }
}
