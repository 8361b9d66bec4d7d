package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.NcColumn;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.weidght.commonview.adapter.CommonIndexAdapter;
import com.ft.common.weidght.commonview.adapter.IconTabAdapter;
import com.ft.common.weidght.commonview.item.CommonItemTitleItemView;
import com.ft.home.view.activity.LittleVideoActivity;
import com.ft.putizhou.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The home tab shows one page per column; the recommend page chains banner, icon row, calendar, live and news; a refresh renews a column's rows. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void homeTabShowsColumnsAndTheirFeeds() throws Exception {
        Activity a = launch(new Intent(app(), MainActivity.class));
        assertTrue(idleUntil(() -> texts(a).containsAll(Arrays.asList("Featured", "News", "Clips", "Daily teaching",
                "Short videos", "Topics", "Morning live class")), 10000));
        ViewPager pager = a.findViewById(R.id.home_index_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // the short-video icon opens the short-video feed of its column
        tap(a, "Short videos");
        Intent feed = nextStarted();
        assertEquals(LittleVideoActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("SV", feed.getStringExtra("type"));
        // the news follow the banner, icon, calendar and live rows
        ((RecyclerView) ((CommonFragmentAdapter) pager.getAdapter()).getData().get(0).getView().findViewById(R.id.recyclerview)).scrollToPosition(4);
        assertTrue(waitFor(a, "Short video 1"));
        pager.setCurrentItem(1, false);
        assertTrue(waitFor(a, "News item 1"));
        // tapping the home tab again refreshes the column shown: its rows are renewed, not added to
        RecyclerView list = ((CommonFragmentAdapter) pager.getAdapter()).getData().get(1).getView().findViewById(R.id.recyclerview);
        CommonIndexAdapter rows = (CommonIndexAdapter) list.getAdapter();
        List<AndroidNews> before = new ArrayList<>(rows.getData());
        click(a, R.id.tab_home);
        assertTrue(idleUntil(() -> rows.getItemCount() == before.size() && Collections.disjoint(rows.getData(), before), 10000));
        // the search bar opens the whole-app search
        a.findViewById(R.id.re_search).performClick();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals("com.ft.home.view.activity.SearchWholeActivity", target(next).getName());
    }

    /** The icon row shows the list its adapter is handed last, in place of the one before. */
    @Test
    public void iconRowShowsAReplacedList() throws Exception {
        Activity a = launch(new Intent(app(), MainActivity.class));
        assertTrue(waitFor(a, "Short videos"));
        RecyclerView row = find(a.getWindow().getDecorView(), CommonItemTitleItemView.class).findViewById(R.id.recyclerview);
        List<NcColumn> icons = new Gson().fromJson("[{\"colName\":\"Books\"},{\"colName\":\"Topics\"}]", new TypeToken<List<NcColumn>>() {}.getType());
        ((IconTabAdapter) row.getAdapter()).setData(icons);
        assertTrue(idleUntil(() -> texts(row).equals(Arrays.asList("Books", "Topics")), 5000));
    }

    /** An installed version below the server's latest opens the update dialog; confirming opens the apk address. */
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
