/*
 * Robolectric tests of browse history in BrowserHistroyManager. Each test starts signed out with
 * the history emptied by noHistory. One test opens an article and expects it in Mine's history
 * list. The other inserts entries dated relative to today, replays start-up with
 * APPConfig.onTerminate then init, and expects the 31-day entry to be gone from both the list and
 * the store.
 */
package com.ft.user;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ft.common.APPConfig;
import com.ft.common.histroy.BrowserHistroyManager;
import com.ft.common.histroy.HistroyEntry;
import com.ft.user.activity.RecentLiuLanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Browse history: recorded by the detail screens, shown in Mine, pruned after 30 days at start-up. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void noHistory() {
        signedOut();
        BrowserHistroyManager.getInstance().deleteAll();
    }

    @Test
    public void anOpenedArticleIsListedAndOpensAgain() throws Exception {
        Activity article = Account.article();
        Activity history = Account.tap(Account.mineTab(), R.id.rv_histroy);
        assertEquals(RecentLiuLanActivity.class, history.getClass());
        // A row must have a nonzero width, and not just exist, before listsArticle taps it.
        assertTrue(idleUntil(() -> shows(history, "Article 1") && find(history.getWindow().getDecorView(), "Article 1").getWidth() > 0, 10000));
        Account.listsArticle(history, article);
    }

    @Test
    public void entriesOlderThan30DaysArePrunedAtStartUp() throws Exception {
        add("1", "Seen 30 days ago", -30);
        long old = add("2", "Seen 31 days ago", -31);
        add("3", "Seen 8 days ago", -8);
        // The next start of the app.
        APPConfig.onTerminate();
        APPConfig.init(app(), false);

        Activity history = Account.tap(Account.mineTab(), R.id.rv_histroy);
        assertTrue(waitFor(history, "Seen 30 days ago"));
        // "Seen 8 days ago" and "Seen 30 days ago" stay listed, while "Seen 31 days ago" must be
        // absent from the list.
        assertTrue(waitFor(history, "更早"));
        assertTrue(waitFor(history, "Seen 8 days ago"));
        assertFalse(shows(history, "Seen 31 days ago"));
        for (String title : new String[]{"Seen 30 days ago", "Seen 8 days ago"}) {
            assertTrue(title, find(history.getWindow().getDecorView(), title).getWidth() > 0);
        }
        // The store itself must return nothing for the 31-day key, so the entry is removed and not
        // just hidden from the list.
        assertTrue(BrowserHistroyManager.getInstance().queryHistroyByDay(old).isEmpty());
    }

    private static long add(String id, String title, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // The day key is the date formatted as yyyyMMdd and parsed to a long, so its eight digits
        // run year, month, day, and a later day gives a larger number.
        long day = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(c.getTime()));
        BrowserHistroyManager.getInstance().insertHistroy(new HistroyEntry(id, id, day, 1200L, c.getTimeInMillis(), "", title, 1, 1, 0));
        return day;
    }
}
