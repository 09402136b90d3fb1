/*
 * Hands out one shared asynchronous and one shared synchronous HTTP client, each created lazily on
 * first use with a ten-second connection timeout. Also builds the parameter set that carries the
 * app token. The two getters are independent, and callers can pair either client with the params
 * from getBaseParams.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.http;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.MasterManager;

/**
 * Http 操作
 *
 */
public class HttpUtils {

    public static final int DEFAULT_CONNECTION_TIMEOUT = 10 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 20 * 1000;
    /**
     * Volatile so that the double-checked locking in the getters publishes a fully configured
     * client to other threads.
     */
    private static volatile AsyncHttpClient sAsyncHttpClient;
    private static volatile SyncHttpClient sSyncHttpClient;

    /**
     * 获取异步请求单例
     */
    public static AsyncHttpClient getAsyncClient() {
        if (sAsyncHttpClient == null) {
            synchronized (HttpUtils.class) {
                if (sAsyncHttpClient == null) {
                    // The client is configured in a local before being stored, so no thread can
                    // see it without its timeout set.
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.setTimeout(DEFAULT_CONNECTION_TIMEOUT);
                    sAsyncHttpClient = client;
                }
            }
        }
        return sAsyncHttpClient;
    }

    /**
     * 获取同步请求单例
     */
    public static SyncHttpClient getSyncClient() {
        if (sSyncHttpClient == null) {
            synchronized (HttpUtils.class) {
                if (sSyncHttpClient == null) {
                    SyncHttpClient client = new SyncHttpClient();
                    client.setTimeout(DEFAULT_CONNECTION_TIMEOUT);
                    sSyncHttpClient = client;
                }
            }
        }
        return sSyncHttpClient;
    }

    /**
     * 获取每次请求都要携带的基本参数
     */
    public static RequestParams getBaseParams() {
        RequestParams params = new RequestParams();
        String app_token = MasterManager.getTokenId();
        // A null or empty token is replaced by the literal "token", so the app_token parameter is
        // always present. A fresh RequestParams each call lets callers add their own fields
        // without affecting other requests.
        params.put("app_token", TextUtils.isEmpty(app_token) ? "token" : app_token);
        return params;
    }
}
