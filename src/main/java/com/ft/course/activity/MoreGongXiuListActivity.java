/*
 * Lists the online recitation columns as tabs, with one FaMenFragment page per column. The
 * presenter is asked for the column list once in onCreate. The reply supplies both the tab titles
 * and the fragment ids, index by index, so titles and pages stay aligned. A null or empty reply
 * leaves the pager empty.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.NcColumn;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.indicator.BpTabIndicator;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.course.R;
import com.ft.course.fragment.FaMenFragment;
import com.ft.course.presenter.MoreGongXiuListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MoreGongXiuListActivity extends BaseSLActivity<MoreGongXiuListPresenter> {
    @BindView(R.id.indicator)
    BpTabIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private CommonFragmentAdapter adapter;
    private List<Fragment> fragments;
    private String[] titles = null;
    /**
     * Tag sent with the column request and compared in onRequestSuccess.
     */
    private static final String TAG_GETTABLIST = "TAG_GETTABLIST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_more_gongxiu_list);
        ButterKnife.bind(this);
        initTitle();
        initView();
        initDate();
    }

    private void initTitle() {
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("在线念诵").setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts the only request this screen makes; the reply arrives in onRequestSuccess.
     */
    private void initDate() {
        mPresent.queryMediColumnList(TAG_GETTABLIST);
    }


    @Override
    public MoreGongXiuListPresenter bindPresent() {
        return new MoreGongXiuListPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // Handles only the column-list reply; any other tag is ignored.
        if (tag.equals(TAG_GETTABLIST)) {
            if (response == null) return;
            List<NcColumn> ncColumns = (List<NcColumn>) response;
            if (CollectionsTool.isEmpty(ncColumns)) return;
            // Titles and fragments are filled by two loops over the same list, so position i in
            // each refers to the same column.
            titles = new String[ncColumns.size()];
            for (int i = 0; i < ncColumns.size(); i++) {
                titles[i] = ncColumns.get(i).getColName();
            }
            fragments = new ArrayList<>();
            FaMenFragment faMenFragment;
            for (int i = 0; i < ncColumns.size(); i++) {
                // Each page receives just its column id.
                faMenFragment = (FaMenFragment) FaMenFragment.newInstance(ncColumns.get(i).getId());
                fragments.add(faMenFragment);
            }

            adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            viewpager.setAdapter(adapter);
            indicator.setViewPager(viewpager);
            // Four or fewer columns use DEVIDE; with more, the indicator keeps whatever mode it
            // starts with.
            if (ncColumns.size() <= 4) {
                indicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
            }
            indicator.tabs(titles);
            indicator.setSelection(0);//移到哪个位置
        }
    }


    private void initView() {

    }
}
