package com.dranonex.framework.manager.impl;

import android.content.Context;

import com.dranonex.framework.BMWXEnvironment;
import com.dranonex.framework.manager.ManagerFactory;
import com.dranonex.framework.manager.StorageManager;
import com.dranonex.framework.model.PlatformConfigBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets the JS bundle side ready before pages open.
 */
public class VersionManager {

    /** The platform config that ships in the app's assets. */
    public static final String PLATFORM_CONFIG = "eros.native.json";
    /** Where the tab bar of the config is kept for the tab host. */
    public static final String SP_TABBAR_JSON = "SP_TABBAR_JSON";

    /**
     * Reads the platform config (the JS server and the tab bar) into BMWXEnvironment and keeps
     * its tab bar in storage, where the tab host reads it.
     */
    public void prepareJsBundle(Context context) {
        ParseManager parser = ManagerFactory.getManagerService(ParseManager.class);
        PlatformConfigBean config;
        try {
            config = parser.parseObject(readAsset(context, PLATFORM_CONFIG), PlatformConfigBean.class);
        } catch (IOException e) {
            throw new IllegalStateException("no platform config in the assets", e);
        }
        BMWXEnvironment.mPlatformConfig = config;
        if (config.getTabBar() != null) {
            ManagerFactory.getManagerService(StorageManager.class)
                    .setData(context, SP_TABBAR_JSON, parser.toJsonString(config.getTabBar()));
        }
    }

    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
