/*
 * Posts through the app's Retrofit service (Net) and checks what the caching layer answers. It
 * should return the stored body when the connection is gone or the "circuitBreaker" preference is
 * "1", and an empty 200 when nothing is stored. It also checks which replies get stored at all.
 * Each test first posts online to fill the cache, then cuts connectivity through the Robolectric
 * ConnectivityManager shadow or turns the breaker on, and compares the answers. The breaker is
 * reset after every test so that its state cannot carry over.
 */
package com.ft.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ft.common.cache.UrlCaCheEntry;
import com.ft.common.cache.UrlCacheManager;
import com.ft.common.net.Net;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** CacheResultInterceptor in the app's OkHttp chain: what it stores, and what it answers offline or with the breaker on. */
@RunWith(RobolectricTestRunner.class)
public class CacheResultInterceptorTest {

    /** The raw reply of a POST through the app's Retrofit (Net), as the app's services send it. */
    interface Raw {
        @POST
        Observable<Response<ResponseBody>> post(@Url String url, @Body Map<String, Object> body);
    }

    private String base;

    @Before
    public void config() {
        Host.ready();
        // The endpoint root is read from the HOST_CONT preference only after Host.ready(), once
        // per test.
        base = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";
    }

    @After
    public void breakerOff() {
        // Runs after every test, including one that fails halfway, so a breaker left at "1" cannot
        // turn later requests into cache-only answers.
        SharedPreferenceUtil.putString("circuitBreaker", "0");
    }

    /**
     * keyValues alternates key and value, so post(url, "id", "11") sends {id=11}. An odd count
     * throws at i + 1, and a non-String key throws ClassCastException. With no pairs the body is
     * an empty map, which anEmptyBodyAndNoBodyShareOneKey relies on.
     */
    private static Response<ResponseBody> post(String url, Object... keyValues) throws Exception {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        // blockingFirst makes the test thread wait for the reply, so each call returns
        // synchronously.
        return Net.getService(Raw.class).post(url, body).blockingFirst();
    }

    private static String text(Response<ResponseBody> r) throws Exception {
        // The body stream can be read once; each Response in these tests passes through here at
        // most once.
        return r.body().string();
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow report no connection for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineTheStoredReplyComesBackAndAMissIsAnEmpty200() throws Exception {
        String url = base + "/api/cdhk/querySubColumnsByParentId";
        String online = text(post(url, "id", "11"));
        assertTrue(online, online.contains("Articles"));
        offline();
        Response<ResponseBody> cached = post(url, "id", "11");
        assertEquals(200, cached.code());
        assertEquals("this is loaded from cache", cached.message());
        assertEquals(online, text(cached));
        // id 12 was never fetched online, so no entry exists; a miss offline must still be a 200,
        // with an empty body.
        Response<ResponseBody> miss = post(url, "id", "12");
        assertEquals(200, miss.code());
        assertEquals("", text(miss));
    }

    @Test
    public void withTheBreakerOnNothingReachesTheNetwork() throws Exception {
        String url = base + "/api/cdhk/querySubColumnsByParentId";
        String online = text(post(url));
        assertTrue(online, online.contains("Featured"));
        // With "1" stored, the earlier no-body reply comes back. id 13 was never fetched, so it
        // gets an empty body. After breakerOff, the same id 13 reaches the server and answers with
        // "success".
        SharedPreferenceUtil.putString("circuitBreaker", "1");
        assertEquals(online, text(post(url)));
        assertEquals("", text(post(url, "id", "13")));
        breakerOff();
        assertTrue(text(post(url, "id", "13")).contains("success"));
    }

    @Test
    public void anEmptyBodyAndNoBodyShareOneKey() throws Exception {
        String url = base + "/api/cdhk/queryHomeBannerList";
        String online = text(post(url));
        // The lookup uses the bare url as the key, so a call whose body has no pairs adds nothing
        // to the url.
        assertNotNull(UrlCacheManager.getInstance().queryUrlCaCheEntryByKey(url));
        offline();
        assertEquals(online, text(post(url)));
    }

    @Test
    public void onlyTheFirstPageOfAColumnListIsStored() throws Exception {
        String url = base + "/api/cdhk/queryPageNewsByColumnId";
        String first = text(post(url, "pageNum", 1, "pageSize", 2, "columnId", "12"));
        // Page 2 is fetched online and carries real items, so the empty answer at the end shows it
        // was not stored rather than that it was never fetched.
        String second = text(post(url, "pageNum", 2, "pageSize", 2, "columnId", "12"));
        assertTrue(second, second.contains("News item"));
        offline();
        assertEquals(first, text(post(url, "pageNum", 1, "pageSize", 2, "columnId", "12")));
        assertEquals("", text(post(url, "pageNum", 2, "pageSize", 2, "columnId", "12")));
    }

    @Test
    public void detailRepliesKeepAtMostTwentyEntries() throws Exception {
        String url = base + "/api/news/queryAndroidNewsById";
        // Stores 21 distinct newsIds, 12101 to 12121, on one url; only 20 entries for that url are
        // expected to remain.
        for (int i = 1; i <= 21; i++) {
            post(url, "newsId", String.valueOf(12100 + i));
        }
        int kept = 0;
        for (UrlCaCheEntry e : UrlCacheManager.getInstance().queryAll()) {
            if (e.getUrl().equals(url)) {
                kept++;
            }
        }
        assertEquals(20, kept);
    }

    @Test
    public void aFailedHttpReplyFallsBackToTheCache() throws Exception {
        String url = SharedPreferenceUtil.getString("HOST_CONT") + "/files/gone/api/cdhk/querySubColumnsByParentId";
        String body = "{\"id\":\"11\"}";
        // Seeds an entry whose key is the url followed by the JSON body {"id":"11"}, the same form
        // the lookups below use.
        UrlCacheManager.getInstance().insertUrlCache(new UrlCaCheEntry(url, body, "{\"success\":true,\"code\":0}", url + body, 1L));
        Response<ResponseBody> r = post(url, "id", "11");
        assertEquals(200, r.code());
        assertEquals("{\"success\":true,\"code\":0}", text(r));
        // Confirms nothing is stored for id 12, so the empty body that follows comes from a miss
        // and not from a stored empty reply.
        assertNull(UrlCacheManager.getInstance().queryUrlCaCheEntryByKey(url + "{\"id\":\"12\"}"));
        assertEquals("", text(post(url, "id", "12")));
    }
}
