/*
 * Shows a flat RecyclerView list of AndroidNews entries, each with a thumbnail, a title and an
 * optional source link, using one layout and one holder type. setData keeps the caller's list
 * object, and addData then appends into it. Tapping the source opens the course page through
 * ARouter with a parsed id. Tapping the row routes through SchemaUtil to a target chosen by news
 * type.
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

import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;

import java.util.List;

public class CourseRecommendItemAdapter extends RecyclerView.Adapter<CourseRecommendItemAdapter.ViewHolder>{

    private Context mContext;
    private List<AndroidNews> mList;

    public CourseRecommendItemAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<AndroidNews> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Requires setData first, because it appends into the stored list.
     */
    public void addData(List<AndroidNews> list){
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<AndroidNews> getData(){
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, inflated with a null root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_course_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(holder,mList.get(position),position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout reItem;
        private ImageView ivThumb;
        private TextView tvTitle;
        TextView tvResource;

        public ViewHolder(View itemView) {
            super(itemView);
            reItem=itemView.findViewById(R.id.re_item);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvResource = itemView.findViewById(R.id.tv_resource);
        }
    }

    private void bindView(ViewHolder viewHolder, final AndroidNews news, int position) {
        // The URL is HOST_RES followed directly by the thumb path, drawn with rect corners of 3.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ news.getThumbPath())
                .setRectCorner(3)
                .into(viewHolder.ivThumb);

        viewHolder.tvTitle.setText(news.getNewsTitle());

        // The source label is shown only for non-empty text. Tapping it opens the course main
        // route with seriesId parsed from getResourceId. That id must be a decimal integer string,
        // or parseInt throws NumberFormatException on tap.
        if (TextUtils.isEmpty(news.getResource())){
            viewHolder.tvResource.setVisibility(View.GONE);
        }else {
            viewHolder.tvResource.setVisibility(View.VISIBLE);
            viewHolder.tvResource.setText(news.getResource());
            viewHolder.tvResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到所属课程
                    ARouter.getInstance()
                            .build("/course/curmain")
                            .withInt("seriesId",Integer.parseInt(news.getResourceId()))
                            .navigation();
                }
            });
        }

        // Type 13 uses the four-argument skipTo with the referenced column id. Other types use the
        // seven-argument overload, which also passes the file path, file name and description.
        viewHolder.reItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //专栏类型13按引用栏目id跳转，其余按自身id跳转
                if(news.getNewsType()==13){
                    SchemaUtil.skipTo(news.getRefColumnId()+"",news.getThumbPath(),news.getNewsTitle(),news.getNewsType());
                }else{
                    SchemaUtil.skipTo(news.getId()+"",news.getThumbPath(),news.getNewsTitle(),news.getNewsType(),news.getFilePath(),news.getFileName(),news.getNewsDesc());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 while CollectionsTool.isEmpty flags the list, so no rows are requested before
        // setData supplies items.
        return CollectionsTool.isEmpty(mList)?0:mList.size();
    }
}
