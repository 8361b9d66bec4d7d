package com.ft.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ft.common.view.CommonFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages, in page order, with the titles a TabLayout shows for them, both set after the
 * adapter is made.
 */
public class PagerAdapter extends CommonFragmentAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm, new ArrayList<>());
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
