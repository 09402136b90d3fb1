// Stand-in for UMeng share (ShareAction): a share service that is not rebuilt here. open() sends
// nothing: it tells the listener that the share started on the first platform offered and then
// that it was not sent (onError). The last share asked for is kept, so a run can see it.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    /** The last ShareAction that was opened. */
    public static ShareAction lastOpened;

    private final Activity activity;
    public String text;
    public Object media;
    public SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        lastOpened = this;
        if (listener == null || displayList.length == 0) {
            return;
        }
        final SHARE_MEDIA platform = displayList[0];
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, new IllegalStateException("no share service on this host"));
            }
        });
    }
}
