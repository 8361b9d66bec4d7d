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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.calendar.SlCalendarDbManager;
import com.ft.common.net.Net;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.user.activity.PhoneCodeLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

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

    /** The next activity intent the app started, waited for up to ms (null if none came). */
    public static Intent started(long ms) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted()) != null, ms);
        return next[0];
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

    /** Waits until the application stored its remote config (the hosts) and today's calendar, as it does at each start. */
    public static void ready() {
        idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
        idleUntil(() -> SlCalendarDbManager.getInstance().querySlCalendarByDay(CalendarUtil.getCurrentDateYYMMDD()) != null, 10000);
    }

    /** Waits until no request of the app is on its way and its reply is handled: a state that comes with a reply of its own
     * (a collect or shelf word, the same word as the opening state) must not be overtaken by a tap, nor checked before it. */
    public static void repliesIn() {
        OkHttpClient client = ReflectionHelpers.getStaticField(Net.class, "mOkHttpClient");
        if (!idleUntil(() -> client.dispatcher().runningCallsCount() == 0, 10000)) {
            throw new AssertionError("the app's requests are still on their way");
        }
        idle(200);
    }

    public static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Navigates the postcard as the app does and opens the activity it started. */
    public static Activity open(Postcard card) throws Exception {
        card.navigation();
        return follow();
    }

    /** The activity the app started next, opened (null if none). */
    public static Activity follow() throws Exception {
        Intent intent = nextStarted();
        return intent == null ? null : launch(intent);
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Whether the screen shows a text that contains the given one. */
    public static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** Waits until the screen shows a text that contains the given one. */
    public static boolean waitFor(Activity a, String text) {
        return idleUntil(() -> shows(a, text), 10000);
    }

    /** The visible text view holding text under a view, or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first view of a type under a view (itself included), or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps what shows a text under a view, as a finger does: the nearest clickable view around it gets the click. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap at " + text + " in " + texts(root));
        }
        v.performClick();
        idle(100);
    }

    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Clicks the view with this id that listens for clicks (a title bar may hold a second view of the id). */
    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
        idle(100);
    }

    /** Touches the middle of a view's place in its window, as a finger does: whatever the window finds there gets it. */
    public static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle(100);
    }

    private static boolean click(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A phone number no other test uses, so each sign-in makes a fresh account on the shared stand-in. */
    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** Signs in a new user with an SMS code, as on the code login screen; returns the phone number. */
    public static String login() throws Exception {
        String phone = newPhone();
        signedOut();
        Activity a = launch(new Intent(app(), PhoneCodeLoginActivity.class));
        ((EditText) a.findViewById(com.ft.user.R.id.phone_text)).setText(phone);
        click(a, com.ft.user.R.id.btn_getCode);
        String[] code = new String[1];
        idleUntil(() -> (code[0] = sms(phone)) != null, 10000);
        ((EditText) a.findViewById(com.ft.user.R.id.edit_code)).setText(code[0]);
        click(a, com.ft.user.R.id.btn_next);
        if (!idleUntil(ToolBox::isLogIn, 10000)) {
            throw new AssertionError("sign-in failed for " + phone);
        }
        // the user info reply stores the user's id and name, then closes the sign-in screen
        idleUntil(a::isFinishing, 10000);
        while (nextStarted() != null) {
            // what the sign-in opens afterwards belongs to no test that signs in first
        }
        return phone;
    }

    /** Starts signed out: the preference store is a static of the test JVM, so an earlier test's session stays. It is
     * cleared before the start's config reply is handled, which would refresh that session's token and store it again. */
    public static void signedOut() {
        for (String k : new String[]{"access_token", "ACCESS_USERID", "ACCESS_USERNAME", "ACCESS_USERACTOR", "ACCESS_USERMOBILE",
                "ACCESS_USERSEX", "ACCESS_USEBIRTHDAY", "ACCESS_USEBLLCATION", "ACCESS_HASBINDWEIXIN", "ACCESS_USEWXNAME", "ACCESS_USEWXRACTOR"}) {
            SharedPreferenceUtil.remove(k);
        }
        ready();
    }

    private static String sms(String phone) {
        try {
            return smsCode(phone);
        } catch (Exception e) {
            return null;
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

    /** What the backend stand-in answers a user's request for a path (what another device of the user would read). */
    public static String asUser(String phone, String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://stub.local" + path).openConnection();
        c.setRequestProperty("token", "tk" + phone);
        try (java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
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
