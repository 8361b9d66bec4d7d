/*
 * Drives the app's link handling end to end under Robolectric. A link either goes as a view intent
 * to RouterActivity, or goes straight to SchemaUtil.jumpToDetil. The router path is walked with
 * ShellRun.follow through each activity the app starts. The next started intent is then checked
 * for its screen and extras. The @Before step makes each test start as a later run with the config
 * already stored. The two tests that change stored templates or the icon edition put them back in
 * finally blocks.
 */
package com.ft.putizhou;

import static com.ft.putizhou.ShellRun.assertOpens;
import static com.ft.putizhou.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.web.CommonWebViewActivity;
import com.ft.putizhou.ad.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.func.guide.GuideActivity;

/** A ptzapp://app.example link handed to RouterActivity, and SchemaUtil's link rules. */
@RunWith(RobolectricTestRunner.class)
public class ShellLinkTest {

    @Before
    public void laterRun() {
        // Runs before every test: the consent and guide flags let the start skip them, and the
        // config wait keeps a late reply from overwriting a value a test sets.
        ShellRun.seenBefore();
        ShellRun.configLoaded();
    }

    /**
     * The intent carries no component. The tests cast what Host.launch returns for it to
     * RouterActivity, so this link resolves to that activity.
     */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Skips the router and calls the dispatcher directly, returning the intent it started; several
     * tests assert null here to mean the link opened nothing.
     */
    private static Intent jump(String uri) throws Exception {
        SchemaUtil.jumpToDetil(Uri.parse(uri));
        return started(10000);
    }

    @Test
    public void linkBeforeMainRunsGoesThroughTheStartToItsScreen() throws Exception {
        // Main is not running yet, so the router hands the link to the start; the detail screen
        // only opens as the next intent once follow has reached MainActivity.
        ShellRun.follow(link("ptzapp://app.example/share/article.html?id=11101"), MainActivity.class);
        Intent detail = started(5000);
        assertOpens(detail, "NewsDetailActivity");
        // The id query value 11101 arrives as a long extra; the default 0 would show a missing or
        // differently typed extra.
        assertEquals(11101L, detail.getLongExtra("id", 0));
    }

    @Test
    public void linkOnTheFirstStartOpensAfterTheGuide() throws Exception {
        // Clearing both flags undoes seenBefore, so this run behaves as the first start and the
        // splash asks for consent before anything else.
        SharedPreferenceUtil.remove("FIRST_OPENAPP");
        SharedPreferenceUtil.remove("FIRST_USECDHK");
        ShellRun.follow(link("ptzapp://app.example/share/article.html?id=11101"), SplashActivity.class);
        // The consent dialog appears asynchronously, so the test idles until one exists before
        // tapping its OK button.
        Host.idleUntil(() -> Host.dialog() != null, 10000);
        Host.dialog().findViewById(R.id.btn_ok).performClick();
        // After consent the start opens the guide; leaving it from its last page moves on, and the
        // link is served only after MainActivity is reached.
        ShellRun.leaveGuide(ShellRun.follow(started(5000), GuideActivity.class));
        ShellRun.follow(started(5000), MainActivity.class);
        Intent detail = started(5000);
        assertOpens(detail, "NewsDetailActivity");
        assertEquals(11101L, detail.getLongExtra("id", 0));
    }

