/*
 * Binds the subjects of one collected column into small cards, each with a rounded thumbnail, a
 * name and a view count; it serves as the inner list of CourseMineCollectedAdapter. Tapping a card
 * scans the local study-record database and opens CurriculumSystemMain_NewActivity. When the
 * course already has a record, it uses the overload that takes an extra argument of 1. The
 * resource host prefix is read once, when the adapter is built, and reused for every image.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.bean.CourseNcColumn;
import com.ft.course.bean.CourseSubjectBean;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.StudyRecordEntry;

import java.util.List;

public class CourseMineCollectedItemAdapter extends RecyclerView.Adapter<CourseMineCollectedItemAdapter.ViewHolder> {
    private Context mContext;
    private List<CourseSubjectBean> mList;
    /**
     * Runs as a field initializer at construction, so a later change to HOST_RES only reaches
     * adapters created afterwards.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");

    public CourseMineCollectedItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CourseSubjectBean> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    /**
     * Needs setData to have run first with a list that accepts addAll. The whole list is redrawn.
     */
    public void addData(List<CourseSubjectBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_minecollected_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CourseSubjectBean bean = mList.get(position);
        bindView(holder, bean, position);
    }

    private void bindView(ViewHolder holder, CourseSubjectBean bean, int position) {
        final CourseNcColumn column = bean.getColumn();
        // The image URL is the cached host prefix followed by the column's thumbPath.
        ImageLoader.load(imgHost + column.getThumbPath()).bitmapTransformer(new GlideRoundTransformation(3)).into(holder.imgPic);
        holder.tvTitle.setText(column.getColName());
        // The read count is shown with a fixed text suffix appended.
        holder.tvReadnum.setText(column.getReadCount() + "人看过");
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The column id is narrowed from long to int before the record lookup and
                // navigation, so ids outside the int range would wrap.
                int courseId = (int) column.getId();
                go2Course(courseId);
            }
        });
    }

    // Opens the course, passing an extra flag when a study record for it already exists
    private void go2Course(int courseId) {
        // Every stored study record is fetched synchronously inside the click handler and scanned
        // in order. The loop stops at the first match.
        List<StudyRecordEntry> list = PlayTimeDbManager.getImpl().queryAllStudyRecords();
        boolean isHave = false;
        if (!CollectionsTool.isEmpty(list)) {
            for (StudyRecordEntry _entry : list) {
                // Records with an empty or null seriesId are skipped, so equals is never called on
                // null.
                if (!TextUtils.isEmpty(_entry.seriesId)) {
                    // Ids are compared as strings, so courseId 42 matches a seriesId of "42" but
                    // not "042".
                    if (_entry.seriesId.equals(courseId + "")) {
                        isHave = true;
                        break;
                    }
                }
            }
        }
        // No record, or an empty query result, falls through to the two-argument overload.
        if (isHave) {
            CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext, courseId, 1);
        } else {
            CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext, courseId);
        }
    }


    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPic;
        private TextView tvTitle;
        private TextView tvReadnum;
        RelativeLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvReadnum = itemView.findViewById(R.id.tv_readnum);
            item = itemView.findViewById(R.id.item);
        }
    }

}
