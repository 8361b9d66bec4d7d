package com.ft.user;

import static com.ft.putizhou.Host.follow;
import static com.ft.putizhou.Host.idle;
import static com.ft.putizhou.Host.nextStarted;
import static com.ft.putizhou.Host.open;
import static com.ft.putizhou.Host.route;
import static com.ft.putizhou.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;

/** What the account tests share beyond Host: the mine tab, its entries, the article they list, the web engine's part. */
public final class Account {
    private Account() {
    }

    /** The main screen with its mine tab shown. */
    public static Activity mineTab() throws Exception {
        Host.ready();
        Activity main = Host.launch(new Intent(Host.app(), MainActivity.class));
        main.findViewById(R.id.tab_mine).performClick();
        idle(500);
        return main;
    }

    /** Taps a view and opens the activity the app starts for it (null if none). */
    public static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        idle(300);
        Activity a = follow();
        idle(300);
        return a;
    }

    /** Article 11101 opened as the home screens open it, its title shown. */
    static Activity article() throws Exception {
        Activity a = open(route("/home/newsdetail").withLong("id", 11101));
        assertTrue(waitFor(a, "Article 1"));
        return a;
    }

    /** A list of the mine tab shows the article, and a tap on it opens the article again. */
    static void listsArticle(Activity list, Activity article) {
        assertTrue(waitFor(list, "Article 1"));
        Host.tap(list, "Article 1");
        Intent again = nextStarted();
        assertEquals(article.getIntent().getComponent(), again.getComponent());
        assertEquals(11101, again.getLongExtra("id", 0));
    }
}