    @Test
    public void linkWhileMainRunsOpensItsScreenAtOnce() throws Exception {
        // Main is opened from the launcher intent first, and drain drops what it started, so the
        // next started intent can only come from the link.
        ShellRun.follow(ShellRun.launcher(), MainActivity.class);
        ShellRun.drain();
        // the host's task list shows the main screen
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // This task list, with MainActivity as the base activity, is what lets the router find the
        // main screen running.
        task.baseActivity = new ComponentName(Host.app(), MainActivity.class);
        shadowOf((ActivityManager) Host.app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        RouterActivity router = (RouterActivity) Host.launch(link("ptzapp://app.example/share/live.html?id=1"));
        // The router finishes at once and opens the live screen directly, without passing through
        // the start again.
        assertTrue(router.isFinishing());
        Intent live = started(5000);
        assertOpens(live, "LiveIngActivity");
        // Live links put the id into an int extra named currlumId, unlike the long id of articles.
        assertEquals(1, live.getIntExtra("currlumId", 0));
    }

    @Test
    public void unknownLinkFallsBackToTheLauncher() throws Exception {
        // No rule matches /nothing/here, so the router falls back to the launcher entry and
        // finishes.
        RouterActivity router = (RouterActivity) Host.launch(link("ptzapp://app.example/nothing/here?id=5"));
        assertTrue(router.isFinishing());
        Intent launcher = started(5000);
        // The launcher entry is compared by its class-name string.
        assertEquals("com.ft.putizhou.newsLuncherActivity", launcher.getComponent().getClassName());
        ShellRun.follow(launcher, MainActivity.class);
        // Once main opens from the fallback, nothing else starts: the unknown link is dropped, not
        // served later.
        assertNull(started(1000));
    }

    @Test
    public void eachShareTemplateOpensItsScreenWithItsIds() throws Exception {
        // Each block calls jump once and checks the screen and the extras that template copies
        // from the query.
        String b = "ptzapp://app.example/share/";
        Intent i = jump(b + "playlist.html?id=6101");
        assertOpens(i, "SowingSingleActivity");
        assertEquals(6101L, i.getLongExtra("playlistId", 0));

        // The title is percent-encoded in the URI and arrives decoded; isform is fixed to banner
        // for this template.
        i = jump(b + "course.html?id=211&title=%E8%AF%BE%20one");
        assertOpens(i, "CurriculumSystemDetailActivity");
        assertEquals("211", i.getStringExtra("newsId"));
        assertEquals("课 one", i.getStringExtra("title"));
        assertEquals("banner", i.getStringExtra("isform"));

        // Both audio forms, with and without type=1, reach the same player.
        assertOpens(jump(b + "audio.html?id=11601"), "FMPlayerActivity");
        assertOpens(jump(b + "audio.html?id=11101&type=1"), "FMPlayerActivity");

        i = jump(b + "article.html?id=11101");
        assertOpens(i, "NewsDetailActivity");
        assertEquals(11101L, i.getLongExtra("id", 0));

        i = jump(b + "album.html?id=11201");
        assertOpens(i, "ImageListActivity");
        assertEquals("11201", i.getStringExtra("newsId"));

        i = jump(b + "subject.html?id=211");
        assertOpens(i, "CurriculumSystemMain_NewActivity");
        assertEquals(211, i.getIntExtra("seriesId", 0));

        i = jump(b + "ritual.html?id=5101");
        assertOpens(i, "YiGuiAccessoryDatailActivity");
        assertEquals("5101", i.getStringExtra("newsId"));

        assertOpens(jump(b + "blessing.html?id=1"), "BedBlessingActivity");

        // The id string passes through unchanged as the time extra.
        i = jump(b + "saying.html?id=20261217");
        assertOpens(i, "DailyTerminologyActivity");
        assertEquals("20261217", i.getStringExtra("time"));

        i = jump(b + "ritualset.html?id=211");
        assertOpens(i, "BaoYiGuiDetailActivity");
        assertEquals("211", i.getStringExtra("id"));

        i = jump(b + "live.html?id=2");
        assertOpens(i, "LiveIngActivity");
        assertEquals(2, i.getIntExtra("currlumId", 0));

        // "livelist.html?id=" holds "live.html?id=" nowhere, so it reaches its own rule
        assertOpens(jump(b + "livelist.html?id="), "ZhiBoListActivity");

        // The page address is encoded into the url parameter and comes back decoded as the url
        // extra. Its host is the app's own stub host, unlike the next test's foreign one.
        i = jump("ptzapp://app.example/webview.html?url=" + Uri.encode("http://stub.local/page/welcome.html"));
        assertOpens(i, "CommonWebViewActivity");
        assertEquals("http://stub.local/page/welcome.html", i.getStringExtra("url"));
    }

    @Test
    public void aWebviewLinkOpensOnlyTheAppsOwnPages() throws Exception {
        // A foreign host in the url parameter opens nothing at all, not even a web view.
        assertNull(jump("ptzapp://app.example/webview.html?url=" + Uri.encode("http://elsewhere.example/page.html")));
    }

    @Test
    public void anAddressHandedToTheStartOpensOnlyTheAppsOwnPages() throws Exception {
        String other = "http://elsewhere.example/page.html";
        // The foreign address rides in the extra named extra.
        Intent next = new Intent(Host.app(), SplashActivity.class).putExtra("extra", other);
        // Follows up to ten started activities from the splash and asserts that none of them is
        // the web view. It stops early once nothing more is started.
        for (int i = 0; i < 10 && next != null; i++, next = started(5000)) {
            assertNotEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
            Host.launch(next);
        }
        // MainActivity given the same extra directly must start nothing either.
        Host.launch(new Intent(Host.app(), MainActivity.class).putExtra("extra", other));
        assertNull(started(5000));
    }

    @Test
    public void videoLinksPickTheirScreenByBack() throws Exception {
        String v = "ptzapp://app.example/share/video.html?id=";
        // The back parameter picks the screen. Where backId is given it becomes newsId. For
        // videoji, the video id itself goes to attachId.
        Intent i = jump(v + "11101&back=gongxiudetail&backId=23101");
        assertOpens(i, "GongXiuDetailActivity");
        assertEquals("23101", i.getStringExtra("newsId"));

        i = jump(v + "11101&back=newsvideodetail");
        assertOpens(i, "NewsVideoDetailActivity");
        assertEquals(11101L, i.getLongExtra("id", 0));

        // newsvideodetail and singlevideo both open the same screen with the id as a long.
        i = jump(v + "11101&back=singlevideo");
        assertOpens(i, "NewsVideoDetailActivity");
        assertEquals(11101L, i.getLongExtra("id", 0));

        i = jump(v + "11101&back=videoji&backId=11201");
        assertOpens(i, "VideoJiDetailActivity");
        assertEquals("11201", i.getStringExtra("newsId"));
        assertEquals("11101", i.getStringExtra("attachId"));

        i = jump(v + "11101&back=littlevideo");
        assertOpens(i, "LittleVideoSearchResultActivity");
        // littlevideo passes the id as a string under the lowercase key newsid.
        assertEquals("11101", i.getStringExtra("newsid"));

        // no back value: nothing opens
        assertNull(jump(v + "11101"));
    }

    @Test
    public void withoutTemplatesTheDefaultTokensMatch() throws Exception {
        // These preference keys hold link templates. With them removed, links using the older
        // tokens below must still match.
        String[] keys = {"TYPE_SHARE_PLAYLIST", "TYPE_SHARE_ARTICLE", "TYPE_SHARE_LIVELIST", "TYPE_SHARE_SUBJECT"};
        String[] saved = new String[keys.length];
        for (int k = 0; k < keys.length; k++) {
            // Each value is saved before removal so the finally block can put it back for later
            // tests in the same process.
            saved[k] = SharedPreferenceUtil.getString(keys[k]);
            SharedPreferenceUtil.remove(keys[k]);
        }
        try {
            assertOpens(jump("ptzapp://app.example/songlist1?id=6101"), "SowingSingleActivity");
            assertOpens(jump("ptzapp://app.example/detail5?id=11101"), "NewsDetailActivity");
            // livelist12 carries no id and still opens the list.
            assertOpens(jump("ptzapp://app.example/livelist12"), "ZhiBoListActivity");
            assertOpens(jump("ptzapp://app.example/coursezhuanti7?id=211"), "CurriculumSystemMain_NewActivity");
        } finally {
            for (int k = 0; k < keys.length; k++) {
                SharedPreferenceUtil.putString(keys[k], saved[k]);
            }
        }
    }

    @Test
    public void theHolidayIconPicksTheNewYearVariants() throws Exception {
        // The chunjie icon edition switches both the blessing screen and the launcher fallback to
        // their new-year variants. It is removed in finally so later tests see the default.
        SharedPreferenceUtil.putString("ICONEDITION", "chunjie");
        try {
            assertOpens(jump("ptzapp://app.example/share/blessing.html?id=1"), "BedBlessingSpecialNewyearActivity");
            Host.launch(link("ptzapp://app.example/nothing/here"));
            // Under this edition the fallback launcher name gains a trailing 1.
            assertEquals("com.ft.putizhou.newsLuncherActivity1", started(5000).getComponent().getClassName());
        } finally {
            SharedPreferenceUtil.remove("ICONEDITION");
        }
    }
}
