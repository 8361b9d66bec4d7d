package com.ft.course;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.putizhou.MainActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.OpenHashSet;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/** What the course tests share: a signed-out start with the stand-in's media playable, and the screens several tests start from. */
public abstract class CourseTestBase {

    @Before
    public void start() {
        // Under Robolectric MediaPlayer plays only sources it knows: every stand-in media file lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        signedOut();
    }

    @After
    public void stopPlayer() {
        // The player and its lists live for the whole process, as on a device; each test starts clean.
        Mp3PlayerManager.getInstance().closeMediaPlayer();
    }

    /** The main screen on its course tab. */
    static Activity courseTab() throws Exception {
        Activity main = launch(new Intent(app(), MainActivity.class));
        click(main, R.id.tab_course);
        return main;
    }

    /** A new user's count screen, reopened after adding the first practice offered by its add button, with both its loads in
     * (it loads on create and again on resume: a later load would overwrite a count reported in between). */
    static Activity countWithAPractice() throws Exception {
        login();
        click(open(route("/course/studycount")), R.id.tv_addCourse);
        Activity choose = follow();
        assertTrue(waitFor(choose, "Recitation practice 1"));
        tap(choose, "添加");
        assertTrue(waitFor(choose, "已添加"));
        Activity count = open(route("/course/studycount"));
        assertTrue(idleUntil(() -> answered(count), 10000));
        return count;
    }

    /** Whether the screen (an activity or a fragment) has handled the reply to every request its presenter sent (each one's subscription is disposed then). */
    static boolean answered(Object a) {
        try {
            Field present = (a instanceof Activity ? BaseSLActivity.class : BaseSLFragment.class).getDeclaredField("mPresent");
            Field requests = BaseSLPresent.class.getDeclaredField("mDisposables");
            Field all = CompositeDisposable.class.getDeclaredField("resources");
            present.setAccessible(true);
            requests.setAccessible(true);
            all.setAccessible(true);
            OpenHashSet<?> sent = (OpenHashSet<?>) all.get(requests.get(present.get(a)));
            return sent == null || Arrays.stream(sent.keys()).allMatch(d -> d == null || ((Disposable) d).isDisposed());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Tomorrow as the live screens show a date ("12月18日"): the stand-in puts the upcoming class on the day after its today. */
    static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("M月d日").format(c.getTime());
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
