/*
 * Static getters reached through APPConfig's application: the ANDROID_ID secure setting, the
 * version name via StringUtils, and the package name.
 */
package com.ft.common.utils;

import android.provider.Settings;

import com.ft.common.APPConfig;

/**
 * Device and app identity sent with requests.
 */
public class AppInfo {

    public static String getDeviceID() {
        return Settings.Secure.getString(APPConfig.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVesionName() {
        return StringUtils.getVersionName(APPConfig.getApplication());
    }

    public static String getPackageName() {
        return APPConfig.getApplication().getPackageName();
    }
}
