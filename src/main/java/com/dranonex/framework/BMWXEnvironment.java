package com.dranonex.framework;

import android.net.Uri;
import android.text.TextUtils;

import com.dranonex.framework.model.PlatformConfigBean;

/**
 * The Weex environment of the app: its platform config, read from the app's assets when the JS
 * bundle is prepared (VersionManager.prepareJsBundle).
 */
public class BMWXEnvironment {

    public static PlatformConfigBean mPlatformConfig = new PlatformConfigBean();

    /**
     * The address of a page: a path is served from the JS server, a full http(s) address stays.
     */
    public static String pageUrl(String path) {
        Uri uri = Uri.parse(path);
        if (TextUtils.equals("http", uri.getScheme()) || TextUtils.equals("https", uri.getScheme())) {
            return path;
        }
        return mPlatformConfig.getUrl().getJsServer() + "/dist/js" + path;
    }
}
