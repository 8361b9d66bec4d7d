package com.ft.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.putizhou.Host;
import com.ft.user.activity.MyMessageDetailActivity;
import com.ft.user.activity.MyNotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U9 my messages (from /user/mine) and U10 my notifications (Mine › bell). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void signIn() throws Exception {
        Account.signedOut();
        Account.signIn(Account.newPhone());
    }

    @Test
    public void messageListOpensAMessageAndMarksItRead() throws Exception {
        ARouter.getInstance().build("/user/mine").navigation();
        Activity mine = Account.next();
        Activity list = Account.tap(mine, R.id.rela_myMessage);
        Host.idleUntil(() -> Account.shows(list, "Welcome"), 5000);
        assertTrue(Account.shows(list, "New lessons"));
        Account.tapText(list, "Welcome");
        Activity detail = Account.next();
        assertEquals(MyMessageDetailActivity.class, detail.getClass());
        Host.idle(500);
        assertTrue(Account.shows(detail, "Welcome to the sample app. This message comes from the stand-in server."));
        // The list shows it read now (no dot); the other one stays unread.
        Activity again = Account.tap(mine, R.id.rela_myMessage);
        Host.idleUntil(() -> Account.shows(again, "Welcome"), 5000);
        assertEquals(View.GONE, dot(again, "Welcome"));
        assertEquals(View.VISIBLE, dot(again, "New lessons"));
    }

    private static int dot(Activity list, String title) {
        View row = list.findViewById(R.id.recy_list);
        RecyclerView rv = (RecyclerView) row;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Host.texts(rv.getChildAt(i)).contains(title)) {
                return rv.getChildAt(i).findViewById(R.id.image_dian).getVisibility();
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void notificationOpensItsArticleAndDeleteHidesIt() throws Exception {
        Activity notes = Account.tap(Account.mineTab(), R.id.iv_message);
        assertEquals(MyNotificationActivity.class, notes.getClass());
        Host.idleUntil(() -> Account.shows(notes, "A new article"), 5000);
        Account.tapText(notes, "A new article");
        Activity article = Account.next();
        assertEquals(11101, article.getIntent().getLongExtra("id", 0));

        Account.click(notes, R.id.btnDelete);
        assertFalse(Account.shows(notes, "A new article"));
        Activity reopened = Account.tap(Account.mineTab(), R.id.iv_message);
        Host.idleUntil(() -> Account.shows(reopened, "Live class now"), 5000);
        assertFalse(Account.shows(reopened, "A new article"));
    }
}
