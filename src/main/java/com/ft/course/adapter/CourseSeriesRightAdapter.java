/*
 * Shows a two-level list in which each row binds one catalog entry: it shows the entry's catalog
 * name and fills a nested vertical RecyclerView with that entry's columns through a
 * CourseSeriesRightItemAdapter. setData swaps in the whole list and redraws every row, and a null
 * or empty list shows no rows.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.course.R;
import com.ft.course.bean.NcCatalog;
import com.ft.course.bean.NcCatalogInfo;

import java.util.List;

/**
 *
 * 分级结构
 */
public class CourseSeriesRightAdapter extends RecyclerView.Adapter<CourseSeriesRightAdapter.ViewHolder>  {

    private Context mContext;
    private List<NcCatalogInfo> mList;

    public CourseSeriesRightAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; no row can bind until this has
     * been called with a non-empty list.
     */
    public void setData(List<NcCatalogInfo> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.course_item_series_right, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(holder, mList.get(position), position);
    }

    /**
     * A fresh inner adapter and layout manager are made on every bind, so a recycled row never
     * keeps the columns of the entry it showed before.
     */
    private void bindView(ViewHolder holder, NcCatalogInfo bean, int position) {
        NcCatalog catalog = bean.getCatalog();
        holder.tvName.setText(catalog.getCataName());

        //Item适配器
        CourseSeriesRightItemAdapter adapter =  new CourseSeriesRightItemAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(adapter);
        adapter.setData(bean.getColumns());
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows, so onBindViewHolder is not reached before
        // setData supplies items.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recylerview);
        }
    }
}
