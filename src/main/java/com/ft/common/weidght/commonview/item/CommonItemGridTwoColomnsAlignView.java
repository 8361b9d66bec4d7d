/*
 * Shows AndroidNews items in a two-column grid with equal-width cells and an optional header. The
 * first setData creates the adapter and a GridLayoutManager with 2 spans, turns off change
 * animations, adds a spacing decoration, and then removes the item animator. Each call passes the
 * header and the list to the adapter, and addData appends items. addData needs an earlier setData
 * call to have created the adapter.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.adapter.TwoColomnsAlignAdapter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.util.List;

public class CommonItemGridTwoColomnsAlignView extends RelativeLayout {
    /**
     * Stays null until the first setData call. Its presence also stops the layout setup from
     * running twice.
     */
    private TwoColomnsAlignAdapter adapter;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;

    public CommonItemGridTwoColomnsAlignView(Context context) {
        super(context);
        init();
    }

    public CommonItemGridTwoColomnsAlignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemGridTwoColomnsAlignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_grid_twocolomns_aglin_view, this);
        ButterKnife.bind(this);
    }


    public void setData(List<AndroidNews> list, View headerView) {
        if(adapter==null){
            adapter = new TwoColomnsAlignAdapter(getContext());
            // Span count 2: an item whose span size is 2 fills the whole width.
            recyList.setLayoutManager(new GridLayoutManager(getContext(),2));
            recyList.setAdapter(adapter);
            ((DefaultItemAnimator) recyList.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) recyList.getItemAnimator()).setSupportsChangeAnimations(false);
            // The decoration reads the span data that the grid layout manager stores in each
            // child's layout params. It applies no insets to full-width items and adds column
            // gutters to the half-width ones.
            recyList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int childLayoutPosition = parent.getChildLayoutPosition(view);
                    GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    // Logs the span size and span index on every offset calculation.
                    Logger.e("lp===="+layoutParams.getSpanSize()+"--"+layoutParams.getSpanIndex());
                    // Full-width items, for example a header spanning both columns, get zero left,
                    // right and top insets, so they sit flush.
                    if(layoutParams.getSpanSize()==2){
                        outRect.left=0;
                        outRect.right=0;
                        outRect.top=0;
                    }else{
                        // Half-width items get a 19dp top inset. The outer edge gets 17dp and the
                        // inner edge gets half of that. For example, if dip2px(17) is 51px, the
                        // left column gets 51px left and 25px right, and the right column gets
                        // 25px left and 51px right, leaving a 50px gutter between them.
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

            // The change duration is set on the current animator, and then the animator is
            // removed. From then on, item changes and inserts appear without animation.
            recyList.getItemAnimator().setChangeDuration(0);
            recyList.setItemAnimator(null);

        }

        // A null header leaves any header set earlier in place.
        if(headerView!=null){
            adapter.setHeaderView(headerView);
        }

        adapter.setData(list);
    }

    /**
     * Calling this before setData throws a NullPointerException, because adapter is still null.
     */
    public void addData(List<AndroidNews> list) {
        adapter.addData(list);
    }
}
