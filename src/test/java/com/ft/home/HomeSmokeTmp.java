package com.ft.home;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeSmokeTmp {
    private void run(String name, Postcard card) {
        try {
            card.navigation();
            Intent i = Host.nextStarted();
            Activity a = Host.launch(i);
            Host.idle(2500);
            System.out.println("SMOKE " + name + " " + a.getClass().getSimpleName() + " " + Host.fragments(a) + " " + Host.texts(a.getWindow().getDecorView()));
            if (Host.dialog() != null) System.out.println("SMOKE dialog " + Host.texts(Host.dialog().getWindow().getDecorView()));
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + name + " " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void all() {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
        ARouter r = ARouter.getInstance();
        run("search", r.build("/home/wholesearch"));
        run("newsdetail", r.build("/home/newsdetail").withLong("id", 11101));
        run("daily", r.build("/home/daily").withString("time", "20261217"));
        run("master", r.build("/home/todayMaster"));
        run("ask", r.build("/home/todayAsk"));
        run("calendar", r.build("/home/calendar"));
        run("videodetail", r.build("/home/newsvideodetail").withLong("id", 11301));
        run("video", r.build("/home/video").withString("url", "/files/video/11301.mp4").withString("title", "T"));
        run("little", r.build("/home/littlevideolist").withString("type", "SV"));
        run("littlesingle", r.build("/home/littlevideosingle").withString("newsid", "11401"));
        run("morepic", r.build("/home/morepic").withString("columnId", "42").withString("title", "Pics"));
        run("morevideo", r.build("/home/morevideo").withString("columnId", "43").withString("title", "Vids"));
        run("yigui", r.build("/home/yiguidetail").withString("id", "51").withString("title", "Morning"));
        run("yiguiacc", r.build("/home/yiguiaccessorydetail").withString("newsId", "5101"));
    }
}
