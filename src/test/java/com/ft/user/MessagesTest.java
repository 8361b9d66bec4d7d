/*
 * Robolectric tests of the messages list and the notifications list, both reached from the mine
 * tab, run for an account signed in afresh before each test. The message test opens a message,
 * polls the server until the user's unread count is one, then reopens the list and checks each
 * row's unread dot. The notification test opens an article, deletes its row, and opens a live
 * class from a list opened again. Screens are driven and awaited through the static helpers of
 * Host.
 */
package com.ft.user;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.course.activity.LiveIngActivity;
import com.ft.user.activity.MyMessageDetailActivity;
import com.ft.user.activity.MyNotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My messages (from /user/mine) and my notifications (Mine › bell). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Number returned by login() in signIn; oneUnread queries the server as this user.
     */
    private String phone;

    @Before
    public void signIn() throws Exception {
        // Signing out first makes every test begin from the same state, whatever the test before
        // it left.
        signedOut();
        phone = login();
    }

    @Test
    public void messageListOpensAMessageAndMarksItRead() throws Exception {
        Activity mine = open(route("/user/mine"));
        Activity list = Account.tap(mine, R.id.rela_myMessage);
        // Both messages must be listed before the tap, because Welcome is read next and New
        // lessons is expected to stay unread.
        assertTrue(waitFor(list, "Welcome"));
        assertTrue(waitFor(list, "New lessons"));
        tap(list, "Welcome");
        Activity detail = follow();
        assertEquals(MyMessageDetailActivity.class, detail.getClass());
        assertTrue(waitFor(detail, "Welcome to the sample app. This message comes from the stand-in server."));
        // The detail marks it read with a reply that shows nothing: wait until the stand-in counts it read.
        assertTrue(idleUntil(() -> oneUnread(phone), 10000));
        // The list shows it read now (no dot); the other one stays unread.
        Activity again = Account.tap(mine, R.id.rela_myMessage);
        assertTrue(waitFor(again, "Welcome"));
        // Welcome's dot must now be gone while New lessons still shows one.
        assertEquals(View.GONE, dot(again, "Welcome"));
        assertEquals(View.VISIBLE, dot(again, "New lessons"));
    }

    /**
     * Polled by idleUntil, so a failed request counts as not yet and the wait goes on until its
     * 10000 ms limit instead of ending the test.
     */
    private static boolean oneUnread(String phone) {
        try {
            // The closing quote makes the match exact: a count of "1" passes, while "10" or "2"
            // does not.
            return asUser(phone, "/do/rest2/api/message/queryNotReadedCount").contains("\"data\":\"1\"");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the visibility of the unread dot in the first row whose texts contain title. Only
     * rows attached to the RecyclerView are searched, so a title scrolled off screen is not found.
     */
    private static int dot(Activity list, String title) {
        RecyclerView rv = list.findViewById(R.id.recy_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(title)) {
                return rv.getChildAt(i).findViewById(R.id.image_dian).getVisibility();
            }
        }
        // A missing row fails as an assertion that names the title.
        throw new AssertionError(title);
    }

    @Test
    public void notificationOpensItsArticleAndDeleteHidesIt() throws Exception {
        // The bell on the mine tab opens the notifications.
        Activity notes = Account.tap(Account.mineTab(), R.id.iv_message);
        assertEquals(MyNotificationActivity.class, notes.getClass());
        assertTrue(waitFor(notes, "A new article"));
        tap(notes, "A new article");
        // The article's id travels as a long extra, and 0 is the default when the extra is absent,
        // so a missing id fails here.
        assertEquals(11101, nextStarted().getLongExtra("id", 0));

        click(notes, R.id.btnDelete);
        // the row leaves with the list's remove animation
        assertTrue(idleUntil(() -> !shows(notes, "A new article"), 10000));
        // Opening the list again from the mine tab shows that the delete lasted beyond the list
        // that was on screen.
        Activity reopened = Account.tap(Account.mineTab(), R.id.iv_message);
        assertTrue(waitFor(reopened, "Live class now"));
        assertFalse(shows(reopened, "A new article"));
        tap(reopened, "Live class now");
        Activity live = follow();
        assertEquals(LiveIngActivity.class, live.getClass());
        assertTrue(waitFor(live, "Morning live class"));
    }
}
