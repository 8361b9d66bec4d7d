package com.ft.video;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.fm.MediaTestBase;
import com.ft.video.tp.TpSearchDevicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Casting to a TV: on Wi-Fi the device search runs and, here, finds no receiver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastTest extends MediaTestBase {

    /** Puts the phone on a network of the given type. */
    private static void onNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The cast screen, opened by the TV button of a video player's controls on a network of the given type. */
    private static Activity castScreenOn(int type) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        onNetwork(type);
        Activity video = open(route("/home/video").withString("urlPath", SharedPreferenceUtil.getString("HOST_RES") + "/files/video/11301.mp4")
                .withString("title", "Video 1").withString("landOrPro", "2"));
        click(video, R.id.alivc_title_tv);
        return follow();
    }

    @Test
    public void deviceSearchOnWifiFindsNoReceiver() throws Exception {
        Activity search = castScreenOn(ConnectivityManager.TYPE_WIFI);
        assertEquals(TpSearchDevicesActivity.class, search.getClass());
        assertTrue(texts(search).toString(), waitFor(search, "当前WIFI"));
        RecyclerView devices = search.findViewById(R.id.recylerview);
        // the search's answer comes as a new device list
        assertTrue(idleUntil(() -> devices.getAdapter() != null, 5000));
        assertEquals(0, devices.getAdapter().getItemCount());
        assertTrue(!search.isFinishing());
    }

    @Test
    public void wifiTurnedOnInTheSettingsStartsTheDeviceSearch() throws Exception {
        Activity search = castScreenOn(ConnectivityManager.TYPE_MOBILE);
        // not on Wi-Fi: the dialog offers the Wi-Fi settings
        assertTrue(idleUntil(() -> dialog() != null, 5000));
        dialog().findViewById(R.id.btn_ok).performClick();
        Intent settings = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        // the user turns Wi-Fi on there and comes back, which the settings screen reports as cancelled
        onNetwork(ConnectivityManager.TYPE_WIFI);
        shadowOf(search).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(texts(search).toString(), waitFor(search, "当前WIFI"));
        RecyclerView devices = search.findViewById(R.id.recylerview);
        assertTrue(idleUntil(() -> devices.getAdapter() != null, 5000));
    }
}
