package com.raltalix.energyfly.core.eros;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the GeTui SDK is started with (PushManager.initialize); the SDK does its work in it.
 */
public class ZPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
