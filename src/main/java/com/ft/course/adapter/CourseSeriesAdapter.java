/*
 * Shows a vertical list of course columns, one row per CourseBean. Each row has a name, a "whole"
 * link and a nested horizontal list of subjects drawn by CourseSeriesItemAdapter. setData keeps
 * the caller's list, and addData appends to that same list, so setData must come first. When a
 * column has more subjects, bindView adds a type -1 entry to the subject list so the nested
 * adapter draws a "more" cell. That cell and the tvWhole link both open
 * TuiJianCourseSystemActivity with the column's id, name and description.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.course.R;
import com.ft.course.activity.TuiJianCourseSystemActivity;
import com.ft.course.bean.CourseBean;
import com.ft.course.bean.CourseNcColumn;
import com.ft.course.bean.CourseSubjectBean;

import java.util.List;

public class CourseSeriesAdapter extends RecyclerView.Adapter<CourseSeriesAdapter.ViewHolder> {

    private Context mContext;
    private List<CourseBean> mList;

    public CourseSeriesAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CourseBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addData(List<CourseBean> list) {
        // The old size is where the new rows start, so only that range is announced. For example,
        // 10 rows plus 5 new ones notifies positions 10 to 14. mList is the list given to setData
        // and is changed in place, so it must not be null here.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<CourseBean> getData(){
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes in the item layout are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_series, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(holder, mList.get(position), position);
    }

    private void bindView(ViewHolder holder, final CourseBean bean, int position) {
        final CourseNcColumn column = bean.getColumn();
        holder.tvName.setText(column.getColName());
        holder.tvWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TuiJianCourseSystemActivity.class);
                // The id is concatenated with an empty string so the extra is stored as a String,
                // not a number.
                intent.putExtra("seriesId", column.getId() + "");
                intent.putExtra("title", column.getColName());
                intent.putExtra("desc", column.getColDesc());
                mContext.startActivity(intent);
            }
        });
        // A fresh nested adapter and layout manager are made on every bind, so a recycled row
        // never shows the previous column's subjects.
        CourseSeriesItemAdapter adapter = new CourseSeriesItemAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(adapter);

        // The same list object gets the sentinel below and is then handed to the nested adapter.
        List<CourseSubjectBean> list = bean.getSubjects();

        if (bean.isHasMoreSubject()) {
            // append a single "more" entry (type -1) if not already present
            boolean flag = false;
            // The scan stops a row from getting a second "more" cell when the bean's list already
            // holds the entry from an earlier bind.
            for (CourseSubjectBean subjectBean : list) {
                if (subjectBean.getType() == -1) {
                    flag = true;
                    break;
                }
            }
            if(!flag){
                CourseSubjectBean subject = new CourseSubjectBean();
                subject.setType(-1);
                list.add(subject);
            }
            holder.tvWhole.setVisibility(View.VISIBLE);
        } else {
            holder.tvWhole.setVisibility(View.GONE);
        }

        adapter.setData(list);
        // The nested adapter needs the parent bean so its "more" cell can read this column's id,
        // name and description.
        adapter.setItem(bean);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        RecyclerView recyclerView;
        RelativeLayout reWhole;
        private TextView tvWhole;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            recyclerView = (RecyclerView) view.findViewById(R.id.recylerview);
            reWhole = (RelativeLayout) view.findViewById(R.id.re_whole);
            tvWhole = (TextView) view.findViewById(R.id.tv_whole);
        }
    }

}
