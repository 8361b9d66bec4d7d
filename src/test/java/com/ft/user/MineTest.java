package com.ft.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ft.putizhou.Host;
import com.ft.user.activity.LoginActivity;
import com.ft.user.activity.MyCollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** U2 the mine tab, U13 my sign-ups, U14 feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void signedOut() {
        Account.signedOut();
    }

    @Test
    public void mineTabShowsTheAccountAndGuardsItsEntries() throws Exception {
        Activity main = Account.mineTab();
        assertTrue(Account.shows(main, "登录"));
        main.findViewById(R.id.tv_wz).performClick();
        Host.idle(300);
        assertEquals(LoginActivity.class, Host.target(Host.nextStarted()));

        String phone = Account.newPhone();
        Account.signIn(phone);
        main = Account.mineTab();
        String name = "User " + phone.substring(7);
        Activity m = main;
        Host.idleUntil(() -> Account.shows(m, name), 5000);
        assertTrue(Account.shows(main, name));
        Activity collect = Account.tap(main, R.id.tv_book);
        assertEquals(MyCollectActivity.class, collect.getClass());
        assertEquals(2, collect.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void feedbackOpensTheWebFormOfTheUser() throws Exception {
        String phone = Account.newPhone();
        Account.signIn(phone);
        Activity web = Account.tap(Account.mineTab(), R.id.rv_report);
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("/form/FormEdit.html?code=WTFK_MOBILE&uid=" + phone));
        assertTrue(Account.shows(web, "我要反馈"));
    }

    @Test
    public void mySignUpsListTheGroupPracticeFormsSent() throws Exception {
        String phone = Account.newPhone();
        Account.signIn(phone);
        // The sign-up web form (F1) sends this when the user submits it.
        HttpURLConnection c = (HttpURLConnection) new URL("http://stub.local/form/submit").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("id=F23101&nid=23101&uid=" + phone + "&userName=Lin").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/baoshu").navigation();
        Activity baoshu = Account.next();
        Host.idleUntil(() -> Account.shows(baoshu, "Lin"), 5000);
        assertTrue(Account.shows(baoshu, "Lin"));
        assertTrue(Account.shows(baoshu, "Morning session 1"));
        // The mine tab now offers the user's forms.
        Activity main = Account.mineTab();
        Host.idleUntil(() -> main.findViewById(R.id.rv_form).getVisibility() == android.view.View.VISIBLE, 5000);
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.rv_form).getVisibility());
    }
}
