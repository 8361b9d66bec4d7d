/*
 * RecyclerView adapter for detail rows. Each item's getViewType picks the view type, and
 * ViewFactory builds a matching view for that type. VH then binds the item together with the
 * shared EventDetailDeal. Rows can be replaced or appended, and the event object is optional and
 * passed through as it is.
 */
package com.ft.common.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class RBaseDetailAdapter<T extends IItemDetailData> extends RecyclerView.Adapter<VH> {
    private List<T> mDataList;
    private EventDetailDeal mEventDeal;

    public RBaseDetailAdapter() {
        mDataList = new ArrayList<>();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        IItemDetailView viewProxy = ViewFactory.getViewProxy(viewGroup.getContext(), viewType);
        return new VH(viewProxy);
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list object itself is
     * kept, so later addData calls append into that same list.
     */
    public void setData(List<T> datas) {
        if (datas != null) {
            mDataList = datas;
            Logger.e("数据大小是=" + mDataList.size());
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> datas) {
        if (datas != null) {
            mDataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setEventDeal(EventDetailDeal eventDeal) {
        this.mEventDeal = eventDeal;
    }


    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindData(position, mDataList.get(position), mEventDeal);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
