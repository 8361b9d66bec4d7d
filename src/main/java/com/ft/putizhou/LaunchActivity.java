/*
 * Entry screen that hands startup to the guide flow and closes itself: the guide manager is told
 * which action to open after the guide, then started with this activity.
 */
package com.ft.putizhou;

import android.os.Bundle;

import app.func.guide.GuideManager;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;

/**
 * 欢迎界面
 */
public class LaunchActivity extends BaseSLActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGuide();
        // Finishing right after starting the guide keeps this screen out of the back stack.
        finish();
    }

    /**
     * 先显示引导页，然后再显示广告页
     */
    private void initGuide() {
        //引导结束后跳转广告页
        GuideManager.getInstance().setNext("com.tannux.action.ad");
        //开始分发
        GuideManager.getInstance().start(this);
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String cmd) {

    }

    @Override
    public void onRequestSuccess(String cmd, Object object) {

    }
}
