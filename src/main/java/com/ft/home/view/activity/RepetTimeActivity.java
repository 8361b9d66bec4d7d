/*
 * Shows a fixed list of five repeat options in a vertical list and returns the one the user taps
 * to the activity that started it. The caller passes its current choice as the "chongfuName"
 * extra, which goes to the adapter. Tapping a row sends that row's name back under the same extra
 * key with RESULT_OK and closes the screen. The back arrow closes it without setting a result.
 */
package com.ft.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.home.R;
import com.ft.home.adapter.ChongFuTimeAdapter;
import com.ft.home.bean.ChongFuDateBean;

import java.util.ArrayList;
import java.util.List;

public class RepetTimeActivity extends BaseSLActivity{
    private RecyclerView recy_list;
    private ChongFuTimeAdapter chongFuTimeAdapter;
    private String chongfuName;
    /**
     * initData must run before initView so that this list already holds its rows when it is handed
     * to the adapter.
     */
    private  List<ChongFuDateBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_repet_time);
        setTransparent(true);
        // This is null when the caller sends no extra, and it is passed to the adapter as is.
        chongfuName=getIntent().getStringExtra("chongfuName");
        titleStyle().defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("重复").setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initData();
        initView();

    }

    /**
     * Builds the five options in display order: never, daily, weekly, monthly, yearly. A tapped
     * position maps to this order, so position 2 returns the weekly label.
     */
    private void initData() {
        ChongFuDateBean chongFuDateBean1 = new ChongFuDateBean();
        chongFuDateBean1.setName("永不");
        ChongFuDateBean chongFuDateBean2 = new ChongFuDateBean();
        chongFuDateBean2.setName("每天");
        ChongFuDateBean chongFuDateBean3 = new ChongFuDateBean();
        chongFuDateBean3.setName("每周");
        ChongFuDateBean chongFuDateBean4= new ChongFuDateBean();
        chongFuDateBean4.setName("每月");
        ChongFuDateBean chongFuDateBean5 = new ChongFuDateBean();
        chongFuDateBean5.setName("每年");
        list.add(chongFuDateBean1);
        list.add(chongFuDateBean2);
        list.add(chongFuDateBean3);
        list.add(chongFuDateBean4);
        list.add(chongFuDateBean5);

    }




    private void initView() {

        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        chongFuTimeAdapter = new ChongFuTimeAdapter(this, R.layout.home_items_remind, chongfuName);
        recy_list.setAdapter(chongFuTimeAdapter);
        chongFuTimeAdapter.setNewData(list);
        chongFuTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data=new Intent();
                // The result is the option label itself, so tapping row 0 sends back the never
                // label under the same key the caller used.
                data.putExtra("chongfuName",chongFuTimeAdapter.getData().get(position).getName());
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is bound because the screen makes no requests, which is why the request
        // callbacks below are empty.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }
}
