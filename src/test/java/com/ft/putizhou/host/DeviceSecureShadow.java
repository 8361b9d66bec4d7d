/*
 * Under Robolectric, Settings.Secure.getString returns a fixed non-null ANDROID_ID when none is
 * set, and any other name, or an ANDROID_ID that is set, reads unchanged from Robolectric's
 * settings.
 */
package com.ft.putizhou.host;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Host part: a device has an ANDROID_ID, which Robolectric leaves unset.
 */
@Implements(value = Settings.Secure.class, isInAndroidSdk = false)
public class DeviceSecureShadow extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        String value = ShadowSettings.ShadowSecure.getString(cr, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "9774d56d682e549c" : value;
    }
}
