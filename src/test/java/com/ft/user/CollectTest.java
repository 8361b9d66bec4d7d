package com.ft.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.putizhou.Host;
import com.ft.user.activity.MyCollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U8 my collections: an article collected on its page is listed under Mine › articles and opens again. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Before
    public void signIn() throws Exception {
        Account.signedOut();
        Account.signIn(Account.newPhone());
    }

    @Test
    public void collectedArticleIsListedAndOpens() throws Exception {
        ARouter.getInstance().build("/home/newsdetail").withLong("id", 11101).navigation();
        Activity article = Account.next();
        Host.idleUntil(() -> Account.shows(article, "Article 1"), 5000);
        Account.webLoaded(article);
        Account.click(article, R.id.lin_colect);
        Host.idleUntil(() -> Account.shows(article, "已收藏"), 5000);

        Activity collect = Account.tap(Account.mineTab(), R.id.tv_wz);
        assertEquals(MyCollectActivity.class, collect.getClass());
        Host.idleUntil(() -> Account.shows(collect, "Article 1"), 5000);
        assertTrue(Account.shows(collect, "Article 1"));
        Account.tapText(collect, "Article 1");
        Activity again = Account.next();
        assertEquals(article.getClass(), again.getClass());
        assertEquals(11101, again.getIntent().getLongExtra("id", 0));
    }
}
