/*
 * Checks which SLNetCallBack method Net.doRequest reaches for each kind of reply. Each test sends
 * queryNewsById through CommonApiService with one parameter and records every callback in Calls.
 * It then polls until a second entry appears and compares the recorded order. The cases are a
 * success with a parsed AndroidNews, a server failure, a 401, a transport error, and a callback
 * whose canReceive has turned false.
 */
package com.ft.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.net.SLNetCallBack;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;
import com.ft.user.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Net.doRequest: which callback each kind of reply reaches. */
@RunWith(RobolectricTestRunner.class)
public class NetDoRequestTest {

    /** Records the callbacks in order, as "kind:tag:value". */
    static class Calls implements SLNetCallBack {
        /**
         * The first argument of each callback carries the tag passed to doRequest, so entries read
         * "start:tag" and not a URL.
         */
        final List<String> got = new ArrayList<>();
        Object data;
        boolean receiving = true;

        public void onRequestStart(String url) {
            got.add("start:" + url);
        }

        public void onRequestSuccess(String url, Object d) {
            data = d;
            got.add("success:" + url);
        }

        public void onRequestFail(String url, String msg) {
            got.add("fail:" + url + ":" + msg);
        }

        public void onNetError(String url, String msg) {
            // The message is dropped so the transport-error test can compare the exact list
            // whatever the exception text is.
            got.add("error:" + url);
        }

        public boolean canReceive() {
            return receiving;
        }
    }

    @Before
    public void config() {
        Host.ready();
    }

    private static Calls request(String url, String key, String value, Calls calls) {
        RequestParams params = new RequestParams().put(key, value);
        Net.doRequest("tag", Net.getService(CommonApiService.class).queryNewsById(url, params.paramsMap), calls);
        // Waits for the start entry plus one outcome. It returns after the bound even if nothing
        // came, which leaves the failure to the test's assertions.
        Host.idleUntil(() -> calls.got.size() > 1, 10000);
        return calls;
    }

    @Test
    public void successHandsOnTheData() {
        Calls calls = request(CommonUrlPath.POST_GET_ANDROIDNEWS, "newsId", "11101", new Calls());
        assertEquals("[start:tag, success:tag]", calls.got.toString());
        assertEquals("Article 1", ((AndroidNews) calls.data).getNewsTitle());
    }

    @Test
    public void failureHandsOnTheServerMessage() {
        // Only the "fail:tag:" prefix is checked, so the server's wording is not fixed.
        String unknown = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2/api/news/noSuchCall";
        Calls calls = request(unknown, "newsId", "11101", new Calls());
        assertEquals(2, calls.got.size());
        assertTrue(calls.got.get(1), calls.got.get(1).startsWith("fail:tag:"));
    }

    @Test
    public void code401ClearsTheSignInAndOpensLogin() {
        SharedPreferenceUtil.putString("access_token", "tk-no-longer-valid");
        SharedPreferenceUtil.putString("ACCESS_USERID", "1");
        String mine = SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2/api/auth/queryMyUserInfo";
        Calls calls = request(mine, "id", "1", new Calls());
        // The 401 reply must reach onRequestFail with the sign-in message, clear both stored
        // sign-in values to "" and start LoginActivity.
        assertEquals("fail:tag:Please sign in first", calls.got.get(1));
        assertEquals("", SharedPreferenceUtil.getString("access_token"));
        assertEquals("", SharedPreferenceUtil.getString("ACCESS_USERID"));
        Intent login = Host.nextStarted();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void transportErrorGoesToOnNetError() {
        // Nothing listens on port 1 of the loopback address, so the connection fails before any
        // HTTP reply.
        Calls calls = request("http://127.0.0.1:1/do/rest2/api/news/queryAndroidNewsById", "newsId", "11101", new Calls());
        assertEquals("[start:tag, error:tag]", calls.got.toString());
    }

    @Test
    public void aCallbackThatStoppedReceivingGetsNothing() {
        Calls calls = new Calls();
        RequestParams params = new RequestParams().put("newsId", "11101");
        Net.doRequest("tag", Net.getService(CommonApiService.class).queryNewsById(CommonUrlPath.POST_GET_ANDROIDNEWS, params.paramsMap), calls);
        // The start entry is recorded while doRequest runs. Turning receiving off right after it
        // returns, and before the reply arrives, must block both the success entry and the data.
        calls.receiving = false;
        Host.idle(1500);
        assertEquals("[start:tag]", calls.got.toString());
        assertNull(calls.data);
        assertFalse(calls.got.contains("success:tag"));
    }
}
