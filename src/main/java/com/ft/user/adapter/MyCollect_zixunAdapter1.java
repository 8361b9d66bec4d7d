/*
 * Plain RecyclerView adapter for collected articles that picks one of two layouts per row,
 * depending on whether the raw thumb path is empty. setData replaces the list and addData appends
 * to it, and both redraw all rows. onBindViewHolder wires delete and content taps to a
 * ZiXunItemClickListener with the bound position. The image branch also sets the rela_bg
 * visibility and loads the thumbnail. Both branches write the title and the date from the
 * collection record.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.user.R;
import com.ft.user.bean.CollectDateBean;

import java.util.List;

public class MyCollect_zixunAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null until setData is called; getItemCount treats null as zero rows.
     */
    private List<CollectDateBean> mList;
    /**
     * Stays null until setOnZiXunItemClickListener is called; each click handler checks for null
     * and then does nothing.
     */
    private com.ft.user.adapter.MyCollect_zixunAdapter1.ZiXunItemClickListener onItemClickListener;

    public com.ft.user.adapter.MyCollect_zixunAdapter1.ZiXunItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnZiXunItemClickListener(com.ft.user.adapter.MyCollect_zixunAdapter1.ZiXunItemClickListener listener) {
        this.onItemClickListener = listener;

    }


    public MyCollect_zixunAdapter1(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list itself instead of a copy, so later addData calls append into the
     * caller's list.
     */
    public void setData(List<CollectDateBean> collectDateBeans) {
        mList = collectDateBeans;
        notifyDataSetChanged();
    }

    /**
     * Requires setData to have supplied a non-null list first, because addAll is called directly
     * on mList.
     */
    public void addData(List<CollectDateBean> collectDateBeans) {
        mList.addAll(collectDateBeans);
        notifyDataSetChanged();
    }

    public List<CollectDateBean> getData() {
        return mList;
    }


    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface ZiXunItemClickListener {
        void onItemClick(int pos);

        void delete(int pos);
    }

    // 1: item with thumbnail, 2: item without thumbnail
    @Override
    public int getItemViewType(int position) {
        // The raw thumb path is tested here. Only a non-empty path picks type 1, so the image
        // branch can load without its own emptiness check.
        if (TextUtils.isEmpty(mList.get(position).getThumbPath())) {
            return 2;
        } else {
            return 1;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the layout without an image and a NoImageViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.user_items_collect_zixun, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.user_items_collect_zixun_noimage, parent, false);
            return new NoImageViewHolder(view);
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so a row's id changes whenever rows before it are added
        // or removed.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listeners below capture this position. setData and addData call
        // notifyDataSetChanged, which rebinds every row, so the captured values are refreshed
        // after those calls.
        final CollectDateBean collectDateBean = mList.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder1 = (ViewHolder) holder;
            viewHolder1.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.delete(position);
                    }
                }
            });
            viewHolder1.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });

            // rela_bg is made visible only when the collected object is missing.
            if (collectDateBean.isHasObject()) {
                viewHolder1.rela_bg.setVisibility(View.GONE);
            } else {
                viewHolder1.rela_bg.setVisibility(View.VISIBLE);

            }
            viewHolder1.tv_title.setText(collectDateBean.getShowTitle());
            // getCollection() must be non-null here, because its createTime is read without a
            // check.
            viewHolder1.tv_time.setText(CalendarUtil.longString2YYMMDD(collectDateBean.getCollection().getCreateTime()));
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(collectDateBean.getThumbPath())).setRectCorner(3).into(viewHolder1.imageView);

        } else if (holder instanceof NoImageViewHolder) {
            NoImageViewHolder holder1 = (NoImageViewHolder) holder;
            holder1.tvTitle.setText(collectDateBean.getShowTitle());
            // The no-image layout uses the ids time and re_content, where the image layout uses
            // tv_time and content.
            holder1.tvTime.setText(CalendarUtil.longString2YYMMDD(collectDateBean.getCollection().getCreateTime()));
            holder1.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.delete(position);
                    }
                }
            });
            holder1.reContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // CollectionsTool.isEmpty covers both a null list and an empty one, giving zero rows
        // before setData.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Binds the views of the image layout. Share is looked up, but onBindViewHolder attaches
     * listeners only to delete and content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        private TextView tv_title;
        private TextView tv_time;
        private View rela_bg;
        private Button btnShare;
        private Button btnDelete;
        private RelativeLayout content;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ima_pic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            rela_bg = itemView.findViewById(R.id.rela_bg);
            btnShare = (Button) itemView.findViewById(R.id.btnShare);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            content = (RelativeLayout) itemView.findViewById(R.id.content);


        }
    }

    /**
     * Binds the views of the layout without an image, which has no image or rela_bg view.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        RelativeLayout reContent;
        private Button btnDelete;

        public NoImageViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.time);
            reContent = itemView.findViewById(R.id.re_content);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }


}
