package com.ft.asks;

import static com.ft.asks.AsksTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ft.asks.activity.BedBlessingResultActivity;
import com.ft.asks.activity.KanBuSpeakNewActivity;
import com.ft.asks.activity.PrayerActivity;
import com.ft.asks.activity.ReadJingZhouActivity;
import com.ft.asks.activity.ReadZhuZuoActivity;
import com.ft.asks.activity.SeeKanBuActivity;
import com.ft.asks.activity.WenWenActivity;
import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;
import com.ft.putizhou.R;
import com.koolearn.android.kooreader.KooReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/** One test per asks job (A1-A11), each opened the way the app opens it, the stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class AsksJobsTest {

    @Before
    public void start() {
        signedOut();
        appStarted();
    }

    /** Lets the main looper run what the last tap posted (ButterKnife re-enables taps there for every screen). */
    @After
    public void settle() {
        Host.idle(100);
    }

    /** A1: the asks tab shows its columns and their items; the tiles open their screens, 问 asks for a login first. */
    @Test
    public void asksTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_asks).performClick();
        assertTrue(waitFor(main, "Talk 1"));
        assertTrue(shows(main.getWindow().getDecorView(), "Stories"));
        main.findViewById(R.id.lin_shuzhaika).performClick();
        assertEquals(KanBuSpeakNewActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        Host.idle(100);
        main.findViewById(R.id.lin_wen).performClick();
        assertTrue(Host.target(Host.nextStarted()).getName().toLowerCase().contains("login"));
    }

    /** A2: signed in, the Q&A chat greets, offers recommended questions, and sends a tapped one to the chat page. */
    @Test
    public void askInChat() throws Exception {
        String token = signIn(newPhone());
        Activity chat = route("/asks/wenwen");
        assertTrue(chat instanceof WenWenActivity);
        assertTrue(waitFor(chat, "Hello. Ask a question"));
        assertTrue(waitFor(chat, "How do I start practice?"));
        WebView web = chat.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/app/problem_app.html?token=" + token));
        tapText(chat.getWindow().getDecorView(), "How do I start practice?");
        assertEquals("javascript:send({'utterance':\"How do I start practice?\"})", shadowOf(web).getLastLoadedUrl());
    }

    /** A3: the lot kinds come from the stand-in; a tapped kind opens its result page with the lot drawn for it. */
    @Test
    public void drawBlessingLot() throws Exception {
        Activity kinds = route("/asks/bedblessing");
        assertTrue(waitFor(kinds, "Lot kind 2"));
        assertTrue(shows(kinds.getWindow().getDecorView(), "Choose a kind of lot"));
        tapText(kinds.getWindow().getDecorView(), "Lot kind 2");
        Intent next = Host.nextStarted();
        assertEquals(BedBlessingResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = Host.launch(next);
        assertTrue(waitFor(result, "Lot "));
        assertTrue(shows(result.getWindow().getDecorView(), "Lot kind 2"));
    }

    /** A4: the card deck of highlights, and its search button. */
    @Test
    public void khenpoSaysCards() throws Exception {
        Activity cards = route("/asks/kbspeak");
        assertTrue(waitFor(cards, "摘自"));
        cards.findViewById(R.id.view_searchjyk).performClick();
        assertNotNull(Host.nextStarted());
    }

    /** A5: the master's page shows the intro; albums go to the album column, prayers to their list. */
    @Test
    public void mastersPage() throws Exception {
        Activity page = Host.launch(intent(SeeKanBuActivity.class));
        WebView web = page.findViewById(R.id.webview);
        assertTrue(Host.idleUntil(() -> shadowOf(web).getLastLoadData() != null, 10000));
        assertTrue(shadowOf(web).getLastLoadData().data.contains("The teacher of this sample app"));
        page.findViewById(R.id.lin_faxiang).performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null, 10000));
        Intent albums = Host.nextStarted();
        assertEquals("42", albums.getStringExtra("columnId"));
        Host.idle(100);
        page.findViewById(R.id.lin_shouji).performClick();
        Activity prayers = Host.launch(Host.nextStarted());
        assertTrue(prayers instanceof PrayerActivity);
        assertTrue(waitFor(prayers, "Morning prayer 1"));
    }

    /** A6: the weekly reading column with its track list; a tap plays the track in the player. */
    @Test
    public void weeklyReading() throws Exception {
        Activity read = Host.launch(intent(ReadJingZhouActivity.class));
        assertTrue(waitFor(read, "Reading 3"));
        assertTrue(shows(read.getWindow().getDecorView(), "共3段"));
        tapText(read.getWindow().getDecorView(), "Reading 2");
        assertTrue(Host.target(Host.nextStarted()).getName().contains("Player"));
    }

    /** A7: the works list; a tapped book is downloaded and opened in the reader. */
    @Test
    public void mastersWorks() throws Exception {
        Activity works = Host.launch(intent(ReadZhuZuoActivity.class));
        assertTrue(waitFor(works, "Written work 1"));
        tapText(works.getWindow().getDecorView(), "Written work 1");
        assertTrue(Host.idleUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null, 10000));
        Intent reader = Host.nextStarted();
        assertEquals(KooReader.class.getName(), reader.getComponent().getClassName());
        assertTrue(new File(reader.getData().getPath()).length() > 0);
    }

    /** A8: a study-sequence article with its catalogue. */
    @Test
    public void studySequenceDetail() throws Exception {
        Activity detail = route("/asks/kanbucidi", "newsId", "30101", "newsType", "32", "mulutitle", "Step one");
        WebView web = detail.findViewById(R.id.webview);
        assertTrue(Host.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("step one text 1"));
        assertTrue(shows(detail.getWindow().getDecorView(), "Step one text 2"));
    }

    /** A9: an album pages through its pictures with captions; a single picture shows its title. */
    @Test
    public void pictureAlbumAndSingle() throws Exception {
        Activity album = route("/asks/picviewer", "newsId", "11201", "title", "Picture set 1");
        assertTrue(waitFor(album, "1/4"));
        assertTrue(shows(album.getWindow().getDecorView(), "Picture 1 of picture set 1"));
        Activity single = route("/asks/singlepicviewer", "newsId", "11201", "title", "One picture", "thumbPath", "/files/img/11201.png");
        assertTrue(shows(single.getWindow().getDecorView(), "One picture"));
    }

    /** A10: a video collection lists its episodes and plays the first. */
    @Test
    public void videoCollection() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity videos = route("/asks/voidejidetail", "newsId", "43201", "title", "Video set 1");
        assertTrue(waitFor(videos, "Video set 1 video 2"));
        assertTrue(waitFor(videos, "Part 1 of video set 1"));
        assertFalse(shows(videos.getWindow().getDecorView(), "Cannot open"));
        tapText(videos.getWindow().getDecorView(), "Video set 1 video 2");
        assertTrue(waitFor(videos, "Part 2 of video set 1"));
    }

    /** A11: a PDF is downloaded to the device, and its audio track plays. */
    @Test
    public void pdfWithAudio() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        Activity pdf = route("/asks/pdfviewer", "urlpath", "/files/doc/11701.pdf", "title", "Book 1", "from", "book",
                "videoUrl", "/files/audio/11601.mp3");
        File file = com.ft.download.core.QuietDownloader.getImpl().getConfigs().getDownloadFile("Book 1");
        assertTrue(Host.idleUntil(() -> file.length() > 0, 10000));
        assertTrue(Host.idleUntil(() -> pdf.findViewById(R.id.re_video).getVisibility() == View.VISIBLE, 5000));
    }
}
