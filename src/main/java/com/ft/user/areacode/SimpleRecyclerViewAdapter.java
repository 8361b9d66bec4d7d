/*
 * Subclasses supply a layout id, a holder factory and a bind step; the adapter inflates rows,
 * creates holders and binds items from mData by position. Each holder gets its click listener
 * once, at creation, and that listener reads the holder's current position on each click.
 */
package com.ft.user.areacode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T with one row layout. A tap on a row goes to the item
 * click listener with its position and item.
 */
public abstract class SimpleRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    /**
     * Held by reference, and updateData replaces it whole.
     */
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mItemClickListener;

    public abstract int getViewHolderLayoutResId();

    public abstract VH onCreateViewHolder(View itemView);

    public abstract void bindView(VH viewHolder, T item);

    /**
     * The list is stored, not copied, and notifyDataSetChanged redraws every row.
     */
    public void updateData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getViewHolderLayoutResId(), parent, false);
        final VH holder = onCreateViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because a recycled holder may now show another item;
                // NO_POSITION means the holder has no valid position right now.
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(position, mData.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindView(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
