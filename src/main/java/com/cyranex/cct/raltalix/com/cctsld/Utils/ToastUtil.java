/*
 * Shows long-duration toasts through the application context from App.getInstance(); the
 * resource-id overload resolves the string first and then takes the text path.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.base.app.App;

public class ToastUtil {
    public static void showToast(CharSequence charSequence) {
        Toast.makeText(App.getInstance(), charSequence, Toast.LENGTH_LONG).show();
    }

    public static void showToast(@StringRes int resId) {
        showToast(App.getInstance().getString(resId));
    }
}
