/*
 * Hosts five tab fragments in one container. All five are added once and switched by hide/show, so
 * each keeps its state. onCreate builds or recovers the fragments, wires the tab views to
 * selectTab, shows tab 0, registers a screen on/off receiver and then routes the launching intent.
 * onNewIntent routes later intents the same way. current records the shown tab and decides whether
 * a tab click switches tabs or refreshes the current one.
 */
package com.ft.putizhou;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ft.asks.fragment.AsksFragment;
import com.ft.common.APPConfig;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.web.CommonWebViewActivity;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.course.fragment.CourseFragment;
import com.ft.fm.fragment.UseFragment;
import com.ft.home.view.fragment.HomeFragment;
import com.ft.jpush.JpushBean;
import com.ft.jpush.JpushUtils;
import com.ft.jpush.NotificationSchemaUtil;
import com.ft.user.fragment.MineFragment;

/**
 * 主界面：首页、问道、学习、助手、我的五个tab
 */
public class MainActivity extends BaseSLActivity {
    /**
     * Index i ties tab view TAB_IDS[i] to fragments[i] and to the fragment tag String.valueOf(i).
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_asks, R.id.tab_course, R.id.tab_use, R.id.tab_mine};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;
    /**
     * Registered in onCreate and unregistered in onDestroy, both times on the application context;
     * the two calls must use the same context.
     */
    private final ScreenStatusReceiver screenStatusReceiver = new ScreenStatusReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PlayTimeDbManager.getImpl().initDBHelper(getApplicationContext());
        fragments[0] = new HomeFragment();
        fragments[1] = AsksFragment.newInstance();
        fragments[2] = new CourseFragment();
        fragments[3] = UseFragment.newInstance();
        fragments[4] = MineFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the fragment manager already holds fragments under
            // these tags. Reusing them avoids a second copy in the container, and the new
            // instances made above are dropped.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
                ft.hide(restored);
            } else {
                // Each newly added fragment starts hidden; selectTab decides which one shows.
                ft.add(R.id.main_container, fragments[i], String.valueOf(i)).hide(fragments[i]);
            }
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        // commitNow, not commit, so the fragments are attached before selectTab(0) runs its own
        // transaction.
        ft.commitNow();
        // current is -1 here, so tab 0 is shown on every create, even after recreation.
        selectTab(0);
        JpushUtils.addEmptyTags(this);
        // screen on/off reach only a receiver registered at run time (the lock-screen player)
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        getApplicationContext().registerReceiver(screenStatusReceiver, screenFilter);
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().unregisterReceiver(screenStatusReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the launching
        // one.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * 当前tab再次点击时刷新，否则切换
     */
    private void selectTab(int index) {
        // Re-tapping the shown tab refreshes it. MineFragment has no branch here, so re-tapping
        // the last tab does nothing.
        if (index == current) {
            Fragment f = fragments[index];
            if (f instanceof HomeFragment) {
                ((HomeFragment) f).refresh();
            } else if (f instanceof AsksFragment) {
                ((AsksFragment) f).refresh();
            } else if (f instanceof CourseFragment) {
                ((CourseFragment) f).refresh();
            } else if (f instanceof UseFragment) {
                ((UseFragment) f).refresh();
            }
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the previously shown fragment needs hiding, because the others were hidden when
        // added.
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        ft.show(fragments[index]).commitNow();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Exactly one tab view, the one at index, ends up marked selected.
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        current = index;
    }

    /**
     * 外部链接（extra）和推送（pushBean）在首页建好后再打开对应页面
     */
    private void handleIntent(Intent intent) {
        // Both extras can be present; the link is handled first, then the push.
        String extra = intent.getStringExtra("extra");
        JpushBean pushBean = (JpushBean) intent.getSerializableExtra("pushBean");
        if (!TextUtils.isEmpty(extra)) {
            if (extra.toLowerCase().startsWith("http")) {
                // a link from outside opens only the app's own pages in its web view
                if (APPConfig.isOwnHost(extra)) {
                    startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("url", extra));
                }
            } else {
                // Any exception from the schema jump is logged and the activity carries on.
                try {
                    SchemaUtil.jumpToDetil(Uri.parse(extra));
                } catch (Exception e) {
                    Logger.e("jumpToDetil " + e.getMessage());
                }
            }
        }
        if (pushBean != null) {
            NotificationSchemaUtil.dealPushNotification(pushBean);
        }
    }

    @Override
    public BaseSLPresent bindPresent() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }
}
