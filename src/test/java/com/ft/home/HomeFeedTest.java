package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.ft.putizhou.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** H1: the home tab shows one page per column; the recommend page chains banner, calendar, live and news. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void homeTabShowsColumnsAndTheirFeeds() throws Exception {
        Activity a = launch(new Intent(app(), MainActivity.class));
        assertTrue(idleUntil(() -> texts(a).containsAll(Arrays.asList("Featured", "News", "Clips", "Daily teaching",
                "Morning live class", "Short video 1")), 10000));
        ViewPager pager = a.findViewById(R.id.home_index_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        assertTrue(waitFor(a, "News item 1"));
        // the search bar opens the whole-app search
        a.findViewById(R.id.re_search).performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals("com.ft.home.view.activity.SearchWholeActivity", target(next).getName());
    }

    /** S7: an installed version below the server's latest opens the update dialog; confirming opens the apk address. */
    @Test
    public void olderVersionOffersTheUpdate() throws Exception {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9.0";
        launch(new Intent(app(), MainActivity.class));
        assertTrue(idleUntil(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("发现新版本1.0.0"), 10000));
        dialog().findViewById(R.id.btn_ok).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://stub.local/files/app.apk", view.getDataString());
    }
}
