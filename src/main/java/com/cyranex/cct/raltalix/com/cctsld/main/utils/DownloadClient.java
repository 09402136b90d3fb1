/*
 * Sends the user to a client download link by handing the URL to whatever app handles ACTION_VIEW.
 * The URL is a fixed base address followed by an appId query parameter taken from App.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyranex.cct.raltalix.com.cctsld.base.app.App;

public class DownloadClient {

    private Context context;

    public DownloadClient(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static DownloadClient getInstance(Context context) {
        return new DownloadClient(context);
    }

    public void downloadClient() {
        String downLoadUrl = downloadClientUrl();
        startLiuLanQi(context, downLoadUrl);

    }

    public String getDloadClientUrl() {
        return downloadClientUrl();
    }

    public String downloadClientUrl() {
        // The appId is appended without encoding, so an appId of "abc" gives
        // "...download_client?appId=abc".
        return "https://files.example/file/download_client" + "?appId=" + App.getInstance().getAppId();
    }

    /**
     * 打开浏览器 下载Apk
     */
    private void startLiuLanQi(Context context, String uri) {
        Uri downloadUri = Uri.parse(uri);
        context.startActivity(new Intent(Intent.ACTION_VIEW, downloadUri));
    }


}
