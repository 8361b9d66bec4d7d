/*
 * Shows a list of AndroidNews items that the user checks or unchecks by tapping. The selection
 * lives on each bean's choosed flag. bindData paints a row from that flag; a tap flips the flag,
 * repaints the row directly without a rebind, and reports the position and new state to
 * OnItemChooseListener. setList replaces the list and addData appends to the current one. getData
 * returns that same list, and its flags hold the whole selection.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.course.R;
import com.ft.video.utils.TimeFormater;

import java.util.List;

/**
 * 选择已归课程
 */
public class YiGuiHomeworkChooseYiguiAdapter extends RecyclerView.Adapter<YiGuiHomeworkChooseYiguiAdapter.ViewHolder> {
    private Context mContext;
    private List<AndroidNews> mList;

    public YiGuiHomeworkChooseYiguiAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<AndroidNews> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object passed to setList, so the caller's list grows too; setList must
     * have been given a non-null list first.
     */
    public void addData(List<AndroidNews> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    private OnItemChooseListener onItemChooseListener;

    public OnItemChooseListener getOnItemChooseListener() {
        return onItemChooseListener;
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_dowork_choosecourse, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AndroidNews bean = mList.get(position);

        bindData(bean, holder, position);

    }

    private void bindData(AndroidNews bean, ViewHolder holder, final int position) {
        holder.tv_name.setText(bean.getNewsTitle());
        // Seconds times 1000 in int arithmetic, so 125 becomes 125000 ms before formatting.
        holder.tvTime.setText(TimeFormater.formatMs(bean.getPlayTime() * 1000));
        Logger.e("ischoosed==" + bean.isChoosed());
        // Both branches set the background and the check mark because a recycled holder may still
        // show another item's state.
        if (bean.isChoosed()) {
            holder.re_item.setBackgroundResource(R.color.common_cf8e9e7);
            holder.img_checked.setVisibility(View.VISIBLE);
        } else {
            holder.re_item.setBackgroundResource(R.color.common_cffffff);
            holder.img_checked.setVisibility(View.GONE);
        }
        holder.re_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the click happens rather than when the row is bound, so
                // repeated taps keep toggling correctly without a rebind.
                if (bean.isChoosed()) {
                    bean.setChoosed(false);
                    holder.re_item.setBackgroundResource(R.color.common_cffffff);
                    holder.img_checked.setVisibility(View.GONE);
                    // The position reported is the one captured at bind time, and the bean's flag
                    // has already changed when the listener runs.
                    if (onItemChooseListener != null)
                        onItemChooseListener.onItemChoose(position, false);
                } else {
                    bean.setChoosed(true);
                    holder.re_item.setBackgroundResource(R.color.common_cf8e9e7);
                    holder.img_checked.setVisibility(View.VISIBLE);
                    if (onItemChooseListener != null)
                        onItemChooseListener.onItemChoose(position, true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    public List<AndroidNews> getData() {
        return mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tvTime;
        private ImageView img_checked;
        private RelativeLayout re_item;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            img_checked = (ImageView) itemView.findViewById(R.id.img_checked);
            re_item = (RelativeLayout) itemView.findViewById(R.id.re_item);
        }
    }

    public interface OnItemChooseListener {
        void onItemChoose(int position, boolean isChoosed);
    }
}
