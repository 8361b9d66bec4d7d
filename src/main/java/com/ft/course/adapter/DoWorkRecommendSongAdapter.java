/*
 * Shows recommended songs as rows with a title and a thumbnail, and opens their detail screen on
 * tap. setList replaces the data and redraws everything. Each bind works out the first thumbnail
 * path, loads it under the stored host, and hands the same path and the item id to
 * go2RecommendCourseDetailActivity when the row is tapped.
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

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.RecommendCourseDetailActivity;
import com.ft.course.bean.DoWorkRecommendSongBean;

import java.util.List;

public class DoWorkRecommendSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DoWorkRecommendSongBean.RecommendSongBean> mList;
    private Context mContext;
    /**
     * Read once, when the adapter is built, so this instance does not see later changes to the
     * stored host.
     */
    private String imageHost = SharedPreferenceUtil.getString("HOST_RES");

    public DoWorkRecommendSongAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<DoWorkRecommendSongBean.RecommendSongBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_tuijian_dowork_how, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindData(mList.get(i), (Holder) viewHolder);
    }

    private void bindData(final DoWorkRecommendSongBean.RecommendSongBean bean, Holder holder) {

        holder.tvName.setText(bean.newsTitle);
        // The play icon is hidden on every row in this list.
        holder.ivPlay.setVisibility(View.GONE);
        String thumbPath = bean.thumbPath;
        if (!TextUtils.isEmpty(thumbPath)) {
            // Keeps only the first of several comma-separated paths. For example, "p.jpg,q.jpg"
            // becomes "p.jpg", which is both displayed and passed on when the row is tapped.
            if (thumbPath.contains(",")) {
                thumbPath = thumbPath.substring(0, thumbPath.indexOf(","));
            }
            ImageLoader.load(imageHost + thumbPath).into(holder.ivImg);
        } else {
            // An empty or null thumbnail becomes "", so the click always passes a non-null path.
            thumbPath = "";
            holder.ivImg.setImageDrawable(null);
        }
        // thumbPath is reassigned above, so the anonymous listener needs this final copy to
        // capture it.
        final String finalThumbPath = thumbPath;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The cast requires that the Context given to the constructor is an Activity; any
               // other Context throws ClassCastException on tap.
               RecommendCourseDetailActivity.go2RecommendCourseDetailActivity((Activity) mContext, bean.id, finalThumbPath);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private ImageView ivImg,ivPlay;
        private TextView tvName;

        public Holder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivPlay = itemView.findViewById(R.id.iv_play);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
