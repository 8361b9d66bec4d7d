/*
 * Runs the shared screens the way a user reaches them: a schema dispatch (SchemaUtil.skipTo,
 * SchemaPresenter.toCommonIndex), a direct intent or a tap. Each test waits for the intent that
 * gets started, launches it and polls until the expected texts show, with the backend answering.
 * Covered here are column and theme pages, books and their readers, the video list, the web page
 * bridge and its token rules, comments, the bookshelf, continue-listening, QR scans and offline
 * columns. opened and assertRoute are package-visible so another dispatch test can reuse them.
 */
package com.ft.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ft.putizhou.Host.tap;
import static com.ft.putizhou.Host.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SchemaPresenter;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.web.CommonWebViewActivity;
import com.ft.common.web.IWebInterface;
import com.ft.common.weidght.commonview.activity.VideoBroadCastActivity;
import com.ft.common.zxing.QrCodeScanningActivity;
import com.ft.download.core.ContinueActionEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.putizhou.Host;
import com.ft.slcommon.R;
import com.koolearn.android.kooreader.KooReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


/** The shared jobs, each run the way a user reaches it, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    @Before
    public void config() {
        Host.ready();
        // The play-time database must be ready before continueListeningWhereTheUserLeftOff writes
        // its ContinueActionEntry.
        PlayTimeDbManager.getImpl().initDBHelper(Host.app());
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the tap and waits for the activity it starts (SchemaUtilDispatchTest uses it too). */
    static Intent opened(Runnable tap) {
        tap.run();
        // Host.started is given a bound of 10000; if nothing starts in that time, the assertion
        // fails with "nothing opened".
        Intent next = Host.started(10000);
        assertNotNull("nothing opened", next);
        return next;
    }

    /** Opens what the tap starts and waits until it shows all the texts (each exactly). */
    private static Activity open(Runnable tap, String... shown) throws Exception {
        Activity a = Host.launch(opened(tap));
        // containsAll ignores order and extra texts, but each given text must equal one shown text
        // exactly. On failure the message lists every text that was shown.
        assertTrue(texts(a).toString(), Host.idleUntil(() -> texts(a).containsAll(java.util.Arrays.asList(shown)), 10000));
        return a;
    }

    /** The intent opens the activity of the ARouter route (SchemaUtilDispatchTest uses it too). */
    static void assertRoute(String route, Intent intent) {
        Postcard card = ARouter.getInstance().build(route);
        // completion fills the postcard's destination from ARouter's route table, so the route's
        // class can be compared with the intent's component; the route string is the failure
        // message.
        LogisticsCenter.completion(card);
        assertEquals(route, card.getDestination().getName(), intent.getComponent().getClassName());
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Same as the cache test's helper: a null active network stays in place for the rest of
        // the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void tappingACardOpensTheItemByItsType() throws Exception {
        Activity column = open(() -> SchemaPresenter.toCommonIndex(11), "Book 1");
        // The card's tap must resolve to the book info route and carry the card's id, 11701, as
        // newsId.
        Intent book = opened(() -> tap(column, "Book 1"));
        assertRoute("/common/bookinfo", book);
        assertEquals("11701", book.getStringExtra("newsId"));
    }

    @Test
    public void backClosesAColumnThatShowsOnlySearch() throws Exception {
        // Articles has a collection type without a collection list: search shows, the collection icon does not
        Activity articles = open(() -> SchemaPresenter.toCommonIndex(111), "Articles");
        Host.touch(articles.findViewById(R.id.re_back));
        // The back view must finish the column page even when that page shows search without a
        // collection list.
        assertTrue(articles.isFinishing());
    }

    @Test
    public void aColumnPageShowsItsSubColumnsAndCards() throws Exception {
        // The column's own title, its five sub-column names and cards of several kinds must all
        // show on one page.
        open(() -> SchemaUtil.skipTo("11", "", "Featured", 1, 2, 11),
                "Article 1", "Featured", "Articles", "Videos", "Books", "Topics", "Video 1", "Book 1");
    }

    @Test
    public void aThemePageAndASpecialSubjectList() throws Exception {
        open(() -> SchemaUtil.skipTo("11801", "", "Topic 1", 73), "Article 4", "Topic 1", "Article 1", "Article 2", "Article 3");
        // the Topics column draws each topic as a special-subject card; its 全部 lists all the topic's items
        Activity topics = open(() -> SchemaPresenter.toCommonIndex(118), "Topic 1", "Article 3");
        Activity special = open(() -> tap(topics, "全部"), "Topic 1", "Article 1");
        // The special-subject list holds only Topic 1's items, so another topic's title must not
        // appear.
        assertFalse(texts(special).contains("Topic 2"));
    }

    @Test
    public void aBookPageAndReadingIt() throws Exception {
        Activity book = open(() -> SchemaUtil.skipTo("11701", "", "Book 1", 81), "简介", "Book 1", "导读", "From Books");
        Intent reader = opened(() -> book.findViewById(R.id.re_read_book).performClick());
        // Book 1's read tap must go to the PDF viewer, with its title and its file path as extras.
        assertRoute("/asks/pdfviewer", reader);
        assertEquals("Book 1", reader.getStringExtra("title"));
        assertEquals("/files/doc/11701.pdf", reader.getStringExtra("urlpath"));
        Activity ebook = open(() -> SchemaUtil.skipTo("11702", "", "Book 2", 81), "简介", "From Books");
        // "听" opens the book's own audio list
        assertEquals(11602, opened(() -> ebook.findViewById(R.id.re_listen_book).performClick()).getLongExtra("playlistId", 0));
        Intent koo = opened(() -> ebook.findViewById(R.id.re_read_book).performClick());
        // Book 2's read tap goes to KooReader instead; launching that intent must show the file
        // name 11702.epub.
        assertEquals(KooReader.class.getName(), koo.getComponent().getClassName());
        assertEquals("Book 2", koo.getStringExtra("bookName"));
        Activity pages = Host.launch(koo);
        assertTrue(texts(pages).toString(), Host.idleUntil(() -> texts(pages).contains("11702.epub"), 10000));
    }

    @Test
    public void aBookPageThatDidNotLoadIgnoresTheReadTaps() throws Exception {
        Activity book = Host.launch(opened(() -> SchemaUtil.skipTo("99999", "", "Gone", 81)));
        // Book 99999 does not load; once the replies are in, neither the read tap nor the title
        // tap may start anything or close the page.
        Host.repliesIn();
        book.findViewById(R.id.re_read_book).performClick();
        book.findViewById(R.id.layout_title_info).performClick();
        Host.idle(200);
        assertFalse(book.isFinishing());
        assertNull(Host.nextStarted());
    }

    @Test
    public void theVideoBroadcastListPlaysTheFirstRow() throws Exception {
        // Registers the first clip's address with the shadow media player, with a duration of
        // 8000, so the player can prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://stub.local/files/video/1301.mp4"), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Activity clips = open(() -> SchemaPresenter.toCommonIndex(13), "Clip 1");
        Activity list = open(() -> tap(clips, "Clip 1"), "Clip 2", "Clip 1", "From Clips");
        assertTrue(list instanceof VideoBroadCastActivity);
        // A text starting with "Cannot open" would mean playback failed, so none may appear.
        for (String t : texts(list)) {
            assertFalse(t, t.startsWith("Cannot open"));
        }
    }

    @Test
    public void aWebPageAndItsJavaScriptBridge() throws Exception {
        String page = "http://stub.local/page/about.html";
        Intent intent = opened(() -> SchemaUtil.skipTo("1", "", "About", 61, page));
        // Built through a controller rather than Host.launch so the first loaded URL can be
        // checked after create() and before the page is resumed.
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class, intent).create();
        Activity web = controller.get();
        WebView view = Host.find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        controller.start().resume().visible();
        assertTrue(Host.waitFor(web, "About"));
        // "ptz" is the name the bridge is registered under. It is cast to the concrete class so
        // the test can call its methods the way the page's script would.
        IWebInterface ptz = (IWebInterface) shadowOf(view).getJavascriptInterface("ptz");
        ((CommonWebViewActivity.JavaScriptInterface) ptz).setWebTitle("Set by the page");
        assertTrue(texts(web).toString(), Host.waitFor(web, "Set by the page"));
        ((CommonWebViewActivity.JavaScriptInterface) ptz).getToken();
        // No one is signed in here, so getToken answers the page with an empty token.
        assertTrue(shadowOf(view).getLastLoadedUrl(), Host.idleUntil(() -> "javascript:fillUpToken(\"\")".equals(shadowOf(view).getLastLoadedUrl()), 10000));
    }

    @Test
    public void theTokenGoesOnlyToTheAppsOwnPages() throws Exception {
        Host.login();
        String token = SharedPreferenceUtil.getString("access_token");
        String own = "http://stub.local/page/about.html", other = "http://elsewhere.example/page.html";
        Activity web = Host.launch(new Intent(Host.app(), CommonWebViewActivity.class).putExtra("url", own));
        WebView view = Host.find(web.getWindow().getDecorView(), WebView.class);
        CommonWebViewActivity.JavaScriptInterface ptz = (CommonWebViewActivity.JavaScriptInterface) shadowOf(view).getJavascriptInterface("ptz");
        // Opening one of the app's own pages sets the access_token cookie for that page.
        assertEquals("access_token=" + token, CookieManager.getInstance().getCookie(own));
        ptz.getToken();
        assertTrue(Host.idleUntil(() -> ("javascript:fillUpToken(\"" + token + "\")").equals(shadowOf(view).getLastLoadedUrl()), 10000));
        ptz.verifyToken();
        // verifyToken reloads the current own page with the token appended as a query parameter.
        assertTrue(Host.idleUntil(() -> (own + "?token=" + token).equals(shadowOf(view).getLastLoadedUrl()), 10000));
        // the user follows a link to another site: it gets no token
        view.loadUrl(other);
        // Lets the load of the other site take effect before the bridge is called again.
        Host.idle(200);
        ptz.getToken();
        assertTrue(shadowOf(view).getLastLoadedUrl(), Host.idleUntil(() -> "javascript:fillUpToken(\"\")".equals(shadowOf(view).getLastLoadedUrl()), 10000));
        ptz.verifyToken();
        // On the other site, verifyToken loads that address unchanged, with no token appended.
        assertTrue(shadowOf(view).getLastLoadedUrl(), Host.idleUntil(() -> other.equals(shadowOf(view).getLastLoadedUrl()), 10000));
        Host.launch(new Intent(Host.app(), CommonWebViewActivity.class).putExtra("url", other));
        // Opening a web page on the other site sets no cookie there.
        assertNull(CookieManager.getInstance().getCookie(other));
    }

    @Test
    public void aPageOpensOnlyTheAppsOwnPagesInANewWebView() throws Exception {
        Activity web = Host.launch(new Intent(Host.app(), CommonWebViewActivity.class).putExtra("url", "http://stub.local/page/about.html"));
        CommonWebViewActivity.JavaScriptInterface ptz = (CommonWebViewActivity.JavaScriptInterface)
                shadowOf(Host.find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("ptz");
        ptz.openWebview("http://elsewhere.example/page.html");
        // An address outside the app's own pages starts nothing; an own page starts a new activity
        // with it as the url extra.
        assertNull(Host.nextStarted());
        ptz.openWebview("http://stub.local/page/b.html");
        assertEquals("http://stub.local/page/b.html", Host.nextStarted().getStringExtra("url"));
    }

    @Test
    public void commentsReadPostLikeAndDelete() throws Exception {
        // the stand-in keeps comments across runs: this run's note is told apart by the new user's phone
        String note = "A note from " + Host.login();
        Activity list = open(() -> SchemaUtil.skipTo("11601", "", "Audio list 1", 41), "Audio list 1");
        list.findViewById(R.id.lin_Liuyan).performClick();
        // The tap on lin_Liuyan must show the comments dialog; the test reads the rest from that
        // dialog's views.
        Dialog comments = Host.dialog();
        assertNotNull(comments);
        // the list's first reply lands before the note is posted, so it cannot replace the list that holds the note
        assertTrue(Host.idleUntil(() -> Host.find(comments.getWindow().getDecorView(), "A calm voice") != null, 10000));
        comments.findViewById(R.id.lin_edit).performClick();
        Dialog input = Host.dialog();
        ((EditText) input.findViewById(R.id.edit_input)).setText(note);
        // Posting must add the note to the open list and show the 留言成功 toast.
        input.findViewById(R.id.btn_ok).performClick();
        assertTrue(Host.idleUntil(() -> Host.find(comments.getWindow().getDecorView(), note) != null, 10000));
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        // a new note waits for review (status 1): it shows the review mark in place of its like row
        View mine = row(comments, note);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_shenhe).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.lin_zan).getVisibility());
        // an approved note (status 8) can be liked: the count goes up by this user's like
        View other = row(comments, "A calm voice");
        TextView count = other.findViewById(R.id.tv_count);
        // The count is read before the tap; the expected result is exactly one more.
        int before = Integer.parseInt(count.getText().toString());
        other.findViewById(R.id.ima_dianzan).performClick();
        assertTrue("like count", Host.idleUntil(() -> String.valueOf(before + 1).equals(count.getText().toString()), 10000));
        // tv_cancel on the user's own row asks for confirmation; only the confirm dialog's btn_ok
        // removes the note.
        mine.findViewById(R.id.tv_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        assertTrue(Host.idleUntil(() -> Host.find(comments.getWindow().getDecorView(), note) == null, 10000));
    }

    /** The comment row holding a text. */
    private static View row(Dialog comments, String text) {
        // Climbs from the text's view up to the first ancestor that holds a like button, which is
        // taken as the row. If the text is not shown, or no ancestor has ima_dianzan, the climb
        // ends in an exception.
        View row = Host.find(comments.getWindow().getDecorView(), text);
        while (row.findViewById(R.id.ima_dianzan) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void collectAndUncollectABook() throws Exception {
        Host.login();
        Activity book = open(() -> SchemaUtil.skipTo("11701", "", "Book 1", 81), "加入书架");
        // the shelf check has a reply of its own, which the tap must not overtake
        Host.repliesIn();
        book.findViewById(R.id.re_add_booklib).performClick();
        // The tap must switch the label to 已加入书架 and show the 收藏成功 toast; reopening the book must
        // show the same state.
        assertTrue(Host.idleUntil(() -> texts(book).contains("已加入书架"), 10000));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Activity again = open(() -> SchemaUtil.skipTo("11701", "", "Book 1", 81), "已加入书架");
        again.findViewById(R.id.re_add_booklib).performClick();
        // A second tap on the collected book must bring back the 加入书架 label.
        assertTrue(Host.idleUntil(() -> texts(again).contains("加入书架"), 10000));
        // "加入书架" (the opening word) still shows once the shelf check has answered
        Activity third = open(() -> SchemaUtil.skipTo("11701", "", "Book 1", 81), "加入书架");
        Host.repliesIn();
        // After the uncollect, the shelf check must not report the book as collected.
        assertFalse(texts(third).contains("已加入书架"));
    }

    @Test
    public void continueListeningWhereTheUserLeftOff() throws Exception {
        ContinueActionEntry entry = new ContinueActionEntry();
        entry.setNewsId("11601");
        entry.setNewsTitle("Audio list 1");
        entry.setType(3);
        // Saves type 3 and position 2 for list 11601; the resumed intent must carry that
        // playlistId and index 2.
        entry.setLastPosition(2);
        entry.setTimeMillonseconds(System.currentTimeMillis());
        PlayTimeDbManager.getImpl().newOrUpdateContinueActionEntry(entry);
        Activity column = open(() -> SchemaPresenter.toCommonIndex(116), "继续听");
        View row = Host.find(column.getWindow().getDecorView(), "继续听");
        // Climbs from the 继续听 label up to the first ancestor that also holds the list's title, so
        // the tap hits the continue row and not another card with the same title.
        while (Host.find(row, "Audio list 1") == null) {
            row = (View) row.getParent();
        }
        View continueRow = row;
        Intent resumed = opened(() -> tap(continueRow, "Audio list 1"));
        assertRoute("/fm/sowingsinglist", resumed);
        assertEquals(11601L, resumed.getLongExtra("playlistId", 0));
        assertEquals(2, resumed.getIntExtra("index", -1));
    }

    @Test
    public void aScannedCodeOpensItsPage() throws Exception {
        Activity scan = Host.launch(new Intent(Host.app(), QrCodeScanningActivity.class));
        ((QrCodeScanningActivity) scan).onScanQRCodeSuccess("{\"ptz\":true,\"url\":\"http://stub.local/page/a.html\"}");
        Intent page = Host.nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url")
                .startsWith("http://stub.local/page/scan.html?url=http%3A%2F%2Fstub.local%2Fpage%2Fa.html&app-os=android"));
        // Each scan launches a fresh scanning activity.
        scan = Host.launch(new Intent(Host.app(), QrCodeScanningActivity.class));
        ((QrCodeScanningActivity) scan).onScanQRCodeSuccess("http://stub.local/page/b.html");
        // A plain address opens as it is, with app-os=android added.
        assertTrue(Host.nextStarted().getStringExtra("url").startsWith("http://stub.local/page/b.html?app-os=android"));
        scan = Host.launch(new Intent(Host.app(), QrCodeScanningActivity.class));
        ((QrCodeScanningActivity) scan).onScanQRCodeSuccess("some other text");
        // Text that is neither form must start nothing and only show the 不能识别的二维码 toast.
        assertEquals("不能识别的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aColumnSeenOnceStillShowsOffline() throws Exception {
        open(() -> SchemaPresenter.toCommonIndex(11), "Article 1");
        offline();
        // Column 11 was seen online, so offline it still shows its title, its sub-columns and its
        // cards.
        open(() -> SchemaPresenter.toCommonIndex(11), "Article 1", "Featured", "Articles", "Book 1");
        Activity never = open(() -> SchemaPresenter.toCommonIndex(12), "News");
        // Column 12 was never seen, so after a pause its title may show but none of its items.
        Host.idle(1500);
        assertFalse(texts(never).toString(), texts(never).contains("News item 1"));
    }
}
