/*
 * Home-feed item that lists live courses in a RecyclerView. init inflates the layout and binds
 * fields through ButterKnife. setData casts the item to NewsBean and hands the first three
 * curriculum entries to a new HomeLiveViewAdapter. Lists with fewer than three entries leave the
 * view untouched.
 */
package com.ft.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.home.R;
import com.ft.home.adapter.HomeLiveViewAdapter;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.LiveItemBean;
import com.ft.home.bean.NewsBean;

import java.util.List;

public class HomeCommonLiveViewMore extends RelativeLayout implements IItemView {
    @BindView(2131428337)
    TextView tvMore;
    @BindView(2131428013)
    RecyclerView recyclerview;
    private Context mContext;
    @BindView(2131427994)
    RelativeLayout reTitle;

    public HomeCommonLiveViewMore(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HomeCommonLiveViewMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HomeCommonLiveViewMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(this.mContext).inflate(R.layout.home_view_live_more, this);
        ButterKnife.bind(this);
    }

    private void setData(NewsBean bean) {
        List<LiveItemBean> liveItemBeans = bean.curriculum;
        if (!CollectionsTool.isEmpty(liveItemBeans)) {
            if (liveItemBeans.size() >= 3) {
                // only the first three courses are shown
                final List<LiveItemBean> finalLiveItemBeans = liveItemBeans.subList(0, 3);
                // A fresh layout manager and adapter are created on each call, replacing whatever
                // an earlier call attached. subList is a view backed by bean.curriculum, so that
                // list must not be structurally changed while the adapter uses it. A list of five
                // courses still yields only indices 0 to 2.
                this.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                HomeLiveViewAdapter adapter = new HomeLiveViewAdapter(this.mContext);
                adapter.setData(finalLiveItemBeans);
                this.recyclerview.setAdapter(adapter);
                adapter.setOnLiveItemClickListener(new HomeLiveViewAdapter.OnLiveItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The position the adapter reports indexes the three-item sublist, so
                        // valid values are 0 to 2. The course id is cast to int for the currlumId
                        // extra.
                        ARouter.getInstance().build("/course/livenewsroom").withInt("currlumId", (int) finalLiveItemBeans.get(position).getId()).navigation();
                    }
                });
                // Taps outside the list rows open the course list route.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/course/zhibolist").navigation();
                    }
                });
            }
        }
    }

    @Override
    public <T extends IItemData> void setData(final int position, T data, final EventDeal eventDeal) {
        setData((NewsBean)data);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
