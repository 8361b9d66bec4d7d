/*
 * Shows course subjects as rows with a thumbnail, the column name and a read count, and opens
 * CurriculumSystemMain_NewActivity with the column id when a row is tapped. setData replaces the
 * list and addData appends more items to it; both redraw every row.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.bean.CourseNcColumn;
import com.ft.course.bean.CourseSubjectBean;

import java.util.List;

public class CourseSystemAdapter extends RecyclerView.Adapter<CourseSystemAdapter.ViewHolder> {
    /**
     * Read once at construction; each thumbnail URL is this value followed by the column's
     * thumbPath.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");

    private Context mContext;
    private List<CourseSubjectBean> mList;

    public CourseSystemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CourseSubjectBean> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setData, so setData must come first with a list that supports
     * addAll; while the list is null this call throws NullPointerException.
     */
    public void addData(List<CourseSubjectBean> list){
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the list itself, including any items added by addData.
     */
    public List<CourseSubjectBean> getData(){
        return this.mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.course_item_course_system, null)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(holder, mList.get(position), position);
    }

    private void bindView(ViewHolder holder, CourseSubjectBean bean, int position) {
        final CourseNcColumn column = bean.getColumn();
        // The image's corners are rounded by GlideRoundTransformation with the argument 3.
        ImageLoader.load(imgHost+column.getThumbPath()).bitmapTransformer(new GlideRoundTransformation(3)).into(holder.imgPic);
        holder.tvTitle.setText(column.getColName());
        // The read count is shown unscaled: for example, 120 becomes 120人看过.
        holder.tv_readnum.setText(column.getReadCount()+"人看过");

        //点击
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The column id is narrowed to int for the launcher method.
                int columnId = (int) column.getId();
                CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext, columnId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    private void toLogin() {
        ARouter.getInstance().build("/user/login").navigation();
    }

    private boolean isLogIn() {
        return !TextUtils.isEmpty(SharedPreferenceUtil.getString("access_token"));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgPic; //缩略图
        private TextView tvTitle; //标题
        private TextView tv_readnum; //阅读量
        View item;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPic = (ImageView) itemView.findViewById(R.id.img_pic);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tv_readnum = (TextView) itemView.findViewById(R.id.tv_readnum);
            // The view with id item inside the row, so only that area takes the tap.
            item = itemView.findViewById(R.id.item);
        }
    }
}
