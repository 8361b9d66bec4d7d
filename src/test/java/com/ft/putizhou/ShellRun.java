package com.ft.putizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.ft.common.utils.SharedPreferenceUtil;

import app.func.guide.GuideActivity;

/**
 * The shell tests' way through the start: waits for the remote config, then follows each activity the
 * app starts from an intent, as Android would, until the wanted screen opens.
 */
final class ShellRun {
    private ShellRun() {
    }

    /**
     * Waits until this run's remote config reply is stored. The stored values outlive a test (the
     * preferences are held in a static), so a key the reply writes is cleared first and waited for;
     * otherwise the reply could land later and overwrite what a test set.
     */
    static void configLoaded() {
        SharedPreferenceUtil.remove("qrCodePath");
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("qrCodePath").isEmpty()
                && !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
    }

    /**
     * A new process: ButterKnife's click debouncer starts enabled. It re-enables itself through a message
     * on the main looper; a test that ended before that message ran would leave it off for the next.
     */
    static void freshClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A later run: consent given and the guide seen before. */
    static void seenBefore() {
        SharedPreferenceUtil.putString("FIRST_OPENAPP", "1");
        SharedPreferenceUtil.putString("FIRST_USECDHK", "1");
    }

    /** The launcher's intent, as the home screen sends it. */
    static Intent launcher() {
        return Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
    }

    /** Starts the intent and each activity the app starts after it until one of class `until`. */
    static <T extends Activity> T follow(Intent intent, Class<T> until) throws Exception {
        for (int i = 0; i < 10 && intent != null; i++) {
            Activity a = Host.launch(intent);
            if (until.isInstance(a)) {
                return until.cast(a);
            }
            intent = Host.started(10000);
        }
        throw new AssertionError("never reached " + until.getName() + " (last intent " + intent + ")");
    }

    /** Turns the guide to its last page and taps it, as a first-time user leaves the guide. */
    static void leaveGuide(GuideActivity guide) {
        ViewPager pager = Host.find(guide.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Host.idle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    /** The intent opens the screen of this simple class name. */
    static void assertOpens(Intent intent, String screen) {
        assertNotNull("nothing opened for " + screen, intent);
        assertEquals(screen, intent.getComponent().getClassName().replaceAll(".*\\.", ""));
    }

    /** Drops the activities the app started so far. */
    static void drain() {
        while (Host.nextStarted() != null) {
            // started before the step under test
        }
    }
}
