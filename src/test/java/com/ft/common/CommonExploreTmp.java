package com.ft.common;

import android.app.Activity;
import android.content.Intent;

import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.putizhou.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonExploreTmp {
    @Before
    public void config() {
        Host.idleUntil(() -> !SharedPreferenceUtil.getString("HOST_CONT").isEmpty(), 10000);
    }

    private void follow(String name, Runnable r) throws Exception {
        r.run();
        Intent next = null;
        Host.idleUntil(() -> false, 1500);
        next = Host.nextStarted();
        System.out.println("#### " + name + " -> " + next);
        if (next == null) return;
        Activity a = Host.launch(next);
        Host.idle(3000);
        System.out.println("#### activity " + a.getClass().getName());
        for (String f : Host.fragments(a)) System.out.println("####   fragment " + f);
        for (String t : Host.texts(a.getWindow().getDecorView())) System.out.println("####   | " + t.replace('\n', ' '));
        Host.screenshot(a.getWindow().getDecorView(), new File("/tmp/common-shots/" + name + ".png"));
        Intent more = Host.nextStarted();
        System.out.println("#### then " + more);
    }

    @Test
    public void explore() throws Exception {
        follow("column", () -> SchemaUtil.skipTo("11", "", "", 1, 2, 11));
        follow("theme", () -> SchemaUtil.skipTo("11801", "", "Topic", 73));
        follow("book", () -> SchemaUtil.skipTo("11701", "", "Book", 81));
        follow("vbc", () -> SchemaUtil.skipTo("11301", "", "Video", 43));
        follow("web", () -> SchemaUtil.skipTo("11101", "", "Web", 61, "http://stub.local/page/scan.html"));
    }
}
