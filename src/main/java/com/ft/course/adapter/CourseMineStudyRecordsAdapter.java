/*
 * Shows locally stored study records, each with a title, course name, thumbnail, and a percentage
 * and progress bar derived from played time. Clicks are not handled here. The row forwards its
 * position to an optional CourseMineStudyRecordsOnClickListener, and the host can resolve the
 * record through getData. The list belongs to the caller: setData replaces it and addData appends
 * to it in place.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.download.core.StudyRecordEntry;

import java.util.List;

public class CourseMineStudyRecordsAdapter extends RecyclerView.Adapter<CourseMineStudyRecordsAdapter.ViewHolder> {
    private Context mContext;
    private List<StudyRecordEntry> mList;
    /**
     * May be null, in which case row taps do nothing.
     */
    CourseMineStudyRecordsOnClickListener courseMineStudyRecordsOnClickListener;

    public CourseMineStudyRecordsAdapter(Context context) {
        this.mContext = context;
    }

    public CourseMineStudyRecordsOnClickListener getCourseMineStudyRecordsOnClickListener() {
        return courseMineStudyRecordsOnClickListener;
    }

    public void setCourseMineStudyRecordsOnClickListener(CourseMineStudyRecordsOnClickListener courseMineStudyRecordsOnClickListener) {
        this.courseMineStudyRecordsOnClickListener = courseMineStudyRecordsOnClickListener;
    }

    public void setData(List<StudyRecordEntry> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    /**
     * Needs setData to have run first with a list that accepts addAll. The whole list is redrawn.
     */
    public void addData(List<StudyRecordEntry> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<StudyRecordEntry> getData() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_studyrecords, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudyRecordEntry entry = mList.get(position);
        bindView(holder, entry, position);
    }


    private void bindView(ViewHolder holder, StudyRecordEntry entry, final int position) {
        // Logs the whole entry at error level on every bind.
        Logger.e(entry.toString());
        // Progress is lastTime divided by maxTime. A zero maxTime leaves it at 0 instead of
        // dividing by zero.
        float playTime = 0;
        if (entry.maxTime != 0) {
            playTime = (float) entry.lastTime * 1.0f / (float) entry.maxTime;
        }
        // Scaled to a whole percent by truncation: lastTime 45 with maxTime 120 gives 0.375, which
        // becomes 37.
        int seekbar = (int) (playTime * 100);
        Logger.e("VideoLastPlayTimeEntry==" + seekbar);
        // A result of 0 is raised to 1. A record at 0.8 percent and one with a zero maxTime
        // therefore both show 1%.
        if (seekbar == 0) {
            seekbar = 1;
        }
        holder.tv_percent.setText(seekbar + "%");
        holder.tv_title.setText(entry.newsTitle);
        holder.tv_info.setText(entry.courseName);
        holder.seekbar.setMax(100);
        holder.seekbar.setProgress(seekbar);
        holder.re_whole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courseMineStudyRecordsOnClickListener != null) {
                    // Passes the position captured at bind time, not the holder's current adapter
                    // position.
                    courseMineStudyRecordsOnClickListener.onItemClick(position);
                }
            }
        });


        // Read from preferences on every bind.
        String imgHost = SharedPreferenceUtil.getString("HOST_RES");
        if (!TextUtils.isEmpty(entry.imgThumb)) {
            // A thumbnail that already contains the host string is loaded as-is; any other is
            // prefixed with the host. An empty imgThumb triggers no load at all.
            if (entry.imgThumb.indexOf(imgHost) >= 0) {
                ImageLoader.load(entry.imgThumb).setRectCorner(3).into(holder.iv_course);
            } else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + entry.imgThumb).setRectCorner(3).into(holder.iv_course);
            }
        }
    }


    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Implemented by the host screen, which receives only the tapped row's index.
     */
    public interface CourseMineStudyRecordsOnClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_course;
        private TextView tv_title;
        private TextView tv_percent;
        private TextView tv_info;
        ProgressBar seekbar;
        RelativeLayout re_whole;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            tv_info = itemView.findViewById(R.id.tv_info);
            seekbar = itemView.findViewById(R.id.seekbar);
            re_whole = itemView.findViewById(R.id.re_whole);
            iv_course = itemView.findViewById(R.id.iv_course);
        }
    }

}
