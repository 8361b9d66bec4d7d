/*
 * Shows a screen that hosts one Collect_VoiceFragment in the framelayout container, under a custom
 * title bar. The title bar's left icon closes the activity, and its right icon opens the
 * "/fm/addbd" route through ARouter with request code 100. Each time the activity resumes, an
 * attached and visible fragment is told to fetch its data again, so the list reloads after coming
 * back from that route. No presenter is bound, so the request callbacks stay empty.
 */
package com.ft.fm.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.collectcoice.fragment.Collect_VoiceFragment;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.fm.R;

public class MyBoDanActivity extends BaseSLActivity {
    Collect_VoiceFragment collect_voiceFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_mybodan);
        // Binding needs the layout inflated by the line above, so setContentView has to come
        // first.
        ButterKnife.bind(this);
        setTransparent(false);
        titleStyle().defaultStyle().
                topIvVisiable(View.VISIBLE).background(R.color.common_cbf2715).title("我的播单")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })
                .rightIvTv(R.drawable.fm_ic_add_bodan_jia, "创建播单").rightIvTvClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 sends any result back to this activity, but the list reload
                // itself comes from onResume.
                ARouter.getInstance().build("/fm/addbd")
                        .navigation(MyBoDanActivity.this, 100);
            }
        });

        // A new fragment instance is created and added unless one was restored from the saved
        // state, then shown, in two separate commits.
        if (savedInstanceState != null) {
            collect_voiceFragment = (Collect_VoiceFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout);
        }
        if (collect_voiceFragment == null) {
            collect_voiceFragment = new Collect_VoiceFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, collect_voiceFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(collect_voiceFragment).commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard skips the fetch when the fragment is missing, not attached or hidden, so
        // fetchData only runs on an attached, visible fragment.
        if (collect_voiceFragment!=null&&collect_voiceFragment.isAdded()&&!collect_voiceFragment.isHidden()){
            collect_voiceFragment.fetchData();
        }
    }

    @Override
    public void onRequestStart(String TAG) {

    }

    @Override
    public void onRequestSuccess(String TAG, Object data) {

    }

    @Override
    public BaseSLPresent bindPresent() {
        // Returning null means there is no presenter, which is why onRequestStart and
        // onRequestSuccess do nothing.
        return null;
    }
}
