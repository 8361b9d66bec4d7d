package com.ft.course;

import android.app.Activity;
import android.content.Intent;

import com.ft.course.activity.*;
import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseSmokeTmpTest extends CourseTestBase {
    void run(String name, Callable c) {
        try {
            Activity a = c.call();
            Host.idle(2500);
            dump(a);
            Host.texts(a.getWindow().getDecorView());
        } catch (Throwable t) {
            System.out.println("!! " + name + " " + t);
            t.printStackTrace(System.out);
        }
    }
    interface Callable { Activity call() throws Exception; }

    @Test
    public void all() throws Exception {
        run("main", () -> { Activity m = Host.launch(new Intent(Host.app(), MainActivity.class)); m.findViewById(R.id.tab_course).performClick(); return m; });
        run("curmain", () -> open(route("/course/curmain").withInt("seriesId", 211)));
        run("cursysdetail", () -> open(route("/course/cursysdetail").withString("newsId", "211101").withString("title", "L")));
        run("minecollected", () -> open(route("/course/courseminecollected")));
        run("coursesystemdetail", () -> open(route("/course/coursesystemdetail").withString("seriesId", "21").withString("title", "T")));
        run("records", () -> Host.launch(new Intent(Host.app(), CourseStudyRecordsActivity.class)));
        run("think", () -> Host.launch(new Intent(Host.app(), CourseLearnThinkActivity.class).putExtra("newsId", "211101").putExtra("courseName", "C")));
        run("zhibolist", () -> open(route("/course/zhibolist")));
        run("liveprepare", () -> open(route("/course/liveprepare").withLong("currlumId", 2)));
        run("livenewsroom", () -> open(route("/course/livenewsroom").withInt("currlumId", 1)));
        run("history", () -> Host.launch(new Intent(Host.app(), LiveHistroyActivity.class).putExtra("newsId", "211101")));
        run("schedule", () -> Host.launch(new Intent(Host.app(), ClassScheduleActivity.class)));
        run("gongxiu", () -> open(route("/course/gongxiudetail").withString("newsId", "23101")));
        run("onlineread", () -> open(route("/course/onlineread")));
        run("dohomework", () -> open(route("/course/dohomework")));
        run("timepractice", () -> open(route("/course/timepractice")));
        run("yiguilist", () -> open(route("/course/yiguilist")));
        run("yiguisys", () -> open(route("/course/yiguisysworkdetail").withString("newsId", "5101")));
        login("13800000001");
        run("studycount", () -> open(route("/course/studycount")));
        run("yiguiminework", () -> open(route("/course/yiguiminework")));
    }
}
