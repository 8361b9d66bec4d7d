/*
 * Binds a list of study records to rows that show a title, a thumbnail, and a listened-progress
 * percentage on a seek bar. The caller supplies records through setData or appends them with
 * addData, and each call refreshes every row. Row taps and delete-button taps both go to one
 * listener interface, keyed by adapter position. The resource host is read from shared preferences
 * once, when the adapter is built, and decides whether thumbnail paths need that host prefixed.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.download.core.StudyRecordEntry;

import java.util.List;

/**
 * <p>desc:显示所有学习记录列表的适配器</p>
 */
public class CourseMineStudyRecordsAdapter2 extends RecyclerView.Adapter<CourseMineStudyRecordsAdapter2.ViewHolder> {
    private List<StudyRecordEntry> mList;
    private Context mContext;
    /**
     * Resource host captured at construction; a value stored later is not seen by the containment
     * check in bindView.
     */
    String res = SharedPreferenceUtil.getString("HOST_RES");

    /**
     * Receives both row clicks and delete clicks; when it is null, taps do nothing.
     */
    CourseMineStudyRecordsOnClickListener courseMineStudyRecordsOnClickListener;

    public CourseMineStudyRecordsAdapter2(Context context) {
        this.mContext = context;
    }

    public CourseMineStudyRecordsAdapter2.CourseMineStudyRecordsOnClickListener getCourseMineStudyRecordsOnClickListener() {
        return courseMineStudyRecordsOnClickListener;
    }

    public void setCourseMineStudyRecordsOnClickListener(CourseMineStudyRecordsAdapter2.CourseMineStudyRecordsOnClickListener courseMineStudyRecordsOnClickListener) {
        this.courseMineStudyRecordsOnClickListener = courseMineStudyRecordsOnClickListener;
    }

    public void setData(List<StudyRecordEntry> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void addData(List<StudyRecordEntry> list) {
        // Appends to the list passed to setData, so setData must first have been called with a
        // mutable list.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<StudyRecordEntry> getData() {
        return mList;
    }

    @Override
    public CourseMineStudyRecordsAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.course_item_studyrecords2, null);
        return new CourseMineStudyRecordsAdapter2.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CourseMineStudyRecordsAdapter2.ViewHolder holder, final int position) {
        bindView(holder, mList.get(position), position);
    }

    private void bindView(final CourseMineStudyRecordsAdapter2.ViewHolder holder, final StudyRecordEntry entry, final int position) {
        Logger.e(entry.toString());
        // Progress is a whole percent of lastTime over maxTime, truncated: lastTime 45 and maxTime
        // 180 give 0.25 * 100 = 25. A zero maxTime yields 0 instead of dividing by zero.
        int percent = entry.maxTime == 0 ? 0 : (int) (1.0f * entry.lastTime / entry.maxTime * 100);
        Logger.e("VideoLastPlayTimeEntry==" + percent);
        // Zero is raised to 1 so the label and bar always show some progress, including for
        // records whose length is unknown.
        if (percent == 0) {
            percent = 1;
        }
        holder.tv_percent.setText("已听课" + percent + "%");
        holder.tv_title.setText(entry.newsTitle);
        holder.seekbar.setMax(100);
        holder.seekbar.setProgress(percent);
        // A tap anywhere on the row reports the position bound here to the listener's onItemClick.
        holder.re_whole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseMineStudyRecordsOnClickListener != null) {
                    courseMineStudyRecordsOnClickListener.onItemClick(position);
                }
            }
        });

        if(!TextUtils.isEmpty(entry.imgThumb)){
            // A thumbnail path that already contains the host is loaded as is; otherwise the host
            // currently stored in preferences is prefixed. Empty thumbnails skip loading.
            if(entry.imgThumb.indexOf(res) >= 0){
                ImageLoader.load(entry.imgThumb).setRectCorner(3).into(holder.iv_course);
            }else{
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + entry.imgThumb).setRectCorner(3).into(holder.iv_course);
            }

        }

        // Delete taps only notify the listener with the position; the adapter does not remove the
        // record itself.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(courseMineStudyRecordsOnClickListener != null){
                    courseMineStudyRecordsOnClickListener.delete(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_percent;
        SeekBar seekbar;
        RelativeLayout re_whole;
        ImageView iv_course;
        Button btnDelete;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_percent = view.findViewById(R.id.tv_percent);
            seekbar = view.findViewById(R.id.seekbar);
            re_whole = view.findViewById(R.id.re_whole);
            iv_course = view.findViewById(R.id.iv_course);
            btnDelete = view.findViewById(R.id.btnDelete);
        }
    }


    /**
     * Callbacks for the record list: onItemClick for a tap on the row and delete for the row's
     * delete button, both given the adapter position.
     */
    public interface CourseMineStudyRecordsOnClickListener {
        void onItemClick(int position);
        void delete(int position);
    }

}
