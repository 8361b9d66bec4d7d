/*
 * Builds a four-tab pager screen with back and search buttons in its title bar. initview creates
 * one fragment per tab, hands the fragments and tab titles to PagerAdapter, and attaches the
 * adapter to the ViewPager. It then links the TabLayout to the pager, so swipes and tab taps stay
 * in step. The back button closes the activity.
 */
package com.ft.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.PagerAdapter;
import com.ft.home.view.fragment.Bao_PictureFragment;
import com.ft.home.view.fragment.Bao_VideoFragment;
import com.ft.home.view.fragment.Bao_VoiceFragment;
import com.ft.home.view.fragment.Bao_WenJiFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TreasureActivity extends BaseSLActivity {
    private List<Fragment> fragments;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_search)
    ImageView imageSearch;
    @BindView(R2.id.rela_title)
    View rela_title;
    private Bao_WenJiFragment bao_wenJiFragment;
    private Bao_PictureFragment bao_pictureFragment;
    private Bao_VideoFragment bao_videoFragment;
    private Bao_VoiceFragment bao_voiceFragment;
    private PagerAdapter mPagerAdapter;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Titles are matched to fragments by position: index i labels the fragment added i-th in
     * initview, so the array and the add order must change together.
     */
    private String[] titles = {"文集", "图片", "视频", "音频"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_treasure);
        ButterKnife.bind(TreasureActivity.this);
        setTransparent(true);
        this.initview();
    }

    private void initview() {
        mTabLayout = findViewById(R.id.TabLayout);
        mViewPager = findViewById(R.id.ViewPager);
        mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        bao_wenJiFragment = new Bao_WenJiFragment();
        fragments.add(bao_wenJiFragment);
        bao_pictureFragment = new Bao_PictureFragment();
        fragments.add(bao_pictureFragment);
        bao_videoFragment = new Bao_VideoFragment();
        fragments.add(bao_videoFragment);
        bao_voiceFragment = new Bao_VoiceFragment();
        fragments.add(bao_voiceFragment);
        // Titles and fragments are set before setAdapter, so the pager receives a filled adapter.
        // setupWithViewPager comes after it because the tabs are built from the adapter's pages.
        mPagerAdapter.setTitles(titles);
        mPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Fixed mode gives the four tabs equal shares of the width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestSuccess(String apiTag, Object data) {
    }

    @Override
    public void onRequestStart(String apiTag) {
    }

    /**
     * The annotation needs the constant R2 ids, while the comparisons use R ids, which the views
     * hold at runtime.
     */
    @OnClick({R2.id.image_balck, R2.id.image_search})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.image_balck) {
            finish();

        } else if (i == R.id.image_search) {

        }
    }
}
