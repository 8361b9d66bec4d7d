/*
 * Base adapter for lists where each item's getItemType picks its view type. AsksViewFactory makes
 * a view proxy for that type, and AsksVH wraps it. Binding passes the position, the item and the
 * shared AsksEventDeal to the holder. setData replaces the data and addData appends to it, and
 * both refresh the whole list.
 */
package com.ft.asks.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.asks.widget.askshome.AsksEventDeal;
import com.ft.asks.widget.askshome.AsksItemData;
import com.ft.asks.widget.askshome.AsksVH;
import com.ft.asks.widget.askshome.AsksViewFactory;
import com.ft.asks.widget.askshome.IItemView;

import java.util.ArrayList;
import java.util.List;

public abstract class RBaseAsksAdapter<T extends AsksItemData> extends RecyclerView.Adapter<AsksVH> {

    private List<T> mDataList = new ArrayList<>(); //列表数据

    private AsksEventDeal mEventDeal; //事件定义

    @NonNull
    @Override
    public AsksVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IItemView viewProxy = AsksViewFactory.getViewProxy(parent.getContext(),
                viewType);  //itemView 工厂返回代理类
        return new AsksVH(viewProxy);
    }

    /**
     * A null list is ignored and the current data stays. Otherwise the caller's list is kept as
     * the backing list, so a later addData appends into that same list object.
     */
    public void setData(List<T> list) {
        if (list == null) {
            return;
        }
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list == null) {
            return;
        }
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The handler is passed on every bind, so rows bound after this call receive it.
     */
    public void setEventDeal(AsksEventDeal eventDeal) {
        this.mEventDeal = eventDeal;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own type selects the view proxy that AsksViewFactory creates in
        // onCreateViewHolder.
        return mDataList.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull AsksVH holder, int position) {

        holder.bindData(position, mDataList.get(position), mEventDeal);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
