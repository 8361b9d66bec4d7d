package com.ft.putizhou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.func.guide.GuideActivity;

/**
 * The start command (README): starts the app as Android does, from the manifest's launcher, and then, with
 * -Dlink=ptzapp://app.example/..., opens that link through RouterActivity; follows every activity the app
 * starts, taps what a first-time user taps (consent, guide pages), and prints and draws each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int step;

    @Test
    public void start() throws Exception {
        run(Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName()));
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            // a link tapped later, once the app has been started (a first start shows consent and the guide instead)
            run(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    private void run(Intent next) throws Exception {
        for (int opened = 0; next != null && opened < 10; opened++) {
            Activity activity = Host.launch(next);
            Host.idle(Long.getLong("wait", 3000));
            show(activity, activity.getWindow().getDecorView());
            Dialog dialog = Host.dialog();
            if (dialog != null) {
                show(activity, dialog.getWindow().getDecorView());
                View ok = dialog.findViewById(R.id.btn_ok);
                if (ok != null) {
                    ok.performClick();
                    Host.idle(1000);
                }
            }
            if (activity instanceof GuideActivity) {
                ViewPager pager = (ViewPager) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                    pager.setCurrentItem(i, false);
                    Host.idle(300);
                    show(activity, activity.getWindow().getDecorView());
                }
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).hasOnClickListeners()) {
                        pager.getChildAt(i).performClick();
                    }
                }
                Host.idle(300);
            }
            next = Host.nextStarted();
        }
    }

    private void show(Activity activity, View root) throws Exception {
        step++;
        System.out.println("== screen " + step + ": " + activity.getClass().getName());
        for (String f : Host.fragments(activity)) {
            System.out.println("   fragment " + f);
        }
        for (String t : Host.texts(root)) {
            System.out.println("   | " + t.replace('\n', ' '));
        }
        File png = new File("target/screens/" + step + "_" + activity.getClass().getSimpleName() + ".png");
        Host.screenshot(root, png);
        System.out.println("   png " + png);
    }
}
