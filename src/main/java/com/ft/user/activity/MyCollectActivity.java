/*
 * Shows one kind of saved item, chosen by the integer "type" intent extra, in a pager holding at
 * most one fragment. onCreate styles the title bar and keeps its TitleHelper, which initView then
 * uses to set the heading for the chosen type. Each time the activity resumes, it asks the page on
 * screen to fetch its data again.
 */
package com.ft.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ft.common.collectcoice.fragment.Collect_VoiceFragment;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.NoScrollViewPager;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.TitleHelper;
import com.ft.user.R;
import com.ft.user.adapter.PagerAdapter;
import com.ft.user.fragment.Collect_BookFragment;
import com.ft.user.fragment.Collect_TuPianFragment;
import com.ft.user.fragment.Collect_VideoFragment;
import com.ft.user.fragment.Collect_ZiXunFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseSLActivity {

  /**
   * Assigned in onCreate before initView is called, because initView sets the title through it
   * once the type is known.
   */
  TitleHelper helper;
  private int type;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_activity_my_collect);
    setTransparent(false);
    helper = titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cffffff).setTitleColor(getResources().getColor(R.color.common_c333333)).lineVisible(
              View.VISIBLE).leftIvResource(R.drawable.common_ic_black_back)
              .leftIvClick(new View.OnClickListener() {
                @Override public void onClick(View view) {
                  finish();
                }
              });

    initView();
  }

  private NoScrollViewPager mViewPager;
  private PagerAdapter mPagerAdapter;
  private Collect_ZiXunFragment collectWenJiFragment;
  private Collect_BookFragment collect_bookFragment;
  private Collect_TuPianFragment collect_tuPianFragment;
  private Collect_VideoFragment collect_videoFragment;
  private Collect_VoiceFragment collect_voiceFragment;

  private List<Fragment> fragments;

  private void initView() {
    mViewPager = (NoScrollViewPager) findViewById(R.id.ViewPager);
    mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
    fragments = new ArrayList<Fragment>();
    // When the extra is missing, type defaults to 1, the article list. Any value outside 1 to 5
    // adds no fragment and sets no title, leaving the pager empty.
    type = getIntent().getIntExtra("type", 1);
    if (type == 1) {
      collectWenJiFragment = new Collect_ZiXunFragment();
      fragments.add(collectWenJiFragment);
      helper.title("文章收藏");
    } else if (type == 2) {
      collect_bookFragment = new Collect_BookFragment();
      fragments.add(collect_bookFragment);
      helper.title("图书收藏");
    } else if (type == 3) {
      collect_tuPianFragment = new Collect_TuPianFragment();
      fragments.add(collect_tuPianFragment);
      helper.title("图集收藏");
    } else if (type == 4) {
      collect_videoFragment = new Collect_VideoFragment();
      fragments.add(collect_videoFragment);
      helper.title("视频收藏");
    } else if (type == 5) {
      collect_voiceFragment = new Collect_VoiceFragment();
      fragments.add(collect_voiceFragment);
      helper.title("音频收藏");
    }

    // The list is passed to the adapter even when it is empty.
    mPagerAdapter.setFragments(fragments);
    mViewPager.setAdapter(mPagerAdapter);
  }

  @Override protected void onResume() {
    super.onResume();
    try {
      // The pager holds at most one page, so the index is 0. With an empty list, get throws and
      // the catch below ignores it. The cast expects every page to extend BaseLazyFragment, and a
      // failed cast is ignored the same way. onResume also follows onCreate, so this fetch runs on
      // first display as well.
      Fragment fragment = fragments.get(mViewPager.getCurrentItem());
      if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
        ((BaseLazyFragment) fragment).fetchData();
      }
    } catch (Exception e) {

    }
  }

  /**
   * No presenter is bound, and the request callbacks below do nothing.
   */
  @Override public BaseSLPresent bindPresent() {
    return null;
  }

  @Override public void onRequestStart(String request) {

  }

  @Override public void onRequestSuccess(String request, Object response) {

  }
}
