/*
 * Robolectric tests of signing in and signing out against the server at stub.local. Each test
 * starts signed out, and sign-in state is read from the "access_token" and "ACCESS_USERID"
 * preferences and ToolBox.isLogIn. Screens opened for a result are built by hand from the recorded
 * intent, and their results are handed back with receiveResult, so the test controls each step of
 * the return path. Verification codes come from smsCode, keyed by the number the server received,
 * with the area code prefixed when one is picked.
 */
package com.ft.user;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.web.CommonWebViewActivity;
import com.ft.common.utils.ToolBox;
import com.ft.user.activity.BindPhoneActivity;
import com.ft.user.activity.ChooseAreaCodeActivity;
import com.ft.user.activity.LoginActivity;
import com.ft.user.activity.MyMessageListActivity;
import com.ft.user.activity.PhoneCodeLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Signing in with a phone code, WeChat, and the sign-in state the other jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void start() {
        signedOut();
    }

    private static boolean toast(String text) {
        // This polls for up to 10000 ms until the latest toast's text equals the one given,
        // because the replies arrive asynchronously.
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void codeLoginFromTheMineTabWithWrongThenRightCode() throws Exception {
        Activity main = Account.mineTab();
        assertTrue(waitFor(main, "登录"));
        main.findViewById(R.id.iv_user).performClick();
        idle(200);
        // The tap starts LoginActivity for a result, and the test builds that activity itself from
        // the recorded intent so it can later pass its result back to main.
        ShadowActivity.IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
        login.findViewById(R.id.rl_choose).performClick();
        idle(100);
        login.findViewById(R.id.lin_codeLogin).performClick();
        idle(200);
        ShadowActivity.IntentForResult toCode = shadowOf(login).getNextStartedActivityForResult();
        Activity code = Robolectric.buildActivity(PhoneCodeLoginActivity.class, toCode.intent).setup().get();

        String phone = newPhone();
        ((EditText) code.findViewById(R.id.phone_text)).setText(phone);
        click(code, R.id.btn_getCode);
        String sms = smsCode(phone);
        ((EditText) code.findViewById(R.id.edit_code)).setText(sms.equals("000000") ? "111111" : "000000");
        code.findViewById(R.id.btn_next).performClick();
        assertTrue(toast("The verification code is wrong"));
        assertFalse(code.isFinishing());
        // After the wrong code, no token is stored, the screen stays open, and the next button is
        // enabled again for a retry.
        assertEquals("", SharedPreferenceUtil.getString("access_token"));
        assertTrue(code.findViewById(R.id.btn_next).isEnabled());

        ((EditText) code.findViewById(R.id.edit_code)).setText(sms);
        code.findViewById(R.id.btn_next).performClick();
        assertTrue(idleUntil(code::isFinishing, 10000));
        // The server issues "tk" followed by the phone number as the token, which the session-end
        // test also sends.
        assertEquals("tk" + phone, SharedPreferenceUtil.getString("access_token"));
        assertEquals(phone, SharedPreferenceUtil.getString("ACCESS_USERID"));
        assertEquals("true", shadowOf(code).getResultIntent().getStringExtra("login"));

        // The results are passed back by hand, code to login and then login to main, since the
        // activities were built outside the normal start path, and login finishes on receiving a
        // successful result.
        shadowOf(login).receiveResult(toCode.intent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The header shows the phone number from index 7 onward, so an 11-digit number keeps its
        // last four digits.
        assertTrue(waitFor(main, "User " + phone.substring(7)));
    }

    @Test
    public void areaCodePickedByTouchSendsTheCodeToThatCountry() throws Exception {
        Activity code = launch(new Intent(app(), PhoneCodeLoginActivity.class));
        // A touch event is sent instead of performClick, and the area list must open from that
        // touch.
        touch(code.findViewById(R.id.lin_phone_left));
        ShadowActivity.IntentForResult toArea = shadowOf(code).getNextStartedActivityForResult();
        assertNotNull("the area code did not open the list", toArea);
        Activity area = Robolectric.buildActivity(ChooseAreaCodeActivity.class, toArea.intent).setup().get();
        tap(area, "HongKong");
        shadowOf(code).receiveResult(toArea.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());

        String phone = newPhone();
        ((EditText) code.findViewById(R.id.phone_text)).setText(phone);
        click(code, R.id.btn_getCode);
        // The code must be recorded under "00852" followed by the number, so picking "HongKong"
        // prefixed its area code to the request.
        assertNotNull(smsCode("00852" + phone));
    }

    @Test
    public void weChatSignInIsUnavailable() throws Exception {
        Activity login = launch(new Intent(app(), LoginActivity.class));
        login.findViewById(R.id.rl_choose).performClick();
        idle(100);
        login.findViewById(R.id.lin_thrid_login).performClick();
        idle(300);
        // WeChat sign-in only shows a toast, starts no activity and leaves the sign-in screen
        // open.
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertFalse(login.isFinishing());

        // The phone binding that would follow a first WeChat sign-in: the server answers that WeChat is not available.
        String phone = newPhone();
        Activity bind = launch(new Intent(app(), BindPhoneActivity.class).putExtra("openId", "o1").putExtra("nickName", "n")
                .putExtra("headImgUrl", "").putExtra("unionid", "u1"));
        ((EditText) bind.findViewById(R.id.phone_text)).setText(phone);
        click(bind, R.id.btn_getCode);
        ((EditText) bind.findViewById(R.id.edit_code)).setText(smsCode(phone));
        bind.findViewById(R.id.btn_bind).performClick();
        assertTrue(toast("WeChat is not available here"));
        // After the server refuses the binding, no token is stored.
        assertEquals("", SharedPreferenceUtil.getString("access_token"));
    }

    @Test
    public void clauseOpensThePolicyPage() throws Exception {
        Activity login = launch(new Intent(app(), LoginActivity.class));
        assertTrue(shows(login, "用户协议"));
        opensThePolicyPage(login, R.id.tv_clause);
    }

    /** The privacy policy of both sign-in screens, and the terms on the code sign-in, open the policy page. */
    @Test
    public void privacyPolicyOpensThePolicyPage() throws Exception {
        opensThePolicyPage(launch(new Intent(app(), LoginActivity.class)), R.id.tv_policy);
        opensThePolicyPage(launch(new Intent(app(), PhoneCodeLoginActivity.class)), R.id.tv_policy);
        opensThePolicyPage(launch(new Intent(app(), PhoneCodeLoginActivity.class)), R.id.tv_clause);
    }

    private static void opensThePolicyPage(Activity screen, int text) throws Exception {
        click(screen, text);
        Intent page = nextStarted();
        assertNotNull(screen.getClass().getSimpleName() + " opened nothing", page);
        // target resolves the intent's component to a class, so the assertion compares classes and
        // not names.
        assertEquals(CommonWebViewActivity.class, target(page));
        assertEquals("http://stub.local/form/policy.html", page.getStringExtra("url"));
    }

    @Test
    public void unauthorizedReplyClearsTheSignIn() throws Exception {
        String phone = login();
        assertTrue(ToolBox.isLogIn());
        // The session ends on the server (signed out elsewhere).
        HttpURLConnection c = (HttpURLConnection) new URL("http://stub.local/do/rest2/webuser/change/loginout").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", "tk" + phone);
        assertEquals(200, c.getResponseCode());

        // Opening the message list makes a request that needs the session, and the refused reply
        // should clear the sign-in.
        launch(new Intent(app(), MyMessageListActivity.class));
        assertTrue(idleUntil(() -> !ToolBox.isLogIn(), 10000));
        assertEquals("", SharedPreferenceUtil.getString("ACCESS_USERID"));
        Intent next = nextStarted();
        // Other intents may be started first, so the loop skips them until it reaches
        // LoginActivity, or until none remain.
        while (next != null && !LoginActivity.class.getName().equals(target(next).getName())) {
            next = nextStarted();
        }
        assertEquals(LoginActivity.class, target(next));
    }

    /** A tap on the WeChat icon of the sign-in screen asks WeChat once: here, one word that it is not installed. */
    @Test
    public void weChatIconAsksOnce() throws Exception {
        Activity login = launch(new Intent(app(), LoginActivity.class));
        // Earlier toasts already count, so the test takes the current count and then expects
        // exactly one more after the tap.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.image_ThridLogin);
        idle(300);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
