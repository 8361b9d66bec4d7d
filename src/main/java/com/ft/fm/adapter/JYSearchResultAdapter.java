/*
 * Renders a list of search results, each showing HTML-formatted result text and its source code,
 * and forwards clicks to a listener by position. setData replaces the list and redraws everything.
 * Each bind fills one row from the item at that position and attaches two click handlers, one for
 * the whole row and one for the source text. Without a listener set, clicks do nothing.
 */
package com.ft.fm.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.bean.JySearchResult;
import com.ft.common.utils.CollectionsTool;
import com.ft.fm.R;

import java.util.List;

public class JYSearchResultAdapter extends RecyclerView.Adapter<JYSearchResultAdapter.Holder> {
    /**
     * Stores the list reference passed to setData, not a copy, so later changes the caller makes
     * show up only after the next notify.
     */
    List<JySearchResult.JySearchInfo> mList;
    private Context mContext;
    private OnclickItemListener onclickItemListener;

    public JYSearchResultAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<JySearchResult.JySearchInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public JYSearchResultAdapter.OnclickItemListener getOnclickItemListener() {
        return onclickItemListener;
    }

    public void setOnclickItemListener(JYSearchResultAdapter.OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    public List<JySearchResult.JySearchInfo> getdata() {
        return mList;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // Inflating with a null parent means the root's layout_width and layout_height from the
        // XML are ignored and RecyclerView supplies default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fm_item_jysearch_result, null);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder myViewHolder, final int i) {
        JySearchResult.JySearchInfo bean = mList.get(i);
        bindHolder(myViewHolder, i, bean);
    }

    /**
     * The click handlers capture i, the position at bind time, and pass that value to the
     * listener.
     */
    private void bindHolder(final Holder myViewHolder, final int i, JySearchResult.JySearchInfo bean) {
        // A bean without a result clears the row's text and listeners and skips the rest.
        if (bean.getResult() == null) {
            myViewHolder.tvResult.setText("");
            myViewHolder.tvResource.setText("");
            myViewHolder.linWhole.setOnClickListener(null);
            myViewHolder.tvResource.setOnClickListener(null);
            return;
        }
        //搜索结果
        if (!TextUtils.isEmpty(bean.getResult().getContent())) {
            myViewHolder.tvResult.setText(Html.fromHtml(bean.getResult().getContent()));
        }
        //来源
        myViewHolder.tvResource.setText(bean.getResult().getSourceCode());
        //条目
        myViewHolder.linWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not at bind time, so a listener set
                // after binding still receives clicks.
                if (onclickItemListener != null) {
                    onclickItemListener.clickItem(i);
                }
            }
        });
        // A tap on the source text goes to clickResource instead of clickItem, so callers can tell
        // the two targets apart.
        myViewHolder.tvResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclickItemListener != null) {
                    onclickItemListener.clickResource(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows whenever CollectionsTool considers the list empty; otherwise it reports
        // the list's size.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private TextView tvResult;
        private TextView tvResource;
        private LinearLayout linWhole;

        public Holder(View itemView) {
            super(itemView);
            tvResult = (TextView) itemView.findViewById(R.id.tv_result);
            tvResource = (TextView) itemView.findViewById(R.id.tv_resource);
            linWhole = (LinearLayout) itemView.findViewById(R.id.lin_whole);

        }
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    public interface OnclickItemListener {
        void clickItem(int position);

        void clickResource(int position);
    }
}
