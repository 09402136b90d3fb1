/*
 * Loading dialog that plays an animated GIF, using the taxiruf_dialog style. onCreate takes the
 * GifDrawable from the layout's image view. startLoadingGif shows the dialog and then starts the
 * animation. stopLoadingGif only stops the animation, so callers must still dismiss the dialog
 * themselves.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cyranex.cct.raltalix.com.cctsld.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * gif 异步加载框
 */
public class LoadingGifDialog extends Dialog{

    private GifImageView gif_view;
    private GifDrawable gifDrawable;

    public LoadingGifDialog(@NonNull Context context) {
        super(context, R.style.taxiruf_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gif_loading);
        gif_view = (GifImageView) findViewById(R.id.loading_gif_view);
        // The cast relies on the layout giving this view a GIF source; if the drawable is null,
        // the null checks below skip start and stop.
        gifDrawable = (GifDrawable) gif_view.getDrawable();
    }


    /**
     * 开启异步加载
     */
    public void startLoadingGif(){
        if(this!=null&&!isShowing()){
            super.show();
        }
        // On the first call gifDrawable is already set here, because super.show() runs onCreate
        // before returning.
        if (gifDrawable != null)
            gifDrawable.start();
    }

    /**
     * 停止异步加载
     */
    public void stopLoadingGif(){

        if (gifDrawable != null)
            gifDrawable.stop();
    }

}
