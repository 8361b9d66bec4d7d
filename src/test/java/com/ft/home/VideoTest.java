package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.UmengStatisticUtils;
import com.ft.home.view.activity.ScreenVideoPlayActivity;
import com.ft.putizhou.MainActivity;
import com.ft.video.AliYunVodPlayerSingleView;
import com.ft.video.AliyunVideo;
import com.ft.video.AliyunVodPlayerLittleView;
import com.ft.video.AliyunVodPlayerProView;
import com.ft.video.view.littlevideo.LittleVideoControlView;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** A video item with its description, the short-video feed with like and unlike. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends HomeTestBase {

    @Before
    public void videosPlay() {
        for (String id : new String[]{"11301", "11401", "11402", "11403"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://stub.local/files/video/" + id + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(8000, 0));
        }
    }

    /** The video screens rely on what MainActivity sets up (the play-time database), as in the app. */
    private static void fromHomeTab() throws Exception {
        launch(new Intent(app(), MainActivity.class));
    }

    @Test
    public void videoItemShowsItsDetail() throws Exception {
        fromHomeTab();
        Activity a = open(route("/home/newsvideodetail").withLong("id", 11301));
        // the description in the page's web view, the related items below it
        WebView w = a.findViewById(R.id.webview);
        assertTrue(idleUntil(() -> Shadows.shadowOf(w).getLastLoadDataWithBaseURL() != null, 10000));
        assertTrue(Shadows.shadowOf(w).getLastLoadDataWithBaseURL().data.contains("This is the text of video 1."));
        assertTrue(waitFor(a, "Video 2"));
        // the short-video form of a video item (newsType 250) opens on its own player, which plays the item's file
        Activity pro = open(route("/home/newsvideodetailpro").withString("newsid", "11401"));
        assertTrue(idleUntil(() -> find(pro.getWindow().getDecorView(), AliyunVodPlayerProView.class).isPlaying(), 10000));
    }

    @Test
    public void shortVideosCanBeLikedAndUnliked() throws Exception {
        login();
        Activity a = open(route("/home/littlevideolist").withString("type", "SV"));
        assertTrue(waitFor(a, "short video 1"));
        assertTrue(idleUntil(() -> find(a.getWindow().getDecorView(), AliyunVodPlayerLittleView.class) != null, 10000));
        LittleVideoControlView control = find(a.getWindow().getDecorView(), AliyunVodPlayerLittleView.class).getLittleVideoControlView();
        TextView count = control.getTvLikeNum();
        assertTrue(idleUntil(() -> count.getText().toString().matches("\\d+"), 10000));
        // the count is of every user of the shared stand-in: this user's like adds one, the unlike takes it back
        int before = Integer.parseInt(count.getText().toString());
        control.getIvLike().performClick();
        assertTrue(idleUntil(() -> String.valueOf(before + 1).contentEquals(count.getText()), 10000));
        assertTrue(control.isLike());
        control.getIvLike().performClick();
        assertTrue(idleUntil(() -> String.valueOf(before).contentEquals(count.getText()), 10000));
    }

    /** The last short video of a page loads the next page while it is watched: it stays on screen and keeps playing. */
    @Test
    public void aPageLoadedUnderTheLastShortVideoLeavesItPlaying() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity a = open(route("/home/littlevideolist").withString("type", "SVR"));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 20, 10000));
        list.smoothScrollToPosition(19);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 21, 10000));
        idle(1000);
        View last = list.getLayoutManager().findViewByPosition(19);
        assertTrue(last != null && ((AliyunVodPlayerLittleView) last.findViewById(R.id.little_view)).isPlaying());
        // moving on plays the first video of the new page
        list.smoothScrollToPosition(20);
        assertTrue(idleUntil(() -> list.getLayoutManager().findViewByPosition(20) != null
                && ((AliyunVodPlayerLittleView) list.getLayoutManager().findViewByPosition(20).findViewById(R.id.little_view)).isPlaying(), 10000));
    }

    /** /home/screenvideoplay loads the item it is opened with and plays that item's video. */
    @Test
    public void screenVideoPlaysTheItemsVideo() throws Exception {
        fromHomeTab();
        Activity a = open(route("/home/screenvideoplay").withLong("id", 11301));
        AliYunVodPlayerSingleView player = a.findViewById(R.id.videoview);
        assertTrue(idleUntil(player::isPlaying, 10000));
    }

    /** Leaving the screen sends the viewing statistics of the item: its title and the share of it played. */
    @Test
    @Config(shadows = VideoTest.SentEvents.class)
    public void screenVideoSendsItsViewingWhenLeft() throws Exception {
        fromHomeTab();
        route("/home/screenvideoplay").withLong("id", 11301).navigation();
        ActivityController<ScreenVideoPlayActivity> c = Robolectric.buildActivity(ScreenVideoPlayActivity.class, nextStarted()).setup();
        AliYunVodPlayerSingleView player = c.get().findViewById(R.id.videoview);
        assertTrue(idleUntil(player::isPlaying, 10000));
        c.pause().stop().destroy();
        assertTrue(SentEvents.sent.containsKey(UmengStatisticUtils.PTZ_P_VIDEO));
        assertTrue(SentEvents.sent.get(UmengStatisticUtils.PTZ_P_VIDEO).get("newsDetail").toString().startsWith("11301--Video 1--0."));
    }

    /** Keeps the analytics events the app sends, by id. */
    @Implements(MobclickAgent.class)
    public static class SentEvents {
        static final Map<String, Map<String, Object>> sent = new HashMap<>();

        @Implementation
        protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
            sent.put(eventId, map);
        }
    }

    /** /home/video (opened so by the web page bridge and the downloads) plays an address and tells the caller it played to the end. */
    @Test
    public void videoPlayerReportsCompletion() throws Exception {
        fromHomeTab();
        String url = "http://stub.local/files/video/11301.mp4";
        Activity a = open(route("/home/video").withString("urlPath", url).withString("url", url).withString("title", "Video 1"));
        AliyunVideo player = a.findViewById(R.id.videoview);
        assertTrue(idleUntil(player::isPlaying, 10000));
        // the 8 s of the file pass on the looper's clock
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(player.isCompleted());
        a.finish();
        assertEquals("true", Shadows.shadowOf(a).getResultIntent().getStringExtra("isComplete"));
    }
}
