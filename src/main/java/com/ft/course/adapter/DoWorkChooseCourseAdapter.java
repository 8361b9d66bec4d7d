/*
 * Shows recommended courses as selectable rows, each with a title, a duration and a check mark.
 * The chosen state of a row is kept in its bean's isChoosed flag, not in the view. Binding
 * restores the background and check mark from that flag. A click flips the flag, repaints that row
 * in place and reports the new state through OnItemChooseListener. Callers supply the list with
 * setList, can extend it with addData, and read the choices back from getData.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.course.R;
import com.ft.course.bean.RecommendViewBean;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class DoWorkChooseCourseAdapter extends RecyclerView.Adapter<DoWorkChooseCourseAdapter.ViewHolder> {
    /**
     * The caller's own list, kept by reference rather than copied. addData and the click handler
     * both change it, and getData hands the same object back, so the caller can read each bean's
     * isChoosed from it.
     */
    private List<RecommendViewBean.RecommendBean> mList;
    private Context mContext;
    private OnItemChooseListener onItemChooseListener;

    public DoWorkChooseCourseAdapter(Context context) {
        this.mContext = context;
    }


    public void setList(List<RecommendViewBean.RecommendBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Calls addAll on the list that was given to setList. That list must already be set and must
     * allow adding. The caller's original list grows as well.
     */
    public void addData(List<RecommendViewBean.RecommendBean> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public OnItemChooseListener getOnItemChooseListener() {
        return onItemChooseListener;
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_dowork_choosecourse, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindData(mList.get(i),viewHolder,i);
    }

    private void bindData(final RecommendViewBean.RecommendBean bean, final ViewHolder viewHolder, final int position) {
        viewHolder.tv_name.setText(bean.newsTitle);
        // playTime is multiplied by 1000 before formatting, so it is treated as seconds: a value
        // of 90 is passed on as 90000 ms.
        viewHolder.tvTime.setText(TimeFormater.formatMs(bean.playTime * 1000));
        Logger.e("ischoosed==" + bean.isChoosed);
        // Both branches are needed because holders are reused. Without the else, a recycled row
        // would keep the chosen background and check mark of an earlier item.
        if(bean.isChoosed)
        {
            viewHolder.re_item.setBackgroundResource(R.color.common_cf8e9e7);
            viewHolder.img_checked.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.re_item.setBackgroundResource(R.color.common_cffffff);
            viewHolder.img_checked.setVisibility(View.GONE);
        }
        // The click changes the bean and this holder directly, with no notifyDataSetChanged. It
        // then reports the row position captured at bind time and the new state: true when the row
        // became chosen, false when it was cleared. A missing listener only skips the report.
        viewHolder.re_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.isChoosed)
                {
                    bean.isChoosed = false;
                    viewHolder.re_item.setBackgroundResource(R.color.common_cffffff);
                    viewHolder.img_checked.setVisibility(View.GONE);
                    if(onItemChooseListener!=null)
                    {
                            onItemChooseListener.onItemChoose(position,false);
                    }
                }
                else {
                    bean.isChoosed=true;
                    viewHolder.re_item.setBackgroundResource(R.color.common_cf8e9e7);
                    viewHolder.img_checked.setVisibility(View.VISIBLE);
                    if(onItemChooseListener!=null)
                    {
                        onItemChooseListener.onItemChoose(position,true);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CollectionsTool.isEmpty says the list is empty; otherwise it returns
        // the list's size.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    public List<RecommendViewBean.RecommendBean> getData() {
        return mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_checked;
        private TextView tv_name;
        private TextView tvTime;
        private RelativeLayout re_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            img_checked = itemView.findViewById(R.id.img_checked);
            re_item = itemView.findViewById(R.id.re_item);
        }
    }

    public interface OnItemChooseListener {
        void onItemChoose(int position, boolean selected);
    }

}
