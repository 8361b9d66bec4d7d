package com.ft.common.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, with optional tab titles (one per fragment).
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {
    protected List<Fragment> fragments;
    protected String[] titles;
    private String searchText;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // The legacy behaviour: pages learn they are shown through setUserVisibleHint, which the
        // lazy fragments override.
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * The search text is handed to each fragment by the caller; here it tells the pages of one
     * search from those of another (see getItemId).
     */
    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, String searchText) {
        this(fm, fragments, titles);
        this.searchText = searchText;
    }

    /**
     * FragmentPagerAdapter finds an existing page by its item id, so the pages of a new search text
     * get other ids and are not taken for the pages of the last search.
     */
    @Override
    public long getItemId(int position) {
        return searchText == null ? position : ((long) searchText.hashCode() << 8) + position;
    }

    public List<Fragment> getData() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }
}
