// Stand-in for the update library's installer (InstallUtils). It does the real work: startDownload
// fetches the APK over HTTP on a worker thread into the app's cache folder
// (<cache>/update/<name>.apk), reporting start, progress, completion or failure on the main thread;
// installAPK starts the system installer (ACTION_VIEW on the file, through the app's
// "<package>.fileprovider" from Android 7 on) and tells its callback whether that could be started.
package com.maning.updatelibrary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Builds a download through with() and the chained setters, which belong before startDownload: it
 * fixes the file name at once, the worker reads the URL, and each posted report reads the callback
 * as it runs. Progress reaches onLoading at most once per 200 ms, plus when the byte count equals
 * the reported length, which a length of -1 never matches. A non-200 answer or any failure deletes
 * the partial file before onFail. installAPK is static: it fails on a path that is not a file and
 * succeeds once startActivity returns.
 */
public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String apkName;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void startDownload() {
        final File file = new File(new File(context.getCacheDir(), "update"), apkName + ".apk");
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(file);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onComplete(file.getAbsolutePath());
                        }
                    });
                } catch (final Exception e) {
                    file.delete();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onFail(e);
                        }
                    });
                }
            }
        }, "InstallUtils-download").start();
    }

    private void download(File file) throws Exception {
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + code + " for " + apkUrl);
            }
            final long total = connection.getContentLength();
            long current = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200 || current == total) {
                        lastReport = now;
                        final long loaded = current;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) callBack.onLoading(total, loaded);
                            }
                        });
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void installAPK(Context context, String path, InstallCallBack callBack) {
        try {
            File file = new File(path);
            if (!file.isFile()) {
                throw new java.io.FileNotFoundException(path);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            if (callBack != null) callBack.onSuccess();
        } catch (Exception e) {
            if (callBack != null) callBack.onFail(e);
        }
    }
}
