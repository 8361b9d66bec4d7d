package com.ft.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ft.putizhou.Host;
import com.ft.putizhou.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreTest {
    int n;

    void show(Activity a) throws Exception {
        n++;
        System.out.println("== " + n + " " + a.getClass().getSimpleName() + " " + Host.fragments(a));
        System.out.println("   " + Host.texts(a.getWindow().getDecorView()));
        Host.screenshot(a.getWindow().getDecorView(), new File("/tmp/user-screens/" + n + "_" + a.getClass().getSimpleName() + ".png"));
    }

    @Test
    public void explore() throws Exception {
        Account.signIn(Account.newPhone());
        Activity main = Host.launch(new Intent(Host.app(), MainActivity.class));
        main.findViewById(R.id.tab_mine).performClick();
        Host.idle(1500);
        show(main);
        int[] ids = {R.id.tv_setting, R.id.iv_message, R.id.iv_user, R.id.rv_download, R.id.rv_histroy, R.id.rv_report,
                R.id.tv_wz, R.id.tv_book, R.id.tv_booklist, R.id.tv_video, R.id.tv_audio, R.id.rv_course, R.id.rv_minework, R.id.rv_shareapp};
        for (int id : ids) {
            System.out.println("#### click " + main.getResources().getResourceEntryName(id));
            try {
                main.findViewById(id).performClick();
                Host.idle(300);
                Intent next = Host.nextStarted();
                System.out.println("   started " + next + " toast " + ShadowToast.getTextOfLatestToast());
                if (Host.dialog() != null) System.out.println("   dialog " + Host.texts(Host.dialog().getWindow().getDecorView()));
                if (next != null) {
                    Activity a = Robolectric.buildActivity(Host.target(next), next).setup().get();
                    Host.idle(1500);
                    show(a);
                    if (Host.dialog() != null) System.out.println("   dialog " + Host.texts(Host.dialog().getWindow().getDecorView()));
                }
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
        }
    }
}
