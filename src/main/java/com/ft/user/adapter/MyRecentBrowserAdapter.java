/*
 * Shows browsing history grouped by day. Each outer row is a HistroyBean with a day label and a
 * nested RecyclerView backed by its own MyRecentBrowserSecondAdapter. Taps and deletes from the
 * inner adapter are forwarded to the ItemClickListener set here. A delete also removes the entry
 * from the inner list, and when that list becomes empty the whole group is dropped from mBeans.
 * The lists passed to setData are kept by reference and changed in place by deletes.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.histroy.HistroyEntry;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.user.R;
import com.ft.user.bean.HistroyBean;

import java.util.List;

public class MyRecentBrowserAdapter extends RecyclerView.Adapter<MyRecentBrowserAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Groups shown, or null for zero rows. The reference from setData is kept, so removals here
     * also change the caller's list.
     */
    private List<HistroyBean> mBeans;
    private ItemClickListener listener;

    public MyRecentBrowserAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<HistroyBean> mBeans) {
        Logger.e("填充数据");
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    public void removeItem(){

    }

    public List<HistroyBean> getDataList() {
        return mBeans;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.user_items_recenthistroy, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Assumes setData was called with a non-null list, since getItemCount is zero otherwise.
        HistroyBean bean = mBeans.get(position);
        holder.tv_time.setText(bean.getDay());
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A new inner adapter is built on every bind. The group labelled "更早" gets type 1
        // (month-day times); every other group gets type 0 (hour-minute times).
        MyRecentBrowserSecondAdapter adapter = new MyRecentBrowserSecondAdapter(mContext);
        if(bean.getDay().equals("更早")){
            adapter.setType(1);
        }else {
            adapter.setType(0);
        }
        adapter.setData(bean.getHistroyEntries());
        adapter.setListener(new MyRecentBrowserSecondAdapter.ItemClickListener() {
            @Override
            public void clickItem(HistroyEntry bean) {
                if(listener!=null){
                    listener.clickItem(bean);
                }
            }

            @Override
            public void delete(HistroyEntry bean,int pos) {
                if(listener!=null){
                    // The outer listener is told before the local list changes, so it still sees
                    // the entry as present.
                    listener.deleteItem(bean);
                }
                // This is the same list object passed to setData from bean.getHistroyEntries().
                // Removing from it therefore also shrinks the group held in mBeans.
                List<HistroyEntry> list = adapter.getDataList();
                list.remove(pos);

                if(CollectionsTool.isEmpty(list)){
                    // 分组的位置可能因前面的删除而变化，取当前位置
                    int groupPosition = holder.getAdapterPosition();
                    // The group's position is read at delete time because earlier group removals
                    // can shift it, and NO_POSITION means the row is no longer bound.
                    if(groupPosition != RecyclerView.NO_POSITION){
                        mBeans.remove(groupPosition);
                        notifyItemRemoved(groupPosition);
                    }
                }
                // Re-setting the list triggers notifyDataSetChanged, which rebinds the inner rows
                // so each delete button captures its new position. For example, after removing
                // index 0 of three, the old index 2 becomes 1.
                adapter.setData(list);
            }
        });
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder is never reached with null
        // mBeans.
        return  CollectionsTool.isEmpty(mBeans) ? 0 : mBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_time;
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.recy_list);
        }
    }

    /**
     * clickItem reports a tap on an entry. deleteItem reports an entry being deleted, before it is
     * removed from the displayed list.
     */
    public interface ItemClickListener{
        void clickItem(HistroyEntry bean);
        void deleteItem(HistroyEntry bean);
    }

}
