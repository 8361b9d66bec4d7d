package com.ft.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ft.putizhou.Host;
import com.ft.video.AliyunVodPlayerLittleView;
import com.ft.video.view.littlevideo.LittleVideoControlView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** H8 a video item with its description, H10 the short-video feed with like and unlike. */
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
        Host.launch(new android.content.Intent(Host.app(), com.ft.putizhou.MainActivity.class));
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void videoItemShowsItsDetail() throws Exception {
        fromHomeTab();
        Activity a = open(route("/home/newsvideodetail").withLong("id", 11301));
        // the description in the page's web view, the related items below it
        WebView w = a.findViewById(R.id.webview);
        assertTrue(Host.idleUntil(() -> Shadows.shadowOf(w).getLastLoadData() != null, 20000));
        assertTrue(Shadows.shadowOf(w).getLastLoadData().data.contains("This is the text of video 1."));
        assertTrue(waitFor(a, "Video 2"));
        // the short-video form of a video item (newsType 250) opens on its own layout
        Activity pro = open(route("/home/newsvideodetailpro").withString("newsid", "11401"));
        assertTrue(texts(pro).toString(), waitFor(pro, "0"));
    }

    @Test
    public void shortVideosCanBeLikedAndUnliked() throws Exception {
        login();
        Activity a = open(route("/home/littlevideolist").withString("type", "SV"));
        assertTrue(waitFor(a, "short video 1"));
        Host.idleUntil(() -> find(a.getWindow().getDecorView(), AliyunVodPlayerLittleView.class) != null, 5000);
        LittleVideoControlView control = find(a.getWindow().getDecorView(), AliyunVodPlayerLittleView.class).getLittleVideoControlView();
        TextView count = control.getTvLikeNum();
        assertEquals("0", count.getText().toString());
        control.getIvLike().performClick();
        assertTrue(Host.idleUntil(() -> "1".contentEquals(count.getText()), 20000));
        assertTrue(control.isLike());
        control.getIvLike().performClick();
        assertTrue(Host.idleUntil(() -> "0".contentEquals(count.getText()), 20000));
    }

    /** /home/video (opened so by the web page bridge and the downloads) plays an address and tells the caller it played to the end. */
    @Test
    public void videoPlayerReportsCompletion() throws Exception {
        fromHomeTab();
        String url = "http://stub.local/files/video/11301.mp4";
        Activity a = open(route("/home/video").withString("urlPath", url).withString("url", url).withString("title", "Video 1"));
        Host.idle(500);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        Host.idle(200);
        a.finish();
        assertEquals("true", Shadows.shadowOf(a).getResultIntent().getStringExtra("isComplete"));
    }
}
