/*
 * RecyclerView adapter for a mixed list. getItemViewType asks each item for its type,
 * onCreateViewHolder turns that type into a view through ViewFactory, and onBindViewHolder passes
 * the item and the shared EventFMDeal to that view through VH. The same event object goes to every
 * row and is null until setEventDeal is called.
 */
package com.ft.fm.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RBaseFMAdapter<T extends IItemFMData> extends RecyclerView.Adapter<VH> {
    private List<T> mDataList = new ArrayList<>();
    private EventFMDeal mEventDeal;

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final IItemFMView viewProxy =
                ViewFactory.getViewProxy(parent.getContext(), viewType);
        return new VH(viewProxy);
    }


    /**
     * Keeps the caller's list itself, not a copy; null is ignored and the old list stays.
     */
    public void setData(List<T> dataList) {
        if (dataList != null) {
            mDataList = dataList;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends into whatever list setData stored, so that list must allow addAll.
     */
    public void addData(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void setEventDeal(EventFMDeal deal){
        mEventDeal = deal;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindData(position, mDataList.get(position), mEventDeal);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
