// Stand-in for UMeng analytics (MobclickAgent): an analytics service that is not rebuilt here.
// It sends nothing; it only keeps the errors the app reports, so a run can see them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    /** The errors reported through reportError, in order. */
    public static final List<Throwable> REPORTED_ERRORS = new ArrayList<>();

    public static void onProfileSignOff() {
    }

    public static void reportError(Context context, Throwable error) {
        REPORTED_ERRORS.add(error);
    }
}
