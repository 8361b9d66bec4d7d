/*
 * Shows AndroidNews items in a three-column grid, with an optional header view. The first setData
 * creates the adapter and a NoErrorGridManager with 3 spans. Each setData then passes the header
 * and the list to the adapter, and addData appends more items. addData depends on setData having
 * run first, because that is the only place the adapter is created.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.weidght.NoErrorGridManager;
import com.ft.common.weidght.commonview.adapter.ThreeColomnsAlignAdapter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.util.List;

/**
 * Unlike the row views, this class does not implement ICommonItemView. Callers drive it directly
 * through setData and addData.
 */
public class CommonItemGridThreeColomnsView extends RelativeLayout {
    /**
     * Created on the first setData call, so it is null before that.
     */
    private ThreeColomnsAlignAdapter adapter;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;

    public CommonItemGridThreeColomnsView(Context context) {
        super(context);
        init();
    }

    public CommonItemGridThreeColomnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemGridThreeColomnsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_grid_threecolomns_align_view, this);
        ButterKnife.bind(this);
    }


    public void setData(List<AndroidNews> list, View headerView) {
        if(adapter==null){
            adapter = new ThreeColomnsAlignAdapter(getContext());
            // The 3 given here is the grid's span count.
            recyList.setLayoutManager(new NoErrorGridManager(getContext(),3));
            recyList.setAdapter(adapter);
        }

        // A header is handed over only when one is given. Passing null keeps any header set by an
        // earlier call.
        if(headerView!=null){
            Logger.e("置顶数据不为空");
            adapter.setHeaderView(headerView);
        }

        adapter.setData(list);
    }

    /**
     * Calling this before any setData throws a NullPointerException, because adapter is still
     * null.
     */
    public void addData(List<AndroidNews> list) {
        adapter.addData(list);

    }


}
