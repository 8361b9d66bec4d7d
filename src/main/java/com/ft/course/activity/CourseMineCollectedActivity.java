/*
 * Shows a titled screen whose pager holds a single CourseMineFragment. onCreate sets up the title
 * bar, whose back arrow finishes the activity, and keeps the returned TitleHelper. initView then
 * builds the adapter and sets the title text through that helper, so helper must be assigned
 * before initView runs.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.NoScrollViewPager;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.TitleHelper;
import com.ft.course.R;
import com.ft.course.adapter.PagerAdapter;
import com.ft.course.fragment.CourseMineFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseMineCollectedActivity extends BaseSLActivity {
    private List<Fragment> fragments;
    private NoScrollViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    TitleHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_mine_collected);
        setTransparent(false);
        helper = titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cffffff).setTitleColor(getResources().getColor(R.color.common_c333333)).lineVisible(View.VISIBLE).leftIvResource(R.drawable.common_ic_black_back).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        mViewPager = (NoScrollViewPager) findViewById(R.id.ViewPager);
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        // Only one page is added, so the pager shows this fragment alone.
        fragments.add(new CourseMineFragment());
        helper.title(getResources().getString(R.string.common_my_study));
        // The fragments are handed to the adapter before the adapter is attached to the pager.
        mPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String requestCode) {

    }

    @Override
    public void onRequestSuccess(String requestCode, Object result) {

    }
}
