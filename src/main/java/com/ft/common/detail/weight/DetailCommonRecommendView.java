/*
 * Shows a titled list of recommended items and reports taps as item ids. Each setData call builds
 * a fresh adapter over the bean's item list and ties its position clicks back to that list, so a
 * tap at position p forwards data.get(p).id to the registered DetailRecommendOnClick.
 */
package com.ft.common.detail.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.adapter.DetailRecommendAdapter;
import com.ft.common.detail.bean.BaseDetailRecommendBean;
import com.ft.slcommon.R;

/**
 * 本文件是详情页的推荐阅读
 */
public class DetailCommonRecommendView extends RelativeLayout {
    private Context mContext;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    /**
     * Optional and read at tap time, so it can be set before or after setData; taps are dropped
     * while it is null.
     */
    private DetailRecommendOnClick detailRecommendOnClick;

    public DetailRecommendOnClick getDetailRecommendOnClick() {
        return detailRecommendOnClick;
    }

    public void setDetailRecommendOnClick(DetailRecommendOnClick detailRecommendOnClick) {
        this.detailRecommendOnClick = detailRecommendOnClick;
    }

    /**
     * Callback that receives the id of the tapped recommended item.
     */
    public interface DetailRecommendOnClick {
        public void OnDetailRecommendClick(long id);
    }

    public DetailCommonRecommendView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DetailCommonRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();

    }

    public DetailCommonRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();

    }


    /**
     * Inflates the layout into this view and caches the title and list views that setData fills.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.common_view_recommend, this);

        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerview);

    }

    /**
     * Replaces the title and rebuilds the list on every call. The click handler keeps this
     * detailBean, so it resolves positions against the list it was built from.
     */
    public void setData(final BaseDetailRecommendBean detailBean) {
        tvTitle.setText(detailBean.title);
        DetailRecommendAdapter adapter = new DetailRecommendAdapter(mContext, detailBean.data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setRecommendItemClickListener(new DetailRecommendAdapter.RecommendItemClickListener() {
            @Override
            public void onRecommendClick(int position) {
                if (detailRecommendOnClick != null) {
                    detailRecommendOnClick.OnDetailRecommendClick(detailBean.data.get(position).id);
                }
            }
        });


    }

}
