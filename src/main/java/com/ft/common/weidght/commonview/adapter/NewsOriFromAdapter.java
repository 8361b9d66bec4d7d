/*
 * Shows a list of news items where each row is a CommonItemSmallImageShapeViewLeftImage that fills
 * itself from its AndroidNews through setData. The adapter only keeps the list, inflates the row
 * layout and hands each item to that view.
 */
package com.ft.common.weidght.commonview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.weidght.commonview.item.CommonItemSmallImageShapeViewLeftImage;
import com.ft.slcommon.R;

import java.util.List;

public class NewsOriFromAdapter extends RecyclerView.Adapter<NewsOriFromAdapter.ViewHolder> {
    private Context mContext;
    private List<AndroidNews> mList;
    private String searchString="";
    public NewsOriFromAdapter(Context context) {
        mContext = context;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setData(List<AndroidNews> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object set by setData, which may be null.
     */
    public List<AndroidNews> getData() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_item_newsorifrom, null);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, which is zero for a null list, so a list
        // must have been set.
        AndroidNews news = mList.get(position);
        bindView(holder, news, position);

    }

    private void bindView(ViewHolder holder, AndroidNews news, int position) {
        holder.saquview.setData(news);
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CommonItemSmallImageShapeViewLeftImage saquview;

        public ViewHolder(View itemView) {
            super(itemView);
            // The custom view with id saquview does all the drawing for the row.
            saquview = (CommonItemSmallImageShapeViewLeftImage) itemView.findViewById(R.id.saquview);

        }
    }
}
