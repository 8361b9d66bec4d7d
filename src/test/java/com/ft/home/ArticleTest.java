package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** An article with collect, the daily saying pages, the master teaching and Q&A of a day. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends HomeTestBase {

    /** Opens the article, lets its page load and its replies come in (the collect state has a reply of its own, which a tap
     * must not overtake) and waits until its collect button reads the given state. */
    private static Activity article(String state) throws Exception {
        Activity a = open(route("/home/newsdetail").withLong("id", 11101));
        WebView w = a.findViewById(R.id.webview);
        assertTrue(page(w).contains("This is the text of article 1."));
        TextView collect = a.findViewById(R.id.tv_collect);
        repliesIn();
        assertTrue(idleUntil(() -> state.contentEquals(collect.getText()), 10000));
        return a;
    }

    @Test
    public void articleShowsAndCanBeCollected() throws Exception {
        login();
        Activity a = article("收藏");
        click(a, R.id.lin_colect);
        assertTrue(waitFor(a, "已收藏"));
        // a second visit finds it collected
        article("已收藏");
    }

    @Test
    public void dailySayingsPageByDay() throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        String ymd = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        Activity a = open(route("/home/daily").withString("time", ymd));
        // the page of the asked day, with its Tibetan date from calendar.db, among pages of other days
        assertTrue(waitFor(a, "藏历Month " + (day.get(Calendar.MONTH) + 1) + "Day " + day.get(Calendar.DAY_OF_MONTH)));
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertTrue(pager.getAdapter().getCount() > 1);
    }

    @Test
    public void masterTeachingAndQuestionOfADay() throws Exception {
        // for a day it has no item of, the stand-in picks one by the date number: 20201215 % 4 and % 3
        Activity m = open(route("/home/todayMaster").withString("publishTime", "2020-12-15"));
        assertTrue(page(m.findViewById(R.id.webview)).contains("daily teaching 4."));
        Activity q = open(route("/home/todayAsk").withString("publishTime", "2020-12-15"));
        assertTrue(page(q.findViewById(R.id.webview)).contains("question of the day 2."));
    }
}
