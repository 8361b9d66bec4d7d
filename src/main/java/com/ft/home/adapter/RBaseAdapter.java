package com.ft.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.widget.IItemView;
import com.ft.home.widget.VH;
import com.ft.home.widget.ViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic RecyclerView adapter whose row layout is chosen per item. getItemViewType returns the
 * item's getViewType, and ViewFactory turns that type into an IItemView wrapped in a VH. Binding
 * hands each VH its position, its item and the shared EventDeal.
 */
public abstract class RBaseAdapter<T extends IItemData> extends RecyclerView.Adapter<VH> {
    private List<T> mDataList = new ArrayList<>();
    private EventDeal mEventDeal;


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        IItemView viewProxy = ViewFactory.getViewProxy(parent.getContext(), viewType);
        return new VH(viewProxy);
    }

    /**
     * A null list is ignored and the old data stays. Otherwise the caller's list itself is kept,
     * not a copy.
     */
    public void setData(List<T> dataList) {
        if (dataList != null) {
            mDataList = dataList;
            notifyDataSetChanged();
        }
    }
    public void addData(List<T> dataList) {
        if (dataList != null) {
            // Appends into whatever list is held now, which after setData is the caller's own
            // list.
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void setEventDeal(EventDeal eventDeal) {
        mEventDeal = eventDeal;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // mEventDeal is null until setEventDeal is called, and every row receives the same
        // instance.
        holder.bindData(position, mDataList.get(position), mEventDeal);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
