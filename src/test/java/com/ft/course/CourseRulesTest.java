/*
 * Checks the rules underneath the course screens, using Robolectric and the main looper's clock.
 * It covers the count input and its day and overall totals, the timed practice picker's two-second
 * close and its countdown, subscribe toggling, and how live classes open by their time state.
 * Timers are driven by moving the looper's clock with clock(ms), so each timing check names the
 * exact milliseconds just before and just after a boundary.
 */
package com.ft.course;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.course.activity.LiveIngActivity;
import com.ft.course.activity.LivePrepareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules the course jobs rest on: counting and its totals, the timed practice's timers, subscribe state, live time states. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest extends CourseTestBase {

    private static void clock(long ms) {
        // Runs every main-looper task that falls due within ms of virtual time, so timer steps
        // land exactly: 1900 then 200 crosses a 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity a) {
        RecyclerView list = a.findViewById(R.id.recy_list);
        // Waits up to 10000 ms for the first row before reading it.
        idleUntil(() -> list.getChildCount() > 0, 10000);
        return list.getChildAt(0);
    }

    /** Types a count into the first practice and reports it, as the user does. */
    private static void report(Activity a, String count) {
        View row = row(a);
        ((EditText) row.findViewById(R.id.edit_todayCount)).setText(count);
        row.findViewById(R.id.tv_baoshu).performClick();
        idleUntil(() -> dialog() != null, 10000);
        dialog().dismiss();
        // The idle lets the dismissal start the detail before the loop below drains it.
        idle(300);
        while (nextStarted() != null) {
            // closing the notice opens the practice's detail; these checks stay on the list
        }
    }

    @Test
    public void countsAddUpPerPracticeAndInTheDayAndOverallTotals() throws Exception {
        Activity a = countWithAPractice();
        View row = row(a);
        EditText input = row.findViewById(R.id.edit_todayCount);
        input.setText("0");
        // A lone "0" clears the field and leaves the report button disabled, so a zero count
        // cannot be sent from here.
        assertEquals("a lone 0 is removed", "", input.getText().toString());
        assertFalse(row.findViewById(R.id.tv_baoshu).isEnabled());
        input.setText("25");
        // The count is also spelled in Chinese numerals beside the field, so 25 shows as 二十五.
        assertEquals("二十五", text(row, R.id.tv_dCount));
        assertTrue(row.findViewById(R.id.tv_baoshu).isEnabled());

        report(a, "25");
        assertEquals("日25", text(row(a), R.id.tv_riCount));
        assertEquals("总25", text(row(a), R.id.tv_allCount));
        // The second report adds to the first: 25 plus 5 makes 日30 for the day and 总30 overall.
        report(a, "5");
        assertEquals("日30", text(row(a), R.id.tv_riCount));
        assertEquals("总30", text(row(a), R.id.tv_allCount));

        Activity again = open(route("/course/studycount"));
        // Reopened, the count screen shows the same totals: today's 30, the 功课 total 30 and the
        // row's 总30.
        assertTrue(idleUntil(() -> "30".equals(text(again.getWindow().getDecorView(), R.id.tv_todayCount)), 10000));
        assertEquals("30", text(again.getWindow().getDecorView(), R.id.tv_gongkeCount));
        assertEquals("总30", text(row(again), R.id.tv_allCount));
    }

    @Test
    public void timedPracticePickerClosesTwoSecondsAfterTheLastTouch() throws Exception {
        Activity a = timePractice();
        View picker = a.findViewById(R.id.rela_top);
        View center = a.findViewById(R.id.lin_center);
        a.findViewById(R.id.tv_kemu).performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertEquals(View.GONE, center.getVisibility());
        // The picker closes 2000 ms after it opens: it is still open at 1900 and closed at 2100,
        // and the center view comes back.
        clock(1900);
        assertEquals(View.VISIBLE, picker.getVisibility());
        clock(200);
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(View.VISIBLE, center.getVisibility());

        a.findViewById(R.id.tv_kemu).performClick();
        View wheel = a.findViewById(R.id.wheel_view_wv_kemu);
        // A finger down on the wheel holds it open for as long as it stays, so 5000 ms pass with
        // no close.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        clock(5000);
        assertEquals("a finger on the wheel keeps it open", View.VISIBLE, picker.getVisibility());
        // The two seconds start again from the finger's lift: open at 1900 after it, closed at
        // 2100.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        clock(1900);
        assertEquals(View.VISIBLE, picker.getVisibility());
        clock(200);
        assertEquals(View.GONE, picker.getVisibility());

        a.findViewById(R.id.tv_kemu).performClick();
        // A tap on the background closes the picker without waiting, and the center view is back
        // within 3000 ms.
        a.findViewById(R.id.rela_bg).performClick();
        assertEquals("a tap beside the wheel closes it at once", View.GONE, picker.getVisibility());
        clock(3000);
        assertEquals(View.VISIBLE, center.getVisibility());
    }

    @Test
    public void timedPracticeCountsTheRemainingTimeDown() throws Exception {
        Activity a = timePractice();
        click(a, R.id.btn_start);
        assertNotNull("nothing chosen yet: no start", ShadowToast.getTextOfLatestToast());
        // With no session chosen, start only shows this toast.
        assertEquals("请选择修法", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_kemu);
        click(a, R.id.btn_start);
        Activity result = follow();
        assertTrue(waitFor(result, "暂停"));
        View root = result.getWindow().getDecorView();
        // The time is first waited for in MM:SS form; fixed two-digit fields make string order
        // match time order, so "04:59" sorts before "05:00".
        assertTrue(idleUntil(() -> text(root, R.id.tv_time).matches("\\d\\d:\\d\\d"), 10000));
        String first = text(root, R.id.tv_time);
        assertTrue("counts down from " + first, idleUntil(() -> text(root, R.id.tv_time).compareTo(first) < 0, 10000));
    }

    @Test
    public void subscribeNeedsSignInThenTogglesAndIsKept() throws Exception {
        courseTab();
        Activity a = open(route("/course/curmain").withInt("seriesId", 211));
        assertTrue(waitFor(a, "订阅"));
        click(a, R.id.lin_colect);
        // Signed out, the tap starts another screen and the label stays 订阅.
        assertNotNull("signed out: the login screen is asked for", nextStarted());
        assertEquals("订阅", text(a.getWindow().getDecorView(), R.id.tv_collect));

        login();
        a = open(route("/course/curmain").withInt("seriesId", 211));
        assertTrue(waitFor(a, "讲师：Teacher Lin"));
        // After sign-in the series still reads 订阅 until the tap.
        assertEquals("订阅", text(a.getWindow().getDecorView(), R.id.tv_collect));
        click(a, R.id.lin_colect);
        assertTrue(waitFor(a, "已订阅"));

        Activity again = open(route("/course/curmain").withInt("seriesId", 211));
        // A fresh screen for series 211 reads 已订阅, so the state does not come from the old
        // screen's view.
        assertTrue("the subscription is kept", waitFor(again, "已订阅"));
        click(again, R.id.lin_colect);
        // A second tap toggles it back and shows the 已取消订阅 toast.
        assertTrue(idleUntil(() -> "订阅".equals(text(again.getWindow().getDecorView(), R.id.tv_collect)), 10000));
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());
        Activity mine = open(route("/course/courseminecollected"));
        // re_whole gone is the empty state of my courses.
        assertTrue("my courses are empty", idleUntil(() -> mine.findViewById(R.id.re_whole).getVisibility() == View.GONE, 10000));
        assertFalse(shows(mine, "Subject A"));
    }

    /** An upcoming class opens the waiting room with its countdown; a started one shows the enter button (one on now opens its room from the list: CourseJobsTest.classOnNowOpensItsRoomWhereASentMessageShowsInTheChat). */
    @Test
    public void liveClassesOpenByTheirTimeState() throws Exception {
        Intent later = fromLiveList("A live class starting tomorrow.");
        assertEquals("upcoming: the waiting room", LivePrepareActivity.class, target(later));
        Activity prepare = launch(later);
        // The waiting room shows tomorrow's date and start time, the countdown block, and no enter
        // button.
        assertTrue(waitFor(prepare, tomorrow() + " 09:00"));
        assertEquals(View.VISIBLE, prepare.findViewById(R.id.lin_time).getVisibility());
        assertEquals(View.GONE, prepare.findViewById(R.id.tv_enter_liveingroom).getVisibility());
        // tv_s1 and tv_s2 hold the two digits of the seconds, and joined they must change after
        // 1000 ms.
        String seconds = text(prepare.getWindow().getDecorView(), R.id.tv_s1) + text(prepare.getWindow().getDecorView(), R.id.tv_s2);
        clock(1000);
        assertNotEquals("the countdown ticks", seconds, text(prepare.getWindow().getDecorView(), R.id.tv_s1) + text(prepare.getWindow().getDecorView(), R.id.tv_s2));

        // Class 1 has started, so its waiting room shows the enter button instead of the
        // countdown.
        Activity started = open(route("/course/liveprepare").withLong("currlumId", 1));
        assertTrue(waitFor(started, "A live class running now."));
        assertEquals("started: no countdown, the enter button", View.VISIBLE, started.findViewById(R.id.tv_enter_liveingroom).getVisibility());
        click(started, R.id.tv_enter_liveingroom);
        Intent room = nextStarted();
        assertEquals(LiveIngActivity.class, target(room));
        // The room is started for the same class, id 1, and the waiting room finishes as it hands
        // over.
        assertEquals(1, room.getIntExtra("currlumId", 0));
        assertTrue(started.isFinishing());
    }
}
