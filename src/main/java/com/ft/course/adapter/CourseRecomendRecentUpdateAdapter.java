/*
 * Lists course columns, each row showing a rounded thumbnail, the column name and a viewer count,
 * and opening the curriculum screen for that column on tap. Rows are built from CourseBean items
 * through their column. The image host is read once from shared preferences when the adapter is
 * created. setData replaces the list and addData appends to it, and both refresh every row.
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
import com.ft.course.bean.CourseBean;
import com.ft.course.bean.CourseNcColumn;

import java.util.List;

/**
 * 课单列表的适配器
 */
public class CourseRecomendRecentUpdateAdapter extends RecyclerView.Adapter<CourseRecomendRecentUpdateAdapter.ViewHolder> {

    private Context mContext;
    private List<CourseBean> mList;
    /**
     * Captured once; a host stored later is not picked up by this adapter instance.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");
    public CourseRecomendRecentUpdateAdapter(Context mContext) {
        this.mContext = mContext;
    }



    public void setData(List<CourseBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }
    public void addData(List<CourseBean> data) {
        // Appends to the list given to setData, so setData must come first with a mutable list.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public List<CourseBean> getData() {
        return mList;
    }


    @Override
    public CourseRecomendRecentUpdateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.course_item_course_system, null);
        return new CourseRecomendRecentUpdateAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CourseRecomendRecentUpdateAdapter.ViewHolder holder, final int position) {
        bindView(holder, mList.get(position), position);
    }
    private void bindView(final CourseRecomendRecentUpdateAdapter.ViewHolder holder,  CourseBean bean, final int position) {
        // Every value shown comes from the bean's column, which must be non-null for the row to
        // bind.
        final CourseNcColumn column = bean.getColumn();

        ImageLoader.load(imgHost + column.getThumbPath()).bitmapTransformer(new GlideRoundTransformation(3)).into(holder.imgPic);
        holder.tvTitle.setText(column.getColName());
        // The read count is followed by the label 人看过, so 120 becomes "120人看过".
        holder.tv_readnum.setText(column.getReadCount() + "人看过");


        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The column id is narrowed to int before it is handed to the curriculum screen's
                // entry method.
                int colId = (int) column.getId();
                CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext,colId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPic;
        private TextView tvTitle;
        private TextView tv_readnum;
        View item;

        public ViewHolder(View view) {
            super(view);
            imgPic = (ImageView) view.findViewById(R.id.img_pic);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tv_readnum = (TextView) view.findViewById(R.id.tv_readnum);
            item = view.findViewById(R.id.item);
        }
    }
    private void toLogin() {
        // Routes to the login screen through the ARouter path /user/login.
        ARouter.getInstance().build("/user/login").navigation();
    }
    private boolean isLogIn() {
        // Treats the user as logged in whenever a non-empty access token is stored; the token
        // itself is not checked further.
        String token = SharedPreferenceUtil.getString("access_token");
        return !TextUtils.isEmpty(token);
    }
}
