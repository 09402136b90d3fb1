/*
 * Stand-in for the GeTui push SDK's PushManager (com.igexin.sdk): no push service is reached, so
 * starting, registering and stopping do nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
    }

    public void stopService(Context context) {
    }
}
