package com.ft.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;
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

    static String sms(String phone) {
        try {
            return Host.smsCode(phone);
        } catch (Exception e) {
            return null;
        }
    }
}
