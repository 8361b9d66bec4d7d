package com.ft.asks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.Scanner;

/** What the asks tests share: opening screens the way the app does, signing in, reading the screen. */
final class AsksTestSupport {
    private AsksTestSupport() {
    }

    /** Starts signed out (the store keeps what earlier tests of the same run wrote). */
    static void signedOut() {
        SharedPreferenceUtil.remove("access_token");
    }

    /** Waits for the remote config that the application stores at start. */
    static void appStarted() {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
    }

    /** Navigates to a route with string extras (key, value, ...) and opens the activity the app started. */
    static Activity route(String path, String... extras) throws Exception {
        Postcard p = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            p.withString(extras[i], extras[i + 1]);
        }
        p.navigation();
        return Host.launch(Host.nextStarted());
    }

    static boolean shows(View root, String text) {
        for (String t : Host.texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static boolean waitFor(Activity a, String text) {
        return Host.idleUntil(() -> shows(a.getWindow().getDecorView(), text), 10000);
    }

    /** Taps the text a user sees: the nearest view holding it that reacts to a tap. */
    static void tapText(View root, String text) {
        View v = textView(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        v.performClick();
    }

    private static View textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A new phone number for each run, so the stand-in's records of one run don't meet another's. */
    static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** Signs in as a user does: the code sent by SMS, typed into the code login; stores what the app stores. */
    static String signIn(String phone) throws Exception {
        post("https://sso.service.example/sso/do/rest2/webuser/login/sendRegisterVerifyCode", "{\"mobileNo\":\"" + phone + "\"}", null);
        String reply = post("https://sso.service.example/sso/do/rest2/webuser/login/loginTokenByVerifyCode",
                "{\"mobileNo\":\"" + phone + "\",\"verifyCode\":\"" + Host.smsCode(phone) + "\"}", null);
        String token = reply.replaceAll(".*\"authCode\":\"([^\"]+)\".*", "$1");
        SharedPreferenceUtil.putString("access_token", token);
        return token;
    }

    static String post(String url, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(Host.app(), type);
    }
}
