package com.ft.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.putizhou.Host;
import com.ft.user.activity.PhoneCodeLoginActivity;

import org.junit.Before;
import org.robolectric.Shadows;

import java.util.List;

/** What the home tests share: the remote config first, a route opened as the app opens it, a sign-in. */
public abstract class HomeTestBase {

    @Before
    public void waitForConfig() {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 20000);
    }

    protected static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Navigates the postcard as the app does and opens the activity it started. */
    protected static Activity open(Postcard card) throws Exception {
        card.navigation();
        return Host.launch(Host.nextStarted());
    }

    protected static List<String> texts(View v) {
        return Host.texts(v);
    }

    protected static List<String> texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows a text that contains the given one. */
    protected static boolean waitFor(Activity a, String text) {
        return Host.idleUntil(() -> texts(a).stream().anyMatch(t -> t.contains(text)), 20000);
    }

    private static String sms(String phone) {
        try {
            return Host.smsCode(phone);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Signs in with an SMS code as a user does on the code login screen, as a new user of the shared
     * stand-in (its state lasts across runs); returns the phone number.
     */
    protected static String login() throws Exception {
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        Activity a = Host.launch(new Intent(Host.app(), PhoneCodeLoginActivity.class));
        String before = sms(phone);
        ((EditText) a.findViewById(R.id.phone_text)).setText(phone);
        a.findViewById(R.id.btn_getCode).performClick();
        // the new code, not one sent to this phone by an earlier run
        Host.idleUntil(() -> sms(phone) != null && !sms(phone).equals(before), 20000);
        ((EditText) a.findViewById(R.id.edit_code)).setText(Host.smsCode(phone));
        Host.idle(100);
        a.findViewById(R.id.btn_next).performClick();
        org.junit.Assert.assertTrue(Host.idleUntil(ToolBox::isLogIn, 20000));
        return phone;
    }

    /** Plays the web engine's part when a page has loaded: it reports full progress to the page's chrome client. */
    protected static void pageLoaded(WebView w) {
        Shadows.shadowOf(w).getWebChromeClient().onProgressChanged(w, 100);
        Host.idle(200);
    }

    /** The HTML a web view was given. */
    protected static String page(WebView w) {
        return Shadows.shadowOf(w).getLastLoadDataWithBaseURL().data;
    }
}
