/*
 * Maps six broadcast action strings onto calls on the shared Mp3PlayerManager singleton. The
 * cancel action also hides the FloatingView, and the tofm action collapses the status bar before
 * routing to the FM player screen. collapseStatusBar reaches a system service through reflection
 * and picks the method name by SDK level.
 */
package com.ft.funcmp3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.funcmp3.floatingview.FloatingView;

import java.lang.reflect.Method;

public class MusicNotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action is ignored, and an action matching none of the six strings
        // does nothing.
        if (action != null) {
            if (action.equals("com.ft.putizhou.pre")) {
                //上一首
                Mp3PlayerManager.getInstance().playUpMusic();
            } else if (action.equals("com.ft.putizhou.next")) {
                //下一首
                Mp3PlayerManager.getInstance().playNextMusic();
            } else if (action.equals("com.ft.putizhou.pause")) {
                //暂停
                Mp3PlayerManager.getInstance().paused();
            } else if (action.equals("com.ft.putizhou.play")) {
                //播放
                Mp3PlayerManager.getInstance().played();
            } else if (action.equals("com.ft.putizhou.cancel")) {
                // The player is closed and the floating view is hidden together, so the view is
                // not left showing after playback stops.
                Mp3PlayerManager.getInstance().closeMediaPlayer();
                FloatingView.get().hide();
            } else if (action.equals("com.ft.putizhou.tofm")) {
                // The shade is collapsed before navigating so the opened screen is not left behind
                // the pulled-down notification panel.
                collapseStatusBar(context);
                ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();

            }
        }


    }

    /**
     * 收缩通知栏
     */
    public static void collapseStatusBar(Context context) {
        try {
            // The service is fetched by its raw name and used only through reflection; if it comes
            // back null, getClass throws and the catch below absorbs it.
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            // API 16 and below expose collapse, later levels collapsePanels; a missing method
            // throws NoSuchMethodException, which is also caught.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception ex) {
            // Any failure only prints a stack trace, so the panel stays open and the caller
            // carries on.
            ex.printStackTrace();
        }
    }

}
