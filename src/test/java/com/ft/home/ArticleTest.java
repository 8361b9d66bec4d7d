package com.ft.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ft.putizhou.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** H3 an article with collect, H4 the daily saying pages, H5 the master teaching and Q&A of a day. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends HomeTestBase {

    @Test
    public void articleShowsAndCanBeCollected() throws Exception {
        login();
        Activity a = open(route("/home/newsdetail").withLong("id", 11101));
        WebView w = a.findViewById(R.id.webview);
        assertTrue(Host.idleUntil(() -> Shadows.shadowOf(w).getLastLoadDataWithBaseURL() != null, 20000));
        assertTrue(page(w).contains("This is the text of article 1."));
        pageLoaded(w);
        TextView collect = a.findViewById(R.id.tv_collect);
        Host.idleUntil(() -> collect.getText().length() > 0, 5000);
        assertEquals("收藏", collect.getText().toString());
        a.findViewById(R.id.lin_colect).performClick();
        Host.idleUntil(() -> "已收藏".contentEquals(collect.getText()), 20000);
        assertEquals("已收藏", collect.getText().toString());
        // a second visit finds it collected
        Activity again = open(route("/home/newsdetail").withLong("id", 11101));
        WebView w2 = again.findViewById(R.id.webview);
        assertTrue(Host.idleUntil(() -> Shadows.shadowOf(w2).getLastLoadDataWithBaseURL() != null, 20000));
        pageLoaded(w2);
        TextView collect2 = again.findViewById(R.id.tv_collect);
        assertTrue(Host.idleUntil(() -> "已收藏".contentEquals(collect2.getText()), 20000));
    }

    @Test
    public void dailySayingsPageByDay() throws Exception {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -2);
        String ymd = new java.text.SimpleDateFormat("yyyyMMdd").format(day.getTime());
        Activity a = open(route("/home/daily").withString("time", ymd));
        // the page of the asked day, with its Tibetan date from calendar.db, among pages of other days
        assertTrue(waitFor(a, "藏历Month " + (day.get(java.util.Calendar.MONTH) + 1) + "Day " + day.get(java.util.Calendar.DAY_OF_MONTH)));
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertTrue(pager.getAdapter().getCount() > 1);
    }

    @Test
    public void masterTeachingAndQuestionOfADay() throws Exception {
        // the stand-in picks the item of a day by the date number: 20261215 % 4 and % 3
        Activity m = open(route("/home/todayMaster").withString("publishTime", "2026-12-15"));
        WebView mw = m.findViewById(R.id.webview);
        assertTrue(Host.idleUntil(() -> Shadows.shadowOf(mw).getLastLoadDataWithBaseURL() != null, 20000));
        assertTrue(page(mw).contains("daily teaching 4."));
        Activity q = open(route("/home/todayAsk").withString("publishTime", "2026-12-15"));
        WebView qw = q.findViewById(R.id.webview);
        assertTrue(Host.idleUntil(() -> Shadows.shadowOf(qw).getLastLoadDataWithBaseURL() != null, 20000));
        assertTrue(page(qw).contains("question of the day 2."));
    }
}
