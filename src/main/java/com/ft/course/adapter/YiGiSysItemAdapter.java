/*
 * Shows a read-only numbered list of AndroidNews items with each title and play time. Tapping a
 * row opens the "/course/yiguisysworkdetail" route through ARouter, passing the item's id as the
 * string extra "newsId".
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.course.R;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class YiGiSysItemAdapter extends RecyclerView.Adapter<YiGiSysItemAdapter.YiGuiHolder> {
    private Context mContext;
    private List<AndroidNews> list ;


    public YiGiSysItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<AndroidNews> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public YiGuiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_yigui_item, null);
        return new YiGuiHolder(view);
    }

    @Override
    public void onBindViewHolder(YiGuiHolder holder, int position) {
        final AndroidNews androidNews = list.get(position);
        // position+1 is added as an int first, so the first row reads "1." followed by the title.
        holder.tvContent.setText(position+1 + "." + androidNews.getNewsTitle());
        // Play time is scaled by 1000 for formatMs, so it is treated as seconds.
        holder.tvTime.setText(TimeFormater.formatMs(androidNews.getPlayTime()*1000));
        holder.reWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is joined with an empty string, so it is always sent as text under
                // "newsId".
                ARouter.getInstance().build("/course/yiguisysworkdetail").withString("newsId",androidNews.getId()+"").navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 whenever CollectionsTool considers the list empty.
        return CollectionsTool.isEmpty(list)?0:list.size();
    }

    class YiGuiHolder extends RecyclerView.ViewHolder{
        public TextView tvContent;
        public TextView tvTime;
        public RelativeLayout reWhole;

        public YiGuiHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            reWhole = itemView.findViewById(R.id.re_whole);
        }
    }
}
