/*
 * Lists reminder choices from ScheduleUtil.getAllDayDateList and returns the tapped one to the
 * caller, on the same layout and title as the one-day reminder screen. go2RemindActivity starts it
 * for result with request code 1 and the caller's current remind text, which is passed on to
 * RemindAdapter. A tap sets RESULT_OK with the row's name as "remind" and its time as "aheadTime",
 * then finishes. No presenter is bound and the request callbacks are empty.
 */
package com.ft.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.home.R;
import com.ft.home.adapter.RemindAdapter;
import com.ft.home.bean.RemindDateBean;
import com.ft.home.util.ScheduleUtil;

import java.util.ArrayList;
import java.util.List;

public class RemindWholeDayActivity extends BaseSLActivity {
    private List<RemindDateBean> list = new ArrayList<>();
    private String remind;
    private RemindAdapter remindAdapter;
    private RecyclerView recy_list;

    /**
     * Uses request code 1, the same code RemindActivity's starter uses, and returns the same extra
     * keys.
     */
    public static void go2RemindActivity(Activity from, String remind) {
        Intent intent = new Intent(from, RemindWholeDayActivity.class);
        intent.putExtra("remind", remind);
        from.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_remind);
        setTransparent(true);
        remind = getIntent().getStringExtra("remind");
        titleStyle()
                .defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .title("提醒")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back from the title bar finishes without setResult, so the caller
                        // receives RESULT_CANCELED.
                        finish();
                    }
                });

        // Loading the list before initView means setNewData receives the whole-day choices instead
        // of the empty list the field starts with.
        initData();
        initView();
    }


    private void initData() {
        list =ScheduleUtil.getAllDayDateList();
    }

    private void initView() {
        recy_list = findViewById(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        // The caller's remind string goes to the adapter together with the shared item layout.
        remindAdapter = new RemindAdapter(this, R.layout.home_items_remind, remind);
        recy_list.setAdapter(remindAdapter);
        remindAdapter.setNewData(list);
        remindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads the tapped row from the adapter's data, the list set above, and returns
                // its name and time as the result.
                intent.putExtra("remind", remindAdapter.getData().get(position).getName());
                intent.putExtra("aheadTime",remindAdapter.getData().get(position).getTime());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is bound, since this screen sends no requests.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {

    }
}
