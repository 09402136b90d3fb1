/*
 * Keeps one shared instance that holds a single reusable Toast, so each showText call writes its
 * new text into that same toast instead of creating another one, and cancelText hides it.
 * instance() creates the shared object on its first call. The static show method does not use the
 * shared object and builds a new toast on every call.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("ShowToast")
public class ZXBusToastUtil {

    private static ZXBusToastUtil toastUtil;

    private Context mContext;
    private Toast mToast;

    public static ZXBusToastUtil instance(Context mContext) {
        if (toastUtil == null) {
            initInstance(mContext);
        }
        return toastUtil;
    }

    /**
     * The null check is repeated under the class lock so that two threads racing through
     * instance() create only one object. The context from the first call is the one that is kept.
     */
    private static synchronized void initInstance(Context context) {
        if (toastUtil == null) {
            toastUtil = new ZXBusToastUtil(context);
        }
    }

    public ZXBusToastUtil(Context context) {
        // Only the application context is stored, so the long-lived shared object does not keep a
        // reference to the caller's own context.
        mContext = context.getApplicationContext();
        mToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public void showText(String text) {
        if (mToast != null) {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    public void cancelText() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public void showText(int strId) {
        if (mToast != null) {
            mToast.setText(mContext.getResources().getString(strId));
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    public static void show(Context ctx, String msg) {
        Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
