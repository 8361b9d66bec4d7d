package com.ft.funcmp3;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ft.fm.MediaTestBase;
import com.ft.fm.R;
import com.ft.fm.activity.DeskTopMediaView;
import com.ft.fm.activity.FMPlayerActivity;
import com.ft.putizhou.ScreenStatusReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Controlling playback from outside the player (job P2): notification actions, the floating ball, the lock screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlTest extends MediaTestBase {
    private final Mp3PlayerManager player = Mp3PlayerManager.getInstance();

    @Before
    public void playAPlaylist() throws Exception {
        playAll(playlist());
    }

    private static void notificationAction(String action) {
        new MusicNotificationReceiver().onReceive(app(), new Intent(action));
        idle(300);
    }

    @Test
    public void notificationButtonsPauseSkipAndOpenThePlayer() {
        notificationAction("com.ft.putizhou.pause");
        assertTrue(idleUntil(() -> player.getState() == MusicPlayerState.PAUSED, 5000));
        notificationAction("com.ft.putizhou.next");
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061011L && player.getState() == MusicPlayerState.PLAYING, 5000));
        notificationAction("com.ft.putizhou.pre");
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061010L, 5000));
        nextStarted();
        notificationAction("com.ft.putizhou.tofm");
        Intent opened = nextStarted();
        assertEquals(FMPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ball", opened.getStringExtra("from"));
    }

    @Test
    public void floatingBallOpensThePlayerOfTheCurrentList() {
        nextStarted();
        // what a tap on the ball runs
        player.onClickToActivity();
        Intent opened = nextStarted();
        assertEquals(FMPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ball", opened.getStringExtra("from"));
    }

    @Test
    public void screenOnWhilePlayingShowsTheLockScreenPlayer() throws Exception {
        nextStarted();
        new ScreenStatusReceiver().onReceive(app(), new Intent(Intent.ACTION_SCREEN_ON));
        Intent opened = nextStarted();
        assertEquals(DeskTopMediaView.class.getName(), opened.getComponent().getClassName());
        Activity lock = launch(opened);
        assertTrue(waitFor(lock, "Channel one list 1 audio 1"));
    }
}
