/*
 * Shows a list of AndroidAttach items as equal-width cells, each with the icon and name that
 * CurriulumAttachFliter gives for its subtype. A tap on a cell opens the PDF viewer route. It
 * passes the shared thumbPath, the item's original file path, and a title made of the subtype
 * name, "%" and the file title. Cell width is fixed when a holder is created, so setData should be
 * called before the list lays out its cells.
 */
package com.ft.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.course.R;
import com.ft.course.utils.CurriulumAttachFliter;

import java.util.List;

/**
 * 课程体系详情附件adapter
 */
public class CurriulumSystemDetailAttachAdapter extends RecyclerView.Adapter<CurriulumSystemDetailAttachAdapter.ViewHolder> {

    private Context mContext;
    private List<AndroidAttach> mList;
    /**
     * One thumbnail shared by every cell; it is read when a cell is tapped, so a later
     * setThumbPath affects cells that are already bound.
     */
    private String thumbPath;

    public CurriulumSystemDetailAttachAdapter(Context context) {
        this.mContext = context;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    private String courseId, courseTitle;

    /**
     * Replaces the list reference, not a copy, and refreshes every row.
     */
    public void setData(List<AndroidAttach> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public List<AndroidAttach> getData() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root's XML layout params are not applied; the ViewHolder sets the
        // cell width itself when the list is non-empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_curridetail_attach, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindView(holder, mList.get(position), position);
    }

    private void bindView(ViewHolder holder, final AndroidAttach item, final int position) {
        holder.ivAttach.setImageResource(CurriulumAttachFliter.getTargetId(item.getAttachSubType()));
        holder.tvAttach.setText(CurriulumAttachFliter.getTargetName(item.getAttachSubType()));
        //添加item点击
        holder.itemAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and path are read from the item when it is tapped.
                String title = item.getFileTitle();
                ARouter.getInstance().build("/asks/pdfviewer")
                        .withString("thumbpath", thumbPath)
                        .withString("urlpath", item.getOriFilePath())
                        .withString("title", CurriulumAttachFliter.getTargetName(item.getAttachSubType()) + "%" + title)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAttach;
        private ImageView ivAttach;
        LinearLayout itemAttach;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAttach = (TextView) itemView.findViewById(R.id.tv_attach);
            ivAttach = (ImageView) itemView.findViewById(R.id.iv_attach);
            itemAttach = (LinearLayout) itemView.findViewById(R.id.item_attach);
            // Width is the display width divided by the item count; for example 1080 px over 4
            // items gives 270 px each. It is fixed at creation, so holders keep their old width if
            // the count changes later. mContext must be an Activity for this cast.
            if (!CollectionsTool.isEmpty(mList)) {
                int itemWidth = ToolBox.getDisplayWith((Activity) mContext) / mList.size();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemAttach.setLayoutParams(layoutParams);
            }
        }
    }

}
