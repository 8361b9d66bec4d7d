package com.ft.common.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.ft.common.APPConfig;
import com.ft.common.utils.StatusBarUtil;
import com.ft.funcmp3.floatingview.FloatingView;

/**
 * Plain base activity: immersive status bar and the fast double click check.
 */
public class BaseActivity extends AppCompatActivity {

    private long lastClickTime;

    /**
     * True for a click within 1000 ms of the last accepted one; only accepted clicks move the
     * reference time.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long spaceTime = time - lastClickTime;
        if (0 < spaceTime && spaceTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * The window draws behind a transparent status bar. true gives light icons (for a red
     * title), false dark icons (for a white title).
     */
    public void setTransparent(boolean lightIcons) {
        StatusBarUtil.transparentBar(this);
        StatusBarUtil.setLightStatusBar(this, !lightIcons);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the floating player ball rides on the screen in front
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // APPConfig.getContext() is the activity in front.
        APPConfig.getInstance().setContext(this);
    }
}
