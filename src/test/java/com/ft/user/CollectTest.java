package com.ft.user;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.user.activity.MyCollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My collections: an article collected on its page is listed under Mine › articles and opens again; a picture set shows its count. */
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
        repliesIn();
        click(article, R.id.lin_colect);
        assertTrue(waitFor(article, "已收藏"));

        Activity collect = Account.tap(Account.mineTab(), R.id.tv_wz);
        assertEquals(MyCollectActivity.class, collect.getClass());
        Account.listsArticle(collect, article);
    }

    /** A picture set collected on its viewer is listed under Mine › picture sets with the count of its pictures. */
    @Test
    public void collectedPictureSetShowsItsCount() throws Exception {
        Activity album = open(route("/asks/picviewer").withString("newsId", "11201").withString("title", "Picture set 1"));
        assertTrue(waitFor(album, "1/2"));
        repliesIn();
        click(album, R.id.lin_colect);
        assertTrue(waitFor(album, "已收藏"));

        Activity collect = Account.tap(Account.mineTab(), R.id.tv_booklist);
        assertTrue(waitFor(collect, "Picture set 1"));
        View row = find(collect.getWindow().getDecorView(), "Picture set 1");
        while (row.findViewById(R.id.tv_type) == null) row = (View) row.getParent();
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
    }

    /** A picture set is removed from the list, and another opened before the server answered: the removed one leaves the list. */
    @Test
    public void removingAPictureSetThenOpeningAnotherRemovesTheFirst() throws Exception {
        String phone = SharedPreferenceUtil.getString("ACCESS_USERID");
        for (String id : new String[]{"11201", "11202"}) {
            asUser(phone, "/do/rest2/api/collection/addCollection?collectionType=ALBUM&objectId=" + id);
        }
        Activity collect = Account.tap(Account.mineTab(), R.id.tv_booklist);
        assertTrue(waitFor(collect, "Picture set 1"));
        assertTrue(waitFor(collect, "Picture set 2"));
        row(collect, "Picture set 1").findViewById(R.id.btnDelete).performClick();
        row(collect, "Picture set 2").findViewById(R.id.content).performClick();
        repliesIn();
        assertFalse(shows(collect, "Picture set 1"));
        assertTrue(shows(collect, "Picture set 2"));
    }

    private static View row(Activity list, String title) {
        View row = find(list.getWindow().getDecorView(), title);
        while (row.findViewById(R.id.btnDelete) == null) row = (View) row.getParent();
        return row;
    }
}
