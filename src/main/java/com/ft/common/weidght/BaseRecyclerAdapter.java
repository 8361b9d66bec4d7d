/*
 * Keeps its own copy of the data in mDatas and puts the header, when set, at adapter position 0,
 * so every data index is shifted by headerCount(). getItemViewType tells header and data apart,
 * and the create and bind steps send data rows on to the subclass's onCreate and onBind.
 */
package com.ft.common.weidght;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with an optional header row above the data rows. The header spans the whole width in
 * grid and staggered layouts; onBind gets the row's index in the data, not counting the header.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative, so it differs from 0, the only type given to data rows; subclasses therefore
     * always receive viewType 0 in onCreate.
     */
    private static final int TYPE_HEADER = -1;
    private final List<T> mDatas = new ArrayList<>();
    private View mHeaderView;

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setData(List<T> datas) {
        mDatas.clear();
        // Copies the items into the adapter's own list, so later changes to the caller's list are
        // not seen; null gives an empty list.
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(List<T> datas) {
        // Appends the items; null adds nothing but still refreshes.
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int realPosition, T data);

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A header moved from an earlier list must leave its old parent first.
            if (mHeaderView.getParent() instanceof ViewGroup) ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
            // The cast expects the parent to be the RecyclerView; only staggered layouts need the
            // full-span params, and grids get the span lookup below.
            if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setFullSpan(true);
                mHeaderView.setLayoutParams(lp);
            }
            return new Holder(mHeaderView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        // With a header, position 3 maps to data index 2; without one the two are equal.
        int realPosition = position - headerCount();
        onBind(holder, realPosition, mDatas.get(realPosition));
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + headerCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Runs when the adapter is attached, so the layout manager must already be set on the
        // RecyclerView; one set afterwards gets no lookup.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes all columns, e.g. 3 in a 3-span grid; each data row takes
                    // one.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
