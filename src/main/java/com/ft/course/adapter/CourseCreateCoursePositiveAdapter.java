/*
 * Lists chosen recommended items as swipe-menu rows showing title and duration. Tapping iv_delete
 * opens the row's swipe menu, and tapping the revealed delete button reports the bound position to
 * OnPositiveDeleteClickListener. The adapter leaves mList unchanged on delete, and getData hands
 * back the same list reference that setList stored. A caller that edits that list must notify the
 * adapter itself.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.SwipeMenuLayout;
import com.ft.course.R;
import com.ft.course.bean.RecommendViewBean;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class CourseCreateCoursePositiveAdapter
        extends RecyclerView.Adapter<CourseCreateCoursePositiveAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Not copied: setList keeps the caller's list, so outside changes show up only after a notify
     * call.
     */
    private List<RecommendViewBean.RecommendBean> mList;
    private OnPositiveDeleteClickListener onPositiveDeleteClickListener;

    public CourseCreateCoursePositiveAdapter(Context context) {
    this.mContext=context;
    }

    public void setList(List<RecommendViewBean.RecommendBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public OnPositiveDeleteClickListener getOnPositiveDeleteClickListener() {
        return onPositiveDeleteClickListener;
    }

    public void setOnPositiveDeleteClickListener(OnPositiveDeleteClickListener onPositiveDeleteClickListener) {
        this.onPositiveDeleteClickListener = onPositiveDeleteClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_createcourse_positive, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecommendViewBean.RecommendBean bean = mList.get(position);
        bindData(bean, holder, position);
    }

    private void bindData(RecommendViewBean.RecommendBean bean, final ViewHolder holder, final int position) {
        holder.tv_song_name.setText(bean.newsTitle);
        // playTime is multiplied by 1000 before formatting; for example, 90 becomes 90000.
        holder.tvTime.setText(TimeFormater.formatMs(bean.playTime * 1000));
        // The position captured here is fixed at bind time, so after an item is removed the
        // adapter must be notified so that later rows rebind with their new positions.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a delete tap does nothing.
                if (onPositiveDeleteClickListener != null) {
                    onPositiveDeleteClickListener.onDelete(position);
                }
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the swipe menu on this row's SwipeMenuLayout, which exposes btnDelete.
                holder.swipelayout.smoothExpand();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_delete;
        private TextView tvTime;
        private TextView tv_song_name;
        private Button btnDelete;
        private SwipeMenuLayout swipelayout;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_song_name = itemView.findViewById(R.id.tv_song_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            swipelayout = itemView.findViewById(R.id.swipelayout);

        }
    }

    /**
     * Returns the adapter's own list, so edits through it change what the adapter shows once
     * notified.
     */
    public List<RecommendViewBean.RecommendBean> getData() {
        return mList;
    }

    public interface OnPositiveDeleteClickListener {
        void onDelete(int position);
    }


}
