/*
 * Hosts a one-tab pager for registration. A single GongXiu_BaoMingFragment and a one-entry title
 * array are handed to a PagerAdapter, which is set on a NoScrollViewPager. The TabLayout then
 * builds its tab from that pager. No presenter is bound, so the request callbacks are empty.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.adapter.PagerAdapter;
import com.ft.user.fragment.Course_BaoMingFragment;
import com.ft.user.fragment.GongXiu_BaoMingFragment;
import com.ft.user.fragment.Refuge_BaoMingFragment;
import com.ft.user.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名书页面
 */
public class BaoShuActivity extends BaseSLActivity {

    private TabLayout mTabLayout;
    private NoScrollViewPager viewpager;
    private List<Fragment> fragments;
    private Course_BaoMingFragment course_baoMingFragment;
    private GongXiu_BaoMingFragment gongXiu_baoMingFragment;
    private PagerAdapter mPagerAdapter;

    private Refuge_BaoMingFragment refuge_baoMingFragment;

    /**
     * Holds one entry to go with the single fragment added in initView; changing the tabs means
     * changing this array and the fragments list together.
     */
    private String[] titles=new String[]{"共修报名"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_bao_shu);
        setTransparent(false);
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff).title("共修报名").setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.TabLayout);
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();

        gongXiu_baoMingFragment = new GongXiu_BaoMingFragment();
        fragments.add(gongXiu_baoMingFragment);
        // Titles and fragments are filled in before setAdapter, so the pager reads a complete
        // adapter when it first asks for its pages.
        mPagerAdapter.setTitles(titles);
        mPagerAdapter.setFragments(fragments);
        viewpager.setAdapter(mPagerAdapter);
        // setupWithViewPager builds tabs from the adapter's page titles, so it has to come after
        // setAdapter.
        mTabLayout.setupWithViewPager(viewpager);
        // Fixed mode spreads the tab across the full width instead of letting tabs scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {

    }
}
