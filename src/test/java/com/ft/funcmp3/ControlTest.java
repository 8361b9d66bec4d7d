package com.ft.funcmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ft.fm.MediaTestBase;
import com.ft.fm.R;
import com.ft.fm.activity.DeskTopMediaView;
import com.ft.fm.activity.FMPlayerActivity;
import com.ft.putizhou.Host;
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
        Activity page = open(route("/fm/sowingsinglist").withLong("playlistId", 6101));
        assertTrue(Host.idleUntil(() -> shows(page, "Channel one list 1 audio 3"), 10000));
        page.findViewById(R.id.lin_all).performClick();
        follow();
        assertTrue(Host.idleUntil(() -> player.getState() == MusicPlayerState.PLAYING, 10000));
    }

    private static void notificationAction(String action) {
        new MusicNotificationReceiver().onReceive(Host.app(), new Intent(action));
        Host.idle(300);
    }

    @Test
    public void notificationButtonsPauseSkipAndOpenThePlayer() {
        notificationAction("com.ft.putizhou.pause");
        assertEquals(MusicPlayerState.PAUSED, player.getState());
        notificationAction("com.ft.putizhou.next");
        assertTrue(Host.idleUntil(() -> player.getCurrentPlayingId() == 10061011L && player.getState() == MusicPlayerState.PLAYING, 5000));
        notificationAction("com.ft.putizhou.pre");
        assertTrue(Host.idleUntil(() -> player.getCurrentPlayingId() == 10061010L, 5000));
        Host.nextStarted();
        notificationAction("com.ft.putizhou.tofm");
        Intent opened = Host.nextStarted();
        assertEquals(FMPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ball", opened.getStringExtra("from"));
    }

    @Test
    public void floatingBallOpensThePlayerOfTheCurrentList() {
        Host.nextStarted();
        // what a tap on the ball runs
        player.onClickToActivity();
        Intent opened = Host.nextStarted();
        assertEquals(FMPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ball", opened.getStringExtra("from"));
    }

    @Test
    public void screenOnWhilePlayingShowsTheLockScreenPlayer() throws Exception {
        Host.nextStarted();
        new ScreenStatusReceiver().onReceive(Host.app(), new Intent(Intent.ACTION_SCREEN_ON));
        Intent opened = Host.nextStarted();
        assertEquals(DeskTopMediaView.class.getName(), opened.getComponent().getClassName());
        Activity lock = Host.launch(opened);
        assertTrue(Host.idleUntil(() -> shows(lock, "Channel one list 1 audio 1"), 5000));
    }
}
