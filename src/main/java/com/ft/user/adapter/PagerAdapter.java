package com.ft.user.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment pages with their tab titles; the same adapter as com.ft.home.adapter.PagerAdapter.
 */
public class PagerAdapter extends com.ft.home.adapter.PagerAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
