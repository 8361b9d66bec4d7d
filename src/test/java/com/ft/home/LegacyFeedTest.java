/*
 * Hosts HomeIndexFragment for column code C12 in a bare FragmentActivity and checks that its news
 * rows appear. It then launches the short-video list with type SV and checks that its first video
 * appears.
 */
package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ft.home.view.activity.LittleVideoListActivity;
import com.ft.home.view.fragment.HomeIndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colCode feeds kept from an older home tab (no caller in the tree): a news page and the short-video list. */
@RunWith(RobolectricTestRunner.class)
public class LegacyFeedTest extends HomeTestBase {

    @Test
    public void colCodeNewsPageAndShortVideoList() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeIndexFragment page = (HomeIndexFragment) HomeIndexFragment.newInstance("C12");
        // commitNow attaches the fragment at once rather than on a later pass.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Marks the page as visible to the user, as a page being shown would be.
        page.setUserVisibleHint(true);
        // The failure message lists every text on screen, to show what did appear.
        assertTrue(texts(host).toString(), waitFor(host, "News item 1"));
        Activity list = launch(new Intent(app(), LittleVideoListActivity.class).putExtra("type", "SV"));
        assertTrue(texts(list).toString(), waitFor(list, "Short video 1"));
    }
}
