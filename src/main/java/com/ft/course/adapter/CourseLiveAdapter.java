/*
 * Lists live curriculum entries, each with name, start-end time, rounded cover image and an
 * animated live badge. Tapping a row routes through ARouter to /course/livenewsroom with the
 * curriculum id as an int extra. setData replaces the list and refreshes everything, and an empty
 * or null list shows no rows.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ft.common.bean.NcCurriculum;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;

import java.util.List;

public class CourseLiveAdapter extends RecyclerView.Adapter<CourseLiveAdapter.ViewHolder> {

    private List<NcCurriculum> mList;
    private Context mContext;


    public CourseLiveAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NcCurriculum> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_live, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NcCurriculum liveItemBean = mList.get(position);
        bindView(holder, liveItemBean, position);
    }

    private void bindView(ViewHolder holder, NcCurriculum liveItemBean, int position) {
        holder.tvLiveName.setText(liveItemBean.getCurricName());
        // Times are HHmm integers padded to four digits before conversion, so 930 becomes "0930"
        // and 1405 stays "1405".
        String startTime = CalendarUtil.longStringToHHmm(String.format("%04d", liveItemBean.getCurricStartTime()));
        String endTime = CalendarUtil.longStringToHHmm(String.format("%04d", liveItemBean.getCurricEndTime()));
        holder.tvLiveTime.setText(startTime + "-" + endTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key is spelled "currlumId", so the receiving screen must read the same
                // key.
                ARouter.getInstance().build("/course/livenewsroom")
                        .withInt("currlumId", liveItemBean.getId())
                        .navigation();
            }
        });
        // Unlike record thumbnails, the cover path is always prefixed with the stored resource
        // host and rounded with radius 9.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + liveItemBean.getThumbPath())
                .bitmapTransformer(new GlideRoundTransformation(9))
                .into(holder.ivLive);
        // The live badge GIF is reloaded on every bind, from a local drawable.
        Glide.with(mContext).asGif().load(R.drawable.common_gif_live_red)
                .into(holder.ivGif);
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder never runs before setData.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLive;
        ImageView ivGif;
        private TextView tvLiveTime;
        private TextView tvLiveName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLive = itemView.findViewById(R.id.iv_live);
            ivGif = itemView.findViewById(R.id.iv_gif);
            tvLiveTime = itemView.findViewById(R.id.tv_live_time);
            tvLiveName = itemView.findViewById(R.id.tv_live_name);
        }
    }

}
