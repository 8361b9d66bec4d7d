/*
 * Shows a full list of resume entries passed in through an Intent, choosing the layout and adapter
 * from the title string. Callers start it with go2ContinueReadWholeActivity, which stores the list
 * under the "list" key and the title under "title". onCreate sets the layout, binds the views,
 * then reads both extras back. "继续读" gives a three-column grid with ContinueReadAdapter, "继续听" a
 * vertical list with ContinueListenAdapter, and "继续看" a two-column staggered grid with
 * ContinueLookAdapter and custom spacing. No presenter is used, and the request callbacks do
 * nothing.
 */
package com.ft.common.weidght.commonview.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.commonview.adapter.ContinueListenAdapter;
import com.ft.common.weidght.commonview.adapter.ContinueLookAdapter;
import com.ft.common.weidght.commonview.adapter.ContinueReadAdapter;
import com.ft.download.core.ContinueActionEntry;
import com.ft.slcommon.R;

import java.io.Serializable;
import java.util.List;

/**
 * 继续播放页面
 */
public class ContinueReadWholeActivity extends BaseSLActivity  {

    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Both values are taken from the launching Intent in onCreate and are not changed afterwards.
     */
    List<ContinueActionEntry> list;
    String title;
    @BindView(R.id.re_back)
    RelativeLayout re_back;

    public static void go2ContinueReadWholeActivity(Context context , List<ContinueActionEntry> list , String title) {
        Intent intent = new Intent(context , ContinueReadWholeActivity.class);
        // The cast throws ClassCastException if the given List type does not implement
        // Serializable, and its entries must also be serializable for the extra to be written.
        intent.putExtra("list" , (Serializable) list);
        intent.putExtra("title" , title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_continue_read);
        // Binding has to follow setContentView so that the @BindView fields resolve against the
        // inflated layout.
        ButterKnife.bind(this);
        setTransparent(false);
        // The cast is unchecked, and a launch without the "list" extra leaves list null, which is
        // then passed to the adapter unchanged.
        list = (List<ContinueActionEntry>) getIntent().getSerializableExtra("list");
        title = getIntent().getStringExtra("title");
        re_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText(title);
        // The title extra must be present, since it doubles as the mode key, and a null title
        // would throw here. Only exact matches on the three strings set up the list. Any other
        // title leaves the RecyclerView with no layout manager and no adapter.
        if (title.equals("继续读")) {
            recyList.setLayoutManager(new GridLayoutManager(this, 3));
            ContinueReadAdapter adapterReadBroadCast = new ContinueReadAdapter(this);
            adapterReadBroadCast.setShowReadCount(true);
            recyList.setAdapter(adapterReadBroadCast);
            adapterReadBroadCast.setData(list);
        }else if (title.equals("继续听")){
            recyList.setLayoutManager(new LinearLayoutManager(this));
            ContinueListenAdapter adapterHubList = new ContinueListenAdapter(this);
            recyList.setAdapter(adapterHubList);
            adapterHubList.setData(list);
        }else if (title.equals("继续看")){
            ContinueLookAdapter adapterProductionList = new ContinueLookAdapter(this);
            StaggeredGridLayoutManager gridLayoutManagers = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyList.setLayoutManager(gridLayoutManagers);
            // GAP_HANDLING_NONE stops the staggered manager from moving items between columns to
            // close gaps, so items keep their columns while scrolling.
            gridLayoutManagers.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The cast holds because this branch installs a StaggeredGridLayoutManager,
                    // whose children carry its LayoutParams.
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // Full-span items stretch across both columns and get no spacing.
                    if (layoutParams.isFullSpan()) {
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.top = 0;
                    } else {
                        outRect.top = ToolBox.dip2px(19f);
                        // Example: if dip2px(17f) returns 34, the left column gets 34 px left and
                        // 17 px right, and the right column gets 17 px left and 34 px right. The
                        // inner gap is then 17+17 = 34 px, the same as the outer margins. Each
                        // item also gets a 19dp top offset.
                        if (layoutParams.getSpanIndex() == 0) {
                            outRect.left = ToolBox.dip2px(17f);
                            outRect.right = ToolBox.dip2px(17f) / 2;
                        } else {
                            outRect.left = ToolBox.dip2px(17f) / 2;
                            outRect.right = ToolBox.dip2px(17f);
                        }
                    }
                }
            });
            recyList.getItemAnimator().setChangeDuration(0);
            // Nested scrolling is turned off, so the list does not pass its scroll to a scrolling
            // parent.
            recyList.setNestedScrollingEnabled(false);
            recyList.setHasFixedSize(true);
            // Removing the item animator turns off all add, remove and change animations for this
            // list.
            recyList.setItemAnimator(null);
            recyList.setAdapter(adapterProductionList);
            adapterProductionList.setData(list);
        }
    }

    @Override
    public BaseSLPresent bindPresent() {
        // The screen has no presenter, so it issues no requests and the callbacks below stay
        // empty.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {

    }
}
