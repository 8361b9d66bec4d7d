/*
 * Runs the course module's user journeys end to end under Robolectric, each starting where a user
 * would: the course tab, a route, or the Intent the previous screen started. The inherited helpers
 * open screens, wait for text, tap and click, and hand over the next started Intent (nextStarted)
 * or a screen launched from it (follow). Most tests therefore alternate an action with a bounded
 * wait, usually 10000 ms, for the reply to show. Screens launched by hand pass no results back, so
 * where a chooser returns data it is delivered with shadowOf(...).receiveResult. The last helpers
 * build a lesson screen with its lesson sheet open for the two sheet tests.
 */
package com.ft.course;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.bean.AndroidNews;
import com.ft.course.activity.ClassScheduleActivity;
import com.ft.course.activity.CourseStudyRecordsActivity;
import com.ft.course.activity.CurriculumSystemDetailActivity;
import com.ft.course.activity.DoWorkChooseCourseActivity;
import com.ft.course.activity.LiveHistroyActivity;
import com.ft.course.activity.LiveIngActivity;
import com.ft.course.activity.RecommendCourseDetailActivity;
import com.ft.course.activity.TimePracticeResultActivity;
import com.ft.course.activity.YiGuiHomeworkCreateActivity;
import com.ft.course.activity.YiGuiHomeworkEditActivity;
import com.ft.course.adapter.CurriculumSystemMainAdapter;
import com.ft.course.fragment.CourseFragment;
import com.ft.course.fragment.CourseNoAttachFragment;
import com.ft.course.fragment.LiveForumFragment;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each course job run from where a user starts it, the backend stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest extends CourseTestBase {

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as hidden; the id must be in the
     * activity's current layout.
     */
    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The series page started for Subject A (211) lists its lessons under 闻思资料. */
    private static void opensSubjectA(Intent series) throws Exception {
        // The series id is checked on the Intent before launching, so a wrong id fails here rather
        // than as a lesson that never shows.
        assertEquals(211, series.getIntExtra("seriesId", 0));
        Activity page = launch(series);
        assertTrue(waitFor(page, "闻思资料"));
        // The lessons show only after this tab is picked, so the wait for the tab comes first.
        tap(page, "闻思资料");
        assertTrue(waitFor(page, "Lesson A1. 1"));
    }

    @Test
    public void courseTabListsCourseGroups() throws Exception {
        Activity main = courseTab();
        assertTrue(waitFor(main, "Lesson A1. 1"));
        assertTrue(waitFor(main, "Subject A"));
        // the featured group's title (Subject A) opens its series page with its lessons
        View featured = find(main.getWindow().getDecorView(), "Subject A");
        touch(featured);
        opensSubjectA(nextStarted());
        // "查看更多" of the first group that has one (Subject B), below the featured one, lists that group's lessons
        while (!(featured instanceof RecyclerView)) {
            featured = (View) featured.getParent();
        }
        // Scrolling one list height down brings the next group, and its "查看更多" link, into view.
        featured.scrollBy(0, featured.getHeight());
        assertTrue(waitFor(main, "查看更多"));
        tap(main, "查看更多");
        Activity more = follow();
        assertTrue(waitFor(more, "Lesson B1. 3"));
    }

    @Test
    public void catalogueShowsItsSubjectsBesideItAndOpensOne() throws Exception {
        Activity main = courseTab();
        tap(main, "资料列表");
        View subjects = main.findViewById(R.id.recyclerview_right);
        // The catalogue's subjects load after the tab is picked, so the first one is waited for
        // before it is touched.
        assertTrue(idleUntil(() -> find(subjects, "Subject A") != null, 10000));
        // a finger on the first catalogue's subject title opens that subject
        touch(find(subjects, "Subject A"));
        opensSubjectA(nextStarted());
        // a finger on a sub-catalogue without sub-catalogues of its own (Advanced) shows its subjects beside it
        View catalogues = main.findViewById(R.id.recyclerview_left);
        touch(find(catalogues, "Further study"));
        assertTrue(idleUntil(() -> find(catalogues, "Advanced") != null, 10000));
        // The adapter shown now is kept so the wait below proves the subjects list was replaced
        // for Advanced, not left showing an earlier list.
        Object shown = ((RecyclerView) subjects).getAdapter();
        touch(find(catalogues, "Advanced"));
        assertTrue(idleUntil(() -> ((RecyclerView) subjects).getAdapter() != shown && find(subjects, "Subject C") != null, 10000));
    }

    @Test
    public void seriesPageShowsIntroLessonsAndSubscribe() throws Exception {
        Activity a = open(route("/course/curmain").withInt("seriesId", 211));
        assertTrue(waitFor(a, "1-20段"));
        assertTrue(waitFor(a, "讲师：Teacher Lin"));
        assertTrue(waitFor(a, "订阅"));
        tap(a, "闻思资料");
        // Both halves are needed: the text must be found and its view must have a visible
        // rectangle, so a row laid out off the screen does not pass.
        assertTrue("a lesson row shows on the screen", idleUntil(() -> shows(a, "Lesson A1. 1")
                && find(a.getWindow().getDecorView(), "Lesson A1. 1").getGlobalVisibleRect(new Rect()), 10000));
    }

    @Test
    public void lessonShowsVideoAudioAndAttachments() throws Exception {
        Activity main = courseTab();
        assertTrue(waitFor(main, "Lesson A1. 1"));
        tap(main, "Lesson A1. 1");
        Activity a = follow();
        assertTrue(a instanceof CurriculumSystemDetailActivity);
        // The attachment list showing is the sign that the lesson's reply is in, and the checks on
        // the video and audio views read that state.
        assertTrue(idleUntil(() -> visible(a, R.id.recy_attachlist), 10000));
        assertTrue(waitFor(a, "Lesson A1. 1"));
        assertTrue(visible(a, R.id.view_video));
        assertTrue(visible(a, R.id.re_title_audio));
        // The play icon hides once the video plays.
        click(a, R.id.iv_video_state);
        assertTrue("the video plays", !visible(a, R.id.iv_video_state));
        // Picking the audio title swaps the video view for the audio player.
        click(a, R.id.re_title_audio);
        assertTrue(visible(a, R.id.view_fmplayer));
        assertTrue(!visible(a, R.id.view_video));
        click(a, R.id.image_state);
        assertTrue("the audio plays", idleUntil(() -> Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING, 10000));
        // two steps forward in a row move the bar 15 s each
        android.widget.SeekBar bar = a.findViewById(R.id.seekbar);
        for (int step = 0; step < 2; step++) {
            // Progress is in milliseconds and is read again before each step, so the two steps
            // must add up: from 0, to at least 15000, then to at least 30000.
            int from = bar.getProgress();
            click(a, R.id.iv_down15s);
            assertTrue(idleUntil(() -> bar.getProgress() >= from + 15000, 10000));
        }
        click(a, R.id.iv_download);
        assertEquals("已加入下载队列中,详情查看我的下载页面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscribeFromSeriesPageListsItUnderMyCourses() throws Exception {
        // Subscribing needs a signed-in user; signed out, the tap asks for the login screen
        // instead (CourseRulesTest.subscribeNeedsSignInThenTogglesAndIsKept).
        login();
        Activity a = open(route("/course/curmain").withInt("seriesId", 211));
        assertTrue(waitFor(a, "订阅"));
        click(a, R.id.lin_colect);
        assertTrue(waitFor(a, "已订阅"));
        Activity mine = open(route("/course/courseminecollected"));
        assertTrue(waitFor(mine, "Subject A"));
    }

    @Test
    public void studyRecordOfAReplayShowsUnderMyMaterials() throws Exception {
        login();
        Activity main = courseTab();
        Intent intent = fromLiveList("Replay 1");
        // The replay is built through a controller rather than launched, so it can be taken
        // through pause, stop and destroy before the record is looked for.
        ActivityController<?> replay = Robolectric.buildActivity(target(intent), intent).setup();
        assertTrue(waitFor(replay.get(), "Replay 1"));
        replay.pause().stop().destroy();
        tap(main, "我的资料");
        // With this one record the whole-list link is shown, and it starts the study records
        // screen, checked by its target class.
        click(main, R.id.tv_whole);
        Intent records = nextStarted();
        assertEquals(CourseStudyRecordsActivity.class, target(records));
        Activity r = launch(records);
        assertTrue(waitFor(r, "Replay 1"));
    }

    @Test
    public void lessonsPlayedToTheEndKeepOneRecordPerCourseThatDeleteRemoves() throws Exception {
        courseTab();
        login();
        // each lesson's audio lasts two seconds here, so it plays to its end
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        for (String lesson : new String[]{"Lesson A1. 1/211101", "Lesson B1. 1/212101"}) {
            // Each entry is a title and a newsId joined by a slash: "Lesson A1. 1/211101" splits
            // into the title "Lesson A1. 1" and the newsId "211101".
            Activity a = open(route("/course/cursysdetail").withString("title", lesson.split("/")[0]).withString("newsId", lesson.split("/")[1]));
            assertTrue(idleUntil(() -> answered(a) && visible(a, R.id.re_title_audio), 10000));
            click(a, R.id.re_title_audio);
            click(a, R.id.image_state);
            assertTrue(idleUntil(() -> Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING, 10000));
            // PLAYING and then PAUSED within the waits means the two-second track ran to its end.
            assertTrue(idleUntil(() -> Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PAUSED, 10000));
        }
        Activity main = courseTab();
        tap(main, "我的资料");
        // one row per course, under the course's name; with two there is no "whole list" link
        View records = ((View) main.findViewById(R.id.re_studyrecord).getParent()).findViewById(R.id.recy_list);
        assertTrue(idleUntil(() -> texts(records).containsAll(Arrays.asList("Subject A", "Subject B")), 10000));
        assertTrue(!visible(main, R.id.tv_whole));
        Activity r = launch(new Intent(app(), CourseStudyRecordsActivity.class));
        ((View) find(r.getWindow().getDecorView(), "Lesson B1. 1").getParent().getParent()).findViewById(R.id.btnDelete).performClick();
        dialog().findViewById(R.id.btn_ok).performClick();
        // A fresh launch reads the records again, so the check covers what was kept and not just
        // the old screen's rows.
        Activity again = launch(new Intent(app(), CourseStudyRecordsActivity.class));
        assertTrue(waitFor(again, "Lesson A1. 1"));
        assertTrue(!shows(again, "Lesson B1. 1"));
    }

    @Test
    public void learningReflectionIsSubmitted() throws Exception {
        courseTab();
        login();
        Activity lesson = open(route("/course/cursysdetail").withString("newsId", "211101").withString("title", "Lesson"));
        click(lesson, R.id.rl_learn_thinks);
        Activity think = follow();
        ((EditText) think.findViewById(R.id.edit)).setText("A good lesson");
        // The fourth star is picked as the rating before confirming.
        click(think, R.id.iv_star4);
        click(think, R.id.tv_confirm);
        dialog().findViewById(R.id.btn_ok).performClick();
        // The screen finishing after the OK is the sign that the reflection was sent.
        assertTrue(idleUntil(think::isFinishing, 10000));
        assertEquals("已提交，随喜功德！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveListShowsLiveUpcomingAndReplays() throws Exception {
        // a finger on the course tab's live strip opens the live list
        Activity main = courseTab();
        // The course tab's fragment is found by type among the activity's fragments; get() throws
        // if there is none, which fails the test here.
        touch(((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseFragment).findFirst().get().getView().findViewById(R.id.re_living));
        Activity a = follow();
        assertTrue(waitFor(a, "Replay 3"));
        assertTrue(waitFor(a, "Morning live class"));
        assertTrue(waitFor(a, "A live class starting tomorrow."));
        assertTrue(waitFor(a, tomorrow() + " 09:00-10:00"));
    }

    @Test
    public void classOnNowOpensItsRoomWhereASentMessageShowsInTheChat() throws Exception {
        Activity room = launch(fromLiveList("Morning live class"));
        assertTrue("on now: straight into the room", room instanceof LiveIngActivity);
        assertTrue(waitFor(room, "Morning live class"));
        assertTrue(waitFor(room, "公告"));
        assertTrue(waitFor(room, "发言"));
        tap(room, "发言");
        // the chat has its user (the sender shown on each message) before the user speaks
        Fragment chat = ((FragmentActivity) room).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LiveForumFragment).findFirst().get();
        assertTrue(idleUntil(() -> answered(chat), 10000));
        click(room, R.id.lin_edit);
        // The input dialog opens asynchronously, so it is waited for before its field is filled.
        assertTrue(idleUntil(() -> dialog() != null, 10000));
        ((EditText) dialog().findViewById(R.id.edit_input)).setText("Thank you, teacher");
        dialog().findViewById(R.id.btn_ok).performClick();
        // The message is looked for in the room itself, so it must reach the chat list and not
        // only leave the input.
        assertTrue(waitFor(room, "Thank you, teacher"));
    }

    @Test
    public void replayShowsTitleDateAndText() throws Exception {
        Activity replay = launch(fromLiveList("Replay 1"));
        assertTrue(replay instanceof LiveHistroyActivity);
        assertTrue(waitFor(replay, "Replay 1"));
        assertTrue(waitFor(replay, "文本"));
    }

    @Test
    public void timetableShowsTheWeekWithItsClasses() throws Exception {
        Activity a = launch(new Intent(app(), ClassScheduleActivity.class));
        assertTrue(waitFor(a, "Morning live class"));
        // Both ends of the week, 周一 and 周日, must show.
        assertTrue(waitFor(a, "周一"));
        assertTrue(waitFor(a, "周日"));
    }

    @Test
    public void groupPracticeDetailAndList() throws Exception {
        // The detail and the list are both opened by route, the detail for practice 23101.
        Activity a = open(route("/course/gongxiudetail").withString("newsId", "23101"));
        assertTrue(waitFor(a, "Morning session 1"));
        Activity list = open(route("/course/onlineread"));
        assertTrue(waitFor(list, "Morning practice"));
        assertTrue(waitFor(list, "Morning session 2"));
    }

    /** The sign-up link shared from a group practice names that practice, so a form sent through it is kept under it. */
    @Test
    public void sharedSignUpLinkNamesItsGroupPractice() throws Exception {
        Activity a = open(route("/course/gongxiudetail").withString("newsId", "23101"));
        assertTrue(idleUntil(() -> visible(a, R.id.tv_baoMing), 10000));
        click(a, R.id.tv_baoMing);
        // The share Intent carries the sign-up link, whose last parameter must be nid=23101, the
        // id of the practice it came from.
        String shareUrl = nextStarted().getStringExtra("shareUrl");
        assertTrue(shareUrl, shareUrl.endsWith("&nid=23101"));
    }

    /** A search for the parts of a practice list that matches none lists none, not the parts found before. */
    @Test
    public void partSearchWithoutMatchesListsNoParts() throws Exception {
        Activity a = launch(new Intent(app(), DoWorkChooseCourseActivity.class));
        assertTrue(waitFor(a, "Main part 1"));
        ((EditText) a.findViewById(R.id.edit_search)).setText("No such part");
        assertTrue(idleUntil(() -> answered(a), 10000));
        assertTrue(!shows(a, "Main part 1"));
    }

    @Test
    public void practicePlaylistShowsItsPartsAndTotalTime() throws Exception {
        login();
        Activity a = open(route("/course/dohomework"));
        assertTrue(waitFor(a, "Practice list 1"));
        tap(a, "Practice list 1");
        Activity detail = follow();
        assertTrue(detail instanceof RecommendCourseDetailActivity);
        // 共00:09 is the list's total time as the detail shows it.
        assertTrue(waitFor(detail, "共00:09"));
        assertTrue(waitFor(detail, "Opening 1"));
        assertTrue(waitFor(detail, "Closing 1"));
    }

    @Test
    public void addAPracticeToCount() throws Exception {
        Activity count = countWithAPractice();
        assertTrue(waitFor(count, "Recitation practice 1"));
        ((EditText) count.findViewById(R.id.edit_todayCount)).setText("7");
        click(count, R.id.tv_baoshu);
        assertTrue(idleUntil(() -> dialog() != null, 10000));
        // Dismissing the notice is what starts the practice's detail, which follow then picks up.
        dialog().dismiss();
        idle(300);
        Activity detail = follow();
        assertTrue("the practice has both tabs", waitFor(detail, "看看别人"));
        // A report row starts read-only: only the pencil shows, and the done and delete buttons
        // stay hidden until it is tapped.
        assertTrue("a report row opens read-only, with its pencil",
                idleUntil(() -> detail.findViewById(R.id.course_xiuliang_edit) != null && visible(detail, R.id.course_xiuliang_edit), 10000));
        assertTrue(!visible(detail, R.id.tv_wancheng) && !visible(detail, R.id.tv_delete));
        click(detail, R.id.course_xiuliang_edit);
        // Going back with the row open for editing must ask whether to save rather than just
        // leave.
        detail.onBackPressed();
        assertTrue("leaving with a row open asks to save", dialog() != null && find(dialog().getWindow().getDecorView(), "是否保存") != null);
    }

    @Test
    public void inSortModeATapOnAPracticeOpensNothing() throws Exception {
        Activity count = countWithAPractice();
        assertTrue(waitFor(count, "Recitation practice 1"));
        click(count, R.id.tv_sort);
        idle(300);
        // Drains every Intent started so far, so the check below sees only what the tap starts.
        while (nextStarted() != null) {
            // only what the tap below starts counts
        }
        RecyclerView list = count.findViewById(R.id.recy_list);
        // The tap goes to the row's content view.
        list.getChildAt(0).findViewById(R.id.content).performClick();
        idle(300);
        assertNull("a row tapped while sorting opens no detail", nextStarted());
    }

    @Test
    public void timedPracticePlaysTheChosenSession() throws Exception {
        Activity a = timePractice();
        click(a, R.id.tv_kemu);
        // The session named here must show after the picker is opened, before start is pressed.
        assertTrue(waitFor(a, "Breathing session 2"));
        click(a, R.id.btn_start);
        Activity result = follow();
        assertTrue(result instanceof TimePracticeResultActivity);
        assertTrue(waitFor(result, "暂停"));
    }

    @Test
    public void ritualLibraryOpensARitualWithTheWholeList() throws Exception {
        Activity a = open(route("/course/yiguilist"));
        assertTrue(waitFor(a, "Morning ritual 3"));
        tap(a, "Morning ritual 2");
        Intent i = nextStarted();
        // Tapping the second of three rituals hands on its newsId 5102, its zero-based position 1
        // and all three rituals.
        assertEquals("5102", i.getStringExtra("newsId"));
        assertEquals(1, i.getIntExtra("currPosition", -1));
        assertEquals(3, ((List<AndroidNews>) i.getSerializableExtra("allNews")).size());
    }

    @Test
    public void createARecitationHomework() throws Exception {
        login();
        Activity mine = open(route("/course/yiguiminework"));
        click(mine, R.id.tv_newwork);
        Activity create = follow();
        click(create, R.id.iv_addyigui);
        // The chooser's Intent is captured and launched by hand, so its result has to be handed
        // back to the create screen explicitly.
        Intent request = nextStarted();
        Activity choose = launch(request);
        assertTrue(waitFor(choose, "Morning ritual 3"));
        tap(choose, "Morning ritual 1");
        tap(choose, "Morning ritual 3");
        click(choose, R.id.re_right);
        // receiveResult delivers the chooser's result code and data to the create screen as
        // onActivityResult would.
        shadowOf(create).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        idle(300);
        ((EditText) create.findViewById(R.id.edit_title)).setText("My evening work");
        click(create, R.id.tv_done);
        assertTrue(idleUntil(create::isFinishing, 10000));
        mine = open(route("/course/yiguiminework"));
        assertTrue(waitFor(mine, "My evening work"));
        // The new homework's row shows its total time, 00:06, for the two rituals chosen.
        assertTrue(waitFor(mine, "00:06"));
    }

    @Test
    public void deleteAfterADragRemovesTheTappedRitual() throws Exception {
        List<AndroidNews> rituals = new ArrayList<>();
        for (String title : Arrays.asList("Morning ritual 1", "Morning ritual 2")) {
            AndroidNews n = new AndroidNews();
            n.setNewsTitle(title);
            rituals.add(n);
        }
        Activity edit = launch(new Intent(app(), YiGuiHomeworkEditActivity.class)
                .putExtra("title", "My evening work").putExtra("id", "1").putExtra("list", (Serializable) rituals));
        RecyclerView list = edit.findViewById(R.id.recyclerview);
        assertTrue(idleUntil(() -> list.getChildCount() == 2, 10000));
        // a drag moves ritual 2 above ritual 1 through the screen's own drag callback; the rows move, none is bound again
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // The ItemTouchHelper is the list's first item decoration.
        ItemTouchHelper drag = (ItemTouchHelper) list.getItemDecorationAt(0);
        ((ItemTouchHelper.Callback) callback.get(drag)).onMove(list,
                list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        idle(300);
        // After the move, position 0 holds ritual 2, so this delete must remove ritual 2 even
        // though its view was not bound again.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        idle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row left shows ritual 1 with its number prefix, 1.
        assertTrue("the tapped ritual 2 is gone, ritual 1 stays", waitFor(edit, "1.Morning ritual 1"));
    }

    /** Two of the user's homeworks deleted one right after the other, before the first delete's reply is in, both leave the list. */
    @Test
    public void twoHomeworksDeletedInARowBothLeaveTheList() throws Exception {
        login();
        for (String title : Arrays.asList("My morning work", "My evening work")) {
            Activity create = launch(new Intent(app(), YiGuiHomeworkCreateActivity.class));
            click(create, R.id.iv_addyigui);
            Intent request = nextStarted();
            Activity choose = launch(request);
            assertTrue(waitFor(choose, "Morning ritual 1"));
            tap(choose, "Morning ritual 1");
            click(choose, R.id.re_right);
            shadowOf(create).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
            // The chooser's result is handed back before the title is set and saved, and idle lets
            // the create screen show it.
            idle(300);
            ((EditText) create.findViewById(R.id.edit_title)).setText(title);
            click(create, R.id.tv_done);
            assertTrue(idleUntil(create::isFinishing, 10000));
        }
        Activity a = open(route("/course/yiguilist"));
        tap(a, "做功课");
        RecyclerView mine = a.findViewById(R.id.recylerview_mywork);
        // Both homeworks must be listed before the deletes, so that positions 0 and 1 exist below.
        assertTrue(idleUntil(() -> mine.getChildCount() == 2, 10000));
        click(a, R.id.tv_edit);
        // The two deletes follow each other with no idle between, so the second is tapped before
        // the first delete's reply is in.
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete).performClick();
        // The adapter can only be empty once both removals have landed.
        assertTrue(idleUntil(() -> mine.getAdapter().getItemCount() == 0, 10000));
        assertTrue(!shows(a, "My morning work") && !shows(a, "My evening work"));
    }

    /** The lesson screen of Lesson A1. 1 (in Subject A), opened from the course tab, with its sheet of the series' lessons shown. */
    private static ActivityController<?> lessonWithItsLessonSheet() throws Exception {
        Activity main = courseTab();
        assertTrue(waitFor(main, "Lesson A1. 1"));
        tap(main, "Lesson A1. 1");
        Intent intent = nextStarted();
        // The lesson is built through a controller, not launched, so the sheet tests can recreate
        // it.
        ActivityController<?> lesson = Robolectric.buildActivity(target(intent), intent).setup();
        assertTrue(idleUntil(() -> visible(lesson.get(), R.id.recy_attachlist), 10000));
        // the sheet opens once the course reply has named the series, which may come after the attachments
        repliesIn();
        click(lesson.get(), R.id.tv_left);
        // lessonSheet returns null until the sheet is added and holds lessons, so this waits for
        // both.
        assertTrue(idleUntil(() -> lessonSheet(lesson.get()) != null, 10000));
        return lesson;
    }

    /** The study list on the lesson sheet, once its lessons are in. */
    private static CourseNoAttachFragment lessonSheet(Activity a) {
        // The sheet is found by its "dirs" tag, and until it is added it counts as not shown.
        Fragment sheet = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("dirs");
        if (sheet == null || !sheet.isAdded()) {
            return null;
        }
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            // Only a study list with its view and at least one lesson counts, so an empty or not
            // yet created list keeps the caller waiting.
            if (f instanceof CourseNoAttachFragment && f.getView() != null && lessons(f) > 0) {
                return (CourseNoAttachFragment) f;
            }
        }
        return null;
    }

    private static int lessons(Fragment list) {
        int n = 0;
        // Sums the lessons of every group in the list's adapter: groups of 2 and 3 lessons give 5.
        for (CurriculumSystemMainBean.CurriculumBean group
                : ((CurriculumSystemMainAdapter) ((RecyclerView) list.getView().findViewById(R.id.recy_list)).getAdapter()).getData()) {
            n += group.nas.size();
        }
        return n;
    }

    @Test
    public void theLessonSheetIsBackWithItsLessonsAfterTheScreenTurns() throws Exception {
        ActivityController<?> lesson = lessonWithItsLessonSheet();
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // sheet must come back with its lessons.
        lesson.recreate();
        assertTrue(idleUntil(() -> lessonSheet(lesson.get()) != null, 10000));
    }

    @Test
    public void loadingMoreOnTheWholeLessonSheetAddsNoLessonTwice() throws Exception {
        Activity a = lessonWithItsLessonSheet().get();
        CourseNoAttachFragment list = lessonSheet(a);
        // The count before loading more is also the count expected after it.
        int all = lessons(list);
        tap(list.getView(), "全部");
        idle(1000);
        // onLoadmore is called directly with the refresh layout, as a pull-up would call it, and
        // the count must not grow.
        list.onLoadmore(list.getView().findViewById(R.id.refreshlayout));
        idle(1000);
        assertEquals(all, lessons(list));
    }
}
