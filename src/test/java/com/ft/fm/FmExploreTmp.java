package com.ft.fm;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FmExploreTmp {
    void show(String route, java.util.function.Consumer<com.alibaba.android.arouter.facade.Postcard> f) throws Exception {
        com.alibaba.android.arouter.facade.Postcard p = ARouter.getInstance().build(route);
        if (f != null) f.accept(p);
        p.navigation();
        Intent i = Host.nextStarted();
        System.out.println("#### " + route + " -> " + i);
        if (i == null) return;
        Activity a;
        try { a = Host.launch(i); } catch (Throwable t) { t.printStackTrace(System.out); return; }
        Host.idle(3000);
        Host.screenshot(a.getWindow().getDecorView(), new java.io.File("/tmp/media-shots/" + route.replace('/', '_') + ".png"));
        for (String s : Host.fragments(a)) System.out.println("   fragment " + s);
        for (String s : Host.texts(a.getWindow().getDecorView())) System.out.println("   | " + s);
        Intent n;
        while ((n = Host.nextStarted()) != null) System.out.println("   started " + n);
    }

    @Test
    public void explore() throws Exception {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
        show("/fm/fmcommon", p -> p.withString("code", "6").withString("name", "Radio"));
        show("/fm/sowingsinglist", p -> p.withLong("playlistId", 6101));
        show("/fm/jysearch", null);
        show("/fm/addbd", null);
        show("/fm/radiogram", null);
    }
}
