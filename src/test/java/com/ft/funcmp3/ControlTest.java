package com.ft.funcmp3;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ft.fm.MediaTestBase;
import com.ft.fm.R;
import com.ft.fm.activity.DeskTopMediaView;
import com.ft.fm.activity.FMPlayerActivity;
import com.ft.funcmp3.floatingview.FloatingView;
import com.ft.putizhou.ScreenStatusReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Controlling playback from outside the player: notification actions, the floating ball, the lock screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlTest extends MediaTestBase {
    private final Mp3PlayerManager player = Mp3PlayerManager.getInstance();

    @Before
    public void playAPlaylist() throws Exception {
        // no track ends by itself while a test taps, so only a skip moves to the next one
        audioMs = 60000;
        playAll(playlist());
    }

    private static void notificationAction(String action) {
        new MusicNotificationReceiver().onReceive(app(), new Intent(action));
        idle(300);
    }

    private static Notification posted() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(com.lzx.starrysky.MusicService.NOTICE_ID_INT);
    }

    /** A tap on a button of the posted notification. */
    private static void notificationButton(int id) {
        posted().contentView.apply(app(), null).findViewById(id).performClick();
        idle(300);
    }

    @Test
    public void notificationShowsTheTrackAndItsButtonsPausePlaySkipOpenAndClose() {
        assertTrue(idleUntil(() -> posted() != null, 5000));
        assertTrue(texts(posted().contentView.apply(app(), null)).contains("Channel one list 1 audio 1"));
        Notification playing = posted();
        notificationButton(R.id.widget_play);
        assertTrue(idleUntil(() -> player.getState() == MusicPlayerState.PAUSED && posted() != playing, 5000));
        notificationButton(R.id.widget_play);
        assertTrue(idleUntil(() -> player.getState() == MusicPlayerState.PLAYING, 5000));
        // Robolectric also hands a button's broadcast to the app's own registration of the receiver
        // (Android does not, for one addressed to a class), so a skip is sent to the receiver once
        notificationAction("com.ft.putizhou.next");
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061011L && player.getState() == MusicPlayerState.PLAYING, 5000));
        notificationAction("com.ft.putizhou.pre");
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061010L, 5000));
        nextStarted();
        notificationAction("com.ft.putizhou.tofm");
        Intent opened = nextStarted();
        assertEquals(FMPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ball", opened.getStringExtra("from"));
        notificationButton(R.id.widget_close);
        assertTrue(idleUntil(() -> player.getState() == MusicPlayerState.IDEA && posted() == null, 5000));
    }

    /** Back on a list, the ball shows its four controls as leaving the player has it (FMPlayerPresenter.onDestroy). */
    private static void ballOnAList() throws Exception {
        playlist();
        FloatingView.get().updateBtn(true).showNextBtn().show().showImgWithSeek();
    }

    @Test
    public void floatingBallPausesSkipsOpensAndClosesWhereAFingerTapsIt() throws Exception {
        ballOnAList();
        View ball = FloatingView.get().getView();
        assertTrue(idleUntil(() -> ball.isShown() && ball.findViewById(R.id.image_close).getWidth() > 0, 5000));
        nextStarted();
        touch(ball.findViewById(R.id.image_play));
        assertTrue(idleUntil(() -> player.getState() == MusicPlayerState.PAUSED, 5000));
        touch(ball.findViewById(R.id.image_next));
        assertTrue(idleUntil(() -> player.getCurrentPlayingId() == 10061011L && player.getState() == MusicPlayerState.PLAYING, 5000));
        touch(ball.findViewById(R.id.iv_head));
        Intent opened = nextStarted();
        assertEquals(FMPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ball", opened.getStringExtra("from"));
        touch(ball.findViewById(R.id.image_close));
        assertTrue(idleUntil(() -> player.getState() == MusicPlayerState.IDEA && !FloatingView.get().isShowing(), 5000));
    }

    @Test
    public void theNotificationsCloseTakesTheFloatingBallAwayToo() throws Exception {
        ballOnAList();
        assertTrue(FloatingView.get().isShowing());
        // left up, a touch on its cover would open a player with no track
        notificationAction("com.ft.putizhou.cancel");
        assertTrue(player.getState() == MusicPlayerState.IDEA && !FloatingView.get().isShowing());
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
