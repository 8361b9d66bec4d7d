/*
 * Lists search suggestion strings and reports the tapped row index through
 * OnLiveItemClickListener. Each string is shown with the part matching the current search string
 * styled by FindUtil.findSearch. The search string and the list are set separately. The string is
 * read at bind time, so a change takes effect only on rows bound after it.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.FindUtil;
import com.ft.home.R;

import java.util.List;

public class SearchEditListAdapter extends RecyclerView.Adapter<SearchEditListAdapter.ViewHolder> {
    private Context mContext;
    public OnLiveItemClickListener onLiveItemClickListener;
    private List<String> mList;
    /**
     * Starts empty rather than null, so the first binds pass a non-null query to
     * FindUtil.findSearch.
     */
    private String searchString = "";

    public SearchEditListAdapter(Context context) {
        this.mContext = context;
    }

    public String getSearchString() {
        return searchString;
    }

    /**
     * Does not redraw rows. setData or another notify call is needed before visible rows use the
     * new string.
     */
    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void setData(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<String> getData(){
        return mList;
    }

    public OnLiveItemClickListener getOnLiveItemClickListener() {
        return onLiveItemClickListener;
    }

    public void setOnLiveItemClickListener(OnLiveItemClickListener onLiveItemClickListener) {
        this.onLiveItemClickListener = onLiveItemClickListener;
    }

    @Override
    public SearchEditListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from home_item_search_editlist without a parent, and the ViewHolder
        // looks up its text view once.
        View root = LayoutInflater.from(mContext).inflate(R.layout.home_item_search_editlist, null);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(SearchEditListAdapter.ViewHolder holder, int position) {
        bindView(holder, mList.get(position), position);
    }

    private void bindView(SearchEditListAdapter.ViewHolder holder, final String s, final int position) {
        // Passes the base_cbf2715 color, the row text and searchString, and shows the CharSequence
        // that comes back.
        CharSequence searchValue = FindUtil.findSearch(mContext.getResources().getColor(R.color.base_cbf2715), s, searchString);
        holder.tv_search_content.setText(searchValue);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLiveItemClickListener != null){
                    // The index given is the one captured when the row was bound.
                    onLiveItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList starts null. The count comes from CollectionsTool.isEmpty before the list is read.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class  ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_search_content;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_search_content = (TextView) itemView.findViewById(R.id.tv_search_content);
        }
    }

    public interface OnLiveItemClickListener{
        void onClick(int position);
    }
}
