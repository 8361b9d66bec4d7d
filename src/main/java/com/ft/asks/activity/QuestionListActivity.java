/*
 * Shows a vertical list of question rows and opens the question detail screen when any row is
 * tapped. onCreate sets the layout and styles the title bar with a back arrow that finishes the
 * activity. It then calls initView, which builds the RecyclerView and adapter and fills them. The
 * rows come from six default-constructed QuestionDetailBean objects rather than from a request. No
 * presenter is bound, and the request callbacks do nothing.
 */
package com.ft.asks.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.adapter.AsksWenDaListAdapter;
import com.ft.asks.bean.QuestionDetailBean;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionListActivity extends BaseSLActivity {


    private RecyclerView recy_list;

    private List<QuestionDetailBean> list = new ArrayList<>();
    private AsksWenDaListAdapter asksWenDaListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_question_list);
        setTransparent(true);

        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("问答集")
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
        recy_list = findViewById(R.id.recy_list);
        //创建默认的线性LayoutManager
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(llm);
        asksWenDaListAdapter = new AsksWenDaListAdapter(this, R.layout.asks_wendaji_items);
        recy_list.setAdapter(asksWenDaListAdapter);
        // Clearing first keeps the list at six entries if initView runs again, instead of growing
        // it.
        list.clear();
        // Six iterations give six rows, each built from a bean with default values.
        for (int i = 0; i < 6; i++){
            QuestionDetailBean questionDetailBean = new QuestionDetailBean();
            list.add(questionDetailBean);
        }
        asksWenDaListAdapter.setNewData(list);

        asksWenDaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not passed on, so every row opens the same detail screen
                // with no extras.
                Intent intent = new Intent(QuestionListActivity.this, QuestionDetailActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

    }

    @Override
    public BaseSLPresent bindPresent() {
        // Returning null creates no presenter, so this screen issues no requests and the callbacks
        // above stay empty.
        return null;
    }
}
