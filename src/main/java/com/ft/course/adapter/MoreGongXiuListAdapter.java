/*
 * Lists practice news items as tiles showing a thumbnail, the formatted play time and the title.
 * Tapping a tile opens GongXiuDetailActivity for that item. The thumbnail URL is built from a host
 * prefix read from shared preferences, and setList must supply the list before addList can append
 * pages to it.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ft.course.activity.GongXiuDetailActivity;
import com.ft.course.bean.CourseFaMenListBean;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class MoreGongXiuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once when the adapter is created, so a later change to the stored HOST_RES value is not
     * picked up by this instance.
     */
    private String imageHost = SharedPreferenceUtil.getString("HOST_RES");

    private Context mContext;
    private List<CourseFaMenListBean.CourseFaMenBean> mList;

    public void setList(List<CourseFaMenListBean.CourseFaMenBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addList(List<CourseFaMenListBean.CourseFaMenBean> list) {
        // Appends into the list given to setList, so setList must have been called with a mutable
        // list first; that caller's list grows as well.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public MoreGongXiuListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_items_gongxiu, null);
        return new MoreGongXiuListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CourseFaMenListBean.CourseFaMenBean bean = mList.get(i);
        bindData(bean, (Holder) viewHolder);
    }

    private void bindData(CourseFaMenListBean.CourseFaMenBean bean, Holder holder) {

        // playTime is multiplied by 1000 before formatting, e.g. a value of 90 is passed on as
        // 90000.
        holder.tvTime.setText(TimeFormater.formatMs(bean.news.playTime * 1000));
        holder.tvInfo.setText(bean.news.newsTitle);
        String thumnailUrl = bean.news.thumbPath;
        if (!TextUtils.isEmpty(thumnailUrl)) {
            // Only the first of several comma-separated thumbnails is shown
            if (thumnailUrl.contains(",")) {
                // Worked example: "a.jpg,b.jpg" becomes "a.jpg", and that path is then appended to
                // imageHost.
                thumnailUrl = thumnailUrl.substring(0, thumnailUrl.indexOf(","));
            }
            ImageLoader.load(imageHost + thumnailUrl).into(holder.ivImage);
        } else {
            // Clears the image so a recycled holder does not keep showing the previous row's
            // thumbnail.
            holder.ivImage.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GongXiuDetailActivity.class);
                // The id is passed as a String extra, and thumbPath is the untrimmed value, which
                // can still contain every comma-separated path.
                intent.putExtra("newsId", "" + bean.news.id);
                intent.putExtra("thumbPath", bean.news.thumbPath);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        private ImageView ivImage;
        private TextView tvTime;
        private TextView tvInfo;

        public Holder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_img);
            tvTime = view.findViewById(R.id.tv_time);
            tvInfo = view.findViewById(R.id.tv_info);
        }
    }
}
