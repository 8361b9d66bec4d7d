/*
 * Feeds a RecyclerView with upcoming live courses. Each row shows the course description, a date
 * with a start-to-end time range, and a rounded thumbnail, and tapping a row routes through
 * ARouter to the live-prepare screen. It inflates the same row layout as CourseLiveHistroyAdapter.
 * Unlike that adapter it offers only setData, so every refresh replaces the whole list.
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
import com.ft.common.bean.NcCurriculum;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;

import java.util.List;

public class CourseLivePrepareAdapter extends RecyclerView.Adapter<CourseLivePrepareAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list by reference; setData swaps it and redraws everything.
     */
    private List<NcCurriculum> mList;
    public CourseLivePrepareAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<NcCurriculum> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_live_hisorpre, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NcCurriculum liveItemBean = mList.get(position);
        bindView(holder, liveItemBean, position);
    }

    private void bindView(ViewHolder holder, NcCurriculum liveItemBean, int position) {
        holder.tvLiveName.setText(liveItemBean.getCurricDesc());
        // Start and end times are parsed as integers and zero-padded to four digits before
        // conversion. A value of 930 becomes "0930" and 1500 stays "1500", so longStringToHHmm
        // always receives four digits for values under 10000.
        String startTime = CalendarUtil.longStringToHHmm(String.format("%04d", Integer.valueOf(liveItemBean.getCurricStartTime())));
        String endTime = CalendarUtil.longStringToHHmm(String.format("%04d", Integer.valueOf(liveItemBean.getCurricEndTime())));
        // The curriculum date goes through string2Array. Elements 1 and 2 are shown as month and
        // day, placed ahead of the time range.
        int[] date = CalendarUtil.string2Array(liveItemBean.getCurricDate() + "");
        holder.tvLiveTime.setText(date[1] + "月" + date[2] + "日 " + startTime+"-" +endTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route path and the currlumId key must match what the target screen reads.
                // The id is passed as a long.
                ARouter.getInstance().build("/course/liveprepare")
                        .withLong("currlumId", liveItemBean.getId()).navigation();
            }
        });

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
