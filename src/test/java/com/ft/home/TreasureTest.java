/*
 * Opens the treasure screen, a ritual collection and single rituals through ARouter routes or
 * explicit intents, then checks what they show and which activity they start. Collection tests
 * click list rows, read the next started intent and launch it to act on the ritual screen it
 * opens. Ritual tests read the web view's page, the browsing history and the StarrySky player
 * state, with ShadowMediaPlayer told how long each source lasts so a track can play through or
 * keep playing.
 */
package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.asks.activity.PdfPraserActivity;
import com.ft.common.histroy.BrowserHistroyManager;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.view.activity.TreasureActivity;
import com.ft.home.view.activity.YiGuiAccessoryDatailActivity;
import com.lzx.starrysky.StarrySky;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Treasures, a ritual collection, one ritual. */
@RunWith(RobolectricTestRunner.class)
public class TreasureTest extends HomeTestBase {

    @Test
    public void treasureTabsAndMorePicturesAndVideos() throws Exception {
        // The treasure screen is started by explicit intent rather than a route; waitFor polls
        // until the first work's title is shown.
        Activity t = launch(new Intent(app(), TreasureActivity.class));
        assertTrue(waitFor(t, "Work A 1"));
        assertTrue(idleUntil(() -> texts(t).containsAll(Arrays.asList("文集", "图片", "视频", "音频")), 10000));
        // Each more-screen is opened by its route with string extras and passes once the first
        // item of that column is on screen.
        Activity p = open(route("/home/morepic").withString("columnId", "42").withString("title", "Pics").withString("isLeaf", "0"));
        assertTrue(waitFor(p, "Place album 1"));
        Activity v = open(route("/home/morevideo").withString("columnId", "43").withString("title", "Vids").withString("isLeaf", "0"));
        assertTrue(waitFor(v, "Video talk 1"));
    }

    @Test
    public void ritualCollectionRowOpensThatRitualAndNextMovesOn() throws Exception {
        Activity a = open(route("/home/yiguidetail").withString("id", "51").withString("title", "Morning rituals"));
        assertTrue(waitFor(a, "Morning ritual 3"));
        RecyclerView list = a.findViewById(R.id.recy_list);
        // Row 1 is the collection's second ritual, so the screen it starts must show Morning
        // ritual 2.
        list.getChildAt(1).performClick();
        // nextStarted only takes the started intent; target resolves it to its activity class
        // before it is launched.
        Intent next = nextStarted();
        assertEquals(YiGuiAccessoryDatailActivity.class, target(next));
        Activity ritual = launch(next);
        assertTrue(waitFor(ritual, "Morning ritual 2"));
        // next moves on to the collection's following row
        click(ritual, R.id.rela_next);
        assertTrue(waitFor(ritual, "Morning ritual 3"));
    }

    @Test
    public void ritualShowsItsTextAndAudio() throws Exception {
        Activity a = open(route("/home/yiguiaccessorydetail").withString("newsId", "5101"));
        assertTrue(waitFor(a, "Morning ritual 1"));
        // The ritual text is checked in the web view, since it is not among the screen's text
        // views that waitFor searches.
        assertTrue(page(a.findViewById(R.id.webview)).contains("This is the text of morning ritual 1."));
        // the visit is kept in the history as a ritual (type 5), which the assistant tab reads for "most used"
        assertTrue(idleUntil(() -> BrowserHistroyManager.getInstance().queryHistroyByTypeOrderDesc(5).stream()
                .anyMatch(h -> "Morning ritual 1".equals(h.getTitle())), 10000));
    }

    @Test
    public void ritualInTwoLanguagesSwitchesToTibetan() throws Exception {
        Activity a = open(route("/home/yiguiaccessorydetail").withString("newsId", "5201"));
        assertTrue(waitFor(a, "藏文"));
        assertTrue(page(a.findViewById(R.id.webview)).contains("晚间仪轨"));
        // touch sends a down and an up at the view's middle through the root view, so whatever
        // lies on top there gets them, as with a finger, instead of calling the tab's listener.
        touch(a.findViewById(R.id.rl_zangwen));
        assertTrue(page(a.findViewById(R.id.webview)).contains("ཐུགས་རྗེ་ཆེ"));
    }

    @Test
    public void ritualWithNothingAfterTheMarkerShowsAnEmptyTibetanTab() throws Exception {
        Activity a = open(route("/home/yiguiaccessorydetail").withString("newsId", "5202"));
        assertTrue(waitFor(a, "藏文"));
        assertTrue(page(a.findViewById(R.id.webview)).contains("晚间仪轨二"));
        touch(a.findViewById(R.id.rl_zangwen));
        // assertFalse proves the page changed away from the first-language text instead of keeping
        // it when the second part is empty.
        assertFalse(page(a.findViewById(R.id.webview)).contains("晚间仪轨二"));
    }

