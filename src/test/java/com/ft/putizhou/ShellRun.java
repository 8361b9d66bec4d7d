package com.ft.putizhou;

import android.app.Activity;
import android.content.Intent;

import com.ft.common.utils.SharedPreferenceUtil;

/**
 * The shell tests' way through the start: waits for the remote config, then follows each activity the
 * app starts from an intent, as Android would, until the wanted screen opens.
 */
final class ShellRun {
    private ShellRun() {
    }

    /** Waits until the app stored the stand-in's hosts from the remote config (S1). */
    static void configLoaded() {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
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
            Intent[] next = new Intent[1];
            Host.idleUntil(() -> (next[0] = Host.nextStarted()) != null, 10000);
            intent = next[0];
        }
        throw new AssertionError("never reached " + until.getName() + " (last intent " + intent + ")");
    }
}
