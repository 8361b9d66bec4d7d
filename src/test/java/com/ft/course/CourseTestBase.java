package com.ft.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.putizhou.Host;
import com.ft.user.activity.PhoneCodeLoginActivity;

import org.junit.Before;

import java.util.List;

/** What the course tests share: the remote config first, a route opened as the app opens it, a sign-in. */
public abstract class CourseTestBase {

    @Before
    public void waitForConfig() {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
    }

    /** Navigates the postcard as the app does and opens the activity it started. */
    protected static Activity open(Postcard card) throws Exception {
        card.navigation();
        Intent intent = Host.nextStarted();
        return Host.launch(intent);
    }

    protected static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    /** The activity the app started next, opened. */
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

    /** Signs in with an SMS code as a user does on the code login screen. */
    protected static void login(String phone) throws Exception {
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
    }

    protected static void dump(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + " " + texts(a));
    }

    protected static View view(Activity a, int id) {
        return a.findViewById(id);
    }
}
