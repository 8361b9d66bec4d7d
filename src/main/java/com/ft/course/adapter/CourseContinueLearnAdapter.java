/*
 * Shows study-record entries, with each entry's type field choosing the layout. Type 0 is a record
 * card showing title, course name and thumbnail; tapping it routes through ARouter to
 * /course/cursysdetail with the course id and title. Type 1 is a "more" card that starts
 * CourseContinueLearnActivity. Thumbnails that lack the resource host read from SharedPreferences
 * get that host prefixed. Nothing is shown until setData supplies a non-empty list.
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

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.CourseContinueLearnActivity;
import com.ft.download.core.StudyRecordEntry;

import java.util.List;

public class CourseContinueLearnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<StudyRecordEntry> list;
    private boolean showReadCount;
    /**
     * Read once when the adapter is constructed. It is used only to check whether a thumbnail path
     * already contains the host.
     */
    private String host = SharedPreferenceUtil.getString("HOST_RES");

    public CourseContinueLearnAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<StudyRecordEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public boolean isShowReadCount() {
        return showReadCount;
    }

    public void setShowReadCount(boolean showReadCount) {
        this.showReadCount = showReadCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type comes straight from the entry's type field, so only 0 and 1 have layouts.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_continue_learn, null);
            holder = new Holder(view);
        } else if (viewType == 1) {   //最后一个 更多
            View view = LayoutInflater.from(context).inflate(R.layout.common_item_continue_action_more, null);
            holder = new MoreHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is fetched for both holder kinds, so the list must hold an entry at every
        // position, including the "more" card's.
        final StudyRecordEntry news = list.get(position);
        if (holder instanceof Holder) {
            Holder h = (Holder) holder;
            h.tvTitle.setText(news.newsTitle);
            h.tv_course_name.setText(news.courseName);

            //item点击事件
            h.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/course/cursysdetail")
                            .withString("isform", "banner")
                            .withString("newsId", news.courseId)
                            .withString("title", news.newsTitle)
                            .navigation();
                }
            });
            // An empty thumbnail path skips loading entirely.
            if (!TextUtils.isEmpty(news.imgThumb)) {
                // A path already containing the host is loaded as is. Otherwise the host is read
                // again and prefixed, turning a relative path such as "/img/a.jpg" into a full
                // address.
                if (news.imgThumb.indexOf(host) >= 0) {
                    ImageLoader.load(news.imgThumb)
                            .setRectCorner(3)
                            .into( h.ivThumb);
                } else {
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + news.imgThumb)
                            .setRectCorner(3)
                            .into( h.ivThumb);
                }
            }
        } else if (holder instanceof MoreHolder) {
            MoreHolder h = (MoreHolder) holder;
            h.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CourseContinueLearnActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 while the list is null or empty keeps RecyclerView from calling
        // onBindViewHolder or getItemViewType before setData.
        if (CollectionsTool.isEmpty(list)) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type field decides between the record card and the "more" card.
        return list.get(position).type;
    }

    class Holder extends RecyclerView.ViewHolder {
        public ImageView ivThumb;
        public TextView tvTitle;
        public View view;
        public TextView tv_course_name;

        public Holder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvTitle = itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view);
            tv_course_name = itemView.findViewById(R.id.tv_course_name);
        }
    }

    class MoreHolder extends RecyclerView.ViewHolder {
        public View view;

        public MoreHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
        }
    }

}
