/*
 * Lists reminder choices from ScheduleUtil.getOneDayDateList and returns the tapped one to the
 * caller. go2RemindActivity starts it for result with request code 1 and the caller's current
 * remind text, which is passed on to RemindAdapter. A tap sets RESULT_OK with the row's name as
 * "remind" and its time as "aheadTime", then finishes. The screen makes no requests, so the
 * presenter is null and the request callbacks are empty.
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

public class RemindActivity extends BaseSLActivity {
    private List<RemindDateBean> list = new ArrayList<>();
    private String remind;
    private RemindAdapter remindAdapter;
    private RecyclerView recy_list;

    /**
     * Request code 1 is what the caller sees in onActivityResult, with the extras set in the item
     * click below.
     */
    public static void go2RemindActivity(Activity from, String remind) {
        Intent intent = new Intent(from, RemindActivity.class);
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
                        // Finishing without setResult leaves the default result, RESULT_CANCELED,
                        // for the caller.
                        finish();
                    }
                });

        // initData runs first so initView hands the adapter the loaded list instead of the empty
        // one it starts with.
        initData();
        initView();
    }


    private void initData() {
        list = ScheduleUtil.getOneDayDateList();
    }

    private void initView() {
        recy_list = findViewById(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(layoutManager);
        // The remind string from the caller goes to the adapter along with the item layout.
        remindAdapter = new RemindAdapter(this, R.layout.home_items_remind, remind);
        recy_list.setAdapter(remindAdapter);
        remindAdapter.setNewData(list);
        remindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads the tapped row from the adapter's data, which is the list given to
                // setNewData above, and returns its name and time.
                intent.putExtra("remind", remindAdapter.getData().get(position).getName());
                intent.putExtra("aheadTime", remindAdapter.getData().get(position).getTime());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }

    @Override
    public BaseSLPresent bindPresent() {
        // Returns no presenter because this screen sends no requests.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {

    }
}
