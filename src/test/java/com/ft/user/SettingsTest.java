/*
 * Robolectric test of the settings screen reached from a signed-in mine tab. It fills the external
 * cache with a known size, checks the size shown, clears it, opens the system notification
 * settings and the code scanner, and then logs out. The logout must close settings, clear the
 * sign-in and the stored user id, and leave the mine tab offering 登录 again.
 */
package com.ft.user;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.Settings;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.user.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: clear the cache, notification settings, scan, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void start() {
        signedOut();
    }

    @Test
    public void clearCacheOpenNotificationsAndScanThenLogOut() throws Exception {
        login();
        // A file placed in the external cache gives the settings screen a known size to show.
        File cached = new File(app().getExternalCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1572864 bytes is 1.5 × 1024 × 1024, which the screen shows as 1.50M.
            out.write(new byte[1572864]);
        }
        Activity settings = Account.tap(Account.mineTab(), R.id.tv_setting);
        assertEquals(SettingsActivity.class, settings.getClass());
        // String.format uses the default locale here, so in an English locale this gives 1.50M,
        // with a point as the decimal mark.
        assertTrue(waitFor(settings, String.format("%.2f", 1.5f) + "M"));

        click(settings, R.id.rela_clear);
        dialog().findViewById(R.id.btn_ok).performClick();
        // After the clear, the size text must contain 0M, and the file itself must be gone.
        assertTrue(idleUntil(() -> texts(settings).contains("0M"), 10000));
        assertFalse(cached.exists());

        click(settings, R.id.re_notify);
        // The notification entry opens the app's notification settings in the system.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());

        // Camera and storage are granted first, so the scan entry opens the scanner itself.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.re_scan);
        // The scanner is checked only by its simple class name.
        assertEquals("QrCodeScanningActivity", target(nextStarted()).getSimpleName());

        click(settings, R.id.rela_Loginout);
        dialog().findViewById(R.id.btn_ok).performClick();
        // Logging out must close settings and clear both the sign-in and the user id.
        assertTrue(idleUntil(settings::isFinishing, 10000));
        assertFalse(ToolBox.isLogIn());
        assertEquals("", SharedPreferenceUtil.getString("ACCESS_USERID"));
        assertTrue(waitFor(Account.mineTab(), "登录"));
    }
}
