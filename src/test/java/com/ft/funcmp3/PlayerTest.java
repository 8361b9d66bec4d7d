/*
 * Drives the full player screen from a playlist page and checks the result through the shared
 * Mp3PlayerManager and the StarrySky playback state. Each test sets a track length in audioMs,
 * which Robolectric's ShadowMediaPlayer uses in place of real decoding. It then starts playback
 * with playAll, taps controls, and waits with idleUntil for a state, id or position to change. The
 * tests cover pause, resume, 15 s skips, next, previous and speed, plus looping at the list end
 * and the remembered position. They also cover the sleep timer, the seek preview text, and
 * reloading a track after a media error.
 */
package com.ft.funcmp3;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ft.fm.MediaTestBase;
import com.ft.fm.R;
import com.ft.fm.activity.FMPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

/** The full player and the rules it rests on, from a playlist page as a user opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest extends MediaTestBase {
    /**
     * A singleton, so this field holds the same player the activity drives.
     */
    private final Mp3PlayerManager player = Mp3PlayerManager.getInstance();

    @Test
    public void playPauseNextPreviousSpeed() throws Exception {
        // long enough for four 15 s steps
        audioMs = 90000;
        // 10061010 is the first track's id, so play-all starts at the top of the list.
        FMPlayerActivity p = playAll(playlist());
        assertEquals(10061010L, player.getCurrentPlayingId());
        // image_bofang toggles between play and pause.
        p.findViewById(R.id.image_bofang).performClick();
        assertTrue(idleUntil(() -> player.getState() == MusicPlayerState.PAUSED, 5000));
        long at = player.getCurrentPosition();
        idle(500);
        // Half a second after pausing, the library's position must not have moved, which shows
        // playback actually stopped and not only the state flag.
        assertEquals(at, com.lzx.starrysky.StarrySky.with().getPlayingPosition());
        // Skips once while paused and once while playing, so the 15 s step is checked in both
        // states.
        twoStepsForward(p);
        idle(300);
        p.findViewById(R.id.image_bofang).performClick();
        assertTrue(idleUntil(() -> player.getState() == MusicPlayerState.PLAYING, 5000));
        twoStepsForward(p);
        p.findViewById(R.id.image_xia).performClick();
        // Next must change both the manager's playing id and the title the screen shows.
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061011L && shows(p, "Channel one list 1 audio 2"), 5000));
        idle(300);
        p.findViewById(R.id.image_shang).performClick();
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061010L, 5000));
        // The speed label and the manager's speed must both read 1.5.
        p.chooseSpeed(1.5f);
        assertEquals("1.5X", ((TextView) p.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals(1.5f, player.getCurrentSpeed(), 0f);
    }

    /** Two steps forward in a row ("down 15 s") move the bar 15 s each, each from where the last one landed. */
    private static void twoStepsForward(FMPlayerActivity p) {
        // The bar's progress is in milliseconds, so one step adds 15000.
        SeekBar bar = p.findViewById(R.id.seekbar);
        for (int step = 0; step < 2; step++) {
            // Progress is read again each round, so the second step is measured from where the
            // first one landed.
            int from = bar.getProgress();
            p.findViewById(R.id.iv_down15s).performClick();
            // The check uses >= so that playback moving the bar a little during the wait still
            // passes.
            assertTrue(idleUntil(() -> bar.getProgress() >= from + 15000, 10000));
        }
    }

    @Test
    public void whenTheLastTrackEndsThePlaylistStartsOver() throws Exception {
        Activity page = playlist();
        // the third row
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.recy_list);
        // Row 2 is the last of the playlist's three tracks, so when it ends the list has run out.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content).performClick();
        follow();
        // 10061012 is the id of that third track.
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061012L && player.getState() == MusicPlayerState.PLAYING, 10000));
        // list loop is the default mode: after the last track comes the first
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061010L, 15000));
    }

    @Test
    public void thePlayTimeIsRememberedAndOfferedNextTime() throws Exception {
        // a position is kept from 2 s on, and only while more than 1 s is left
        audioMs = 10000;
        Activity page = playlist();
        Activity p = playAll(page);
        // Waits for 3 s of play: past the point where a position starts being kept, and with a 10
        // s track, well before the last second.
        assertTrue(idleUntil(() -> player.getCurrentPosition() >= 3000, 10000));
        p.findViewById(R.id.image_bofang).performClick();
        idle(200);
        // Read after the pause, so this is the position that should be kept.
        long left = player.getCurrentPosition();
        // closed from the notification
        new MusicNotificationReceiver().onReceive(app(), new Intent("com.ft.putizhou.cancel"));
        // The cancel broadcast leaves the manager in its IDEA state.
        assertEquals(MusicPlayerState.IDEA, player.getState());
        p.finish();
        idle(300);
        // Play-all is started again from the same playlist page after the player has closed.
        Activity again = playAll(page);
        View hint = again.findViewById(R.id.lasttimeview);
        assertTrue(idleUntil(() -> hint.getVisibility() == View.VISIBLE, 5000));
        // Before the hint's play button is tapped, playback runs from an earlier point than the
        // kept one.
        assertTrue(com.lzx.starrysky.StarrySky.with().getPlayingPosition() < left);
        hint.findViewById(R.id.tv_play).performClick();
        // Allows up to 1 s below the kept position: with left at 3200, any position of 2200 or
        // more passes.
        assertTrue(idleUntil(() -> com.lzx.starrysky.StarrySky.with().getPlayingPosition() >= left - 1000, 5000));
    }

    @Test
    public void aSleepTimerTurnedOffNoLongerPausesPlayback() throws Exception {
        // A one-hour track, so it cannot end during the six minutes idled below.
        audioMs = 3600000;
        FMPlayerActivity p = playAll(playlist());
        // A five-minute timer is set first; the second call must cancel it.
        p.fixTime(60 * 5, "5分钟");
        p.fixTime(-1, "不开启");
        // past the five minutes first chosen
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(6));
        // After six idled minutes, playback must still be running, so the cancelled five-minute
        // timer never fired.
        assertEquals(MusicPlayerState.PLAYING, player.getState());
    }

    @Test
    public void theSeekPreviewShowsAFullMinuteAsOneMinute() throws Exception {
        audioMs = 90000;
        FMPlayerActivity p = playAll(playlist());
        SeekBar bar = p.findViewById(R.id.seekbar);
        // The listener is taken from the shadow so that a user's drag can be simulated.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // 59600 ms is 59.6 s; the preview is expected to read 01:00, not 00:59, and the 90000 ms
        // track reads 01:30.
        bar.setProgress(59600);
        // tvSeekLoading is a private field, so it is read by reflection.
        assertEquals("01:00/01:30", ReflectionHelpers.<TextView>getField(p, "tvSeekLoading").getText().toString());
        // Ends the drag that was started above.
        drag.onStopTrackingTouch(bar);
    }

    @Test
    public void aTrackThatFailsIsLoadedOnceMoreFromWhereItWas() throws Exception {
        audioMs = 60000;
        AtomicInteger firstLoads = new AtomicInteger(), secondLoads = new AtomicInteger();
        // the first track's file cannot be read past 5 s; the second cannot be opened the first time
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            // Reads the private dataSource field to match on the file name.
            String source = ReflectionHelpers.<Object>getField(ds, "dataSource").toString();
            // Because && binds tighter than ||, any non-.wav source returns null, and only
            // 10061011.wav counts opens. Only that file's first open returns null. A null leaves
            // the source without media info, so opening it fails.
            if (!source.endsWith(".wav") || source.endsWith("10061011.wav") && secondLoads.incrementAndGet() == 1) {
                return null;
            }
            // Each file that opens gets the current audioMs as its length.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(audioMs, 0);
            if (source.endsWith("10061010.wav")) {
                firstLoads.incrementAndGet();
                // Every load of the first file gets an error scheduled at its 5 s mark, and every
                // load is counted.
                info.scheduleErrorAtOffset(5000, 1, -1004);
            }
            return info;
        });
        FMPlayerActivity p = playAll(playlist());
        // loaded once more, from where it broke; broken again, it is left with its position kept
        assertTrue(idleUntil(() -> firstLoads.get() == 2 && com.lzx.starrysky.StarrySky.with().getState() == 3, 10000));
        // The reload resumed at 3 s or later, not from the start.
        assertTrue(com.lzx.starrysky.StarrySky.with().getPlayingPosition() >= 3000);
        idle(10000);
        // Ten more seconds pass without a third load, so after the second failure the track is not
        // reloaded again.
        assertEquals(2, firstLoads.get());
        // The manager still holds the kept position after the second break.
        assertTrue(player.getCurrentPosition() >= 3000);
        // the next track, loaded once more, starts at its own beginning
        p.findViewById(R.id.image_xia).performClick();
        // Two opens of the second file means its first open failed and the retry succeeded.
        assertTrue(idleUntil(() -> secondLoads.get() == 2 && com.lzx.starrysky.StarrySky.with().getState() == 3, 10000));
        // Under 1 s shows the retry starts at the second track's own beginning, not at the first
        // track's kept position.
        assertTrue(com.lzx.starrysky.StarrySky.with().getPlayingPosition() < 1000);
    }
}
