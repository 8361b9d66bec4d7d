package com.ft.fm;

import static com.ft.putizhou.Host.follow;
import static com.ft.putizhou.Host.idleUntil;
import static com.ft.putizhou.Host.open;
import static com.ft.putizhou.Host.route;
import static com.ft.putizhou.Host.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ft.fm.activity.FMPlayerActivity;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the audio and video tests share: the app started to its main screen as a user finds it, the
 * stand-in's media files made playable for MediaPlayer, the stand-in's FM playlist played.
 */
public abstract class MediaTestBase {
    protected Activity main;

    @Before
    public void startApp() throws Exception {
        // Android creates a bound service and hands its binder to the caller.
        System.setProperty("robolectric.bindRealServices", "true");
        Host.ready();
        mediaPlayable();
        main = Host.launch(new Intent(Host.app(), MainActivity.class));
        Host.idle(300);
    }

    @After
    public void stopPlayer() {
        // The player and its lists live for the whole process, as on a device; each test starts clean.
        Mp3PlayerManager.getInstance().closeMediaPlayer();
    }

    /** How long MediaPlayer finds the stand-in's audio files (a test may ask for longer ones). */
    protected static int audioMs = 3000;

    /**
     * MediaPlayer here plays only what it is told about: the stand-in's audio files (3 s tones, from
     * the server or from the app's cache) and its video files (8 s), as the data set gives their length.
     */
    protected static void mediaPlayable() {
        audioMs = 3000;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            String source = ReflectionHelpers.<Object>getField(ds, "dataSource").toString();
            return source.endsWith(".wav") ? new ShadowMediaPlayer.MediaInfo(audioMs, 0)
                    : source.endsWith(".mp4") ? new ShadowMediaPlayer.MediaInfo(8000, 0) : null;
        });
    }

    /** The page of the stand-in's FM playlist 6101 (3 tracks), its tracks and its header shown. */
    protected static Activity playlist() throws Exception {
        Activity page = open(route("/fm/sowingsinglist").withLong("playlistId", 6101));
        assertTrue(waitFor(page, "Channel one list 1 audio 3"));
        // playing hands the header's title and cover to the player: they come with the detail reply
        assertTrue(waitFor(page, "From Channel one"));
        return page;
    }

    /** "Play all" on a playlist page: the player opens and plays. */
    protected static FMPlayerActivity playAll(Activity page) throws Exception {
        page.findViewById(R.id.lin_all).performClick();
        Activity player = follow();
        assertTrue(player instanceof FMPlayerActivity);
        assertTrue(idleUntil(() -> Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING, 10000));
        return (FMPlayerActivity) player;
    }
}
