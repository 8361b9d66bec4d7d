/*
 * Shows a list of plain search strings, one TextView per row, and reports taps by position to an
 * optional listener. setData replaces the list and redraws every row. Binding writes the string
 * and attaches a click handler that captures the bind-time position.
 */
package com.ft.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.fm.R;

import java.util.List;

public class JYSearchResultHotAdapter extends RecyclerView.Adapter<JYSearchResultHotAdapter.Holder> {
    List<String> mList;
    private Context mContext;
    private OnclickItemListener onclickItemListener;

    public JYSearchResultHotAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> list) {
        // Keeps the caller's list itself, so getdata returns the same instance that was passed in.
        mList = list;
        notifyDataSetChanged();
    }

    public JYSearchResultHotAdapter.OnclickItemListener getOnclickItemListener() {
        return onclickItemListener;
    }

    public void setOnclickItemListener(JYSearchResultHotAdapter.OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    public List<String> getdata() {
        return mList;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // The null parent causes the row root's XML layout params to be dropped in favor of
        // RecyclerView defaults.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fm_item_search_result, null);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder myViewHolder, final int i) {
        String bean = mList.get(i);
        bindHolder(myViewHolder, i, bean);
    }

    private void bindHolder(final Holder myViewHolder, final int i, String bean) {
        //搜索结果
        myViewHolder.tvSearchResult.setText(bean);
        //条目
        myViewHolder.tvSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItemListener != null) {
                    onclickItemListener.clickItem(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CollectionsTool sees the list as empty, so a row count only comes
        // from a non-empty list.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private TextView tvSearchResult;

        public Holder(View itemView) {
            super(itemView);
            tvSearchResult = (TextView) itemView.findViewById(R.id.tv_search_result);
        }
    }

    /**
     * position is the value of i captured when the row was last bound.
     */
    public interface OnclickItemListener {
        void clickItem(int position);
    }
}
