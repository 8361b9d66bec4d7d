package com.ft.user;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
        signedOut();
        login();
    }

    @Test
    public void collectedArticleIsListedAndOpens() throws Exception {
        Activity article = Account.article();
        // the collect state comes with a reply of its own, which a tap must not overtake
        assertTrue(idleUntil(() -> texts(article).contains("收藏"), 10000));
        click(article, R.id.lin_colect);
        assertTrue(waitFor(article, "已收藏"));

        Activity collect = Account.tap(Account.mineTab(), R.id.tv_wz);
        assertEquals(MyCollectActivity.class, collect.getClass());
        Account.listsArticle(collect, article);
    }
}
