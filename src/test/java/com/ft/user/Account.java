package com.ft.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;
import com.ft.user.activity.PhoneCodeLoginActivity;

import org.robolectric.Robolectric;

import java.util.Random;

/** Test support for the account tests: waits for the app's set-up and signs in as a user does. */
public final class Account {
    private Account() {
    }

    /** Waits until the application stored the remote config (the hosts). */
    public static void ready() {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
    }

    /**
     * Starts a test signed out: the app's preference store is a static of the test JVM, so a
     * session of an earlier test would otherwise still be there.
     */
    public static void signedOut() {
        ready();
        for (String k : new String[]{"access_token", "ACCESS_USERID", "ACCESS_USERNAME", "ACCESS_USERACTOR", "ACCESS_USERMOBILE",
                "ACCESS_USERSEX", "ACCESS_USEBIRTHDAY", "ACCESS_USEBLLCATION", "ACCESS_HASBINDWEIXIN", "ACCESS_USEWXNAME", "ACCESS_USEWXRACTOR"}) {
            SharedPreferenceUtil.remove(k);
        }
    }

    /** A phone number no other test uses, so each test starts with a fresh account on the stand-in. */
    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** Signs in with a phone code on the code-login screen; returns the screen (finished). */
    public static Activity signIn(String phone) throws Exception {
        ready();
        Activity code = Robolectric.buildActivity(PhoneCodeLoginActivity.class,
                new Intent(Host.app(), PhoneCodeLoginActivity.class)).setup().get();
        ((EditText) code.findViewById(R.id.phone_text)).setText(phone);
        code.findViewById(R.id.btn_getCode).performClick();
        Host.idleUntil(() -> sms(phone) != null, 5000);
        ((EditText) code.findViewById(R.id.edit_code)).setText(sms(phone));
        code.findViewById(R.id.btn_next).performClick();
        Host.idleUntil(code::isFinishing, 5000);
        return code;
    }

    /** The main screen with its mine tab shown. */
    public static Activity mineTab() throws Exception {
        ready();
        Activity main = Host.launch(new Intent(Host.app(), MainActivity.class));
        main.findViewById(R.id.tab_mine).performClick();
        Host.idle(500);
        return main;
    }

    /** Taps a view and opens the activity the app starts for it (null if none). */
    public static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Host.idle(300);
        Intent next = Host.nextStarted();
        if (next == null) {
            return null;
        }
        Activity a = Robolectric.buildActivity(Host.target(next), next).setup().get();
        Host.idle(300);
        return a;
    }

    /** Whether a text is shown in the activity's window. */
    public static boolean shows(Activity a, String text) {
        return Host.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** Taps the nearest clickable view around the first text view showing the text. */
    public static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Taps the nearest clickable view around the first text view under root showing the text. */
    public static void tapText(android.view.View root, String text) {
        android.view.View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
        }
        v.performClick();
        Host.idle(300);
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Clicks the view with this id that listens for clicks (a title bar may hold a second view of the id). */
    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
        Host.idle(200);
    }

    private static boolean click(android.view.View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) v).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Plays the web engine's part: reports every web view of the screen as fully loaded. */
    public static void webLoaded(Activity a) {
        webLoaded(a.getWindow().getDecorView());
        Host.idle(200);
    }

    private static void webLoaded(android.view.View v) {
        if (v instanceof android.webkit.WebView) {
            android.webkit.WebChromeClient c = org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getWebChromeClient();
            if (c != null) {
                c.onProgressChanged((android.webkit.WebView) v, 100);
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                webLoaded(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Opens the activity for the next intent the app started. */
    public static Activity next() throws Exception {
        Intent next = Host.nextStarted();
        return next == null ? null : Robolectric.buildActivity(Host.target(next), next).setup().get();
    }

    static String sms(String phone) {
        try {
            return Host.smsCode(phone);
        } catch (Exception e) {
            return null;
        }
    }
}
