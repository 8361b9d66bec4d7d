/*
 * Binds one row per course column in a nested list. Each row shows a thumbnail, the name, an
 * optional HTML description, a learner count, a segment count and an update badge. Tapping a row
 * opens CurriculumSystemMain_NewActivity for that column's id. The column list comes in through
 * setData, and each call redraws all rows.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.ft.common.bean.NcColumn;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;

import java.util.List;

public class CourseSeriesRightItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once when the adapter is made; each image URL is this value followed by the column's
     * thumbPath.
     */
    private String imgHost = SharedPreferenceUtil.getString("HOST_RES");

    private Context mContext;
    private List<NcColumn> mList;

    public CourseSeriesRightItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<NcColumn> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.course_item_series_right_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((ViewHolder)holder, mList.get(position), position);
    }

    private void bindView(ViewHolder holder, final NcColumn column, int position) {
        // Loads the image with its corners rounded by GlideRoundTransformation with the argument
        // 3.
        ImageLoader.load(imgHost+column.getThumbPath()).bitmapTransformer(new GlideRoundTransformation(3)).into(holder.iv_thumb);
        holder.tv_name.setText(column.getColName());
        // A null or empty description hides the text view, so a recycled row does not keep an old
        // description.
        if (!TextUtils.isEmpty(column.getColDesc())){
            holder.tv_info.setText(Html.fromHtml(column.getColDesc()));
            holder.tv_info.setVisibility(View.VISIBLE);
        }else{
            holder.tv_info.setVisibility(View.GONE);

        }
        // Shows the read count in units of ten thousand with one decimal. For example, 12345
        // becomes 12345/10000 = 1.2345, is formatted as "1.2" and is shown as 学1.2万. The float
        // factor keeps the fraction that integer division would drop.
        holder.tv_learn_num.setText("学"+ String.format("%.1f", column.getReadCount() *1.00f/10000)+"万");
        holder.tv_course_num.setText("共"+column.getCurricCount()+"段");
        // The teacher line is always hidden in this list.
        holder.tv_teacher_name.setVisibility(View.GONE);
        // Only the value 1 shows the badge; any other value hides it, which also clears it on
        // recycled rows.
        if (column.getHasChange() == 1){//"0",“没有更新”,"1","有更新"
            holder.iv_new.setVisibility(View.VISIBLE);
        }else{
            holder.iv_new.setVisibility(View.GONE);
        }

        //点击
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is held as text; parseInt throws NumberFormatException when the text is
                // not a whole number in int range.
                int id = Integer.parseInt(column.getId());
                CurriculumSystemMain_NewActivity.go2CurriculumSystemMainNewActivity(mContext, id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_new; //更新标识
        private ImageView iv_thumb; //缩略图
        private TextView tv_learn_num; //学习人数
        private TextView tv_name; //标题
        private TextView tv_teacher_name; //教师
        private TextView tv_course_num; //课程数量
        private TextView tv_info; //介绍
        /**
         * The whole row view, so a tap anywhere on the row opens the column.
         */
        private View item; //点击事件

        public ViewHolder(View itemView) {
            super(itemView);
            iv_new = (ImageView) itemView.findViewById(R.id.iv_new);
            iv_thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            tv_learn_num = (TextView) itemView.findViewById(R.id.tv_learn_num);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_course_num = (TextView) itemView.findViewById(R.id.tv_course_num);
            tv_teacher_name = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            item = itemView;
        }
    }
}
