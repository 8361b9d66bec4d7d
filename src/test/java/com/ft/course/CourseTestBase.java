package com.ft.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.putizhou.Host;
import com.ft.user.activity.PhoneCodeLoginActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** What the course tests share: the remote config first, a route opened as the app opens it, a sign-in. */
public abstract class CourseTestBase {

    @Before
    public void waitForConfig() {
        // Under Robolectric MediaPlayer plays only sources it knows: every stand-in media file lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
    }

    /** Navigates the postcard as the app does and opens the activity it started. */
    protected static Activity open(Postcard card) throws Exception {
        card.navigation();
        return follow();
    }

    protected static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    /** The activity the app started next, opened. */
    protected static Activity follow() throws Exception {
        Intent intent = Host.nextStarted();
        return intent == null ? null : Host.launch(intent);
    }

    protected static List<String> texts(View v) {
        return Host.texts(v);
    }

    protected static List<String> texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    protected static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** Waits until the screen shows a text. */
    protected static boolean waitFor(Activity a, String text) {
        return Host.idleUntil(() -> shows(a, text), 10000);
    }

    /** The visible text view holding text, or null. */
    protected static TextView find(View v, String text) {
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

    /** Taps what shows a text, as a finger does: the nearest clickable view around it gets the click. */
    protected static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap at " + text + " in " + texts(a));
        }
        v.performClick();
        Host.idle(100);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.idle(100);
    }

    /** Signs in a new user (the stand-in keeps every user's data) with an SMS code, as on the code login screen. */
    protected static void login() throws Exception {
        String phone = "139" + String.format("%08d", (System.currentTimeMillis() / 10 + System.nanoTime() % 1000) % 100000000L);
        Activity a = Host.launch(new Intent(Host.app(), PhoneCodeLoginActivity.class));
        ((EditText) a.findViewById(R.id.phone_text)).setText(phone);
        click(a, R.id.btn_getCode);
        Host.idleUntil(() -> {
            try {
                return Host.smsCode(phone) != null;
            } catch (Exception e) {
                return false;
            }
        }, 10000);
        ((EditText) a.findViewById(R.id.edit_code)).setText(Host.smsCode(phone));
        click(a, R.id.btn_next);
        Host.idleUntil(ToolBox::isLogIn, 10000);
        Host.idle(500);
        while (Host.nextStarted() != null) {
            // what the sign-in opened afterwards is not part of these jobs
        }
    }

    protected static void dump(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + " " + texts(a));
    }
}