    @Test
    public void playAfterARitualsEndPlaysAgain() throws Exception {
        // Every source reports 2000 ms; each poll of idleUntil moves the looper clock 50 ms, so
        // the track ends after about 40 polls, well inside the wait.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity a = open(route("/home/yiguiaccessorydetail").withString("newsId", "5101"));
        assertTrue(waitFor(a, "Morning ritual 1"));
        // The play control is clicked only once the audio bar is visible, so the click reaches a
        // loaded track.
        assertTrue(idleUntil(() -> a.findViewById(R.id.re_video).getVisibility() == View.VISIBLE, 10000));
        click(a, R.id.img_state);
        // 3 playing, 2 paused: the track plays to its end, then the play button plays it again
        assertTrue(idleUntil(() -> StarrySky.with().getState() == 3, 10000));
        // Reaching 2 after 3 shows playback ran and stopped at the end, so the next click tests
        // replay rather than a first start.
        assertTrue(idleUntil(() -> StarrySky.with().getState() == 2, 10000));
        click(a, R.id.img_state);
        assertTrue(idleUntil(() -> StarrySky.with().getState() == 3, 10000));
    }

    /** From a ritual's second voice, next goes to a ritual with one voice only, and play plays that voice. */
    @Test
    public void nextFromTheSecondVoiceToARitualWithOneVoicePlaysIt() throws Exception {
        // Collects every source the player is given, so the test can tell which voice was played.
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // A 60 s length keeps the first voice playing while next is clicked.
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        Activity a = open(route("/home/yiguidetail").withString("id", "52").withString("title", "Evening rituals"));
        assertTrue(waitFor(a, "Evening ritual 2"));
        ((RecyclerView) a.findViewById(R.id.recy_list)).getChildAt(0).performClick();
        Activity ritual = launch(nextStarted());
        // Waiting for the switch to show means the two-voice ritual has loaded before its controls
        // are clicked.
        assertTrue(idleUntil(() -> ritual.findViewById(R.id.ll_right).getVisibility() == View.VISIBLE, 10000));
        click(ritual, R.id.tv_weina);
        // Playback must be running before next is clicked, so the move starts from a playing
        // voice.
        assertTrue(idleUntil(() -> StarrySky.with().getState() == 3, 10000));
        click(ritual, R.id.rela_next);
        // the next ritual has one voice: no switch, and play plays that voice
        assertTrue(idleUntil(() -> ritual.findViewById(R.id.ll_right).getVisibility() == View.GONE, 10000));
        click(ritual, R.id.img_state);
        // The expected address joins the HOST_RES preference and the path of the next ritual's
        // only voice.
        DataSource one = DataSource.toDataSource(SharedPreferenceUtil.getString("HOST_RES") + "/files/audio/10052020.wav");
        // Both must hold together: that source reached the player and playback is running.
        assertTrue(idleUntil(() -> played.contains(one) && StarrySky.with().getState() == 3, 10000));
    }

    @Test
    public void eachRitualRowsArrowOpensItsOwnAttachments() throws Exception {
        Activity a = open(route("/home/yiguidetail").withString("id", "51").withString("title", "Morning rituals"));
        assertTrue(waitFor(a, "Morning ritual 3"));
        RecyclerView list = a.findViewById(R.id.recy_list);
        // Both row views are taken before any click, so each row's arrow is checked against its
        // own bottom part and the second tap cannot pass by opening the first row again.
        View first = list.getChildAt(0), second = list.getChildAt(1);
        first.findViewById(R.id.image_show).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.rela_bottom).getVisibility());
        second.findViewById(R.id.image_show).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.rela_bottom).getVisibility());
    }

    @Test
    public void aWorkOpensInThePdfViewerUnderItsOwnName() throws Exception {
        Activity t = launch(new Intent(app(), TreasureActivity.class));
        assertTrue(waitFor(t, "Work A 1"));
        tap(t, "Work A 1");
        // started polls up to 5 s because the viewer's intent may be started only after the tap's
        // work runs on the looper.
        Intent pdf = started(5000);
        assertEquals(PdfPraserActivity.class, target(pdf));
        // the viewer shows and caches the file under this name
        assertEquals("Work A 1.pdf", pdf.getStringExtra("title"));
    }
}
