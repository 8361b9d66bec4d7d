/*
 * Robolectric tests of the video player views: play, pause and seek, switching quality, the offer
 * to resume from the last position, the back button, error tips and retry, releasing the old
 * player when the source changes, and keeping full screen and speed through a turn to landscape.
 * Screens open by route, with the video URL built from the HOST_RES preference. videoScreen builds
 * a screen through an ActivityController so that a test can destroy it before the same video opens
 * again. Internals such as the control view, the tips view and the AliPlayer behind the view are
 * reached by reflection on their field names, so renaming those fields breaks these tests.
 */
package com.ft.video;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ft.common.utils.SchemaPresenter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.fm.MediaTestBase;
import com.ft.home.R;

import com.ft.video.bean.QualityBean;
import com.ft.video.view.control.ControlView;
import com.ft.video.view.speed.SpeedView;
import com.ft.video.view.quality.QualityView;
import com.ft.video.view.tipsview.TipsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Playing a video in the video screen the app opens for a video file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayTest extends MediaTestBase {

    /**
     * Opens the video screen for a path under HOST_RES with landOrPro 2 and returns its player
     * view.
     */
    private AliyunVideo openVideo(String path) throws Exception {
        Activity screen = open(route("/home/video").withString("urlPath", SharedPreferenceUtil.getString("HOST_RES") + path)
                .withString("title", "Video 1").withString("landOrPro", "2"));
        return screen.findViewById(R.id.videoview);
    }

    /** The video screen for path, built here so that a test can close it. */
    private static ActivityController<?> videoScreen(String path, String title) throws Exception {
        // navigation() only starts the screen here; its intent is taken back and built through a
        // controller so that the caller can pause, stop and destroy it.
        route("/home/video").withString("urlPath", SharedPreferenceUtil.getString("HOST_RES") + path)
                .withString("title", title).withString("landOrPro", "2").navigation();
        Intent intent = nextStarted();
        return Robolectric.buildActivity(target(intent), intent).setup();
    }

    @Test
    public void playsPausesAndSeeks() throws Exception {
        AliyunVideo video = openVideo("/files/video/11301.mp4");
        assertTrue(idleUntil(video::isPlaying, 10000));
        // 11301.mp4 as served is 8000 ms long.
        assertEquals(8000, video.getDuration());
        video.pause();
        assertEquals(IPlayer.paused, video.getPlayerState());
        // Seeking to 5000 leaves 3000 ms to play, so completion comes well within the 10000 ms
        // wait.
        video.seekTo(5000);
        video.start();
        assertTrue(idleUntil(() -> video.isCompleted(), 10000));
    }

    /** A pick in the quality list, as QualityView hands it to the player view. */
    private static void pickQuality(AliyunVideo video, int track) {
        // Only quId is set; the listener is taken from QualityView by reflection and called as a
        // click would call it.
        QualityBean bean = new QualityBean();
        bean.quId = track;
        QualityView qualities = ReflectionHelpers.getField(video, "mQualityView");
        ReflectionHelpers.<QualityView.OnQualityClickListener>getField(qualities, "mOnQualityClickListener").onQualityClick(bean);
        idle(300);
    }

    @Test
    public void qualitySwitchKeepsPlayingOnAKnownTrackAndStopsOnAnUnknownOne() throws Exception {
        AliyunVideo video = openVideo("/files/video/11301.mp4");
        assertTrue(idleUntil(video::isPlaying, 10000));
        ControlView control = ReflectionHelpers.getField(video, "mControlView");
        // The control's play state follows the player: Playing now, and NotPlaying after the
        // pause.
        assertEquals(ControlView.PlayState.Playing, control.getPlayState());
        video.pause();
        assertEquals(ControlView.PlayState.NotPlaying, control.getPlayState());
        // Track 0 exists, so the switch resumes playback even though the video was paused, and the
        // control then shows quality OD.
        pickQuality(video, 0);
        assertTrue(idleUntil(video::isPlaying, 5000));
        assertEquals("OD", ReflectionHelpers.getField(control, "mCurrentQuality"));
        assertEquals(ControlView.PlayState.Playing, control.getPlayState());
        // the stand-in's file has one quality only
        pickQuality(video, 1);
        // An unknown track leaves the player stopped.
        assertTrue(idleUntil(() -> video.getPlayerState() == IPlayer.stopped, 5000));
    }

    @Test
    public void thePositionLeftIsOfferedWhenTheVideoIsOpenedAgain() throws Exception {
        ActivityController<?> first = videoScreen("/files/video/11302.mp4", "Video 2");
        AliyunVideo video = first.get().findViewById(R.id.videoview);
        // Playing to at least 3000 ms gives a position worth resuming.
        assertTrue(idleUntil(() -> video.getCurrentPosition() >= 3000, 10000));
        video.pause();
        long left = video.getCurrentPosition();
        // The first screen is closed completely before the same video opens again.
        first.pause().stop().destroy();

        AliyunVideo again = openVideo("/files/video/11302.mp4");
        ControlView control = ReflectionHelpers.getField(again, "mControlView");
        View hint = ReflectionHelpers.getField(control, "lastPlayTimeView");
        assertTrue(idleUntil(() -> hint.getVisibility() == View.VISIBLE, 10000));
        // The new player starts before the position left until the hint is used.
        assertTrue(again.getCurrentPosition() < left);
        // tv_play is in the com.ft.fm R class, so the id is written in full.
        hint.findViewById(com.ft.fm.R.id.tv_play).performClick();
        // Allows 1000 ms below the position left, since the resumed position may land a little
        // earlier.
        assertTrue(idleUntil(() -> again.getCurrentPosition() >= left - 1000, 5000));
    }

    @Test
    public void theSmallPlayersBackGoesBack() throws Exception {
        AliyunVideo video = openVideo("/files/video/11301.mp4");
        assertTrue(idleUntil(video::isPlaying, 10000));
        ControlView control = ReflectionHelpers.getField(video, "mControlView");
        // Showing the controls puts the back button on screen to be touched.
        control.show();
        touch(control.findViewById(R.id.alivc_title_back));
        // Back must finish this screen and start nothing else.
        assertTrue(((Activity) video.getContext()).isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void aFileThatCannotBeOpenedShowsTheErrorTip() throws Exception {
        // A path that is no video file, so the player must reach its error state and the tips view
        // must show the error.
        AliyunVideo video = openVideo("/files/doc/missing.pdf");
        assertTrue(idleUntil(() -> video.getPlayerState() == IPlayer.error, 10000));
        TipsView tips = ReflectionHelpers.getField(video, "mTipsView");
        assertTrue(tips.isErrorShow());
    }

    @Test
    public void retryAfterAnErrorPreparesTheSourceThatWasSet() throws Exception {
        AliyunVideo video = openVideo("/files/video/11301.mp4");
        assertTrue(idleUntil(video::isPlaying, 10000));
        AliPlayer player = ReflectionHelpers.getField(video, "mAliyunVodPlayer");
        // Fires an error on the MediaPlayer behind the AliPlayer, through its Robolectric shadow,
        // as if playback had failed.
        shadowOf(ReflectionHelpers.<MediaPlayer>getField(player, "mediaPlayer")).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        TipsView tips = ReflectionHelpers.getField(video, "mTipsView");
        assertTrue(idleUntil(tips::isErrorShow, 5000));
        // Retry prepares the URL source again, so playback must resume.
        tap(tips, "Retry");
        assertTrue(idleUntil(video::isPlaying, 10000));

        // a source from setAuthInfo (which needs the vendor's service here, so it fails) is the one tried again
        VidAuth auth = new VidAuth();
        auth.setVid("11301");
        video.setAuthInfo(auth);
        assertTrue(idleUntil(tips::isErrorShow, 5000));
        tap(tips, "Retry");
        // The player's source field must be the very VidAuth object that was set, not the earlier
        // URL.
        assertSame(auth, ReflectionHelpers.getField(player, "source"));
    }

    @Test
    public void anotherVideoReleasesThePlayerAndNetWatchOfTheLastOne() throws Exception {
        AliyunVideo video = openVideo("/files/video/11301.mp4");
        assertTrue(idleUntil(video::isPlaying, 10000));
        AliPlayer last = ReflectionHelpers.getField(video, "mAliyunVodPlayer");
        // Counted before the switch: equal counts afterwards mean the new player's network
        // receiver replaced the old one instead of adding to it.
        int netWatches = netWatches();
        video.changeUrl();
        UrlSource next = new UrlSource();
        next.setUri(SharedPreferenceUtil.getString("HOST_RES") + "/files/video/11302.mp4");
        video.setLocalSource(next);
        assertTrue(idleUntil(video::isPlaying, 10000));
        // The last player's MediaPlayer must have reached END, the state a released player is in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ReflectionHelpers.<MediaPlayer>getField(last, "mediaPlayer")).getState());
        assertEquals(netWatches, netWatches());
    }

    /** The receivers listening for network changes. */
    private static int netWatches() {
        // Counts the registered receivers whose filter has CONNECTIVITY_ACTION; receivers for
        // other actions are ignored.
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) n++;
        }
        return n;
    }

    @Test
    public void fullScreenAndSpeedLastTheTurnToLandscape() throws Exception {
        route("/home/newsvideodetail").withLong("id", 11301).navigation();
        Intent intent = nextStarted();
        // Built through a controller so that the helper below can deliver a configuration change
        // to it.
        ActivityController<?> controller = Robolectric.buildActivity(target(intent), intent).setup();
        Activity screen = controller.get();
        AliYunVodPlayerSingleView video = screen.findViewById(R.id.videoview);
        assertTrue(idleUntil(video::isPlaying, 10000));
        fullScreenAtOneAndAHalfThenTurn(controller, video);
        // After the turn the view must be full screen, full height and still playing, with the
        // 1.5x button still checked.
        assertEquals(AliyunScreenMode.Full, video.getScreenMode());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        assertTrue(video.isPlaying());
        SpeedView speeds = ReflectionHelpers.getField(video, "mSpeedView");
        assertTrue(((RadioButton) speeds.findViewById(R.id.one_half_quartern)).isChecked());
    }

    /** Full screen at 1.5x, then the device turns as full screen asks: the screen takes the turn itself, not rebuilt. */
    private static void fullScreenAtOneAndAHalfThenTurn(ActivityController<?> controller, View video) {
        Activity screen = controller.get();
        ControlView control = ReflectionHelpers.getField(video, "mControlView");
        // The small-mode button switches to full screen, and then the speed panel opens so 1.5x
        // can be picked.
        control.findViewById(R.id.alivc_screen_mode_small).performClick();
        control.findViewById(R.id.alivc_info_speed).performClick();
        video.findViewById(R.id.one_half_quartern).performClick();
        // +land adds the landscape qualifier and configurationChange delivers it; the same
        // Activity instance must remain, so the screen handles the change itself.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertTrue(controller.get() == screen);
        // The player's own speed field must be exactly 1.5, with a delta of 0.
        assertEquals(1.5f, ReflectionHelpers.<Float>getField(ReflectionHelpers.getField(video, "mAliyunVodPlayer"), "speed"), 0f);
    }

    @Test
    public void theClipsPlayerKeepsItsScreenAndSpeedThroughTheTurn() throws Exception {
        // Index 13 starts the clip list, whose intent is picked up and launched below.
        SchemaPresenter.toCommonIndex(13);
        Intent list = started(10000);
        assertNotNull(list);
        Activity clips = launch(list);
        assertTrue(waitFor(clips, "Clip 1"));
        tap(clips, "Clip 1");
        Intent intent = started(10000);
        assertNotNull(intent);
        ActivityController<?> controller = Robolectric.buildActivity(target(intent), intent).setup();
        Activity screen = controller.get();
        // the first clip plays in a player view made for it, in place of the layout's idle one
        assertTrue(idleUntil(() -> find(screen.getWindow().getDecorView(), AliyunVodPlayerView.class) != null
                && find(screen.getWindow().getDecorView(), AliyunVodPlayerView.class).isPlaying(), 10000));
        // The clip's player is found in the decor view by class, since it is made for the clip
        // rather than taken from the layout.
        AliyunVodPlayerView video = find(screen.getWindow().getDecorView(), AliyunVodPlayerView.class);
        fullScreenAtOneAndAHalfThenTurn(controller, video);
        assertEquals(AliyunScreenMode.Full, video.getScreenMode());
        // Full screen and playback must both last through the turn.
        assertTrue(video.isPlaying());
    }

    @Test
    public void aVideoPlayedToTheEndIsNotOfferedFromItsEnd() throws Exception {
        ActivityController<?> first = videoScreen("/files/video/11303.mp4", "Video 3");
        AliyunVideo video = first.get().findViewById(R.id.videoview);
        // The whole of 11303.mp4 is played, so up to 20000 ms is allowed.
        assertTrue(idleUntil(video::isCompleted, 20000));
        first.pause().stop().destroy();

        AliyunVideo again = openVideo("/files/video/11303.mp4");
        assertTrue(idleUntil(again::isPlaying, 10000));
        ControlView control = ReflectionHelpers.getField(again, "mControlView");
        View hint = ReflectionHelpers.getField(control, "lastPlayTimeView");
        // Waits 500 ms so that a hint which was going to appear has had time to; for a video
        // played to the end it must stay hidden.
        idle(500);
        assertTrue(hint.getVisibility() != View.VISIBLE);
    }
}
