/*
 * Application class that runs setup according to the process it starts in. The main process
 * registers the activity-result helper, StarrySky media and APPConfig, while other processes on
 * Android 9+ give WebView their own data directory. MultiDex is installed before any of this, and
 * the font scale is pinned at 1 by resetting the resource configuration whenever it differs.
 */
package com.ft.putizhou;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.ft.common.APPConfig;
import com.ft.common.utils.Logger;
import com.koolearn.android.kooreader.KooReaderApplication;
import com.lzx.starrysky.StarrySky;

import java.util.List;

import rx_activity_result2.RxActivityResult;

/**
 * 程序入口
 */
public class SLApplication extends KooReaderApplication {

    /**
     * Epoch milliseconds recorded once the superclass onCreate has returned; public and static so
     * other code can measure startup from it.
     */
    public static long beginTime;

    @Override
    public void onCreate() {
        super.onCreate();
        beginTime = System.currentTimeMillis();
        // 只在主进程初始化
        String processName = getProcessName(SLApplication.this);
        // If the running-process lookup fails, no per-process setup runs at all.
        if (processName != null) {
            if (processName.equals("com.ft.putizhou")) {
                RxActivityResult.register(this);
                StarrySky.init(this);//media
                APPConfig.init(this, false);//main
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // 其他进程的WebView使用独立的数据目录
                WebView.setDataDirectorySuffix(processName);
                // Android 9+ rejects two processes sharing one WebView data directory; the suffix
                // must be set before the first WebView in this process exists, and creating one
                // here fixes it, while the main process keeps the default directory.
                new WebView(this);
            }
            if (processName.equals("com.ft.putizhou:ipc")) {

            }
            if (processName.equals("io.rong.push")) {

            }
        }
    }

    /**
     * The platform calls onTerminate only in emulated processes, so this APPConfig cleanup does
     * not run on real devices.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        APPConfig.onTerminate();
    }

    private void initStrictMode() {
    }

    /**
     * MultiDex must be installed here, before onCreate, so classes in secondary dex files can load
     * during setup.
     */
    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 判断是主进程还是其他类型进程
     */
    private String getProcessName(Context context) {
        //得到进程管理者
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //返回一个进程列表
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // Finds this process's name by matching its pid in the running-process list; the result is
        // null when the list is missing or no entry with a name matches.
        if (processInfos == null) {
            return null;
        }
        //遍历进程列表
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            //找到当前进程的属性
            if (processInfo.pid == android.os.Process.myPid()) {
                //得到当前进程的进程名
                if (processInfo.processName != null) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * 打印Activity生命周期日志
     */
    private void initLifeCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.e("onActivityCreated"
                    + activity.getComponentName().toString());
            }

            @Override public void onActivityStarted(Activity activity) {
                Logger.e("onActivityStarted"
                    + activity.getComponentName().toString());
            }

            @Override public void onActivityResumed(Activity activity) {
                Logger.e("onActivityResumed"
                    + activity.getComponentName().toString());
            }

            @Override public void onActivityPaused(Activity activity) {
                Logger.e("onActivityPaused"
                    + activity.getComponentName().toString());
            }

            @Override public void onActivityStopped(Activity activity) {
                Logger.e("onActivityStopped"
                    + activity.getComponentName().toString());
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Logger.e("onActivitySaveInstanceState"
                    + activity.getComponentName().toString());
            }

            @Override public void onActivityDestroyed(Activity activity) {
                Logger.e("onActivityDestroyed"
                    + activity.getComponentName().toString());
            }
        });
    }

    /**
     * A non-default font scale is reset through getResources before the superclass passes the new
     * configuration on.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override public Resources getResources() {
        Resources resources = super.getResources();
        // Any fontScale other than 1, e.g. 1.3 from a large system font, is replaced with a
        // default configuration whose fontScale is 1, so sp text sizes render as at normal scale.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }
}
