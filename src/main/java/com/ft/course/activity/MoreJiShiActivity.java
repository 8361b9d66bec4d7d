/*
 * Shows a vertical list of gathering records handed over by the caller, with no network request.
 * The list comes in as the serializable "list" extra and goes straight into a
 * GongXiuDetail_JiShiAdapter. Tapping a row opens the news detail route for that record.
 * bindPresent returns null, so this screen has no presenter.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.adapter.GongXiuDetail_JiShiAdapter;
import com.ft.course.bean.CourseNewsBean;

import java.util.ArrayList;
import java.util.List;

public class MoreJiShiActivity extends BaseSLActivity {

    @BindView(R.id.recy_list_jishi)
    RecyclerView recyListJishi;
    private GongXiuDetail_JiShiAdapter gongXiuDetail_jiShiAdapter;
    private List<CourseNewsBean> jishiList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_more_ji_shi);
        ButterKnife.bind(this);
        // Replaces the empty default list with the caller's extra; this must happen before
        // initView hands the list to the adapter.
        jishiList = (List<CourseNewsBean>) getIntent().getSerializableExtra("list");
        setTransparent(true);
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cbf2715).title("共修纪事").setTitleColor(getResources().getColor(R.color.common_cffffff)).leftIvResource(R.drawable.common_white_left_sanjiao).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyListJishi.setLayoutManager(linearLayoutManager);
        gongXiuDetail_jiShiAdapter = new GongXiuDetail_JiShiAdapter(this, R.layout.course_items_gongxiu_detail_jishi);
        recyListJishi.setAdapter(gongXiuDetail_jiShiAdapter);
        gongXiuDetail_jiShiAdapter.setNewData(jishiList);
        gongXiuDetail_jiShiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record id is a string and is parsed to long for the route; Long.parseLong
                // throws if it is not a decimal number.
                String nid = gongXiuDetail_jiShiAdapter.getData().get(position).getId();
                ARouter.getInstance().build("/home/newsdetail")
                        .withLong("id", Long.parseLong(nid))
                        .navigation();
            }
        });
    }


    /**
     * No presenter is created, and the request callbacks below are left empty.
     */
    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }
}
