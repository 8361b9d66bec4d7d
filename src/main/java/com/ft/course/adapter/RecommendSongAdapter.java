/*
 * Shows recommended songs as tiles with a thumbnail and a title, and opens
 * RecommendCourseDetailActivity when a tile is tapped. Each tile uses the first comma-separated
 * thumbnail path with the stored HOST_RES host as prefix. The list is set once through setList and
 * can then be extended through addList.
 */
package com.ft.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.RecommendCourseDetailActivity;
import com.ft.course.bean.DoWorkRecommendSongBean;

import java.util.List;

public class RecommendSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String imageHost = SharedPreferenceUtil.getString("HOST_RES");
    private Context mContext;
    private List<DoWorkRecommendSongBean.RecommendSongBean> mList;

    public void setList(List<DoWorkRecommendSongBean.RecommendSongBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public RecommendSongAdapter(Context context) {
        this.mContext = context;
    }

    public void addList(List<DoWorkRecommendSongBean.RecommendSongBean> list) {
        // Requires an earlier setList call with a mutable list, because it appends to that same
        // list object.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_recommend_song, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindData(mList.get(i), (Holder) viewHolder);
    }

    private void bindData(DoWorkRecommendSongBean.RecommendSongBean bean, Holder holder) {
        holder.tvName.setText(bean.newsTitle);
        String thumbPath = bean.thumbPath;
        if (!TextUtils.isEmpty(thumbPath)) {
            // Only the first of several comma-separated thumbnails is used
            if (thumbPath.contains(",")) {
                thumbPath = thumbPath.substring(0, thumbPath.indexOf(","));
            }
            // The host prefix is joined directly to the path, so the stored host must already end
            // in whatever separator the path needs.
            ImageLoader.load(imageHost + thumbPath).into(holder.ivImg);
        } else {
            // An empty string replaces null, so the detail screen always gets a non-null path.
            thumbPath = "";
            holder.ivImg.setImageDrawable(null);
        }
        // A copy is needed because thumbPath is reassigned above, and the anonymous click listener
        // can only capture an effectively final local.
        String finalPath = thumbPath;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this adapter must be built with an Activity
                // context; unlike MoreGongXiuListAdapter it passes the trimmed first path only.
                RecommendCourseDetailActivity.go2RecommendCourseDetailActivity((Activity) mContext, bean.id, finalPath);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        private ImageView ivImg;
        private TextView tvName;

        public Holder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
