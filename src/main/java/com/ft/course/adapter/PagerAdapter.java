package com.ft.course.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment pages of a ViewPager; the same adapter as com.ft.home.adapter.PagerAdapter.
 */
public class PagerAdapter extends com.ft.home.adapter.PagerAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
