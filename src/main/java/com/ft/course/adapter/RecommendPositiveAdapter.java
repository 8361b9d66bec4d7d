/*
 * Shows recommended items as rows with a title, a formatted play time and a check icon. The
 * checked state lives on each RecommendBean, not on the view, so recycled rows redraw it correctly
 * in bindData. A click flips that flag and then calls the optional
 * OnRecommendPositiveCheckdListener. Callers can read the flags afterwards through getData, which
 * returns the same list the clicks change.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.bean.RecommendViewBean;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class RecommendPositiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String imageHost = SharedPreferenceUtil.getString("HOST_RES");
    private Context mContext;
    private List<RecommendViewBean.RecommendBean> mList;

    public void setList(List<RecommendViewBean.RecommendBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public RecommendPositiveAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Optional; when it is null, check toggles still update the beans but no one is told about
     * them.
     */
    OnRecommendPositiveCheckdListener onRecommendPositiveCheckdListener;

    public OnRecommendPositiveCheckdListener getOnRecommendPositiveCheckdListener() {
        return onRecommendPositiveCheckdListener;
    }

    public void setOnRecommendPositiveCheckdListener(OnRecommendPositiveCheckdListener onRecommendPositiveCheckdListener) {
        this.onRecommendPositiveCheckdListener = onRecommendPositiveCheckdListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.course_item_recommend_song_zx, null);
        return new RecommendPositiveAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindData(mList.get(i), (Holder) viewHolder);
    }

    private void bindData(RecommendViewBean.RecommendBean recommendBean, Holder holder) {

        holder.tvName.setText(recommendBean.newsTitle);
        // Seconds are scaled to milliseconds for formatMs, e.g. 125 becomes 125000.
        holder.tvTime.setText(TimeFormater.formatMs(recommendBean.playTime * 1000));
        // Re-applies the stored state on every bind, because the holder may have shown another
        // bean before.
        if (recommendBean.isChecked) {
            holder.ivCheck.setImageResource(R.drawable.common_ic_checked);
        } else {
            holder.ivCheck.setImageResource(R.drawable.common_ic_unchecked);
        }
        // Toggle the checked state and notify the listener
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler captures this bean and holder, so the bean and the icon change
                // together and the bean keeps the state when its row is recycled.
                if (recommendBean.isChecked) {
                    holder.ivCheck.setImageResource(R.drawable.common_ic_unchecked);
                    recommendBean.isChecked = false;
                } else {
                    holder.ivCheck.setImageResource(R.drawable.common_ic_checked);
                    recommendBean.isChecked = true;
                }
                if (onRecommendPositiveCheckdListener != null) {
                    // The callback carries no arguments; a listener has to scan getData() to find
                    // which items are now checked.
                    onRecommendPositiveCheckdListener.onChecked();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    public List<RecommendViewBean.RecommendBean> getData() {
        // Returns the adapter's own list rather than a copy, so it reflects every isChecked change
        // made by clicks.
        return mList;
    }

    /**
     * Fires after every toggle, whether the item was just checked or unchecked.
     */
    public interface OnRecommendPositiveCheckdListener {
        void onChecked();
    }

    class Holder extends RecyclerView.ViewHolder {

        private TextView tvTime;
        private TextView tvName;
        private ImageView ivCheck;

        public Holder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvName = view.findViewById(R.id.tv_song_name);
            ivCheck = view.findViewById(R.id.iv_check);
        }
    }
}
