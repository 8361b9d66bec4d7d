/*
 * Shows a list of frequently used menu entries, each drawn by a CommonMenuView with its name and
 * icon, and passes taps to a listener as the tapped row's position. The caller supplies the list
 * through setData, which replaces it and refreshes all rows.
 */
package com.ft.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.bean.AcAppMenu;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.CommonMenuView;
import com.ft.fm.R;

import java.util.List;

/**
 * 常用菜单
 */

public class UseMenuAdapter extends RecyclerView.Adapter<UseMenuAdapter.Holder> {
    private Context mContext;
    /**
     * Held by reference; a null or empty list gives zero rows through getItemCount.
     */
    List<AcAppMenu> mList;
    private OnclickItemListener onclickItemListener;

    public UseMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<AcAppMenu> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public OnclickItemListener getOnclickItemListener() {
        return onclickItemListener;
    }

    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    public List<AcAppMenu> getdata() {
        return mList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fm_item_use_menu, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AcAppMenu menu = mList.get(position);
        bindHolder(holder, position, menu);
    }

    private void bindHolder(Holder holder, int position, AcAppMenu menu) {
        holder.menu_view.setData(menu.getMenuName(), menu.getMenuIcon());
        // The tap listener is reattached on each bind so a recycled view reports the position of
        // the row it now shows; taps with no listener set are dropped.
        holder.menu_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItemListener != null) {
                    onclickItemListener.clickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    public interface OnclickItemListener {
        void clickItem(int position);
    }

    /**
     * Caches the single menu view found in the inflated item layout.
     */
    class Holder extends RecyclerView.ViewHolder {
        private CommonMenuView menu_view;

        public Holder(View view) {
            super(view);
            menu_view = (CommonMenuView) view.findViewById(R.id.menu_view);
        }
    }
}
