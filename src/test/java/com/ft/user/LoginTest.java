package com.ft.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;
import com.ft.user.activity.LoginActivity;
import com.ft.user.activity.PhoneCodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void codeLoginFromMineTab() throws Exception {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
        Activity main = Host.launch(new Intent(Host.app(), MainActivity.class));
        main.findViewById(R.id.tab_mine).performClick();
        Host.idle(500);
        System.out.println("MINE " + Host.texts(main.getWindow().getDecorView()));
        main.findViewById(R.id.iv_user).performClick();
        Host.idle(200);
        ShadowActivity.IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        System.out.println("started " + toLogin.intent);
        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        login.findViewById(R.id.rl_choose).performClick();
        Host.idle(100);
        login.findViewById(R.id.lin_codeLogin).performClick();
        Host.idle(200);
        ShadowActivity.IntentForResult toCode = shadowOf(login).getNextStartedActivityForResult();
        Activity code = Robolectric.buildActivity(PhoneCodeLoginActivity.class, toCode.intent).setup().get();
        String phone = "13900001234";
        ((EditText) code.findViewById(R.id.phone_text)).setText(phone);
        code.findViewById(R.id.btn_getCode).performClick();
        Host.idle(1000);
        String sms = Host.smsCode(phone);
        System.out.println("sms " + sms);
        ((EditText) code.findViewById(R.id.edit_code)).setText("000000".equals(sms) ? "111111" : "000000");
        code.findViewById(R.id.btn_next).performClick();
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null, 5000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " finishing " + code.isFinishing());
        ((EditText) code.findViewById(R.id.edit_code)).setText(sms);
        code.findViewById(R.id.btn_next).performClick();
        Host.idleUntil(code::isFinishing, 5000);
        System.out.println("token " + SharedPreferenceUtil.getString("access_token") + " id " + SharedPreferenceUtil.getString("ACCESS_USERID"));
        shadowOf(login).receiveResult(toCode.intent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        Host.idle(200);
        System.out.println("login finishing " + login.isFinishing());
        shadowOf(main).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Host.idle(2000);
        System.out.println("MINE " + Host.texts(main.getWindow().getDecorView()));
        System.out.println("id " + SharedPreferenceUtil.getString("ACCESS_USERID") + " name " + SharedPreferenceUtil.getString("ACCESS_USERNAME"));
    }
}
