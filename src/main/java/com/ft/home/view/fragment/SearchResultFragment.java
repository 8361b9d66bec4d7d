/*
 * Hosts a tab strip and a ViewPager that hold one SearchIndexFragment per tab, all searching the
 * same text. onCreateView finds the views, and setString then stores the text and the starting tab
 * and builds the pages, so it relies on those views existing. Tab i hands types.get(i) to its page
 * as the result type. The indicator and the pager are linked both ways, and the static
 * setSelection lets other code move the indicator while a view is alive.
 */
package com.ft.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.indicator.BpTabIndicator;
import com.ft.common.weidght.indicator.OnTabselected;
import com.ft.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchResultFragment extends BaseSLFragment {
    /**
     * The field is static so setSelection can reach it without an instance, which makes it shared
     * by every instance.
     */
    private static BpTabIndicator indicator;
    private ViewPager viewpager;

    String[] tabs = {"综合", "文章", "文集", "图片", "视频", "音频", "资料", "仪轨", "问答"};
    /**
     * These type codes run parallel to tabs by index, so tab i gets types.get(i).
     */
    ArrayList<Integer> types = new ArrayList<>();


    private String string;
    private int currentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_fragment_search_result_layout, container, false);

        indicator = view.findViewById(R.id.indicator);
        viewpager = view.findViewById(R.id.viewpager);

        return view;
    }


    @Override
    public void onDestroyView() {
        // The identity check keeps an older fragment's teardown from clearing an indicator that a
        // newer instance has since stored.
        if (getView() != null && getView().findViewById(R.id.indicator) == indicator) {
            indicator = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public Object bindPresent() {
        return null;
    }


    public String getString() {
        return string;
    }

    public void setString(String string, int position) {
        this.string = string;
        this.currentPosition = position;
        initFragment();
    }

    private void initFragment() {
        types.add(0);
        types.add(1);
        types.add(2);
        types.add(3);
        types.add(4);
        types.add(5);
        // The codes are not consecutive: the seventh tab gets 11 and the last gets 51.
        types.add(11);
        types.add(6);
        types.add(51);

        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            SearchIndexFragment fragment = (SearchIndexFragment) SearchIndexFragment.newInstance(types.get(i));
            // Every page gets the same search text before it is added.
            fragment.setText(string);
            fragmentList.add(fragment);
        }

        CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), fragmentList, tabs, string);
        viewpager.setAdapter(commonFragmentAdapter);
        // With nine pages, a limit of 8 keeps every page alive, so switching tabs does not rebuild
        // their lists.
        viewpager.setOffscreenPageLimit(8);

        indicator.setViewPager(viewpager);
        indicator.tabs(tabs);
        indicator.setSelection(currentPosition);
        // Tapping a tab jumps the pager without animation and remembers the position.
        indicator.setOnTabSelected(new OnTabselected() {
            @Override
            public void onTabSelected(int position) {
                currentPosition = position;
                viewpager.setCurrentItem(position, false);
            }
        });

    }

    /**
     * Does nothing when no indicator is held.
     */
    public static void setSelection(int position) {
        if (indicator != null) {
            indicator.setSelection(position);
        }

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String errorInfo) {

    }

    @Override
    public void onNetError(String tag, String errorInfo) {

    }

}
