package com.ft.course;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ft.putizhou.MainActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the course tests share: a signed-out start with the stand-in's media playable, and the screens several tests start from. */
public abstract class CourseTestBase {

    @Before
    public void start() {
        // Under Robolectric MediaPlayer plays only sources it knows: every stand-in media file lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signedOut();
    }

    /** The main screen on its course tab. */
    static Activity courseTab() throws Exception {
        Activity main = launch(new Intent(app(), MainActivity.class));
        click(main, R.id.tab_course);
        return main;
    }

    /** A new user's count screen, reopened after adding the first practice offered by its add button. */
    static Activity countWithAPractice() throws Exception {
        login();
        click(open(route("/course/studycount")), R.id.tv_addCourse);
        Activity choose = follow();
        assertTrue(waitFor(choose, "Recitation practice 1"));
        tap(choose, "添加");
        assertTrue(waitFor(choose, "已添加"));
        return open(route("/course/studycount"));
    }

    /** Taps a class on the live list, as a user does; returns what the app started for it. */
    static Intent fromLiveList(String title) throws Exception {
        Activity list = open(route("/course/zhibolist"));
        assertTrue(waitFor(list, title));
        tap(list, title);
        return nextStarted();
    }

    /** The timed practice screen once its sessions are in the picker. */
    static Activity timePractice() throws Exception {
        Activity a = open(route("/course/timepractice"));
        assertTrue(idleUntil(() -> find(a.findViewById(R.id.wheel_view_wv_kemu), "Breathing session 1") != null, 10000));
        return a;
    }
}
