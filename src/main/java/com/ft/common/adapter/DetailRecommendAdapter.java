/*
 * Shows each recommendation's title in a RecyclerView row and reports taps on the title to an
 * optional listener as that row's position. The constructor keeps the caller's list itself rather
 * than a copy, so later changes to that list appear after the usual notify calls.
 */
package com.ft.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.detail.bean.BaseDetailRecommendItemBean;
import com.ft.common.utils.CollectionsTool;
import com.ft.slcommon.R;

import java.util.List;

/**
 * <pre>
 *     detail recommend: 推荐列表 适配器
 * </pre>
 */
public class DetailRecommendAdapter extends RecyclerView.Adapter<DetailRecommendAdapter.ViewHolder> {

    private Context mContext;
    public List<BaseDetailRecommendItemBean> mList;
    RecommendItemClickListener recommendItemClickListener;

    public DetailRecommendAdapter(Context context, List<BaseDetailRecommendItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public RecommendItemClickListener getRecommendItemClickListener() {
        return recommendItemClickListener;
    }

    public void setRecommendItemClickListener(RecommendItemClickListener recommendItemClickListener) {
        this.recommendItemClickListener = recommendItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View childView = LayoutInflater.from(mContext).inflate(R.layout.common_item_recommend, null);
        return new ViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvContent.setText(mList.get(position).title);
        // The click handler captures the position at bind time; with no listener set, taps do
        // nothing.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendItemClickListener != null) {
                    recommendItemClickListener.onRecommendClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows, so onBindViewHolder is never reached
        // for them.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Caches the title TextView found in common_item_recommend so each bind avoids another lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Implemented by the screen that owns the list; the position indexes mList.
     */
    public interface RecommendItemClickListener {
        void onRecommendClick(int position);
    }

}
