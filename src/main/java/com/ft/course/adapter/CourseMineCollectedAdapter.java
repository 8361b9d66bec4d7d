/*
 * Lists the user's collected course columns. Each row holds the column name and a nested
 * horizontal RecyclerView of that column's subjects. Binding a row builds a fresh
 * CourseMineCollectedItemAdapter for the inner list and hands it bean.getSubjects(), so the inner
 * cards follow the outer data. Tapping the row opens TuiJianCourseSystemActivity with the column's
 * id, name and description.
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

import java.util.List;

public class CourseMineCollectedAdapter extends RecyclerView.Adapter<CourseMineCollectedAdapter.ViewHolder> {
    private Context mContext;
    private List<CourseBean> mList;

    public CourseMineCollectedAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CourseBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Announces only the new rows. start is read before addAll, so with 10 existing rows and 5 new
     * ones the range 10 through 14 is reported. Requires setData to have supplied a list that
     * accepts addAll.
     */
    public void addData(List<CourseBean> list) {
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Returns the live backing list rather than a copy. Changes made through it are not reported
     * to the RecyclerView unless the caller notifies.
     */
    public List<CourseBean> getData() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_minecollected, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseBean bean = mList.get(position);
        bindView(holder, bean, position);
    }

    private void bindView(ViewHolder holder, CourseBean bean, int position) {

        // Expects every CourseBean to carry a column. Its id, name and description are captured by
        // the click listener below.
        final CourseNcColumn column = bean.getColumn();
        holder.tvName.setText(column.getColName());

        holder.reWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent _intent = new Intent(mContext, TuiJianCourseSystemActivity.class);
                // seriesId is sent as a string built from the numeric id.
                _intent.putExtra("seriesId", column.getId() + "");
                _intent.putExtra("title", column.getColName());
                _intent.putExtra("desc", column.getColDesc());
                mContext.startActivity(_intent);
            }
        });

        // A new inner adapter and horizontal layout manager are set on every bind. This replaces
        // whatever a recycled holder carried, so subject cards from a previous position do not
        // remain.
        CourseMineCollectedItemAdapter courseMineCollectedItemAdapter = new CourseMineCollectedItemAdapter(mContext);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(mLayoutManager);
        holder.recyclerView.setAdapter(courseMineCollectedItemAdapter);

        courseMineCollectedItemAdapter.setData(bean.getSubjects());
    }


    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        RecyclerView recyclerView;
        RelativeLayout reWhole;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.recylerview);
            reWhole = itemView.findViewById(R.id.re_whole);

        }
    }
}
