package com.ft.putizhou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ft.common.net.Net;
import com.ft.fm.activity.SowingSingleActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The base classes' request callbacks through a real presenter (SowingSingleActivity's): data reaches
 * the screen, a failure shows the server's message, a network error shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellRequestTest {

    @Before
    public void laterRun() {
        ShellRun.seenBefore();
        ShellRun.configLoaded();
    }

    private static Activity playlist(long id) throws Exception {
        return Host.launch(new Intent(Host.app(), SowingSingleActivity.class).putExtra("playlistId", id));
    }

    @Test
    public void dataReachesTheScreen() throws Exception {
        Activity a = playlist(6101);
        assertTrue(Host.waitFor(a, "Channel one list 1"));
    }

    @Test
    public void aFailureShowsTheServersMessage() throws Exception {
        playlist(999);
        assertTrue(Host.idleUntil(() -> ShadowToast.showedToast("No item with id 999"), 10000));
    }

    @Test
    public void aNetworkErrorShowsItsMessage() throws Exception {
        // offline, an item never loaded has no cached copy: the reply is empty and cannot be read
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        playlist(424242);
        assertTrue(Host.idleUntil(() -> ShadowToast.showedToast("End of input at line 1 column 1 path $"), 10000));
    }

    /** The shell's test service sends its body to the address it is given. */
    @Test
    public void theTestServiceSendsItsBody() throws Exception {
        Object reply = Net.getService(TestService.class).get("http://stub.local/do/rest2/webuser/change/getMyWhiteDay",
                RequestBody.create(MediaType.parse("application/json"), "{\"date\":\"20240101\"}")).blockingFirst();
        assertTrue(String.valueOf(reply), String.valueOf(reply).contains("A plain white day: 20240101"));
    }
}
