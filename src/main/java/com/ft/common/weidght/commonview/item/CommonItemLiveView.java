/*
 * Shows a news item's live entries as a vertical list. The public setData casts the item to
 * AndroidNews. The private setData then attaches a fresh vertical LinearLayoutManager and a fresh
 * CommonLiveAdapter, and passes the live list to the adapter. Because nothing is cached, every
 * bind starts from a clean adapter.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.adapter.CommonLiveAdapter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

/**
 * A row filled through ICommonItemView. The host gets the row back through getItemView.
 */
public class CommonItemLiveView extends RelativeLayout implements ICommonItemView {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    public CommonItemLiveView(Context context) {
        super(context);
        init();
    }

    public CommonItemLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonItemLiveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    /**
     * Inflates the live layout into this view before binding, so that recyclerview can be found.
     * Every constructor runs this method.
     */
    private void init() {
        inflate(getContext(), R.layout.common_layout_live, this);
        ButterKnife.bind(this);
    }


    /**
     * A new layout manager and a new adapter are created on every call. This replaces whatever the
     * previous bind set up, including any scroll state in the inner list.
     */
    private void setData(AndroidNews news) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonLiveAdapter adapter=new CommonLiveAdapter(getContext());
        recyclerview.setAdapter(adapter);

        // The live list is handed to the adapter as it is, without trimming.
        adapter.setData(news.getLiveList());
    }

    /**
     * position and commonEventDeal are ignored. Data that is not an AndroidNews fails the cast.
     */
    @Override
    public <T extends ICommonItemData> void setData(int position, T data, CommonEventDeal commonEventDeal) {
        setData((AndroidNews) data);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
