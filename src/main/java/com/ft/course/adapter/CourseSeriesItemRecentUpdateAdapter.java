/*
 * Draws recently updated columns as a horizontal strip of cards plus "more" cells, chosen by each
 * CourseBean's type. It has the same shape as CourseSeriesItemAdapter, but the items are whole
 * CourseBeans and it needs no parent bean. A card opens CurriculumSystemMain_NewActivity with its
 * column id. The "more" cell opens CourseRecommendListRecentUpdateActivity with no extras.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.CourseRecommendListRecentUpdateActivity;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.bean.CourseBean;
import com.ft.course.bean.CourseNcColumn;

import java.util.List;

public class CourseSeriesItemRecentUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CourseBean> mList;
    /**
     * Read once when the adapter is built, then prefixed to every thumbnail path.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");

    public CourseSeriesItemRecentUpdateAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CourseBean> list) {
        this.mList = list;
        // list must not be null, since its size is logged before the refresh.
        Logger.e("填充新数据" + list.size());
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's type picks the layout: 0 gets a card and any other value gets a "more" cell.
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example, type 0 inflates the card, while -1 or 2 both inflate the "more" layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_series_item, null);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_series_item_more, null);
            return new MoreHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class; "more" cells bind only a click listener.
        if (holder instanceof CourseSeriesItemRecentUpdateAdapter.ViewHolder) {
            bindView((ViewHolder) holder, mList.get(position), position);
        } else if (holder instanceof MoreHolder) {
            ((MoreHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No extras are passed, so the opened screen shows the recent-update list on
                    // its own, not one column.
                    Intent intent=new Intent(mContext, CourseRecommendListRecentUpdateActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    private void bindView(CourseSeriesItemRecentUpdateAdapter.ViewHolder holder, CourseBean bean, int position) {
        final CourseNcColumn column = bean.getColumn();
        // The host and thumb path are joined with no separator added between them.
        ImageLoader.load(imgHost + column.getThumbPath()).bitmapTransformer(new GlideRoundTransformation(3)).into(holder.imgPic);
        holder.tvTitle.setText(column.getColName());
        holder.tvReadNum.setText(column.getReadCount() + "人看过");
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The long id is cast to int, which keeps only its low 32 bits.
                int courseId=(int) column.getId();
                CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext,courseId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPic;
        private TextView tvTitle, tvReadNum;
        RelativeLayout item;
        public ViewHolder(View view) {
            super(view);
            imgPic = (ImageView) view.findViewById(R.id.img_pic);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            item=(RelativeLayout)view.findViewById(R.id.item);
            tvReadNum = (TextView) view.findViewById(R.id.tv_readnum);
        }
    }

    class MoreHolder extends RecyclerView.ViewHolder {
        RelativeLayout view;

        public MoreHolder(View view) {
            super(view);
            this.view = (RelativeLayout) view.findViewById(R.id.view);
        }
    }

    private void toLogin() {
        // Opens the login screen through the ARouter path "/user/login".
        ARouter.getInstance().build("/user/login").navigation();
    }

    private boolean isLogIn() {
        // Counts the user as logged in whenever a non-empty access_token is stored.
        return !TextUtils.isEmpty(SharedPreferenceUtil.getString("access_token"));
    }

}
