/*
 * Shows a list of CourseNewsBean items, passed in by the caller through the launching Intent, in a
 * vertical RecyclerView under a fixed title bar. onCreate reads the list, binds the views, styles
 * the title and then calls initView, which sets up the adapter and gives it the list. Tapping a
 * row opens the "/home/newsdetail" route through ARouter with that row's id. The screen has no
 * presenter and makes no requests, so its request callbacks do nothing.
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
import com.ft.course.R2;
import com.ft.course.adapter.GongXiuDetail_KaiShiAdapter;
import com.ft.course.bean.CourseNewsBean;

import java.util.ArrayList;
import java.util.List;

public class MoreKaiShiActivity extends BaseSLActivity {

    @BindView(R2.id.recy_list_kaishi)
    RecyclerView recyListKaishi;
    private List<CourseNewsBean> kaishiList = new ArrayList<>();
    private GongXiuDetail_KaiShiAdapter gongXiuDetail_kaiShiAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_more_kai_shi);
        // The extra is read before binding. The cast is unchecked, so whatever Serializable the
        // caller stored under "list" goes to the adapter as is.
        kaishiList = (List<CourseNewsBean>) getIntent().getSerializableExtra("list");
        // Binding has to happen before initView, because initView uses recyListKaishi right away.
        ButterKnife.bind(this);
        setTransparent(true);
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("堪布开示")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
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
        recyListKaishi.setLayoutManager(linearLayoutManager);
        gongXiuDetail_kaiShiAdapter = new GongXiuDetail_KaiShiAdapter(this, R.layout.course_items_gongxiu_detail_jishi);
        recyListKaishi.setAdapter(gongXiuDetail_kaiShiAdapter);
        gongXiuDetail_kaiShiAdapter.setNewData(kaishiList);
        gongXiuDetail_kaiShiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's current data rather than from kaishiList. It is
                // parsed from String to long because the route takes a long extra, so "42" becomes
                // 42L.
                String id = gongXiuDetail_kaiShiAdapter.getData().get(position).getId();
                ARouter.getInstance()
                        .build("/home/newsdetail")
                        .withLong("id",Long.parseLong(id))
                        .navigation();
            }
        });
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is supplied, and nothing on this screen is loaded over the network.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }
}
