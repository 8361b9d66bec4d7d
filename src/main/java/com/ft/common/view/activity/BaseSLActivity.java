/*
 * Base activity for presenter-backed screens: it creates the presenter once in onCreate and
 * forwards onCreate, onResume, onPause and onDestroy to it when one exists. It also adds a lazily
 * built title bar, login helpers, and default request callbacks that toast any non-empty error
 * message.
 */
package com.ft.common.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ft.common.interf.IView;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.web.QRCodeUtils;
import com.ft.common.weidght.TitleHelper;
import com.ft.common.weidght.TitleStyle;

/**
 * MVP base activity. mPresent comes from bindPresent() in onCreate and may be null.
 */
public abstract class BaseSLActivity<P extends BaseSLPresent> extends BaseActivity implements IView<P> {

    protected P mPresent;
    private TitleHelper titleHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = bindPresent();
        if (mPresent != null) {
            mPresent.onCreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresent != null) {
            mPresent.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresent != null) {
            mPresent.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's onDestroy runs after the activity's own teardown.
        super.onDestroy();
        if (mPresent != null) {
            mPresent.onDestroy();
        }
    }

    /**
     * The title bar, put above the content set by setContentView on the first call.
     */
    public TitleHelper titleStyle() {
        // Built only on the first call; later calls return the same helper without wrapping the
        // content again.
        if (titleHelper == null) {
            TitleStyle style = new TitleStyle();
            View titleView = style.getView(this);
            ViewGroup content = findViewById(android.R.id.content);
            // If setContentView has not run yet, child is null and the root holds only the title
            // bar.
            View child = content.getChildAt(0);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (child != null) {
                content.removeView(child);
                // Height 0 with weight 1 lets the old content fill whatever height the title bar
                // leaves.
                root.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            titleHelper = style;
        }
        return titleHelper;
    }

    public boolean isLogIn() {
        return ToolBox.isLogIn();
    }

    public void toLogin() {
        QRCodeUtils.toLogin();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Both error callbacks toast the message only when it is non-empty; onRequestStart does
     * nothing.
     */
    @Override
    public void onRequestFail(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showMessageShort(msg);
        }
    }

    @Override
    public void onNetError(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showMessageShort(msg);
        }
    }

    /**
     * False once finish() has been called or the activity is otherwise finishing.
     */
    @Override
    public boolean canReceive() {
        return !isFinishing();
    }
}
