/*
 * Shows AndroidNews items in a two-column staggered (waterfall) grid with an optional header. The
 * first setData sets up a vertical StaggeredGridLayoutManager with no automatic gap handling,
 * spacing insets, no item animator, and a scroll listener that resets column assignments. Each
 * setData then passes the header and the list to the adapter, and addData appends items. addData
 * requires an earlier setData call.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.adapter.TwoColomnsWaterFallAdapter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.util.List;

public class CommonItemGridTwoColomnsWaterFallView extends RelativeLayout {
    /**
     * Created on the first setData call. Until then, addData cannot be used.
     */
    private TwoColomnsWaterFallAdapter adapter;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;

    public CommonItemGridTwoColomnsWaterFallView(Context context) {
        super(context);
        init();
    }

    public CommonItemGridTwoColomnsWaterFallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemGridTwoColomnsWaterFallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_grid_twocolomns_waterfall_view, this);
        ButterKnife.bind(this);
    }


    public void setData(List<AndroidNews> list, View headerView) {
        // The list's size is read first, so a null list throws a NullPointerException before any
        // setup is done.
        Logger.e("瀑布流数据list==="+list.size());
        if(adapter==null){
            adapter = new TwoColomnsWaterFallAdapter(getContext());
            // Kept final so the scroll listener below can query and reset this same layout
            // manager.
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyList.setLayoutManager(layoutManager);
            // With GAP_HANDLING_NONE the layout manager does not move items on its own to close
            // gaps between the columns. The scroll listener below does this by resetting span
            // assignments instead.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

            recyList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // Full-span items, such as a header across both columns, get no insets.
                    if(layoutParams.isFullSpan()){
                        outRect.left=0;
                        outRect.right=0;
                        outRect.top=0;
                    }else{
                        // The offsets match the aligned grid: a 19dp top inset, 17dp on the outer
                        // edge and half of 17dp on the inner edge. Span index 0 is the left
                        // column.
                        outRect.top=ToolBox.dip2px(19);
                        if(layoutParams.getSpanIndex()==0){
                            outRect.left= ToolBox.dip2px(17);
                            outRect.right= ToolBox.dip2px(17)/2;
                        }else{
                            outRect.left= ToolBox.dip2px(17)/2;
                            outRect.right= ToolBox.dip2px(17);
                        }
                    }
                }
            });

            // The change duration is set on the current animator, which is then removed further
            // down. Item updates are therefore not animated.
            recyList.getItemAnimator().setChangeDuration(0);

            // Nested scrolling is turned off so the RecyclerView does not pass its scrolls up to a
            // parent that supports nested scrolling.
            recyList.setNestedScrollingEnabled(false);


            // Tells RecyclerView that adapter changes do not change its own size, so it skips
            // re-measuring itself on those updates.
            recyList.setHasFixedSize(true);

            recyList.setItemAnimator(null);

            // The adapter is attached only after the layout manager and decoration are in place,
            // so the first layout already uses both.
            recyList.setAdapter(adapter);

            //防止第一行item左右颠倒
            recyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    // The array has one slot per span (2). Each slot receives the first fully
                    // visible position in that column.
                    int[] pos = new int[2];
                    layoutManager.findFirstCompletelyVisibleItemPositions(pos);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only when scrolling has stopped, and position 1 is the first fully
                        // visible item in either column, are span assignments reset. The next
                        // layout then places items in columns again from scratch.
                        if (pos[0] == 1||pos[1]==1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            });

        }

        // A null header keeps any header set earlier.
        if(headerView!=null){
            Logger.e("置顶数据不为空");
            adapter.setHeaderView(headerView);
        }

        adapter.setData(list);
    }

    /**
     * Throws a NullPointerException if no setData call has created the adapter yet.
     */
    public void addData(List<AndroidNews> list) {
        adapter.addData(list);

    }

}
