package com.ft.putizhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the Android host's part for the start command and the tests: starts the activities the app
 * asks for, runs the main looper while replies arrive on background threads, and reads the screen.
 */
public final class Host {
    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and its clock) until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public static void idle(long ms) {
        idleUntil(() -> false, ms);
    }

    /** The activity class an intent names: its component, or what the manifest resolves it to. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> target(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        ResolveInfo ri = app().getPackageManager().resolveActivity(intent, 0);
        if (ri != null) {
            ActivityInfo ai = ri.activityInfo;
            name = ai.targetActivity != null ? ai.targetActivity : ai.name;
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** Creates, starts and resumes the activity for an intent, as Android would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(target(intent), intent).setup().get();
    }

    /** The next activity intent the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The dialog on screen, if any. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts a user sees under a view, in tree order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The fragments shown on an activity, with their children. */
    public static List<String> fragments(Activity a) {
        List<String> out = new ArrayList<>();
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                fragments(f, "", out);
            }
        }
        return out;
    }

    private static void fragments(Fragment f, String indent, List<String> out) {
        if (!f.isVisible()) {
            return;
        }
        out.add(indent + f.getClass().getName());
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            fragments(c, indent + "  ", out);
        }
    }

    /** The last sign-in code the backend stand-in sent to a phone (what the user reads on the phone),
     * waiting while the app's request is on its way. */
    public static String smsCode(String phone) throws Exception {
        for (int i = 0; i < 100; i++) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL("http://stub.local/stub/sms?phone=" + phone).openConnection();
            if (c.getResponseCode() == 200) {
                try (java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
                    return s.next();
                }
            }
            idle(100);
        }
        return null;
    }

    /** Writes a PNG of a window's views. */
    public static void screenshot(View root, File png) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
