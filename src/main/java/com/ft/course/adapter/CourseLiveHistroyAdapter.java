/*
 * Feeds a RecyclerView with past live-session news items. Each row shows the title, a month and
 * day taken from the publish time, and a rounded thumbnail, and tapping a row opens
 * LiveHistroyActivity for that item. The list comes in through setData, grows through addData, and
 * every row is bound from mList by its position.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.LiveHistroyActivity;

import java.util.List;

public class CourseLiveHistroyAdapter extends RecyclerView.Adapter<CourseLiveHistroyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list by reference: setData replaces it, and addData appends to it in
     * place, so the caller's own list grows too.
     */
    private List<AndroidNews> mList;
    public CourseLiveHistroyAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<AndroidNews> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    /**
     * Needs setData to have run first with a list that accepts addAll. The whole list is redrawn,
     * not just the appended rows.
     */
    public void addData(List<AndroidNews> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_live_hisorpre, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AndroidNews liveItemBean = mList.get(position);
        bindView(holder, liveItemBean, position);
    }

    private void bindView(ViewHolder holder, AndroidNews liveItemBean, int position) {
        holder.tvLiveName.setText(liveItemBean.getNewsTitle());

        // The publish time is turned into a string before parsing. Only elements 1 and 2 of the
        // returned array are shown, as month and day, so any other parts the array holds are not
        // displayed.
        int[] time = CalendarUtil.stringYMDHMS2Array(liveItemBean.getPublishTime() + "");
        holder.tvLiveTime.setText(time[1] + "月" + time[2] + "日");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LiveHistroyActivity.class);
                // The id travels as a string extra under the key newsId, not as a number.
                intent.putExtra("newsId", liveItemBean.getId() + "");
                mContext.startActivity(intent);
            }
        });

        // The thumbnail URL is the HOST_RES preference, read again on every bind, followed by the
        // item's thumbPath. It is loaded with a rounding transformation of 3.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + liveItemBean.getThumbPath()).bitmapTransformer
                (new GlideRoundTransformation(3)).into(holder.ivLive);
    }


    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLive;
        private TextView tvLiveTime;
        private TextView tvLiveName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLive = itemView.findViewById(R.id.iv_live);
            tvLiveTime = itemView.findViewById(R.id.tv_live_time);
            tvLiveName = itemView.findViewById(R.id.tv_live_name);

 }
    }
}
