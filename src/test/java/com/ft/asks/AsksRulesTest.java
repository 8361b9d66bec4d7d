/*
 * Robolectric tests for three behaviours: drawing a lot by shaking the accelerometer, keeping one
 * chat session id across a screen's questions, and pull-down paging of chat history. Each test
 * starts signed out, and the chat tests log in first. The screens are driven through the Host
 * helpers. The chat's rows are read from the activity's private list by reflection. History is
 * seeded by posting questions over HTTP with the user's token. Pulls are simulated with synthetic
 * touch events sent to the refresh layout.
 */
package com.ft.asks;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.asks.activity.WenWenActivity1;
import com.ft.asks.bean.LiaoTianBean;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.putizhou.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The rules the asks jobs rest on: drawing a lot by a shake, the chat's session, and paging of the chat history. */
@RunWith(RobolectricTestRunner.class)
public class AsksRulesTest {

    @Before
    public void start() {
        // Resetting before each test keeps one test's login from leaking into the next.
        signedOut();
    }

    /** Only a hard shake (over 17 on an axis) draws the lot: it vibrates, drops the cover and flips the card once. */
    @Test
    public void aShakeDrawsTheLot() throws Exception {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added to the shadow SensorManager before the result screen opens,
        // so it already exists when that screen starts listening.
        shadowOf(sensors).addSensor(accel);
        Activity kinds = open(route("/asks/bedblessing"));
        assertTrue(waitFor(kinds, "Lot kind 1"));
        tap(kinds, "Lot kind 1");
        Activity result = follow();
        assertTrue(waitFor(result, "Lot "));
        View cover = result.findViewById(R.id.rela_bg);
        View detail = result.findViewById(R.id.scroll_detail);
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);

        // The largest component here is 12, below the threshold of 17, so after 1.5 s the cover is
        // still shown and nothing vibrates.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[]{9.8f, 12f, 0f}).build());
        idle(1500);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertFalse(shadowOf(vibrator).isVibrating());

        // The magnitude on y is 18, over 17, and a negative value counts too. This one event
        // should draw the lot.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[]{0f, -18f, 9.8f}).build());
        assertTrue(idleUntil(() -> cover.getVisibility() == View.GONE, 10000));
        // The shake's vibration is expected to last exactly 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        assertTrue(idleUntil(() -> detail.getVisibility() == View.VISIBLE, 10000));
        // After the card flips, the centre block is hidden and the detail scroll view is shown in
        // its place.
        assertEquals(View.GONE, result.findViewById(R.id.rela_center).getVisibility());
    }

    /** The first question opens a session; every later question is sent with the session id of the last answer. */
    @Test
    public void theChatKeepsItsSession() throws Exception {
        login();
        Activity chat = launch(new Intent(app(), WenWenActivity1.class));
        assertTrue(waitFor(chat, "Hello. Ask a question"));
        ask(chat, "how do I start practice");
        assertTrue(waitFor(chat, "Open the course tab"));
        ask(chat, "where is my collection");
        assertTrue(waitFor(chat, "Open the mine tab"));
        List<LiaoTianBean> rows = rows(chat);
        // The backing list keeps the newest rows first, so index 0 is the latest answer and index
        // 2 is the row from the first exchange.
        LiaoTianBean last = rows.get(0), first = rows.get(2);
        assertEquals("Open the mine tab and choose collections.", last.getAnswer());
        assertNotNull(first.getSessionId());
        assertEquals(first.getSessionId(), last.getSessionId());

        // A fresh screen instance must open its own session, so its first answer's id differs from
        // the earlier one.
        Activity another = launch(new Intent(app(), WenWenActivity1.class));
        assertTrue(waitFor(another, "Hello. Ask a question"));
        ask(another, "when is the live class");
        assertTrue(waitFor(another, "The live class list"));
        assertNotEquals(first.getSessionId(), rows(another).get(0).getSessionId());
    }

    /** Pulling down loads older history ten questions a page; an empty page ends the pulling. */
    @Test
    public void chatHistoryPages() throws Exception {
        login();
        String token = SharedPreferenceUtil.getString("access_token");
        // Twelve questions are stored under the same token before the chat opens, so they exist
        // only as history.
        for (int i = 1; i <= 12; i++) {
            post("http://stub.local/do/rest2/api/ask/ask", "{\"utterance\":\"question " + i + "\"}", token);
        }
        Activity chat = open(route("/asks/wenwen"));
        assertTrue(waitFor(chat, "Hello. Ask a question"));
        RecyclerView list = chat.findViewById(R.id.recy_list);
        BPRefreshLayout pull = chat.findViewById(R.id.refreshlayout);
        // Only the greeting is listed at first, because history arrives only through pulls.
        assertEquals(1, list.getAdapter().getItemCount());

        pullDown(list, pull);
        assertTrue(pull.isRefreshing());
        // The first page brings ten questions, each adding two rows: 1 + 10 × 2 = 21.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 21, 10000));
        assertEquals("question 12", rows(chat).get(2).getAnswer());
        pullDown(list, pull);
        assertTrue(pull.isRefreshing());
        // The second page holds the two questions left: 21 + 2 × 2 = 25.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 25, 10000));
        // The oldest question ends up at the last index, 24.
        assertEquals("question 1", rows(chat).get(24).getAnswer());
        pullDown(list, pull);
        assertTrue(pull.isRefreshing());
        // The third pull got an empty page, so this fourth pull no longer starts a refresh and the
        // count stays at 25.
        pullDown(list, pull);
        assertFalse(pull.isRefreshing());
        assertEquals(25, list.getAdapter().getItemCount());
    }

    private static void ask(Activity chat, String question) {
        ((EditText) chat.findViewById(R.id.edit_input)).setText(question);
        click(chat, R.id.btn_ok);
    }

    @SuppressWarnings("unchecked")
    private static List<LiaoTianBean> rows(Activity chat) throws Exception {
        // This depends on the activity's private field named "list"; renaming that field breaks
        // these tests.
        Field f = chat.getClass().getDeclaredField("list");
        f.setAccessible(true);
        return (List<LiaoTianBean>) f.get(chat);
    }

    /** Asks the stand-in directly, as another device of the same user would. */
    private static void post(String url, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", token);
        // Try-with-resources closes the body stream before getResponseCode sends the request and
        // reads the reply.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Once the last pull has settled, scrolls the chat to its oldest row and drags it down as a finger does. */
    private static void pullDown(RecyclerView list, BPRefreshLayout layout) {
        // Waiting for the previous refresh to end keeps the new drag from landing while one is
        // still running.
        idleUntil(() -> !layout.isRefreshing(), 10000);
        long moved = SystemClock.uptimeMillis() + 1200; // the chat moves to the first new row a second (looper clock) after a page arrives
        idleUntil(() -> SystemClock.uptimeMillis() > moved, 10000);
        // The last position holds the oldest row, and the drag is made once that end is in view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(300);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 50, moves in 12 steps of 50 px up to 650, and lifts at 700 ms.
        // That is a 600 px pull, with each move timed y ms after the down event.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 650; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
    }
}
