/*
 * A generic RecyclerView adapter whose rows are built by CommonViewFactory from each data item's
 * own view type. getItemViewType asks the item at a position for its type. RecyclerView passes
 * that type to onCreateViewHolder, which wraps the produced item view in a CommonVH.
 * onBindViewHolder then hands the position, the item and the one shared CommonEventDeal to that
 * holder.
 */
package com.ft.common.weidght.commonview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.CommonVH;
import com.ft.common.weidght.commonview.CommonViewFactory;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.item.ICommonItemView;

import java.util.ArrayList;
import java.util.List;

public class CommonBaseAdapter<T extends ICommonItemData> extends RecyclerView.Adapter<CommonVH> {

    private CommonEventDeal mEventDeal;
    private List<T> mDataList = new ArrayList<>();

    @NonNull
    @Override
    public CommonVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ICommonItemView viewProxy = CommonViewFactory.getViewProxy(viewGroup.getContext(), viewType);
        return new CommonVH(viewProxy);
    }

    /**
     * A null list is ignored, so the current rows stay. Otherwise the given list is stored by
     * reference and becomes the list that addData appends to.
     */
    public void setData(List<T> dataList) {
        if (dataList != null) {
            mDataList = dataList;
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> dataList) {
        if (dataList != null) {
            // The old size is taken before addAll, so it is the index of the first new row. For
            // example, with 5 rows and 3 added, the inserted range starts at 5 with a count of 3.
            int start = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(start, dataList.size());
        }
    }

    public List<T> getData() {
        return mDataList;
    }

    /**
     * Every later bind receives this handler. Rows bound before this call keep whatever handler
     * they were given.
     */
    public void setEventDeal(CommonEventDeal eventDeal) {
        mEventDeal = eventDeal;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonVH commonVH, int position) {
        commonVH.bindData(position, mDataList.get(position), mEventDeal);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
