package com.ft.asks;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.asks.activity.BedBlessingResultActivity;
import com.ft.asks.activity.ImageListActivity;
import com.ft.asks.activity.KanBuSpeakNewActivity;
import com.ft.asks.activity.PrayerActivity;
import com.ft.asks.activity.ReadJingZhouActivity;
import com.ft.asks.activity.VideoJiDetailActivity;
import com.ft.asks.activity.WenWenActivity;
import com.ft.asks.adapter.AsksIndexAdapter;
import com.ft.asks.widget.askshome.AsksCommonEmptyPicView;
import com.ft.asks.widget.askshome.AsksCommonLargeImageView;
import com.ft.asks.widget.askshome.AsksCommonThreeImageView;
import com.ft.asks.widget.askshome.AsksCommonTuJiView;
import com.ft.asks.widget.askshome.AsksCommonVoideJiView;
import com.ft.asks.widget.askshome.AsksCommonVoideSingleView;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.home.view.activity.NewsDetailActivity;
import com.ft.home.view.activity.NewsVideoDetailActivity;
import com.ft.putizhou.MainActivity;
import com.ft.putizhou.R;
import com.koolearn.android.kooreader.KooReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/** One test per asks job, each opened the way the app opens it, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class AsksJobsTest {

    @Before
    public void start() {
        signedOut();
    }

    /** The main screen on its asks tab, as a user opens it. */
    private static Activity openAsksTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_asks);
        return main;
    }

    /** The asks tab shows its columns and their items, a row of each kind opens its item; the tiles open their screens, 问 asks for a login first. */
    @Test
    public void asksTab() throws Exception {
        Activity main = openAsksTab();
        assertTrue(waitFor(main, "Note 1"));
        assertTrue(waitFor(main, "Stories"));
        tap(main, "Note 1");
        Activity item = follow();
        assertTrue(texts(item).toString(), waitFor(item, "Note 1"));
        click(main, R.id.lin_shuzhaika);
        assertEquals(KanBuSpeakNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.lin_wen);
        assertTrue(target(nextStarted()).getName().toLowerCase().contains("login"));

        // the Stories column holds a row of each kind, each drawn as its kind and opening its item
        tap(main, "Stories");
        Object[][] rows = {
                {"Story 1", AsksCommonLargeImageView.class, "共2张", NewsDetailActivity.class, "id", 3201L},
                {"Story 2", AsksCommonThreeImageView.class, null, NewsDetailActivity.class, "id", 3202L},
                {"Story 3", AsksCommonEmptyPicView.class, null, NewsDetailActivity.class, "id", 3203L},
                {"Video set 1", AsksCommonVoideJiView.class, "共3集", VideoJiDetailActivity.class, "newsId", "43201"},
                {"Place album 1", AsksCommonTuJiView.class, "共2张", ImageListActivity.class, "newsId", "42101"},
                {"Video talk 1", AsksCommonVoideSingleView.class, "00:08", NewsVideoDetailActivity.class, "id", 43101L}};
        for (Object[] r : rows) {
            View row = row(main, (String) r[0]);
            assertEquals(r[1], row.getClass());
            if (r[2] != null) assertTrue(texts(row).toString(), texts(row).contains(r[2]));
            tap(row, (String) r[0]);
            Intent opened = nextStarted();
            assertEquals(r[3], target(opened));
            assertEquals(r[5], opened.getExtras().get((String) r[4]));
        }
        assertTrue(row(main, "Story 2").findViewById(R.id.card_img3).isShown());
    }

    /** The row of the asks tab's lists that shows a title, scrolled to as a user scrolls down to it (waits for it). */
    private static View row(Activity main, String title) {
        View[] found = {null};
        assertTrue(title, idleUntil(() -> (found[0] = row(main.getWindow().getDecorView(), title)) != null, 10000));
        return found[0];
    }

    private static View row(View v, String title) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof AsksIndexAdapter) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; find(list, title) == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                idle(50);
            }
            View t = find(list, title);
            while (t != null && !t.hasOnClickListeners()) t = (View) t.getParent();
            return t;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), title);
            if (r != null) return r;
        }
        return null;
    }

    /** A book on the asks banner, listed after an item with no picture (left out of the pages), is downloaded and opened in the reader. */
    @Test
    public void bannerBookAfterAnItemWithoutPicture() throws Exception {
        Activity main = openAsksTab();
        assertTrue(waitFor(main, "Note 1"));
        idle(1000);
        com.ft.asks.fragment.AsksFragment asks = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ft.asks.fragment.AsksFragment) asks = (com.ft.asks.fragment.AsksFragment) f;
        }
        com.ft.asks.bean.BannerBean noPicture = new com.ft.asks.bean.BannerBean();
        noPicture.setId("30101");
        noPicture.setNewsTitle("No picture");
        noPicture.setNewsType(1);
        com.ft.asks.bean.BannerBean book = new com.ft.asks.bean.BannerBean();
        book.setId("11701");
        book.setNewsTitle("Banner book");
        book.setNewsType(2);
        book.setThumbPath("/files/img/11201.png");
        book.setFilePath("/files/doc/11701.pdf");
        asks.onRequestSuccess("TAG_GETBANNER", new java.util.ArrayList<>(java.util.Arrays.asList(noPicture, book)));
        idle(500);
        View page = clickablePage(asks.getView().findViewById(R.id.banner));
        assertNotNull(page);
        page.performClick();
        assertTrue(idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000));
        Intent reader = nextStarted();
        assertEquals(KooReader.class.getName(), reader.getComponent().getClassName());
        assertEquals("11701", reader.getStringExtra("bookId"));
    }

    private static View clickablePage(View v) {
        if (v.hasOnClickListeners() && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickablePage(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /** Signed in, the Q&A chat greets, offers recommended questions, and sends a tapped one to the chat page. */
    @Test
    public void askInChat() throws Exception {
        login();
        Activity chat = open(route("/asks/wenwen"));
        assertTrue(chat instanceof WenWenActivity);
        assertTrue(waitFor(chat, "Hello. Ask a question"));
        assertTrue(waitFor(chat, "How do I start practice?"));
        WebView web = chat.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/app/problem_app.html?token=" + SharedPreferenceUtil.getString("access_token")));
        tap(chat, "How do I start practice?");
        assertEquals("javascript:send({'utterance':\"How do I start practice?\"})", shadowOf(web).getLastLoadedUrl());
    }

    /** The Q&A chat page's token check, signed in, reloads the chat page with the current token alone, and its input bar stays. */
    @Test
    public void chatPageReloadsWithOneToken() throws Exception {
        login();
        Activity chat = open(route("/asks/wenwen"));
        assertTrue(waitFor(chat, "Hello. Ask a question"));
        WebView web = chat.findViewById(R.id.webview);
        Object ptz = shadowOf(web).getJavascriptInterface("ptz");
        ptz.getClass().getMethod("verifyToken", String[].class).invoke(ptz, (Object) new String[0]);
        idle(500);
        String reload = shadowOf(web).getLastLoadedUrl();
        assertTrue(reload, reload.endsWith("/app/problem_app.html?token=" + SharedPreferenceUtil.getString("access_token")));
        shadowOf(web).getWebViewClient().onPageStarted(web, reload, null);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rela_input).getVisibility());
    }

    /** The lot kinds come from the stand-in; a tapped kind opens its result page with the lot drawn for it. */
    @Test
    public void drawBlessingLot() throws Exception {
        Activity kinds = open(route("/asks/bedblessing"));
        assertTrue(waitFor(kinds, "Lot kind 2"));
        assertTrue(waitFor(kinds, "Choose a kind of lot"));
        tap(kinds, "Lot kind 2");
        Intent next = nextStarted();
        assertEquals(BedBlessingResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = launch(next);
        assertTrue(waitFor(result, "Lot kind 2"));
        TextView drawn = result.findViewById(R.id.tv_xzName);
        assertTrue(idleUntil(() -> drawn.getText().toString().matches("Lot \\d"), 10000));
    }

    /** The card deck of highlights, and its search button. */
    @Test
    public void khenpoSaysCards() throws Exception {
        Activity cards = open(route("/asks/kbspeak"));
        assertTrue(waitFor(cards, "摘自"));
        click(cards, R.id.view_searchjyk);
        assertNotNull(nextStarted());
    }

    /** The master's page, from its tile on the asks tab, shows the intro; albums go to the album column, prayers to their list. */
    @Test
    public void mastersPage() throws Exception {
        click(openAsksTab(), R.id.lin_jianxian);
        Activity page = follow();
        WebView web = page.findViewById(R.id.webview);
        assertTrue(idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The teacher of this sample app"));
        click(page, R.id.lin_faxiang);
        assertTrue(idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000));
        assertEquals("42", nextStarted().getStringExtra("columnId"));
        click(page, R.id.lin_shouji);
        Activity prayers = follow();
        assertTrue(prayers instanceof PrayerActivity);
        assertTrue(waitFor(prayers, "Morning prayer 1"));
        tap(page, "报名");
        assertEquals("我要皈依", nextStarted().getStringExtra("title"));
    }

    /** The weekly reading column with its track list; a tap plays the track in the player. */
    @Test
    public void weeklyReading() throws Exception {
        Activity read = launch(new Intent(app(), ReadJingZhouActivity.class));
        assertTrue(waitFor(read, "Reading 3"));
        assertTrue(waitFor(read, "共3段"));
        assertTrue(waitFor(read, "Weekly reading"));
        tap(read, "Reading 2");
        assertTrue(target(nextStarted()).getName().contains("Player"));
    }

    /** The works list, from its tile on the asks tab; a tapped book is downloaded and opened in the reader. */
    @Test
    public void mastersWorks() throws Exception {
        click(openAsksTab(), R.id.lin_duzhuzuo);
        Activity works = follow();
        assertTrue(waitFor(works, "Written work 1"));
        tap(works, "Written work 1");
        assertTrue(idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000));
        Intent reader = nextStarted();
        assertEquals(KooReader.class.getName(), reader.getComponent().getClassName());
        assertTrue(new File(reader.getData().getPath()).length() > 0);
    }

    /** A study-sequence article; its 目录, tapped where a finger taps, opens the catalogue. */
    @Test
    public void studySequenceDetail() throws Exception {
        Activity detail = open(route("/asks/kanbucidi").withString("newsId", "30101").withString("newsType", "32")
                .withString("mulutitle", "Step one"));
        WebView web = detail.findViewById(R.id.webview);
        assertTrue(idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("step one text 1"));
        assertTrue(waitFor(detail, "Step one text 2"));
        touch(detail.findViewById(R.id.image_mulu));
        assertTrue(idleUntil(() -> dialog() instanceof com.ft.asks.dialog.AsksMuLuDialog, 10000));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Step one text 1"));
    }

    /** An album pages through its pictures with captions; a single picture shows its title. */
    @Test
    public void pictureAlbumAndSingle() throws Exception {
        Activity album = open(route("/asks/picviewer").withString("newsId", "11201").withString("title", "Picture set 1"));
        assertTrue(waitFor(album, "1/2"));
        assertTrue(waitFor(album, "Picture 1 of picture set 1"));
        Activity single = open(route("/asks/singlepicviewer").withString("newsId", "11201").withString("title", "One picture")
                .withString("thumbPath", "/files/img/11201.png"));
        assertTrue(waitFor(single, "One picture"));
    }

    /** A video collection, reached from its row on the asks tab, lists its episodes and plays the first. */
    @Test
    public void videoCollection() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Activity main = openAsksTab();
        tap(main, "Stories");
        tap(row(main, "Video set 1"), "Video set 1");
        Activity videos = follow();
        assertTrue(videos instanceof VideoJiDetailActivity);
        assertTrue(waitFor(videos, "Video set 1 video 2"));
        assertTrue(waitFor(videos, "Part 1 of video set 1"));
        assertFalse(shows(videos, "Cannot open"));
        tap(videos, "Video set 1 video 2");
        assertTrue(waitFor(videos, "Part 2 of video set 1"));
    }

    /** An episode played to its end moves on to the next one: the finished episode's resume point goes, the next one's stays. */
    @Test
    public void anEpisodePlayedToItsEndDropsItsOwnResumePoint() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        openAsksTab();
        for (String episode : new String[] {"10432010", "10432011"}) {
            VideoLastPlayTimeEntry left = new VideoLastPlayTimeEntry(episode, "");
            left.lastTime = 2000L;
            PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(left);
        }
        Activity videos = open(route("/asks/voidejidetail").withString("newsId", "43201").withString("title", "Video set 1"));
        assertTrue(waitFor(videos, "Part 1 of video set 1"));
        assertTrue(idleUntil(() -> shows(videos, "Part 2 of video set 1"), 15000));
        assertNull(PlayTimeDbManager.getImpl().queryById("10432010"));
        assertNotNull(PlayTimeDbManager.getImpl().queryById("10432011"));
    }

    /** A video found alone (newsId "id@path") plays ahead of its collection's episodes; share and collect take that video (collect asks for a login first). */
    @Test
    public void aStandaloneVideoAheadOfItsCollectionIsSharedAndCollected() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        openAsksTab();
        Activity videos = open(route("/asks/voidejidetail").withString("newsId", "43201@/files/video/10432011.mp4").withString("title", "Found clip"));
        assertTrue(waitFor(videos, "Video set 1 video 2"));
        click(videos, R.id.lin_share);
        assertNotNull(dialog());
        tap(dialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clips = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clips.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains("id=43201&type=2"));
        click(videos, R.id.lin_colect);
        assertTrue(idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000));
        assertTrue(target(nextStarted()).getName().toLowerCase().contains("login"));
    }

    /** A collection whose episodes are gone says so and stays open; its collect button then has no episode to take and does nothing. */
    @Test
    public void aCollectionWithNoEpisodesCollectsNothing() throws Exception {
        Activity videos = open(route("/asks/voidejidetail").withString("newsId", "3201").withString("title", "Story 1"));
        repliesIn();
        click(videos, R.id.lin_colect);
        assertNull(started(1000));
    }

    /** A PDF is downloaded to the device with no audio bar, and with an audio track the bar shows and plays it. */
    @Test
    public void pdfWithAudio() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        Activity plain = open(route("/asks/pdfviewer").withString("urlpath", "/files/doc/11701.pdf").withString("title", "Book 1"));
        File file = com.ft.download.core.QuietDownloader.getImpl().getConfigs().getDownloadFile("Book 1");
        // the loading dialog closes once the download is in and the screen is set up for it
        assertTrue(idleUntil(() -> file.length() > 0 && dialog() == null, 10000));
        assertFalse(plain.findViewById(R.id.re_video).isShown());
        Activity pdf = open(route("/asks/pdfviewer").withString("urlpath", "/files/doc/11701.pdf").withString("title", "Book 1")
                .withString("from", "book").withString("videoUrl", "/files/audio/11601.mp3"));
        assertTrue(idleUntil(() -> pdf.findViewById(R.id.re_video).getVisibility() == View.VISIBLE, 10000));
    }

    /** In the PDF reader, a title ending in % opens the book, kept under the title's part before it and "_". */
    @Test
    public void pdfTitleEndingInPercent() throws Exception {
        open(route("/asks/pdfviewer").withString("urlpath", "/files/doc/11701.pdf").withString("title", "Book 1%"));
        File file = com.ft.download.core.QuietDownloader.getImpl().getConfigs().getDownloadFile("Book 1_");
        assertTrue(idleUntil(() -> file.length() > 0 && dialog() == null, 10000));
    }
}
