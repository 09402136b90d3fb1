package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.Utils.Utils;

/**
 * The app's version and the ids of this device.
 */
public class DeviceUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    /**
     * The version name of the app, e.g. "1.0".
     */
    public static String getAppMobileInfo(Context context) {
        String name = packageInfo(context).versionName;
        return name == null ? "" : name;
    }

    /**
     * The version code of the app, as a number text.
     */
    public static String getVersionNo() {
        return String.valueOf(packageInfo(AppBase.mInstance).versionCode);
    }

    /**
     * The phone and its Android version, e.g. "Pixel 5,Android 13".
     */
    public static String getSystemInfo(Context context) {
        return Build.MODEL + ",Android " + Build.VERSION.RELEASE;
    }

    /**
     * The device's Android id, or this install's own id where the device gives none: the token
     * AppBase made at start.
     */
    public static String getDeviceId() {
        return AppBase.mInstance.getDeviceToken();
    }

    /**
     * A random id made on first use and kept for this install.
     */
    public static String getUUId(Context context) {
        return Utils.getUUIds(context);
    }
}
