/*
 * Shows a list of DateBean entries as rows, each with a description and a number taken from its
 * date, and reports row taps to an OnItemClickListener by position. Callers pass the list in
 * through setData. The adapter keeps that list by reference and reads it on every bind.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.home.R;
import com.ft.home.widget.calendar.bean.DateBean;

import java.util.List;

public class CalendarSchesuleAdapter extends RecyclerView.Adapter<CalendarSchesuleAdapter.ViewHolder> {
    private List<DateBean> itemList;
    private Context mContext;

    public CalendarSchesuleAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Replaces the held list reference and redraws every row. Passing null is allowed, because
     * getItemCount then reports zero.
     */
    public void setData(List<DateBean> list){
        itemList = list;
        notifyDataSetChanged();
    }

    public List<DateBean> getData(){
        return itemList;
    }

    OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a tapped row, and the caller looks the entry up through
     * getData itself.
     */
    public interface OnItemClickListener{
        public void onItemClick(int i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_calendar_schedule,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        DateBean item = itemList.get(position);
        // A null entry still gets a row and a click listener, but its text views keep whatever an
        // earlier bind put there.
        if (item != null){
            viewHolder.tvInfo.setText(item.getZangDesc());
            // Shows the third element of the getSolar array, so each non-null DateBean must carry
            // at least three values.
            viewHolder.tvTime.setText(item.getSolar()[2]+"");
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // Sends the position captured at bind time. setData rebinds every row, so
                    // after it each row reports its new index.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(itemList) ? 0 : itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvInfo;
        private TextView tvTime;
        public ViewHolder(View itemView) {
            super(itemView);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
