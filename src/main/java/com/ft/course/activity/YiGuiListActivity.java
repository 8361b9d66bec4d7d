/*
 * Shows a screen with three tabbed pages of fragments in a view pager, with a back button and a
 * search button. onCreate inflates and binds the views, shows one of two spacer views based on
 * status bar height, wires the two buttons, then builds the pager. The tab indicator is attached
 * to the pager before its titles and first selection are set. The presenter hook returns null and
 * every request callback is empty, so no request results reach this screen.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.ToolBox;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.fragment.YiGuiAllFragment;
import com.ft.course.fragment.YiGuiDoHomeworkFragment;
import com.ft.course.fragment.YiGuiRecommendFragment;
import com.ft.course.presenter.YiGuiListPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class YiGuiListActivity extends BaseSLActivity {


    @Override
    public void onRequestSuccess(String tag, Object o) {

    }


    @Override
    public void onNetError(String tag, String msg) {

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {

    }

    @BindView(R2.id.bptabindicator)
    BpTabIndicator2 tabindicator;
    @BindView(R2.id.refreshlayout)
    LinearLayout refreshlayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.re_right)
    RelativeLayout reRight;


    /**
     * Tab titles, in the same order as the fragments added in initFragmentList; their count of 3
     * also picks the indicator mode.
     */
    String[] tabStrings = new String[]{"推荐", "全部", "做功课"};
    private CommonFragmentAdapter adapter;
    private static final String TAG_REFRESH = "TAG_REFRESH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_yi_gui_list);
        ButterKnife.bind(this);
        setTransparent(false);
        // Only one of the two spacers is shown: a status bar taller than 80, say 96, shows vBt1
        // and hides vBt, while 80 or less shows vBt instead.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YiGuiListActivity.this,SearchYiGuiActivity.class));
                // The search click is logged as an analytics event after the search screen is
                // started.
                MobclickAgent.onEvent(YiGuiListActivity.this,"btn_search_yigui");
            }
        });
        initFragmentList();


    }

    private void initFragmentList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new YiGuiRecommendFragment());
        fragmentList.add(new YiGuiAllFragment());
        fragmentList.add(new YiGuiDoHomeworkFragment());
        // The adapter gets the fragments and the titles in the same order, so page 0 belongs to
        // the first title.
        adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, tabStrings);
        viewpager.setAdapter(adapter);
        tabindicator.setViewPager(viewpager);
        // With three titles this always takes the DEVIDE branch; NORMAL is used only for more than
        // five.
        if (tabStrings.length > 5) {
            tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.NORMAL);
        } else {
            tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
        }
        tabindicator.tabs(tabStrings);
        // Selects the first tab, which matches the pager's default page 0.
        tabindicator.setSelection(0);
    }

    @Override
    public YiGuiListPresenter bindPresent() {
        // No presenter is created for this screen.
        return null;
    }


}
