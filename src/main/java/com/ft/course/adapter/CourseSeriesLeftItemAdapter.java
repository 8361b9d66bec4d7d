/*
 * Draws the child catalogs inside the expanded parent row and highlights the row whose index
 * equals cPosition. A click only reports the catalog and its index to the listener. The highlight
 * moves only when setCurrentPosition is called, which CourseSeriesLeftAdapter does after each
 * child click.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.course.R;
import com.ft.course.bean.NcCatalog;

import java.util.List;

public class CourseSeriesLeftItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NcCatalog> list;
    private Context context;
    /**
     * -1 matches no index, because adapter positions start at 0, so no child is highlighted at
     * first.
     */
    private int cPosition = -1;

    ClickItemListener clickItemListener;

    public void setData(List<NcCatalog> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CourseSeriesLeftItemAdapter(Context context) {
        this.context = context;
    }

    public void setCurrentPosition(int currentPosition) {
        this.cPosition = currentPosition;
        // A full refresh clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    public ClickItemListener getClickItemListener() {
        return clickItemListener;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the parent lists, this one is inflated against its parent without attaching, so
        // the root's layout_ attributes apply.
        View view = LayoutInflater.from(context).inflate(R.layout.course_item_series_left_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NcCatalog news = list.get(position);
        // At most one row matches cPosition, so at most one child is highlighted.
        if (cPosition == position) {
            ((Holder) holder).ll_content.setBackgroundResource(R.color.base_cffffff);
            ((Holder) holder).tvName.setTextColor(context.getResources().getColor(R.color.ce05a4c));
        } else {
            ((Holder) holder).ll_content.setBackgroundResource(R.color.base_cf3f3f3);
            ((Holder) holder).tvName.setTextColor(context.getResources().getColor(R.color.common_c333333));
        }
        ((Holder) holder).tvName.setText(news.getCataName());
        ((Holder) holder).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    // The position passed on is the one captured when this row was bound.
                    clickItemListener.onItemClick(news, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(list) ? 0 : list.size();
    }

    public interface ClickItemListener {
        void onItemClick(NcCatalog NcCatalog, int position);
    }

    class Holder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public RelativeLayout ll_content;
        public View view;

        public Holder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ll_content = (RelativeLayout) view.findViewById(R.id.ll_content);
            this.view = view;
        }
    }
}
