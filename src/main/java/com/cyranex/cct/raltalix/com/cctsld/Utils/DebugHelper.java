package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

import com.raltalix.energyfly.core.Base.AppBase;

/**
 * Shows what the Weex bridge hands over: logged always, and toasted in a debuggable build.
 */
public class DebugHelper {

    private static final String TAG = "DebugHelper";

    public static void showToastMessage(String message) {
        Log.d(TAG, String.valueOf(message));
        AppBase app = AppBase.mInstance;
        if (app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        }
    }
}
