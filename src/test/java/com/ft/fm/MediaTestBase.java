package com.ft.fm;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.user.activity.PhoneCodeLoginActivity;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * What the audio and video tests share: the app started to its main screen as a user finds it, the
 * stand-in's media files made playable for MediaPlayer, routes opened as the app opens them.
 */
public abstract class MediaTestBase {
    protected Activity main;

    @Before
    public void startApp() throws Exception {
        // Android creates a bound service and hands its binder to the caller.
        System.setProperty("robolectric.bindRealServices", "true");
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
        mediaPlayable();
        main = Host.launch(new Intent(Host.app(), MainActivity.class));
        Host.idle(300);
    }

    @After
    public void stopPlayer() {
        // The player and its lists live for the whole process, as on a device; each test starts clean.
        Mp3PlayerManager.getInstance().closeMediaPlayer();
    }

    /** How long MediaPlayer finds the stand-in's audio files (a test may ask for longer ones). */
    protected static int audioMs = 3000;

    /**
     * MediaPlayer here plays only what it is told about: the stand-in's audio files (3 s tones, from
     * the server or from the app's cache) and its video files (8 s), as the data set gives their length.
     */
    protected static void mediaPlayable() {
        audioMs = 3000;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            String source = ReflectionHelpers.<Object>getField(ds, "dataSource").toString();
            return source.endsWith(".wav") ? new ShadowMediaPlayer.MediaInfo(audioMs, 0)
                    : source.endsWith(".mp4") ? new ShadowMediaPlayer.MediaInfo(8000, 0) : null;
        });
    }

    /** Signs in a new user with an SMS code, as a user does on the code login screen. */
    protected static void signIn() throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        Activity a = Host.launch(new Intent(Host.app(), PhoneCodeLoginActivity.class));
        ((EditText) a.findViewById(R.id.phone_text)).setText(phone);
        a.findViewById(R.id.btn_getCode).performClick();
        Host.idleUntil(() -> {
            try {
                return Host.smsCode(phone) != null;
            } catch (Exception e) {
                return false;
            }
        }, 10000);
        ((EditText) a.findViewById(R.id.edit_code)).setText(Host.smsCode(phone));
        Host.idle(100);
        a.findViewById(R.id.btn_next).performClick();
        Host.idleUntil(ToolBox::isLogIn, 10000);
        Host.nextStarted();
    }

    protected static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Navigates the postcard as the app does and opens the activity it started. */
    protected static Activity open(Postcard card) throws Exception {
        card.navigation();
        return follow();
    }

    /** Opens the activity the app started last (the one on top), skipping earlier ones. */
    protected static Activity follow() throws Exception {
        Intent intent = Host.nextStarted();
        return intent == null ? null : Host.launch(intent);
    }

    protected static List<String> texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    protected static boolean shows(Activity a, String text) {
        for (String t : texts(a)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
