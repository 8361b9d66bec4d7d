package com.ft.asks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;
import com.ft.putizhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProbeTmp {
    static int step;

    static void show(Activity a) throws Exception {
        step++;
        System.out.println("== screen " + step + ": " + a.getClass().getName());
        for (String f : Host.fragments(a)) System.out.println("   fragment " + f);
        for (String t : Host.texts(a.getWindow().getDecorView())) System.out.println("   | " + t.replace('\n', ' '));
        Host.screenshot(a.getWindow().getDecorView(), new File("target/screens/asks_" + step + "_" + a.getClass().getSimpleName() + ".png"));
    }

    @Test
    public void tab() throws Exception {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_asks).performClick();
        Host.idle(3000);
        show(main);
    }

    @Test
    public void route() throws Exception {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
        for (String r : System.getProperty("routes", "").split(",")) {
            if (r.isEmpty()) continue;
            String[] p = r.split("\\?");
            Intent i;
            if (p[0].startsWith("!")) {
                i = new Intent(Host.app(), Class.forName(p[0].substring(1)));
                if (p.length > 1) for (String kv : p[1].split("&")) i.putExtra(kv.split("=")[0], kv.split("=")[1]);
            } else {
            com.alibaba.android.arouter.facade.Postcard pc = ARouter.getInstance().build(p[0]);
            if (p.length > 1) for (String kv : p[1].split("&")) pc.withString(kv.split("=")[0], kv.split("=")[1]);
            pc.navigation();
            i = Host.nextStarted();
            }
            System.out.println("route " + r + " -> " + i);
            if (i == null) continue;
            Activity a = Host.launch(i);
            Host.idle(3000);
            show(a);
            Intent n;
            while ((n = Host.nextStarted()) != null) System.out.println("   started " + n);
        }
    }
}
