/*
 * Robolectric tests of the mine tab, each starting signed out. Signed out, the entry R.id.tv_wz
 * starts the sign-in screen. Signed in, the tab greets the user by the end of the number and opens
 * the collection list, the feedback web form and the sign-up list. The sign-up test posts the form
 * data to the server directly, as the web form would, then checks both the sign-up list and the
 * tab's form entry.
 */
package com.ft.user;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ft.user.activity.LoginActivity;
import com.ft.user.activity.MyCollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** The mine tab, my sign-ups, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void start() {
        signedOut();
    }

    @Test
    public void mineTabShowsTheAccountAndGuardsItsEntries() throws Exception {
        // signed out, an entry asks for the sign-in first
        Activity main = Account.mineTab();
        main.findViewById(R.id.tv_wz).performClick();
        // A short idle lets the click start its screen before the next started intent is read.
        idle(300);
        assertEquals(LoginActivity.class, target(nextStarted()));

        String phone = login();
        Activity signedIn = Account.mineTab();
        // The greeting uses the number from index 7 on, which for an 11-digit phone is its last
        // four digits.
        assertTrue(waitFor(signedIn, "User " + phone.substring(7)));
        Activity collect = Account.tap(signedIn, R.id.tv_book);
        assertEquals(MyCollectActivity.class, collect.getClass());
        // The collection entry passes type 2, and 0, the default, would mean the extra was absent.
        assertEquals(2, collect.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void feedbackOpensTheWebFormOfTheUser() throws Exception {
        String phone = login();
        Activity web = Account.tap(Account.mineTab(), R.id.rv_report);
        String url = web.getIntent().getStringExtra("url");
        // The url itself is the failure message, so a mismatch shows what was built; the uid must
        // be the signed-in phone.
        assertTrue(url, url.endsWith("/form/FormEdit.html?code=WTFK_MOBILE&uid=" + phone));
        assertTrue(waitFor(web, "我要反馈"));
    }

    @Test
    public void mySignUpsListTheGroupPracticeFormsSent() throws Exception {
        String phone = login();
        // The sign-up web form sends this when the user submits it.
        HttpURLConnection c = (HttpURLConnection) new URL("http://stub.local/form/submit").openConnection();
        // The body below is url-encoded, and nid 23101 names the practice whose session and
        // userName LinQing later show in the list.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("id=F23101&nid=23101&uid=" + phone + "&userName=LinQing").getBytes("UTF-8"));
        // A 200 confirms the server took the sign-up before the list is opened.
        assertEquals(200, c.getResponseCode());

        Activity baoshu = open(route("/user/baoshu"));
        assertTrue(waitFor(baoshu, "LinQing"));
        assertTrue(waitFor(baoshu, "Morning session 1"));
        // The mine tab now offers the user's forms.
        Activity main = Account.mineTab();
        // The form entry may appear only after the tab has loaded, so its visibility is polled for
        // up to 10000 ms.
        assertTrue(idleUntil(() -> main.findViewById(R.id.rv_form).getVisibility() == View.VISIBLE, 10000));
    }
}
