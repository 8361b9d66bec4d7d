/*
 * setData replaces the list and addData appends to it; both redraw the whole grid with
 * notifyDataSetChanged. Cells are built in code as a vertical layout with a cropped 240 dp cover
 * above a title of at most two lines. Binding loads the cover from the HOST_RES preference plus
 * the thumb path and sets a click handler that reports the holder's current adapter position.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.bean.VideoBean;

import java.util.List;

/**
 * Two-column grid of short videos: each cell shows the cover and the title, and a tap reports the
 * cell's position.
 */
public class LittleVideoAdapter extends RecyclerView.Adapter<LittleVideoAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private Context mContext;
    /**
     * The caller's list is held by reference, so later changes the caller makes to it show here
     * after a notify call.
     */
    private List<VideoBean> mList;
    private OnItemClickListener onItemClickListener;

    public LittleVideoAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<VideoBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setData, so that list must be mutable.
     */
    public void addData(List<VideoBean> list) {
        // setData must have been called first, because this appends to that same list.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<VideoBean> getData() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(mContext);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Fixed cover height converted from dp, so every cell is at least 240 dp tall before the
        // title.
        cell.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolBox.dp2px(240)));
        TextView title = new TextView(mContext);
        title.setMaxLines(2);
        cell.addView(title);
        return new ViewHolder(cell, cover, title);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoBean item = mList.get(position);
        holder.title.setText(item.news.newsTitle);
        // Cover URL is the stored HOST_RES value followed by ToolBox.getThumbPath of the news
        // thumb path, drawn with 3 rounded corners.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(item.news.thumbPath)).setRectCorner(3).into(holder.cover);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it stays right after items move. It is
                // RecyclerView.NO_POSITION (-1) if the item was removed before the next layout.
                onItemClickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Stable ids are switched on by the callers; a cell keeps its position as its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        ViewHolder(LinearLayout itemView, ImageView cover, TextView title) {
            super(itemView);
            this.cover = cover;
            this.title = title;
        }
    }
}
