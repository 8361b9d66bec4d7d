package com.ft.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.Settings;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.putizhou.Host;
import com.ft.user.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** U6 settings: clear the cache, notification settings, scan, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void signedOut() {
        Account.signedOut();
    }

    @Test
    public void clearCacheOpenNotificationsAndScanThenLogOut() throws Exception {
        String phone = Account.newPhone();
        Account.signIn(phone);
        File cached = new File(Host.app().getExternalCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1572864]);
        }
        Activity settings = Account.tap(Account.mineTab(), R.id.tv_setting);
        assertEquals(SettingsActivity.class, settings.getClass());
        assertTrue(Account.shows(settings, String.format("%.2f", 1.5f) + "M"));

        Account.click(settings, R.id.rela_clear);
        Host.dialog().findViewById(R.id.btn_ok).performClick();
        Host.idle(200);
        assertFalse(cached.exists());
        assertTrue(Account.shows(settings, "0M"));

        Account.click(settings, R.id.re_notify);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Host.nextStarted().getAction());

        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Account.click(settings, R.id.re_scan);
        assertEquals("QrCodeScanningActivity", Host.target(Host.nextStarted()).getSimpleName());

        Account.click(settings, R.id.rela_Loginout);
        Host.dialog().findViewById(R.id.btn_ok).performClick();
        Host.idleUntil(settings::isFinishing, 5000);
        assertFalse(ToolBox.isLogIn());
        assertEquals("", SharedPreferenceUtil.getString("ACCESS_USERID"));
        Activity main = Account.mineTab();
        assertTrue(Account.shows(main, "登录"));
    }
}
