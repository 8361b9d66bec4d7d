package com.ft.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.widget.search.SearchIItemView;
import com.ft.home.widget.search.SearchVH;
import com.ft.home.widget.search.SearchViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Search-page counterpart of the generic item adapter. Each SearchIItemData supplies getItemType,
 * SearchViewFactory builds the matching SearchIItemView for that type, and SearchVH binds it with
 * the row's position, its item and a shared SearchEventDeal. The list starts empty, is replaced by
 * setData or extended by addData, and both calls redraw every row.
 */
public abstract class RBaseSearchAdapter<T extends SearchIItemData> extends RecyclerView.Adapter<SearchVH> {
    private List<T> mDataList = new ArrayList<>();
    private SearchEventDeal mEventDeal;


    @Override
    public SearchVH onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchIItemView viewProxy = SearchViewFactory.getViewProxy(parent.getContext(), viewType);
        return new SearchVH(viewProxy);
    }

    /**
     * Null is ignored. A non-null list is stored as given, so later changes to it are seen on the
     * next bind.
     */
    public void setData(List<T> dataList) {
        if (dataList != null) {
            mDataList = dataList;
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> dataList) {
        if (dataList != null) {
            // Appends into the currently held list, which may be the one passed earlier to
            // setData.
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void setEventDeal(SearchEventDeal eventDeal) {
        mEventDeal = eventDeal;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(SearchVH holder, final int position) {
        // mEventDeal stays null until setEventDeal runs, and all rows share it.
        holder.bindData(position, mDataList.get(position), mEventDeal);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
